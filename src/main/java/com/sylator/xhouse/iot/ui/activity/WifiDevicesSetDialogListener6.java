/*
 * Handles the two buttons of the settings activity's DeviceSetDialog1 dialog. Cancel only
 * dismisses the dialog, while OK first sends a command through the owner and then dismisses it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class WifiDevicesSetDialogListener6 implements DeviceSetDialog1.DialogListener {
    final WifiDevicesSetActivity owner;

    public WifiDevicesSetDialogListener6(WifiDevicesSetActivity activity) {
        this.owner = activity;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            WifiDevicesSetActivity.getSetDialog1(this.owner).dismiss();
        } else if (id == R.id.dialog_ok) {
            // The command is "43 " followed by the trimmed bleId, so a bleId of " 1A2B " gives "43
            // 1A2B".
            String codeString = "43 " + this.owner.bleId.trim();
            this.owner.sendBleCommand(codeString);
            WifiDevicesSetActivity.getSetDialog1(this.owner).dismiss();
        }

    }
}
