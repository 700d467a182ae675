/*
 * Handles the set dialog on the BLE camera settings screen. Cancel dismisses it; OK clears
 * isLearnRemote, sends a command and dismisses it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class BleCameraSetDialogListener implements DeviceSetDialog1.DialogListener {
    final BleCameraSetActivity owner;

    public BleCameraSetDialogListener(BleCameraSetActivity bleCameraSetActivity) {
        this.owner = bleCameraSetActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            BleCameraSetActivity.getSetDialog(this.owner).dismiss();
        } else if (id == R.id.dialog_ok) {
            this.owner.isLearnRemote = false;
            // The command is "43 " followed by bleId with its surrounding whitespace trimmed; for
            // example, bleId " A1 " sends "43 A1". bleId must be non-null.
            this.owner.sendCommand("43 " + this.owner.bleId.trim());
            BleCameraSetActivity.getSetDialog(this.owner).dismiss();
        }
    }
}
