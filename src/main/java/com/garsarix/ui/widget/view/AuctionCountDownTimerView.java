/*
 * Shows a countdown as separate tens and units digit TextViews and ticks it down once per second.
 * setTime or addTime splits a duration into digits and writes them. start then launches a Timer
 * whose thread posts a message each second, and the handler runs countDown. countDown decrements
 * the digits by reading the text on screen and borrows from the next digit when one goes below
 * zero, so the displayed digits are the running state. A separate delay label can be shown, and
 * its clicks are forwarded to an OnClickDelayListener.
 */
package com.garsarix.ui.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AuctionCountDownTimerView extends LinearLayout {
    private Context context;

    /**
     * This constructor does not inflate the layout, so none of the digit views are assigned here.
     */
    public AuctionCountDownTimerView(Context context) {
        super(context);
    }

    private Timer timer;
    private int delayStatus = 0;

    /**
     * Bound to the looper of the thread that constructs the view, so countDown runs there and not
     * on the Timer thread that sends the messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    private OnClickDelayListener mListener;

    /**
     * 添加监听接口
     */
    public void setOnClickDelayListener(OnClickDelayListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 定义接口
     */
    public interface OnClickDelayListener {
        void onClickDelay();
    }

    public AuctionCountDownTimerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_countdowntimer, this);
        ll_day = view.findViewById(R.id.ll_day);
        ll_sec = view.findViewById(R.id.ll_sec);
        tv_hour_decade = view.findViewById(R.id.tv_hour_decade);
        tv_hour_unit = view.findViewById(R.id.tv_hour_unit);
        tv_day_decade = view.findViewById(R.id.tv_day_decade);
        tv_day_unit = view.findViewById(R.id.tv_day_unit);
        tv_min_decade = view.findViewById(R.id.tv_min_decade);
        tv_min_unit = view.findViewById(R.id.tv_min_unit);
        tv_sec_decade = view.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = view.findViewById(R.id.tv_sec_unit);
        tv_day_title = view.findViewById(R.id.tv_day_title);
        tv_sec_title = view.findViewById(R.id.tv_sec_title);
        tv_delay = view.findViewById(R.id.tv_auction_delay);
    }

    private int day = 0;
    private int hour = 0;
    private int min = 0;
    private int sec = 0;

    private LinearLayout ll_sec;
    private LinearLayout ll_day;
    private TextView tv_sec_title;
    private TextView tv_day_title;

    private TextView tv_hour_decade;
    private TextView tv_hour_unit;
    private TextView tv_day_decade;
    private TextView tv_day_unit;
    private TextView tv_min_decade;
    private TextView tv_min_unit;
    private TextView tv_sec_decade;
    private TextView tv_sec_unit;

    private TextView tv_delay;

    private int day_decade;
    private int day_unit;
    private int hour_decade;
    private int hour_unit;
    private int min_decade;
    private int min_unit;
    private int sec_decade;
    private int sec_unit;

    public void start() {
        // The null check keeps a second call from scheduling another timer, which would make the
        // count drop more than once per second.
        if (null == timer) {
            timer = new Timer();
            // The first tick fires at once (delay 0) and then every 1000 ms, and each tick only
            // sends message 0.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000L);
        }
    }

    public void stop() {
        if (null != timer) {
            timer.cancel();
            // Clearing the reference lets start build a new Timer, because a cancelled Timer
            // cannot be scheduled again.
            timer = null;
        }
    }

    public void setDelay(int status) {
        if (status == 1) {
            tv_delay.setVisibility(VISIBLE);
        } else {
            tv_delay.setVisibility(GONE);
        }

        // The listener is replaced on every call, and mListener is checked at click time, so a
        // listener set later still receives clicks.
        tv_delay.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClickDelay();
            }
        });
    }

    /**
     * Example: 90061 seconds gives m = 1501 and h = 25, so D = 1, H = 1, M = 1 and S = 1, which is
     * 1 day 01:01:01. A negative total, or one of 365 days or more, makes setTime throw.
     */
    public void addTime(int sec) {
        int s = sec;
        int m = s / 60;
        int h = m / 60;
        int d = h / 24;
        Log.e("小时", d + "");

        Log.e("小时", sec % 24 + "");

        int S = s % 60;
        int M = m % 60;
        int H = h % 24;
        int D = h / 24;

        setTime(D, H, M, S);
    }

    public void setTime(int day, int hour, int min, int sec) {

        // The accepted ranges are day 0..364, hour 0..23, and minute and second 0..59. Anything
        // else throws before any digit changes.
        if ((day >= 365) || (hour >= 24) || (min >= 60) || (sec >= 60) || (day < 0) || (hour < 0) || (min < 0) || (sec < 0)) {
            throw new RuntimeException("Time format is error,please check out your code");
        } else {

            // Splits each value into tens and units, for example hour 23 gives hour_decade 2 and
            // hour_unit 3.
            this.day_decade = day / 10;
            this.day_unit = day - 10 * day_decade;

            this.hour_decade = hour / 10;
            this.hour_unit = hour - 10 * hour_decade;

            this.min_decade = min / 10;
            this.min_unit = min - 10 * min_decade;

            this.sec_decade = sec / 10;
            this.sec_unit = sec - 10 * sec_decade;

            timeClean();
        }
    }

    /**
     * With zero days, the display reads hours, minutes and seconds; otherwise it reads days, hours
     * and minutes. All digits are written either way, and countDown still decrements hidden ones.
     */
    private void timeClean() {
        if (day_decade == 0 && day_unit == 0) {
            ll_day.setVisibility(GONE);
            ll_sec.setVisibility(VISIBLE);
            tv_day_title.setVisibility(GONE);
            tv_sec_title.setVisibility(VISIBLE);
        } else {
            ll_day.setVisibility(VISIBLE);
            ll_sec.setVisibility(GONE);
            tv_day_title.setVisibility(VISIBLE);
            tv_sec_title.setVisibility(GONE);
        }

        this.tv_day_decade.setText(day_decade + "");
        this.tv_day_unit.setText(day_unit + "");

        this.tv_hour_decade.setText(hour_decade + "");
        this.tv_hour_unit.setText(hour_unit + "");

        this.tv_min_decade.setText(min_decade + "");
        this.tv_min_unit.setText(min_unit + "");

        this.tv_sec_decade.setText(sec_decade + "");
        this.tv_sec_unit.setText(sec_unit + "");
    }

    /**
     * Each call removes one second. A helper returns true only when its digit wrapped, and only
     * then is the next higher digit decremented. The method returns false in every path.
     */
    public Boolean countDown() {
        boolean carry = false;

        // 如果为0，则处理
        if (this.isCarry4Unit(tv_sec_unit)) {
            if (this.isCarry4Decade(tv_sec_decade)) {
                if (this.isCarry4Unit(tv_min_unit)) {
                    if (this.isCarry4Decade(tv_min_decade)) {
                        if (this.isDay4Unit(tv_hour_unit)) {
                            if (this.isDay4Decade(tv_hour_decade)) {
                                // Overwrites the 9 written by isDay4Unit, so that an hour borrow
                                // restarts at 23 rather than 29.
                                tv_hour_unit.setText(3 + "");
                                if (this.isDay4Unit(tv_day_unit)) {
                                    // The end is caught one tick after the display shows all
                                    // zeros. From 0 days 00:00:00, every digit wraps in turn up to
                                    // the day tens, so all digits are reset to 0 and the timer
                                    // stops.
                                    if (this.isDay4Decade(tv_day_decade)) {
                                        //此时，表示倒计时结束
                                        LogUtils.d("倒计时截至");

                                        tv_day_decade.setText(0 + "");
                                        tv_day_unit.setText(0 + "");
                                        tv_hour_decade.setText(0 + "");
                                        tv_hour_unit.setText(0 + "");
                                        tv_min_decade.setText(0 + "");
                                        tv_min_unit.setText(0 + "");
                                        tv_sec_decade.setText(0 + "");
                                        tv_sec_unit.setText(0 + "");
                                        stop();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return carry;
    }

    /**
     * 判断秒位进位情况
     */
    private boolean isCarry4Decade(TextView tv) {
        boolean carry = false;

        // Non-numeric text in the view makes Integer.valueOf throw NumberFormatException.
        int temp_seconds_decade = Integer.valueOf(tv.getText().toString());

        // 如果小于0，进位
        if (--temp_seconds_decade < 0) {
            carry = true;
            // Seconds and minutes tens wrap to 5, so a borrow from 00 reads 59 together with the
            // units digit wrapped to 9.
            temp_seconds_decade = 5;
            //就重新设置它自己本身
            tv.setText(temp_seconds_decade + "");
        } else {
            carry = false;
            tv.setText(temp_seconds_decade + "");
        }

        return carry;
    }

    /**
     * 判断个位的进位情况
     */
    private boolean isCarry4Unit(TextView tv) {
        boolean carry = false;

        int temp_seconds_unit = Integer.valueOf(tv.getText().toString());
        int temp = 0;

        // 如果小于0，进位
        if (--temp_seconds_unit < 0) {
            carry = true;
            temp = 9;
            //就重新设置它自己本身
            tv.setText(temp + "");
        } else {
            carry = false;
            tv.setText(temp_seconds_unit + "");
        }

        return carry;
    }

    /**
     * 判断天数进位情况
     */
    private boolean isDay4Unit(TextView tv) {
        boolean carry = false;
        int temp_hours_unit = Integer.valueOf(tv.getText().toString());

        // 如果小于0，进位
        if (--temp_hours_unit < 0) {
            carry = true;
            temp_hours_unit = 9;
            tv.setText(temp_hours_unit + "");
        } else {
            carry = false;
            tv.setText(temp_hours_unit + "");
        }
        return carry;
    }

    /**
     * 判断十位（时、天）进位情况
     */
    private boolean isDay4Decade(TextView tv) {
        boolean carry = false;

        int temp_hours_decade = Integer.valueOf(tv.getText().toString());
        int temp = 0;

        // 如果小于0，进位
        if (--temp_hours_decade < 0) {
            carry = true;
            // The tens digit wraps to 2. With the units digit then set to 3, the hours read 23.
            temp = 2;
            tv.setText(temp + "");
        } else {
            carry = false;
            tv.setText(temp_hours_decade + "");
        }

        return carry;
    }

}
