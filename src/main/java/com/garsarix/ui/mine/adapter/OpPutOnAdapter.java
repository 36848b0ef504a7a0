/*
 * Binds the listed-products management list. Each ProductListBean.Data row fills item_manage_op
 * with publish time, cover, name, sales, stock, price in yuan, an optional promotion percentage
 * and a recommended badge. The red button toggles shop recommendation, the white button takes the
 * product down and the edit button asks to edit. Each click goes to an OnClickOnePieceListener
 * with the bound position, a type code and the product uuid. Tapping the row opens
 * GoodsDetailOpActivity for that product, and removeData drops a row from the caller's list and
 * rebinds all rows.
 */
package com.garsarix.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsarix.R;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.utils.DateUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class OpPutOnAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Shared with the caller by reference, so removeData changes the caller's list too; a null
     * list yields no rows.
     */
    private List<ProductListBean.Data> mList;

    /**
     * Compared with shopRecStatus. The red button sends the opposite of the current status as its
     * type, so the listener receives the status to switch to.
     */
    private static final int SHOP_REC_STATUS_YES = 1;
    private static final int SHOP_REC_STATUS_NO = 0;
    /**
     * Looked up when a button is clicked; while it is null, button clicks are ignored.
     */
    private OnClickOnePieceListener mListener;


    public void setClickOnePieceListener(OnClickOnePieceListener listener) {
        this.mListener = listener;
    }


    public OpPutOnAdapter(Context context, List<ProductListBean.Data> list) {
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
        return new ManagePutOnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    class ManagePutOnViewHolder extends BaseViewHolder {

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

        public ManagePutOnViewHolder(View itemView) {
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
            tvPutOnTime.setText("上架时间：" + DateUtil.getDataFormatToMM(String.valueOf(mList.get(position).publishTime)));
            Glide.with(mContext).load(mList.get(position).icon).into(sivGoods);

            // Only a status of exactly 1 counts as recommended. Any other value shows the 店铺推荐
            // label, hides the badge and sends 1.
            if (SHOP_REC_STATUS_YES == mList.get(position).shopRecStatus) {
                tvCommendType.setVisibility(View.VISIBLE);
                sbRed.setText("取消推荐");
                // A fresh listener is set on every bind, replacing the one from the view's
                // previous row, so the uuid sent always belongs to the position bound here.
                sbRed.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onRecommend(position, SHOP_REC_STATUS_NO, mList.get(position).uuid);
                    }
                });
            } else {
                tvCommendType.setVisibility(View.INVISIBLE);
                sbRed.setText("店铺推荐");
                sbRed.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onRecommend(position, SHOP_REC_STATUS_YES, mList.get(position).uuid);
                    }
                });

            }

            // 下架
            sbWhite.setOnClickListener(v -> {
                if (mListener != null) {
                    // Type 0 asks to take the product down; the delisted adapter sends type 1
                    // through the same callback to re-list.
                    mListener.onPublish(position, 0, mList.get(position).uuid);
                }
            });

            // 编辑
            sbEdit.setOnClickListener(v -> {
                if (mListener != null) {
                    // The type argument carries no choice here and is always 0.
                    mListener.onEdit(position, 0, mList.get(position).uuid);
                }
            });


            tvGoodsName.setText(mList.get(position).name);

            tvSold.setText("已售 " + mList.get(position).totalSales);

            tvStock.setText("库存 " + mList.get(position).stock);

            double price = mList.get(position).price;
            // The stored price is divided by 100 for display: 2350 becomes 23.5 and shows as
            // ￥23.5, because ##.## drops trailing zeros.
            price = price / 100;
            NumberFormat ddf1 =new DecimalFormat("##.##");
            tvPrice.setText("￥"+ddf1.format(price)); // 保留小位数


            // A zero percentage hides the promotion tag but keeps its space; any other value,
            // including a negative one, is shown with a % sign.
            if (mList.get(position).distPercent == 0) {
                rlDistPer.setVisibility(View.INVISIBLE);
            } else {
                rlDistPer.setVisibility(View.VISIBLE);
                // 推广比例
                tvDistPer.setText(mList.get(position).distPercent + "%");
            }

        }

        /**
         * 条目点击事件
         */
        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);

            // The click position is treated as one past the list index: position 3 opens
            // mList.get(2), and position 0 returns without opening anything.
            int realPosition = position - 1;
            if (realPosition < 0) {
                return;
            }
            // 跳转到商品详情
            Intent intent = new Intent(mContext, GoodsDetailOpActivity.class);
            // The product uuid and an origin marker are passed as string extras under these keys.
            intent.putExtra("goods_uuid", mList.get(realPosition).uuid);
            intent.putExtra("key_from", "from_edit_op");
            mContext.startActivity(intent);
        }
    }

    /**
     * 移除列表条目并更新页面
     */
    public void removeData(int position) {
        // notifyDataSetChanged after notifyItemRemoved rebinds every row, so click lambdas capture
        // positions that match the shortened list.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public interface OnClickOnePieceListener {

        // 推荐
        void onRecommend(int position, int type, String goods_id);

        // 编辑
        void onEdit(int position, int type, String goods_id);

        // 上下架
        void onPublish(int position, int type, String goods_id);
    }

}
