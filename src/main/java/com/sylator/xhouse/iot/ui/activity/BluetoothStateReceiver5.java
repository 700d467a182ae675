/*
 * Handles three broadcasts for the smart door detail screen: Bluetooth adapter state changes,
 * screen on and screen off. When the adapter turns off or the screen goes dark, it drops BLE
 * control, resets the status text and signal icon, and calls the owner's disconnectBle. When the
 * adapter turns on, it marks BLE available and calls reconnectBle. All state lives on the owning
 * activity, reached through its static setters and getters and its hasBleControl field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;

// 定义蓝牙状态接收器
public final class BluetoothStateReceiver5 extends BroadcastReceiver {
    /**
     * Keeps the activity whose flags and views each broadcast updates; the receiver holds no state
     * of its own.
     */
    public BluetoothStateReceiver5(NewWifiBleSmartDoorDetailActivity activity) {
        super();
        this.owner = activity;
    }
        private final NewWifiBleSmartDoorDetailActivity owner;



    @Override
    public final void onReceive(Context context, Intent intent) {
        // Actions are compared ignoring case, and any other action falls through every branch and
        // does nothing.
        if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // 获取蓝牙状态
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // EXTRA_STATE defaults to BluetoothAdapter.ERROR when absent, which matches neither
            // branch, and the turning-on and turning-off states are ignored too.
            if (state == BluetoothAdapter.STATE_OFF) {
                // 显示提示信息并更新蓝牙状态
                owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_off));
                NewWifiBleSmartDoorDetailActivity.setBleAvailable(owner, false);
                NewWifiBleSmartDoorDetailActivity.setBleControl(owner, false);
                NewWifiBleSmartDoorDetailActivity.getTvBluetoothStatus(owner).setText(owner.getString(R.string.lock_or_bluetooth_txt_off));
                NewWifiBleSmartDoorDetailActivity.getImgRssId(owner).setImageResource(R.mipmap.ble_n);
                // 断开蓝牙
                owner.disconnectBle();
                owner.hasBleControl = false;
            }else if(state == BluetoothAdapter.STATE_ON){
                Log.e("导致", "dddd");
                NewWifiBleSmartDoorDetailActivity.setBleAvailable(owner, true);
                // Availability is set true before reconnectBle is called, so the flag already
                // reads true while the reconnect starts.
                owner.reconnectBle(7);
            }
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
            // 屏幕变亮
            Log.e("息屏","亮");
            // Screen on only records whether the adapter is enabled. No reconnect is started here.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // A device without a Bluetooth adapter, where getDefaultAdapter returns null, is
            // recorded as unavailable.
            NewWifiBleSmartDoorDetailActivity.setBleAvailable(owner, adapter != null && adapter.isEnabled());

        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
            // 屏幕变暗
            if (owner.hasBleControl) {
                // The text and icon are reset only when control was held, but disconnectBle below
                // runs in either case.
                NewWifiBleSmartDoorDetailActivity.setBleControl(owner, false);
                NewWifiBleSmartDoorDetailActivity.getTvBluetoothStatus(owner).setText(owner.getString(R.string.lock_or_bluetooth_txt_off));
                NewWifiBleSmartDoorDetailActivity.getImgRssId(owner).setImageResource(R.mipmap.ble_n);
            }
            owner.disconnectBle();
            Log.e("息屏","暗");

        }
    }
}
