/*
 * Supplies an account-manager listener for the splash handler whose three callbacks have empty
 * bodies, so failures, SDK results and successes pass without any effect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class EmptyAccountManagerListener implements BaseAccountManager.OnAccountManagerListener {
    final SplashHandler splashHandler;

    public EmptyAccountManagerListener(SplashHandler splashHandler) {
        this.splashHandler = splashHandler;
    }

    @Override
    public final void onFailed(int errorCode, int id) {
    }

    @Override
    public final void onFunSDKResult(Message msg, MsgContent msgContent) {
    }

    @Override
    public final void onSuccess(int id) {
    }
}
