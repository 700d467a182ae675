/*
 * Keeps XH_S6_DetailActivity's Bluetooth state in step with adapter and screen broadcasts. Adapter
 * off shows a toast, clears the open flag and releases the controller. Adapter on sets the flag
 * and calls connectBle. Screen events act only when host.hasBleControl is set: screen on marks
 * Bluetooth open and isScreenChangeOn true. Screen off sets isScreenChangeOn and isConnect false
 * and releases the controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;

/**
 * S6 屏幕状态和蓝牙状态广播接收器
 */
public final class XhS6ScreenStateReceiver extends BroadcastReceiver {

    final XH_S6_DetailActivity host;

    public XhS6ScreenStateReceiver(XH_S6_DetailActivity host) {
        this.host = host;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(
                BluetoothDevice.ACTION_ACL_CONNECTED)) {
            Log.d(host.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase(
                BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // A missing EXTRA_STATE yields Integer.MIN_VALUE, which matches neither state, so such
            // a broadcast changes nothing.
            int blueState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);

            if (blueState == BluetoothAdapter.STATE_OFF) {
                host.showToastShort(host.getString(R.string.lock_or_bluetooth_txt_off));
                XH_S6_DetailActivity.setBleIsOpen(host, false);
                host.releaseController();
            } else if (blueState == BluetoothAdapter.STATE_ON) {
                XH_S6_DetailActivity.setBleIsOpen(host, true);
                host.connectBle();
            }
        } else if (intent.getAction().equalsIgnoreCase(
                Intent.ACTION_SCREEN_ON)) {
            Log.e("息屏", "亮");
            // Screen on does not call connectBle here; it only sets the two flags.
            if (host.hasBleControl) {
                XH_S6_DetailActivity.setBleIsOpen(host, true);
                host.isScreenChangeOn = true;
            }
        } else if (intent.getAction().equalsIgnoreCase(
                Intent.ACTION_SCREEN_OFF)) {

            if (host.hasBleControl) {
                host.isScreenChangeOn = false;
                host.isConnect = false;
                host.releaseController();
            }
            Log.e("息屏", "暗");

        }
    }
}
