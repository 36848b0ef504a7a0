/*
 * Clips an image view to a centred circle by giving it an oval outline, and draws avatars cropped
 * to fill unless the layout set another scale type.
 */
package com.garsarix.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像
 * The image is clipped to the largest circle that fits inside the padding.
 */
public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An avatar fills its circle unless the layout asks for another scale type.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                int h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
                // For example, a 100x80 view with no padding gives d=80, left=10 and top=0, so the
                // oval is 10,0,90,80. The max guards against padding larger than the view.
                int d = Math.max(0, Math.min(w, h));
                int left = view.getPaddingLeft() + (w - d) / 2;
                int top = view.getPaddingTop() + (h - d) / 2;
                outline.setOval(left, top, left + d, top + d);
            }
        });
        // Without this call the outline would only shape the shadow and would not clip the image.
        setClipToOutline(true);
    }
}
