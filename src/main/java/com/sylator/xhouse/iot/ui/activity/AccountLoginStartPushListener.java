/*
 * Starts the push service once the account manager reports a successful login. The other two
 * callbacks are left empty, so a failure or a raw SDK result starts nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.jiefeng.push.view.PushService;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class AccountLoginStartPushListener implements BaseAccountManager.OnAccountManagerListener {
    /**
     * Used only to reach the login activity (loginListener.handler.loginActivity), which serves as
     * the Context for starting the service.
     */
    final LoginAccountListener loginListener;

    public AccountLoginStartPushListener(LoginAccountListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
    }

    @Override
    public final void onFailed(int msgId, int errorId) {
    }

    @Override
    public final void onSuccess(int i) {
        Log.e("登录成功", "zhucechenggong");
        // The login activity is both the caller and the Intent's package context, so the service
        // starts inside this app's process.
        this.loginListener.handler.loginActivity.startService(new Intent(this.loginListener.handler.loginActivity, PushService.class));
    }
}
