/*
 * Binds chat entities to ListView rows, each a single TextView whose text is built from colored
 * spans chosen by the entity's type. Because the adapter holds the ListView, every
 * notifyDataSetChanged also resizes the list to fit up to seven newest rows inside its parent,
 * then scrolls to the last row. Taps on most row types pass the sender's user id, nickname and
 * head image to an OnClickAudiItemListener. The adapter also acts as the list's scroll listener
 * and records whether the user is dragging.
 */
package com.garsarix.live.component.message;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.live.base.LiveConstants;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 聊天室消息 adapter
 *
 */
public class ChatMessageListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    /**
     * Upper bound on how many of the newest rows redrawListViewHeight measures when it sizes the
     * ListView.
     */
    private static final int ITEM_COUNT = 7;
    private Context mContext;
    // 最大弹出消息数
    private static final int MAXANIMATORCOUNT = 8;
    // 最大显示消息数
    private static final int MAXITEMCOUNT = 50;
    private static final int ANIMATORDURING = 8 * 1000;
    /**
     * The constructor replaces this default with the caller's list, so later changes the caller
     * makes to that list show up after notifyDataSetChanged.
     */
    private List<ChatEntity> mList = new ArrayList<>();
    private LinkedList<AnimatorInfo> mAnimatorInfoList;
    private LinkedList<AnimatorSet> mAnimatorSetList;
    private ListView mListView;
    private OnClickAudiItemListener mListener;
    /**
     * Height fixed by the last successful resize. Once it reaches the parent's height,
     * redrawListViewHeight stops resizing.
     */
    private int mTotalHeight;
    public interface OnClickAudiItemListener{
        void onClickAudiItem(String userID, String nickname, String headImg);
    }

    public ChatMessageListAdapter(Context context, ListView lv, List<ChatEntity> list) {
        mContext = context;
        mListView = lv;
        mList = list;

    }

    public void setClickAudiItemListener(OnClickAudiItemListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds each row from scratch on every call. The recycled TextView is cleared first and then
     * given a background, spans and click listener for the entity's type.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_live_chat_message, null);
            vh.sendContent = convertView.findViewById(R.id.tv_send_message);

            // The holder is stored under the live_tag_first key instead of the plain tag, and the
            // else branch reads it back from the same key.
            convertView.setTag(R.id.live_tag_first, vh);
        } else {
            vh = (ViewHolder) convertView.getTag(R.id.live_tag_first);
        }

        ChatEntity entity = mList.get(position);

        // A recycled view still holds the previous row's text, and the branches below add text
        // with append, so it must be emptied first. A type that matches no branch keeps the old
        // background and click listener.
        vh.sendContent.setText("");
        if (entity.getType() == LiveConstants.TEXT_TYPE) {
            vh.sendContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_chat_msg));

            SpannableString spanSender = StringUtils.spannableSpan(StringUtils.getLiveNickname(entity.getGrpSendName())+": ", 13, Color.parseColor("#FFBD6F"));
            SpannableString spanContent = StringUtils.spannableSpan(entity.getContent(), 13, Color.parseColor("#FFFFFF"));
            vh.sendContent.append(spanSender);
            vh.sendContent.append(spanContent);
            // Reads mList at the captured position when tapped, not the entity bound here, so the
            // callback reports whatever sits at that index at the time of the tap.
            vh.sendContent.setOnClickListener(view -> {
                if(null != mListener) {
                    mListener.onClickAudiItem(mList.get(position).getUserId(), mList.get(position).getGrpSendName(),
                            mList.get(position).getHeadImg());
                }
            });
        } else if (entity.getType() == LiveConstants.NOTICE) {
            // Notices have no sender prefix and are drawn wholly in the highlight color. Unlike
            // every other type, a tap only writes a log line and does not reach the listener.
            vh.sendContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_chat_msg));
            SpannableString spanContent = StringUtils.spannableSpan(entity.getContent(), 13, Color.parseColor("#FFBD6F"));

            vh.sendContent.append(spanContent);
            vh.sendContent.setOnClickListener(view -> LogUtils.i("Click live room notice"));
        } else if(entity.getType() == LiveConstants.BID) {
            vh.sendContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_chat_other));
            DecimalFormat df = new DecimalFormat("##.##");
            // The price is taken as a whole number of cents and shown in yuan through "##.##",
            // which drops trailing zeros: 12345 gives 123.45, 12300 gives 123 and 5 gives 0.05.
            double amount = mList.get(position).getLastAucPrice().longValue();
            SpannableString spanSender = StringUtils.spannableSpan(StringUtils.getLiveNickname(entity.getGrpSendName())+": ", 13, Color.parseColor("#FFBD6F"));
            // Divides a double, so the cents are not truncated before formatting.
            SpannableString spanContent = StringUtils.spannableSpan("出价" + df.format(amount/100) + "元", 13,  Color.parseColor("#FFFFFF"));
            vh.sendContent.append(spanSender);
            vh.sendContent.append(spanContent);
            vh.sendContent.setOnClickListener(view -> {
                if(null != mListener) {
                    mListener.onClickAudiItem(mList.get(position).getUserId(), mList.get(position).getGrpSendName(),
                            mList.get(position).getHeadImg());
                }
            });
        } else if(entity.getType() == LiveConstants.SHOT) {
            vh.sendContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_chat_other));
            String nickname = StringUtils.getLiveNickname(entity.getGrpSendName());

            DecimalFormat df = new DecimalFormat("##.##");
            double amount = mList.get(position).getLastAucPrice().longValue();
            // Winning-bid rows put the highlighted nickname between two white segments instead of
            // starting with it, and the price uses the same cents-to-yuan format as bids.
            SpannableString spanContent0 = StringUtils.spannableSpan("恭喜 ", 13, Color.parseColor("#FFFFFF"));
            SpannableString spanSender = StringUtils.spannableSpan(nickname, 13, Color.parseColor("#FFBD6F"));
            SpannableString spanContent1 = StringUtils.spannableSpan(" 以" + df.format(amount/100) +"元中拍！", 13,  Color.parseColor("#FFFFFF"));
            vh.sendContent.append(spanContent0);
            vh.sendContent.append(spanSender);
            vh.sendContent.append(spanContent1);
            vh.sendContent.setOnClickListener(view -> {
                if(null != mListener) {
                    mListener.onClickAudiItem(mList.get(position).getUserId(), mList.get(position).getGrpSendName(),
                            mList.get(position).getHeadImg());
                }
            });
        } else if(entity.getType() == LiveConstants.PAY_SUCCESS) {
            vh.sendContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_chat_other));
            // Payment rows use a fixed message and not the entity's content.
            SpannableString spanSender = StringUtils.spannableSpan(StringUtils.getLiveNickname(entity.getGrpSendName())+": ", 13, Color.parseColor("#FFBD6F"));
            SpannableString spanContent = StringUtils.spannableSpan("付款成功！", 13,  Color.parseColor("#FFFFFF"));
            vh.sendContent.append(spanSender);
            vh.sendContent.append(spanContent);
            vh.sendContent.setOnClickListener(view -> {
                if(null != mListener) {
                    mListener.onClickAudiItem(mList.get(position).getUserId(), mList.get(position).getGrpSendName(),
                            mList.get(position).getHeadImg());
                }
            });
        }else if (entity.getType() == LiveConstants.BUYING) {
            vh.sendContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_chat_other));
            // This and the next types share one layout: nickname and a space in the highlight
            // color, then the entity's own content in white.
            SpannableString spanSender = StringUtils.spannableSpan(StringUtils.getLiveNickname(entity.getGrpSendName())+" ", 13, Color.parseColor("#FFBD6F"));
            SpannableString spanContent = StringUtils.spannableSpan(entity.getContent(), 13, Color.parseColor("#FFFFFF"));

            vh.sendContent.append(spanSender);
            vh.sendContent.append(spanContent);
            vh.sendContent.setOnClickListener(view -> {
                if(null != mListener) {
                    mListener.onClickAudiItem(mList.get(position).getUserId(), mList.get(position).getGrpSendName(),
                            mList.get(position).getHeadImg());
                }
            });

        } else if (entity.getType() == LiveConstants.CREATE_ORDER) {
            vh.sendContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_chat_other));
            SpannableString spanSender = StringUtils.spannableSpan(StringUtils.getLiveNickname(entity.getGrpSendName())+" ", 13, Color.parseColor("#FFBD6F"));
            SpannableString spanContent = StringUtils.spannableSpan(entity.getContent(), 13, Color.parseColor("#FFFFFF"));

            vh.sendContent.append(spanSender);
            vh.sendContent.append(spanContent);
            vh.sendContent.setOnClickListener(view -> {
                if(null != mListener) {
                    mListener.onClickAudiItem(mList.get(position).getUserId(), mList.get(position).getGrpSendName(),
                            mList.get(position).getHeadImg());
                }
            });

        } else if (entity.getType() == LiveConstants.SHARE) {
            vh.sendContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_chat_other));
            SpannableString spanSender = StringUtils.spannableSpan(StringUtils.getLiveNickname(entity.getGrpSendName())+" ", 13, Color.parseColor("#FFBD6F"));
            SpannableString spanContent = StringUtils.spannableSpan(entity.getContent(), 13, Color.parseColor("#FFFFFF"));

            vh.sendContent.append(spanSender);
            vh.sendContent.append(spanContent);
            vh.sendContent.setOnClickListener(view -> {
                if(null != mListener) {
                    mListener.onClickAudiItem(mList.get(position).getUserId(), mList.get(position).getGrpSendName(),
                            mList.get(position).getHeadImg());
                }
            });

        } else if (entity.getType() == LiveConstants.FOLLOW) {
            vh.sendContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_chat_other));
            SpannableString spanSender = StringUtils.spannableSpan(StringUtils.getLiveNickname(entity.getGrpSendName())+" ", 13, Color.parseColor("#FFBD6F"));
            SpannableString spanContent = StringUtils.spannableSpan(entity.getContent(), 13, Color.parseColor("#FFFFFF"));

            vh.sendContent.append(spanSender);
            vh.sendContent.append(spanContent);
            vh.sendContent.setOnClickListener(view -> {
                if(null != mListener) {
                    mListener.onClickAudiItem(mList.get(position).getUserId(), mList.get(position).getGrpSendName(),
                            mList.get(position).getHeadImg());
                }
            });

        } else if (entity.getType() == LiveConstants.CUSTOM_NOTICE) {
            vh.sendContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_chat_other));
            SpannableString spanSender = StringUtils.spannableSpan(StringUtils.getLiveNickname(entity.getGrpSendName())+" ", 13, Color.parseColor("#FFBD6F"));
            SpannableString spanContent = StringUtils.spannableSpan(entity.getContent(), 13, Color.parseColor("#FFFFFF"));

            vh.sendContent.append(spanSender);
            vh.sendContent.append(spanContent);
            vh.sendContent.setOnClickListener(view -> {
                if(null != mListener) {
                    mListener.onClickAudiItem(mList.get(position).getUserId(), mList.get(position).getGrpSendName(),
                            mList.get(position).getHeadImg());
                }
            });
        }

        return convertView;
    }


    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public TextView sendContent;
    }


    /**
     * Holds a single creation timestamp.
     */
    class AnimatorInfo {
        protected long mCreateTime;

        public AnimatorInfo(long time) {
            mCreateTime = time;
        }

        public long getCreateTime() {
            return mCreateTime;
        }

        public void setCreateTime(long time) {
            mCreateTime = time;
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Dragging sets mScrolling and idle clears it. Fling leaves it as it was, so a fling that
        // follows a drag still counts as scrolling until the list settles.
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mScrolling = true;
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                // 当静止的时候，将滚动状态修改为false
                mScrolling = false;
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    private boolean mScrolling = false;
    /**
     * Measures up to ITEM_COUNT of the newest rows, walking from the end of the list, and sets the
     * ListView to their combined height so a short chat hugs the bottom of its parent. If the
     * running sum passes the parent's height it returns without changing anything.
     */
    private void redrawListViewHeight() {
        if (mList.size() <= 0) {
            return;
        }

        // Uses the parent's current height, so a call before the parent is laid out sees 0 and
        // returns from the first measured row.
        int containerHeight = ((ViewGroup) mListView.getParent()).getHeight();
        // Once the list has been sized to fill its container, later messages leave the height
        // alone and the list just scrolls.
        if(mTotalHeight >= containerHeight) {
            return;
        }

        int index = mList.size() - 1;
        int count = 0;
        int height = 0;
        while (index >= 0 && count < ITEM_COUNT) {
            // Passes no convertView, so each measured row is freshly inflated and never disturbs
            // rows already on screen.
            View v = ChatMessageListAdapter.this.getView(index, null, mListView);
            // Rows are measured at most as wide as the parent with free height, so wrapped text
            // gives its real multi-line height.
            v.measure(View.MeasureSpec.makeMeasureSpec(((ViewGroup) mListView.getParent()).getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += v.getMeasuredHeight();
            if(height > containerHeight) {
                return;
            }

            count++;
            index--;
        }

        mTotalHeight = height;
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        // Adds one divider between each pair of measured rows, for example three rows of 40 px
        // with a 2 px divider give 120 + 2 × 2 = 124 px.
        params.height = height + mListView.getDividerHeight() * (count - 1);
        mListView.setLayoutParams(params);
    }

    @Override
    public void notifyDataSetChanged() {
        // The base call runs first, so the list knows the new count before it is resized and
        // scrolled.
        super.notifyDataSetChanged();
        redrawListViewHeight();
        // Posted so the selection runs after the layout pass that the new count and height
        // trigger, and so lands on the true last row.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(mListView.getCount() - 1);
            }
        });
    }
}
