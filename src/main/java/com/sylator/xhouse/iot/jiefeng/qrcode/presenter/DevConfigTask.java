package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import com.manager.db.XMDevInfo;

/**
 * The presenter and the camera that a delayed add (DevConfigRetryTask) works on.
 */
public final class DevConfigTask {
    final DevQrPresenter presenter;
    final XMDevInfo xmDevInfo;

    public DevConfigTask(DevQrPresenter presenter, XMDevInfo xmDevInfo) {
        this.presenter = presenter;
        this.xmDevInfo = xmDevInfo;
    }
}
