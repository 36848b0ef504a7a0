/*
 * Grid layout manager with a fixed column count and the superclass's default orientation, passing
 * both arguments through.
 */
package com.garsarix.ui.widget.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid of spanCount columns.
 */
public class BwGridLayoutManager extends GridLayoutManager {

    public BwGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
