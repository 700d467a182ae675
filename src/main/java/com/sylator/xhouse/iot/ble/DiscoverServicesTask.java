/*
 * Starts GATT service discovery on the shared connection; results arrive in
 * GattCallback.onServicesDiscovered.
 */
package com.sylator.xhouse.iot.ble;

public final class DiscoverServicesTask implements Runnable {
    @Override
    public final void run() {
        BleManager.bleGatt.discoverServices();
    }
}
