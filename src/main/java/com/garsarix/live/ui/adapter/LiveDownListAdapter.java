/*
 * Displays a RecyclerView list of live goods records from a caller-supplied list, with one
 * item_live_manage_down row per LiveGoodsListBean.DataDTO.Data. Each row's productType decides
 * what it shows: either a stock line with a single price, or an auction block with a starting
 * price, an increment and the latest price. Taps on the image and on the up, edit and delete
 * buttons go to an OnClickLiveDownListener set by the caller. The listener gets the row position
 * and the record's uuid, icon or whole record. removeData drops a row from the shared list and
 * rebinds every row.
 */
package com.garsarix.live.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.util.List;

public class LiveDownListAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so the caller and the adapter share one list, and every bind
     * and click reads it at the moment it runs.
     */
    private List<LiveGoodsListBean.DataDTO.Data> mList;

    private OnClickLiveDownListener mListener;

    /**
     * Compared with each record's productType in onBindViewHolder and in the up-button handler; a
     * value matching neither constant changes neither the stock views nor the auction views.
     */
    private static final int LIVE_PRODUCT_TYPE_OP = 0;
    private static final int LIVE_PRODUCT_TYPE_AUC = 1;
    public LiveDownListAdapter(Context context, List<LiveGoodsListBean.DataDTO.Data> list) {
        mContext = context;
        mList = list;
    }

    public void setOnClickLiveDownListener(OnClickLiveDownListener listener) {
        mListener = listener;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as empty, so no rows are reported.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_manage_down, parent, false);
        return new LiveDownViewHolder(view);
    }

    /**
     * Removes the record at position from the shared list; position must be within 0..size-1 or
     * List.remove throws.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Rebinding every row after the removal refreshes the position captured by each row's
        // click listeners, which would otherwise still hold indices from before the removal.
        notifyDataSetChanged();
    }

    class LiveDownViewHolder extends BaseViewHolder {

        private ShapeableImageView sivGoods;
        private TextView tvGoodsName;
        private TextView tvStock;
        private TextView tvOriginalPrice;
        private TextView tvMarkUp;
        private TextView tvPrice;
        private TextView tvPriceStatus;
        private ShapeButton sbUp;
        private ShapeButton sbEdit;
        private ShapeButton sbDelete;
        private LinearLayout llPrice;

        public LiveDownViewHolder(View view) {
            super(view);
            sivGoods = view.findViewById(R.id.siv_goods);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvStock = view.findViewById(R.id.tv_stock);
            tvOriginalPrice = view.findViewById(R.id.tv_original_price);
            tvMarkUp = view.findViewById(R.id.tv_mark_up);
            tvPrice = view.findViewById(R.id.tv_price);
            tvPriceStatus = view.findViewById(R.id.tv_price_status);
            sbUp = view.findViewById(R.id.sb_up);
            sbEdit = view.findViewById(R.id.sb_edit);
            sbDelete = view.findViewById(R.id.sb_delete);
            llPrice = view.findViewById(R.id.ll_price);
        }

        @Override
        public void onBindViewHolder(int position) {

            if(mList == null) {
                return;
            }
            // A null or empty icon shows the bundled text_image drawable fitted inside the view;
            // otherwise the icon passes through autoAddImageHost and is cropped to fill. Both
            // branches set the scale type because a recycled view keeps the last one set.
            if (TextUtils.isEmpty(mList.get(position).icon)) {
                sivGoods.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.text_image)).into(sivGoods);
            } else {
                sivGoods.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(ImageUrlUtils.autoAddImageHost(mList.get(position).icon)).into(sivGoods);
            }
            sivGoods.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onPreviewImage(position, mList.get(position).icon);
                }
            });
            tvGoodsName.setText(mList.get(position).name);
            // Prices are stored in hundredths and divided by 100.0, and the pattern keeps at most
            // two decimals and drops trailing zeros, so 1999 shows as ￥19.99 and 1500 as ￥15.
            DecimalFormat df = new DecimalFormat("##.##");
            if (mList.get(position).productType == LIVE_PRODUCT_TYPE_OP) {
                tvStock.setVisibility(View.VISIBLE);
                llPrice.setVisibility(View.GONE);
                tvStock.setText("库存 " + mList.get(position).stock);
                tvPrice.setText("￥" + df.format((mList.get(position).price) / 100.0));
                tvPriceStatus.setVisibility(View.GONE);
            } else if (mList.get(position).productType == LIVE_PRODUCT_TYPE_AUC) {
                llPrice.setVisibility(View.VISIBLE);
                tvStock.setVisibility(View.GONE);

                tvOriginalPrice.setText("￥" + df.format(mList.get(position).auction.initPrice / 100.0));
                tvMarkUp.setText("￥" + df.format(mList.get(position).auction.markUp / 100.0));
                tvPrice.setText("￥" + df.format(mList.get(position).auction.lastAucPrice / 100.0));
                if (mList.get(position).auction.auctionNum == 0) {
                    tvPriceStatus.setVisibility(View.VISIBLE);
                } else {
                    tvPriceStatus.setVisibility(View.GONE);
                }
            }

            // The position is captured at bind time, so each handler acts on the record that sat
            // at that index when the row was last bound.
            sbDelete.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onDeleteProduct(position, mList.get(position).uuid);
                }
            });
            sbEdit.setOnClickListener(view -> {
                if (mListener != null && mList.size() > 0) {
                    mListener.onEditProduct(position, mList.get(position));
                }
            });
            sbUp.setOnClickListener(view -> {
                if (mList == null || mList.size() == 0){
                    return;
                }
                // The handler continues only when ClickUtil.isFastClick() returns true; otherwise
                // the tap is ignored.
                if (!ClickUtil.isFastClick()) {
                    return;
                }
                // A record of type LIVE_PRODUCT_TYPE_OP with zero stock is stopped with a toast
                // asking for an edit before listing, and the listener is not called; auction
                // records skip this stock check.
                if (mList.get(position).productType == LIVE_PRODUCT_TYPE_OP && mList.get(position).stock == 0) {
                    ToastUtils.showShort("库存不足，请编辑后上架！");
                    return;
                }
                if (mListener != null && mList.size() > 0) {
                    mListener.onPutOnProduct(position, mList.get(position).uuid);
                }
            });
        }
    }

    /**
     * Callbacks for the row actions; none is called while no listener has been set.
     */
    public interface OnClickLiveDownListener {

        void onPreviewImage(int position, String img);

        void onPutOnProduct(int position, String uuid);

        void onEditProduct(int postion, LiveGoodsListBean.DataDTO.Data data);

        void onDeleteProduct(int postion, String uuid);
    }

}
