/*
 * Reads the invite code from the login result JSON and asks HttpSend for the shared device info.
 * The reply goes to a SharedDeviceInfoListener built with this runnable.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.p2p.core.P2PSpecial.HttpSend;

public final class InviteCodeRunnable implements Runnable {
    final LoginResultListener loginResultListener;

    public InviteCodeRunnable(LoginResultListener loginResultListener) {
        this.loginResultListener = loginResultListener;
    }

    @Override
    public final void run() {
        // org.json's optString gives "" when the "inviceCode" key is missing.
        String optString = loginResultListener.listener.jsonObject.optString("inviceCode");
        Log.e("inviceCode", optString);
        // The current time in milliseconds is passed as a string with each request.
        HttpSend.getInstance().getSharedDeviceInfo(optString, System.currentTimeMillis() + "", new SharedDeviceInfoListener(this));
    }
}
