/*
 * Handles Back on the BLE parameter list progress dialog. It dismisses the dialog, stops scanning,
 * closes the BLE client and then disconnects through the activity's own helper.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleParametersSetList13BackKeyListener implements DialogInterface.OnKeyListener {
    final BleParametersSetList13Activity activity;

    public BleParametersSetList13BackKeyListener(BleParametersSetList13Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BleParametersSetList13Activity.getProgressDialog(this.activity).dismiss();
            this.activity.stopScan();
            // Here the client is closed rather than disconnected, and a separate activity-level
            // disconnect follows.
            BleParametersSetList13Activity.getBleClient(this.activity).close();
            BleParametersSetList13Activity.disconnectBle(this.activity);
            if (BleParametersSetList13Activity.getProgressDialog(this.activity) != null)
                BleParametersSetList13Activity.getProgressDialog(this.activity).dismiss();
        }
        // False keeps the event unconsumed, so default dialog handling still applies.
        return false;
    }
}
