/*
 * RecyclerView that halves the fling velocity on both axes before the standard fling runs, so a
 * fling carries the list a shorter distance than usual.
 */
package com.garsarix.ui.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊列表：减慢抛动速度，一次只翻过一两张卡片
 */
public class SpeedRecyclerView extends RecyclerView {

    private static final float FLING_SCALE = 0.5f;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Example: 4000 px/s becomes 2000 px/s, with the int cast dropping any fraction. A slow
        // fling can fall below RecyclerView's minimum fling speed after halving and then has no
        // effect.
        return super.fling((int) (velocityX * FLING_SCALE), (int) (velocityY * FLING_SCALE));
    }
}
