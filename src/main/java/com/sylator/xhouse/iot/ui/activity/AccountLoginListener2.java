/*
 * Handles account-manager callbacks but only reacts to success, which writes one error-level log
 * entry; failures and raw SDK results are dropped.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class AccountLoginListener2 implements BaseAccountManager.OnAccountManagerListener {
    final MainAccountListener listener;

    public AccountLoginListener2(MainAccountListener mainAccountListener) {
        this.listener = mainAccountListener;
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onSuccess(int i) {
        Log.e("登录成功", "zhucechenggong");
    }

    /**
     * Both ids of a failure are discarded without logging, so a failed login leaves no trace from
     * this listener.
     */
    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onFailed(int msgId, int errorId) {
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
    }
}
