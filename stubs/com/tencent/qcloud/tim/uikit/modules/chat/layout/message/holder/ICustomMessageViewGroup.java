// Stand-in for TUIKit's ICustomMessageViewGroup: a message row that takes the app's own content view.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {

    /** Puts view in the row's content area in place of what was there. */
    void addMessageContentView(View view);
}
