/*
 * Asks the user to confirm account cancellation: the white button only closes the dialog, and the
 * red button hands the decision to the registered listener.
 */
package com.garsarix.ui.mine.dialog;

import android.os.Bundle;

import com.garsarix.R;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

/**
 * 注销账户弹窗
 */
public class UserDestroyDialog extends BaseAwesomeDialog {

    private ShapeButton sbWhite;
    private ShapeButton sbRed;

    private OnChoseDestroyUserListener mListener;

    public static UserDestroyDialog newInstance() {
        Bundle args = new Bundle();
        UserDestroyDialog fragment = new UserDestroyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this for chaining; without a listener the red button does nothing.
     */
    public BaseAwesomeDialog setOnChoseDestroyUserListener(OnChoseDestroyUserListener listener){
        mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_user_destroy;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        sbWhite = holder.getView(R.id.sb_white);
        sbRed = holder.getView(R.id.sb_red);

        sbWhite.setOnClickListener(view -> dismiss());

        // Does not dismiss, so the listener's owner decides when to close the dialog.
        sbRed.setOnClickListener(view -> {
            if(null != mListener){
                mListener.onDestroyUserListener();
            }
        });

    }

    public interface OnChoseDestroyUserListener {
        void onDestroyUserListener();
    }

}
