/*
 * Binds home-page banner items to image slides and decides where a tap on each slide leads. Each
 * slide shows its item's icon. A tap looks up the fragment's banner list at the same position and
 * does one of two things. It either opens a native goods detail page, using ids taken from the
 * link's query, or opens a web page built from the link, the stored token and the fragment's user
 * type.
 */
package com.garsarix.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garsarix.model.BannerBean;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.GoodsDetailUtil;
import com.garsarix.utils.NetworkUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

class HomeBannerAdapter extends BannerImageAdapter<BannerBean.Data> {

    final HomeReviseFragment fragment;

    HomeBannerAdapter(HomeReviseFragment homeReviseFragment, List list) {
        super(list);
        fragment = homeReviseFragment;

    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean.Data data, int position, int size) {
        ImageView imageView = holder.imageView;
        // FIT_XY stretches the icon to the banner's full size, and the fragment sizes that banner
        // to a fixed width-to-height ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(holder.itemView).load(data.icon).into(imageView);
        holder.imageView.setOnClickListener(v->{
            // The token is read at tap time, so a login that happens after the slide was bound is
            // still used.
            String mToken = SPUtils.getInstance().getString("X-TOKEN");
            if (TextUtils.isEmpty(fragment.mData.get(position).h5Url)){
                return;
            }
            // goods detail links open the native detail page, everything else the web page
            if (fragment.mData.get(position).h5Url.contains("pages/goods/goodsDetail/index")){
                String productId = NetworkUrlUtils.getValueByName(data.h5Url,"productId");
                String activityId = NetworkUrlUtils.getValueByName(data.h5Url,"activityId");
                String channel = NetworkUrlUtils.getValueByName(data.h5Url,"channel");
                // An empty channel leaves any channel stored earlier under X-CHANNEL in place.
                if (!TextUtils.isEmpty(channel)){
                    SPUtils.getInstance().put("X-CHANNEL",channel);
                }
                GoodsDetailUtil.getProductInfo(fragment.getActivity(),productId,activityId);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("h5_url", StringUtils.getH5Url(fragment.mData.get(position).h5Url,mToken,fragment.mUserType));
               fragment.startActivity(JsBridgeActivity.class, bundle);
            }
        });
    }
}
