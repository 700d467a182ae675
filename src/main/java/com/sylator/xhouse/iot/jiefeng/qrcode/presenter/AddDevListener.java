/*
 * Handles an account add-device result, reaching the presenter through the QrWiFiSetCallback's
 * presenter field. Success stores the device id on that presenter and reports true to the view.
 * Code -99992 starts a deleteDev call whose DeleteDevListener wraps this listener. Every other
 * failure is reported to the view.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import android.os.Message;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;
import com.manager.account.XMAccountManager;
import com.manager.db.XMDevInfo;

public final class AddDevListener implements BaseAccountManager.OnAccountManagerListener {

    final QrWiFiSetCallback callback;

    final XMDevInfo xmDevInfo;

    public AddDevListener(QrWiFiSetCallback qrWiFiSetCallback, XMDevInfo xmDevInfo) {
        this.callback = qrWiFiSetCallback;
        this.xmDevInfo = xmDevInfo;
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onFailed(int msgId, int errorId) {
        // On -99992 the device is deleted from the account and added again.
        if (errorId == -99992) {
            // DeleteDevListener receives this whole listener, so it can reach both the callback
            // and the device info; the view is not notified on this path.
            XMAccountManager.getInstance().deleteDev(this.xmDevInfo.getDevId(), new DeleteDevListener(this));
        } else {
            DevQrPresenter.getView(this.callback.presenter).onAddDevToAccountResult(false, errorId);
        }
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onSuccess(int msgId) {
        // The id comes from the XMDevInfo given at construction, not from the callback's msgId.
        this.callback.presenter.setDevId(this.xmDevInfo.getDevId());
        DevQrPresenter.getView(this.callback.presenter).onAddDevToAccountResult(true, 0);
    }
}
