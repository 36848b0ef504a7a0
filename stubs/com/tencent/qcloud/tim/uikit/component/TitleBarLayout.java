// Stand-in for TUIKit's TitleBarLayout: a plain title bar (back arrow and left text, middle title, right text), built in code.
package com.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {

    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ScreenUtil.getPxByDp(48));
        int pad = ScreenUtil.getPxByDp(12);
        setPadding(pad, 0, pad, 0);

        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        // The back arrow is a "<" text here, not the image TUIKit's title bar shows.
        TextView back = text(context, "<", 20);
        leftGroup.addView(back);
        leftTitle = text(context, "", 15);
        leftGroup.addView(leftTitle);
        // Back by default: the chat and conversation screens are activities or live in one.
        leftGroup.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(leftGroup, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        middleTitle = text(context, "", 17);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setSingleLine(true);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        rightTitle = text(context, "", 15);
        rightGroup.addView(rightTitle);
        addView(rightGroup, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private static TextView text(Context context, String s, int sp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    @Override
    public void setTitle(String title, POSITION position) {
        switch (position) {
            case LEFT:
                leftTitle.setText(title);
                break;
            case RIGHT:
                rightTitle.setText(title);
                break;
            default:
                middleTitle.setText(title);
                break;
        }
    }

    @Override
    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    @Override
    public LinearLayout getRightGroup() {
        return rightGroup;
    }
}
