/*
 * Shows the result of opening a blind box: the item's icon and name, plus a detail line and button
 * label chosen by the item's type. The data is a serialized NftOpenBlindBoxBean.Data passed
 * through the arguments. newInstance stores the bean under "boxInfo", and convertView reads it
 * back when the view is built. Pressing the button hands the bean's type to the listener, which
 * decides where to go; the dialog does not dismiss itself.
 */
package com.garsarix.ui.nft.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.NftOpenBlindBoxBean;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

public class NftBlindBoxOpenDialog extends BaseAwesomeDialog {
    private NftOpenBlindBoxBean.Data mBean;
    private ShapeableImageView sivCover;
    private TextView tvBoxName;
    private TextView tvDesc;
    private TextView tvValue;
    private ShapeButton sbConfirm;
    private OnDismissDialogListener mListener;
    private RelativeLayout rlLabel;
    private RelativeLayout rlNftValue;

    /**
     * The bean is stored in the Bundle as a Serializable, so it stays available when the fragment
     * is rebuilt from its arguments.
     */
    public static NftBlindBoxOpenDialog newInstance(NftOpenBlindBoxBean.Data boxInfo) {
        Bundle args = new Bundle();
        args.putSerializable("boxInfo", boxInfo);
        NftBlindBoxOpenDialog dialog = new NftBlindBoxOpenDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public BaseAwesomeDialog setOnDismissDialogListener(OnDismissDialogListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        sivCover = holder.getView(R.id.siv_cover);
        tvBoxName = holder.getView(R.id.tv_box_name);
        rlLabel = holder.getView(R.id.rl_label);
        tvDesc = holder.getView(R.id.tv_desc);
        rlNftValue = holder.getView(R.id.rl_nft_value);
        tvValue = holder.getView(R.id.tv_value);
        sbConfirm = holder.getView(R.id.sb_confirm);

        // If the argument is missing or null, nothing is bound and the button gets no click
        // handler, so the layout's defaults remain.
        mBean = (NftOpenBlindBoxBean.Data) getArguments().getSerializable("boxInfo");
        if (mBean != null) {
            Glide.with(getActivity())
                    .load(mBean.icon)
                    .into(sivCover);

            tvBoxName.setText(mBean.name);

            // Type 0 shows the tradeId row and hides the description. Types 1 through 5 hide that
            // row and show a description instead. Types 1, 2, 4 and 5 set the same text and label,
            // while type 3 uses its own. Any other value leaves both views at their layout
            // visibility and text.
            if (mBean.type == 0) {
                rlNftValue.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.GONE);
                tvValue.setText(mBean.tradeId);
                sbConfirm.setText("查看藏品");
            } else if (mBean.type == 1) {
                rlNftValue.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("生效时间以短信通知及实际到账为准");
                sbConfirm.setText("查看记录");
            } else if (mBean.type == 2) {
                rlNftValue.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("生效时间以短信通知及实际到账为准");
                sbConfirm.setText("查看记录");
            } else if (mBean.type == 3) {
                rlNftValue.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("实物奖品需物流发货，请在开盒记录兑换");
                sbConfirm.setText("去兑换");
            } else if (mBean.type == 4) {
                rlNftValue.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("生效时间以短信通知及实际到账为准");
                sbConfirm.setText("查看记录");
            } else if (mBean.type == 5) {
                rlNftValue.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("生效时间以短信通知及实际到账为准");
                sbConfirm.setText("查看记录");
            }

            // The lambda reads mBean at click time, so it reports the type of the bean bound here.
            // With a null listener the tap does nothing.
            sbConfirm.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onJumpTo(mBean.type);
                }
            });
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_blind_box_open;
    }


    /**
     * Receives the box type so the caller can route the tap by type.
     */
    public interface OnDismissDialogListener {
        void onJumpTo(int type);
    }
}
