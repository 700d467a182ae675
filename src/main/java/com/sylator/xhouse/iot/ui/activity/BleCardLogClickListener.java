/*
 * Handles a click on the card log screen. It restarts the BLE service and receiver, then checks
 * permissions and the adapter unless the stored location preference is still at its default, and
 * finally requests the card log.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleController;

import util.PrefsUtils;
import app.constants.AppConstants;

/**
 * Click listener on {@link BleCamerCardLogActivity}: restarts the BLE service and receiver,
 * checks the BLE permissions and the Bluetooth adapter, then requests the card log.
 */
public final class BleCardLogClickListener implements View.OnClickListener {

    final BleCamerCardLogActivity host;

    public BleCardLogClickListener(BleCamerCardLogActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        BleCamerCardLogActivity.startBleService(host);
        BleCamerCardLogActivity.registerBleReceiver(host);
        // The stored int under permission_location defaults to -1. When it equals -1, every
        // permission and adapter check is skipped and only the card log request below runs.
        if (((Integer) PrefsUtils.getPreference(host, Integer.valueOf(-1), "permission_location")).intValue() != -1) {
            boolean permissionsGranted = true;
            for (String p : AppConstants.permissionsBle) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(host.getApplicationContext(), p) != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                }
            }
            if (!permissionsGranted) {
                // If any single permission is missing, the whole BLE list goes to the system
                // prompt with request code 1.
                androidx.core.app.ActivityCompat.requestPermissions(
                        host,
                        AppConstants.permissionsBle,
                        1);
            } else {
                // When initialize returns false, the unsupported toast is shown and the adapter is
                // never checked.
                boolean bRet = BleController.getInstance().initialize();
                if (!bRet) {
                    host.showToastShort(host.getString(R.string.add_device_txt_unable_support_ble));
                } else if (!BleController.getInstance().isBluetoothEnabled()) {
                    host.showToastShort(host.getString(R.string.add_device_txt_must_open_ble));
                    Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    // Below API 31 the enable dialog is always started. From 31 on it is started
                    // only when BLUETOOTH_CONNECT is granted; otherwise only the toast appears.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S
                            || androidx.core.content.ContextCompat.checkSelfPermission(
                            host, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                        host.startActivityForResult(enableBtIntent, 10);
                    }
                }
            }
        }
        // Runs on every click with argument 0, whatever the checks above did.
        host.requestCardLog(0);
    }
}
