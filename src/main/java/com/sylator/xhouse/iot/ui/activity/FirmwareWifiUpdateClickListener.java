/*
 * Opens the Wi-Fi firmware update option dialog for FirmwareUpdatesActivity, with
 * FirmwareUpdatesDialogListener handling its buttons.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

public final class FirmwareWifiUpdateClickListener implements View.OnClickListener {
    final FirmwareUpdatesActivity activity;

    public FirmwareWifiUpdateClickListener(FirmwareUpdatesActivity firmwareUpdatesActivity) {
        this.activity = firmwareUpdatesActivity;
    }

    @Override
    public final void onClick(View view) {
        // An existing dialog is dismissed and dropped first, so repeated clicks leave only one
        // dialog on screen.
        if (this.activity.wifiupdaDialog != null) {
            this.activity.wifiupdaDialog.dismiss();
            this.activity.wifiupdaDialog = null;
        }
        this.activity.wifiupdaDialog = new DeviceOptionDialog(44, this.activity.getResources().getString(R.string.smart_wifi_updatanew), this.activity, R.style.DialogTheme, new FirmwareUpdatesDialogListener(this.activity));
        // Back can cancel the dialog, but a touch outside it cannot.
        this.activity.wifiupdaDialog.setCancelable(true);
        this.activity.wifiupdaDialog.setCanceledOnTouchOutside(false);
        this.activity.wifiupdaDialog.show();
    }
}
