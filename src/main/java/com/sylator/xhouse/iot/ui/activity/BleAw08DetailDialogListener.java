/*
 * Handles the settings dialog on the AW08 detail screen. Cancel only dismisses it. OK calls
 * ApiRequests.queryBluetoothCardList with the owner's user id, token, Bluetooth device id, handler
 * and TAG, and then dismisses it. Primary users (value 1) pass 20 and other users pass 23. The
 * boolean passed is true for non-primary users, and for primary users only when the device type is
 * one of three listed types.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class BleAw08DetailDialogListener implements DeviceSetDialog.DialogListener {
    final BleAW08DetailActivity owner;

    public BleAw08DetailDialogListener(BleAW08DetailActivity bleAW08DetailActivity) {
        this.owner = bleAW08DetailActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            BleAW08DetailActivity.getSetDialog(this.owner).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            if (this.owner.bluetoothControl.getPrimaryUser() == 1) {
                Log.e("deviceType===", BleAW08DetailActivity.getDeviceType(this.owner));
                // The device type is compared with equals, so it must be non-null before OK is
                // pressed.
                if (BleAW08DetailActivity.getDeviceType(this.owner).equals("BLUETOOTH_AW08") || BleAW08DetailActivity.getDeviceType(this.owner).equals("BLUETOOTH_SM18BLE") || BleAW08DetailActivity.getDeviceType(this.owner).equals("BLUETOOTH_092BLE1")) {
                    ApiRequests.queryBluetoothCardList(this.owner, BleAW08DetailActivity.getUserId(this.owner), BleAW08DetailActivity.getToken(this.owner), "" + BleAW08DetailActivity.getBluetoothDeviceId(this.owner), Boolean.valueOf(true), BleAW08DetailActivity.getHandler(this.owner), 20, ((BaseActivity) this.owner).TAG);
                } else {
                    ApiRequests.queryBluetoothCardList(this.owner, BleAW08DetailActivity.getUserId(this.owner), BleAW08DetailActivity.getToken(this.owner), "" + BleAW08DetailActivity.getBluetoothDeviceId(this.owner), Boolean.valueOf(false), BleAW08DetailActivity.getHandler(this.owner), 20, ((BaseActivity) this.owner).TAG);
                }
            } else {
                ApiRequests.queryBluetoothCardList(this.owner, BleAW08DetailActivity.getUserId(this.owner), BleAW08DetailActivity.getToken(this.owner), "" + BleAW08DetailActivity.getBluetoothDeviceId(this.owner), Boolean.valueOf(true), BleAW08DetailActivity.getHandler(this.owner), 23, ((BaseActivity) this.owner).TAG);
            }
            // The dialog is dismissed after the request call returns, in both user branches.
            BleAW08DetailActivity.getSetDialog(this.owner).dismiss();
        }
    }
}
