/*
 * Button listener for the learn-setup dialog on WifiDevicesSetActivity. Both buttons dismiss
 * mSetDialogSetlearn if it exists. OK then opens the learn dialog when already connected, or
 * otherwise starts a connection.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class WifiDevicesSetDialogListener3 implements DeviceSetDialog1.DialogListener {
    final WifiDevicesSetActivity activity;

    public WifiDevicesSetDialogListener3(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.activity = wifiDevicesSetActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            Dialog dialog = this.activity.mSetDialogSetlearn;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (id == R.id.dialog_ok) {
            Dialog dialog2 = this.activity.mSetDialogSetlearn;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            // When already connected, the service is started and receivers are registered before
            // showLearnDialog.
            if (WifiDevicesSetActivity.getIsConnect(this.activity)) {
                this.activity.startBleService();
                this.activity.registerBroadcastReceivers();
                this.activity.showLearnDialog();
            } else {
                // Permission request, service start and receiver registration run only while
                // isNoFirst is false. Setting the flag first stops later taps from repeating them,
                // while connectBle runs on every tap that finds no connection.
                if (!this.activity.isNoFirst) {
                    this.activity.isNoFirst = true;
                    this.activity.applypermission();
                    this.activity.startBleService();
                    this.activity.registerBroadcastReceivers();
                }
                this.activity.connectBle();
            }
        }
    }
}
