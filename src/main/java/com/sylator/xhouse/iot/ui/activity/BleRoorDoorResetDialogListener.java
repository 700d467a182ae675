/*
 * Runs when the user answers the rolling-door screen's disconnect dialog. It dismisses that dialog
 * when present and shows the Bluetooth status as off in white. It then disconnects BLE and cancels
 * the connect timer, and finally dismisses the connect dialog when one exists.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

import com.sylator.xhouse.iot.R;

public final class BleRoorDoorResetDialogListener implements DialogInterface.OnClickListener {
    final BleRooringDoorDetailActivity bleRooringDoorDetailActivity;

    public BleRoorDoorResetDialogListener(BleRooringDoorDetailActivity bleRooringDoorDetailActivity) {
        this.bleRooringDoorDetailActivity = bleRooringDoorDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (BleRooringDoorDetailActivity.getDisconnectDialog(bleRooringDoorDetailActivity) != null) {
            BleRooringDoorDetailActivity.getDisconnectDialog(bleRooringDoorDetailActivity).dismiss();
        }
        // The label is the status prefix plus the off text, so the screen shows the link as down
        // before the disconnect runs.
        BleRooringDoorDetailActivity.getTvBluetoothStatus(bleRooringDoorDetailActivity).setText(bleRooringDoorDetailActivity.getString(R.string.lock_or_bluetooth_txt_status) + bleRooringDoorDetailActivity.getString(R.string.lock_or_bluetooth_txt_off));
        BleRooringDoorDetailActivity.getTvBluetoothStatus(bleRooringDoorDetailActivity).setTextColor(bleRooringDoorDetailActivity.getResources().getColor(R.color.white));
        // disconnectBle runs before cancelConnectTimer.
        bleRooringDoorDetailActivity.disconnectBle();
        bleRooringDoorDetailActivity.cancelConnectTimer();
        if (BleRooringDoorDetailActivity.getConnectDialog(bleRooringDoorDetailActivity) != null) {
            BleRooringDoorDetailActivity.getConnectDialog(bleRooringDoorDetailActivity).dismiss();
        }
    }
}
