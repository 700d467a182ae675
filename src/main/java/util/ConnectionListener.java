/*
 * Callback told, on the main thread, when a GATT connection succeeds.
 */
package util;

import android.bluetooth.BluetoothDevice;

public interface ConnectionListener {
    void onDeviceConnected(BluetoothDevice bluetoothDevice);
}
