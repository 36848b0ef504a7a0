/*
 * Shows the message tab: a header with three system entries and, below it, the user's other IM
 * conversations. loadConversations fetches one page of conversations from the Tencent IM SDK and
 * sorts them. The official and auction accounts each fill their own header entry. The buyer and
 * merchant accounts are merged into the trade entry. Every other conversation goes into mList,
 * which the adapter displays. The list is reloaded on each onResume and on each new-conversation
 * or changed-conversation callback; that listener is registered in initData and removed in
 * onDestroyView.
 */
package com.garsarix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentImBinding;
import com.garsarix.model.IMMessageBean;
import com.garsarix.ui.adapter.IMConversationAdapter;
import com.garsarix.ui.im.ConversationListManager;
import com.garsarix.ui.im.activity.IMAuctionInfoActivity;
import com.garsarix.ui.im.activity.IMOfficialActivity;
import com.garsarix.ui.im.activity.IMTradeBuyerActivity;
import com.garsarix.utils.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息页：顶部是官方通知、交易物流、参拍信息三个系统入口，下面是聊天会话列表
 */
public class IMFragment extends BaseFragment<FragmentImBinding, BaseViewModel> {

    // 系统消息账号
    private static final String OFFICIAL_ID = "1666666661";
    /**
     * BUYER and MERCHANT both feed the single trade entry, and AUCTION_HISTORY feeds the auction
     * entry; none of these four ids ever appears in the chat list.
     */
    private static final String BUYER = "1777777771";
    private static final String MERCHANT = "1888888881";
    private static final String AUCTION_HISTORY = "1999999991";

    /**
     * This same list object is handed to the adapter in initData. Each load clears and refills it
     * in place, then calls notifyDataSetChanged.
     */
    private final List<V2TIMConversation> mList = new ArrayList<>();
    private IMConversationAdapter mAdapter;
    /**
     * These views stay null until initHeader runs; setSystemEntry writes to them on every
     * successful load.
     */
    private TextView tvOfficialMsg, tvOfficialUnread, tvTradeMsg, tvTradeUnread, tvAuctionMsg, tvAuctionUnread;
    private OnUnreadMessageCountListener mUnreadListener;

