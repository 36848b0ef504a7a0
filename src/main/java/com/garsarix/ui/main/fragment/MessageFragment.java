/*
 * Shows the chat conversation list in conversationLayout, opens a chat screen when a row is
 * tapped, and offers a pin, delete and clear-history popup when a row is long-pressed. initData
 * registers with EventBus, initialises the layout, then builds the title bar, the row listeners
 * and the popup actions. onDestroyView unregisters. The actions are built once into
 * mConversationPopActions, which showItemPopMenu relabels and shows each time a popup opens. A
 * ClearBwConversationListEvent empties that list, and after that long-presses open no popup.
 */
package com.garsarix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentMessageBinding;
import com.garsarix.eventbus.ClearBwConversationListEvent;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.im.helper.ConversationLayoutHelper;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 聊天Fragment
public class MessageFragment extends BaseFragment<FragmentMessageBinding, BaseViewModel> {
    private TitleBarLayout mTitleBarLayout;
    /**
     * Shared by three methods: initPopMenuAction fills it, showItemPopMenu relabels and displays
     * it, and onMessageEvent empties it. The order of its entries is the order of rows in the
     * popup.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;
    /**
     * Replaced on every long-press. The item click handler and the delayed dismiss both close
     * whichever window this field holds when they run.
     */
    private PopupWindow mConversationPopWindow;
    private boolean mShowSearchBar = false;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // The EventBus registration below is paired with the unregister in onDestroyView. EventBus
        // throws if the same subscriber registers twice, so the two must stay balanced.
        super.initData();
        //注册EventBus
        EventBus.getDefault().register(this);
        binding.conversationLayout.initDefault();
        initView();
    }

    private void initView() {
        binding.conversationLayout.showSearchBar(mShowSearchBar);
        //设置标题栏
        mTitleBarLayout = binding.conversationLayout.findViewById(R.id.conversation_title);
        mTitleBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBarLayout.setTitle("消息中心", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBarLayout.getLeftGroup().setVisibility(View.GONE);
        mTitleBarLayout.getRightGroup().setVisibility(View.GONE);

        ConversationLayoutHelper.customizeConversation(binding.conversationLayout);

        // Row 0 is ignored on tap. Every other row opens the chat for its conversation.
        binding.conversationLayout.getConversationList().setOnItemClickListener((view, position, conversationInfo) -> {
            if (position == 0) {
                return;
            }
            startChatActivity(conversationInfo);
        });

        // Row 0 is ignored here too. The index handed to the popup is one less than the row, so a
        // long-press on row 3 passes index 2 to the delete and clear actions.
        binding.conversationLayout.getConversationList().setOnItemLongClickListener((view, position, conversationInfo) -> {
            if (position == 0) {
                return;
            }
            startPopShow(view, position - 1, conversationInfo);
        });

        initPopMenuAction();
    }

    /**
     * 长按Item弹框
     */
    private void initPopMenuAction() {
        // The actions are built into a local list and then swapped into the shared list. Calling
        // this again replaces the entries instead of duplicating them.
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        //置顶或取消置顶
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // The data argument is the ConversationInfo of the long-pressed row, passed on by
                // the popup. Success needs no UI work here. An error is shown as a long toast
                // joining module, code and message.
                binding.conversationLayout.setConversationTop((ConversationInfo) data, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastLongMessage(module + ", Error code = " + errCode + ", desc = " + errMsg);
                    }

                });
            }
        });
        conversationPopActions.add(action);

        // The delete and clear actions both receive the shifted index from startPopShow together
        // with the conversation.
        action = new PopMenuAction();
        //删除
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                //删除指定会话
                binding.conversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopActions.add(action);

        action = new PopMenuAction();
        //清除聊天记录
        action.setActionName(getResources().getString(R.string.clear_conversation_message));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(final int position, Object data) {
                // 清空聊天记录
                binding.conversationLayout.clearConversationMessage(position, (ConversationInfo) data);
            }
        });
        conversationPopActions.add(action);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }

    /**
     * Returns without showing anything when the action list is empty, as it is after a
     * ClearBwConversationListEvent. Each call inflates a fresh popup view and adapter.
     */
    private void showItemPopMenu(final int index, final ConversationInfo conversationInfo, final float x, final float y) {
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup row position chooses the action. The index and conversationInfo come
                // from the long-pressed item captured by this handler.
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });

        // Relabels the pin action to match the conversation. For a pinned conversation the
        // chat_top label becomes quit_chat_top, and for an unpinned one it switches back, so one
        // action object toggles between the two labels across popups.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }

        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = PopWindowUtil.popupWindow(popView, binding.conversationLayout, (int) x, (int) y);
        // Closes the popup after ten seconds if it is still open.
        binding.conversationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10000);
    }

    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        float x = view.getX();
        // Anchors the popup at the row's left edge and vertical centre. Height is halved in int
        // arithmetic, so a row at y 100 with height 81 gives 140.
        float y = view.getY() + view.getHeight() / 2;
        showItemPopMenu(position, conversationInfo, x, y);
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        //2为群聊，1为单聊
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        // Only group chats carry a group type; one-to-one chats get an empty string.
        chatInfo.setGroupType(conversationInfo.isGroup() ? conversationInfo.getGroupType() : "");
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        chatInfo.setDraft(conversationInfo.getDraft());
        // Android only lets the application context start an activity when FLAG_ACTIVITY_NEW_TASK
        // is set.
        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getInstance().startActivity(intent);
    }

    //清除聊天列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearBwConversationListEvent eventBus) {
        // Empties the popup actions without rebuilding them. Later long-presses then return early
        // in showItemPopMenu until initPopMenuAction runs again.
        if (mConversationPopActions != null) {
            mConversationPopActions.clear();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
