// Stand-in for TUIKit's MessageBaseHolder: the view holder of a chat list row, carrying the list's long-press listener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {

    private MessageLayout.OnItemLongClickListener onItemLongClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
    }

    /** The long-press listener of the message list (set by MessageLayout when it binds the row), or null. */
    public MessageLayout.OnItemLongClickListener getOnItemClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemClickListener(MessageLayout.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }
}
