/*
 * Shows a confirmation dialog for giving an NFT to a recipient, displaying the recipient's avatar,
 * nickname and phone. newInstance stores the three strings in the fragment arguments, and
 * convertView later reads them back, binds the views and wires the buttons, so the arguments must
 * be set before the dialog is shown. Confirm reaches the registered listener only when the
 * checkbox is ticked. Otherwise a short toast appears and nothing else happens.
 */
package com.garsarix.ui.nft.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

public class NftGiveDialog extends BaseAwesomeDialog {
    private Context mContext;

    private CircleImageView civUserAvatar;
    private TextView tvNickname;
    private TextView tvUserPhone;
    private CheckBox cbGive;
    private ShapeButton sbCancel;
    private TextView tvConfirm;

    private OnNftGiveClickListener mListener;

    private String strAvatarUrl;
    private String strNickname;
    private String strPhone;

    public static NftGiveDialog newInstance(String avatar, String nickName, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("avatar", avatar);
        bundle.putString("nickname", nickName);
        bundle.putString("phone", phone);
        NftGiveDialog dialog = new NftGiveDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_give;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        civUserAvatar = holder.getView(R.id.civ_user_avatar);
        tvNickname = holder.getView(R.id.tv_nickname);
        tvUserPhone = holder.getView(R.id.tv_user_phone);
        cbGive = holder.getView(R.id.cb_give);
        sbCancel = holder.getView(R.id.sb_cancel);
        tvConfirm = holder.getView(R.id.tv_confirm);
        // The values are read from the fragment arguments rather than kept in constructor fields,
        // so they survive the fragment being recreated.
        strAvatarUrl = getArguments().getString("avatar");
        strNickname = getArguments().getString("nickname");
        strPhone = getArguments().getString("phone");

        // Glide ties the avatar load to the hosting activity, so convertView must run while the
        // dialog is attached.
        Glide.with(getActivity()).load(strAvatarUrl).into(civUserAvatar);
        tvNickname.setText(strNickname);
        tvUserPhone.setText(strPhone);

        sbCancel.setOnClickListener(v -> dismiss());
        // Confirm never dismisses the dialog itself. If the box is ticked but no listener is set,
        // a tap does nothing.
        tvConfirm.setOnClickListener(v -> {
            if (cbGive.isChecked()) {
                if (mListener != null) {
                    mListener.onConfirm();
                }
            } else {
                ToastUtils.showShort("请勾选协议");
            }
        });
    }

    public interface OnNftGiveClickListener {
        void onConfirm();
    }

    /**
     * Returns this, typed as the base dialog, so the call can be chained with base-dialog setters.
     * A later call replaces the earlier listener.
     */
    public BaseAwesomeDialog setOnNftGiveClickListener(OnNftGiveClickListener listener) {
        this.mListener = listener;
        return this;
    }
}
