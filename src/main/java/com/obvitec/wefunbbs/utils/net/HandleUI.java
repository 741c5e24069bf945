/*
 * Singleton Handler on the main looper: Runnables posted to it run on the UI thread. getInstance
 * locks on every call.
 */
package com.obvitec.wefunbbs.utils.net;

import android.os.Handler;
import android.os.Looper;

public class HandleUI extends Handler {
    private static HandleUI mIns = null;

    HandleUI() {
        super(Looper.getMainLooper());
    }

    public static HandleUI getInstance() {
        synchronized (HandleUI.class) {
            if (mIns == null) {
                mIns = new HandleUI();
            }
            return mIns;
        }
    }
}
