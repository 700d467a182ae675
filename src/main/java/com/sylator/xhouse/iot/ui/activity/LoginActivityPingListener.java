/*
 * Receives ping delays for two server lines and stores them on the login activity. It then hands
 * the follow-up UI work to a runnable on the main thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import util.PingCallback;

public final class LoginActivityPingListener implements PingCallback {
    final LoginActivity loginActivity;

    public LoginActivityPingListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onPingResults(long[] results) {
        // results must hold at least two entries: index 0 is the global line and index 1 the cn
        // line, as the log labels them.
        LoginActivity.setLine1Delay(loginActivity, results[0]);
        LoginActivity.setLine2Delay(loginActivity, results[1]);
        Log.e("PingResult", "line1(global)==" + LoginActivity.getLine1Delay(loginActivity) + " line2(cn)==" + LoginActivity.getLine2Delay(loginActivity));
        this.loginActivity.runOnUiThread(new LoginDelayRunnable(this));
    }
}
