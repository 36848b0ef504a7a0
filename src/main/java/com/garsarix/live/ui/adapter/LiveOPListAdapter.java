/*
 * Displays a RecyclerView list of goods records from a caller-supplied list, with one
 * item_live_manage_op row each showing image, name, stock and a price converted from hundredths. A
 * record's topFlag decides whether the top label appears and which text the pin toggle shows. It
 * also fixes the postState value sent back when that toggle is tapped. Image, off-shelf and pin
 * taps go to OnLiveOPListener, and removeData drops a row from the shared list and rebinds all
 * rows.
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
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.util.List;

public class LiveOPListAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Shared by reference with the caller, so edits made through removeData are seen by the
     * caller's list too.
     */
    private List<LiveGoodsListBean.DataDTO.Data> mList;
    /**
     * Public as well as settable through setLiveOPListener; each click handler checks it for null,
     * so taps made before a listener is set do nothing.
     */
    public OnLiveOPListener mListener;

    public LiveOPListAdapter(Context context, List<LiveGoodsListBean.DataDTO.Data> list) {
        mContext = context;
        mList = list;
    }

    public void setLiveOPListener(OnLiveOPListener listener) {
        mListener = listener;
    }

    @Override
    protected int getDataCount() {
        // A null list reports zero rows, which is what keeps onBindViewHolder, having no null
        // check of its own, from being called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_manage_op, parent, false);
        return new LiveOPViewHolder(view);
    }

    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    class LiveOPViewHolder extends BaseViewHolder {
        private RoundRelativeLayout rlGoods;
        private ShapeableImageView sivGoods;
        private TextView tvTopLabel;
        private TextView tvGoodsName;
        private TextView tvStock;
        private TextView tvPrice;
        private ShapeButton sbDown;
        private TextView tvTopStatus;

        public LiveOPViewHolder(View view) {
            super(view);
            rlGoods = view.findViewById(R.id.rl_goods);
            sivGoods = view.findViewById(R.id.siv_goods);
            tvTopLabel = view.findViewById(R.id.tv_top_label);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvStock = view.findViewById(R.id.tv_stock);
            tvPrice = view.findViewById(R.id.tv_price);
            tvTopStatus = view.findViewById(R.id.tv_top_status);
            sbDown = view.findViewById(R.id.sb_white);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvGoodsName.setText(mList.get(position).name);
            // A null or empty icon shows the bundled text_image fitted inside the view; otherwise
            // the host-adjusted URL is cropped to fill. The scale type is set each time because
            // rows are recycled.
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

            tvStock.setText("库存 " + mList.get(position).stock);
            // The price is widened to double and shown in whole units with at most two decimals,
            // so 250 shows as ￥2.5 and 300 as ￥3.
            double price = mList.get(position).price;
            DecimalFormat df = new DecimalFormat("##.##");
            tvPrice.setText("￥" + df.format(price / 100.0));
            // A pinned row (topFlag 1) keeps postState 0, and any other topFlag sets it to 1, so
            // the pin callback receives 0 from pinned rows and 1 from all others.
            int postState = 0;
            if (mList.get(position).topFlag == 1) {
                tvTopStatus.setText("取消置顶");
                tvTopLabel.setVisibility(View.VISIBLE);
            } else {
                postState = 1;
                tvTopStatus.setText("置 顶");
                tvTopLabel.setVisibility(View.GONE);
            }

            sbDown.setOnClickListener(view -> {
                // Both handlers proceed only when ClickUtil.isFastClick() returns true.
                if (!ClickUtil.isFastClick()) {
                    return;
                }
                if (mListener != null) {
                    mListener.onOffShelf(position, mList.get(position).uuid);
                }
            });
            // Copied into an effectively final local because the lambda below cannot capture
            // postState, which is reassigned above.
            int finalPostState = postState;
            tvTopStatus.setOnClickListener(view -> {
                if (!ClickUtil.isFastClick()) {
                    return;
                }
                if (mListener != null && mList.size() > 0) {
                    mListener.onTopOrDown(position, mList.get(position).uuid, finalPostState);
                }
            });
        }
    }

    /**
     * Each callback gets the adapter position captured when the row was bound.
     */
    public interface OnLiveOPListener {

        /**
         * 置顶或取消置顶
         */
        void onTopOrDown(int position, String uuid, int postState);

        /**
         * 下架商品
         */
        void onOffShelf(int position, String uuid);

        /**
         * 预览图片
         */
        void onPreviewImage(int position, String icon);
    }


}
