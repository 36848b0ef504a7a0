/*
 * A notice dialog with a title, a description, one acknowledge button and a close icon.
 * newInstance stores the texts under "title", "desc" and "btn", and convertView reads them back,
 * fills the views and wires both clicks. The close icon dismisses the dialog itself, while the
 * acknowledge button only reports to the listener and leaves closing to it.
 */
package com.garsarix.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsarix.base.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class PointKnowDialog extends BaseAwesomeDialog {

    private String mTitle;
    private String mDesc;
    private String mBtnContent;

    private OnClickKnowListener mListener;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvKnow;

    /**
     * Returns the base type so the call can be chained with BaseAwesomeDialog methods; without a
     * listener the acknowledge button does nothing.
     */
    public BaseAwesomeDialog setOnClickKnowListener(OnClickKnowListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public static PointKnowDialog newInstance(String title, String desc, String btn){
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("btn", btn);
        PointKnowDialog dialog = new PointKnowDialog();
        dialog.setArguments(bundle);
        return  dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_point_know;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        mTitle = getArguments().getString("title");
        mDesc = getArguments().getString("desc");
        // The key must match the one newInstance writes; it is "btn" here, not "button" as in
        // OneButtonDialog.
        mBtnContent = getArguments().getString("btn");
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
        tvTitle = holder.getView(R.id.tv_title);
        tvDesc = holder.getView(R.id.tv_desc);
        tvKnow = holder.getView(R.id.tv_know);
        tvTitle.setText(mTitle);
        tvDesc.setText(mDesc);
        tvKnow.setText(mBtnContent);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onClickKnow();
                }
            }
        });
    }


    public interface OnClickKnowListener{
        void onClickKnow();
    }

}
