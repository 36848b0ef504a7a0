/*
 * Supplies order rows to a RecyclerView, one item_order row per string in the list; the string
 * values themselves are not read when binding. Binding only switches the row header between two
 * forms, chosen by the user type passed to the constructor. A buyer view shows a store icon, and a
 * seller view shows a user avatar with a level icon.
 */
package com.garsarix.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.ShapeButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class OrderAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Only its size is used, as the row count; null gives no rows.
     */
    private List<String> mList;
    private int mStatus;
    private String mUserId;
    private String mUserType;
    private int mOrderType;
    private String mMerchantId;

    public OrderAdapter(Context context, String userType, List<String> list) {
        this.mContext = context;
        // Fixed at construction and compared case-sensitively with buyer and seller, so every row
        // takes the same header form.
        this.mUserType = userType;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    class OrderViewHolder extends BaseViewHolder {


        private final ImageView ivStore;
        private final CircleImageView civUser;
        private final TextView tvUserName;
        private final ImageView ivUserLevel;
        private final TextView tvOrderType;
        private final ShapeableImageView sivGoods;
        private final TextView tvGoodsName;
        private final TextView tvGoodsPrice;
        private final TextView tvGoodsCount;
        private final TextView tvTotalGoods;
        private final TextView tvTotalPrice;
        private final ShapeButton sbWhite;
        private final ShapeButton sbRed;

        public OrderViewHolder(View itemView) {
            super(itemView);

            ivStore = itemView.findViewById(R.id.iv_store);
            civUser = itemView.findViewById(R.id.civ_user);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            ivUserLevel = itemView.findViewById(R.id.iv_user_level);
            tvOrderType = itemView.findViewById(R.id.tv_order_type);
            sivGoods = itemView.findViewById(R.id.siv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvGoodsCount = itemView.findViewById(R.id.tv_goods_count);
            tvTotalGoods = itemView.findViewById(R.id.tv_total_goods);
            tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
            sbWhite = itemView.findViewById(R.id.sb_white);
            sbRed = itemView.findViewById(R.id.sb_red);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The literal comes first in equals, so a null user type matches neither branch
            // without throwing. With any value other than the two literals, the three views keep
            // the visibility the layout gave them.
            if ("buyer".equals(mUserType)) {
                ivStore.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the hidden avatar and level icon take no space in
                // the header.
                civUser.setVisibility(View.GONE);
                ivUserLevel.setVisibility(View.GONE);
            }else if("seller".equals(mUserType)){
                ivStore.setVisibility(View.GONE);
                civUser.setVisibility(View.VISIBLE);
                ivUserLevel.setVisibility(View.VISIBLE);

            }
        }

    }
}
