/*
 * Shows a promotional image for a banner entry. Tapping the image opens the entry's web page in
 * JsBridgeActivity using the stored token, and tapping close only notifies the listener. The entry
 * is stored in the arguments bundle under "redPacket" by newInstance and read back in convertView.
 * No handler here calls dismiss, so both paths leave closing to the listener's onCloseRedPacket.
 */
package com.garsarix.ui.main.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.garsarix.R;
import com.garsarix.model.BannerBean;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

public class RedPacketDialog extends BaseAwesomeDialog {

    private ShapeableImageView sivRedCover;
    private ImageView ivClose;

    /**
     * Read from the arguments on every view setup, so the image and the click target follow the
     * entry passed to newInstance.
     */
    private BannerBean.Data mData;
    private String mUrl;
    private String mCover;
    private OnCloseRedPacketDialogListener mListener;

    public static RedPacketDialog newInstance(BannerBean.Data data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("redPacket", data);
        RedPacketDialog dialog = new RedPacketDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public BaseAwesomeDialog setOnCloseRedPacketDialogListener(OnCloseRedPacketDialogListener listener) {
        mListener = listener;
        return this;
    }


    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        sivRedCover = holder.getView(R.id.siv_red_cover);
        ivClose = holder.getView(R.id.iv_close);
        mData = (BannerBean.Data) getArguments().getSerializable("redPacket");
        ivClose.setOnClickListener(view -> {
            if (mListener != null){
                mListener.onCloseRedPacket();
            }
        });
        // When the entry is null, the image stays empty and gets no click handler, so only the
        // close icon responds.
        if (mData != null) {
            Glide.with(getActivity()).load(mData.icon).into(sivRedCover);
            sivRedCover.setOnClickListener(view -> {
                // The token is read at tap time rather than at setup. It is passed with the
                // entry's page URL to StringUtils to build the address that JsBridgeActivity
                // opens.
                String token = SPUtils.getInstance().getString("X-TOKEN");
                Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
                intent.putExtra("h5_url", StringUtils.getH5NoUserTypeUrl(mData.h5Url, token));
                startActivity(intent);
                // The listener is notified after the activity is started, so the same close path
                // runs as for the close icon.
                if (mListener != null){
                    mListener.onCloseRedPacket();
                }
            });
        }

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_red_packet;
    }

    public interface OnCloseRedPacketDialogListener{
        void onCloseRedPacket();
    }
}
