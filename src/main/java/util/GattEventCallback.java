/*
 * Receives GATT events for every connection the owning MultiBleManager opens and forwards them to
 * that manager's listeners through its main-looper Handler, so listener code runs on the main
 * thread rather than on the callback's thread. Characteristic reads and change notifications go to
 * the data listener, and connection changes go to the connection listener. A disconnect also
 * removes the device from the manager's address-to-GATT map. Each forward is skipped when the
 * matching listener is null at the moment the event arrives.
 */
package util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

public final class GattEventCallback extends BluetoothGattCallback {
    /**
     * Shared with the tasks posted from here, and PingResultTask reads the connection listener
     * through this field.
     */
    final MultiBleManager manager;

    public GattEventCallback(MultiBleManager multiBleManager) {
        this.manager = multiBleManager;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicChanged(
            BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        // The listener is checked on the callback thread, but the posted task runs later on the
        // main thread. The same task type is used in onCharacteristicRead, and only the last
        // argument differs.
        if (MultiBleManager.getDataListener(this.manager) != null) {
            MultiBleManager.getHandler(this.manager).post(
                    new CharacteristicNotifyTask(this, bluetoothGatt, bluetoothGattCharacteristic, 1));
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicRead(
            BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
        if (MultiBleManager.getDataListener(this.manager) != null) {
            MultiBleManager.getHandler(this.manager).post(
                    new CharacteristicNotifyTask(this, bluetoothGatt, bluetoothGattCharacteristic, 0));
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
        BluetoothDevice device = bluetoothGatt.getDevice();
        // Other states are ignored and the status is not checked.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            Log.d("MultiBleManager", "连接成功: " + device.getAddress());
            // Discovery is started on every connect because writeData and sendHexCommand find
            // their service only after discovery has filled the GATT's service list. Until then
            // they return early.
            bluetoothGatt.discoverServices();
            if (MultiBleManager.getConnectionListener(this.manager) != null) {
                // Mode 2 falls into PingResultTask's default branch, which calls onDeviceConnected
                // with this device.
                MultiBleManager.getHandler(this.manager).post(
                        new PingResultTask(2, this, device));
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Log.d("MultiBleManager", "已断开: " + device.getAddress());
            // Dropping the entry makes writeData and sendHexCommand return at once for this
            // address.
            MultiBleManager.getConnectedDevices(this.manager).remove(device.getAddress());
            if (MultiBleManager.getConnectionListener(this.manager) != null) {
                MultiBleManager.getHandler(this.manager).post(
                        new DisconnectTask(this, device));
            }
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onServicesDiscovered(
            BluetoothGatt bluetoothGatt, int status) {
        Log.d("MultiBleManager",
                "服务发现完成: " + bluetoothGatt.getDevice().getAddress());
    }
}
