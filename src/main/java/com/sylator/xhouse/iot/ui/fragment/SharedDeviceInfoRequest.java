/*
 * Runnable that asks the P2P HttpSend client for shared device info. It uses the "inviceCode"
 * value from the third-login JSON and the current time in milliseconds as a decimal string, and
 * SharedDeviceInfoListener handles the result.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.p2p.core.P2PSpecial.HttpSend;

public final class SharedDeviceInfoRequest implements Runnable {
    final LoginResultListener loginListener;

    public SharedDeviceInfoRequest(LoginResultListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public final void run() {
        String inviceCode = loginListener.thirdLogin.jsonObject.optString("inviceCode");
        long currentTimeMillis = System.currentTimeMillis();
        HttpSend.getInstance().getSharedDeviceInfo(inviceCode, "" + currentTimeMillis, new SharedDeviceInfoListener(this));
    }
}
