/*
 * Releases the shared GATT connection: it closes BleManager.bleGatt, clears it and both
 * characteristics, and resets the MTU retry counter. With no gatt open it does nothing, so
 * repeated runs change nothing.
 */
package com.sylator.xhouse.iot.ble;

import android.bluetooth.BluetoothGatt;

public final class GattCloseTask implements Runnable {
    public final BleManager controller;

    public GattCloseTask(BleManager bleManager) {
        this.controller = bleManager;
    }

    @Override
    public final void run() {
        BluetoothGatt bleGatt = BleManager.bleGatt;
        if (bleGatt != null) {
            bleGatt.close();
            BleManager.bleGatt = null;
            BleManager.bleGattCharacteristic = null;
            BleManager.bleGattCharacteristic_write = null;
            this.controller.setMtuNumber = 0;
        }
    }
}
