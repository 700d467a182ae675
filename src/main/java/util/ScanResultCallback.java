/*
 * Forwards each BLE scan result's device to the manager's scan listener, cast to
 * BleWindowScanCallback, the type startScan accepts. Unlike GATT events it calls the listener
 * directly instead of posting to the main-thread handler.
 */
package util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.sylator.xhouse.iot.ui.activity.BleWindowScanCallback;

public final class ScanResultCallback extends ScanCallback {
    final MultiBleManager manager;

    public ScanResultCallback(MultiBleManager multiBleManager) {
        this.manager = multiBleManager;
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int i, ScanResult scanResult) {
        // With no listener set, results are dropped.
        if (MultiBleManager.getScanListener(this.manager) != null) {
            ScanListener scanListener = MultiBleManager.getScanListener(this.manager);
            BluetoothDevice device = scanResult.getDevice();
            scanResult.getRssi();
            ((BleWindowScanCallback) scanListener).onDeviceFound(device);
        }
    }
}
