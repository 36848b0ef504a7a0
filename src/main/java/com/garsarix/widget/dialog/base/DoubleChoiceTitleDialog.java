/*
 * Confirm dialog with an optional header image, a title, a description and two buttons.
 * newInstance packs the drawable id and the texts into the arguments Bundle. convertView looks up
 * the views and unpacks the arguments, then hands off to initView, which binds them and wires both
 * buttons to the listener. Neither button dismisses the dialog by itself.
 */
package com.garsarix.widget.dialog.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.base.R;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;

public class DoubleChoiceTitleDialog extends BaseAwesomeDialog {

    private ImageView ivTitleImage;
    private TextView tvTitle;
    private TextView tvDesc;
    private ShapeButton sbCancel;
    private ShapeButton sbConfirm;

    private int mDrawable;
    private String mTitle;
    private String mDesc;
    private String mCancel;
    private String mConfirm;

    private OnDoubleChoiceTitleListener mListener;


    public static DoubleChoiceTitleDialog newInstance(int drawable, String title, String desc, String cancel, String confirm) {
        Bundle bundle = new Bundle();
        bundle.putInt("drawable", drawable);
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("cancel", cancel);
        bundle.putString("confirm", confirm);
        DoubleChoiceTitleDialog fragment = new DoubleChoiceTitleDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_double_choice_title;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivTitleImage = holder.getView(R.id.iv_img_title);
        tvTitle = holder.getView(R.id.tv_title);
        tvDesc = holder.getView(R.id.tv_desc);
        sbCancel = holder.getView(R.id.sb_cancel);
        sbConfirm = holder.getView(R.id.sb_confirm);

        // A missing drawable key reads as 0, which initView treats as no image.
        mDrawable = getArguments().getInt("drawable", 0);
        mTitle = getArguments().getString("title");
        mDesc = getArguments().getString("desc");
        mCancel = getArguments().getString("cancel");
        mConfirm = getArguments().getString("confirm");

        initView();
    }

    private void initView() {
        // Only a nonzero resource id makes the image view visible; the drawable is resolved from
        // resources here and then loaded into the view through Glide.
        if (mDrawable != 0) {
            ivTitleImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(getResources().getDrawable(mDrawable)).into(ivTitleImage);
        }
        tvTitle.setText(mTitle);
        tvDesc.setText(mDesc);
        sbCancel.setText(mCancel);
        sbConfirm.setText(mConfirm);
        // Both buttons do nothing when no listener is set, so taps then leave the dialog open.
        sbCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onChooseCancel();
                }
            }
        });
        sbConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onChooseConfirm();
                }
            }
        });
    }

    /**
     * Can be called before or after the views are bound, since the click handlers read mListener
     * at tap time.
     */
    public BaseAwesomeDialog setDoubleChoiceTitleListener(OnDoubleChoiceTitleListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnDoubleChoiceTitleListener {

        void onChooseCancel();

        void onChooseConfirm();
    }

}
