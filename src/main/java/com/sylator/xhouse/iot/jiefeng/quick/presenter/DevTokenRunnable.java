/*
 * Runnable that starts the token step of quick connect. It asks DeviceManager for the device's
 * random user password and passes a DevRandomPwdCallback carrying this presenter and XMDevInfo, so
 * the reply handler works on the same device.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

public final class DevTokenRunnable implements Runnable {

    final DevQuickConnectPresenter presenter;
    final XMDevInfo xmDevInfo;

    public DevTokenRunnable(DevQuickConnectPresenter presenter, XMDevInfo info) {
        this.presenter = presenter;
        this.xmDevInfo = info;
    }

    @Override
    public void run() {
        // Get device random user password
        DeviceManager.getInstance().getDevRandomUserPwd(xmDevInfo,
                new DevRandomPwdCallback(presenter, xmDevInfo));
    }
}
