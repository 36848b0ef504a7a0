/*
 * Lists store reviews, each with the reviewer's avatar and name, a star score, the review text, a
 * formatted creation date and an optional horizontal strip of review photos. Each bind reads the
 * CommentBean entry at the position. The photo field is a comma-separated string, which is split
 * into a list and handed to a newly built CommentImageAdapter through initRecycler. Rows are
 * recycled, so the avatar, the name and the photo strip's visibility are set on both sides of each
 * branch.
 */
package com.garsarix.ui.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.model.CommentBean;
import com.garsarix.ui.adapter.CommentImageAdapter;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.garsarix.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.xl.ratingbar.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

public class StoreEvaAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<CommentBean.Data> mList;

    public StoreEvaAdapter(Context context,List<CommentBean.Data> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_store_comment, parent, false);
        return new CommentViewHolder(inflate);
    }

    class CommentViewHolder extends BaseViewHolder {

        private CircleImageView civUserAvatar;
        private TextView tvUserName;
        private MyRatingBar mrbStar;
        private TextView tvComment;
        private TextView tvDate;
        private RecyclerView mRecyclerView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            civUserAvatar = (CircleImageView) itemView.findViewById(R.id.civ_user_avatar);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            mrbStar = (MyRatingBar) itemView.findViewById(R.id.mrb_star);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_image);
        }

        @Override
        public void onBindViewHolder(int positions) {
            // Without userInfo, the row falls back to a fixed placeholder name and the default
            // avatar, so a recycled row does not keep the previous reviewer.
            if (mList.get(positions).userInfo != null){
                String headImg = mList.get(positions).userInfo.headImg;
                // An empty or null headImg skips Glide and sets the default avatar directly. A URL
                // that fails to load also ends on that avatar through error().
                if (TextUtils.isEmpty(headImg)){
                    civUserAvatar.setImageResource(R.mipmap.ic_user_avatar);
                }else {
                    Glide.with(mContext).load(headImg).error(R.mipmap.ic_user_avatar).into(civUserAvatar);
                }
                tvUserName.setText(mList.get(positions).userInfo.nickName);
            }else {
                tvUserName.setText("用户");
                civUserAvatar.setImageResource(R.mipmap.ic_user_avatar);
            }
            tvComment.setText(mList.get(positions).content);
            // compScore goes to the rating bar as is, with no rounding or range check here.
            mrbStar.setStar(mList.get(positions).compScore);
            String dataFormatToMM2 = DateUtil.getDataFormatToMM2(mList.get(positions).gmtCreate);
            tvDate.setText(dataFormatToMM2);

            List<String> list = new ArrayList<>();
            // An empty or null albumPics hides the photo strip entirely.
            if (TextUtils.isEmpty(mList.get(positions).albumPics)){
                mRecyclerView.setVisibility(View.GONE);
            }else {
                mRecyclerView.setVisibility(View.VISIBLE);
                list.clear();
                // With commas, each piece becomes one photo; for example "a.jpg,b.jpg" gives two
                // entries. String.split drops trailing empty pieces, so "a.jpg," gives one entry.
                // Without a comma, the whole string is the single photo.
                if (mList.get(positions).albumPics.contains(",")){
                    String[] split = mList.get(positions).albumPics.split(",");
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                }else {
                    list.add(mList.get(positions).albumPics);
                }

                initRecycler(mRecyclerView, list);
            }
        }
    }

    /**
     * Builds a horizontal LinearLayoutManager and a new CommentImageAdapter over the list on every
     * call. Each bind therefore replaces whatever adapter the recycled strip held before.
     */
    private void initRecycler(RecyclerView mRecyclerView , List<String> list) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        CommentImageAdapter commentImageAdapter = new CommentImageAdapter(mContext, list);
        mRecyclerView.setAdapter(commentImageAdapter);
    }
}
