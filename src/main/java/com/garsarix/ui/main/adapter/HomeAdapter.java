/*
 * Binds home-feed entries into one shared item layout that holds both a goods card and a
 * live-stream card, showing one and hiding the other depending on whether the entry carries live
 * data. Each onBind first looks up every child view into adapter fields, and initItemView then
 * fills those fields from the list entry at that index. Goods cards show prices, labels and bid
 * counts that depend on product type, the saved login token and user level. A tap opens a goods
 * detail screen, or, for live entries, launches a WeChat mini program for the room.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.config.SDKConfig;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.base.BaseRecyclerViewHolder;
import com.garsarix.ui.adapter.base.MultiRecycleViewAdapter;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class HomeAdapter extends MultiRecycleViewAdapter {

    private Context mContext;
    private List<SearchBean.Data> mList;
    /**
     * These view fields are overwritten on every onBind and point only at the views of the holder
     * bound most recently; they are not tied to any one row.
     */
    private RelativeLayout layoutHome;
    private RelativeLayout layoutLive;
    private ImageView mIvCover;
    private TextView tvName;
    private TextView tvNowPrice;
    private TextView tvOldPrice;
    private LinearLayout llOpInfo;
    private RoundRelativeLayout rlLabel;
    private TextView tvLabelAuction;
    private TextView tvLabelOp;
    private TextView tvAuctionNum;
    private TextView tvBegin;
    private ImageView mIvLiveCover;
    private TextView tvLiveTitle;
    private CircleImageView civLiveAvatar;
    private TextView tvLiveName;
    private LinearLayout llLiving;
    private RoundRelativeLayout rlLiveReady;
    private TextView tvLiveCount;


    public HomeAdapter(Context mContext, List<SearchBean.Data> mList) {
        super(mContext, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Product type codes compared against productType: 0 is a self-run goods item and 1 an auction
     * item. Entries with any other value match neither branch when bound and trigger no action on
     * tap.
     */
    private static int TYPE_OP = 0;
    private static int TYPE_AUCTION = 1;

    @Override
    public int getItemLayoutId(int i) {
        // Every row uses the same layout; the goods and live sub-layouts inside it are toggled in
        // initItemView.
        return R.layout.item_home;
    }

    @Override
    public void onBind(BaseRecyclerViewHolder holder, int i, Object o) {

        layoutHome = holder.getView(R.id.layout_item_home);
        layoutLive = holder.getView(R.id.layout_item_live);
        mIvCover = holder.getView(R.id.iv_cover);
        tvName = holder.getView(R.id.tv_goods_name);
        tvNowPrice = holder.getView(R.id.tv_now_price);
        tvOldPrice = holder.getView(R.id.tv_old_price);

        llOpInfo = holder.getView(R.id.ll_layout);
        rlLabel = holder.getView(R.id.rl_label);
        tvLabelAuction = holder.getView(R.id.tv_label_auction);
        tvLabelOp = holder.getView(R.id.tv_label_op);

        tvAuctionNum = holder.getView(R.id.tv_out_price);
        tvBegin = holder.getView(R.id.tv_begin);

        mIvLiveCover = holder.getView(R.id.iv_live_cover);
        tvLiveTitle = holder.getView(R.id.tv_live_title);
        civLiveAvatar = holder.getView(R.id.civ_live_avatar);
        tvLiveName = holder.getView(R.id.tv_live_name);
        llLiving = holder.getView(R.id.ll_living);
        rlLiveReady = holder.getView(R.id.rl_live_ready);
        tvLiveCount = holder.getView(R.id.tv_live_count);

        // Must run after all the lookups above, because it reads the fields they just assigned.
        initItemView(i);


        //点击事件
        holder.itemView.setOnClickListener(v -> {
            // The index i is captured when the row is bound. Entries without live data open a
            // goods detail screen chosen by productType and pass the uuid as goods_uuid. Entries
            // with live data pass the room's status and ids to the mini-program launcher.
            if (mList.get(i).live == null) {
                if (TYPE_OP == (mList.get(i).productType)) {
                    //自营商品
                    Intent intent = new Intent(mContext, GoodsDetailOpActivity.class);
                    intent.putExtra("goods_uuid", mList.get(i).uuid);
                    mContext.startActivity(intent);
                } else if (TYPE_AUCTION == (mList.get(i).productType)) {
                    //拍卖品
                    Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
                    intent.putExtra("goods_uuid", mList.get(i).uuid);
                    mContext.startActivity(intent);
                }
            } else {
                String roomId = mList.get(i).live.roomId;
                String recordId = mList.get(i).live.recordId;
                liveRoomMiniProgram(i, mList.get(i).live.status, roomId, recordId);
            }

        });
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    private void initItemView(int i) {
        // The saved token and user level decide whether the label block is shown: only with a
        // non-empty token and level 3. A missing level reads as 0.
        String mToken = SPUtils.getInstance().getString("X-TOKEN");
        int userLevel = SPUtils.getInstance().getInt("userLevel", 0);
        if (mList != null && mList.size() > 0) {
            if (mList.get(i).live == null) {
                layoutHome.setVisibility(View.VISIBLE);
                layoutLive.setVisibility(View.GONE);
                // The cover height is scaled from the image size parsed out of its URL, with the
                // width at element 0 and the height at element 1. For example, an item width of
                // 300 and an 800x1200 image give 300*1200/800 = 450; integer division drops any
                // fraction.
                int imageWidth = UIUtil.getItemWidth(mContext);
                int imageHeight;//获取图片的宽和高
                String url = ImageUrlUtils.autoAddImageHost(mList.get(i).icon);
                // URLs with a query string and URLs without one are parsed by different helpers.
                if (url.contains("?")) {
                    String[] whList = StringUtils.getImageWidthHeight(url);
                    imageHeight = imageWidth * Integer.valueOf(whList[1]) / Integer.valueOf(whList[0]);
                } else {
                    String[] whList = StringUtils.getImageWH(url);
                    imageHeight = imageWidth * Integer.valueOf(whList[1]) / Integer.valueOf(whList[0]);
                }
                ViewGroup.LayoutParams layoutParams = mIvCover.getLayoutParams();
                layoutParams.width = imageWidth;
                // A computed height of 0 falls back to 500, and any height above 500 is capped at
                // 500, so the cover is never taller than 500 pixels.
                if (imageHeight == 0) {
                    imageHeight = 500;
                }
                if (imageHeight > 500) {
                    layoutParams.height = 500;
                } else {
                    layoutParams.height = imageHeight;
                }
                mIvCover.setLayoutParams(layoutParams);
                Glide.with(mContext).load(url).placeholder(R.mipmap.text_image).into(mIvCover);
                tvName.setText(mList.get(i).name);

                String[] price;
                // An auction with at least one bid shows its last bid price. Every other case,
                // including an auction with no auction data, shows the list price.
                if (TYPE_AUCTION == (mList.get(i).productType) && mList.get(i).auction != null
                        && mList.get(i).auction.auctionNum > 0)
                    price = StringUtils.getPrice(mList.get(i).auction.lastAucPrice);
                else price = StringUtils.getPrice(mList.get(i).price);
                // The price is rebuilt from spans: the yuan sign at size 10, the first part at
                // size 18, and the second part after a dot at size 15. The second part is left out
                // when it is missing or equals "0".
                tvNowPrice.setText("");
                SpannableString span = StringUtils.spannableSpan("\uffe5", 10, Color.parseColor("#AA1612"));
                tvNowPrice.append(span);
                span = StringUtils.spannableSpan(price[0], 18, Color.parseColor("#AA1612"));
                tvNowPrice.append(span);
                if (price.length > 1 && !price[1].equals("0")) {
                    span = StringUtils.spannableSpan("." + price[1], 15, Color.parseColor("#AA1612"));
                    tvNowPrice.append(span);
                }

                if (TYPE_OP == (mList.get(i).productType)) {
                    if (TextUtils.isEmpty(mToken)) {
                        rlLabel.setVisibility(View.GONE);
                    } else if (userLevel == 3) {
                        rlLabel.setVisibility(View.VISIBLE);
                        //计算分销收益
                        double priceYuan = mList.get(i).price / 100.0;
                        double distRate = mList.get(i).sDistPercent / 100f;
                        NumberFormat nf = new DecimalFormat("##.##");
                        tvLabelOp.setText(nf.format(priceYuan * distRate));
                    } else {
                        rlLabel.setVisibility(View.GONE);
                    }
                    tvLabelAuction.setVisibility(View.GONE);
                    tvLabelOp.setVisibility(View.VISIBLE);
                    llOpInfo.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.VISIBLE);
                    // setFlags replaces all of the paint's flags, so only strike-through and
                    // anti-aliasing remain on the old price.
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvOldPrice.setText(StringUtils.getOriginalPrice(mList.get(i).originalPrice));
                    tvAuctionNum.setVisibility(View.INVISIBLE);
                    tvBegin.setVisibility(View.GONE);
                } else if (TYPE_AUCTION == (mList.get(i).productType)) {
                    if (TextUtils.isEmpty(mToken)) {
                        rlLabel.setVisibility(View.GONE);
                    } else if (userLevel == 3) {
                        rlLabel.setVisibility(View.VISIBLE);
                        tvLabelAuction.setVisibility(View.VISIBLE);
                        // For auctions the label shows the distribution percentage itself rather
                        // than a computed amount.
                        tvLabelAuction.setText(mList.get(i).sDistPercent + "%");
                    } else {
                        rlLabel.setVisibility(View.GONE);
                    }
                    tvLabelOp.setVisibility(View.GONE);
                    llOpInfo.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.INVISIBLE);
                    tvAuctionNum.setVisibility(View.VISIBLE);
                    if (mList.get(i).auction != null) {
                        // With zero bids the start label replaces the bid count. Otherwise the
                        // count is shown in red between the grey "已出价 " and " 次" spans.
                        if (mList.get(i).auction.auctionNum == 0) {
                            tvBegin.setVisibility(View.VISIBLE);
                            tvAuctionNum.setVisibility(View.GONE);
                        } else {
                            tvBegin.setVisibility(View.GONE);
                            tvAuctionNum.setVisibility(View.VISIBLE);
                            tvAuctionNum.setText("");
                            SpannableString span1 = StringUtils.spannableStringColor("已出价 ", Color.parseColor("#999999"));
                            tvAuctionNum.append(span1);
                            SpannableString span2 = StringUtils.spannableStringColor(mList.get(i).auction.auctionNum + "", Color.parseColor("#AA1612"));
                            tvAuctionNum.append(span2);
                            SpannableString span3 = StringUtils.spannableStringColor(" 次", Color.parseColor("#999999"));
                            tvAuctionNum.append(span3);
                        }
                    }
                }
            } else {
                layoutHome.setVisibility(View.GONE);
                layoutLive.setVisibility(View.VISIBLE);
                // Status 2 counts as live and shows the viewer count; any other status shows the
                // ready badge instead.
                if (mList.get(i).live.status == 2) {
                    llLiving.setVisibility(View.VISIBLE);
                    rlLiveReady.setVisibility(View.GONE);
                    tvLiveCount.setText(mList.get(i).live.viewCount + "人观看");
                } else {
                    rlLiveReady.setVisibility(View.VISIBLE);
                    llLiving.setVisibility(View.GONE);
                }
                String url = ImageUrlUtils.autoAddImageHost(mList.get(i).live.coverImg);
                Glide.with(mContext).load(url).placeholder(R.mipmap.text_image).into(mIvLiveCover);
                tvLiveTitle.setText(mList.get(i).live.title);
                tvLiveName.setText(mList.get(i).live.roomName);
                // The avatar URL is loaded as given, while the cover URL above first goes through
                // autoAddImageHost.
                Glide.with(mContext).load(mList.get(i).live.headImg).placeholder(R.mipmap.ic_user_avatar).into(civLiveAvatar);
            }
        }
    }

    //打开直播小程序
    private void liveRoomMiniProgram(int position, int status, String roomId, String recordId) {
        // A new API object is created on every tap. The request targets the mini program named by
        // SDKConfig, and the page path depends on status.
        IWXAPI sApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = SDKConfig.getMiniProgramUserName();
        // Status 2 opens the room page with both roomId and recordId in the query. Any other
        // status opens the preview page with roomId only.
        if (status == 2) {
            req.path = "/pages/live/room/index?roomId=" + roomId + "&recordId=" + recordId;//预留rId跳转指定回放位置
        } else {
            req.path = "/pages/live/preView/index?roomId=" + roomId;
        }


        req.miniprogramType = SDKConfig.getMiniProgramType();//可选打开 开发版，体验版和正式版
        sApi.sendReq(req);
    }

}
