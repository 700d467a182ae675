/*
 * BleEga17DetailReceiver is a broadcast receiver that turns Bluetooth and screen events into
 * connection control for BleEga17DetailActivity. Bluetooth turning off or the screen going dark
 * stops the connection. Bluetooth turning on enables scanning and starts connecting. Screen-on
 * only re-enables scanning and sets a flag.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class BleEga17DetailReceiver extends BroadcastReceiver {

    final BleEga17DetailActivity detailActivity;

    public BleEga17DetailReceiver(BleEga17DetailActivity activity) {
        this.detailActivity = activity;
    }
    @Override
    public final void onReceive(final Context context, Intent intent) {
        // Actions are compared ignoring case. An ACL connect is only logged.
        if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            Log.d(detailActivity.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // A missing extra yields ERROR, and the TURNING_ON and TURNING_OFF states match
            // neither branch, so only the final ON and OFF states act.
            int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (bluetoothState == BluetoothAdapter.STATE_OFF) {
                detailActivity.showToastShort(detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
                BleEga17DetailActivity.setScanEnabled(detailActivity, false);
                detailActivity.stopConnect();
            } else if (bluetoothState == BluetoothAdapter.STATE_ON) {
                BleEga17DetailActivity.setScanEnabled(detailActivity, true);
                detailActivity.startConnect();
            }
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
            Log.e("息屏", "亮");
            BleEga17DetailActivity.setScanEnabled(detailActivity, true);
            detailActivity.isScreenChangeOn = true;
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
            // Screen-off clears both isScreenChangeOn and isConnect before stopConnect runs.
            detailActivity.isScreenChangeOn = false;
            detailActivity.isConnect = false;
            detailActivity.stopConnect();
            Log.e("息屏", "暗");
        }
    }
}
