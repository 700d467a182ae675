/*
 * Runnable that, when run, calls LoginActivity.getResetPwdVerifyCode on its owner.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class LoginTask implements Runnable {
    final LoginActivity owner;

    public LoginTask(LoginActivity owner) {
        this.owner = owner;
    }

    public final void run() {
        LoginActivity.getResetPwdVerifyCode(owner);
    }
}
