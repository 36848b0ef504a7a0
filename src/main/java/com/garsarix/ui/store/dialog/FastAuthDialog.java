/*
 * Confirmation dialog with a close icon and a confirm button. Confirming calls
 * OnClickConfirmListener and then dismisses; closing only dismisses.
 */
package com.garsarix.ui.store.dialog;

import android.os.Bundle;
import android.view.View;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

/**
 * @Description 快速设置店铺基础模板 （认证）
 */
public class FastAuthDialog extends BaseAwesomeDialog {

    private OnClickConfirmListener mListener;

    public static FastAuthDialog newInstance() {
        Bundle bundle = new Bundle();
        FastAuthDialog dialog = new FastAuthDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns the dialog for chaining. With no listener set, confirm behaves like close.
     */
    public BaseAwesomeDialog setClickConfirmListener(OnClickConfirmListener listener) {
        this.mListener = listener;
        return this;
    }


    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        holder.getConvertView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        holder.getConvertView().findViewById(R.id.sb_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_fast_auth;
    }

    /**
     * Single callback with no arguments, fired only from the confirm button.
     */
    public interface OnClickConfirmListener {
        void onClickConfirm();
    }
}
