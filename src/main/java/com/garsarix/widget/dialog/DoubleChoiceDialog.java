/*
 * A confirm/cancel dialog with a title and two text buttons. newInstance stores the three texts in
 * the arguments Bundle under fixed keys, and convertView reads them back by the same keys, fills
 * the views and forwards each click to the listener set through setDoubleChoiceListener. Neither
 * click closes the dialog here; the listener has to do that.
 */
package com.garsarix.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsarix.base.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class DoubleChoiceDialog extends BaseAwesomeDialog {

    private TextView tvBack;
    private TextView tvConfirm;
    private TextView tvTitle;

    private OnDoubleChoiceListener mListener;

    /**
     * The listener lives only in a field, not in the arguments, and the setter returns the base
     * type, so chained calls see only BaseAwesomeDialog methods.
     */
    public BaseAwesomeDialog setDoubleChoiceListener(OnDoubleChoiceListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public static DoubleChoiceDialog newInstance(String title, String cancel, String confirm){
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("back", cancel);
        bundle.putString("confirm", confirm);
        DoubleChoiceDialog dialog = new DoubleChoiceDialog();
        dialog.setArguments(bundle);
        return  dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_double_choice;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        tvBack = holder.getView(R.id.tv_back);
        tvConfirm = holder.getView(R.id.tv_confirm);
        tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(getArguments().getString("title"));
        // The fallback texts apply when the key is missing or the value passed to newInstance was
        // null; the title has no fallback.
        tvBack.setText(getArguments().getString("back", "退出"));
        tvConfirm.setText(getArguments().getString("confirm", "确定"));
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onClickCancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onClickConfirm();
                }
            }
        });
    }

    public interface OnDoubleChoiceListener{
        void onClickCancel();
        void onClickConfirm();
    }

}
