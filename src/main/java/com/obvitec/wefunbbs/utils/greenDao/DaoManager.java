/*
 * getInstance builds one shared manager with double-checked locking. getDaoSession is synchronized
 * on that manager and opens the database only on its first call, so callers on every thread get
 * the same session.
 */
package com.obvitec.wefunbbs.utils.greenDao;

import com.obvitec.wefunbbs.App;
import com.obvitec.wefunbbs.greendao.database.DaoMaster;
import com.obvitec.wefunbbs.greendao.database.DaoSession;

/**
 * Opens the app's database (file "wefunbbs.db") on first use and keeps one session over it.
 */
public class DaoManager {
    private static final String DB_NAME = "wefunbbs.db";
    /**
     * It is volatile so that a thread seeing a non-null instance also sees the object fully built.
     */
    private static volatile DaoManager instance;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(App.getContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
