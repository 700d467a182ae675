/*
 * Turns two ping latencies into a server choice, stores it under the "ping" preference and sets
 * AppConstants.currentHttpIP. A result of -1 means that server did not answer. The faster server
 * wins and ties go to "en". The active address follows selectedServer, which stays "ip" when only
 * one server answers, so the stored preference and the active address differ in that case.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.util.Log;

import app.constants.AppConstants;
import format.LogFormatter;
import util.PingCallback;
import util.PrefsUtils;

/**
 * Ping测试结果回调实现
 */
public final class PingResultHandler implements PingCallback {
    final MainActivity activity;

    public PingResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPingResults(long[] pingResults) {
        String selectedServer = "ip";
        // Expects at least two entries, with index 0 for zh and index 1 for en; a shorter array
        // throws.
        long ping1 = pingResults[0];
        long ping2 = pingResults[1];

        Log.e("PingResult", LogFormatter.formatPingPair(ping1, "ping1==", "ping2==").append(ping2).toString());

        if (ping1 != -1 && ping2 != -1) {
            // 两个服务器都能ping通，比较延时
            if (ping1 < ping2) {
                selectedServer = "zh";
                PrefsUtils.putPreference(activity, "zh", "ping");
            } else if (ping2 < ping1) {
                selectedServer = "en";
                PrefsUtils.putPreference(activity, "en", "ping");
            } else {
                // Equal latencies, e.g. 40 and 40, resolve to en.
                selectedServer = "en";
                Log.e("PingResult", "结论: 两个服务器延时相同");
                PrefsUtils.putPreference(activity, selectedServer, "ping");
            }
        } else if (ping1 != -1) {
            // 只有一个服务器能ping通时仍使用默认IP
            PrefsUtils.putPreference(activity, "zh", "ping");
        } else if (ping2 != -1) {
            PrefsUtils.putPreference(activity, "en", "ping");
        } else {
            selectedServer = "ip";
            PrefsUtils.putPreference(activity, "ip", "ping");
        }

        Log.e("ipaddress==", selectedServer);

        // 设置当前HTTP IP
        if (TextUtils.equals("zh", selectedServer)) {
            AppConstants.currentHttpIP = "https://zh.server.example/xhouseAppEncapsulation/";
        } else if (TextUtils.equals("en", selectedServer)) {
            AppConstants.currentHttpIP = "https://en.server.example/xhouseAppEncapsulation/";
        } else {
            // 默认IP (任一服务器ping不通时使用)
            AppConstants.currentHttpIP = "http://203.0.113.10:9010/xhouseAppEncapsulation/";
        }
    }
}
