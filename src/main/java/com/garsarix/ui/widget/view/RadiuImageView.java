/*
 * Clips an image view's drawing to a rounded rectangle with an 8dp radius that covers the whole
 * view, rebuilding the clip path from the current size on each draw.
 */
package com.garsarix.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn with rounded corners.
 */
public class RadiuImageView extends AppCompatImageView {

    private static final float RADIUS_DP = 8;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RadiuImageView(Context context) {
        this(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels; at a density of 3 the radius is 24px.
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restore limit the clip to the image drawing, so anything drawn on the canvas
        // afterwards is not clipped.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
