package com.garsarix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 会话列表适配器
 */
public class IMConversationAdapter extends BaseRecyclerAdapter {
    /**
     * The caller's list object is kept, not copied, so addItem and removeItem change the caller's
     * list as well.
     */
    private List<V2TIMConversation> mList = new ArrayList<>();
    private Context mContext;
    private OnSlideClickListener mSlideListener;

    public void setMsgItemLongClickListener(OnMsgItemLongClickListener itemLongClickListener) {
        this.mLongClickListener = itemLongClickListener;
    }

    private OnMsgItemLongClickListener mLongClickListener;

    public interface OnSlideClickListener {

        void onTopMessage(int position, String conversationId);
        void onDeleteMessage(int position, String conversationId);
    }

    public void setOnSlideClickListener(OnSlideClickListener itemLongClickListener){
        this.mSlideListener = itemLongClickListener;
    }

    public IMConversationAdapter(Context context,List<V2TIMConversation> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list is shown as an empty list instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_im_silde, parent, false);
        return new ConversationViewHolder(view);
    }

    class ConversationViewHolder extends BaseViewHolder {

        private CircleImageView civUserAvatar;
        private TextView tvUserName;
        private TextView tvImTime;
        private TextView messageText;
        private UnreadCountTextView unreadText;
        private RelativeLayout layout;
        private TextView tvTop,tvDelete;

        public ConversationViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout_left);
            civUserAvatar = itemView.findViewById(R.id.civ_user_avatar);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvImTime = itemView.findViewById(R.id.tv_im_time);
            unreadText = itemView.findViewById(R.id.conversation_unread);
            messageText = itemView.findViewById(R.id.tv_im_content);
            tvTop = itemView.findViewById(R.id.tv_top);
            tvDelete = itemView.findViewById(R.id.tv_delete);

        }

        @Override
        public void onBindViewHolder(final int position) {
            // Both branches set the background and the label because recycled holders would
            // otherwise keep the previous row's pinned look.
            if(mList.get(position).isPinned()){
                layout.setBackgroundColor(mContext.getResources().getColor(R.color.BgColorWhite3));
                tvTop.setText("取消置顶");
            }else {
                layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvTop.setText("置顶");
            }
            Glide.with(mContext)
                    .load(mList.get(position).getFaceUrl())
                    .placeholder(R.mipmap.ic_user_avatar)
                    .into(civUserAvatar);
            tvUserName.setText(mList.get(position).getShowName());
            if (mList.get(position).getLastMessage() != null) {
                // The message timestamp is in seconds and Date takes milliseconds, so 12 s becomes
                // 12,000 ms.
                tvImTime.setText(DateTimeUtil.getTimeFormatText(new Date(mList.get(position).getLastMessage().getTimestamp() * 1000)));

                V2TIMMessage lastMsg = mList.get(position).getLastMessage();
                if (lastMsg != null) {
                    // Only text messages show their content. Custom, image and sound messages show
                    // a fixed label, and any other type clears the preview so a recycled row keeps
                    // no stale text.
                    if (lastMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                        messageText.setText(lastMsg.getTextElem().getText());
                    } else if (lastMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        messageText.setText("[自定义消息]");
                    } else if (lastMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                        messageText.setText("[图片]");
                    } else if (lastMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                        messageText.setText("[语音]");
                    } else
                        messageText.setText("");
                }
            }
            // The badge is hidden at zero and capped at two digits: 99 shows "99", while 150 shows
            // "99+".
            if (mList.get(position).getUnreadCount() > 0) {
                unreadText.setVisibility(View.VISIBLE);
                if (mList.get(position).getUnreadCount() > 99) {
                    unreadText.setText("99+");
                } else {
                    unreadText.setText("" + (mList.get(position).getUnreadCount()));
                }
            } else {
                unreadText.setVisibility(View.GONE);
            }

            // The listeners are reattached on every bind, so they capture this row's position and
            // conversation ID. A tap does nothing while no slide listener is set.
            tvTop.setOnClickListener(v -> {
                if (mSlideListener != null) mSlideListener.onTopMessage(position,mList.get(position).getConversationID());
            });

            tvDelete.setOnClickListener(v -> {
                if (mSlideListener != null) mSlideListener.onDeleteMessage(position,mList.get(position).getConversationID());
            });

        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // The click position is one ahead of the list index, so position 0 maps to -1 and is
            // ignored.
            int pos = position - 1;
            if (pos < 0) return;
            startChatActivity(mList.get(pos));
        }

        @Override
        public void onItemLongClick(View view, int position) {
            super.onItemLongClick(view, position);
            // The same one-row shift as in onItemClick applies, and the shifted index is what the
            // listener receives.
            int pos = position - 1;
            if (pos < 0) return;
            if (mLongClickListener != null)
                mLongClickListener.onMsgItemLongClick(view,pos,mList.get(pos));
        }
    }

    /**
     * Builds a ChatInfo from the conversation and opens ChatActivity. Because the start goes
     * through the application context, FLAG_ACTIVITY_NEW_TASK is required.
     */
    private void startChatActivity(V2TIMConversation conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversationInfo.getType());
        chatInfo.setGroupType(conversationInfo.getGroupType());
        chatInfo.setId(conversationInfo.getUserID());
        chatInfo.setChatName(conversationInfo.getShowName());
        Intent chatIntent = new Intent(AppApplication.getInstance(), ChatActivity.class);
        chatIntent.putExtra("chatInfo", chatInfo);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getInstance().startActivity(chatIntent);
    }

    public interface OnMsgItemLongClickListener {
        void onMsgItemLongClick(View view, int position,V2TIMConversation conversation);
    }

    /**
     * This method will both support local and system emoji.
     */
    private static String emojiJudge(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String[] emojiFilters = FaceManager.getEmojiFilters();
        if (emojiFilters == null || emojiFilters.length == 0) {
            return content;
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            int start = -1;
            int end = -1;
            // The match is non-greedy and has no whitespace inside: "[a][b]" gives two matches,
            // while "[a b]" gives none.
            String regexp = "\\[(\\S+?)\\]";
            Pattern pattern = Pattern.compile(regexp);
            Matcher matcher = pattern.matcher(content);
            List<EmojiData> emojiList = new ArrayList<>();
            while (matcher.find()) {
                EmojiData emojiData = new EmojiData();
                String label = matcher.group();
                // Searching from the previous match's end makes repeated labels map to successive
                // spots: in "[x][x]" the starts are 0 and 3.
                if (end != -1) {
                    start = content.indexOf(label, end);
                } else {
                    start = content.indexOf(label);
                }
                end = start + label.length();
                int index = findeEmoji(label);
                String emojiText = label;
                String[] emojiFilterValues = FaceManager.getEmojiFiltersValues();
                if (index != -1 && emojiFilterValues != null && emojiFilterValues.length >= index) {
                    emojiText = emojiFilterValues[index];
                }
                emojiData.setStart(start);
                emojiData.setEnd(end);
                emojiData.setEmojiText(emojiText);
                emojiList.add(emojiData);
            }
            if (emojiList.isEmpty()) {
                return content;
            }
            // replace emoji string to emoji name
            for (int i = emojiList.size() - 1; i >= 0; i--) {
                // Replacing from the last match backwards keeps earlier start/end offsets valid
                // even when a replacement changes the length.
                EmojiData emoji = emojiList.get(i);
                String emojiText = emoji.getEmojiText();
                int startEmoji = emoji.getStart();
                int endEmoji = emoji.getEnd();
                if (!TextUtils.isEmpty(emojiText) && startEmoji != -1 && endEmoji != -1) {
                    spannableString.replace(startEmoji, endEmoji, emojiText);
                }
            }
            return spannableString.toString();
        }
    }

    /**
     * Returns the index of an exact match in the emoji filters, or -1 for empty input, no filters
     * or no match.
     */
    private static int findeEmoji(String emoji) {
        if (TextUtils.isEmpty(emoji)) {
            return -1;
        }
        String[] emojiFilters = FaceManager.getEmojiFilters();
        if (emojiFilters == null || emojiFilters.length == 0) {
            return -1;
        }
        for (int i = 0; i < emojiFilters.length; i++) {
            if (emoji.equals(emojiFilters[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One match: the span [start, end) in the original content and the text to put there.
     */
    private static class EmojiData {
        private int end;
        private int start;

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getEmojiText() {
            return emojiText;
        }

        public void setEmojiText(String emojiText) {
            this.emojiText = emojiText;
        }

        private String emojiText;
    }

    /**
     * The index must be within 0..size, or List.add throws IndexOutOfBoundsException.
     */
    public void addItem(int index, V2TIMConversation v2TIMConversation) {
        mList.add(index, v2TIMConversation);
        notifyItemChanged(index);
        notifyDataSetChanged();
    }

    // 移除.
    public void removeItem(int index) {
        // The index must be within 0..size-1, and the item is removed from the caller's list too.
        mList.remove(index);
        notifyItemRemoved(index);
        notifyDataSetChanged();
    }
}
