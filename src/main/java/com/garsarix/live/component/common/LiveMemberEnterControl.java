/*
 * Slides a member-entry banner in from the left edge, keeps it on screen, then hides it once an
 * RxTimerUtil timer fires. setMemberInfo updates the banner text and starts enterAnim only while
 * mRxTimerUtil is null, that is, while no hide is pending. The end of the enter animation creates
 * the timer in finishAnim, and the timer callback clears the field so the next arrival animates
 * again. exitAnim is a separate slide-out that leaves the view GONE.
 */
package com.garsarix.live.component.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.garsarix.utils.RxTimerUtil;

public class LiveMemberEnterControl {

    private LiveMemberEnterView mEnterView;
    private Context mContext;
    /**
     * Non-null only from the end of an enter animation until its hide callback runs, and this is
     * the flag both setMemberInfo and enterAnim check.
     */
    private RxTimerUtil mRxTimerUtil;

    public LiveMemberEnterControl(Context context, LiveMemberEnterView view) {
        this.mContext = context;
        this.mEnterView = view;
    }

    /**
     * If a hide is already pending, only the text changes and the banner stays up on the existing
     * timer. During the 300 ms slide itself the field is still null, so a second call restarts the
     * animation.
     */
    public void setMemberInfo(String nickname){
        mEnterView.setData(nickname);
        if(mRxTimerUtil == null){
            enterAnim();
        }
    }

    public void enterAnim(){
        // UNSPECIFIED specs let the view report its natural width even before layout, so the slide
        // starts exactly one banner-width off screen, for example a 240 px wide view animates
        // translationX from -240 to 0.
        int specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        mEnterView.measure(specW, specH);
        int width = mEnterView.getMeasuredWidth();
        float startX = -width;
        float endX = 0;
        ObjectAnimator anim = ObjectAnimator.ofFloat(mEnterView,"translationX",new float[]{startX,endX});
        anim.setDuration(300);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mEnterView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Schedules the hide only if no timer already exists, so overlapping enter
                // animations do not create more than one timer.
                if(mRxTimerUtil == null){
                    finishAnim();
                }
            }
        });
        //启动动画
        anim.start();
    }

    public void exitAnim(){
        float startX = 0;
        // Uses the laid-out width rather than a fresh measure, so the slide-out distance matches
        // the banner as currently shown.
        int width = mEnterView.getWidth();
        float endX = -width;
        ObjectAnimator anim = ObjectAnimator.ofFloat(mEnterView,"translationX",new float[]{startX,endX});
        anim.setDuration(300);
        anim.start();//启动动画
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mEnterView.setVisibility(View.GONE);
            }
        });
    }

    private void finishAnim(){
        mRxTimerUtil = new RxTimerUtil();
        // The callback hides the view, cancels the timer and clears the field, which lets
        // setMemberInfo run enterAnim again for the next member.
        mRxTimerUtil.timer(2000, (l)->{
            mEnterView.setVisibility(View.GONE);
            mRxTimerUtil.cancel();
            mRxTimerUtil = null;
        });
    }
}
