/*
 * Lists locally stored DraftInfo drafts in a RecyclerView. Each bind shows only a cover image and
 * a name: the cover is the first entry of the comma-separated album picture string, with a
 * placeholder image if loading fails. The delete and edit buttons pass only the row position to an
 * OnClickDraftListener, so the screen must look up the draft in its own copy of the list.
 */
package com.garsarix.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.greendao.DraftInfo;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class DraftAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Holds the list reference supplied by the caller; getDataCount reports its size, or 0 when it
     * is null.
     */
    private List<DraftInfo> mList;
    private OnClickDraftListener mListener;

    public DraftAdapter(Context context, List<DraftInfo> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_draft, parent, false);
        return new DraftViewHolder(view);
    }

    /**
     * May be called after rows are bound, because the click lambdas read mListener at click time
     * rather than at bind time.
     */
    public void setClickDraftListener(OnClickDraftListener listener) {
        this.mListener = listener;
    }

    class DraftViewHolder extends BaseViewHolder {

        private TextView tvTime, tvEndTime, tvAuctionType, tvGoodsName,
                tvInitPrice, tvMarkUp, tvMargin, tvNowPrice, tvRecommend,
                tvDistPer, tvOriginalPrice;
        private ShapeableImageView sivGoods;
        private RoundRelativeLayout rlDistPer;
        private LinearLayout llAuctionPrice, llNowPrice;
        private ShapeButton sbRed, sbWhite;

        public DraftViewHolder(View itemView) {
            super(itemView);
            llAuctionPrice = itemView.findViewById(R.id.ll_price);
            tvOriginalPrice = itemView.findViewById(R.id.tv_originalPrice);
            tvTime = itemView.findViewById(R.id.tv_auction_time);
            sivGoods = itemView.findViewById(R.id.siv_goods);
            tvRecommend = itemView.findViewById(R.id.tv_recommend_type);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvInitPrice = itemView.findViewById(R.id.tv_initPrice);
            tvMarkUp = itemView.findViewById(R.id.tv_mark_up);
            tvMargin = itemView.findViewById(R.id.tv_margin);
            tvNowPrice = itemView.findViewById(R.id.tv_price);
            rlDistPer = itemView.findViewById(R.id.rl_dist_per);
            tvDistPer = itemView.findViewById(R.id.tv_dist_per);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            sbRed = itemView.findViewById(R.id.sb_red);
            sbWhite = itemView.findViewById(R.id.sb_white);
            tvAuctionType = itemView.findViewById(R.id.tv_auction_type);
            llNowPrice = itemView.findViewById(R.id.ll_now_price);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Takes the first comma-separated entry as the cover: "a.jpg,b.jpg,c.jpg" gives
            // "a.jpg", and a string with no comma is used whole. getAlbumPics must not return
            // null, because contains is called on it.
            String albumPics = "";
            if (mList.get(position).getAlbumPics().contains(",")) {
                String[] split = mList.get(position).getAlbumPics().split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        albumPics = split[i];
                    }
                }
            } else {
                albumPics = mList.get(position).getAlbumPics();
            }

            // Falls back to text_image if Glide cannot load the chosen path.
            Glide.with(mContext)
                    .load(albumPics)
                    .error(R.mipmap.text_image)
                    .into(sivGoods);
            tvGoodsName.setText(mList.get(position).getName());

            // Both callbacks send only the position captured at this bind, so the receiver
            // resolves the draft from its own list by that index.
            sbWhite.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onClickDelete(position);
                }
            });
            sbRed.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onUpdateGoods(position);
                }
            });
        }
    }

    //删除商品或者草稿箱
    public interface OnClickDraftListener {
        /**
         * The position is the index into the list given to the adapter at construction.
         */
        void onClickDelete(int position);

        void onUpdateGoods(int position);
    }
}
