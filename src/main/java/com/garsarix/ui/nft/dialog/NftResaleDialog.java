/*
 * Asks the user to confirm reselling an NFT at a given price. newInstance stores the price as a
 * long and the name in the arguments. convertView reads them back, builds a multi-coloured title
 * sentence, wires cancel to dismiss, and wires confirm to the registered listener.
 */
package com.garsarix.ui.nft.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class NftResaleDialog extends BaseAwesomeDialog {
    private TextView tvTitle;
    private TextView tvConfirm;
    private ShapeButton sbCancel;

    private long mPrice = 0;
    private String mName;

    private OnClickResaleListener mListener;

    public static NftResaleDialog newInstance(long price,String name) {
        Bundle bundle = new Bundle();
        bundle.putLong("price", price);
        bundle.putString("name", name);
        NftResaleDialog dialog = new NftResaleDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_resale;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        tvTitle = holder.getView(R.id.tv_title);
        sbCancel = holder.getView(R.id.sb_cancel);
        tvConfirm = holder.getView(R.id.tv_confirm);
        // A missing price falls back to 0, which matches the field's initial value.
        mPrice = getArguments().getLong("price",0);
        mName = getArguments().getString("name");

        // Clearing first stops the appends below from adding to text left in the layout or from an
        // earlier call.
        tvTitle.setText("");
        // The title is five size-18 spans appended in this order. The fixed wording uses #FFFFFF,
        // while the formatted price with its currency suffix, the name and the closing question
        // mark use #9EB6FF.
        SpannableString span1 = StringUtils.spannableSpan("确定以 ", 18, Color.parseColor("#FFFFFF"));
        tvTitle.append(span1);
        SpannableString span2 = StringUtils.spannableSpan(StringUtils.getPriceLongFormatString(mPrice)+"元", 18, Color.parseColor("#9EB6FF"));
        tvTitle.append(span2);
        SpannableString span3 = StringUtils.spannableSpan(" 转售 ", 18, Color.parseColor("#FFFFFF"));
        tvTitle.append(span3);
        SpannableString span4 = StringUtils.spannableSpan(mName, 18, Color.parseColor("#9EB6FF"));
        tvTitle.append(span4);
        SpannableString span5 = StringUtils.spannableSpan("？", 18, Color.parseColor("#9EB6FF"));
        tvTitle.append(span5);

        sbCancel.setOnClickListener(v -> dismiss());
        // Confirm leaves the dialog open, and only cancel dismisses it here. A tap with no
        // listener set is ignored.
        tvConfirm.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onClickResale();
            }
        });
    }

    public interface OnClickResaleListener {
        void onClickResale();
    }

    public BaseAwesomeDialog setOnClickResaleListener(OnClickResaleListener listener) {
        this.mListener = listener;
        return this;
    }
}
