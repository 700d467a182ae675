/*
 * Dispatches BLEService1 messages by what code: 1 stops scanning, 2 turns a scan hit into a
 * broadcast or event, 3 publishes the connected device at once, 4 publishes received hex data and
 * 5 posts BleMessage(3). Unlike ServiceHandler it stores no device details and never answers
 * incoming data.
 */
package com.sylator.xhouse.iot.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

public final class Service1Handler extends Handler {
    final BLEService1 service;

    public Service1Handler(BLEService1 service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.service.bleCtrl.stopScan();
                break;
            case 2: {
                Intent intent = new Intent();
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                // Repeats the name-prefix filter from the scan callback; a device with a null name
                // is dropped.
                if (device.getName() != null && (device.getName().startsWith("XHOUSE_") || device.getName().startsWith("XH-") || device.getName().startsWith("XH_") || device.getName().startsWith("@QY"))) {
                    intent.setAction("action.update.device.list");
                    intent.putExtra("name", device.getName());
                    intent.putExtra("address", device.getAddress());
                    intent.putExtra("rssi", msg.arg1);
                    Bundle bundle = msg.getData();
                    String messageStr = bundle.getString("messageStr");
                    String scanType = bundle.getString("scanType");
                    intent.putExtra("messageStr", messageStr);
                    // scanType "4" sends the device-list broadcast intent. Any other value,
                    // missing included, since TextUtils.equals accepts null, posts a BleMessage
                    // with name, address, RSSI and raw scan record instead.
                    if (TextUtils.equals(scanType, "4")) {
                        this.service.sendBroadcast(intent);
                    } else {
                        EventBus.getDefault().post(new BleMessage(device.getName(), device.getAddress(), msg.arg1, messageStr));
                    }
                }
                break;
            }
            case 3:
                Bundle deviceBundle = (Bundle) msg.obj;
                String address = deviceBundle.getString("address");
                String name = deviceBundle.getString("name");
                EventBus.getDefault().post(new BleMessage(name, address));
                break;
            case 4: {
                // obj is the hex string built from the characteristic value, always published with
                // 6 as the second argument.
                String mes = (String) msg.obj;
                EventBus.getDefault().post(new BleMessage(mes, 6));
            }
                break;
            case 5:
                EventBus.getDefault().post(new BleMessage(3));
                break;
        }

    }
}
