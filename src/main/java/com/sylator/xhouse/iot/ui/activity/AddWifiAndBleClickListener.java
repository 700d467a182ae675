/*
 * Handles the click that starts adding a device over BLE. It first starts the BLE service and
 * registers the receiver on the activity. It then checks every entry of
 * AppConstants.permissionsBle and picks one outcome in this order: ask for missing permissions,
 * report that BLE is not supported, ask the user to turn Bluetooth on, or show the connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

import app.constants.AppConstants;

public final class AddWifiAndBleClickListener implements View.OnClickListener {

    private final AddWifiAndBleFirstActivity activity;

    public AddWifiAndBleClickListener(AddWifiAndBleFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddWifiAndBleFirstActivity.startBleService(this.activity);
        AddWifiAndBleFirstActivity.registerBleReceiver(this.activity);
        // Works as a flag. Nothing inside the loop sets it back to 0, so a single denied
        // permission among several is enough to trigger the request.
        int hasPermission = 0;
        int index = 0;
        String[] permissionsBle;

        // Set to 1 when any BLE permission is not granted yet
        for (int length = (permissionsBle = AppConstants.permissionsBle).length; index < length; ++index) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), permissionsBle[index]) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = 1;
            }
        }

        int requestCode;
        if (hasPermission != 0) {
            requestCode = 1;
            // The whole permission array is requested, not only the missing entries. Request code
            // 1 is the value the activity's permission-result callback will receive.
            androidx.core.app.ActivityCompat.requestPermissions(activity, permissionsBle, requestCode);
        } else if (!BleManager.getInstance().initBle()) {
            activity.showToastShort(activity.getString(R.string.add_device_txt_unable_support_ble));
        } else if (!BleManager.getInstance().isBluetoothEnabled()) {
            activity.showToastShort(activity.getString(R.string.add_device_txt_must_open_ble));
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            // Request code 10 comes back to the activity's onActivityResult once the user answers
            // the system prompt to enable Bluetooth.
            this.activity.startActivityForResult(intent, 10);
        } else {
            activity.showConnectDialog();
        }
    }
}
