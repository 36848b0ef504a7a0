/*
 * Drives the pinned-product banner from group-attribute changes and bid messages. setProdTopMsg
 * picks the product and auction entries out of the change list. It records the pinned product in
 * SPUtils under key_live_current_top and in mTopUuid, then fills the banner and slides it in or
 * out. The bid methods touch the view only while their product matches that stored key. enterAnim
 * and exitAnim share mExitAnimator so an entrance can stop a running exit.
 */
package com.garsarix.live.component.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.garsarix.live.model.entity.LiveAucBidInfo;
import com.garsarix.live.model.entity.MsgAuctionInfo;
import com.garsarix.live.model.entity.MsgProductInfo;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.UIUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopProductControl {
    private Context mContext;
    private TopProductView mTopProductView;
    private String mUuid;
    private String mTopUuid;
    private int mWidth;
    private OnClickImagePreListener mListener;
    private ObjectAnimator mExitAnimator;

    public TopProductControl(Context context, TopProductView topProductView) {
        mContext = context;
        mTopProductView = topProductView;
    }

    /**
     * Each entry's value is JSON whose _vt field selects the type; when several entries share a
     * type, the last one wins. currentTopUuid is read before the loop, so the match below accepts
     * either mTopUuid, which this batch may set, or the key as it stood before this batch.
     */
    public void setProdTopMsg(List<V2TIMGroupChangeInfo> groupChangeInfoList) {
        String currentTopUuid = SPUtils.getInstance().getString("key_live_current_top");
        String vt;
        Gson gson = new Gson();
        MsgProductInfo msgProductInfo = null;
        MsgAuctionInfo msgAuctionInfo = null;
        for (int i = 0; i < groupChangeInfoList.size(); i++) {
            try {
                // A value that is not valid JSON skips only that entry. Only JSONException is
                // caught here, not Gson parse failures.
                vt = new JSONObject(groupChangeInfoList.get(i).getValue()).optString("_vt");
                if ("prod".equals(vt)) {
                    msgProductInfo = gson.fromJson(groupChangeInfoList.get(i).getValue(), MsgProductInfo.class);
                    mUuid = msgProductInfo.uuid;
                    // Every product entry overwrites the stored key, pinned or not.
                    SPUtils.getInstance().put("key_live_current_top", mUuid);
                    if (msgProductInfo.top == 1) {
                        mTopUuid = msgProductInfo.uuid;
                    }
                } else if ("auc".equals(vt)) {
                    msgAuctionInfo = gson.fromJson(groupChangeInfoList.get(i).getValue(), MsgAuctionInfo.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (msgProductInfo != null && (msgProductInfo.uuid.equals(mTopUuid) || msgProductInfo.uuid.equals(currentTopUuid))) {
            if (mTopProductView != null) {
                // 置顶商品
                mTopProductView.clear();
            }
            // A ps of 1 fills the banner and slides it in; any other value slides it out. In both
            // cases the view's timers were just cleared.
            if (msgProductInfo.ps == 1) {
                mTopProductView.setTopData(mContext, msgProductInfo, msgAuctionInfo);
                enterAnim();
            } else {
                exitAnim();
            }
            // Listeners are re-registered on every matching update. An auction countdown that ends
            // slides the banner out and stops its timers, and a cover tap is forwarded to
            // mListener when one is set.
            mTopProductView.setAuctionFinishListener(() -> {
                exitAnim();
                mTopProductView.clear();
            });
            mTopProductView.setPreviewImageListener(imageUrl -> {
                if (mListener != null) {
                    mListener.onClickImage(imageUrl);
                }
            });
        }
    }

    public void setAucBidMsg(MsgAuctionInfo msgAuctionInfo, MsgProductInfo msgProductInfo) {
        if (msgAuctionInfo == null || msgProductInfo == null) {
            return;
        }
        String currentTopUuid = SPUtils.getInstance().getString("key_live_current_top");
        // Bids for any product other than the stored pinned one are ignored.
        if (msgProductInfo.uuid.equals(currentTopUuid))
            mTopProductView.setAuctionBid(msgAuctionInfo, msgProductInfo);
    }

    public void setAuctionBid(LiveAucBidInfo liveAucBidInfo) {
        if (liveAucBidInfo == null) {
            return;
        }
        mTopProductView.setAuctionBidInfo(liveAucBidInfo);
    }

    /**
     * Slides in over 1 s from 324 dp left of its resting spot, e.g. from -972 px on a density-3
     * screen. A running exit is cancelled first. Cancelling an ObjectAnimator runs its end
     * callback, which sets GONE, and this animation's start callback then sets VISIBLE again.
     */
    public void enterAnim() {
        if (mExitAnimator != null) {
            mExitAnimator.cancel();
        }
        float[] f = {-UIUtil.dip2px(mContext, 324), 0f};
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTopProductView, "translationX", f);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mTopProductView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
    }

    public void exitAnim() {
        // Slides left by the view's current width over 500 ms and sets the view GONE at the end.
        float[] f = {0f, -mTopProductView.getWidth()};
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTopProductView, "translationX", f);
        mExitAnimator = animator;
        animator.setDuration(500);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mTopProductView.setVisibility(View.GONE);
            }
        });
    }

    public void setOnClickImagePreListener(OnClickImagePreListener listener) {
        mListener = listener;
    }

    public interface OnClickImagePreListener {
        void onClickImage(String imageUrl);
    }
}
