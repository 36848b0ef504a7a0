/*
 * Shows a vertical run of detail images from a list of URLs, sizing each image view to the screen
 * width before the image is displayed. Each bind first loads the image as a bitmap to learn its
 * real size and sets the view's width and height from that. It then loads the same URL again into
 * the view. A per-holder counter drops bitmap results that arrive after the holder has been bound
 * to another position.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsarix.R;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class NftDetailAdapter extends BaseRecyclerAdapter {
    private List<String> mList;
    private Context  mContext;
    public NftDetailAdapter(Context context ,List<String>list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList==null?0:mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_nft_detail, parent, false);
        return new NftDetailViewHolder(itemView);
    }

    class NftDetailViewHolder extends BaseViewHolder{
        private ImageView imageView;
        /**
         * Counts the binds of this holder; only the latest bind may resize the view.
         */
        private int bindSeq;
        public NftDetailViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
        }

        @Override
        public void onBindViewHolder(int position) {

            // Captures this bind's number so the callback can tell whether the holder has been
            // rebound since.
            final int seq = ++bindSeq;
            Glide.with(mContext).asBitmap().load(mList.get(position)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // A stale result would resize the view for a different image, so it is
                    // ignored.
                    if (seq != bindSeq) {
                        return;
                    }
                    LogUtils.d("藏品详情 图片宽："+resource.getWidth()+", 图片高："+resource.getHeight());
                    //得到图片的真实宽高
                    int ww = resource.getWidth();
                    int hh = resource.getHeight();
                    //得到imageview的宽度
                    int ivWith = UIUtil.getScreenWidthPixels(mContext)-40;
                    int ivHeight;
                    //得到imagview映射的高度
                    ivHeight = ivWith * hh / ww;

                    ViewGroup.LayoutParams para;
                    para = imageView.getLayoutParams();
                    //设置imagview的宽高
                    para.height = ivHeight;
                    para.width = ivWith;
                    //让imageiview按照我们设置的宽高显示
                    imageView.setLayoutParams(para);

                    // Loaded after the layout params are set, so the image fills the view at its
                    // new size.
                    Glide.with(mContext).load(mList.get(position)).into(imageView);
                }
            });
        }
    }
}
