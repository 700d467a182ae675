/*
 * Receives the result of a device delete request and only logs it: the message id on success, or
 * the message id and error id on failure.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.os.Message;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

/**
 * 删除设备监听器
 */
public final class DeleteDeviceListener implements BaseAccountManager.OnAccountManagerListener {
    final DeleteDeviceClickListener clickListener;

    public DeleteDeviceListener(DeleteDeviceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(int msgId) {
        CameraLogUtils.logIntAndString(msgId,"", "删除成功");
    }

    @Override
    public void onFailed(int msgId, int errorId) {
        CameraLogUtils.logIntPair(msgId, errorId, "==", "删除失败");
    }

    /**
     * Raw SDK results are ignored here; only the two callbacks above record anything.
     */
    @Override
    public void onFunSDKResult(Message msg, MsgContent msgContent) {

    }

}
