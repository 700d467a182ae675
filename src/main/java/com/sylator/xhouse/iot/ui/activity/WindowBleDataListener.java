/*
 * Listener for BLE characteristic data on BleWindowDetailActivity. It only logs the
 * characteristic's toString at error level; it reads no value and does not touch the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import util.DataListener;

public final class WindowBleDataListener implements DataListener {

    final BleWindowDetailActivity activity;

    public WindowBleDataListener(BleWindowDetailActivity bleWindowDetailActivity) {
        this.activity = bleWindowDetailActivity;
    }

    @Override
    public final void onCharacteristicData(BluetoothGattCharacteristic characteristic) {
        Log.e("收到的数据", characteristic.toString());
    }
}
