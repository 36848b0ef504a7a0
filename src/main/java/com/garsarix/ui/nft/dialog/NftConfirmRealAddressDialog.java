/*
 * Displays a recipient name, mobile number and address handed in through the arguments and asks
 * the user to confirm them, using the dialog_nft_confirm_real_address layout. The strings travel
 * through the Bundle under the keys name, mobile and address; newInstance writes them and
 * convertView reads them. Cancel only dismisses. Confirm only notifies the listener, leaving the
 * dialog open unless the listener closes it.
 */
package com.garsarix.ui.nft.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class NftConfirmRealAddressDialog extends BaseAwesomeDialog {
    private String mName, mMobile, mAddress;
    private TextView tvName, tvMobile, tvAddress;
    private TextView tvCancel, tvConfirm;
    private OnConfirmAddressListener mListener;

    public static NftConfirmRealAddressDialog newInstance(String name, String mobile, String address) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("mobile", mobile);
        args.putString("address", address);
        NftConfirmRealAddressDialog dialog = new NftConfirmRealAddressDialog();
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

        mName = getArguments().getString("name");
        mMobile = getArguments().getString("mobile");
        // A key missing from the arguments gives null here, and that null is passed straight to
        // setText.
        mAddress = getArguments().getString("address");

        tvName.setText(mName);
        tvMobile.setText(mMobile);
        tvAddress.setText(mAddress);

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirmAddress();
            }
        });
    }

    /**
     * Returns the dialog for chaining. Without a listener, confirm taps have no effect.
     */
    public BaseAwesomeDialog setOnConfirmAddressListener(OnConfirmAddressListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_confirm_real_address;
    }

    /**
     * Carries no data; the caller already holds the values it supplied.
     */
    public interface OnConfirmAddressListener {
        void onConfirmAddress();
    }
}
