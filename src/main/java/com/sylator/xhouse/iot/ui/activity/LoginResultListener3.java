/*
 * Handles the account manager's result during splash login: on success it opens the main activity,
 * and the failure and raw-result callbacks do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class LoginResultListener3 implements BaseAccountManager.OnAccountManagerListener {
    final SplashAccountListener outer;

    public LoginResultListener3(SplashAccountListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess(int msgId) {
        Log.e("登录成功", "zhucechenggong");
        // The splash activity is reached through the outer listener's handler rather than being
        // held here.
        SplashActivity splashActivity = this.outer.handler.splashActivity;
        int flag = SplashActivity.defaultFlag;
        splashActivity.enterMainActivity();
    }

    /**
     * A failed login triggers no action, so the splash screen stays where it is.
     */
    @Override
    public final void onFailed(int msgId, int errorId) {
    }

    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
    }
}
