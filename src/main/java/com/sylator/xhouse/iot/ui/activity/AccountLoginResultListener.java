/*
 * Opens the main screen once an account manager reports a successful login, reaching the activity
 * through the stored register listener's splash handler. Failure and raw SDK result callbacks are
 * left empty.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class AccountLoginResultListener implements BaseAccountManager.OnAccountManagerListener {

    final AccountRegisterListener accountRegisterListener;

    public AccountLoginResultListener(AccountRegisterListener accountRegisterListener) {
        this.accountRegisterListener = accountRegisterListener;
    }

    @Override
    public final void onSuccess(int msgId) {

        Log.e("登录成功", "zhucechenggong");
        // Only the success path moves on; the message id is not looked at.
        this.accountRegisterListener.splashHandler2.activity.enterMainActivity();
    }

    @Override
    public final void onFailed(int msgId, int errorId) {

    }

    @Override
    public final void onFunSDKResult(Message msg, MsgContent ex) {

    }
}
