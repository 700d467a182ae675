/*
 * Handles the buttons of the device settings dialog. Cancel only closes it, while OK closes it,
 * marks the activity as learning an angle and starts Bluetooth work. With Bluetooth control it
 * starts the service and receiver and sends a command built from bleId; otherwise it runs a
 * one-time setup, then reconnects.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class GsmSmartDevicesDialogListener implements DeviceSetDialog.DialogListener {
    final GsmSmartDevicesSetActivity activity;

    public GsmSmartDevicesDialogListener(GsmSmartDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dialog_cancel) {
            GsmSmartDevicesSetActivity.getSetDialog(this.activity).dismiss();
        } else if (viewId == R.id.dialog_ok) {
            GsmSmartDevicesSetActivity.getSetDialog(this.activity).dismiss();
            this.activity.isLearnangle = true;
            Log.e("isBleWifi", "" + GsmSmartDevicesSetActivity.getIsBleWifi
                    (this.activity));
            // The command wraps the trimmed bleId, so " A1B2 " sends "45 A1B2 01"; a null bleId
            // throws.
            if (this.activity.hasBleControl) {
                this.activity.startBleService();
                this.activity.registerBleReceiver();
                this.activity.sendCommand("45 " + this.activity.bleId.trim() +
                        " 01");
            } else {
                // isNoFirst lets permissions, service start and receiver registration run once per
                // activity, while reconnectDevice runs on every OK.
                if (!this.activity.isNoFirst) {
                    this.activity.isNoFirst = true;
                    this.activity.applypermission();
                    this.activity.startBleService();
                    this.activity.registerBleReceiver();
                }

                this.activity.reconnectDevice();
            }
        }
    }
}
