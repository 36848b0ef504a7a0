package com.garsarix.app;

import com.garsarix.base.BaseApplication;
import com.garsarix.gen.DaoMaster;
import com.garsarix.gen.DaoSession;

/**
 * The app's Application: the running instance and the greenDAO sessions of the drafts and the red packets.
 */
public class AppApplication extends BaseApplication {

    private static AppApplication sInstance;

    private DaoSession daoSession;
    private DaoSession redDaoSession;

    public static AppApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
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
