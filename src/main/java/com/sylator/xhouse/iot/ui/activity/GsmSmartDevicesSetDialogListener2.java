/*
 * Click handler for a device settings confirmation dialog. Cancel only dismisses the dialog. OK
 * sends the command "43 " followed by the activity's trimmed bleId, and then dismisses the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class GsmSmartDevicesSetDialogListener2 implements DeviceSetDialog1.DialogListener {
    final GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity;

    public GsmSmartDevicesSetDialogListener2(GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity) {
        this.gsmSmartDevicesSetActivity = gsmSmartDevicesSetActivity;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view other than the two dialog buttons are ignored and leave the dialog
        // open.
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            GsmSmartDevicesSetActivity.getSetDialog1(gsmSmartDevicesSetActivity).dismiss();
        } else if (id == R.id.dialog_ok) {
            gsmSmartDevicesSetActivity.sendCommand("43 "+gsmSmartDevicesSetActivity.bleId.trim());
            GsmSmartDevicesSetActivity.getSetDialog1(gsmSmartDevicesSetActivity).dismiss();
        }
    }
}
