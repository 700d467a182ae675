/*
 * Main-thread step that runs after the device is found on the LAN. It stops the QR-code router
 * setup and then, only the first time per presenter, either fetches random credentials or sends
 * the device to the router straight away. It then reports success to the view.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import com.lib.sdk.bean.StringUtils;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

public final class DevToRouterFinishTask implements Runnable {

    final DevLanSearchThread searchThread;

    public DevToRouterFinishTask(DevLanSearchThread devLanSearchThread) {
        this.searchThread = devLanSearchThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DevLanSearchThread devLanSearchThread = this.searchThread;
        ((DeviceManager) DevQrPresenter.getDeviceManagerForStop(devLanSearchThread.callback.presenter)).stopDevToRouterByQrCode();
        DevQrPresenter devQrPresenter = this.searchThread.callback.presenter;
        // isInit makes the rest run once. It is set only after the view is notified, and
        // DevToRouterRetryTask checks it before restarting setup.
        if (!devQrPresenter.isInit) {
            // Without a device token, fetch the random user/password first; otherwise continue directly.
            if (StringUtils.isStringNULL(this.searchThread.xmDevInfo.getDevToken())) {
                DevQrPresenter devQrPresenter2 = this.searchThread.callback.presenter;
                XMDevInfo xmDevInfo = this.searchThread.xmDevInfo;
                DeviceManager.getInstance().getDevRandomUserPwd(xmDevInfo, new RandomPwdListener(devQrPresenter2, xmDevInfo));
            } else {
                DevQrPresenter devQrPresenter3 = this.searchThread.callback.presenter;
                DevQrPresenter.setDevToRouter(devQrPresenter3, this.searchThread.xmDevInfo);
            }
            // The view is told of success right after the next step starts, without waiting for
            // that step's async result.
            DevQrPresenter.getView(this.searchThread.callback.presenter).onSetDevToRouterResult(true, this.searchThread.xmDevInfo);
            this.searchThread.callback.presenter.isInit = true;
        }
    }
}
