// Stand-in for TUIKit's ConversationListLayout: the conversation list (a header row at position 0, then avatar, title, preview, time, unread badge).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This stub builds each row in code and binds it straight from ConversationInfo; unlike TUIKit's
 * list, it draws no face image for a conversation and shows no draft.
 */
public class ConversationListLayout extends RecyclerView {

    /** position is the adapter position: conversation i is at i + 1, after the header. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<ConversationInfo> conversations = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private boolean headerShown;
    private int topTextSize = 16;
    private int bottomTextSize = 12;
    private int dateTextSize = 10;
    private int avatarRadius;
    private boolean unreadDotDisabled;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** Title size in sp. */
    public void setItemTopTextSize(int size) {
        topTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    /** Preview size in sp. */
    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    /** Time size in sp. */
    public void setItemDateTextSize(int size) {
        dateTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    /** Avatar corner radius in pixels (at most half the avatar, which makes it round). */
    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
        getAdapter().notifyDataSetChanged();
    }

    /** true hides the unread badges. */
    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
        getAdapter().notifyDataSetChanged();
    }

    void setConversations(List<ConversationInfo> list) {
        conversations.clear();
        conversations.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    void setHeaderShown(boolean shown) {
        headerShown = shown;
        getAdapter().notifyItemChanged(0);
    }

    private CharSequence preview(ConversationInfo info) {
        MessageInfo last = info.getLastMessage();
        if (last == null) {
            return "";
        }
        for (TUIConversationControllerListener listener : TUIKitListenerManager.getInstance().getConversationListeners()) {
            CharSequence s = listener.getConversationDisplayString(last);
            if (s != null) {
                return s;
            }
        }
        return last.getExtra() == null ? "" : last.getExtra().toString();
    }

    private static TextView text(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setTextColor(color);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    private static final class Row extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView title;
        TextView preview;
        TextView time;
        UnreadCountTextView unread;

        Row(View itemView) {
            super(itemView);
        }
    }

    private class ConversationAdapter extends RecyclerView.Adapter<Row> {

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            return conversations.size() + 1;
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = ScreenUtil.getPxByDp(12);
            if (viewType == TYPE_HEADER) {
                TextView search = text(context, Color.GRAY);
                search.setText("搜索");
                search.setGravity(Gravity.CENTER);
                search.setPadding(pad, pad, pad, pad);
                search.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new Row(search);
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setBackgroundColor(Color.WHITE);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Row holder = new Row(row);
            holder.avatar = new ImageView(context);
            int size = ScreenUtil.getPxByDp(48);
            row.addView(holder.avatar, new LinearLayout.LayoutParams(size, size));
            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(pad, 0, pad, 0);
            holder.title = text(context, Color.BLACK);
            middle.addView(holder.title);
            holder.preview = text(context, Color.GRAY);
            middle.addView(holder.preview);
            row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout end = new LinearLayout(context);
            end.setOrientation(LinearLayout.VERTICAL);
            end.setGravity(Gravity.END);
            holder.time = text(context, Color.GRAY);
            end.addView(holder.time);
            holder.unread = new UnreadCountTextView(context);
            end.addView(holder.unread, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(end);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            if (position == 0) {
                holder.itemView.setVisibility(headerShown ? VISIBLE : GONE);
                holder.itemView.getLayoutParams().height = headerShown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
                return;
            }
            final ConversationInfo info = conversations.get(position - 1);
            holder.itemView.setBackgroundColor(info.isTop() ? Color.rgb(0xF2, 0xF2, 0xF2) : Color.WHITE);
            GradientDrawable face = new GradientDrawable();
            // Each avatar here is a flat color square, blue for groups and light gray otherwise,
            // where TUIKit loads the conversation's face image or a default avatar.
            face.setColor(info.isGroup() ? Color.rgb(0x8F, 0xB8, 0xE8) : Color.LTGRAY);
            holder.avatar.setImageDrawable(face);
            final float radius = avatarRadius;
            holder.avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Math.min(radius, view.getWidth() / 2f));
                }
            });
            holder.avatar.setClipToOutline(radius > 0);
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, topTextSize);
            holder.title.setText(info.getTitle());
            holder.preview.setTextSize(TypedValue.COMPLEX_UNIT_SP, bottomTextSize);
            holder.preview.setText(preview(info));
            holder.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, dateTextSize);
            holder.time.setText(info.getLastMessage() == null ? ""
                    : DateTimeUtil.getTimeFormatText(new Date(info.getLastMessage().getMsgTime() * 1000)));
            if (info.getUnRead() > 0 && !unreadDotDisabled) {
                holder.unread.setVisibility(VISIBLE);
                holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            } else {
                holder.unread.setVisibility(GONE);
            }
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos > 0) {
                    onItemClickListener.onItemClick(v, pos, conversations.get(pos - 1));
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (onItemLongClickListener != null && pos > 0) {
                    onItemLongClickListener.onItemLongClick(v, pos, conversations.get(pos - 1));
                }
                return true;
            });
        }
    }
}
