/*
 * Filters legacy LE scan results by advertised name and hands matches to the manager's service
 * handler as what=2 messages, which ServiceHandler or Service1Handler turn into a broadcast or an
 * EventBus event.
 */
package com.sylator.xhouse.iot.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.sylator.xhouse.iot.base.XHouseApplication;

import androidx.core.content.ContextCompat;
import R1.PushUtils;

public final class ScanCallback2 implements BluetoothAdapter.LeScanCallback {
    final BleManager manager;

    public ScanCallback2(BleManager bleManager) {
        this.manager = bleManager;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // From API 31 on, getName() needs BLUETOOTH_CONNECT, so without it every result is
        // dropped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            String str = device.getName();

            // Only names starting with "@QY", "XHOUSE_", "XH-" or "XH_" pass, and unnamed devices
            // are skipped; the handler repeats this check.
            if (str != null && (str.startsWith("@QY") || str.startsWith("XHOUSE_") || str.startsWith("XH-") || str.startsWith("XH_"))) {
                if (BleManager.getServiceHandler(this.manager) == null || str.isEmpty()) {
                    return;
                } else {
                    // The scan record goes as hex in the data Bundle and scanType as a string,
                    // with the device in obj and the RSSI in arg1.
                    Message message = new Message();
                    message.what = 2;
                    Bundle bundle = new Bundle();
                    bundle.putString("messageStr", PushUtils.bytesToHex(scanRecord));
                    bundle.putString("scanType", String.valueOf(this.manager.scanType));
                    message.setData(bundle);
                    message.obj = device;
                    message.arg1 = rssi;
                    BleManager.getServiceHandler(this.manager).sendMessage(message);

                }
            }
        }
    }
}
