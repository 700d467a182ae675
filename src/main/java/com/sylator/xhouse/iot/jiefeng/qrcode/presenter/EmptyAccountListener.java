/*
 * Listener that ignores all three account callbacks. DevWiFiSetCallback passes it to deleteDev so
 * that the delete runs with no follow-up, whether it succeeds or fails.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import android.os.Message;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class EmptyAccountListener implements BaseAccountManager.OnAccountManagerListener {

    final DevWiFiSetCallback callback;

    public EmptyAccountListener(DevWiFiSetCallback devWiFiSetCallback) {
        this.callback = devWiFiSetCallback;
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onFailed(int msgId, int errorId) {
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onSuccess(int msgId) {
    }
}
