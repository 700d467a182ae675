/*
 * Receives the outcome of DeviceManager requests made for a device being added from
 * AddWifiDeviceBleFragment, holding that fragment and the device's XMDevInfo. On success it logs
 * the device in through DevLoginListener. On failure it branches on the error id: it schedules a
 * delayed retry, continues the add with a password, or drops the device's stored data.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Handler;
import android.os.Looper;

import com.sylator.xhouse.iot.camera.PrintUtils;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

public final class DevManagerCallback implements DeviceManager.OnDevManagerListener {
    final AddWifiDeviceBleFragment fragment;
    final XMDevInfo xmDevInfo;

    public DevManagerCallback(AddWifiDeviceBleFragment addWifiDeviceBleFragment, XMDevInfo xmDevInfo2) {
        this.fragment = addWifiDeviceBleFragment;
        this.xmDevInfo = xmDevInfo2;
    }

    @Override
    public final void onSuccess(String msgId, int what, Object arg2) {
        DeviceManager.getInstance().loginDev(msgId, new DevLoginListener(this));
    }

    @Override
    public final void onFailed(String msgid, int what, String desc, int errId) {
        PrintUtils.printStringAndInt("errorId:", errId, System.out);
        // retry fetching the random user password once, after a second
        if (fragment.isNeedGetDevRandomUserPwdAgain && (errId == -10005 || errId == -100000)) {
            new Handler(Looper.getMainLooper()).postDelayed(new RetryRandomPwdTask(this), 1000);
            // Because the flag is cleared, the new callback built by RetryRandomPwdTask sees false
            // and cannot schedule a second retry unless the flag is set again elsewhere.
            fragment.isNeedGetDevRandomUserPwdAgain = false;
            return;
        }if (errId == -400009) {
            PrintUtils.logConcatPlain(msgid, "",
                    "400009devId....");
            AddWifiDeviceBleFragment.addDeviceAfterPassword(fragment,xmDevInfo);
        } else if (errId == -605005) {
            // Error -605005 removes the device keyed by msgid from DevDataCenter and clears its
            // config; other error ids are only logged.
            DevDataCenter.getInstance().removeDev(msgid);
            DeviceManager.getInstance().clearDevConfig(msgid);
        }
    }

}
