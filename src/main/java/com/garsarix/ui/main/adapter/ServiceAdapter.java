/*
 * Adapter for a grid of customer-service entries, each showing only a Glide-loaded icon in a
 * rounded tile that is half as tall as it is wide. Clicking an entry builds a one-to-one ChatInfo
 * from the entry's identifier and title, then opens ChatActivity through the application object.
 * Binding reads mList at the given position, while clicking reads it at that position minus one.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.model.CustomImsBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.utils.UIUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * 客服中心
 */
public class ServiceAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<CustomImsBean.DataDTO> mList;

    public ServiceAdapter(Context context, List<CustomImsBean.DataDTO> list) {
        this.mContext = context;

        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list is reported as zero items, so no rows are bound.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service, viewGroup, false);
        return new ServiceViewHolder(view);
    }

    class ServiceViewHolder extends BaseViewHolder {
        private RoundRelativeLayout rl;
        private ImageView ivCover;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void onBindViewHolder(int pos) {
            // Tile width uses the same formula as the goods grid, and the height is half the
            // width. With a width of 445 px the height is 222, because integer division drops the
            // remainder.
            int width = (UIUtil.getScreenWidthPixels(mContext) - UIUtil.dip2px(mContext, 63)) / 2;
            ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width / 2;
            rl.setLayoutParams(layoutParams);

            Glide.with(mContext).load(mList.get(pos).icon).into(ivCover);
        }

        @Override
        public void onItemClick(View itemView, int pos) {
            super.onItemClick(itemView, pos);

            // The click position is shifted down by one before indexing. Position 0 therefore
            // opens nothing, and position 3 opens the chat for mList.get(2).
            pos -= 1;
            if (pos >= 0) {
                String userId = mList.get(pos).identifier;
                String chatName = mList.get(pos).title;
                ChatInfo chatInfo = new ChatInfo();
                // V2TIM_C2C marks the conversation as one-to-one with the user whose id is the
                // entry's identifier.
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(userId);
                chatInfo.setChatName(chatName);
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // The activity is started from the application object rather than an Activity, so
                // Android requires FLAG_ACTIVITY_NEW_TASK here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppApplication.getInstance().startActivity(intent);
            }

        }
    }

}
