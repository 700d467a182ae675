/*
 * Filters BLE scan results by advertised name and forwards the matching ones to BleController's
 * Handler. Only names starting with one of four prefixes are reported. Each report is a Message
 * with what 2 carrying the device as obj, the RSSI as arg1, and a data Bundle holding the raw scan
 * record as hex and the controller's current scanType.
 */
package com.sylator.xhouse.iot.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.base.XHouseApplication;

import app.compat.PermissionCompat;
import R1.PushUtils;

public final class BleScanCallback implements BluetoothAdapter.LeScanCallback {

        final BleController bleController;


        public BleScanCallback(BleController bleController) {
            this.bleController = bleController;
        }


        @Override
        public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

                // On Android above R, results are ignored without BLUETOOTH_CONNECT, which is also
                // needed for getName below.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    if (PermissionCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }

            String deviceName = device.getName();
            // Devices that advertise no name are skipped.
            if (deviceName != null) {
                boolean b0 = deviceName.startsWith("@QY");
                // Matching is by case-sensitive prefix. Example: "XH-01" and "XHOUSE_A" pass, but
                // "xh-01" and "MyXH" do not.
                if (b0 || deviceName.startsWith("XHOUSE_") ||deviceName.startsWith("XH-") ||deviceName.startsWith("XH_")) {
                    Handler handler = bleController.getServiceHandler();
                    boolean bool = true;
                    if (handler == null) {
                        bool = false;
                    }
                    // Results that arrive while no handler is set are dropped, not queued.
                    if (bool && !deviceName.isEmpty()) {
                        Message msg = new Message();
                        msg.what = 2;
                        Bundle bundle = new Bundle();
                        // The scan record is forwarded whole as a hex string; any parsing is left
                        // to the receiver.
                        bundle.putString("messageStr", PushUtils.bytesToHex(scanRecord));
                        bundle.putString("scanType", String.valueOf(bleController.scanType));
                        msg.setData(bundle);
                        msg.obj = device;
                        msg.arg1 = rssi;
                        bleController.getServiceHandler().sendMessage(msg);
                    }
                }
            }
        }
}
