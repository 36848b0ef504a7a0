/*
 * Dialog wrapper around PayPasswordView. The price goes in through the arguments Bundle, and
 * convertView shows it and bridges the view's callbacks. The close icon calls dismiss, and a
 * completed six-digit password is passed on to OnInputPasswordFinishListener.
 */
package com.garsarix.widget.dialog.paypwd;

import android.os.Bundle;

import com.garsarix.base.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class PayPswDialog extends BaseAwesomeDialog {
    private PayPasswordView payView;
    private String mPrice;
    private OnInputPasswordFinishListener mListener;

    public static PayPswDialog newInstance(String price) {
        Bundle bundle = new Bundle();
        bundle.putString("price", price);
        PayPswDialog fragment = new PayPswDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnInputPasswordFinishListener(OnInputPasswordFinishListener listener) {
        mListener = listener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_pay_password;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        mPrice = getArguments().getString("price");
        payView = holder.getView(R.id.pay_view);
        payView.setPrice(mPrice);
        payView.setOnPayPWDClickListener(new PayPasswordView.OnPayPWDClickListener() {
            @Override
            public void onPayClose() {
                dismiss();
            }

            @Override
            public void onPWDFinish(String password) {
                // The dialog stays open after a full password is entered; the caller decides
                // whether to dismiss it or call clearPassword.
                if (mListener != null) {
                    mListener.onInputPassword(password);
                }
            }
        });
    }

    /**
     * Usable only after convertView has run, since payView is assigned there.
     */
    public void clearPassword() {
        payView.cleanAllTv();
    }


    public interface OnInputPasswordFinishListener {

        void onInputPassword(String psw);

    }
}