    /**
     * New and changed conversations are not patched into the list one by one; either event
     * triggers a full reload through loadConversations.
     */
    private final V2TIMConversationListener mConversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversations();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversations();
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            // Passes the SDK's own total straight through, whereas loadConversations reports the
            // sum over the conversations it fetched.
            if (mUnreadListener != null) {
                mUnreadListener.onUnreadCount(totalUnreadCount);
            }
        }
    };

    public interface OnUnreadMessageCountListener {
        void onUnreadCount(long count);
    }

    public void setOnUnreadMessageCountListener(OnUnreadMessageCountListener listener) {
        mUnreadListener = listener;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_im;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.recyclerIm.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new IMConversationAdapter(getActivity(), mList);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_im, binding.recyclerIm, false);
        initHeader(header);
        // The header row holds the three system entries and scrolls together with the conversation
        // list.
        mAdapter.addHeaderView(header);
        mAdapter.setOnSlideClickListener(new IMConversationAdapter.OnSlideClickListener() {
            @Override
            public void onTopMessage(int position, String conversationId) {
                // The position is checked against mList because a reload may have changed the list
                // since the row was drawn.
                if (position >= 0 && position < mList.size()) {
                    ConversationListManager.getInstance().setConversationTop(mList.get(position), null);
                }
            }

            @Override
            public void onDeleteMessage(int position, String conversationId) {
                // The conversation is deleted through the manager even when the position is stale;
                // only the local removal and refresh depend on the bounds check.
                ConversationListManager.getInstance().deleteSlideConversation(conversationId);
                if (position >= 0 && position < mList.size()) {
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.recyclerIm.setAdapter(mAdapter);
        // Must be paired with the removal in onDestroyView, otherwise callbacks keep arriving for
        // a fragment with no view.
        V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
    }

    private void initHeader(View header) {
        tvOfficialMsg = header.findViewById(R.id.tv_official_msg);
        tvOfficialUnread = header.findViewById(R.id.tv_official_unread);
        tvTradeMsg = header.findViewById(R.id.tv_trade_msg);
        tvTradeUnread = header.findViewById(R.id.tv_trade_unread);
        tvAuctionMsg = header.findViewById(R.id.tv_auction_msg);
        tvAuctionUnread = header.findViewById(R.id.tv_auction_unread);
        // Each of the three header rows opens its own activity; the rows show only a summary.
        header.findViewById(R.id.rl_official).setOnClickListener(v -> startActivity(IMOfficialActivity.class));
        header.findViewById(R.id.rl_trade).setOnClickListener(v -> startActivity(IMTradeBuyerActivity.class));
        header.findViewById(R.id.rl_auction).setOnClickListener(v -> startActivity(IMAuctionInfoActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // IM logs in after the tab is built, so the list is read again each time it shows.
        loadConversations();
    }

    private void loadConversations() {
        // Requests a single page of up to 100 conversations, starting from sequence 0.
        // Conversations past that page are neither listed nor counted in the unread total.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // The callback can arrive after the view is gone; with binding null, nothing is
                // cleared or redrawn.
                if (binding == null) {
                    return;
                }
                mList.clear();
                int tradeUnread = 0;
                V2TIMMessage tradeLast = null;
                // Official and auction entries are reset to "no message" before the loop, so an
                // account missing from the result does not leave stale text or a stale badge. The
                // trade entry is set after the loop from accumulated values.
                setSystemEntry(tvOfficialMsg, tvOfficialUnread, 0, null);
                setSystemEntry(tvAuctionMsg, tvAuctionUnread, 0, null);
                long total = 0;
                for (V2TIMConversation conversation : result.getConversationList()) {
                    // The total includes the system conversations as well, not just the ones shown
                    // in the list.
                    total += conversation.getUnreadCount();
                    String userId = conversation.getUserID();
                    if (OFFICIAL_ID.equals(userId)) {
                        setSystemEntry(tvOfficialMsg, tvOfficialUnread, conversation.getUnreadCount(), conversation.getLastMessage());
                    } else if (AUCTION_HISTORY.equals(userId)) {
                        setSystemEntry(tvAuctionMsg, tvAuctionUnread, conversation.getUnreadCount(), conversation.getLastMessage());
                    } else if (BUYER.equals(userId) || MERCHANT.equals(userId)) {
                        // Unread counts of the two trade accounts add up; for example, 3 from the
                        // buyer and 2 from the merchant give a badge of 5. The preview text comes
                        // from whichever trade conversation appears first in result order.
                        tradeUnread += conversation.getUnreadCount();
                        if (tradeLast == null) {
                            tradeLast = conversation.getLastMessage();
                        }
                    } else {
                        // This branch catches any conversation whose user id matches none of the
                        // four accounts, including one whose id is null.
                        mList.add(conversation);
                    }
                }
                setSystemEntry(tvTradeMsg, tvTradeUnread, tradeUnread, tradeLast);
                mAdapter.notifyDataSetChanged();
                if (mUnreadListener != null) {
                    mUnreadListener.onUnreadCount(total);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the list, the header entries and the badges keep their previous
                // contents.
                LogUtils.d("IM conversation list error code: " + code + ", desc: " + desc);
            }
        });
    }

    private void setSystemEntry(TextView tvMsg, TextView tvUnread, int unread, V2TIMMessage last) {
        String title = lastTitle(last);
        // A null or empty title, such as from a message that is not custom or JSON that fails to
        // parse, shows the placeholder text.
        tvMsg.setText(TextUtils.isEmpty(title) ? "暂无消息" : title);
        // Badge rules: a count of 0 or less hides the badge, 7 shows "7", and 150 shows "99+".
        if (unread > 0) {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            tvUnread.setVisibility(View.GONE);
        }
    }

    // 系统消息是自定义消息，内容为 IMMessageBean 的 JSON
    private String lastTitle(V2TIMMessage last) {
        // Prefers the custom element's description and falls back to its raw data decoded as
        // UTF-8. Any parse failure, or a null result from Gson (which Gson returns for empty
        // input), gives null rather than throwing.
        if (last == null || last.getCustomElem() == null) {
            return null;
        }
        V2TIMCustomElem elem = last.getCustomElem();
        String data = !TextUtils.isEmpty(elem.getDescription()) ? elem.getDescription()
                : elem.getData() == null ? "" : new String(elem.getData(), StandardCharsets.UTF_8);
        try {
            IMMessageBean bean = new Gson().fromJson(data, IMMessageBean.class);
            return bean == null ? null : bean.title;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the parent tears down the view, so no further reload
        // callbacks come in for this view.
        V2TIMManager.getConversationManager().removeConversationListener(mConversationListener);
        super.onDestroyView();
    }
}
