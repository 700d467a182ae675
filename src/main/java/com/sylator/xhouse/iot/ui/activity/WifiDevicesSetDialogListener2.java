/*
 * Handles the Wi-Fi setup confirmation dialog. Both buttons dismiss it when it exists. On OK with
 * permission granted, it starts the BLE service, registers receivers and shows the add-remote
 * dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class WifiDevicesSetDialogListener2 implements DeviceSetDialog1.DialogListener {

    final WifiDevicesSetActivity owner;

    public WifiDevicesSetDialogListener2(WifiDevicesSetActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {

            if (owner.mSetDialogSetWifi1 != null)
                owner.mSetDialogSetWifi1.dismiss();

        } else if (id == R.id.dialog_ok) {

            if (owner.mSetDialogSetWifi1 != null)
                owner.mSetDialogSetWifi1.dismiss();

            if (WifiDevicesSetActivity.isPermissionGranted(owner)) {
                owner.startBleService();
                owner.registerBroadcastReceivers();
                owner.showAddRemoteDialog();
            } else {
                CameraLogUtils.logBooleanError(new StringBuilder("isNoFirst="), owner.isNoFirst, "isNoFirst");
                // On the first OK without permission, it asks for permission and still starts the
                // service and receivers. It then sets isNoFirst, so later presses skip the request
                // and either show the add-remote dialog when BLE is connected or start a BLE
                // connection.
                if (!owner.isNoFirst) {
                    owner.isNoFirst = true;
                    owner.applypermission();
                    owner.startBleService();
                    owner.registerBroadcastReceivers();
                } else if (WifiDevicesSetActivity.isBleConnected(owner)) {
                    owner.showAddRemoteDialog();
                } else {
                    owner.connectBle();
                }
            }
        }
    }
}
