/*
 * Binds the product-draft list. Each ProductDraftListBean.Data holds a draft as a JSON string in
 * text, which Gson parses into a DraftItemBean to show the first album picture as the cover and
 * the product name. The delete and edit buttons pass the bound position and the draft uuid to an
 * OnClickDraftListener; edit also passes the raw JSON. After a delete, the host calls removeData
 * to drop the row from the caller's list and rebind every row.
 */
package com.garsarix.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.DraftItemBean;
import com.garsarix.model.ProductDraftListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;

import java.util.List;

/**
 * 草稿列表
 */
public class ProductDraftAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Held by reference from the constructor; removeData removes from this same list, and a null
     * list yields zero rows.
     */
    private List<ProductDraftListBean.Data> mList;
    private OnClickDraftListener mListener;

    public ProductDraftAdapter(Context context, List<ProductDraftListBean.Data> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_draft, parent, false);
        return new ProductDraftViewHolder(view);
    }

    public void setClickDraftListener(OnClickDraftListener listener) {
        this.mListener = listener;
    }


    class ProductDraftViewHolder extends BaseViewHolder {
        private ShapeableImageView sivGoods;
        private TextView tvGoodsName;
        private ShapeButton sbRed;
        private ShapeButton sbWhite;

        public ProductDraftViewHolder(View itemView) {
            super(itemView);

            sivGoods = itemView.findViewById(R.id.siv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            sbRed = itemView.findViewById(R.id.sb_red);
            sbWhite = itemView.findViewById(R.id.sb_white);
        }

        @Override
        public void onBindViewHolder(int position) {
            String draftJson = mList.get(position).text;
            // Parsing runs on every bind, including when a recycled row scrolls back into view.
            Gson gson = new Gson();
            // Null or empty text skips parsing, so the cover and name are not set for that row;
            // the buttons are still wired.
            if (!TextUtils.isEmpty(draftJson)) {
                DraftItemBean draftItemBean = gson.fromJson(draftJson, DraftItemBean.class);
                if (draftItemBean != null) {
                    // 取第一张图片作为封面
                    String picURL;
                    // albumPics holds comma-separated picture addresses, and only the first
                    // becomes the cover: "a.jpg,b.jpg,c.jpg" gives "a.jpg". A value without commas
                    // is used whole.
                    if (draftItemBean.albumPics.contains(",")) {
                        String[] arr = draftItemBean.albumPics.split(",");// 用,分割
                        picURL = "";
                        // Only the i == 0 pass assigns, so the loop yields arr[0]. If the split
                        // leaves no elements, as for ",", picURL stays the empty string.
                        for (int i = 0; i < arr.length; i++) {
                            if (i == 0) {
                                picURL = arr[i];
                            }
                        }
                    } else {
                        picURL = draftItemBean.albumPics;
                    }
                    Glide.with(mContext).load(picURL).into(sivGoods);
                    tvGoodsName.setText(draftItemBean.name);
                }
            }

            sbWhite.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickDelete(position, mList.get(position).uuid);
                }
            });


            sbRed.setOnClickListener(v -> {
                if (mListener != null) {
                    // Passes the raw JSON text from the list entry, not the parsed bean.
                    mListener.onUpdateGoods(position, mList.get(position).uuid, mList.get(position).text);
                }
            });
        }
    }

    public interface OnClickDraftListener {
        // 更新
        void onUpdateGoods(int position, String goodsId, String goodsInfo);

        // 删除
        void onClickDelete(int position, String goodsId);
    }

    /**
     * 移除列表条目并更新页面
     */
    public void removeData(int position) {
        // The full rebind after notifyItemRemoved refreshes the positions captured by the button
        // lambdas, so a later click reports its row's new position.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
}
