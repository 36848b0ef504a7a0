// Stand-in for TUIKit's IBaseInfo: marker for an item a TUIKit list shows (a message info).
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseInfo {
}
