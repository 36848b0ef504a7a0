/*
 * Configures a chat screen with avatar and bubble styling, an input panel with audio, video
 * recording and file sending turned off, and an extra report action that opens the report-type
 * screen. Callers must set the goods message before calling customizeChatLayout, because that call
 * sends the goods card at once when one is present. Setting the card afterwards does not affect
 * the current layout.
 */
package com.garsarix.ui.im.helper;

import android.content.Context;
import android.content.Intent;

import com.garsarix.R;
import com.garsarix.ui.store.activity.ReportTypeActivity;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class ChatLayoutHelper {

    private Context mContext;
    private String groupId;
    /**
     * Optional goods or order card. When it is non-null, it is serialized and sent as a custom
     * message each time customizeChatLayout runs.
     */
    private CustomGoodsMessage mGoodsMessage;

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    public ChatLayoutHelper(Context context) {
        this.mContext = context;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGoodsMessage(CustomGoodsMessage mGoodsMessage) {
        this.mGoodsMessage = mGoodsMessage;
    }

    /**
     * 自定义ChatLayout，设置一些样式。
     */
    public void customizeChatLayout(ChatLayout layout) {

        // 获取聊天面板 UI 结构的指针
        MessageLayout messageLayout = layout.getMessageLayout();
        // 设置头像的显示样式，支持圆角
        messageLayout.setAvatar(R.mipmap.ic_user_avatar);
        messageLayout.setAvatarRadius(50);
        messageLayout.setAvatarSize(new int[]{48, 48});
        // 设置聊天泡泡背景
        messageLayout.setRightBubble(mContext.getResources().getDrawable(R.drawable.shape_chat_item_right));
        messageLayout.setLeftBubble(mContext.getResources().getDrawable(R.drawable.shape_chat_item_left));

        InputLayout inputLayout = layout.getInputLayout();
        inputLayout.disableAudioInput(true);
        inputLayout.disableVideoRecordAction(true);
        inputLayout.disableSendFileAction(true);

        // This is an extra entry in the input's more-actions panel. Clicking it starts the report
        // activity from the stored context.
        InputMoreActionUnit report = new InputMoreActionUnit();
        report.setIconResId(R.mipmap.ic_chat_report);
        report.setTitleId(R.string.report);
        report.setOnClickListener(report.new OnActionClickListener() {
            @Override
            public void onClick() {
                Intent in = new Intent(mContext, ReportTypeActivity.class);
                mContext.startActivity(in);

            }
        });
        inputLayout.addAction(report);

        if (mGoodsMessage != null) {
            Gson gson = new Gson();
            String data = gson.toJson(mGoodsMessage);
            // The same JSON is passed as both of the first two arguments, so the custom element
            // carries a non-null description. GoodsChatController requires that description before
            // it will parse the data.
            layout.sendMessage(MessageInfoUtil.buildCustomMessage(data, data, null), false);
        }

    }


    public void customizeMessageLayout(MessageLayout messageLayout) {
    }
}
