/*
 * Feeds a banner carousel whose items are either images or videos, and picks each item's layout
 * from that item's viewType. getItemViewType reads viewType from the data item. onCreateHolder
 * builds a video holder for 2 and an image holder for any other value. onBindView then loads the
 * image with Glide or sets up the video player; it binds only types 1 and 2. Each bound holder is
 * recorded by position in mVHMap, which getVHMap hands to callers, and image taps go to an
 * optional listener.
 */
package com.garsarix.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.model.BannerDataBean;
import com.garsarix.ui.adapter.viewholder.BannerImageViewHolder;
import com.garsarix.ui.adapter.viewholder.BannerVideoViewHolder;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerMultipleTypeAdapter extends BannerAdapter<BannerDataBean, RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Holders keyed by bind position. SparseArray.append falls back to a plain put when the key is
     * not the largest, so binding a position again replaces its earlier holder.
     */
    private SparseArray<RecyclerView.ViewHolder> mVHMap = new SparseArray<>();
    private OnClickBannerListener mListener;

    public BannerMultipleTypeAdapter(Context context, List<BannerDataBean> list) {
        super(list);
        mContext = context;
    }

    public void setOnClickBannerListener(OnClickBannerListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 1:
                return new BannerImageViewHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new BannerVideoViewHolder(BannerUtils.getView(parent, R.layout.banner_video));
            default:
                return new BannerImageViewHolder(BannerUtils.getView(parent, R.layout.banner_image));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerDataBean data, int position, int size) {
        switch (holder.getItemViewType()){
            case 1:
                BannerImageViewHolder imageViewHolder = (BannerImageViewHolder) holder;
                // Recorded so callers can reach the holder at a given carousel position through
                // getVHMap.
                mVHMap.append(position, imageViewHolder);

                Glide.with(mContext)
                        .load(data.imageUrl)
                        .into(imageViewHolder.imageView);

                // The lambda captures position at bind time, so a tap reports the position this
                // holder was last bound to. The tap does nothing while no listener is set.
                imageViewHolder.imageView.setOnClickListener(v -> {
                    if (null != mListener) {
                        mListener.onClickBanner(position);
                    }
                });
                break;
            case 2:
                BannerVideoViewHolder videoViewHolder = (BannerVideoViewHolder) holder;
                mVHMap.append(position, videoViewHolder);

                // The video source is read from the same imageUrl field that image items use.
                videoViewHolder.player.setUp(data.imageUrl, true,null);
                videoViewHolder.player.getBackButton().setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The data item's viewType decides which holder onCreateHolder builds, so it must be 1 or
        // 2 for the item to be bound.
        BannerDataBean data = getRealData(position);
        return data.viewType;
    }

    public SparseArray<RecyclerView.ViewHolder> getVHMap() {
        return mVHMap;
    }

    public interface OnClickBannerListener {
        void onClickBanner(int position);
    }
}
