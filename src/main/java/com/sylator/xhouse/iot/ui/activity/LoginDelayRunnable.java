/*
 * Runs for a login ping listener: it first tells the listener's login activity that pinging has
 * finished, then starts login on that same activity.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class LoginDelayRunnable implements Runnable {
    final LoginActivityPingListener pingListener;

    public LoginDelayRunnable(LoginActivityPingListener loginActivityPingListener) {
        this.pingListener = loginActivityPingListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoginActivity.onPingFinished(this.pingListener.loginActivity);
        this.pingListener.loginActivity.startLogin();
    }
}
