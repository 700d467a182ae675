/*
 * Handles deleting a device from the account as part of the retry in AddDevListener. A failed
 * delete is logged and reported to the view as a failed add with its code. A successful delete is
 * logged and followed by DevQrPresenter.retryAddDev with the same device info, which closes the
 * delete-then-add loop.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import android.os.Message;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class DeleteDevListener implements BaseAccountManager.OnAccountManagerListener {

    final AddDevListener listener;

    public DeleteDevListener(AddDevListener addDevListener) {
        this.listener = addDevListener;
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onFailed(int msgId, int errorId) {
        CameraLogUtils.logIntPair(msgId, errorId, "==", "删除失败");
        DevQrPresenter.getView(this.listener.callback.presenter).onAddDevToAccountResult(false, errorId);
    }

    /**
     * Raw SDK results are not used here.
     */
    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onSuccess(int msgId) {
        CameraLogUtils.logIntAndString(msgId, "", "删除成功");
        AddDevListener addDevListener = this.listener;
        DevQrPresenter.retryAddDev(addDevListener.callback.presenter, addDevListener.xmDevInfo);
    }
}
