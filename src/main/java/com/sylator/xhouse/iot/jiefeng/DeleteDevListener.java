/*
 * Receives the outcome of the account-level device delete started by NoDeviceDialogListener; each
 * callback only logs, so neither success nor failure changes the UI or the activity.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class DeleteDevListener implements BaseAccountManager.OnAccountManagerListener {
    final CameraSetPwdActivity host;

    public DeleteDevListener(CameraSetPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(int msg) {
        CameraLogUtils.logIntAndString(msg, "", "删除成功..");
    }

    @Override
    public final void onFailed(int msgId, int error) {
        // The message id and error code are logged as a pair, and the flow goes on anyway because
        // the smart-connect screen opens on its own one-second timer.
        CameraLogUtils.logIntPair(msgId, error, "==", "删除失败");
    }

    @Override
    public final void onFunSDKResult(Message msg, MsgContent ex) {
        Log.e("删除失败", ex.toString());
    }
}
