/*
 * Converts four dp insets to pixels once in the constructor and applies the same inset to every
 * item of the list.
 */
package com.garsarix.ui.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space of left, top, right and bottom dp around every item of a list.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public CustomDecoration(Context context, int left, int top, int right, int bottom) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5, truncated to 8.
        this.left = (int) (left * density + 0.5f);
        this.top = (int) (top * density + 0.5f);
        this.right = (int) (right * density + 0.5f);
        this.bottom = (int) (bottom * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items' gaps add up, for example bottom plus top between rows.
        outRect.set(left, top, right, bottom);
    }
}
