/*
 * Handles the buttons of AddWifiDeviceSetBLEActivity's settings dialog. Cancel and OK both only
 * dismiss that dialog, and any other view id is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class BleSetDialogListener implements DeviceSetDialog.DialogListener {
    final AddWifiDeviceSetBLEActivity activity;

    public BleSetDialogListener(AddWifiDeviceSetBLEActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dialog_cancel) {
            AddWifiDeviceSetBLEActivity.getSetDialog(this.activity).dismiss();
        } else if (viewId == R.id.dialog_ok) {
            AddWifiDeviceSetBLEActivity.getSetDialog(this.activity).dismiss();
        }

    }
}
