/*
 * Runs after a device login started by RandomPwdListener and reads that listener's presenter and
 * shared XMDevInfo. On success it fetches the device's local encrypted token from FunSDK. A
 * non-empty token is saved on the XMDevInfo before DevQrPresenter.setDevToRouter is called. An
 * empty token leads to retryAddDev instead. A failed login is logged and reported to the view as a
 * failed add.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import java.io.PrintStream;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.manager.device.DeviceManager;

public final class DevLoginListener implements DeviceManager.OnDevManagerListener {

    final RandomPwdListener listener;

    public DevLoginListener(RandomPwdListener randomPwdListener) {
        this.listener = randomPwdListener;
    }

    @Override // com.manager.device.DeviceManager.OnDevManagerListener
    public final void onFailed(String devId, int msgId, String jsonName, int errorId) {
        // A login failure is logged and reported to the view as a failed add.
        CameraLogUtils.printStringAndInt("login:", errorId, System.out);
        DevQrPresenter.getView(this.listener.presenter).onAddDevToAccountResult(false, errorId);
    }

    @Override // com.manager.device.DeviceManager.OnDevManagerListener
    public final void onSuccess(String devId, int operationType, Object result) {
        // The token is looked up by the device id passed to this callback, and
        // StringUtils.isStringNULL decides whether it counts as present.
        String devToken = FunSDK.DevGetLocalEncToken(devId);
        if (!StringUtils.isStringNULL(devToken)) {
            // The token is set on the same XMDevInfo object that is then passed to setDevToRouter,
            // so that call receives it already filled in.
            this.listener.xmDevInfo.setDevToken(devToken);
            PrintStream printStream = System.out;
            printStream.println("devToken: received");
            RandomPwdListener randomPwdListener = this.listener;
            DevQrPresenter.setDevToRouter(randomPwdListener.presenter, randomPwdListener.xmDevInfo);
        } else {
            RandomPwdListener randomPwdListener2 = this.listener;
            // With no token, the add is retried with the same device info and the view gets no
            // failure result.
            DevQrPresenter.retryAddDev(randomPwdListener2.presenter, randomPwdListener2.xmDevInfo);
        }
    }
}
