/*
 * When the application is created, it stores the running instance and sets up the crash screen,
 * TUIKit, and TUIKit's chat and conversation listeners. It then registers a lifecycle callback
 * that counts started activities. That count switches the notification listener: the listener is
 * removed when the first activity starts and added again when the last started one stops. The two
 * DAO sessions are opened lazily, each on its first request.
 */
package com.garsarix.app;

import android.app.Activity;
import android.os.Bundle;

import com.garsarix.base.BaseApplication;
import com.garsarix.config.SDKConfig;
import com.garsarix.crash.DefaultErrorActivity;
import com.garsarix.gen.DaoMaster;
import com.garsarix.gen.DaoSession;
import com.garsarix.thirdpush.notification.MessageNotification;
import com.garsarix.ui.im.helper.GoodsChatController;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * The app's Application: the running instance, the crash screen, IM/TUIKit with the app's chat and
 * conversation controllers, IM message notifications while the app is in the background, and the
 * greenDAO sessions of the drafts and the red packets.
 */
public class AppApplication extends BaseApplication {

    /**
     * Set in onCreate and null before then. It hides the base class field, so getInstance can
     * return the AppApplication type.
     */
    private static AppApplication sInstance;

    static {
        // The lists load through SmartRefreshLayout's autoRefresh and pull gestures, which need a header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Opened by getDaoSession on first use and reused afterwards; it works on draft.db, separate
     * from redDaoSession's red_packet.db.
     */
    private DaoSession daoSession;
    private DaoSession redDaoSession;

    // 应用在后台（没有已启动的页面）时，新的 IM 消息以通知提示
    private final V2TIMAdvancedMsgListener mNotificationListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Runs only while the listener is attached, which means after the last started
            // activity has stopped.
            MessageNotification.getInstance().notify(msg);
        }
    };
    /**
     * Number of activities between onStart and onStop. It is changed only in the lifecycle
     * callbacks, which run on the main thread.
     */
    private int mStartedActivities;

    public static AppApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set after super.onCreate has set the base class's own instance, so both
        // getInstance methods return this object.
        sInstance = this;
        CaocConfig.Builder.create().errorActivity(DefaultErrorActivity.class).apply();
        TUIKit.init(this, SDKConfig.getIMSdkAppId());
        TUIKitListenerManager.getInstance().addChatListener(new GoodsChatController());
        TUIKitListenerManager.getInstance().addConversationListener(new GoodsChatController.HelloConversationController());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old count. Going from 0 to 1 means an activity
                // has come on screen, so the notification listener is removed.
                if (mStartedActivities++ == 0) {
                    V2TIMManager.getMessageManager().removeAdvancedMsgListener(mNotificationListener);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The pre-decrement compares the new count. Reaching 0 means no activity is
                // started any more, so new messages raise notifications.
                if (--mStartedActivities == 0) {
                    V2TIMManager.getMessageManager().addAdvancedMsgListener(mNotificationListener);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Synchronized so that two threads calling at once cannot each open a session on draft.db.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = DaoMaster.newDevSession(this, "draft.db");
        }
        return daoSession;
    }

    public synchronized DaoSession getRedDaoSession() {
        if (redDaoSession == null) {
            redDaoSession = DaoMaster.newDevSession(this, "red_packet.db");
        }
        return redDaoSession;
    }
}
