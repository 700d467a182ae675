/*
 * Listens for BLE scan, connection, data and adapter-state broadcasts for AddBleDeviceAllActivity
 * and applies each one to that activity's state. Scan results become BleDevice entries in the
 * activity's device list. They are deduplicated by address and typed by name prefix, and the list
 * adapter is then refreshed. Connection broadcasts store the connected name and address. Incoming
 * data goes to the activity's handler and then ends the link, and turning Bluetooth back on
 * restarts scanning. The receiver keeps no state of its own; everything goes through the
 * activity's static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.Iterator;

public final class AddBleDeviceReceiver extends BroadcastReceiver {
    private final AddBleDeviceAllActivity addActivity;

    public AddBleDeviceReceiver(AddBleDeviceAllActivity addActivity) {
        this.addActivity = addActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {// 搜索设备

            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            // rssi falls back to 0 when the extra is absent.
            int rssi = intent.getIntExtra("rssi", 0);


            // Walks the whole list with no early exit. One entry with the same address is enough
            // to skip the broadcast, so a device already listed keeps its first name and rssi.
            boolean isHave = false;
            Iterator iterator = AddBleDeviceAllActivity.getDevices(addActivity).iterator();

            while (iterator.hasNext()) {
                BleDevice device = (BleDevice) iterator.next();
                if (device.getAddress().equals(address)) {
                    isHave = true;
                }
            }
            if (!isHave) {


                BleDevice device = new BleDevice();
                device.dev_name = name;
                device.isfuond = true;
                device.setAddress(address);
                // The rssi reading is stored through setResId.
                device.setResId(rssi);
                Log.e("name", name);
                // Prefixes are tested in order and the first hit sets deviceType. A name like
                // XHOUSE_092BLE1x matches XHOUSE_092BLE first and is then narrowed to
                // BLUETOOTH_092BLE1. A name matching no prefix is still added, with no deviceType
                // assigned here.
                if (name.startsWith("XHOUSE_RC") || name.startsWith("XHOUSE_SM05B") || name.startsWith("XHOUSE_CO")) {

                    device.deviceType = "BLUETOOTH_CONTROL";
                } else if (name.startsWith("XHOUSE_092BLE")) {
                    if (name.startsWith("XHOUSE_092BLE1")) {
                        device.deviceType = "BLUETOOTH_092BLE1";
                    } else {
                        device.deviceType = "BLUETOOTH_CONTROL_092";
                    }

                } else if (name.startsWith("XHOUSE_SM18BLE")) {
                    device.deviceType = "BLUETOOTH_SM18BLE";
                } else if (name.startsWith("XHOUSE_BleTKM")) {
                    device.deviceType = "BLUETOOTH_BleTKM";
                } else if (name.startsWith("XHOUSE_RD")) {
                    device.deviceType = "BLUETOOTH_RD";
                } else if (name.startsWith("XHOUSE_EGB18")) {
                    device.deviceType = "BLUETOOTH_EGB18";
                } else if (name.startsWith("XHOUSE_EGA15")) {
                    device.deviceType = "BLUETOOTH_EGA14";
                }
                // The new entry is appended before notifyDataSetChanged, so the adapter sees it on
                // the refresh.
                AddBleDeviceAllActivity.getDevices(addActivity).add(device);
                AddBleDeviceAllActivity.getBluetoothListAdapter(addActivity).notifyDataSetChanged();

            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {// 本机连接上设备
            addActivity.showToastShort(intent.getStringExtra("name") + ":" + addActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            AddBleDeviceAllActivity.setConnectAddress(addActivity, intent.getStringExtra("address"));
            AddBleDeviceAllActivity.setConnectName(addActivity, intent.getStringExtra("name"));
            Log.e("蓝牙连接", "连接的蓝牙是：" + AddBleDeviceAllActivity.getConnectName(addActivity) + "address：" + AddBleDeviceAllActivity.getConnectAddress(addActivity) + "==" + System.currentTimeMillis());
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {// 本机断开连接
            Log.e("蓝牙连接", "连接已断开");
            addActivity.showToastShort(addActivity.getString(R.string.add_blue_txt_disconnected));
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {// 接收数据
            String message = intent.getStringExtra("message");
            CameraLogUtils.logConcatError("接收数据", message, "接收的数据");
            // Logs the time elapsed since the activity's stimel value as the total duration.
            CameraLogUtils.logLongDebug(System.currentTimeMillis() - addActivity.stimel, "", addActivity.TAG, new StringBuilder("总耗时"));
            // The payload reaches the activity's handler with code 2. The link is then dropped if
            // a controller exists, so the connection closes after the first received message.
            CommonUtils.sendHandlerMessage(addActivity.mHandler, message, 2);
            if (AddBleDeviceAllActivity.getController(addActivity) != null) {
                AddBleDeviceAllActivity.getController(addActivity).disconnect();
            }
        } else if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {//蓝牙服务


        } else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {// 蓝牙开关
            // A missing state extra reads as BluetoothAdapter.ERROR and matches neither branch;
            // intermediate turning-on and turning-off states are ignored as well.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {// 手机蓝牙还关闭

                addActivity.showToastShort(addActivity.getString(R.string.lock_or_bluetooth_txt_off));

            } else if (state == BluetoothAdapter.STATE_ON) {// 蓝牙已打开

                addActivity.showToastShort(addActivity.getString(R.string.lock_or_bluetooth_txt_on));

                // Scanning restarts as soon as the adapter reports that it is on.
                addActivity.startScan();
            }
        }
    }
}
