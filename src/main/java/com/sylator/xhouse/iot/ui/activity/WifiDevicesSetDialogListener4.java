/*
 * Handles the confirm dialog for the angle-learning step on the Wi-Fi device settings screen.
 * Either button closes the dialog. Confirm also sets isLearnangle and then picks a Bluetooth path
 * from the activity's hasBleControl and isNoFirst flags.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class WifiDevicesSetDialogListener4 implements DialogListener {
    final WifiDevicesSetActivity activity;

    public WifiDevicesSetDialogListener4(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.activity = wifiDevicesSetActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            WifiDevicesSetActivity.getSetDialog(this.activity).dismiss();
        } else if (id == R.id.dialog_ok) {
            WifiDevicesSetActivity.getSetDialog(this.activity).dismiss();
            this.activity.isLearnangle = true;
            Log.e("isBleWifi", WifiDevicesSetActivity.getIsBleWifi(this.activity)+"");
            // With BLE control, the service and receivers are started and a command built around
            // the trimmed bleId is sent.
            if (this.activity.hasBleControl) {
                this.activity.startBleService();
                this.activity.registerBroadcastReceivers();
                this.activity.sendBleCommand("45 " + this.activity.bleId.trim() + " 01");
            } else if (!this.activity.isNoFirst) {
                this.activity.isNoFirst = true;
                this.activity.applypermission();
                this.activity.startBleService();
                this.activity.registerBroadcastReceivers();
                this.activity.connectBle();
            } else {
                this.activity.connectBle();
            }
        }
    }
}
