/*
 * Shows a list of RightBean rows in which rows flagged as titles become header rows and the rest
 * become detail rows with a name and a Glide-loaded picture. The view type picks both the layout
 * and the views the holder looks up, so the type numbers in getItemViewType, getLayoutId and the
 * holder's switches must stay in step.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.RightBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ClassifyDetailAdapter extends RvAdapter<RightBean> {

    public ClassifyDetailAdapter(Context context, List<RightBean> list,
                                 RvListener listener) {
        super(context, list, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks a title row and type 1 a detail row. The base adapter passes this value on
        // to getLayoutId and getHolder.
        if (list.get(position).isTitle()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    protected int getLayoutId(int type) {
        if (type == 0) {
            return R.layout.item_classify_title;
        } else {
            return R.layout.item_classify_detail;
        }
    }

    @Override
    protected RvHolder getHolder(View view, int type) {
        return new ClassifyHolder(view, type, listener);
    }

    public class ClassifyHolder extends RvHolder<RightBean> {


        TextView tvTitle;

        TextView tvSortName;
        ImageView avatar;

        /**
         * Only the views for this holder's own type are looked up. A title holder therefore leaves
         * the name and picture fields null, and a detail holder leaves the title field null.
         */
        public ClassifyHolder(View itemView, int type,
                              RvListener listener) {
            super(itemView, type, listener);
            switch (type) {
                case 0:
                    tvTitle = itemView.findViewById(R.id.tv_title);
                    break;
                case 1:
                    tvSortName = itemView.findViewById(R.id.tv_sort_name);
                    avatar = itemView.findViewById(R.id.ivAvatar);

                    break;
            }
        }

        @Override
        public void bindHolder(RightBean model, int position) {
            // The type is computed again from the list entry at this position, so binding works
            // only while it matches the type the holder was built with.
            switch (ClassifyDetailAdapter.this.getItemViewType(position)) {
                case 0:
                    tvTitle.setText(model.getName());
                    break;
                case 1:
                    tvSortName.setText(model.getName());
                    Glide.with(mContext).load(model.getImgsrc()).into(avatar);
                    break;
            }
        }

    }
}
