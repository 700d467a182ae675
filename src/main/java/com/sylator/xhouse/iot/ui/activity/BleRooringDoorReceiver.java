/*
 * Broadcast receiver bound to one BleRooringDoorDetailActivity that turns scan, connection,
 * Bluetooth adapter and screen broadcasts into changes to that activity's state and views.
 * onReceive matches the action case-insensitively and reaches the activity's fields only through
 * its static accessors, such as getAddress, setConnected and getTvStatus. A matching scan result
 * stores the address, stops the BleManager scan and calls scanTwoSecond. A connect broadcast marks
 * the activity connected, updates the status text, requests status and closes open dialogs.
 * Adapter-off and screen-off stop the scan task, adapter-on and screen-on restart it, and
 * action.receive.message and unlisted actions do nothing here.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleRooringDoorReceiver extends BroadcastReceiver {

    /**
     * The activity whose state and views every branch reads and writes; it is set once in the
     * constructor and never replaced.
     */
    final BleRooringDoorDetailActivity activity;

    public BleRooringDoorReceiver(BleRooringDoorDetailActivity bleRooringDoorDetailActivity) {
        this.activity = bleRooringDoorDetailActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each branch calls getAction again and compares it ignoring case, so an action that
        // differs only in letter case still matches.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // The scanned device is ours and no address is known yet: stop scanning and connect
            if (name.equals(BleRooringDoorDetailActivity.getBleName(this.activity))
                    && BleRooringDoorDetailActivity.getBleDevice(this.activity) != null
                    && (BleRooringDoorDetailActivity.getAddress(this.activity) == null
                    || "".equals(BleRooringDoorDetailActivity.getAddress(this.activity)))) {
                // Once a non-empty address is stored, later scan broadcasts fail the empty-address
                // test above, so the stop-and-connect step does not repeat until the address is
                // cleared.
                BleRooringDoorDetailActivity.setAddress(this.activity, address);
                BleManager.getInstance().stopScan();
                this.activity.scanTwoSecond();
            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            BleRooringDoorDetailActivity bleActivity = this.activity;
            String text = bleActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed);
            int defaultValue = BleRooringDoorDetailActivity.DEFAULT_VALUE;
            bleActivity.showToastShort(text);
            // The status line is the status label followed by the on string, in green; the
            // adapter-off branch builds the same label with the off string, in white.
            BleRooringDoorDetailActivity.getTvStatus(this.activity)
                    .setText(this.activity.getString(R.string.lock_or_bluetooth_txt_status)
                    + this.activity.getString(R.string.lock_or_bluetooth_txt_on));
            BleRooringDoorDetailActivity.getTvStatus(this.activity).setTextColor(this.activity.getResources().getColor(R.color.green));
            // handleConnected runs before the flag is set to true, so any check of the connected
            // flag inside it still sees the earlier value.
            BleRooringDoorDetailActivity.handleConnected(this.activity);
            BleRooringDoorDetailActivity.setConnected(this.activity, true);
            Log.d(((BaseActivity) this.activity).TAG, "receivedData: message没有被拦截");
            this.activity.requestStatus();
            if (BleRooringDoorDetailActivity.getConnectDialog(this.activity) != null) {
                BleRooringDoorDetailActivity.getConnectDialog(this.activity).dismiss();
            }
            // The loading dialog is closed only while it is showing, but the connect dialog above
            // is dismissed whenever it exists.
            if (BleRooringDoorDetailActivity.getLoadingDialog(this.activity) != null && BleRooringDoorDetailActivity.getLoadingDialog(this.activity).isShowing()) {
                BleRooringDoorDetailActivity.getLoadingDialog(this.activity).dismiss();
                BleRooringDoorDetailActivity.getLoadingDialog(this.activity).cancel();
            }
            StringBuilder builder = new StringBuilder();
            Log.e(strings.StringHelper.concat(((BaseActivity) this.activity).TAG, "蓝牙连接", builder),
                    "配对成功：address：" + BleRooringDoorDetailActivity.getAddress(this.activity) + "=="
                    + System.currentTimeMillis());
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("蓝牙连接", "连接已断开");
            // A disconnect only clears the connected flag; the status text keeps whatever it last
            // showed.
            BleRooringDoorDetailActivity.setConnected(this.activity, false);
        } else if (!intent.getAction().equalsIgnoreCase("action.receive.message")) {
            if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
                Log.d(((BaseActivity) this.activity).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
            } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
                // Integer.MIN_VALUE as the default matches neither state, so a broadcast without
                // the extra changes nothing.
                int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                // 10 = BluetoothAdapter.STATE_OFF, 12 = BluetoothAdapter.STATE_ON
                if (state == BluetoothAdapter.STATE_OFF) {
                    BleRooringDoorDetailActivity bleActivity = this.activity;
                    String text = bleActivity.getString(R.string.lock_or_bluetooth_txt_off);
                    int defaultValue = BleRooringDoorDetailActivity.DEFAULT_VALUE;
                    bleActivity.showToastShort(text);
                    BleRooringDoorDetailActivity.setBluetoothOn(this.activity, false);
                    BleRooringDoorDetailActivity.setConnected(this.activity, false);
                    BleRooringDoorDetailActivity.getTvStatus(this.activity)
                            .setText(this.activity.getString(R.string.lock_or_bluetooth_txt_status)
                            + this.activity.getString(R.string.lock_or_bluetooth_txt_off));
                    BleRooringDoorDetailActivity.getTvStatus(this.activity).setTextColor(this.activity.getResources().getColor(R.color.white));
                    this.activity.stopScanTask();
                } else if (state == BluetoothAdapter.STATE_ON) {
                    BleRooringDoorDetailActivity.setBluetoothOn(this.activity, true);
                    this.activity.startScanTask();
                }
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                Log.e("息屏", "亮");
                // The screen flag is set before the adapter check, so it is recorded even when
                // Bluetooth is off or absent.
                BleRooringDoorDetailActivity.setScreenOn(this.activity, true);
                // When the screen comes on, Bluetooth is marked on and scanning restarts only if
                // the adapter is enabled.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // getDefaultAdapter returns null on a device without Bluetooth, which is why the
                // null test comes before isEnabled.
                if (adapter != null && adapter.isEnabled()) {
                    BleRooringDoorDetailActivity.setBluetoothOn(this.activity, true);
                    this.activity.startScanTask();
                }
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                // Scanning stops with the screen and restarts only through the screen-on or
                // adapter-on branches.
                BleRooringDoorDetailActivity.setScreenOn(this.activity, false);
                this.activity.stopScanTask();
                Log.e("息屏", "暗");
            }
        }
    }
}
