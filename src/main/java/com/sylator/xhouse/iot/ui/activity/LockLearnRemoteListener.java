/*
 * Confirms the remote-learning prompt on the lock settings screen. OK clears isLearnRemote and
 * sends a BLE command made of the prefix "43 " and the trimmed bleId. For example, bleId " 12 "
 * becomes "43 12". Cancel only closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class LockLearnRemoteListener implements DeviceSetDialog1.DialogListener {

    final LockOrBluetoothSetActivity activity;

    public LockLearnRemoteListener(LockOrBluetoothSetActivity lockOrBluetoothSetActivity) {
        this.activity = lockOrBluetoothSetActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            activity.getMSetDialog1(activity).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            activity.isLearnRemote = false;
            activity.sendBleCommand("43 " + activity.bleId.trim());
            activity.getMSetDialog1(activity).dismiss();
        }
    }
}
