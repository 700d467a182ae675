/*
 * Reads and writes string and boolean values in the private preferences file "callavex_http"
 * through one lazily created instance. Each call opens the file from the Context passed in, so any
 * Context of the app sees the same values.
 */
package com.callavex.http;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * DHSender 的本地配置（版本、IP、登录状态、会话）
 */
public class DHSharedPrefreUtils {

    private static final String FILE_NAME = "callavex_http";

    /**
     * The holder class is loaded on the first call, which makes creation lazy and thread-safe
     * without locking.
     */
    public static DHSharedPrefreUtils getInstance() {
        return DHSharedPrefreUtilsHolder.INSTANCE;
    }

    public static class DHSharedPrefreUtilsHolder {
        private static final DHSharedPrefreUtils INSTANCE = new DHSharedPrefreUtils();

        private DHSharedPrefreUtilsHolder() {
        }
    }

    private SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives "", not null.
     */
    public String getStringData(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    /**
     * apply writes to disk in the background, but a read right after it already sees the new
     * value.
     */
    public void putStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key gives false.
     */
    public boolean getBooleanData(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public void putBooleanData(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
