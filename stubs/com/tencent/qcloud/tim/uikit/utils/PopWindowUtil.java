// Stand-in for TUIKit's PopWindowUtil: shows a popup view at a point inside an anchor view.
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtil {

    /** Shows popView at (x, y) measured from the anchor's top-left corner; tapping outside closes it. */
    public static PopupWindow popupWindow(View popView, View anchor, int x, int y) {
        PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        window.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0] + x, location[1] + y);
        return window;
    }
}
