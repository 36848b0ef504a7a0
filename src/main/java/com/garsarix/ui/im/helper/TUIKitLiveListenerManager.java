/*
 * Eagerly created singleton holding the optional call listener. This class never assigns the
 * field, so callers must handle a null from getBaseCallListener.
 */
package com.garsarix.ui.im.helper;

/**
 * 通话监听的持有者；应用未接入通话模块时为空，通知按普通消息处理
 */
public class TUIKitLiveListenerManager {

    private static final TUIKitLiveListenerManager sInstance = new TUIKitLiveListenerManager();

    private IBaseLiveListener mBaseCallListener;

    public static TUIKitLiveListenerManager getInstance() {
        return sInstance;
    }

    public IBaseLiveListener getBaseCallListener() {
        return mBaseCallListener;
    }
}
