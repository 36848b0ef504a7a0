/*
 * Draws the banner page indicator as a row of rounded bars, using BaseIndicator's config and
 * mPaint. The bar for the current page is wider and opaque, the others are narrower and
 * translucent. onMeasure and onDraw use the same widths and gap, so the measured width exactly
 * fits the drawn row. With one page or none the indicator takes no space and draws nothing.
 */
package com.garsarix.ui.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播图指示器：一排短横条，当前页的横条更长、颜色更深
 */
public class BwRectIndicator extends BaseIndicator {

    private final RectF mRect = new RectF();

    public BwRectIndicator(Context context) {
        this(context, null);
    }

    public BwRectIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwRectIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and multiplied by density, then truncated to whole pixels. Normal
        // bars are 8 dp, the selected bar 16 dp, bars are 2 dp high with a 1 dp radius and a 4 dp
        // gap; both colours are white, with the normal one at alpha 0x66.
        config.setNormalWidth((int) (8 * density))
                .setSelectedWidth((int) (16 * density))
                .setHeight((int) (2 * density))
                .setRadius((int) density)
                .setIndicatorSpace((int) (4 * density))
                .setNormalColor(0x66FFFFFF)
                .setSelectedColor(0xFFFFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // A single page gets a size of 0 by 0, so no indicator shows.
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // The total is one selected bar plus count − 1 normal bars and count − 1 gaps. For
        // example, 5 pages at density 2 give 4×16 + 32 + 4×8 = 128 px.
        int width = config.getNormalWidth() * (count - 1) + config.getSelectedWidth()
                + config.getIndicatorSpace() * (count - 1);
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // After each bar, left moves on by that bar's width plus the gap; no gap follows the last
        // bar because the loop ends there.
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            int width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            mRect.set(left, 0, left + width, config.getHeight());
            canvas.drawRoundRect(mRect, config.getRadius(), config.getRadius(), mPaint);
            left += width + config.getIndicatorSpace();
        }
    }
}
