package com.garsarix.utils;

import android.content.Context;

public class UIUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Width of one card of the two-column goods grids, whose decorations leave 8dp on both
     * edges and between the columns.
     */
    public static int getItemWidth(Context context) {
        return (getScreenWidthPixels(context) - dip2px(context, 8) * 3) / 2;
    }
}
