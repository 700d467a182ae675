/*
 * Handler callback for the four-AP add-device screen that loads the activity's current datas list
 * into its adapter when message 1 arrives.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

public final class FourApDeviceHandlerCallback implements Handler.Callback {
    private final AddWifiDeviceFourApActivity activity;

    public FourApDeviceHandlerCallback(AddWifiDeviceFourApActivity addWifiDeviceFourApActivity) {
        this.activity = addWifiDeviceFourApActivity;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            AddWifiDeviceFourApActivity addWifiDeviceFourApActivity = this.activity;
            addWifiDeviceFourApActivity.madapter.setDatas(addWifiDeviceFourApActivity.datas);
        }
        // Returning false marks the message as unhandled, so the Handler's own handleMessage still
        // runs after this callback.
        return false;
    }
}
