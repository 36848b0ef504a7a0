// Stand-in for TUIKit's IBaseAction: marker for an action a chat controller adds to the input's action panel.
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseAction {
}
