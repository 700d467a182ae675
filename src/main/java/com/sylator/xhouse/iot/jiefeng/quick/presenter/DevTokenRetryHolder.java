package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import com.manager.db.XMDevInfo;

/**
 * The presenter and the camera that a delayed add (DevTokenRetryTask) works on.
 */
public final class DevTokenRetryHolder {
    final DevQuickConnectPresenter presenter;
    final XMDevInfo xmDevInfo;

    public DevTokenRetryHolder(DevQuickConnectPresenter presenter, XMDevInfo xmDevInfo) {
        this.presenter = presenter;
        this.xmDevInfo = xmDevInfo;
    }
}
