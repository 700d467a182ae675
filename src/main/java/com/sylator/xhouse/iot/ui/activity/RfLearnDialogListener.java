/*
 * Handles the RF learn dialog buttons: cancel only closes the dialog, while OK shows a progress
 * dialog, sends a Bluetooth command and then closes it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class RfLearnDialogListener implements DeviceSetDialog1.DialogListener {
    final LockOrBluetoothSetActivity host;

    public RfLearnDialogListener(LockOrBluetoothSetActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            LockOrBluetoothSetActivity.getmSetDialogLearn(this.host).dismiss();
        } else if (id == R.id.dialog_ok) {
            this.host.showProDialog(this.host.getResources().getString(R.string.rf_learn_pro_ing));
            // The command is "45", the trimmed bleId and "01", joined by spaces; bleId " 0A "
            // gives "45 0A 01".
            this.host.sendBleCommand("45 " + this.host.bleId.trim() + " 01");
            LockOrBluetoothSetActivity.getmSetDialogLearn(this.host).dismiss();
        }
    }
}
