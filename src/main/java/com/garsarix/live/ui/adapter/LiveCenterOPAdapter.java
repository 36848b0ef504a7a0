/*
 * Binds a RecyclerView list of the user's direct-sale goods from the list passed to the
 * constructor, showing image, name, stock and a price converted from cents. Edit and delete taps
 * go to the OnLiveCenterOPListener with the position captured at bind time. removeData deletes
 * from that same list and calls onClearRefresh once it is empty.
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
 * 我的拍品列表：直售
 */
public class LiveCenterOPAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    /**
     * Same reference the caller passed, so removals here and changes made by the caller act on one
     * list.
     */
    private List<LiveGoodsListBean.DataDTO.Data> mList;
    private OnLiveCenterOPListener mListener;

    public LiveCenterOPAdapter(Context context, List<LiveGoodsListBean.DataDTO.Data> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnLiveCenterOPListener(OnLiveCenterOPListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_center_op, parent, false);
        return new CenterOPViewHolder(view);
    }

    /**
     * 删除一条数据，列表为空时通知刷新
     */
    public void removeData(int p) {
        // The row is removed and the view refreshed before the emptiness check, so onClearRefresh
        // fires only after the last row is gone; a p outside the list throws first.
        mList.remove(p);
        notifyItemRemoved(p);
        notifyDataSetChanged();
        if (mList == null || mList.size() == 0) {
            if (mListener != null) {
                mListener.onClearRefresh();
            }
        }
    }

    private class CenterOPViewHolder extends BaseViewHolder {
        private ShapeableImageView sivGoods;
        private TextView tvTopLabel, tvGoodsName, tvStock, tvPrice;
        private ShapeButton sbDelete;
        private ShapeButton sbEdit;

        public CenterOPViewHolder(View itemView) {
            super(itemView);

            sivGoods = itemView.findViewById(R.id.siv_goods);
            tvTopLabel = itemView.findViewById(R.id.tv_top_label);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvStock = itemView.findViewById(R.id.tv_stock);
            tvPrice = itemView.findViewById(R.id.tv_price);
            sbDelete = itemView.findViewById(R.id.sb_delete);
            sbEdit = itemView.findViewById(R.id.sb_edit);
        }

        @Override
        public void onBindViewHolder(final int position) {
            // Only a null list is guarded, so each item's price must be non-null for longValue
            // below.
            if (mList == null) {
                return;
            }
            tvGoodsName.setText(mList.get(position).name);

            // A null or empty icon shows the bundled placeholder fitted whole; otherwise the icon
            // path gets the image host added and is cropped to fill.
            if (TextUtils.isEmpty(mList.get(position).icon)) {
                sivGoods.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.text_image)).into(sivGoods);
            } else {
                sivGoods.setScaleType(ImageView.ScaleType.CENTER_CROP);// 设置图片填充ImageView布满并剪裁
                Glide.with(mContext).load(ImageUrlUtils.autoAddImageHost(mList.get(position).icon)).into(sivGoods);
            }

            // Stock is appended as it is, with no formatting.
            tvStock.setText("库存 " + mList.get(position).stock);

            // Price arrives in cents and is converted through double: 1999 becomes 19.99 and shows
            // ￥19.99, while 2000 becomes 20.0 and shows ￥20 because the pattern drops trailing
            // zeros.
            double price = mList.get(position).price.longValue();
            double tempPrice = price / 100.00;
            NumberFormat nf = new DecimalFormat("##.##");
            tvPrice.setText("￥" + nf.format(tempPrice));

            //编辑
            sbEdit.setOnClickListener(view -> {
                // Passes the item object from the list and the position captured at bind time,
                // once a listener is set and the list is not empty.
                if (mListener != null && mList.size() > 0) {
                    mListener.onEditGoods(position, mList.get(position));
                }
            });

            //删除
            sbDelete.setOnClickListener(view -> {
                // Deletion is left to the host; this handler reports only the bound position and
                // uuid.
                if (mListener != null && mList.size() > 0) {
                    mListener.onDeleteGoods(position, mList.get(position).uuid);
                }
            });

        }
    }

    /**
     * onClearRefresh is called only by removeData, once the list has no items left.
     */
    public interface OnLiveCenterOPListener {
        void onDeleteGoods(int position, String uuid);

        void onEditGoods(int position, LiveGoodsListBean.DataDTO.Data data);

        void onClearRefresh();
    }

}
