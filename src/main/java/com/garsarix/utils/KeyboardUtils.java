/*
 * Hides the soft keyboard for an activity's window through the input method service.
 */
package com.garsarix.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /** 强制隐藏虚拟键盘
     * @param act
     */
    public static void hideKeyboard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View localView = act.getWindow().peekDecorView();
        // peekDecorView returns null if the window's decor view does not exist yet; then there is
        // no window token and nothing is hidden.
        if (localView != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

}
