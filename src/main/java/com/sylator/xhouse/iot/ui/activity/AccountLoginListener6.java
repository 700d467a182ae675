/*
 * Account-manager callback that, on a successful login, makes the splash handler's activity open
 * the main screen; failures and raw SDK results do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class AccountLoginListener6 implements BaseAccountManager.OnAccountManagerListener {
    final SplashHandler2 outer;

    public AccountLoginListener6(SplashHandler2 login) {
        outer = login;
    }

    @Override
    public void onSuccess(int msgId) {
        Log.e("登录成功", "zhucechenggongaaa");
        // Reaches the activity through the handler's field, so that field must be set before login
        // succeeds.
        outer.activity.enterMainActivity();
    }

    @Override
    public void onFailed(int msgId, int errorId) {
    }

    @Override
    public void onFunSDKResult(Message message, MsgContent msgContent) {
    }
}
