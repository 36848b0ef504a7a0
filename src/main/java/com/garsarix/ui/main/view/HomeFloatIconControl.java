/*
 * Controls a floating home icon and the screen its link opens. dragging and idle slide the image
 * right by half of 64dp and back over 300 ms using translationX. openActivity sends goods-detail
 * links to a native detail screen chosen by activity type, and sends any other URL to the web
 * container with the stored token applied.
 */
package com.garsarix.ui.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.NetworkUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;

public class HomeFloatIconControl {

    private Context mContext;
    private ImageView mImageView;
    public HomeFloatIconControl(Context context, ImageView imageView) {
        mContext = context;
        mImageView = imageView;
    }

    public void dragging() {
        float[] floats = new float[2];
        floats[0] = 0;
        // The offset is half of 64dp converted to pixels, so the icon moves by half its nominal
        // width.
        floats[1] = UIUtil.dip2px(mContext, 64) / 2;
        // ObjectAnimator animates the view's translationX property from the first value to the
        // second.
        ObjectAnimator translation = ObjectAnimator.ofFloat(mImageView, "translationX", floats);
        translation.setDuration(300);
        // The listener only calls super, so the end of the animation triggers nothing extra.
        translation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        translation.start();
    }
    public void idle() {
        float[] floats = new float[2];
        // The reverse of dragging: it starts at the shifted offset and returns to 0.
        floats[0] = UIUtil.dip2px(mContext, 64) / 2;
        floats[1] = 0;
        ObjectAnimator translation = ObjectAnimator.ofFloat(mImageView, "translationX", floats);
        translation.setDuration(300);
        translation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        translation.start();
    }

    /**
     *
     * @param url 跳转地址
     * @param activityType 商品详情页类型：3 或 4
     */
    public void openActivity(String url, int activityType) {
        // Read on every call, but only the web-container branch uses the token.
        final String token = SPUtils.getInstance().getString("X-TOKEN");
        // The route depends only on a substring match, anywhere in the URL.
        if(url.contains("pages/goods/goodsDetail/index")) {
            //跳转商品详情
            String productId = NetworkUrlUtils.getValueByName(url, "productId");
            String activityId = NetworkUrlUtils.getValueByName(url, "activityId");
            String channel = NetworkUrlUtils.getValueByName(url, "channel");
            // The channel is saved only when the URL carries one, so an earlier stored value
            // otherwise remains.
            if(!TextUtils.isEmpty(channel)) {
                SPUtils.getInstance().put("X-CHANNEL",channel);
            }
            // For any activityType other than 3 or 4, a goods-detail link starts nothing.
            if(activityType == 3) {
                Intent intent = new Intent(mContext, GoodsDetailOpActivity.class);
                intent.putExtra("goods_uuid",productId);
                intent.putExtra("key_activity_id",activityId);
                mContext.startActivity(intent);
            }else if(activityType == 4) {
                Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
                intent.putExtra("goods_uuid",productId);
                mContext.startActivity(intent);
            }
        }else {
            Intent i = new Intent(mContext, JsBridgeActivity.class);
            // The URL goes through StringUtils.getH5NoUserTypeUrl together with the token before
            // it is passed on.
            i.putExtra("h5_url",StringUtils.getH5NoUserTypeUrl(url,token));
            // Any occurrence of "nft" in the URL marks the launch with the nft source extra.
            if(url.contains("nft")){
                i.putExtra("key_from","value_nft_from");
            }
            mContext.startActivity(i);
        }
    }

}
