/*
 * Runnable posted to the manager's main-thread handler that hands a read or changed GATT
 * characteristic to the manager's data listener. Mode 0 comes from reads and mode 1 from change
 * notifications, and both branches run the same steps.
 */
package util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public final class CharacteristicNotifyTask implements Runnable {
    public final BluetoothGatt gatt;
    public final BluetoothGattCharacteristic characteristic;
    public final int mode;
    public final GattEventCallback owner;

    public CharacteristicNotifyTask(GattEventCallback gattEventCallback, BluetoothGatt gatt,
                                    BluetoothGattCharacteristic characteristic, int i) {
        this.mode = i;
        this.owner = gattEventCallback;
        this.gatt = gatt;
        this.characteristic = characteristic;
    }

    @Override
    public final void run() {
        // The listener is fetched again here rather than at post time, so it is whichever
        // DataListener the latest connect call installed.
        switch (this.mode) {
            case 0:
                DataListener dataListener =
                        MultiBleManager.getDataListener(this.owner.manager);
                this.gatt.getDevice();
                dataListener.onCharacteristicData(this.characteristic);
                return;
            default:
                DataListener dataListener0 =
                        MultiBleManager.getDataListener(this.owner.manager);
                this.gatt.getDevice();
                dataListener0.onCharacteristicData(this.characteristic);
                return;
        }
    }
}
