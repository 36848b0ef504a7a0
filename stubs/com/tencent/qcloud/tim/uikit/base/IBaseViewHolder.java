// Stand-in for TUIKit's IBaseViewHolder: marker for a view holder a chat controller hands to the message list.
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseViewHolder {
}
