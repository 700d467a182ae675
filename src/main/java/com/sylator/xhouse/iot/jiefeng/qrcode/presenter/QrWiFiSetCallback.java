/*
 * Wi-Fi setup listener for the account-add path. A reported device is added to the account through
 * AddDevListener, and the view is told setup succeeded. A negative state reports failure and
 * schedules DevToRouterStartTask two seconds later.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import android.os.Handler;
import android.os.Looper;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.account.XMAccountManager;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

public final class QrWiFiSetCallback implements DeviceManager.OnDevWiFiSetListener {

    final DevQrPresenter presenter;

    public QrWiFiSetCallback(DevQrPresenter devQrPresenter) {
        this.presenter = devQrPresenter;
    }

    @Override // com.manager.device.DeviceManager.OnDevWiFiSetListener
    public final void onDevWiFiSetResult(XMDevInfo xmDevInfo) {
        try {
            XMAccountManager.getInstance().addDev(xmDevInfo, new AddDevListener(this, xmDevInfo));
            // The view is told at once, before the add finishes. Any exception from either call is
            // caught and dropped, so neither the notice nor an add result may follow.
            DevQrPresenter.getView(this.presenter).onSetDevToRouterResult(true, xmDevInfo);
        } catch (Exception e) {
        }
    }

    @Override // com.manager.device.DeviceManager.OnDevWiFiSetListener
    public final void onDevWiFiSetState(int result) {
        CameraLogUtils.printStringAndInt("result:", result, System.out);
        if (result < 0) {
            DevQrPresenter.getView(this.presenter).onSetDevToRouterResult(false, null);
            new Handler(Looper.getMainLooper()).postDelayed(new DevToRouterStartTask(this), 2000L);
        }
    }
}
