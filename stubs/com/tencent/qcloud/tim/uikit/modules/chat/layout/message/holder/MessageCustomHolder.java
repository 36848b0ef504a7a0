// Stand-in for TUIKit's MessageCustomHolder: a chat row whose content area takes a view (the app's cards, or TUIKit's text).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;

public class MessageCustomHolder extends MessageBaseHolder implements ICustomMessageViewGroup {

    /** Tag (or, in an app layout, id name) of the content area; without one the row's root view is the content area. */
    public static final String CONTENT_TAG = "msg_content_fl";

    private final ViewGroup contentFrame;

    public MessageCustomHolder(View itemView) {
        super(itemView);
        View content = itemView.findViewWithTag(CONTENT_TAG);
        if (content == null) {
            int id = itemView.getResources().getIdentifier(CONTENT_TAG, "id", itemView.getContext().getPackageName());
            content = id == 0 ? null : itemView.findViewById(id);
        }
        if (content instanceof ViewGroup) {
            contentFrame = (ViewGroup) content;
        } else {
            contentFrame = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
        }
    }

    @Override
    public void addMessageContentView(View view) {
        if (contentFrame == null || view == null) {
            return;
        }
        // Rows are recycled, so the content of the previous message goes first.
        contentFrame.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentFrame.addView(view);
    }
}
