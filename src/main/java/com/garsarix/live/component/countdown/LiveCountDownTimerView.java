/*
 * Runs the countdown as a chain of one-second animations. showNumber draws a number and animates
 * it, and the animation's end action calls showNumber with the next lower number. At zero the view
 * hides and the listener is notified. For example, countDownAnimation(3) shows 3, 2, 1 over about
 * three seconds.
 */
package com.garsarix.live.component.countdown;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 开播倒计时：居中显示 3、2、1，每秒一个数字并放大淡出，结束后隐藏并回调
 */
public class LiveCountDownTimerView extends AppCompatTextView implements ILiveCountDownTimerView {

    public static final int DEFAULT_COUNTDOWN_NUMBER = 3;
    /**
     * Milliseconds per number.
     */
    private static final long STEP = 1000;

    private int mCountDownNumber = DEFAULT_COUNTDOWN_NUMBER;
    private ICountDownListener mListener;

    public LiveCountDownTimerView(Context context) {
        this(context, null);
    }

    public LiveCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
    }

    /**
     * @param duration 倒计时的秒数（每秒一个数字）
     */
    @Override
    public void countDownAnimation(int duration) {
        mCountDownNumber = duration;
        setVisibility(View.VISIBLE);
        showNumber(duration);
    }

    private void showNumber(final int number) {
        // A start of zero or below skips the animation: the view hides and the listener is called
        // at once.
        if (number <= 0) {
            setVisibility(View.GONE);
            if (mListener != null) {
                mListener.onCountDownComplete();
            }
            return;
        }
        setText(String.valueOf(number));
        // Reset for each step, since the previous animation left the scale at 1.2 and the alpha at
        // 0.2.
        setScaleX(0.5f);
        setScaleY(0.5f);
        setAlpha(1f);
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0.2f).setDuration(STEP)
                .withEndAction(() -> showNumber(number - 1)).start();
    }

    @Override
    public void setCountDownNumber(int number) {
        mCountDownNumber = number;
    }

    @Override
    public void setCountDownTextColor(int textColor) {
        setTextColor(textColor);
    }

    @Override
    public void setOnCountDownListener(ICountDownListener l) {
        mListener = l;
    }
}
