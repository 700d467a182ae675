/*
 * Receives account manager callbacks for the login handler; only success does anything, starting
 * PushService from the login activity, while failures and SDK results are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.jiefeng.push.view.PushService;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

// AccountManager实例的监听事件
public final class LoginAccountManagerListener implements BaseAccountManager.OnAccountManagerListener {
    final LoginHandler loginHandler;

    public LoginAccountManagerListener(LoginHandler loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void onSuccess(int msg) {
        // 监听到登陆成功，启动消息推送服务
        loginHandler.loginActivity.startService(new Intent(loginHandler.loginActivity, PushService.class));
        Log.e("登录成功", "zhucechenggongaaa");
    }

    /**
     * Failures are dropped here, so this listener never reports a failed login to the user.
     */
    @Override
    public void onFailed(int msg, int msg2) {

    }

    @Override
    public void onFunSDKResult(Message msg, MsgContent msgContent) {

    }
}
