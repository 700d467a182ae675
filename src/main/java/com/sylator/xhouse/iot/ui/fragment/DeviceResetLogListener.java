/*
 * Device-manager callback for a reset request that only logs. Failure and success each write the
 * operation name and code to the error log; the other arguments are not logged.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

import com.manager.device.DeviceManager;

public final class DeviceResetLogListener implements DeviceManager.OnDevManagerListener {
    final ResetDevConfigTask task;

    public DeviceResetLogListener(ResetDevConfigTask task) {
        this.task = task;
    }

    @Override
    public final void onFailed(String name, int code, String detail, int errorCode) {
        Log.e("resetdevice,,error", name + "===" + code);
    }

    @Override
    public final void onSuccess(String name, int code, Object result) {
        Log.e("resetdevice,,success", name + "===" + code);
    }
}
