/*
 * Asks for a reason before blacklisting someone in the live room. The close icon and the cancel
 * button both dismiss the dialog. Confirm trims the text, shows a toast if it is empty, and
 * otherwise passes it to the listener. Confirm does not dismiss the dialog itself.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

/**
 * @description: 直播间 添加黑名单弹窗
 */
public class LiveAddBlacklistDialog extends BaseAwesomeDialog {

    private EditText edtContent;
    private ImageView ivClose;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnAddBlacklistListener mListener;

    public interface OnAddBlacklistListener {
        /**
         * revokeMsg receives the trimmed reason text, which is never empty.
         */
        void onAddBlacklist(String revokeMsg);
    }

    public static LiveAddBlacklistDialog newInstance() {
        Bundle args = new Bundle();
        LiveAddBlacklistDialog frag = new LiveAddBlacklistDialog();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Returns this so the call can be chained after newInstance; the return type is the base
     * dialog.
     */
    public BaseAwesomeDialog setAddBlacklistListener(OnAddBlacklistListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {

        edtContent = holder.getView(R.id.edt_content);
        tvCancel = holder.getView(R.id.tv_cancel);
        tvConfirm = holder.getView(R.id.tv_confirm);

        ivClose = holder.getView(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        setView();
    }

    private void setView() {

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        tvConfirm.setOnClickListener(v -> {

            // Trimming makes input made only of whitespace count as empty, so it hits the toast.
            String content = edtContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请填写拉黑原因");
                return;
            }

            // With no listener set, a valid confirm does nothing after the check.
            if (mListener != null) {
                mListener.onAddBlacklist(content);
            }
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_add_black_list;
    }
}
