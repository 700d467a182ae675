/*
 * Handles a click on the BLE-offline dialog. It closes the dialog if one exists and puts the
 * offline text in the status view. Then it disconnects BLE, refreshes the BLE state and hides the
 * progress dialog, in that order.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

import com.sylator.xhouse.iot.R;

public final class BleOfflineDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final BleSmartDoorEga17DetailActivity activity;
    public BleOfflineDialogClickListener(BleSmartDoorEga17DetailActivity bleSmartDoor) {
        activity = bleSmartDoor;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // getOfflineDialog is read twice; when it returns null the dismiss is skipped and the
        // other steps still run.
        if(BleSmartDoorEga17DetailActivity.getOfflineDialog(activity) != null)
        {
            BleSmartDoorEga17DetailActivity.getOfflineDialog(activity).dismiss();
        }
        BleSmartDoorEga17DetailActivity.getStatusTextView(activity).setText(activity.getString(R.string.device_wifible_bleoffline));
        activity.disconnectBle();
        activity.refreshBleState();
        activity.hindProDialog();
    }
}
