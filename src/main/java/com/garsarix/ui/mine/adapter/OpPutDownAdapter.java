/*
 * Binds the delisted-products list. Each ProductListBean.Data row fills the shared item_manage_op
 * layout with publish time, cover, name, sales, stock, price in yuan and an optional promotion
 * percentage. The edit button is hidden, and the two remaining buttons are relabelled for delete
 * and re-list. Their clicks go to an OnClickPutDownListener with the bound position and the
 * product uuid. After handling a click, the host can call removeData, which drops the row from the
 * list this adapter was built with and rebinds every row.
 */
package com.garsarix.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 管理页-已下架
 */

public class OpPutDownAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Kept by reference rather than copied, so removeData also shortens the caller's list; a null
     * list gives zero rows.
     */
    private List<ProductListBean.Data> mList;
    /**
     * Read at click time rather than bind time, so a listener set after rows are bound still gets
     * clicks; while it is null, clicks do nothing.
     */
    private OnClickPutDownListener mListener;


    public void setOnClickPutDownListener(OnClickPutDownListener listener) {
        this.mListener = listener;
    }


    public OpPutDownAdapter(Context context, List<ProductListBean.Data> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manage_op, parent, false);
        return new ManagePutDownViewHolder(view);
    }

    class ManagePutDownViewHolder extends BaseViewHolder {
        private TextView tvPutOnTime;// 上架时间
        private ShapeableImageView sivGoods;// 商品封面
        private TextView tvCommendType;// 推荐类型
        private TextView tvGoodsName;// 商品名称
        private TextView tvSold;// 已售
        private TextView tvStock;// 库存
        private TextView tvPrice;// 价格
        private RoundRelativeLayout rlDistPer;// 推广标签
        private TextView tvDistPer;// 推广比例
        private ShapeButton sbRed;// 红色按钮
        private ShapeButton sbWhite;// 白色按钮
        private ShapeButton sbEdit;// 编辑按钮

        public ManagePutDownViewHolder(View itemView) {
            super(itemView);
            tvPutOnTime = itemView.findViewById(R.id.tv_put_on_time);
            sivGoods = itemView.findViewById(R.id.siv_goods);
            tvCommendType = itemView.findViewById(R.id.tv_recommend_type);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvSold = itemView.findViewById(R.id.tv_sold);
            tvStock = itemView.findViewById(R.id.tv_stock);
            tvPrice = itemView.findViewById(R.id.tv_price);
            rlDistPer = itemView.findViewById(R.id.rl_dist_per);
            tvDistPer = itemView.findViewById(R.id.tv_dist_per);
            sbRed = itemView.findViewById(R.id.sb_red);
            sbWhite = itemView.findViewById(R.id.sb_white);
            sbEdit = itemView.findViewById(R.id.sb_edit);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The same layout is inflated by the listed-products adapter and rows are recycled, so
            // button visibility and labels are set on every bind rather than taken from the
            // layout.
            sbWhite.setVisibility(View.VISIBLE);
            sbEdit.setVisibility(View.INVISIBLE);
            sbWhite.setText("删 除");
            sbRed.setText("重新上架");

            tvPutOnTime.setText("上架时间：" + DateUtil.getDataFormatToMM(String.valueOf(mList.get(position).publishTime)));
            Glide.with(mContext).load(mList.get(position).icon).into(sivGoods);

            tvGoodsName.setText(mList.get(position).name);
            tvSold.setText("已售 " + mList.get(position).totalSales);
            tvStock.setText("库存 " + mList.get(position).stock);
            double price = mList.get(position).price;
            // The stored price is divided by 100 for display: 1999 shows as ￥19.99. The ##.##
            // pattern drops trailing zeros, so 1500 shows as ￥15 and 1050 as ￥10.5.
            price = price / 100;
            NumberFormat ddf1 = new DecimalFormat("##.##");
            tvPrice.setText("￥" + ddf1.format(price)); // 保留小位数
            // Only a percentage of exactly 0 hides the promotion tag; INVISIBLE keeps its space,
            // so the row does not shift.
            if (mList.get(position).distPercent == 0) {
                rlDistPer.setVisibility(View.INVISIBLE);
            } else {
                rlDistPer.setVisibility(View.VISIBLE);
                // 推广比例
                tvDistPer.setText(mList.get(position).distPercent + "%");
            }

            // The position is captured when the row is bound; type 1 asks to re-list, while the
            // listed adapter sends type 0 through onPublish to take a product down.
            sbRed.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onPublish(position, 1, mList.get(position).uuid);
                }
            });

            sbWhite.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDelete(position, 0, mList.get(position).uuid);
                }
            });


        }
    }

    /**
     * 移除列表条目并更新页面
     */
    public void removeData(int position) {
        // notifyItemRemoved animates the removal. The following notifyDataSetChanged rebinds all
        // rows so the positions captured in click lambdas match the shortened list; otherwise a
        // row below the removed one would report its old position.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public interface OnClickPutDownListener {

        void onPublish(int position, int type, String goods_id);

        void onDelete(int position, int type, String goods_id);

    }
}
