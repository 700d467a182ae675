package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

/**
 * Hears the camera cloud login that the splash screen starts after registration reported the
 * account as already taken. Success enters the main screen; failures only reach the log.
 */
public final class AccountLoginListener implements BaseAccountManager.OnAccountManagerListener {
    final SplashAccountListener listener;

    public AccountLoginListener(SplashAccountListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(int msgId) {
        Log.e("登录成功", "zhucechenggong");
        listener.handler.splashActivity.enterMainActivity();
    }

    @Override
    public final void onFailed(int msgId, int errorId) {
        Log.e("登录失败", msgId + "===" + errorId);
    }

    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
    }
}
