/*
 * Binds a RecyclerView list of the user's auction goods from the list passed to the constructor,
 * showing image, name and three prices converted from cents. Edit and delete taps go to the
 * OnLiveCenterAucListener with the bound position. removeData deletes a row from that same list
 * and calls onClearRefresh once the list is empty.
 */
package com.garsarix.live.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 我的拍品列表:拍品拍卖
 */
public class LiveCenterAucAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Same reference the caller passed; the adapter never replaces it, so both sides see each
     * removal.
     */
    private List<LiveGoodsListBean.DataDTO.Data> mList;
    private OnLiveCenterAucListener mListener;

    public LiveCenterAucAdapter(Context context, List<LiveGoodsListBean.DataDTO.Data> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnLiveCenterAucListener(OnLiveCenterAucListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_center_auc, parent, false);
        return new CenterAucViewHolder(view);
    }

    /**
     * 删除一条数据，列表为空时通知刷新
     */
    public void removeData(int p) {
        // The row is removed and the view refreshed before the emptiness check, so onClearRefresh
        // fires only after the last row is gone; a p outside the list throws before any
        // notification.
        mList.remove(p);
        notifyItemRemoved(p);
        notifyDataSetChanged();
        // For example, removing index 0 from a one-item list leaves size 0, and the listener, if
        // one is set, gets onClearRefresh.
        if (mList == null || mList.size() == 0) {
            if (mListener != null) {
                mListener.onClearRefresh();
            }
        }
    }


    /**
     * 普通拍品创建的ViewHolder
     */
    private class CenterAucViewHolder extends BaseViewHolder {
        private ShapeableImageView sivGoods;
        private TextView tvGoodsName, tvOriginalPrice, tvMarkUp, tvPrice, tvPriceStatus;
        private ShapeButton sbDelete, sbEdit;

        public CenterAucViewHolder(View itemView) {
            super(itemView);

            sivGoods = itemView.findViewById(R.id.siv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvMarkUp = itemView.findViewById(R.id.tv_mark_up);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvPriceStatus = itemView.findViewById(R.id.tv_price_status);
            sbDelete = itemView.findViewById(R.id.sb_delete);
            sbEdit = itemView.findViewById(R.id.sb_edit);
        }

        @Override
        public void onBindViewHolder(final int position) {
            // Only a null list is guarded, so every item must carry a non-null auction with
            // non-null initPrice, markUp and lastAucPrice.
            if (mList == null) {
                return;
            }

            // A null or empty icon shows the bundled placeholder fitted whole; otherwise the icon
            // path gets the image host added and is cropped to fill.
            if (TextUtils.isEmpty(mList.get(position).icon)) {
                sivGoods.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.text_image)).into(sivGoods);
            } else {
                sivGoods.setScaleType(ImageView.ScaleType.CENTER_CROP);// 设置图片填充ImageView布满并剪裁
                Glide.with(mContext).load(ImageUrlUtils.autoAddImageHost(mList.get(position).icon)).into(sivGoods);
            }

            tvGoodsName.setText(mList.get(position).name);

            // Cents become yuan, and the pattern drops trailing zeros: 9900 shows as ￥99, 9950 as
            // ￥99.5 and 9955 as ￥99.55.
            NumberFormat nf = new DecimalFormat("##.##");
            tvOriginalPrice.setText("￥" + nf.format(mList.get(position).auction.initPrice.longValue() / 100.00));
            tvMarkUp.setText("￥" + nf.format(mList.get(position).auction.markUp.longValue() / 100.00));
            tvPrice.setText("￥" + nf.format(mList.get(position).auction.lastAucPrice.longValue() / 100.00));
            // Here the status label is shown when auctionNum is 0, not when the last price is 0.
            if (mList.get(position).auction.auctionNum == 0) {
                tvPriceStatus.setVisibility(View.VISIBLE);
            } else {
                tvPriceStatus.setVisibility(View.GONE);
            }

            //编辑
            sbEdit.setOnClickListener(view -> {
                // Passes the item object held in the list together with the position captured at
                // bind time.
                if (mListener != null && mList.size() > 0) {
                    mListener.onEditGoods(position, mList.get(position));
                }
            });

            //删除
            sbDelete.setOnClickListener(view -> {
                // Deletion itself is left to the host; this handler only reports the bound
                // position and the item's uuid.
                if (mListener != null && mList.size() > 0) {
                    mListener.onDeleteGoods(position, mList.get(position).uuid);
                }
            });

        }
    }

    /**
     * onClearRefresh is called only by removeData, once the list has no items left.
     */
    public interface OnLiveCenterAucListener {
        void onDeleteGoods(int position, String uuid);

        void onEditGoods(int position, LiveGoodsListBean.DataDTO.Data data);

        void onClearRefresh();
    }

}
