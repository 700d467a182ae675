/*
 * Account-manager callback bound to a MainActivityHandler. A successful result only writes an
 * error-level log entry, while failures and raw SDK results are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class AccountLoginListener4 implements BaseAccountManager.OnAccountManagerListener {
    /**
     * The stored outer handler is never read by any of the callbacks below.
     */
    final MainActivityHandler this$1;

    public AccountLoginListener4(MainActivityHandler mainActivityHandler) {
        this.this$1 = mainActivityHandler;
    }

    @Override
    public final void onSuccess(int i) {
        Log.e("登录成功","zhucechenggong");
    }

    @Override
    public final void onFailed(int msgId, int errorId) {
    }

    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
    }
}
