/*
 * Reports whether the active network is Wi-Fi, mobile or absent, and keeps Wi-Fi passwords per
 * SSID in one JSON string under the "mypass" preference. It also stores the most recently saved
 * SSID and password under separate keys. getPassword and savePassword share that JSON format, so
 * an entry written by one can be read by the other.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;


public abstract class NetworkUtil {


    /**
     * 没有网络
     */
    private static final int NETWORK_NONE = -1;
    /**
     * 移动网络
     */
    private static final int NETWORK_MOBILE = 0;
    /**
     * 无线网络
     */
    private static final int NETWORK_WIFI = 1;

    /**
     * 获取当前网络类型
     */
    public static int getNetworkType(Context context) {
        // Stays -1 when no network is connected, and also for connected types other than Wi-Fi and
        // mobile, such as Ethernet.
        int netType = NETWORK_NONE;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETWORK_WIFI;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            netType = NETWORK_MOBILE;
        }
        return netType;
    }

    public static String getPassword(SharedPreferences preferences, String ssid) {
        JSONObject object;
        // An empty SSID, no stored string, an unknown SSID or JSON that cannot be parsed all give
        // an empty password.
        String saved = preferences.getString("mypass", "");
        String password = "";
        try {
            if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(saved)) {
                object = new JSONObject(saved);
                if (object.has(ssid)) {
                    password = object.getString(ssid);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return password;
    }

    public static void savePassword(SharedPreferences preferences, String ssid, String password) {
        JSONObject object;
        try {
            String saved = preferences.getString("mypass", "");
            // The first save starts a new object; later saves parse the stored one and add or
            // replace this SSID's entry, keeping all other entries. If parsing fails, "mypass" is
            // left as it was.
            if (TextUtils.isEmpty(saved)) {
                object = new JSONObject();
                object.put(ssid, password);
                // commit writes synchronously and blocks until the write is finished.
                preferences.edit().putString("mypass", object.toString()).commit();
            } else {
                object = new JSONObject(saved);
                object.put(ssid, password);
                preferences.edit().putString("mypass", object.toString()).commit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        {
            // Runs even after a JSON failure and records the latest SSID and password on their
            // own.
            preferences.edit().putString("workSSID", ssid).commit();
            preferences.edit().putString("workSSIDPsw", password).commit();
        }

    }

}
