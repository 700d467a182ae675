/*
 * Receives broadcasts for the BLE add-device screen and applies them to the owning
 * AddBle4Activity. Scan hits become BleDevice entries appended to the activity's list. Connects
 * and disconnects are announced by toast, incoming device messages go to the activity's handler,
 * and the adapter turning on restarts scanning. Each branch reads or writes the owner's state
 * through its static accessors or fields, so the receiver only works while that activity instance
 * is alive. Actions are compared ignoring case, and the intent's action must be non-null.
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

public class AddBle4Receiver extends BroadcastReceiver {
    private final AddBle4Activity owner;

    public AddBle4Receiver(AddBle4Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Handles a scan hit; the name extra must be present because it is used with startsWith
        // below.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            //添加设备
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            int rssi = intent.getIntExtra("rssi", 0);
            // Devices are deduplicated by address, so a second broadcast for an address already
            // listed returns without changing the list or the stored RSSI.
            for (BleDevice bleDevice : AddBle4Activity.getDeviceList(owner)) {
                if (bleDevice.getAddress().equals(address)) {
                    return;
                }
            }
            BleDevice device_modle = new BleDevice();


            device_modle.dev_name = name;
            device_modle.isfuond = true;
            device_modle.setAddress(address);
            device_modle.setResId(rssi);
            Log.e("name", name);

            // The name prefix decides deviceType, and a name matching no prefix leaves deviceType
            // as BleDevice sets it. For example "XHOUSE_092BLE1A" takes the inner branch and gets
            // BLUETOOTH_092BLE1, while "XHOUSE_092BLE2" gets BLUETOOTH_CONTROL_092.
            if (name.startsWith("XHOUSE_RC") || name.startsWith("XHOUSE_SM05B") || name.startsWith("XHOUSE_CO")) {
                device_modle.deviceType = "BLUETOOTH_CONTROL";
            } else if (name.startsWith("XHOUSE_092BLE")) {
                if(name.startsWith("XHOUSE_092BLE1")) {
                    device_modle.deviceType = "BLUETOOTH_092BLE1";
                } else {
                    device_modle.deviceType = "BLUETOOTH_CONTROL_092";
                }
            } else if (name.startsWith("XHOUSE_BleTKM")) {
                device_modle.deviceType = "BLUETOOTH_BleTKM";
            } else if (name.startsWith("XHOUSE_RD")) {
                device_modle.deviceType = "BLUETOOTH_RD";
            } else if (name.startsWith("XHOUSE_EGB18")) {
                device_modle.deviceType = "BLUETOOTH_EGB18";
            } else if (name.startsWith("XHOUSE_EGA15")) {
                device_modle.deviceType = "BLUETOOTH_EGA14";
            }

            // The adapter is notified after the append so the new row is drawn.
            AddBle4Activity.getDeviceList(owner).add(device_modle);
            AddBle4Activity.getListAdapter(owner).notifyDataSetChanged();
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            owner.showToastShort(intent.getStringExtra("name") + ":" + owner.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            // The connected device's address and name are stored on the activity, replacing any
            // earlier values.
            AddBle4Activity.setDeviceAddress(owner, intent.getStringExtra("address"));
            AddBle4Activity.setDeviceName(owner, intent.getStringExtra("name"));
            Log.e("蓝牙连接", "连接的蓝牙是：" + AddBle4Activity.getDeviceName(owner) + "address：" + AddBle4Activity.getDeviceAddress(owner) + "==" + System.currentTimeMillis());
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {

            Log.e("蓝牙连接", "连接已断开");
            owner.showToastShort(owner.getString(R.string.add_blue_txt_disconnected));

        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            String message = intent.getStringExtra("message");
            CameraLogUtils.logConcatError("接收数据", message, "接收的数据");
            // Logs the time elapsed since owner.stimel as the total time.
            CameraLogUtils.logLongDebug(System.currentTimeMillis() - owner.stimel, "", owner.TAG, new StringBuilder("总耗时"));
            // The raw message goes to the activity handler as what 2, and the progress dialog is
            // hidden after it is queued.
            CommonUtils.sendHandlerMessage(owner.mHandler, message, 2);
            owner.hindProDialog();

        } else if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            // ACL connections need no handling here
        } else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // A missing extra defaults to ERROR, which falls to default and does nothing.
            int blueState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (blueState) {
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_ON:
                    owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_on));

                    // Scanning restarts only on STATE_ON; the turning-on and turning-off
                    // transitions are ignored.
                    owner.startBleScan();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                case BluetoothAdapter.STATE_OFF:
                    owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_off));

                    break;
                default:
                    break;
            }
        }
    }

}
