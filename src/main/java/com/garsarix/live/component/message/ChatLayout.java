/*
 * Builds its ListView in code and shares mList with ChatMessageListAdapter, which also listens to
 * the list's scrolling. addMessageToList appends, drops the oldest row once the list passes
 * MAX_COUNT, and refreshes. A click the adapter reports on an audience row is passed on to the
 * listener, if one is set.
 */
package com.garsarix.live.component.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间聊天消息列表；点击观众的消息可选择该观众
 */
public class ChatLayout extends FrameLayout {

    // 最多保留的消息数
    private static final int MAX_COUNT = 50;

    /**
     * Owned here but read by the adapter; change it only on the main thread, with a
     * notifyDataSetChanged call afterwards.
     */
    private final List<ChatEntity> mList = new ArrayList<>();
    private final ChatMessageListAdapter mAdapter;
    private OnChooseAudienceListener mListener;

    public interface OnChooseAudienceListener {
        void onChooseAudience(String userId, String nickname, String headImg);
    }

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        // A transparent selector and cache hint stop taps and scrolling from painting a highlight
        // or background behind the rows.
        listView.setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        listView.setCacheColorHint(Color.TRANSPARENT);
        // A wrap-content height at the bottom of the frame keeps a short list against the bottom
        // edge.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mAdapter = new ChatMessageListAdapter(context, listView, mList);
        mAdapter.setClickAudiItemListener((userID, nickname, headImg) -> {
            if (mListener != null) {
                mListener.onChooseAudience(userID, nickname, headImg);
            }
        });
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(mAdapter);
    }

    public void setOnChooseAudienceListener(OnChooseAudienceListener listener) {
        mListener = listener;
    }

    public void addMessageToList(ChatEntity entity) {
        if (entity == null) {
            return;
        }
        mList.add(entity);
        // Example: the 51st message raises the size to 51, so row 0, the oldest, is removed and 50
        // remain.
        if (mList.size() > MAX_COUNT) {
            mList.remove(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void clearList() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
    }
}
