package com.obvitec.wefunbbs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.obvitec.wefunbbs.utils.MRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: gives the application context to the classes that need one outside a screen
 * (SharedPreUtils, NetworkUtils, DaoManager, ...) and keeps the open activities so
 * clearActivity() can finish them all.
 */
public class App extends Application {

    private static Context context;
    private static final List<Activity> activities = new ArrayList<>();

    static {
        // Every pull-to-refresh list uses the app's own header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MRefreshHeader(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public static void clearActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
