/*
 * Plugs goods cards into the chat UI kit as a custom message kind. createCommonInfoFromTimMessage
 * turns a custom IM message with a non-null description and valid JSON data into a
 * HelloMessageInfo tagged MSG_TYPE_HELLO. createCommonViewHolder builds a holder only for that
 * tag, and bindCommonViewHolder draws it through CustomMessageDraw. CustomMessageDraw parses the
 * data again and hands it to CustomGoodsTIMUIController. A message that fails any check gets null
 * or false back from these methods.
 */
package com.garsarix.ui.im.helper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsarix.R;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

public class GoodsChatController implements TUIChatControllerListener {
    private static final String TAG = GoodsChatController.class.getSimpleName();

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage v2TIMMessage) {
        CustomGoodsMessage data = null;
        // Only custom elements are considered; every other element type returns null.
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
            // A missing description rejects the message before its data is read.
            if (customElem.getDescription() == null) {
                return null;
            }

            try {
                // The data bytes are decoded as UTF-8 JSON. A decoding or syntax error is logged
                // and leaves data null, so the message is rejected below.
                String s = new String(customElem.getData(), "UTF-8");
                Gson gson = new Gson();
                data = gson.fromJson(s, CustomGoodsMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + e.getMessage());
            }

            if (data != null) {
                HelloMessageInfo messageInfo = new HelloMessageInfo();
                // This type value is what createCommonViewHolder later matches on.
                messageInfo.setMsgType(HelloMessageInfo.MSG_TYPE_HELLO);
                MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, v2TIMMessage);
                Context context = TUIKit.getAppContext();
                if (context != null) {
                    // The extra text is a localized placeholder for the message. It is set only
                    // when the UI kit has an application context.
                    messageInfo.setExtra(context.getString(R.string.custom_msg));
                }
                return messageInfo;
            }
        }

        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        // Any other view type returns null, so this controller builds holders only for goods
        // cards.
        if (viewType != HelloMessageInfo.MSG_TYPE_HELLO) {
            return null;
        }

        if (parent == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
        View view = inflater.inflate(R.layout.item_content, parent, false);
        IBaseViewHolder viewHolder = new HelloViewHolder(view);
        return viewHolder;
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder holder, IBaseInfo info, int position) {
        // Holders and infos of other kinds can arrive here. For those, returning false signals
        // that nothing was bound.
        if (!(holder instanceof ICustomMessageViewGroup) || !(info instanceof HelloMessageInfo)) {
            return false;
        }
        ICustomMessageViewGroup messageViewGroup = (ICustomMessageViewGroup) holder;
        MessageInfo messageInfo = (MessageInfo) info;

        // 自定义消息的绘制逻辑
        IOnCustomMessageDrawListener listener = new CustomMessageDraw();
        listener.onDraw(messageViewGroup, messageInfo, position);
        return true;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        // This controller registers no extra input actions.
        return null;
    }


    public static class HelloConversationController implements TUIConversationControllerListener {

        @Override
        public CharSequence getConversationDisplayString(IBaseInfo info) {
            // The conversation preview for these custom messages is a fixed label. Other infos
            // return null.
            if (info instanceof HelloMessageInfo) {
                return "自定义消息";
            }

            return null;
        }
    }

    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo, int position) {


            // The custom data is parsed again here because HelloMessageInfo stores no card fields.
            // A parse failure still draws the card, with null data.
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            CustomGoodsMessage data = null;
            try {
                String s = new String(customElem.getData(), "UTF-8");
                Gson gson = new Gson();
                data = gson.fromJson(s, CustomGoodsMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + e.getMessage());
            }

            // 自定义消息内容区域
            if (viewGroup instanceof MessageBaseHolder) {
                // Only MessageBaseHolder holders are drawn, because the listener passed on is read
                // from that type.
                CustomGoodsTIMUIController.onDraw(viewGroup, data, position, ((MessageBaseHolder) viewGroup).getOnItemClickListener(), messageInfo);
            }


        }
    }

    static class HelloViewHolder extends MessageCustomHolder {
        public HelloViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class HelloMessageInfo extends MessageInfo {
        /**
         * This custom type value is shared by message info creation and view holder selection.
         */
        public static final int MSG_TYPE_HELLO = 100002;
    }


}
