/*
 * Asks the user to confirm cancelling the resale of a named item. The name arrives through the
 * arguments and is shown in its own color between a white prefix and a white suffix. The cancel
 * button only dismisses. The confirm view only reports to the listener, so the dialog stays open
 * unless the listener closes it.
 */
package com.garsarix.ui.nft.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class NftCancelSaleDialog extends BaseAwesomeDialog {
    private String mName;
    private TextView tvTitle;
    private ShapeButton sbCancel;
    private TextView tvConfirm;
    private OnCancelSaleListener mListener;

    public static NftCancelSaleDialog newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        NftCancelSaleDialog dialog = new NftCancelSaleDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        tvTitle = holder.getView(R.id.tv_title);
        sbCancel = holder.getView(R.id.sb_cancel);
        tvConfirm = holder.getView(R.id.tv_confirm);

        mName = getArguments().getString("name");

        // Clears the layout's text first, because the spans below are appended and would otherwise
        // follow any text already there.
        tvTitle.setText("");

        SpannableString prefixSpan = StringUtils.spannableSpan("您要取消转售 ", 16, Color.parseColor("#FFFFFF"));
        tvTitle.append(prefixSpan);

        // All three spans get the same value 16, so only the color sets the name apart.
        SpannableString nameSpan = StringUtils.spannableSpan(mName, 16, Color.parseColor("#B8C9FF"));
        tvTitle.append(nameSpan);

        SpannableString suffixSpan = StringUtils.spannableSpan(" 数字藏品吗？", 16, Color.parseColor("#FFFFFF"));
        tvTitle.append(suffixSpan);

        sbCancel.setOnClickListener(v -> {
            dismiss();
        });

        // This path does not dismiss; the dialog stays open unless the listener closes it.
        tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
    }

    /**
     * Returns the dialog so the call can be chained.
     */
    public BaseAwesomeDialog setOnCancelSaleListener(OnCancelSaleListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_cancel_sale;
    }

    public interface OnCancelSaleListener {
        void onConfirm();
    }
}
