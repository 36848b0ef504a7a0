/*
 * A small text view styled in code as a red rounded pill with white 10sp text, starting hidden.
 * setBadgeNum shows or hides it and chooses the label.
 */
package com.garsarix.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red count badge: hidden at 0, the number up to 99, "99+" above.
 */
public class RedBadgeView extends AppCompatTextView {

    public RedBadgeView(Context context) {
        this(context, null);
    }

    public RedBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E02020"));
        // The 8dp radius is half of the 16dp minimum height, so a one-digit badge is a circle and
        // longer text becomes a pill.
        background.setCornerRadius(8 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (16 * density));
        setMinHeight((int) (16 * density));
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
        setVisibility(View.GONE);
    }

    public void setBadgeNum(int num) {
        // Zero and negative counts hide the badge; the previous text is kept but not shown.
        if (num <= 0) {
            setVisibility(View.GONE);
            return;
        }
        // For example 5 gives "5", 99 gives "99" and 100 gives "99+".
        setText(num > 99 ? "99+" : String.valueOf(num));
        setVisibility(View.VISIBLE);
    }
}
