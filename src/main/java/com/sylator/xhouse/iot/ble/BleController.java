/*
 * Manages the app's single Bluetooth Low Energy link through a lazily created singleton.
 * initialize obtains the adapter, startScan passes advertisements to a BleScanCallback, and
 * connect opens a GATT connection whose events go to a BleGattCallback. The GATT handle and the
 * chosen notify and write characteristics live in static fields. The callback fills them after
 * service discovery and writeData reads them, so writes return false until discovery has finished.
 * Results reach the caller through the Handler given to setServiceHandler. On Android above R,
 * scanning, connecting and closing return early and silently when BLUETOOTH_CONNECT is not
 * granted.
 */
package com.sylator.xhouse.iot.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.base.XHouseApplication;

import app.compat.PermissionCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class BleController {
    /**
     * Handle of the current connection. It is replaced in connect and in BleGattCallback's
     * reconnect path, which reaches it through package access.
     */
    static BluetoothGatt bleGatt;
    /**
     * Characteristic whose UUID is handed to enableCharacteristicNotification. It is set in
     * onServicesDiscovered.
     */
    static BluetoothGattCharacteristic bleGattCharacteristic;
    /**
     * Target of writeData. onServicesDiscovered first sets it to the service's first
     * characteristic, then replaces it with the characteristic whose UUID matches the write UUID.
     */
    static BluetoothGattCharacteristic bleGattCharacteristic_write;
    private static BleController instance = null;
    public static boolean isSendAuth;
    private BluetoothAdapter bleAdapter;
    /**
     * The same object is passed to both startLeScan and stopLeScan, which is what lets stopScan
     * cancel the scan that startScan began.
     */
    BluetoothAdapter.LeScanCallback bleScanCallback;
    public BluetoothGattCallback bleGattCallback;
    private String deviceAddress;
    private String deviceName;
    private Handler serviceHandler;
    /**
     * Disconnect counter driven by BleGattCallback. It goes 0, 1, 2, then on the next disconnect
     * resets to 0 and BleMessage(1, 0) is posted.
     */
    private int count;
    /**
     * Copied as a string into every scan result message; startScan sets it to 0.
     */
    public int scanType;
    /**
     * Reset to 0 by connect and again when a connection succeeds.
     */
    int connectAttempts;
    /**
     * Counts MTU request failures. BleGattCallback retries with a larger MTU only while this is at
     * most 1.
     */
    int setMtuNumber;
    /**
     * Set true only in onConnectionStateChange on a successful connect. It is cleared by connect
     * and by every other state change.
     */
    boolean isconned;
    private ArrayList<BleDevice> list;

    // 上传数据
    public static boolean writeData(byte[] data) {
        // Both references are filled during service discovery. Before that, or with no connection,
        // the method returns false without touching the Bluetooth stack.
        if (bleGattCharacteristic_write == null) {
            return false;
        }
        if (bleGatt == null) {
            return false;
        }
        bleGattCharacteristic_write.getService();
        bleGatt.getServices();
        bleGattCharacteristic_write.setValue(data);

        // True only means the stack accepted the write; the outcome arrives later in
        // BleGattCallback.onCharacteristicWrite. Android runs one GATT operation per connection at
        // a time, so a call made while another is pending can return false.
        boolean writeResult = bleGatt.writeCharacteristic(bleGattCharacteristic_write);

        Log.e("写入结果",""+writeResult);


        return writeResult;
    }

    // 启动通知
    public static void enableCharacteristicNotification(BluetoothGatt bluetoothGatt, UUID uuid, UUID uuid2) {
        // When the device does not offer the service, the method returns without enabling
        // anything.
        BluetoothGattService bluetoothGattService = bluetoothGatt.getService(uuid);
        Log.e("serviceUUID", uuid.toString());
        Log.e("service", String.valueOf(bluetoothGattService));
        if (bluetoothGattService == null) {
            return;
        }

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            PermissionCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT);
        }

        List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = bluetoothGattService.getCharacteristics();
        Iterator<BluetoothGattCharacteristic> iterator = bluetoothGattCharacteristics.iterator();
        BluetoothGattCharacteristic notifyGattCharacteristic = null;
        // First pass: find a characteristic with the requested UUID that supports notify (property
        // bit 16, PROPERTY_NOTIFY).
        while (true) {
            if (iterator.hasNext()) {
                notifyGattCharacteristic = iterator.next();
                if ((notifyGattCharacteristic.getProperties() & 16) != 0 && uuid2.equals(notifyGattCharacteristic.getUuid())) {
                    break;
                }
            } else {
                notifyGattCharacteristic = null;
                break;
            }
        }
        // Second pass, run only when the first found nothing: the same UUID with indicate support
        // (bit 32, PROPERTY_INDICATE).
        if (notifyGattCharacteristic == null) {
            iterator = bluetoothGattCharacteristics.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    BluetoothGattCharacteristic bluetoothGattCharacteristic = iterator.next();
                    if ((bluetoothGattCharacteristic.getProperties() & 32) != 0 && uuid2.equals(bluetoothGattCharacteristic.getUuid())) {
                        notifyGattCharacteristic = bluetoothGattCharacteristic;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (notifyGattCharacteristic != null) {
            // setCharacteristicNotification only enables delivery on this side. The peripheral
            // starts sending once its client characteristic configuration descriptor (0x2902) is
            // written below.
            if (bluetoothGatt.setCharacteristicNotification(notifyGattCharacteristic, true)) {
                for (BluetoothGattDescriptor descriptor : notifyGattCharacteristic.getDescriptors()) {
                    if (descriptor == null || !UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(descriptor.getUuid())) {
                        continue;
                    }
                    // One of the two bits is always set here, because both passes only select
                    // characteristics that have one of them. Notify wins when both are present.
                    if ((notifyGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    } else if ((notifyGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    }
                    // The descriptor write completes asynchronously in onDescriptorWrite, which
                    // does nothing in BleGattCallback.
                    bluetoothGatt.writeDescriptor(descriptor);
                }
            }
        }
    }
    public static BleController getInstance() {

        // On the first call the instance is built and wired once. Both callbacks receive this
        // instance, so scan and GATT events report to the singleton.
        if (instance == null) {
            instance=new BleController();
            instance.list = new ArrayList<BleDevice>();
            instance.count=0;
            instance.scanType = 0;
            instance.bleScanCallback = new BleScanCallback(instance);

            // 连接重试次数
            instance.connectAttempts = 0;
            instance.setMtuNumber = 0;

            instance.bleGattCallback = new BleGattCallback(instance);

        }
        return instance;
    }

    final Handler getServiceHandler() {
        return this.serviceHandler;
    }

    final String getDeviceAddress() {
        return this.deviceAddress;
    }

    final String getDeviceName() {
        return this.deviceName;
    }

    final int getCount() {
        return this.count;
    }

    final void setCount(int count) {
        this.count = count;
    }

    public final boolean initialize() {
        // 使用此检查来确定设备是否支持BLE。
        if (!XHouseApplication.instances.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            Log.d("蓝牙", "初始化initBLE: FEATURE_BLUETOOTH_LE");
            return false;
        }

        // 初始化蓝牙适配器。
        BluetoothManager bluetoothManager = (BluetoothManager) XHouseApplication.instances.getSystemService("bluetooth");
        bleAdapter = bluetoothManager.getAdapter();
        // False means there is no adapter. startScan and connect use bleAdapter without a null
        // check, so they need a prior true result.
        return bleAdapter != null;
    }

    public final boolean isBluetoothEnabled() {
        if (bleAdapter == null)return false;
        return bleAdapter.isEnabled();
    }

    public final boolean isConnected() {
        return this.isconned;
    }

    public final void setServiceHandler(Handler handler) {
        this.serviceHandler = handler;
    }

    public final void startScan() {
        this.scanType = 0;
        Log.e("开始扫描", "开始扫描111");
        // Stops any scan already running with the same callback before starting a new one.
        stopScan();

        // On Android 12 and later (above R) the scan is skipped without BLUETOOTH_CONNECT, and the
        // caller gets no signal that it did not start.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            int checked = PermissionCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT);
            if (checked != PackageManager.PERMISSION_GRANTED) {
                return;
            }else{
                Log.e("开始扫描", "开始扫描daozhe"+bleScanCallback);
                bleAdapter.startLeScan(bleScanCallback);
            }
        }else {
            Log.e("开始扫描", "开始扫描daozhe"+bleScanCallback);
            bleAdapter.startLeScan(bleScanCallback);
        }
    }

    public final void stopScan() {

        if (bleAdapter != null) {
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
                int checked = PermissionCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT);
                if (checked != PackageManager.PERMISSION_GRANTED) {
                    return;
                }else{
                    bleAdapter.stopLeScan(bleScanCallback);
                }
            }else {
                bleAdapter.stopLeScan(bleScanCallback);
            }

        }
    }

    public final void connect(BleDevice bleDevice) {
        // Resets the link state and records the address and name. BleGattCallback reports these on
        // connect, and reconnect reuses the address.
        isconned = false;
        connectAttempts = 0;// 连接重试次数
        deviceAddress = bleDevice.getAddress();
        deviceName = bleDevice.dev_name;

        StringBuilder builder = new StringBuilder().append(bleDevice.getAddress()).append("==");
        cn.jiguang.a.LogAndViewSteps.logWithValue(bleDevice.dev_name, "aaa", builder);


        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            int checked = PermissionCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT);
            if (checked != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        // getRemoteDevice only builds a device object from the address; no radio activity happens
        // until connectGatt.
        BluetoothDevice device = bleAdapter.getRemoteDevice(bleDevice.getAddress());

        Log.e("bbb", "==" + device);

        // The previous handle is disconnected and closed before the static handle is replaced by
        // the new connection.
        if (bleGatt != null) {
            bleGatt.disconnect();
            bleGatt.close();
        }
        // autoConnect false makes a single direct attempt, whose result comes back through
        // onConnectionStateChange. TRANSPORT_AUTO lets the stack choose the transport.
        Log.e("bbb", "==daozge" + device);
        // 连接到GATT服务器
        bleGatt = device.connectGatt(XHouseApplication.instances, false, bleGattCallback, BluetoothDevice.TRANSPORT_AUTO);
    }

    public static void closeGatt() {
        // The static handle is closed but not cleared. bleGatt keeps referring to the closed
        // object until the next connect replaces it. BleGattCallback also calls this on
        // disconnect.
        if (bleGatt != null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                if (PermissionCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            bleGatt.disconnect();
            bleGatt.close();
        }
    }

    public BluetoothAdapter getBleAdapter() {
        return bleAdapter;
    }

    public final void connectDevice(String address) {
        // Only the address is filled in, so the name recorded by connect comes from a fresh
        // BleDevice, not from a scanned one.
        BleDevice bleDevice = new BleDevice();
        bleDevice.setAddress(address);
        connect(bleDevice);
    }

    public final void disconnect() {
        closeGatt();
    }

    /**
     * Stops scanning and connects again to the address of the last connect call, if there was one.
     */
    public final void reconnect() {
        stopScan();
        if (deviceAddress != null) {
            connectDevice(deviceAddress);
        }
    }
}
