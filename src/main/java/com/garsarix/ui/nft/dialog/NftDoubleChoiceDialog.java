/*
 * A two-choice dialog whose title and both button labels come from the arguments. Each button
 * first dismisses the dialog and then calls its own listener method. The listener therefore learns
 * which choice was made after the dialog has been asked to close.
 */
package com.garsarix.ui.nft.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class NftDoubleChoiceDialog extends BaseAwesomeDialog {
    private String mTitle, mStrCancel, mStrConform;
    private TextView tvTitle;
    private ShapeButton sbCancel;
    private TextView tvConfirm;
    private OnClickChoiceListener mListener;

    public static NftDoubleChoiceDialog newInstance(String title, String cancel, String confirm) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("cancel", cancel);
        args.putString("confirm", confirm);
        NftDoubleChoiceDialog dialog = new NftDoubleChoiceDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        tvTitle = holder.getView(R.id.tv_title);
        sbCancel = holder.getView(R.id.sb_cancel);
        tvConfirm = holder.getView(R.id.tv_confirm);

        mTitle = getArguments().getString("title");
        mStrCancel = getArguments().getString("cancel");
        // The confirm label is kept in mStrConform and shown on tvConfirm.
        mStrConform = getArguments().getString("confirm");

        tvTitle.setText(mTitle);
        sbCancel.setText(mStrCancel);
        tvConfirm.setText(mStrConform);

        // Both buttons call dismiss before the callback, so anything the listener opens appears
        // after this dialog has started closing.
        sbCancel.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onChoseCancel();
            }
        });

        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onChoseConfirm();
            }
        });
    }

    /**
     * Returns the dialog for chaining. With a null listener, both buttons only dismiss.
     */
    public BaseAwesomeDialog setOnClickChoiceListener(OnClickChoiceListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_double_choice;
    }

    /**
     * Each button tap calls exactly one of these methods: cancel calls onChoseCancel and confirm
     * calls onChoseConfirm.
     */
    public interface OnClickChoiceListener {
        void onChoseCancel();

        void onChoseConfirm();
    }
}
