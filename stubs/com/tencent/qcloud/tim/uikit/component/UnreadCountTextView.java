// Stand-in for TUIKit's UnreadCountTextView: an unread-count badge, white text on a red round shape.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class UnreadCountTextView extends AppCompatTextView {

    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(ScreenUtil.getPxByDp(9));
        setBackground(badge);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int size = ScreenUtil.getPxByDp(18);
        setMinWidth(size);
        setMinHeight(size);
        setPadding(ScreenUtil.getPxByDp(4), 0, ScreenUtil.getPxByDp(4), 0);
    }
}
