/*
 * Shows a confirm-style dialog whose title, description and confirm label come from the arguments
 * set in newInstance. The close icon and cancel button dismiss the dialog, while the confirm
 * button only calls the registered listener and leaves closing to the caller.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

/**
 * 直播通用弹窗（标题型）
 */
public class LiveTitleDialog extends BaseAwesomeDialog {
    private ImageView ivClose;
    private View line;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvCancel;
    private TextView tvConfirm;

    private String mTitle;
    private String mDesc;
    private String mConfirm;

    /**
     * Optional; if none is set, tapping confirm does nothing.
     */
    private OnClickConfirmListener mListener;

    /**
     * The three strings travel in the arguments Bundle, so convertView can read them back in
     * initData.
     */
    public static LiveTitleDialog newInstance(String title, String desc, String confirm) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("confirm", confirm);
        LiveTitleDialog dialog = new LiveTitleDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_title;
    }

    /**
     * Returns the dialog so callers can chain further setup calls.
     */
    public BaseAwesomeDialog setOnClickConfirmListener(OnClickConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        ivClose = (ImageView) holder.getView(R.id.iv_close);
        tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvDesc = (TextView) holder.getView(R.id.tv_desc);
        tvCancel = (TextView) holder.getView(R.id.tv_cancel);
        tvConfirm = (TextView) holder.getView(R.id.tv_confirm);

        ivClose.setOnClickListener(v -> dismiss());
        tvCancel.setOnClickListener(v -> dismiss());
        // initData must run first, because initView writes the fields that initData reads from the
        // arguments.
        initData();
        initView();
    }

    private void initData() {
        mTitle = getArguments().getString("title");
        mDesc = getArguments().getString("desc");
        mConfirm = getArguments().getString("confirm");
    }

    private void initView() {
        tvTitle.setText(mTitle);
        tvDesc.setText(mDesc);
        tvConfirm.setText(mConfirm);
        // The confirm button does not dismiss the dialog itself; it only notifies the listener.
        tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickConfirm();
            }
        });
    }

    public interface OnClickConfirmListener{
        void onClickConfirm();
    }
}
