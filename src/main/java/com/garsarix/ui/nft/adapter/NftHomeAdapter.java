/*
 * Binds home-page goods cards from a list of search results and opens the detail screen when a
 * card is tapped. Each card shows a cover, name, price, shop, type label, limited count and sale
 * state. It extends a multi-type adapter that supplies the holder, and every position uses the
 * same card layout. Views are looked up on each bind and kept in adapter fields, so these fields
 * refer to the row bound most recently. The remaining count and the item's status pick the status
 * text, the sold-out overlay and the frame background.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.NftSearchBean;
import com.garsarix.ui.adapter.base.BaseRecyclerViewHolder;
import com.garsarix.ui.adapter.base.MultiRecycleViewAdapter;
import com.garsarix.ui.nft.activity.NftDetailActivity;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;

import java.util.List;

public class NftHomeAdapter extends MultiRecycleViewAdapter {
    private Context mContext;
    private List<NftSearchBean.Data.DataDTO> mList;
    private ImageView icNtfCover;
    private LinearLayout llInfo;
    private RoundRelativeLayout rlLabel;
    private TextView tvNftCount;
    private TextView tvNftPrice;
    private TextView tvNftName;
    private TextView tvNftSaleStatus;
    private CircleImageView civShopLogo;
    private TextView tvShopName;
    private RelativeLayout rlSaleDone;
    private RelativeLayout rlBg;
    private ImageView ivBackground;
    public TextView tvTypeLabel;
    public TextView tvLimited;
    /**
     * Loaded once from assets and set on each card's price text.
     */
    private Typeface typeface;//自定义字体

    private long mTempTime;
    public NftHomeAdapter(Context context, List<NftSearchBean.Data.DataDTO> list) {
        super(context, list);
        mContext = context;
        mList = list;
        //加载自定义字库
        typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/MiSans-Medium.ttf");
    }

    /**
     * 设置时间
     * @param time
     */
    public void setGetTime(long time){
        mTempTime = time;
    }
    @Override
    public int getItemLayoutId(int i) {
        // Every position uses the same card layout, whatever the type index.
        return R.layout.item_nft_home_goods;
    }

    public CountDownTimer countDownTimer;//倒计时

    @Override
    public void onBind(BaseRecyclerViewHolder holder, int postion, Object o) {
        // Each lookup overwrites the adapter-level view fields, so after binding they point at
        // this row's views.
        icNtfCover = holder.findViewById(R.id.ic_nft_cover);
        llInfo = holder.findViewById(R.id.ll_info);
        rlLabel = holder.findViewById(R.id.rl_label);
        tvNftCount = holder.findViewById(R.id.tv_nft_count);
        tvNftPrice = holder.findViewById(R.id.tv_nft_price);//价格
        tvNftName = holder.findViewById(R.id.tv_nft_name);
        tvNftSaleStatus = holder.findViewById(R.id.tv_nft_sale_status);
        civShopLogo = holder.findViewById(R.id.civ_shop_logo);
        tvShopName = holder.findViewById(R.id.tv_shop_name);
        rlSaleDone = holder.findViewById(R.id.rl_sale_done);
        rlBg = holder.findViewById(R.id.rl_bg);
        ivBackground = holder.findViewById(R.id.iv_background);
        tvTypeLabel = holder.findViewById(R.id.tv_label);
        tvLimited = holder.findViewById(R.id.tv_count);
        Glide.with(mContext).load(mList.get(postion).icon).into(icNtfCover);
        tvNftName.setText(mList.get(postion).name);
        tvNftPrice.setTypeface(typeface);
        // The price is formatted from a long value by StringUtils and drawn in the custom font.
        tvNftPrice.setText("￥"+ StringUtils.getPriceLongFormatString(mList.get(postion).price)) ;
        // Without merchant info, the shop logo and name keep whatever a reused card last showed.
        if (mList.get(postion).merchantInfo!= null){
            //店铺头像
            Glide.with(mContext).load(mList.get(postion).merchantInfo.shopLogo).into(civShopLogo);
            tvShopName.setText(mList.get(postion).merchantInfo.shopName);
        }

        if (mList.get(postion).nftInfo != null) {
            // An nftType of 0 labels the card as a collectible and 1 as a blind box.
            if (mList.get(postion).nftInfo.nftType == 0) {//0藏品，1盲盒
                tvTypeLabel.setText("藏品");
            } else if (mList.get(postion).nftInfo.nftType == 1) {
                tvTypeLabel.setText("盲盒");
            }
            // For example, a limitNum of 500 reads "限量500份".
            tvLimited.setText("限量"+mList.get(postion).nftInfo.limitNum+"份");
            //剩余数量为0：已售罄
            if (mList.get(postion).surplus == 0){
                tvNftSaleStatus.setVisibility(View.GONE);
                rlSaleDone.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.bg_home_item_frame_sold_out).into(ivBackground);
            }else if(mList.get(postion).surplus ==1){
                //状态为：0创建，1发售中，2.停售
                if (mList.get(postion).nftInfo.status==0){
                    //创建
                    tvNftSaleStatus.setVisibility(View.GONE);
                    rlSaleDone.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.mipmap.bg_home_item_frame).into(ivBackground);
                }else  if (mList.get(postion).nftInfo.status==1) {
                    // Status 1 shows the sale-status text with the normal frame.
                    tvNftSaleStatus.setVisibility(View.VISIBLE);
                    rlSaleDone.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.mipmap.bg_home_item_frame).into(ivBackground);

                    //发售中
                    final long defTime = SPUtils.getInstance().getLong("key_nft_def_time");
                    long currentTime = System.currentTimeMillis();
                    long timeDiff = currentTime - defTime;
                    long mSurplus = Long.parseLong(mList.get(postion).nftInfo.saleTime) - timeDiff;
                    // Whole hours, truncated; 7,200,000 ms gives 2.
                    final long mHours = mSurplus/(1000*60*60);
                    tvNftSaleStatus.setText("敬请期待 "+DateUtil.getDateMDHM(mList.get(postion).nftInfo.saleTime));

                }else if(mList.get(postion).nftInfo.status==2){
                    //停售
                    tvNftSaleStatus.setVisibility(View.GONE);
                    // Status 2 looks the same as sold out.
                    rlSaleDone.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.mipmap.bg_home_item_frame_sold_out).into(ivBackground);
                }

            }
        }
        // The listener captures this bind's position and, on tap, opens NftDetailActivity with the
        // item's uuid and merchant id as extras.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至藏品详情页
                Intent intent = new Intent(mContext,NftDetailActivity.class);
                intent.putExtra("key_nft_detail", mList.get(postion).uuid);
                intent.putExtra("key_nft_merchant", mList.get(postion).merchantId);
                mContext.startActivity(intent);
            }
        });
    }
}
