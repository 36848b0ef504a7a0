/*
 * Opens an IM conversation from the ChatInfo passed in the intent. If that ChatInfo is missing or
 * has no id, the screen shows a toast and finishes at once. ChatLayoutHelper initialises and
 * customises the chat layout, including any goods card from goods_info, before a conversation is
 * set. If no IM user is logged in, the view model fetches an IM identity. The observer then stores
 * that identity, logs in through TUIKit, and sets the conversation only after the login succeeds.
 */
package com.garsarix.ui.im.chat;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityChatBinding;
import com.garsarix.model.IMIdentityBean;
import com.garsarix.ui.im.helper.ChatLayoutHelper;
import com.garsarix.ui.im.helper.CustomGoodsMessage;
import com.garsarix.ui.im.viewmodel.ChatViewModel;
import com.garsarix.ui.im.viewmodel.ChatViewModelFactory;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 聊天页面：会话取 "chatInfo"（ChatInfo）；带 "goods_info"（CustomGoodsMessage）时进入后先发出商品/订单卡片。
 * IM 未登录时先取 IM 身份登录再打开会话。
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatViewModel> {

    /**
     * Read once in initData. It is used both directly and later in the login success callback, so
     * it must be set before the identity request is made.
     */
    private ChatInfo mChatInfo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ChatViewModel initViewModel() {
        return ViewModelProviders.of(this, ChatViewModelFactory.getInstance(getApplication())).get(ChatViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (mChatInfo == null || TextUtils.isEmpty(mChatInfo.getId())) {
            ToastUtils.showShort("会话不存在");
            finish();
            return;
        }
        // Layout setup happens before any conversation is set, so the customisation is already in
        // place when messages load.
        binding.chatLayout.initDefault();
        ChatLayoutHelper helper = new ChatLayoutHelper(this);
        helper.setGoodsMessage((CustomGoodsMessage) getIntent().getSerializableExtra("goods_info"));
        helper.customizeChatLayout(binding.chatLayout);
        // The conversation is set in exactly one of two places: here when an IM user is already
        // logged in, or in the TUIKit login success callback below.
        if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            viewModel.getIMIdentity();
        } else {
            binding.chatLayout.setChatInfo(mChatInfo);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.change.imIdentityFinish.observe(this, o -> {
            // A response without data ends the flow here. No login is attempted and the layout
            // gets no conversation.
            IMIdentityBean.Data data = viewModel.imIdentityBean.get().data;
            if (data == null) {
                return;
            }
            // The identifier and signature are saved under identifier and im_sign before the login
            // attempt, whatever its outcome.
            SPUtils.getInstance().put("identifier", data.identifier);
            SPUtils.getInstance().put("im_sign", data.imSign);
            TUIKit.login(data.identifier, data.imSign, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object result) {
                    // The callback runs only after a successful login, so the conversation always
                    // opens with a logged-in user.
                    binding.chatLayout.setChatInfo(mChatInfo);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // On failure only a log line and a toast are shown. The screen stays open with
                    // no conversation set.
                    LogUtils.d("IM Login errorCode = " + errCode + ", errorInfo = " + errMsg);
                    ToastUtils.showShort("聊天服务登录失败");
                }
            });
        });
    }
}
