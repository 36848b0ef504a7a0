/*
 * Bottom dialog offering two choices, each with a title and an optional subtitle, plus a cancel
 * row. newInstance puts the texts in the arguments Bundle; convertView reads them back, binds them
 * to the views and wires the clicks. The two choice rows report to a listener read at tap time,
 * while cancel only dismisses.
 */
package com.garsarix.widget.dialog.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garsarix.base.R;

public class DoubleChoiceBottomDialog extends BaseAwesomeDialog {

    private TextView tvFirstTitle;
    private TextView tvFirstSubtitle;
    private TextView tvSecondTitle;
    private TextView tvSecondSubtitle;
    private TextView tvCancel;

    private String mFirstTitle;
    private String mFirstSubtitle;
    private String mSecondTitle;
    private String mSecondSubtitle;
    private String mCancel;

    /**
     * Public, so it can be set directly or through the chained setter. When it is null, taps on
     * the choice rows do nothing.
     */
    public OnDoubleChoiceBottomListener mListener;

    /**
     * Returns the dialog typed as the base class, so further chained calls only see base class
     * methods.
     */
    public BaseAwesomeDialog setOnDoubleChoiceBottomListener(OnDoubleChoiceBottomListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * These Bundle keys must match the ones read in convertView; a key renamed on only one side
     * reads back as null there.
     */
    public static DoubleChoiceBottomDialog newInstance(String firstTitle, String firstSubtitle, String secondTitle, String secondSubtitle, String cancel) {
        Bundle bundle = new Bundle();
        bundle.putString("firstTitle", firstTitle);
        bundle.putString("firstSubtitle", firstSubtitle);
        bundle.putString("secondTitle", secondTitle);
        bundle.putString("secondSubtitle", secondSubtitle);
        bundle.putString("cancel", cancel);
        DoubleChoiceBottomDialog fragment = new DoubleChoiceBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_double_choice_bottom;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        tvFirstTitle = holder.getView(R.id.tv_first);
        tvFirstSubtitle = holder.getView(R.id.tv_first_subtitle);
        tvSecondTitle = holder.getView(R.id.tv_second);
        tvSecondSubtitle = holder.getView(R.id.tv_second_subtitle);
        tvCancel = holder.getView(R.id.tv_cancel);
        mFirstTitle = getArguments().getString("firstTitle");
        mFirstSubtitle = getArguments().getString("firstSubtitle");
        mSecondTitle = getArguments().getString("secondTitle");
        mSecondSubtitle = getArguments().getString("secondSubtitle");
        mCancel = getArguments().getString("cancel");
        tvFirstTitle.setText(mFirstTitle);
        // Visibility is only ever switched on here, so a null or empty subtitle leaves its view in
        // whatever state the layout gives it.
        if (!TextUtils.isEmpty(mFirstSubtitle)) {
            tvFirstSubtitle.setVisibility(View.VISIBLE);
            tvFirstSubtitle.setText(mFirstSubtitle);
        }
        tvSecondTitle.setText(mSecondTitle);
        if (!TextUtils.isEmpty(mSecondSubtitle)) {
            tvSecondSubtitle.setVisibility(View.VISIBLE);
            tvSecondSubtitle.setText(mSecondSubtitle);
        }
        tvCancel.setText(mCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The choice rows do not dismiss the dialog. The listener gets a fixed tag string, "first"
        // or "second", and must close the dialog itself if needed.
        holder.getView(R.id.rl_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onChoiceFirst("first");
                }
            }
        });
        holder.getView(R.id.rl_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onChoiceSecond("second");
                }
            }
        });
    }

    public interface OnDoubleChoiceBottomListener {

        void onChoiceFirst(String temp);

        void onChoiceSecond(String temp);

    }
}
