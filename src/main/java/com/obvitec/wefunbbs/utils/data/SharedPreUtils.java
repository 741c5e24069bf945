/*
 * Keeps one shared instance that reads and writes string and boolean values in the app's private
 * preferences file. Every call looks the file up through App.getContext(), so that context must
 * exist before any get or put. Puts use apply, which returns before the value reaches disk.
 */
package com.obvitec.wefunbbs.utils.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvitec.wefunbbs.App;

/**
 * Reads and writes the app's own SharedPreferences file. Writing null removes the key.
 */
public class SharedPreUtils {
    private static final String NAME = "wefunbbs";
    private static SharedPreUtils instance;

    /**
     * Synchronized, so threads racing on the first call still share one instance.
     */
    public static synchronized SharedPreUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreUtils();
        }
        return instance;
    }

    SharedPreferences preferences() {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
