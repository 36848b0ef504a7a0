/*
 * Shows and hides an AuctionBidView for bid events. setBidData or setBidMsg fills the view, then
 * enterAnim scales it up from zero over 300 ms. When that animation ends and no timer is pending,
 * finish starts a 3-second RxTimerUtil, and its tick scales the view down over 100 ms and sets it
 * GONE. mRxTimerUtil serves as the "on screen" marker. While it is non-null, setBidMsg only
 * replaces the content, and the timer already running still hides the view.
 */
package com.garsarix.live.component.bid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.garsarix.live.model.entity.LiveAucBidInfo;
import com.garsarix.live.model.entity.MsgAuctionInfo;
import com.garsarix.live.model.entity.MsgAudienceInfo;
import com.garsarix.utils.RxTimerUtil;

public class AuctionBidControl {

    private Context mContext;
    private RxTimerUtil mRxTimerUtil;
    private LiveAucBidInfo mInfo;
    private AuctionBidView mAuctionBidView;
    /**
     * Holds the most recent exit animation so that enterAnim can cancel it if a new bid arrives
     * while the view is shrinking.
     */
    private AnimatorSet mExitAnimSet;

    public AuctionBidControl(Context context, AuctionBidView auctionBidView) {
        this.mContext = context;
        this.mAuctionBidView = auctionBidView;
    }

    /**
     * 出价消息
     *
     * @param info
     */
    public void setBidData(LiveAucBidInfo info) {

        // The view returns early when userInfo or aucInfo is null, but the enter animation below
        // still runs.
        mAuctionBidView.setData(mContext, info);

        enterAnim();
    }

    public void setBidMsg(Context context, MsgAudienceInfo audienceInfo, MsgAuctionInfo auctionInfo) {
        mAuctionBidView.setBidData(context, audienceInfo, auctionInfo);

        // No timer means the view is hidden or still growing in. With a timer pending, the view is
        // already shown, so only its text and avatar change and the pending hide still applies.
        if (mRxTimerUtil == null) {
            enterAnim();
        }
    }

    /**
     * 出现
     */
    public void enterAnim() {
        // Stops an exit animation that is still running, so it doesn't keep shrinking the view
        // while this animation grows it.
        if (mExitAnimSet != null) {
            mExitAnimSet.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(mAuctionBidView, "scaleX", 0, 1);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(mAuctionBidView, "scaleY", 0, 1);
        // The listener is on the X animator only. Since both animators run together, one start and
        // one end callback are enough.
        bounceAnimX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mAuctionBidView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // This starts the hide timer only once. A repeat enterAnim during the 3-second
                // wait does not restart or add a timer.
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
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(mAuctionBidView, "scaleX", 1, 0);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(mAuctionBidView, "scaleY", 1, 0);
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAuctionBidView.setVisibility(View.GONE);
            }


        });
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(bounceAnimX).with(bounceAnimY);
        animatorSet.start();
    }

    /**
     * Hides the view 3000 ms after it is fully shown. The tick cancels the timer and nulls the
     * field, so the next message animates in again.
     */
    private void finish() {
        mRxTimerUtil = new RxTimerUtil();
        mRxTimerUtil.timer(3000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                exitAnim();
                mRxTimerUtil.cancel();
                mRxTimerUtil = null;
            }
        });
    }

    /**
     * Cancels a pending hide, so exitAnim cannot run on the view after teardown.
     */
    public void onDestroy(){
        if (mRxTimerUtil != null){
            mRxTimerUtil.cancel();
        }
    }

}
