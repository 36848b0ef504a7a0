/*
 * Binds a mixed list of goods entries and live-broadcast entries into one row layout. Each row
 * holds a goods block and a live block, and only one of them is visible. The base adapter asks
 * getDataCount for the row count and onCreateNormalViewHolder for holders. MineViewHolder then
 * picks the block by whether the entry's live field is null. Goods rows size the cover from the
 * image's own dimensions, build a red price from spans, and show commission labels only to a
 * logged-in user whose stored level is 3. Clicks open an OP or auction detail screen, or launch a
 * WeChat mini program for live entries.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.config.SDKConfig;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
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

public class MineAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    /**
     * The list is kept by reference, so changes the caller makes to it show on the next bind.
     * getDataCount treats null as empty, but onBindViewHolder and onItemClick index the list
     * directly.
     */
    private List<SearchBean.Data> mList;
    /**
     * productType values compared against each entry: 0 selects the OP goods labels and detail
     * page, and 1 selects the auction ones. Any other value still gets the price but none of the
     * type-specific label or visibility changes.
     */
    private static int TYPE_OP = 0; // OP商品
    private static int TYPE_AUCTION = 1; // 拍卖商品

    public MineAdapter(Context context, List<SearchBean.Data> searchList) {
        this.mContext = context;
        mList = searchList;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Every row, goods or live, is inflated from the same item_home layout. The holder
        // switches between its two child layouts at bind time instead of using view types.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home, parent, false);
        return new MineViewHolder(view);
    }

    /**
     * Holds the views of both the goods block and the live block, looked up once in the
     * constructor so each bind only sets values and visibility.
     */
    class MineViewHolder extends BaseViewHolder {
        private TextView tvLabel;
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

        public MineViewHolder(View itemView) {
            super(itemView);
            layoutHome = (RelativeLayout) itemView.findViewById(R.id.layout_item_home);
            layoutLive = (RelativeLayout) itemView.findViewById(R.id.layout_item_live);

            mIvCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvNowPrice = (TextView) itemView.findViewById(R.id.tv_now_price);
            tvOldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
            llOpInfo = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            rlLabel = itemView.findViewById(R.id.rl_label);
            tvLabelAuction = (TextView) itemView.findViewById(R.id.tv_label_auction);
            tvLabelOp = (TextView) itemView.findViewById(R.id.tv_label_op);
            tvAuctionNum = itemView.findViewById(R.id.tv_out_price);
            tvBegin = itemView.findViewById(R.id.tv_begin);

            mIvLiveCover = (ImageView) itemView.findViewById(R.id.iv_live_cover);
            tvLiveTitle = (TextView) itemView.findViewById(R.id.tv_live_title);
            civLiveAvatar = (CircleImageView) itemView.findViewById(R.id.civ_live_avatar);
            tvLiveName = (TextView) itemView.findViewById(R.id.tv_live_name);
            llLiving = (LinearLayout) itemView.findViewById(R.id.ll_living);
            rlLiveReady = itemView.findViewById(R.id.rl_live_ready);
            tvLiveCount = itemView.findViewById(R.id.tv_live_count);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The login token and user level are read from shared storage on every bind, so a
            // login or level change shows as soon as rows are rebound. The level defaults to 0
            // when none is stored.
            String authorization = SPUtils.getInstance().getString("X-TOKEN");
            int userLevel = SPUtils.getInstance().getInt("userLevel", 0);
            // A null live field marks a goods entry; a non-null one turns the row into a
            // live-broadcast card.
            if (mList.get(position).live == null) {
                layoutHome.setVisibility(View.VISIBLE);
                layoutLive.setVisibility(View.GONE);

                if (mList != null && mList.size() > 0) {
                    int mScreenWidth = UIUtil.getScreenWidthPixels(mContext);
                    // The cover width is half the screen width, so a 1080-pixel screen gives 540.
                    // The height keeps the image's aspect ratio.
                    int width = mScreenWidth / 2;
                    int height = 0;
                    String newUrl = ImageUrlUtils.autoAddImageHost(mList.get(position).icon);
                    // The image size comes from one of two StringUtils parsers, chosen by whether
                    // the URL carries a query string. In both cases wh[0] is used as the width and
                    // wh[1] as the height, so both must parse as integers and the width must be
                    // nonzero.
                    if (newUrl.contains("?")) {
                        String wh[] = StringUtils.getImageWidthHeight(newUrl);
                        // This is integer arithmetic: an 800 x 1200 image at width 540 gives 1200
                        // * 540 / 800 = 810.
                        height = (Integer.valueOf(wh[1])) * width / (Integer.valueOf(wh[0]));
                    } else {
                        String wh[] = StringUtils.getImageWH(newUrl);
                        height = (Integer.valueOf(wh[1])) * width / (Integer.valueOf(wh[0]));
                    }
                    ViewGroup.LayoutParams params = mIvCover.getLayoutParams();
                    params.width = width;
                    // The height is capped at 500 pixels, so the 810 from the example becomes 500,
                    // while a 600 x 300 image at width 540 keeps 270.
                    if (height > 500) {
                        params.height = 500;
                    } else {
                        params.height = height;
                    }
                    mIvCover.setLayoutParams(params);
                    // 中间图片
                    Glide.with(mContext)
                            .load(newUrl)
                            .placeholder(R.mipmap.text_image)
                            .into(mIvCover);
                    tvName.setText(mList.get(position).name);
                    // The price text is cleared before spans are appended, so a recycled row does
                    // not keep the previous entry's price.
                    tvNowPrice.setText("");
                    SpannableString mSpanRMB = StringUtils.spannableSpan("￥", 10, Color.parseColor("#AA1612"));
                    tvNowPrice.append(mSpanRMB);
                    String[] price;
                    // Auctions that already have bids show the latest bid price. Auctions with no
                    // bids or no auction data, and every other type, show the entry's list price.
                    if (TYPE_AUCTION == mList.get(position).productType && mList.get(position).auction != null
                            && mList.get(position).auction.auctionNum > 0) {
                        price = StringUtils.getPrice(mList.get(position).auction.lastAucPrice);
                    } else {
                        price = StringUtils.getPrice(mList.get(position).price);
                    }
                    tvNowPrice.setText("");
                    SpannableString strRmb1 = StringUtils.spannableSpan("￥", 10, Color.parseColor("#AA1612"));
                    tvNowPrice.append(strRmb1);
                    // 整数
                    SpannableString strInt = StringUtils.spannableSpan(price[0], 18, Color.parseColor("#AA1612"));
                    tvNowPrice.append(strInt);
                    // 小数
                    if (price.length > 1 && !price[1].equals("0")) {
                        SpannableString strDouble = StringUtils.spannableSpan("." + price[1], 15, Color.parseColor("#AA1612"));
                        tvNowPrice.append(strDouble);
                    }

                    // OP goods show the struck-through original price and hide the auction bid
                    // count and start marker.
                    if (TYPE_OP == mList.get(position).productType) {
                        llOpInfo.setVisibility(View.GONE);
                        // The commission label appears only when a token is stored and the level
                        // equals 3; otherwise the whole label container is hidden.
                        if (!TextUtils.isEmpty(authorization)) {
                            if (userLevel == 3) {
                                rlLabel.setVisibility(View.VISIBLE);
                                tvLabelAuction.setVisibility(View.GONE);
                                tvLabelOp.setVisibility(View.VISIBLE);
                                // The commission divides the price by 100 and the percentage by
                                // 100, multiplies them, then formats with at most two decimals and
                                // no trailing zeros. For example, price 10000 with sDistPercent 15
                                // gives 100.0 * 0.15 and shows 15.
                                double distIncome = (mList.get(position).price / 100.0) * (mList.get(position).sDistPercent / 100.0F);
                                NumberFormat nf = new DecimalFormat("##.##");
                                tvLabelOp.setText(nf.format(distIncome));
                            } else {
                                rlLabel.setVisibility(View.GONE);
                            }
                        } else {
                            rlLabel.setVisibility(View.GONE);
                        }
                        tvOldPrice.setVisibility(View.VISIBLE);
                        tvOldPrice.getPaint().
                                setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvOldPrice.setText(StringUtils.getOriginalPrice(mList.get(position).originalPrice));
                        tvAuctionNum.setVisibility(View.INVISIBLE);
                        tvBegin.setVisibility(View.GONE);
                    } else if (TYPE_AUCTION == mList.get(position).productType) {
                        llOpInfo.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(authorization)) {
                            if (userLevel == 3) {
                                rlLabel.setVisibility(View.VISIBLE);
                                tvOldPrice.setVisibility(View.INVISIBLE);
                                tvAuctionNum.setVisibility(View.VISIBLE);
                                tvLabelOp.setVisibility(View.GONE);
                                tvLabelAuction.setVisibility(View.VISIBLE);
                                tvLabelAuction.setText(mList.get(position).sDistPercent + "%");
                            } else {
                                rlLabel.setVisibility(View.GONE);
                            }
                        } else {
                            rlLabel.setVisibility(View.GONE);
                        }
                        tvOldPrice.setVisibility(View.INVISIBLE);
                        // With no auction data, the bid count and start marker keep whatever
                        // visibility the recycled row had.
                        if (mList.get(position).auction != null) {
                            // Zero bids shows the start marker. Otherwise the bid count is built
                            // from three coloured spans, a grey prefix, a red count and a grey
                            // suffix, for example 已出价 3 次.
                            if (mList.get(position).auction.auctionNum == 0) {
                                tvBegin.setVisibility(View.VISIBLE);
                                tvAuctionNum.setVisibility(View.GONE);
                            } else {
                                tvBegin.setVisibility(View.GONE);
                                tvAuctionNum.setVisibility(View.VISIBLE);
                                tvAuctionNum.setText("");
                                SpannableString bidCountPrefix = StringUtils.spannableStringColor("已出价 ", Color.parseColor("#999999"));
                                tvAuctionNum.append(bidCountPrefix);
                                SpannableString bidCount = StringUtils.spannableStringColor(mList.get(position).auction.auctionNum + "", Color.parseColor("#AA1612"));
                                tvAuctionNum.append(bidCount);
                                SpannableString bidCountSuffix = StringUtils.spannableStringColor(" 次", Color.parseColor("#999999"));
                                tvAuctionNum.append(bidCountSuffix);
                            }
                        }
                    }
                }
            } else {
                layoutHome.setVisibility(View.GONE);
                layoutLive.setVisibility(View.VISIBLE);

                // Live status 2 shows the on-air indicator with the viewer count; any other status
                // shows the upcoming-broadcast marker.
                if (mList.get(position).live.status == 2) {
                    llLiving.setVisibility(View.VISIBLE);
                    rlLiveReady.setVisibility(View.GONE);
                    tvLiveCount.setText(mList.get(position).live.viewCount + "人观看");
                } else {
                    rlLiveReady.setVisibility(View.VISIBLE);
                    llLiving.setVisibility(View.GONE);
                }

                // Only the cover URL gets the image host added; the avatar below is loaded exactly
                // as given.
                String newUrl = ImageUrlUtils.autoAddImageHost(mList.get(position).live.coverImg);
                Glide.with(mContext)
                        .load(newUrl)
                        .placeholder(R.mipmap.text_image)
                        .into(mIvLiveCover);
                tvLiveTitle.setText(mList.get(position).live.title);
                tvLiveName.setText(mList.get(position).live.roomName);
                Glide.with(mContext)
                        .load(mList.get(position).live.headImg)
                        .placeholder(R.mipmap.ic_user_avatar)
                        .into(civLiveAvatar);
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // The incoming position is reduced by one before indexing mList, so click positions
            // are expected to run one ahead of the list index, and position 1 maps to the first
            // entry.
            int mPosition = position - 1;
            if (mList.get(mPosition).live == null) {
                if (TYPE_OP == mList.get(mPosition).productType) {
                    Intent intent = new Intent(mContext, GoodsDetailOpActivity.class);
                    // Both detail screens receive the entry's uuid under the goods_uuid key. A
                    // product type other than 0 or 1 does nothing on click.
                    intent.putExtra("goods_uuid", mList.get(mPosition).uuid);
                    mContext.startActivity(intent);
                } else if (TYPE_AUCTION == mList.get(mPosition).productType) {
                    Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
                    intent.putExtra("goods_uuid", mList.get(mPosition).uuid);
                    mContext.startActivity(intent);
                }
            } else {
                // The status is passed on so the mini program opens the same on-air or preview
                // state that the bind showed.
                String roomId = mList.get(mPosition).live.roomId;
                String recordId = mList.get(mPosition).live.recordId;
                int status = mList.get(mPosition).live.status;
                liveRoomMiniProgram(mPosition, status, roomId, recordId);
            }
        }
    }

    /**
     * 直播
     *
     * @param position
     * @param status
     * @param roomId
     * @param recordId
     */
    private void liveRoomMiniProgram(int position, int status, String roomId, String recordId) {
        // A new WeChat API handle is created on each call with a fixed app id. The mini program's
        // original id and its build type both come from SDKConfig.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = SDKConfig.getMiniProgramUserName(); //填写微信小程序原始id
        // Status 2 opens the room page with both roomId and recordId; any other status opens the
        // preview page with roomId only.
        if (status == 2) {
            req.path = "/pages/live/room/index?roomId=" + roomId + "&recordId=" + recordId;
        } else {
            req.path = "/pages/live/preView/index?roomId=" + roomId;
        }
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = SDKConfig.getMiniProgramType();
        api.sendReq(req);
    }

}
