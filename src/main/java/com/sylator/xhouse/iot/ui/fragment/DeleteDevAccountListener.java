/*
 * Second step of the chain started by AddDeviceAccountListener: once the account manager deletes
 * the device, its local record and config are removed and addDev is called again with a
 * ReAddDeviceAccountListener. A failed delete is only logged, so the chain stops there.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;
import com.manager.account.XMAccountManager;
import com.manager.db.DevDataCenter;
import com.manager.device.DeviceManager;

/**
 * 删除已存在的设备后重新添加
 */
public final class DeleteDevAccountListener implements BaseAccountManager.OnAccountManagerListener {
    final AddDeviceAccountListener addListener;

    public DeleteDevAccountListener(AddDeviceAccountListener addDeviceAccountListener) {
        this.addListener = addDeviceAccountListener;
    }

    @Override
    public final void onFailed(int i, int errorId) {
        CameraLogUtils.logErrorCodes(i, errorId, "==", "删除失败");
    }

    @Override
    public final void onSuccess(int i) {
        Log.e("删除成功..", i + "");
        // Local data and config for the id are dropped before addDev is issued again with the same
        // XMDevInfo.
        DevDataCenter.getInstance().removeDev(this.addListener.xmDevInfo.getDevId());
        DeviceManager.getInstance().clearDevConfig(this.addListener.xmDevInfo.getDevId());
        XMAccountManager.getInstance().addDev(this.addListener.xmDevInfo, new ReAddDeviceAccountListener(this));
    }

    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
        Log.e("删除失败", msgContent.toString());
    }
}
