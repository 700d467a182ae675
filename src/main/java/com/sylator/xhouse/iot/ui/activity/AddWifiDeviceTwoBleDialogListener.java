/*
 * Handles the two buttons of the device-set dialog. Cancel just dismisses it. OK shows the
 * progress dialog, schedules BleConnectDelayTask 500 ms later on a new Handler, and dismisses the
 * dialog. Ids other than the two buttons do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class AddWifiDeviceTwoBleDialogListener implements  DeviceSetDialog.DialogListener   {
    final AddWifiDeviceTwoBLEActivity owner;
    /**
     * Holds the same activity as owner, because both fields are set from the one constructor
     * argument.
     */
    final AddWifiDeviceTwoBLEActivity activity;

    public AddWifiDeviceTwoBleDialogListener(AddWifiDeviceTwoBLEActivity activity) {
        this.owner = activity;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id != R.id.dialog_cancel) {
            if (id == R.id.dialog_ok) {
                owner.showProDialog();
                // The dialog is dismissed right after posting, so it is already gone when the
                // delayed task runs.
                new Handler().postDelayed(new com.sylator.xhouse.iot.ui.activity.BleConnectDelayTask(this), 500L);
                AddWifiDeviceTwoBLEActivity.getSetDialog(owner).dismiss();
            }
        } else {
            AddWifiDeviceTwoBLEActivity.getSetDialog(owner).dismiss();
        }
    }
}
