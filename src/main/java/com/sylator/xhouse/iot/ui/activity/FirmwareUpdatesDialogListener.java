/*
 * Button handler for the Wi-Fi firmware update dialog. OK starts the update through
 * FirmwareUpdatesActivity.startUpdate; Cancel does not.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class FirmwareUpdatesDialogListener implements DeviceSetDialog.DialogListener {

    final FirmwareUpdatesActivity owner;

    public FirmwareUpdatesDialogListener(FirmwareUpdatesActivity firmwareUpdatesActivity) {
        owner = firmwareUpdatesActivity;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            owner.wifiupdaDialog.dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            FirmwareUpdatesActivity.startUpdate(owner);
        }
        // Runs after either branch and for any other view id, so every click closes the dialog.
        owner.wifiupdaDialog.dismiss();
    }
}
