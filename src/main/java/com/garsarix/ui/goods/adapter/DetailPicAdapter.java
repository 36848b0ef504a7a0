/*
 * Fills rows with detail pictures from a list of URL strings. Each picture spans the full screen
 * width, with its height scaled from dimensions found in the URL before Glide loads it.
 */
package com.garsarix.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garsarix.R;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class DetailPicAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<String> mList;

    public DetailPicAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list reports no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_pic, parent, false);
        return new DetailPicViewHolder(view);
    }

    class DetailPicViewHolder extends BaseViewHolder {
        private ImageView ivPic;

        public DetailPicViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_detail_pic);
        }

        @Override
        public void onBindViewHolder(int position) {
            // There is no list guard here, so binding depends on getDataCount having reported this
            // position.
            String picUrl  = mList.get(position);
            int width = UIUtil.getScreenWidthPixels(mContext);
            int height = 0;
            if (picUrl.contains("?")) {
                String[] widthHeight = StringUtils.getImageWidthHeight(picUrl);
                // If both parts are exactly "500", height equals width without parsing. Otherwise
                // height is width * index 1 / index 0 in integer math, e.g. 1080 * 1000 / 750 =
                // 1440, with no cap.
                if (widthHeight[0].equals("500") && widthHeight[1].equals("500")) {
                    height = width;
                } else {
                    height = width * Integer.valueOf(widthHeight[1]) / Integer.valueOf(widthHeight[0]);
                }
            } else {//无参数
                // getImageWH supplies the same index order of width then height.
                String[] widthHeight = StringUtils.getImageWH(picUrl);
                if (widthHeight[0].equals("500") && widthHeight[1].equals("500")) {
                    height = width;
                } else {
                    height = width * Integer.valueOf(widthHeight[1]) / Integer.valueOf(widthHeight[0]);
                }
            }
            ViewGroup.LayoutParams params = ivPic.getLayoutParams();
            params.width = width;
            params.height = height;
            // The size is set before loading, so the row already has its final height while the
            // placeholder shows.
            ivPic.setLayoutParams(params);
            Glide.with(mContext).load(picUrl).placeholder(R.mipmap.text_image).into(ivPic);
        }

    }
}
