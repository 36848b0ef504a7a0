/*
 * Shows a pay-success card for a short time. New data is written into the view, and the view
 * scales in over 300 ms. When that entrance ends, a timer with a 3000 delay scales the card out
 * over 100 ms and hides it. mRxTimerUtil doubles as the "hide pending" flag: while it is non-null,
 * more data only refreshes the card in place, with no new entrance and no reset of the delay.
 * mExitAnimatorSet keeps the running exit so a new entrance can cancel it.
 */
package com.garsarix.live.component.pay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.garsarix.live.model.entity.LivePaySuccessInfo;
import com.garsarix.live.model.entity.MsgAudienceInfo;
import com.garsarix.utils.RxTimerUtil;

public class PaySuccessControl {
    private Context mContext;
    private PaySuccessView mPaySuccessView;
    private RxTimerUtil mRxTimerUtil;
    private AnimatorSet mExitAnimatorSet;

    public PaySuccessControl(Context context, PaySuccessView paySuccessView) {
        mContext = context;
        mPaySuccessView = paySuccessView;
    }

    /**
     * Fills the card from a pay-success info object. The entrance plays only when no hide is
     * pending, so a second payment arriving during the wait just swaps the name and avatar on the
     * card already shown.
     */
    public void setData(LivePaySuccessInfo livePaySuccessInfo) {
        mPaySuccessView.setData(mContext, livePaySuccessInfo);
        if (mRxTimerUtil == null) {
            enterAnim();
        }
    }

    /**
     * Same flow as setData, fed from an audience message instead.
     */
    public void setPaySuccess(MsgAudienceInfo msgAudienceInfo) {
        mPaySuccessView.setPaySuccessData(mContext, msgAudienceInfo);
        if (mRxTimerUtil == null) {
            enterAnim();
        }
    }

    public void enterAnim() {
        if (mExitAnimatorSet != null) {
            mExitAnimatorSet.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator or_X = ObjectAnimator.ofFloat(mPaySuccessView, "scaleX", 0.0f, 1.0f);
        ObjectAnimator or_Y = ObjectAnimator.ofFloat(mPaySuccessView, "scaleY", 0.0f, 1.0f);
        or_X.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mPaySuccessView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The hide timer starts only from an entrance that finds no timer pending. If
                // enterAnim is called again while a hide is pending, the existing timer keeps its
                // schedule.
                if (mRxTimerUtil == null) {
                    finish();
                }
            }
        });
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(or_X).with(or_Y);
        animatorSet.start();
    }

    public void exitAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator or_X = ObjectAnimator.ofFloat(mPaySuccessView, "scaleX", 1.0f, 0.0f);
        ObjectAnimator or_Y = ObjectAnimator.ofFloat(mPaySuccessView, "scaleY", 1.0f, 0.0f);
        or_Y.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mPaySuccessView.setVisibility(View.GONE);
            }
        });
        mExitAnimatorSet = animatorSet;
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(or_X).with(or_Y);
        animatorSet.start();
    }

    /**
     * Arms the one-shot hide. After RxTimerUtil's 3000 delay it plays the exit and nulls the
     * field, so the next incoming data triggers a fresh entrance.
     */
    private void finish() {
        mRxTimerUtil = new RxTimerUtil();
        mRxTimerUtil.timer(3000, number -> {
            exitAnim();
            mRxTimerUtil.cancel();
            mRxTimerUtil = null;
        });
    }

    /**
     * Cancels a pending hide so the timer does not act on the view afterwards.
     */
    public void onDestroy() {
        if (mRxTimerUtil != null) {
            mRxTimerUtil.cancel();
        }
    }
}
