package com.garsarix.app;

import com.garsarix.base.BaseApplication;
import com.garsarix.config.SDKConfig;
import com.garsarix.crash.DefaultErrorActivity;
import com.garsarix.gen.DaoMaster;
import com.garsarix.gen.DaoSession;
import com.garsarix.ui.im.helper.GoodsChatController;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * The app's Application: the running instance, the crash screen, IM/TUIKit with the app's chat and
 * conversation controllers, and the greenDAO sessions of the drafts and the red packets.
 */
public class AppApplication extends BaseApplication {

    private static AppApplication sInstance;

    static {
        // The lists load through SmartRefreshLayout's autoRefresh and pull gestures, which need a header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private DaoSession daoSession;
    private DaoSession redDaoSession;

    public static AppApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        CaocConfig.Builder.create().errorActivity(DefaultErrorActivity.class).apply();
        TUIKit.init(this, SDKConfig.getIMSdkAppId());
        TUIKitListenerManager.getInstance().addChatListener(new GoodsChatController());
        TUIKitListenerManager.getInstance().addConversationListener(new GoodsChatController.HelloConversationController());
    }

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
