/*
 * Shows a name, mobile number and address passed in through the arguments and asks the user to
 * confirm them. newInstance packs the three strings into a Bundle under fixed keys, and
 * convertView reads them back when the view is built. Cancel dismisses without notifying anyone.
 * Confirm only calls the listener, so the dialog stays open unless the listener closes it.
 */
package com.garsarix.ui.nft.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class NftConfirmActiveAddressDialog extends BaseAwesomeDialog {
    private String mName, mMobile, mAddress;
    private TextView tvName, tvMobile, tvAddress;
    private TextView tvCancel, tvConfirm;
    private OnConfirmAddressListener mListener;

    public static NftConfirmActiveAddressDialog newInstance(String name, String mobile, String address) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("mobile", mobile);
        args.putString("address", address);
        NftConfirmActiveAddressDialog dialog = new NftConfirmActiveAddressDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        tvName = holder.getView(R.id.tv_name);
        tvMobile = holder.getView(R.id.tv_mobile);
        tvAddress = holder.getView(R.id.tv_address);

        tvCancel = holder.getView(R.id.tv_cancel);
        tvConfirm = holder.getView(R.id.tv_confirm);

        // These keys must match the ones written in newInstance; a missing key yields null.
        mName = getArguments().getString("name");
        mMobile = getArguments().getString("mobile");
        mAddress = getArguments().getString("address");

        tvName.setText(mName);
        tvMobile.setText(mMobile);
        tvAddress.setText(mAddress);

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // The listener gets no data because the caller already holds the values it passed in.
        tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirmAddress();
            }
        });
    }

    /**
     * Returns the dialog for chaining. If no listener is set, confirm taps do nothing.
     */
    public BaseAwesomeDialog setOnConfirmAddressListener(OnConfirmAddressListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_confirm_active_address;
    }

    public interface OnConfirmAddressListener {
        void onConfirmAddress();
    }
}
