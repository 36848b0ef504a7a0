/*
 * A single-button dialog whose title and button label come from the arguments. Tapping the button
 * closes the dialog first and then tells the listener, so the listener runs after dismiss has been
 * requested.
 */
package com.garsarix.ui.nft.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class NftConfirmDialog extends BaseAwesomeDialog {
    private String mTitle, mStrConfirm;
    private TextView tvTitle;
    private ShapeButton sbConfirm;
    private OnConfirmListener mListener;

    public static NftConfirmDialog newInstance(String title, String confirm) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("confirm", confirm);
        NftConfirmDialog dialog = new NftConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        tvTitle = holder.getView(R.id.tv_title);
        sbConfirm = holder.getView(R.id.sb_confirm);

        // Both strings are read from the arguments each time the view is built, so the text always
        // follows the values given to newInstance.
        mTitle = getArguments().getString("title");
        mStrConfirm = getArguments().getString("confirm");

        tvTitle.setText(mTitle);
        sbConfirm.setText(mStrConfirm);

        // The button closes the dialog and notifies the registered listener, if any.
        sbConfirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
    }

    /**
     * Unlike the other listener setters here, this one returns void, so it cannot be chained.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_confirm;
    }

    /**
     * Carries no data; it only signals that the single button was pressed.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
