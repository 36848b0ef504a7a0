package com.garsarix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.base.R;

/**
 * 多状态布局
 * Holds the page content and shows an empty state (image, text and an optional button) over it.
 * The empty state leaves touches outside its button to the content below, so a refresh layout
 * under it can still be pulled.
 */
public class MultiRelativeLayout extends RelativeLayout {

    private View mEmptyView;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;
    private OnCLickEmptyListener mOnCLickEmptyListener;

    public MultiRelativeLayout(Context context) {
        this(context, null);
    }

    public MultiRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示空数据
     *
     * @param imageRes image of the empty state, 0 for none
     * @param text     text of the empty state
     */
    public void showLoadEmpty(int imageRes, String text) {
        setEmptyContent(imageRes, text);
        mEmptyView.setVisibility(VISIBLE);
        mEmptyView.bringToFront();
    }

    /**
     * 空数据按钮
     *
     * @param show whether the empty state shows its button
     * @param text the button's label
     */
    public void setEmptyButton(boolean show, String text) {
        initEmptyView();
        mBtnEmpty.setText(text);
        mBtnEmpty.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 隐藏状态，显示内容
     * The arguments are the image and text the hidden state view keeps, as in showLoadEmpty.
     */
    public void hideAll(int imageRes, String text) {
        if (mEmptyView == null) {
            return;
        }
        setEmptyContent(imageRes, text);
        mEmptyView.setVisibility(GONE);
    }

    public void setOnCLickEmptyListener(OnCLickEmptyListener listener) {
        this.mOnCLickEmptyListener = listener;
    }

    private void setEmptyContent(int imageRes, String text) {
        initEmptyView();
        if (imageRes != 0) {
            mIvEmpty.setImageResource(imageRes);
            mIvEmpty.setVisibility(VISIBLE);
        } else {
            mIvEmpty.setImageDrawable(null);
            mIvEmpty.setVisibility(GONE);
        }
        mTvEmpty.setText(text);
        mTvEmpty.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Added on first use, after the layout's own children, so that it lies over them.
     */
    private void initEmptyView() {
        if (mEmptyView != null) {
            return;
        }
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.widget_multi_empty, this, false);
        mIvEmpty = mEmptyView.findViewById(R.id.widget_iv_empty);
        mTvEmpty = mEmptyView.findViewById(R.id.widget_tv_empty);
        mBtnEmpty = mEmptyView.findViewById(R.id.widget_btn_empty);
        mBtnEmpty.setOnClickListener(v -> {
            if (mOnCLickEmptyListener != null) {
                mOnCLickEmptyListener.onClickEmpty();
            }
        });
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView);
    }

    public interface OnCLickEmptyListener {
        void onClickEmpty();
    }
}
