/*
 * A message dialog with a title, a description and one confirm button. newInstance stores the
 * three texts in the arguments Bundle, and convertView reads them back by the same keys into
 * fields and views and routes the button's click to the listener. The button is a ShapeButton, so
 * its background and text colour come from that class's attributes.
 */
package com.garsarix.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsarix.base.R;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class OneButtonDialog extends BaseAwesomeDialog {

    private OnClickConfirmListener mListener;
    private TextView tvTitle;
    private TextView tvDesc;
    private ShapeButton sbConfirm;
    private String strTitle;
    private String strDesc;
    private String strButton;

    public BaseAwesomeDialog setOnClickConfirmListener(OnClickConfirmListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public static OneButtonDialog newInstance(String title, String desc, String button) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("button", button);
        OneButtonDialog dialog = new OneButtonDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_one_button;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        tvTitle = holder.getView(R.id.tv_title);
        tvDesc = holder.getView(R.id.tv_desc);
        sbConfirm = holder.getView(R.id.sb_confirm);
        // No defaults are given here, so a null text passed to newInstance reaches setText as
        // null.
        strTitle = getArguments().getString("title");
        strDesc = getArguments().getString("desc");
        strButton = getArguments().getString("button");
        tvTitle.setText(strTitle);
        tvDesc.setText(strDesc);
        sbConfirm.setText(strButton);
        // This replaces the empty listener ShapeButton registers for itself; the click does not
        // dismiss the dialog, and does nothing when no listener was set.
        sbConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });
    }


    public interface OnClickConfirmListener {
        void onClickConfirm();
    }
}
