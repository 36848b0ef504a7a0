// Stand-in for TUIKit's MessageInfoUtil: builds MessageInfos from IM messages (asking the app's chat controllers first) and new ones to send.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    static final String CUSTOM_LABEL = "[自定义消息]";

    /** Copies ID, sender, self flag, group flag and time from the IM message onto the info. */
    public static void setMessageInfoCommonAttributes(MessageInfo info, V2TIMMessage timMessage) {
        if (info == null || timMessage == null) {
            return;
        }
        info.setTimMessage(timMessage);
        info.setId(timMessage.getMsgID());
        info.setFromUser(timMessage.getSender());
        info.setSelf(timMessage.getSender() == null || timMessage.isSelf());
        info.setGroup(!TextUtils.isEmpty(timMessage.getGroupID()));
        info.setMsgTime(timMessage.getTimestamp() != 0 ? timMessage.getTimestamp() : System.currentTimeMillis() / 1000);
    }

    /** The first registered chat controller's info, else a text or custom info; its extra is never null. */
    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return null;
        }
        MessageInfo info = null;
        for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
            IBaseInfo baseInfo = listener.createCommonInfoFromTimMessage(timMessage);
            if (baseInfo instanceof MessageInfo) {
                info = (MessageInfo) baseInfo;
                break;
            }
        }
        if (info == null) {
            info = new MessageInfo();
            setMessageInfoCommonAttributes(info, timMessage);
            if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(timMessage.getTextElem().getText());
            } else {
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            }
        }
        if (info.getExtra() == null) {
            info.setExtra(CUSTOM_LABEL);
        }
        return info;
    }

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        setMessageInfoCommonAttributes(info, V2TIMManager.getMessageManager().createTextMessage(text));
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }

    /** A custom message with data (UTF-8), description and extension, ready to send. */
    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        MessageInfo info = new MessageInfo();
        byte[] bytes = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        setMessageInfoCommonAttributes(info, V2TIMManager.getMessageManager().createCustomMessage(bytes, description, extension));
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(CUSTOM_LABEL);
        return info;
    }
}
