/*
 * Contract for a countdown view: start its animation, set the count and text color, and report to
 * a listener when the countdown completes.
 */
package com.garsarix.live.component.countdown;

public interface ILiveCountDownTimerView {
    /**
     * 设置countDown动画
     */
    void countDownAnimation(int duration);

    /**
     * 设置倒计时次数
     * @param number
     */
    void setCountDownNumber(int number);

    /**
     * 设置倒计时字体颜色
     * @param textColor
     */
    void setCountDownTextColor(int textColor);

    void setOnCountDownListener(ICountDownListener l);

    public interface ICountDownListener {
        void onCountDownComplete();
    }
}
