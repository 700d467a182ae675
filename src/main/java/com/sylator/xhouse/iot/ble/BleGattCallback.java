/*
 * Receives the GATT events of the connection BleController opens and drives setup in a fixed
 * order. On connect it requests an MTU of 512. A successful MTU change starts service discovery.
 * Discovery stores the notify and write characteristics in BleController's static fields and
 * enables notifications. Progress goes out through Handler messages (what 3 on connect, what 4
 * with notified bytes as hex) and through EventBus BleMessage posts on discovery and disconnect.
 * It reads and changes the controller's package-level state: isconned, the attempt and MTU
 * counters, and the shared gatt handle.
 */
package com.sylator.xhouse.iot.ble;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.base.XHouseApplication;

import app.compat.PermissionCompat;
import org.greenrobot.eventbus.EventBus;
import format.LogFormatter;
import logging.LogHelper;
import R1.PushUtils;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class BleGattCallback extends BluetoothGattCallback {
    /**
     * Set once; every callback uses this controller's handler, counters and static fields.
     */
    final BleController bleController;

    public BleGattCallback(BleController bleController) {
        this.bleController = bleController;
    }

        @Override
        public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

            // getValue holds the bytes of this notification, which are converted to hex right
            // away.
            byte[] message=characteristic.getValue();

            Handler handler = bleController.getServiceHandler();

            // Notifications that arrive while no handler is set are dropped.
            if (handler != null) {
                Message msg = new Message();
                msg.what = 4;
                msg.obj = PushUtils.bytesToHex(message);
                bleController.getServiceHandler().sendMessage(msg);
            }
        }

        @Override
        public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            characteristic.getValue();
            // The result is only logged; callers of writeData already have their boolean and are
            // not told the outcome.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e("写入成功", LogFormatter.concat(status, "paramAnonymousInt:", "=").append(System.currentTimeMillis()).toString());
            }else{
                Log.e("写入失败", LogFormatter.concat(status, "paramAnonymousInt:", "=").append(System.currentTimeMillis()).toString());
            }

        }

        @Override
        public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.e("蓝牙", "oldStatus: " + status + ";newStatus:" + newState);

            // Without BLUETOOTH_CONNECT on Android above R the event is ignored, so isconned and
            // the counters keep their previous values.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                if (PermissionCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            Log.d("蓝牙", "oldStatus: " + status + ";newStatus:" + newState);

            // Any disconnect, whatever its status, closes the current handle before the branches
            // below run.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (bleController.bleGatt != null) {
                    bleController.bleGatt.close();
                }
            }
            // Only a success status together with STATE_CONNECTED counts as connected.
            // STATE_CONNECTED with any other status falls through to the last else branch and is
            // closed.
            if ((status == BluetoothGatt.GATT_SUCCESS) && (newState == BluetoothProfile.STATE_CONNECTED)) {

                bleController.isconned = true;
                bleController.stopScan();

                bleController.connectAttempts = 0;// 连接次数

                // 请求MTU，成功后再发现服务
                bleController.bleGatt.requestMtu(512);
                // The connected message is sent right after the MTU request, before services are
                // discovered. A receiver that writes immediately can therefore still get false
                // from writeData.
                Message message = new Message();
                message.what = 3;
                Bundle bundle = new Bundle();
                bundle.putString("address", bleController.getDeviceAddress());

                Log.e("address", bleController.getDeviceAddress() + "==");

                bundle.putString("name", bleController.getDeviceName());
                message.obj = bundle;
                // getServiceHandler is used here without a null check, so a handler must be set
                // before connecting.
                bleController.getServiceHandler().sendMessage(message);

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Reached for STATE_DISCONNECTED with any status.
                bleController.isconned = false;

                bleController.closeGatt();

                EventBus.getDefault().post(new BleMessage(9, 0));

                Log.i("蓝牙", "Disconnected from GATT server.");

                // Trace from 0: the first disconnect sets 1, the second sets 2, and the third
                // resets to 0 and posts BleMessage(1, 0). connect does not reset this counter, so
                // it counts across connections.
                if (bleController.getCount() < 2) {
                    bleController.setCount(bleController.getCount() + 1);
                } else {

                    bleController.setCount(0);

                    EventBus.getDefault().post(new BleMessage(1, 0));
                }
            }else{
                // Every remaining combination of status and state is treated as a failed link and
                // closed.
                bleController.isconned = false;
                Log.i("蓝牙", "Disconnected from GATT serverssssss.");
                EventBus.getDefault().post(new BleMessage(9, 0));

                bleController.closeGatt();
                if ((newState == BluetoothProfile.STATE_DISCONNECTED) && (!bleController.isconned)) {
                    bleController.connectAttempts++;
                    int MAX_CONNECTION_ATTEMPTS = 2;
                    if (bleController.connectAttempts < MAX_CONNECTION_ATTEMPTS) {
                        // 尝试重新连接
                        BluetoothDevice connectDevice = bleController.getBleAdapter().getRemoteDevice(bleController.getDeviceAddress());
                        if (bleController.bleGatt != null) {
                            bleController.bleGatt.disconnect();
                        }
                        bleController.bleGatt = connectDevice.connectGatt(XHouseApplication.instances, false, bleController.bleGattCallback, 2);
                    }
                    String reason = "连接失败";
                    Log.e("onConnectionStateChange", "onConnectionStateChange: " + reason);
                }
            }


        }

        @Override
        public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        }

        @Override
        public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        }

        @Override
        public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);


            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                if (PermissionCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            // Service discovery starts only here, so the whole setup waits on the MTU exchange. If
            // the MTU requests keep failing, discovery never starts.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                bleController.bleGatt.discoverServices();
            } else {
                Log.e("BluetoothController", "设置MTU失败");
                // Example: the first failure raises setMtuNumber to 1 and retries with 1024. A
                // second failure raises it to 2 and nothing more is requested.
                bleController.setMtuNumber++;
                if (bleController.setMtuNumber <= 1) {
                    bleController.bleGatt.requestMtu(1024);
                }
            }
        }

        @Override
        public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        }

        @Override
        public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public final void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        }

        @Override
        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Services are checked in order, and the first whose UUID string equals FFE0 or FFF0
            // (ignoring case) is used; break stops at that one.
            List<BluetoothGattService> gattService = gatt.getServices();
            for (BluetoothGattService service:gattService) {
                Log.e("蓝牙uuidService", service.getUuid().toString());
                String uuidService = service.getUuid().toString();

                if (uuidService.equalsIgnoreCase("0000FFE0-0000-1000-8000-00805F9B34FB")) {
                    List<BluetoothGattCharacteristic> gattCharacteristics = service.getCharacteristics();
                    Iterator<BluetoothGattCharacteristic> iterator = gattCharacteristics.iterator();
                    Log.e("蓝牙uuidService", service.getUuid().toString());
                    // The service's first characteristic is the default write target, and it stays
                    // so if no UUID below matches.
                    BleController.bleGattCharacteristic_write = gattCharacteristics.get(0);
                    UUID UUID_NOTIFY = BleController.bleGattCharacteristic_write.getUuid();
                    Log.e("蓝牙bleGate222", UUID_NOTIFY.toString() + "");
                    // For FFE0, the FFE1 characteristic serves both notifications and writes.
                    while (iterator.hasNext()) {
                        BluetoothGattCharacteristic gattCharacteristic = (BluetoothGattCharacteristic) iterator.next();
                        Log.e("UUID_WRITE1", gattCharacteristic.getUuid().toString());
                        if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("0000FFE1-0000-1000-8000-00805f9b34fb")) {
                            BleController.bleGattCharacteristic = gattCharacteristic;
                        }
                        if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("0000FFE1-0000-1000-8000-00805f9b34fb")) {
                            BleController.bleGattCharacteristic_write = gattCharacteristic;
                        }
                    }
                    // Requires bleGattCharacteristic to be set, which the loop above does when the
                    // service contains FFE1.
                    BleController.enableCharacteristicNotification(gatt, service.getUuid(), BleController.bleGattCharacteristic.getUuid());
                    // Posted only after the characteristics are stored, so receivers can use
                    // writeData from this point.
                    EventBus.getDefault().post(new BleMessage());
                    break;
                } else if (uuidService.equalsIgnoreCase("0000fff0-0000-1000-8000-00805f9b34fb")) {
                    List<BluetoothGattCharacteristic> gattCharacteristics = service.getCharacteristics();
                    Iterator<BluetoothGattCharacteristic> iterator = gattCharacteristics.iterator();
                    BleController.bleGattCharacteristic_write = gattCharacteristics.get(0);

                    // For FFF0, FFF1 carries notifications and FFF2 receives writes.
                    while (iterator.hasNext()) {
                        BluetoothGattCharacteristic gattCharacteristic = (BluetoothGattCharacteristic) iterator.next();

                        if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("0000fff1-0000-1000-8000-00805f9b34fb")) {
                            BleController.bleGattCharacteristic = gattCharacteristic;
                        }
                        if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("0000fff2-0000-1000-8000-00805f9b34fb")) {
                            BleController.bleGattCharacteristic_write = gattCharacteristic;
                        }
                    }
                    BleController.enableCharacteristicNotification(gatt, service.getUuid(), BleController.bleGattCharacteristic.getUuid());
                    EventBus.getDefault().post(new BleMessage());
                    break;
                }
            }
            // The status is only logged; the service loop above has already run whatever its
            // value.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("蓝牙", "onServicesDiscovered:GATT_SUCCESS ");
            } else {
                LogHelper.log("onServicesDiscovered: ", status, "蓝牙");
            }
        }

    }
