// Stand-in for TUIKit's InputLayout: the chat input (text box, send button, "+" panel of the added actions), built in code.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class InputLayout extends LinearLayout {

    /** Where the text typed and sent goes (the chat layout). */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText inputText;
    private final TextView moreButton;
    private final LinearLayout actionPanel;
    private final List<InputMoreActionUnit> actions = new ArrayList<>();
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        int pad = ScreenUtil.getPxByDp(8);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        // No emoji or voice button is built beside the text box, unlike TUIKit's input layout,
        // which has both.
        inputText = new EditText(context);
        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreButton = new TextView(context);
        moreButton.setText("+");
        moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        moreButton.setTextColor(Color.DKGRAY);
        moreButton.setPadding(pad, 0, pad, 0);
        moreButton.setVisibility(GONE);
        row.addView(moreButton);
        Button send = new Button(context);
        send.setText("发送");
        row.addView(send);
        addView(row);

        actionPanel = new LinearLayout(context);
        actionPanel.setOrientation(HORIZONTAL);
        actionPanel.setPadding(pad, pad, pad, pad);
        actionPanel.setVisibility(GONE);
        addView(actionPanel);

        moreButton.setOnClickListener(v -> actionPanel.setVisibility(actionPanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            inputText.setText("");
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public EditText getInputText() {
        return inputText;
    }

    /** The stand-in has no voice input; nothing to switch off. */
    public void disableAudioInput(boolean disable) {
    }

    /** The stand-in has no video recording; nothing to switch off. */
    public void disableVideoRecordAction(boolean disable) {
    }

    /** The stand-in has no file sending; nothing to switch off. */
    public void disableSendFileAction(boolean disable) {
    }

    /** Adds a button to the "+" panel; tapping it calls the unit's listener and closes the panel. */
    public void addAction(final InputMoreActionUnit action) {
        if (action == null || actions.contains(action)) {
            return;
        }
        actions.add(action);
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.DKGRAY);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        if (action.getTitleId() != 0) {
            button.setText(action.getTitleId());
        }
        if (action.getIconResId() != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        }
        int pad = ScreenUtil.getPxByDp(12);
        button.setPadding(pad, 0, pad, 0);
        button.setOnClickListener(v -> {
            actionPanel.setVisibility(GONE);
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick();
            }
        });
        actionPanel.addView(button);
        moreButton.setVisibility(VISIBLE);
    }
}
