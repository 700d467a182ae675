/*
 * Sets the shared AppConstants.currentHttpIP base URL from a language code. It then asks the login
 * activity held by the callback to refresh its line checkmarks.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import app.constants.AppConstants;

public final class ServerIpSwitchRunnable implements Runnable {
    final PingResultCallback callback;
    final String finalIpAddress;

    public ServerIpSwitchRunnable(PingResultCallback callback, String ipAddress) {
        this.callback = callback;
        this.finalIpAddress = ipAddress;
    }

    @Override
    public final void run() {
        // "zh" and "en" each select their matching host, and any other value, including null,
        // falls back to the fixed address.
        if (TextUtils.equals("zh", this.finalIpAddress)) {
            AppConstants.currentHttpIP = "https://cn.api.example/xhouseAppEncapsulation/";
        } else if (TextUtils.equals("en", this.finalIpAddress)) {
            AppConstants.currentHttpIP = "https://en.api.example/xhouseAppEncapsulation/";
        } else {
            AppConstants.currentHttpIP = "http://203.0.113.10:9010/xhouseAppEncapsulation/";
        }
        LoginActivity loginActivity = this.callback.activity;
        String wxLogin = LoginActivity.WXLOGIN;
        loginActivity.updateLineCheckmarks();
    }
}
