/*
 * Shows and hides an AuctionShotView for clear-out events, with the same flow as
 * AuctionBidControl. setShotData or setShotMsg fills the view, and enterAnim scales it up over 300
 * ms. When that ends and no timer is pending, a 3-second RxTimerUtil plays a 300 ms scale-down to
 * GONE. A non-null mRxTimerUtil means the view is on screen, so setShotMsg then only updates the
 * content. onDestroy cancels any pending hide.
 */
package com.garsarix.live.component.bid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.garsarix.live.model.entity.LiveMidShotInfo;
import com.garsarix.live.model.entity.MsgAuctionInfo;
import com.garsarix.live.model.entity.MsgAudienceInfo;
import com.garsarix.utils.RxTimerUtil;

public class AuctionShotControl {

    private Context mContext;
    private RxTimerUtil mRxTimerUtil;
    private AuctionShotView mAuctionShotView;
    private AnimatorSet mExitAnimSet;

    public AuctionShotControl(Context context, AuctionShotView auctionShotView) {
        this.mContext = context;
        this.mAuctionShotView = auctionShotView;
    }

    /**
     * 出清消息
     * @param info
     */
    public void setShotData(LiveMidShotInfo info) {

        // setData on the view reads userInfo and prodInfo.aucInfo directly, so both must be set on
        // the info passed in.
        mAuctionShotView.setData(mContext,info);

        enterAnim();
    }

    public void setShotMsg(MsgAudienceInfo audienceInfo, MsgAuctionInfo auctionInfo) {
        mAuctionShotView.setShotData(mContext,audienceInfo,auctionInfo);

        // With a hide already scheduled, the view is visible and only its content changes. The
        // running timer still hides it three seconds after it first appeared.
        if (mRxTimerUtil == null) {
            enterAnim();
        }

    }

    /**
     * 出现
     */
    public void enterAnim() {
        // Cancels an exit animation that is still running and clears the reference, so a later
        // enterAnim won't cancel an animation that has already finished.
        if (mExitAnimSet != null) {
            mExitAnimSet.cancel();
            mExitAnimSet = null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(mAuctionShotView, "scaleX", 0, 1);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(mAuctionShotView, "scaleY", 0, 1);
        bounceAnimX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mAuctionShotView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // This starts the hide timer only if none is pending, so repeated enter animations
                // keep a single countdown.
                if (mRxTimerUtil == null) {
                    finish();
                }
            }
        });
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(bounceAnimX).with(bounceAnimY);
        animatorSet.start();
    }

    /**
     * 消失
     */
    public void exitAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        mExitAnimSet = animatorSet;
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(mAuctionShotView, "scaleX", 1, 0);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(mAuctionShotView, "scaleY", 1, 0);
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAuctionShotView.setVisibility(View.GONE);
            }


        });
        // The exit here takes 300 ms, the same length as the enter animation.
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(bounceAnimX).with(bounceAnimY);
        animatorSet.start();
    }

    /**
     * The tick plays exitAnim, then cancels and nulls the timer, which lets the next shot message
     * trigger enterAnim again.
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
     * Stops a pending hide, so the exit animation cannot start after teardown.
     */
    public void onDestroy(){
        if (mRxTimerUtil != null){
            mRxTimerUtil.cancel();
        }
    }

}
