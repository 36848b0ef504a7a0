/*
 * A compound view, inflated from view_auction_shot, that shows the avatar, name (passed through
 * StringUtils.userNameReplaceOneStar) and last price for a clear-out. setData reads from a
 * LiveMidShotInfo, and setShotData reads from message objects. Both add the image host to the
 * avatar path and show the price as plain text.
 */
package com.garsarix.live.component.bid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.live.model.entity.LiveMidShotInfo;
import com.garsarix.live.model.entity.MsgAuctionInfo;
import com.garsarix.live.model.entity.MsgAudienceInfo;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

public class AuctionShotView extends RelativeLayout {

    private CircleImageView civAudiAvatar;
    private TextView tvAudiName, tvLatelyPrice;

    public AuctionShotView(Context context) {
        super(context);
        initView(context);
    }

    public AuctionShotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AuctionShotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_auction_shot, this);

        civAudiAvatar = findViewById(R.id.civ_audi_avatar);
        tvAudiName = findViewById(R.id.tv_audi_name);
        tvLatelyPrice = findViewById(R.id.tv_lately_price);
    }

    public void setData(Context context, LiveMidShotInfo info) {
        Glide.with(context).load(ImageUrlUtils.autoAddImageHost(info.userInfo.headImg)).into(civAudiAvatar);
        tvAudiName.setText(StringUtils.userNameReplaceOneStar(info.userInfo.nickName));

        DecimalFormat df = new DecimalFormat("##.##");
        // The price comes from the product's auction info. Dividing by 100 and formatting with
        // "##.##" turns 9900 into "99" and 9950 into "99.5".
        double price = info.prodInfo.aucInfo.lastAucPrice;
        tvLatelyPrice.setText(df.format(price/100));

    }

    public void setShotData(Context context, MsgAudienceInfo info, MsgAuctionInfo auctionInfo) {

        Glide.with(context).load(ImageUrlUtils.autoAddImageHost(info.img)).into(civAudiAvatar);
        tvAudiName.setText(StringUtils.userNameReplaceOneStar(info.name));

        DecimalFormat df = new DecimalFormat("##.##");
        // lprice is formatted the same way as in setData, so both paths show the same text for the
        // same amount.
        double price = auctionInfo.lprice;
        tvLatelyPrice.setText(df.format(price/100));

    }
}
