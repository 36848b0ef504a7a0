/*
 * ViewPager transformer that scales each page between 0.9 and 1.0 by its distance from the centre
 * and nudges side pages slightly inward.
 */
package com.garsarix.ui.main.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (Math.abs(position) <= 1) {
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            view.setScaleX(scaleFactor);
            if (position > 0) {
                // Pages on the right move left and pages on the left move right by twice the scale
                // in pixels, at most 2 px. For example, position 0.5 gives 1.9 px.
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            } else {
                view.setTranslationX(0);
            }
            view.setScaleY(scaleFactor);
        } else {
            // Pages more than one width away stay at the minimum scale, matching the size a page
            // has at ±1 as it slides back in.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
