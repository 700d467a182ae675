package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleController;

import util.PrefsUtils;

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
        if (((Integer) PrefsUtils.getPreference(host, Integer.valueOf(-1), "permission_location")).intValue() != -1) {
            boolean permissionsGranted = true;
            for (String p : AppContext.PermissionsConfig.permissionsBle) {
                if (C.f_2.b(host.getApplicationContext(), p) != 0) {
                    permissionsGranted = false;
                }
            }
            if (!permissionsGranted) {
                B.f_2.d(
                        host,
                        AppContext.PermissionsConfig.permissionsBle,
                        1);
            } else {
                boolean bRet = BleController.getInstance().initialize();
                if (!bRet) {
                    host.showToastShort(host.getString(R.string.add_device_txt_unable_support_ble));
                } else if (!BleController.getInstance().isBluetoothEnabled()) {
                    host.showToastShort(host.getString(R.string.add_device_txt_must_open_ble));
                    Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    if (C.f_2.b(
                            host, "android.permission.BLUETOOTH_CONNECT") == 0) {
                        host.startActivityForResult(enableBtIntent, 10);
                    }
                }
            }
        }
        host.requestCardLog(0);
    }
}
