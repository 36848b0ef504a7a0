/*
 * A compound view, inflated from view_auction_bid, that shows a bidder's avatar, name (passed
 * through StringUtils.userNameReplaceOneStar) and bid price. setData fills it from a
 * LiveAucBidInfo. setBidData fills it from message objects and also paints the currency symbol and
 * price with a gradient span. Prices are divided by 100 and formatted to at most two decimals.
 */
package com.garsarix.live.component.bid;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.live.model.entity.LiveAucBidInfo;
import com.garsarix.live.model.entity.MsgAuctionInfo;
import com.garsarix.live.model.entity.MsgAudienceInfo;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.LinearGradientFontSpan;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

public class AuctionBidView extends RelativeLayout {

    private CircleImageView civAvatar;
    private TextView tvSymbol,tvName,tvBidPrice;

    public AuctionBidView(Context context) {
        super(context);
        initView(context);
    }

    public AuctionBidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AuctionBidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the child views exist whatever way the view is created.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_auction_bid, this);

        civAvatar = findViewById(R.id.civ_user_avatar);
        tvSymbol = findViewById(R.id.tv_symbol);
        tvName = findViewById(R.id.tv_name);
        tvBidPrice = findViewById(R.id.tv_bid_price);
    }

    public void setData(Context context, LiveAucBidInfo info) {
        // If either part is missing, the method returns before touching any child, so the previous
        // avatar, name and price stay on screen.
        if (info.userInfo == null) return;
        if (info.aucInfo == null) return;

        Glide.with(context).load(info.userInfo.headImg).into(civAvatar);
        tvName.setText(StringUtils.userNameReplaceOneStar(info.userInfo.nickName));

        // The pattern allows up to two decimals, drops trailing zeros and has no grouping,
        // rounding half-even. For example, 12350 gives "123.5", 12300 gives "123" and 123456 gives
        // "1234.56".
        DecimalFormat df = new DecimalFormat("##.##");
        double price = info.aucInfo.lastAucPrice;
        tvBidPrice.setText(df.format(price/100));
    }

    public void setBidData(Context context, MsgAudienceInfo info, MsgAuctionInfo auctionInfo) {

        // Unlike setData, this passes the image path through ImageUrlUtils.autoAddImageHost before
        // loading.
        Glide.with(context).load(ImageUrlUtils.autoAddImageHost(info.img)).into(civAvatar);
        tvName.setText(StringUtils.userNameReplaceOneStar(info.name));

        SpannableString spannableString = getRadiusGradientSpan("￥");
        tvSymbol.setText(spannableString);

        DecimalFormat df = new DecimalFormat("##.##");
        double price = auctionInfo.lprice;
        tvBidPrice.setText(getRadiusGradientSpan(df.format(price/100)));

    }
    /**
     * Applies a LinearGradientFontSpan across the whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at either edge outside the span.
     */
    private SpannableString getRadiusGradientSpan(String str) {
        SpannableString radiusGradientSpan = new SpannableString(str);
        radiusGradientSpan.setSpan(new LinearGradientFontSpan(0, 0xffffffff, 0xffffecbf), 0, radiusGradientSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return radiusGradientSpan;
    }
}
