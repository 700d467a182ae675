/*
 * Receives Android GATT callbacks for the connection held by BleManager and moves it through its
 * setup steps. On connect it requests an MTU, on a successful MTU change it starts
 * DiscoverServicesTask, and on service discovery it picks the read and write characteristics and
 * enables notifications. Connect results and incoming notification data go to the manager's
 * service handler as Message what codes 3 and 4, while disconnects and finished setup are posted
 * as BleMessage events. State is shared through BleManager's static bleGatt and characteristic
 * fields and its isconned, retryIndex and setMtuNumber fields.
 */
package com.sylator.xhouse.iot.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.base.XHouseApplication;

import androidx.core.content.ContextCompat;
import util.LogUtils2;
import format.LogFormatter;
import R1.PushUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class GattCallback extends BluetoothGattCallback {
    /**
     * Manager whose flags, counters and service handler these callbacks read and update.
     */
    final BleManager manager;

    public GattCallback(BleManager paramBluetoothController) {
        this.manager = paramBluetoothController;
    }

    /**
     * Forwards each notification value as a hex string in a what=4 message, and ServiceHandler
     * case 4 decides whether to answer it or publish it. The value is dropped while the manager
     * has no service handler.
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt paramBluetoothGatt, BluetoothGattCharacteristic paramBluetoothGattCharacteristic) {
        byte[] message;
        message = paramBluetoothGattCharacteristic.getValue();

        if (BleManager.getServiceHandler(this.manager) != null) {
            Message localMessage = new Message();
            localMessage.what = 4;
            localMessage.obj = PushUtils.bytesToHex(message);
            BleManager.getServiceHandler(this.manager).sendMessage(localMessage);
        }
    }


    /**
     * Only logs whether the write succeeded, with the current time; no caller is told the result
     * from here.
     */
    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        characteristic.getValue();
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.e("安卓蓝牙写入成功", LogFormatter.newBuilder(status, "paramAnonymousInt:", "=").append(System.currentTimeMillis()).toString());
        } else {
            Log.e("安卓蓝牙写入失败", LogFormatter.newBuilder(status, "paramAnonymousInt:", "=").append(System.currentTimeMillis()).toString());
        }
    }


    /**
     * paramInt1 is the GATT status (0 is GATT_SUCCESS) and paramInt2 the new state (0
     * disconnected, 2 connected, as in BluetoothProfile). A disconnect is first torn down; a clean
     * connect then starts MTU negotiation, while other outcomes clear isconned.
     */
    @Override
    public final void onConnectionStateChange(BluetoothGatt paramBluetoothGatt, final int paramInt1, final int paramInt2) {
        Log.d("蓝牙", "oldStatus: " + paramInt1 + ";newStatus:" + paramInt2);
        // Teardown for every disconnect: BleMessage(9, 0) is posted, the manager disconnects and
        // the shared gatt is closed, before the disconnect branch below updates isconned and the
        // counter.
        if (paramInt2 == 0) {
            EventBus.getDefault().post(new BleMessage(9, 0));
            this.manager.disconnect();

            if (BleManager.bleGatt != null) {
                // From API 31 on, close() needs BLUETOOTH_CONNECT; without it the whole callback
                // returns here and the flags below stay unchanged.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                BleManager.bleGatt.close();
            }
        }

        // Only status 0 with state 2 enters here; it marks the link up, stops scanning and resets
        // retryIndex before negotiating the MTU.
        if (paramInt1 == 0 && paramInt2 == 2) {
            manager.isconned = true;
            this.manager.stopScan();
            this.manager.retryIndex = 0;
            Log.e("安卓蓝牙lianjie", "11");
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // "@QY" devices ask for a 512-byte MTU and all others for 240; onMtuChanged repeats
            // the same request once on failure.
            if (BleManager.getDeviceName(this.manager) != null && BleManager.getDeviceName(this.manager).equals("@QY")) {
                BleManager.bleGatt.requestMtu(512);
            } else {
                BleManager.bleGatt.requestMtu(240);
            }
            // what=3 carries address and name in a Bundle in obj; ServiceHandler stores them and
            // posts the connect event 500 ms later.
            Message localMessage = new Message();
            localMessage.what = 3;
            Bundle localBundle = new Bundle();
            localBundle.putString("address", BleManager.getDeviceAddress(this.manager));
            localBundle.putString("name", BleManager.getDeviceName(this.manager));
            localMessage.obj = localBundle;
            BleManager.getServiceHandler(this.manager).sendMessage(localMessage);
            return;

        } else {
            if (paramInt2 == 0) {
                BleManager localBleManager = this.manager;
                localBleManager.isconned = false;
                Log.i("蓝牙", "Disconnected from GATT server.");
                // Posts BleMessage(1, 0) only on every third disconnect: from 0, the first two
                // raise the count to 1 and 2 and return, and the third sees 2, resets it to 0 and
                // posts.
                if (BleManager.getCount(this.manager) < 2) {
                    BleManager.setCount(this.manager, BleManager.getCount(this.manager) + 1);
                    return;
                }
                BleManager.setCount(this.manager, 0);
                EventBus.getDefault().post(new BleMessage(1, 0));
                return;
            }
            // Reached for any other outcome, such as a connected state with a non-zero status:
            // isconned is cleared, BleMessage(9, 0) is posted and the manager disconnects.
            this.manager.isconned = false;
            Log.i("蓝牙", "Disconnected from GATT serverssssss.");
            EventBus.getDefault().post(new BleMessage(9, 0));
            this.manager.disconnect();

            if (paramInt2 == 0 && !this.manager.isconned) {
                this.manager.retryIndex++;
                if (this.manager.retryIndex < 2) {
                    BluetoothDevice bledevice = BleManager.getBleAdapter(manager).getRemoteDevice(BleManager.getDeviceAddress(this.manager));
                    if (BleManager.bleGatt != null) {
                        BleManager.bleGatt.disconnect();
                    }
                    BleManager.bleGatt = bledevice.connectGatt(XHouseApplication.instances, false, this.manager.bleGattCallback,
                            BluetoothDevice.TRANSPORT_LE);
                }
                Log.e("onConnectionStateChange", "onConnectionStateChange: 连接失败");
            }
        }
    }

    @Override
    public final void onDescriptorRead(BluetoothGatt paramBluetoothGatt, BluetoothGattDescriptor paramBluetoothGattDescriptor, int paramInt) {
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt paramBluetoothGatt, BluetoothGattDescriptor paramBluetoothGattDescriptor, int paramInt) {
    }

    /**
     * paramInt1 is the negotiated MTU and paramInt2 the status. On success, with BLUETOOTH_CONNECT
     * granted where needed, DiscoverServicesTask runs on a new thread, off the callback thread.
     */
    @Override
    public final void onMtuChanged(BluetoothGatt paramBluetoothGatt, int paramInt1, int paramInt2) {
        super.onMtuChanged(paramBluetoothGatt, paramInt1, paramInt2);
        if (paramInt2 == 0) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            new Thread(new DiscoverServicesTask()).start();
            return;
        }

        // setMtuNumber counts failures since GattCloseTask last set it to 0: the first failure
        // makes it 1 and repeats the request once, and a second makes it 2 and requests nothing
        // more, so discovery is not started from here.
        Log.e("安卓蓝牙BluetoothController", "设置MTU失败");
        BleManager localBleManager = this.manager;
        localBleManager.setMtuNumber = (localBleManager.setMtuNumber + 1);
        if (this.manager.setMtuNumber <= 1) {
            if (BleManager.getDeviceName(this.manager) != null && BleManager.getDeviceName(this.manager).equals("@QY")) {
                BleManager.bleGatt.requestMtu(512);
                return;
            }
            BleManager.bleGatt.requestMtu(240);
        }
    }

    @Override
    public final void onReadRemoteRssi(BluetoothGatt paramBluetoothGatt, int paramInt1, int paramInt2) {
    }

    @Override
    public final void onReliableWriteCompleted(BluetoothGatt paramBluetoothGatt, int paramInt) {
    }

    /**
     * Takes the first service whose UUID is 0000fff0-... or 0000ffe0-..., compared
     * case-insensitively, and stops there. Services are processed even when paramInt reports a
     * failure, which is only logged afterwards.
     */
    @Override
    public final void onServicesDiscovered(BluetoothGatt paramBluetoothGatt, int paramInt) {
        List<BluetoothGattService> services = paramBluetoothGatt.getServices();

        for (BluetoothGattService localService : services) {
            Log.e("蓝牙uuid", localService.getUuid().toString());


            // Here FFF1 becomes the notify characteristic and FFF2 the write one. get(0) presets
            // the write characteristic to the first entry, which stays in place when no FFF2
            // exists; the list must not be empty.
            if (localService.getUuid().toString().equalsIgnoreCase("0000fff0-0000-1000-8000-00805f9b34fb")) {
                List<BluetoothGattCharacteristic> characteristics = localService.getCharacteristics();
                Iterator<BluetoothGattCharacteristic> localIterator = characteristics.iterator();

                BleManager.bleGattCharacteristic_write = characteristics.get(0);
                UUID localObject2 = BleManager.bleGattCharacteristic_write.getUuid();
                Log.e("bleGate222", "" + localObject2.toString());
                while (localIterator.hasNext()) {
                    BluetoothGattCharacteristic localBluetoothGattCharacteristic = localIterator.next();
                    if (localBluetoothGattCharacteristic.getUuid().toString().equalsIgnoreCase("0000fff1-0000-1000-8000-00805f9b34fb")) {
                        BleManager.bleGattCharacteristic = localBluetoothGattCharacteristic;
                    }

                    if (localBluetoothGattCharacteristic.getUuid().toString().equalsIgnoreCase("0000fff2-0000-1000-8000-00805f9b34fb")) {
                        BleManager.bleGattCharacteristic_write = localBluetoothGattCharacteristic;
                    }
                }
                // Notifications are enabled on bleGattCharacteristic, so a matching FFF1 or FFE1
                // entry must have set it; the empty BleMessage is then posted as the last setup
                // step.
                BleManager.enableNotification(paramBluetoothGatt, localService.getUuid(), BleManager.bleGattCharacteristic.getUuid());
                EventBus.getDefault().post(new BleMessage());

                break;
            }
            // Same selection for an FFE0 service, where the FFE1 characteristic serves as both the
            // notify and the write characteristic.
            if (localService.getUuid().toString().equalsIgnoreCase("0000FFE0-0000-1000-8000-00805F9B34FB")) {
                List<BluetoothGattCharacteristic> characteristics = localService.getCharacteristics();

                Iterator<BluetoothGattCharacteristic> localIterator = characteristics.iterator();
                BleManager.bleGattCharacteristic_write = characteristics.get(0);
                UUID localObject2 = BleManager.bleGattCharacteristic_write.getUuid();
                Log.e("bleGate222", "" + localObject2.toString());
                while (localIterator.hasNext()) {
                    BluetoothGattCharacteristic localBluetoothGattCharacteristic = localIterator.next();
                    if (localBluetoothGattCharacteristic.getUuid().toString().equalsIgnoreCase("0000FFE1-0000-1000-8000-00805f9b34fb")) {
                        BleManager.bleGattCharacteristic = localBluetoothGattCharacteristic;
                    }

                    if (localBluetoothGattCharacteristic.getUuid().toString().equalsIgnoreCase("0000FFE1-0000-1000-8000-00805f9b34fb")) {
                        BleManager.bleGattCharacteristic_write = localBluetoothGattCharacteristic;
                    }
                }

                BleManager.enableNotification(paramBluetoothGatt, localService.getUuid(), BleManager.bleGattCharacteristic.getUuid());
                EventBus.getDefault().post(new BleMessage());
                break;
            }
        }
        // Status 0 is GATT_SUCCESS; any other value is only logged with its number.
        if (paramInt == 0) {
            Log.d("蓝牙", "onServicesDiscovered:GATT_SUCCESS ");
            return;
        }

        LogUtils2.logIntWithTag("onServicesDiscovered: ", paramInt, "蓝牙");
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt paramBluetoothGatt, BluetoothGattCharacteristic paramBluetoothGattCharacteristic, int paramInt) {
    }
}
