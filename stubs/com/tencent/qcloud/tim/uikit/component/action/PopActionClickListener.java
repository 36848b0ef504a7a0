// Stand-in for TUIKit's PopActionClickListener: a tap on a popup menu action.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {

    void onActionClick(int position, Object data);
}
