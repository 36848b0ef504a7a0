// Stand-in for pagerbottomtabstrip's RoundMessageView: a red badge with the unread count (99+ above 99), or a dot.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A positive count shows as a 16dp-high pill. Otherwise setHasMessage(true) shows an empty 8dp
 * dot, and otherwise the badge is gone, so a count always wins over the dot.
 */
public class RoundMessageView extends FrameLayout {

    private final TextView mBadge;
    private int mNumber;
    private boolean mHasMessage;

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        mBadge = new TextView(context);
        mBadge.setBackground(background);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBadge.setGravity(Gravity.CENTER);
        mBadge.setPadding(dp(4), 0, dp(4), 0);
        addView(mBadge);
        refresh();
    }

    public void setMessageNumber(int number) {
        mNumber = number;
        refresh();
    }

    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
        refresh();
    }

    private void refresh() {
        if (mNumber > 0) {
            mBadge.setText(mNumber > 99 ? "99+" : String.valueOf(mNumber));
            mBadge.setMinWidth(dp(16));
            mBadge.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.CENTER));
            mBadge.setVisibility(VISIBLE);
        } else if (mHasMessage) {
            mBadge.setText("");
            mBadge.setMinWidth(0);
            mBadge.setLayoutParams(new LayoutParams(dp(8), dp(8), Gravity.CENTER));
            mBadge.setVisibility(VISIBLE);
        } else {
            mBadge.setVisibility(GONE);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
