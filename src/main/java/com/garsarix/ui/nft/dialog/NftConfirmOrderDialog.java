/*
 * Confirms an order for one item, identified by a uuid, at a given price. newInstance stores both
 * values. convertView formats the price with StringUtils.getPriceLongFormatString, adds a yen sign
 * in front and shows it in a font loaded from the app assets. Confirm passes the uuid and the raw
 * price back to the listener without dismissing, and the close icon only dismisses.
 */
package com.garsarix.ui.nft.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class NftConfirmOrderDialog extends BaseAwesomeDialog {
    private long mPrice;
    private String mUuid;
    private ImageView ivClose;
    private TextView tvPrice, tvConfirm;
    private OnNFTConfirmOrderListener mListener;

    public static NftConfirmOrderDialog newInstance(String uuid, long price) {
        Bundle args = new Bundle();
        args.putString("uuid", uuid);
        args.putLong("price", price);
        NftConfirmOrderDialog dialog = new NftConfirmOrderDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        tvPrice = holder.getView(R.id.tv_price);
        tvConfirm = holder.getView(R.id.tv_confirm);

        mUuid = getArguments().getString("uuid");
        // Defaults to 0 when the argument is absent, so the dialog then shows the formatted form
        // of zero.
        mPrice = getArguments().getLong("price", 0L);

        //设置字体
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/MiSans-Medium.ttf");
        tvPrice.setTypeface(typeface);
        String strPrice = StringUtils.getPriceLongFormatString(mPrice);
        tvPrice.setText("￥" + strPrice);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                // The price handed back is the raw long from the arguments, not the formatted
                // string.
                mListener.onConfirmOrder(mUuid, mPrice);
            }
        });
    }

    /**
     * Returns the dialog so the call can be chained.
     */
    public BaseAwesomeDialog setOnNFTConfirmOrderListener(OnNFTConfirmOrderListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_confirm_order;
    }

    public interface OnNFTConfirmOrderListener {
        void onConfirmOrder(String uuid, long price);
    }
}
