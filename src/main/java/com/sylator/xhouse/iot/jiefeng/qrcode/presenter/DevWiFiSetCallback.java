/*
 * Wi-Fi setup listener for the LAN-search path. When a device is reported, it is first deleted
 * from the account with the outcome ignored, and a DevLanSearchThread is started to find it.
 * Negative setup states report failure to the view and schedule DevToRouterRetryTask two seconds
 * later.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.PrintStream;

import com.manager.account.XMAccountManager;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

public final class DevWiFiSetCallback implements DeviceManager.OnDevWiFiSetListener {

    final DevQrPresenter presenter;

    public DevWiFiSetCallback(DevQrPresenter devQrPresenter) {
        this.presenter = devQrPresenter;
    }

    @Override // com.manager.device.DeviceManager.OnDevWiFiSetListener
    public final void onDevWiFiSetResult(XMDevInfo xmDevInfo) {
        // The delete is not awaited; the search thread starts at once, whatever the delete's
        // result.
        XMAccountManager.getInstance().deleteDev(xmDevInfo.getDevId(), new EmptyAccountListener(this));
        DevLanSearchThread devLanSearchThread = new DevLanSearchThread(this, xmDevInfo);
        devLanSearchThread.start();
    }

    @Override // com.manager.device.DeviceManager.OnDevWiFiSetListener
    public final void onDevWiFiSetState(int result) {
        PrintStream printStream = System.out;
        printStream.println("result:.." + result + "");
        Log.e("result:..", result + "==");
        if (result < 0) {
            DevQrPresenter.getView(this.presenter).onSetDevToRouterResult(false, null);
            new Handler(Looper.getMainLooper()).postDelayed(new DevToRouterRetryTask(this), 2000L);
        }
    }
}
