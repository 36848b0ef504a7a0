/*
 * Shows a list of image sources as rows of the item_upload_image layout and reports delete taps.
 * onBind looks up the row's views through the holder, has Glide load the string at that position
 * into the image view, and passes that position to the listener when the delete icon is tapped.
 */
package com.garsarix.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.ui.adapter.base.BaseImageAdapter;
import com.garsarix.ui.adapter.base.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdapter extends BaseImageAdapter{

    private Context mContext;
    private List<String> mList;
    private ImageView mImageView;  // 图片控件
    private ImageView mDelete;      // 删除按钮

    private TextView tvVideo;

    public ImageAdapter(Context context, List<String> list) {
        super(context, list);
        mContext = context;
        mList = list;
    }

    private OnClickDeleteImageListener mListener;

    /**
     * 点击删除的接口
     */
    public interface OnClickDeleteImageListener {
        void onClickDeleteImage(int position);
    }

    /**
     * 设置点击事件
     */
    public void setOnClickDeleteImageListener(OnClickDeleteImageListener listener) {
        mListener = listener;
    }

    @Override
    public void onBind(BaseRecyclerViewHolder holder, int position, Object model) {
        // These fields are overwritten on every bind, so they point at the views of the most
        // recently bound row.
        mImageView = ((ImageView) holder.getView(R.id.iv_upload_image));
        mDelete = ((ImageView) holder.getView(R.id.iv_delete_image));
        tvVideo = (TextView) holder.getView(R.id.tv_video);

        Glide.with(mContext).load(mList.get(position)).into(mImageView);

        // The lambda keeps the position from this bind call, and a tap does nothing while no
        // listener is set.
        mDelete.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClickDeleteImage(position);
            }
        });
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_upload_image;
    }

}
