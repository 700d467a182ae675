/*
 * Handles the buttons of the RF learn dialog on the Wi-Fi device settings screen. Cancel closes
 * the dialog. OK shows a progress dialog, sends the learn command over BLE and closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class RfLearnDialogListener2 implements DeviceSetDialog1.DialogListener {
    final WifiDevicesSetActivity activity;

    public RfLearnDialogListener2(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.activity = wifiDevicesSetActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            WifiDevicesSetActivity.getSetDialogLearn(this.activity).dismiss();
        } else if (id == R.id.dialog_ok) {
            this.activity.showProDialog(this.activity.getResources().getString(R.string.rf_learn_pro_ing));
            WifiDevicesSetActivity wifiDevicesSetActivity = this.activity;
            // The command joins 45, the trimmed BLE id and 01 with single spaces, so an id of " 0A
            // " gives "45 0A 01".
            wifiDevicesSetActivity.sendBleCommand("45 " + wifiDevicesSetActivity.bleId.trim() + " 01");
            WifiDevicesSetActivity.getSetDialogLearn(this.activity).dismiss();
        }
    }
}
