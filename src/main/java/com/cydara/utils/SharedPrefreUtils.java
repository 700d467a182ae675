/*
 * Reads and writes string and boolean values in the private preferences file "cydara_http" through
 * one lazily created instance. The HTTP-mode pair works exactly like the string pair, so the mode
 * is stored as text, not as an HttpMode value. A caller converts it with name() and
 * HttpMode.valueOf.
 */
package com.cydara.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * HTTP 层的本地配置（AppID、AppToken、会话、服务器模式）
 */
public class SharedPrefreUtils {

    private static final String FILE_NAME = "cydara_http";

    /**
     * The holder class is loaded on the first call, which makes creation lazy and thread-safe
     * without locking.
     */
    public static SharedPrefreUtils getInstance() {
        return SharedPrefreUtilsHolder.INSTANCE;
    }

    public static class SharedPrefreUtilsHolder {
        private static final SharedPrefreUtils INSTANCE = new SharedPrefreUtils();

        private SharedPrefreUtilsHolder() {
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

    /**
     * A missing key gives "", and HttpMode.valueOf("") throws IllegalArgumentException, so check
     * for empty text before converting.
     */
    public String getHttpMode(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public void putHttpMode(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
