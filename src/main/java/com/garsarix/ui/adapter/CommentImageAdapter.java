/*
 * Shows comment pictures from a list of image URLs, each loaded into its row with Glide. Tapping a
 * picture opens PictureViewActivity with the whole URL list and the tapped index, so the viewer
 * can page through all the comment's pictures starting from the one tapped.
 */
package com.garsarix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsarix.R;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.widget.pictureview.PictureViewActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentImageAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<String> mList;

    public CommentImageAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list yields zero rows.
        return null == mList ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_image, parent, false);
        return new CommentImageViewHolder(view);
    }

    class CommentImageViewHolder extends BaseViewHolder {

        private ShapeableImageView mCommentImage;

        public CommentImageViewHolder(View itemView) {
            super(itemView);
            mCommentImage = itemView.findViewById(R.id.siv_comment);
        }

        @Override
        public void onBindViewHolder(int position) {
            Glide.with(mContext)
                    .load(mList.get(position))
                    .into(mCommentImage);

            // The listener is replaced on each bind, so a recycled view always opens the position
            // it currently shows.
            mCommentImage.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, PictureViewActivity.class);
                // The cast only works when the list given to the constructor is an ArrayList; any
                // other List type throws ClassCastException on tap.
                intent.putStringArrayListExtra("key_picture_view", (ArrayList<String>) mList);
                // Captured at bind time and used by the viewer as its starting index into the list
                // above.
                intent.putExtra("key_picture_position", position);
                mContext.startActivity(intent);
            });
        }
    }
}
