// Stand-in for TUIKit's MessageLayout: the chat's message list (avatar and bubble per row; the app's controllers make and bind their own rows).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
    }

    private static final String LEFT_AVATAR_TAG = "msg_left_avatar";
    private static final String RIGHT_AVATAR_TAG = "msg_right_avatar";

    private final List<MessageInfo> messages = new ArrayList<>();
    private int avatarResId;
    private int avatarRadius;
    private int[] avatarSize = {40, 40};
    private Drawable leftBubble;
    private Drawable rightBubble;
    private OnItemLongClickListener onItemLongClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setAvatar(int resId) {
        avatarResId = resId;
    }

    /** Corner radius of the avatars in pixels (at most half their size, which makes them round). */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    /** Width and height of the avatars in dp. */
    public void setAvatarSize(int[] size) {
        if (size != null && size.length == 2) {
            avatarSize = size;
        }
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** Appends a message and scrolls to it. */
    public void addMessage(MessageInfo info) {
        if (info == null) {
            return;
        }
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    /** Puts older messages (oldest first) above the ones shown. */
    public void addOlderMessages(List<MessageInfo> older) {
        if (older == null || older.isEmpty()) {
            return;
        }
        boolean first = messages.isEmpty();
        messages.addAll(0, older);
        getAdapter().notifyItemRangeInserted(0, older.size());
        if (first) {
            scrollToPosition(messages.size() - 1);
        }
    }

    /** The oldest message shown, or null. */
    public MessageInfo getFirstMessage() {
        return messages.isEmpty() ? null : messages.get(0);
    }

    public void clearMessages() {
        messages.clear();
        getAdapter().notifyDataSetChanged();
    }

    private View buildRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = ScreenUtil.getPxByDp(8);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView left = new ImageView(context);
        left.setTag(LEFT_AVATAR_TAG);
        row.addView(left);
        FrameLayout content = new FrameLayout(context);
        content.setTag(MessageCustomHolder.CONTENT_TAG);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, 0, pad, 0);
        row.addView(content, lp);
        ImageView right = new ImageView(context);
        right.setTag(RIGHT_AVATAR_TAG);
        row.addView(right);
        return row;
    }

    /** Own messages to the right with the right bubble, others' to the left. */
    private void layoutRow(View row, MessageInfo info) {
        boolean self = info.isSelf();
        if (row instanceof LinearLayout) {
            ((LinearLayout) row).setGravity((self ? Gravity.END : Gravity.START) | Gravity.TOP);
        }
        styleAvatar(row.findViewWithTag(LEFT_AVATAR_TAG), !self);
        styleAvatar(row.findViewWithTag(RIGHT_AVATAR_TAG), self);
        View content = row.findViewWithTag(MessageCustomHolder.CONTENT_TAG);
        if (content != null && content != row) {
            Drawable bubble = self ? rightBubble : leftBubble;
            if (bubble != null && bubble.getConstantState() != null) {
                content.setBackground(bubble.getConstantState().newDrawable().mutate());
            } else {
                GradientDrawable plain = new GradientDrawable();
                plain.setColor(self ? Color.rgb(0xCD, 0xE6, 0xFF) : Color.WHITE);
                plain.setCornerRadius(ScreenUtil.getPxByDp(8));
                content.setBackground(plain);
            }
        }
    }

    private void styleAvatar(View view, boolean shown) {
        if (!(view instanceof ImageView)) {
            return;
        }
        ImageView avatar = (ImageView) view;
        avatar.setVisibility(shown ? VISIBLE : GONE);
        if (!shown) {
            return;
        }
        final int w = ScreenUtil.getPxByDp(avatarSize[0]);
        final int h = ScreenUtil.getPxByDp(avatarSize[1]);
        avatar.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every avatar, own and others', gets this one resource or a grey block; TUIKit loads each
        // sender's own picture and falls back to a default.
        if (avatarResId != 0) {
            avatar.setImageResource(avatarResId);
        } else {
            GradientDrawable plain = new GradientDrawable();
            plain.setColor(Color.LTGRAY);
            avatar.setImageDrawable(plain);
        }
        final float radius = Math.min(avatarRadius, Math.min(w, h) / 2f);
        avatar.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        avatar.setClipToOutline(radius > 0);
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getMsgType();
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
                IBaseViewHolder holder = listener.createCommonViewHolder(parent, viewType);
                if (holder instanceof RecyclerView.ViewHolder) {
                    return (RecyclerView.ViewHolder) holder;
                }
            }
            return new MessageCustomHolder(buildRow(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MessageInfo info = messages.get(position);
            if (holder instanceof MessageBaseHolder) {
                ((MessageBaseHolder) holder).setOnItemClickListener(onItemLongClickListener);
            }
            layoutRow(holder.itemView, info);
            if (holder instanceof IBaseViewHolder) {
                for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
                    if (listener.bindCommonViewHolder((IBaseViewHolder) holder, info, position)) {
                        return;
                    }
                }
            }
            // A row that no controller binds shows getExtra() as plain text, whatever the message
            // type; TUIKit draws text, images, files and other built-in types with their own rows.
            if (holder instanceof MessageCustomHolder) {
                TextView text = new TextView(holder.itemView.getContext());
                int pad = ScreenUtil.getPxByDp(10);
                text.setPadding(pad, pad, pad, pad);
                text.setTextColor(Color.BLACK);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setText(String.valueOf(info.getExtra()));
                final int pos = position;
                text.setOnLongClickListener(v -> {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onMessageLongClick(v, pos, info);
                    }
                    return true;
                });
                ((MessageCustomHolder) holder).addMessageContentView(text);
            }
        }
    }
}
