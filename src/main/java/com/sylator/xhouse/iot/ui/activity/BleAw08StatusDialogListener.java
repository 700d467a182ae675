/*
 * Runs when the user answers the dialog shown after the AW08 Bluetooth device disconnects. It
 * shows the link as off and releases the BLE controller. It then stops the connect timer and
 * closes both dialogs that exist.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

import com.sylator.xhouse.iot.R;

public final class BleAw08StatusDialogListener implements DialogInterface.OnClickListener {
    final BleAW08DetailActivity bleAW08DetailActivity;

    public BleAw08StatusDialogListener(BleAW08DetailActivity bleAW08DetailActivity) {
        this.bleAW08DetailActivity = bleAW08DetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (BleAW08DetailActivity.getDialogDeConnectd(bleAW08DetailActivity) != null) {
            BleAW08DetailActivity.getDialogDeConnectd(bleAW08DetailActivity).dismiss();
        }
        // The status text is the status label followed by the off label, shown in white.
        BleAW08DetailActivity.getTvBluetoothStatus(bleAW08DetailActivity).setText(bleAW08DetailActivity.getString(R.string.lock_or_bluetooth_txt_status) + bleAW08DetailActivity.getString(R.string.lock_or_bluetooth_txt_off));
        BleAW08DetailActivity.getTvBluetoothStatus(bleAW08DetailActivity).setTextColor(bleAW08DetailActivity.getResources().getColor(R.color.white));
        // The controller is released before the connect timer is cancelled.
        bleAW08DetailActivity.releaseController();
        bleAW08DetailActivity.cancelConnectTimer();
        // The connect dialog is dismissed only when the activity holds one, so a screen that never
        // opened it passes here without error.
        if (BleAW08DetailActivity.getConnectDialog(bleAW08DetailActivity) != null) {
            BleAW08DetailActivity.getConnectDialog(bleAW08DetailActivity).dismiss();
        }
    }
}
