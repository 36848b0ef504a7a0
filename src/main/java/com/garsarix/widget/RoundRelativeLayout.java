/*
 * A RelativeLayout whose outline is a rounded rectangle with 8dp corners, with clipping to that
 * outline switched on.
 */
package com.garsarix.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * 圆角RelativeLayout
 * Background and children are clipped to a rectangle with rounded corners.
 */
public class RoundRelativeLayout extends RelativeLayout {

    private static final float RADIUS_DP = 8f;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dp value is converted once here, and the provider captures the resulting pixels.
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DP,
                getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline spans the whole view and ignores padding, so the corners sit at the
                // outer edge.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
