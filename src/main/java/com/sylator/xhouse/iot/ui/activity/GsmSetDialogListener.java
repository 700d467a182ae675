/*
 * Handles the two buttons of the GSM device-setup dialog in GsmSmartDevicesSetActivity. Either
 * button closes mSetDialogSetWifi1 when it exists, and OK then starts the Bluetooth flow. On a
 * BLE-Wi-Fi device the BLE service starts and the add-remote dialog opens at once. Otherwise the
 * first tap requests permissions and starts the service, and later taps either reconnect or open
 * the add-remote dialog, depending on whether the device is connected.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class GsmSetDialogListener implements DeviceSetDialog1.DialogListener {
    final GsmSmartDevicesSetActivity owner;
    public GsmSetDialogListener(GsmSmartDevicesSetActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            if (owner.mSetDialogSetWifi1 != null) {
                owner.mSetDialogSetWifi1.dismiss();
            }

        } else if (id == R.id.dialog_ok) {
            if (owner.mSetDialogSetWifi1 != null) {
                owner.mSetDialogSetWifi1.dismiss();
            }
            if (GsmSmartDevicesSetActivity.getIsBleWifi(owner)) {
                owner.startBleService();
                owner.registerBleReceiver();
                owner.showAddRemoteDialog();
            }else {
                CameraLogUtils.logBooleanError(new StringBuilder("isNoFirst="), owner.isNoFirst, "isNoFirst");

                if (!owner.isNoFirst) {
                    // The flag is set before permissions are requested, so every later OK tap
                    // skips this setup and goes to the connection check.
                    owner.isNoFirst = true;
                    owner.applypermission();
                    owner.startBleService();
                    owner.registerBleReceiver();
                } else {
                    if (!GsmSmartDevicesSetActivity.isConnected(owner)) {
                        owner.reconnectDevice();
                    } else {
                        owner.showAddRemoteDialog();
                    }
                }
            }
        }
    }
}
