/*
 * Receives characteristics read from or changed on connected devices, on the main thread.
 */
package util;

import android.bluetooth.BluetoothGattCharacteristic;

public interface DataListener {
    void onCharacteristicData(BluetoothGattCharacteristic bluetoothGattCharacteristic);
}
