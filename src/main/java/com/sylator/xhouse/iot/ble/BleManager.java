/*
 * Keeps one process-wide Bluetooth LE manager that scans with the adapter's LeScanCallback API,
 * opens one GATT connection at a time, writes string commands to a write characteristic and turns
 * on notifications or indications. initBle must succeed first, because the scan-start and connect
 * methods dereference the adapter it stores. Each connect method records the target address and
 * name, closes any existing GATT and opens a new one with the shared GattCallback, and reconnect
 * reuses the recorded address. The GATT handle and both characteristics are static, so every
 * caller shares one link. writeBytes needs the write characteristic to be set, and sendCommand
 * also needs isconned to be true.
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
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import R1.PushUtils;
import androidx.core.content.ContextCompat;

public final class BleManager {
    private static final boolean TODO = false;
    private BluetoothAdapter bleAdapter;
    public int scanType;
    static BluetoothGattCharacteristic bleGattCharacteristic;
    BluetoothAdapter.LeScanCallback bleScanCallback;
    public BluetoothGattCallback bleGattCallback;
    private Handler serviceHandler;
    /**
     * Zeroed by getInstance and by every connect and reconnect call.
     */
    int retryIndex;
    private ArrayList<BleDevice> list;
    private String deviceAddress;
    private String deviceName;
    private int count;
    int setMtuNumber;
    /**
     * Target of every write; while it is null, writeBytes returns false without touching the GATT.
     */
    static BluetoothGattCharacteristic bleGattCharacteristic_write;
    boolean writerResult;
    /**
     * Cleared by each connect and reconnect call; while it is false, sendCommand drops commands.
     */
    boolean isconned;
    /**
     * The single GATT connection; each connect method disconnects and closes the old handle before
     * assigning a new one.
     */
    static BluetoothGatt bleGatt;
    private static BleManager instance;

    /**
     * Creates the instance on the first call and builds the scan and GATT callbacks around it.
     * bleAdapter stays null until initBle runs, so this alone is not enough to scan or connect.
     */
    public static BleManager getInstance(){
        if(instance == null){
            instance = new BleManager();
            instance.list = new ArrayList<>();
            instance.count = 0;
            instance.scanType = 0;
            instance.bleScanCallback = new ScanCallback2(instance);
            instance.retryIndex = 0;
            instance.setMtuNumber = 0;
            instance.bleGattCallback = new GattCallback(instance);
            instance.writerResult = false;
        }
        return instance;
    }

    /**
     * Opens a direct connection (autoConnect false) with transport 0, TRANSPORT_AUTO. The address
     * and name are stored before the permission check, so reconnect can use them even when this
     * call returns early.
     */
    public void connectDevice(BleDevice dev) {
        isconned = false;
        retryIndex = 0;
        deviceAddress = dev.getAddress();
        deviceName = dev.dev_name;
        // getRemoteDevice throws IllegalArgumentException when the address string is not a valid
        // Bluetooth address.
        BluetoothDevice device = bleAdapter.getRemoteDevice(dev.getAddress());
        // Any previous connection is disconnected and closed before being replaced. On Android 12+
        // (SDK 31) without BLUETOOTH_CONNECT this returns without connecting.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (bleGatt != null) {
            bleGatt.disconnect();
            bleGatt.close();
        }
        bleGatt = device.connectGatt(XHouseApplication.instances, false, this.bleGattCallback, 0);
    }

    /**
     * Follows the same flow as connectDevice but passes autoConnect true and transport 2,
     * TRANSPORT_LE. The system then keeps trying in the background over an LE link, and the
     * address is logged first.
     */
    public void connectBean(DeviceAddItemBean dev) {
        isconned = false;
        retryIndex = 0;
        deviceAddress = dev.getAddress();
        deviceName = dev.getName();
        Log.e("aaa", dev.getAddress());
        BluetoothDevice device = bleAdapter.getRemoteDevice(dev.getAddress());
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (bleGatt != null) {
            bleGatt.disconnect();
            bleGatt.close();
        }
        bleGatt = device.connectGatt(XHouseApplication.instances, true, this.bleGattCallback, 2);
    }

    /**
     * Disconnects at once but posts the close 300 ms later on the calling thread's Looper, which
     * gives the callback time to see the state change before the handle is released. new Handler()
     * throws if the calling thread has no Looper.
     */
    public void disconnect() {
        if (bleGatt != null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            bleGatt.disconnect();
            new Handler().postDelayed(new GattCloseTask(BleManager.this),300);
        }
    }

    /**
     * Stops any scan, then reopens a direct connection to the address stored by the last connect
     * call. With no stored address it returns after resetting the flags.
     */
    public void reconnect() {
        stopScan();
        Log.e("chonglian", "重连");
        isconned = false;
        retryIndex = 0;
        if(deviceAddress == null)return;
        BluetoothDevice device = bleAdapter.getRemoteDevice(deviceAddress);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if(bleGatt!=null) {
            bleGatt.disconnect();
            bleGatt.close();
        }
        bleGatt = device.connectGatt(XHouseApplication.instances, false, bleGattCallback, 0);
    }

    public boolean isConnected() {
        return isconned;
    }

    /**
     * Returns true only when the adapter accepted the scan. It returns false when BLUETOOTH_SCAN
     * is missing on Android 12+ or when initBle never produced an adapter. stopScan runs first so
     * the shared callback is not registered twice.
     */
    public boolean startScan() {
        scanType = 0;
        Log.e("开始扫描", "开始扫描、、、");
        stopScan();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            Log.e("开始扫描", "开始扫描3333、");
            return false;
        }
        if (bleAdapter != null) {
            Log.e("开始扫描", "daozhe、");
            return bleAdapter.startLeScan(bleScanCallback);
        }else {
            Log.e("开始扫描", "daozh?????");
        }
        return false;
    }

    /**
     * Works like startScan but sets scanType to 4, returns nothing and calls the adapter without a
     * null check, so initBle must have succeeded beforehand.
     */
    public void startQuickScan() {
        scanType = 4;
        stopScan();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        bleAdapter.startLeScan(bleScanCallback);
    }

    /**
     * Unregisters the shared scan callback. It does nothing when there is no adapter or when the
     * scan permission is missing.
     */
    public void stopScan() {
        if (bleAdapter != null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            bleAdapter.stopLeScan(bleScanCallback);
        }
    }

    /**
     * Returns false when the device lacks the BLE feature or the system gives no adapter. On
     * success, bleAdapter is set for all later scan and connect calls.
     */
    public boolean initBle() {
        if (!XHouseApplication.instances.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Log.d("蓝牙", "初始化initBLE: FEATURE_BLUETOOTH_LE");
            return false;
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) XHouseApplication.instances.getSystemService(Context.BLUETOOTH_SERVICE);
        bleAdapter = bluetoothManager.getAdapter();
        return bleAdapter != null;
    }

    /**
     * Posts the command 200 ms later on the calling thread's Looper; sendCommandAfterDelay does
     * the same with a 1000 ms delay. Both need a Looper on the calling thread.
     */
    public void sendCommandLater(String cmd) {
        new Handler().postDelayed(new SendMessageTask(this, cmd), 200);
    }

    public boolean isBluetoothEnabled() {
        return bleAdapter != null ? bleAdapter.isEnabled() : false;
    }

    /**
     * Encodes the string with the platform default charset and passes it through the PushUtils hex
     * helpers. It writes only while isconned is true; otherwise the command is dropped without
     * notice, and a failed write shows a short toast.
     */
    public void sendCommand(String cmd) {
        byte[] p = PushUtils.hexToBytesRaw(PushUtils.bytesToHexUpper(cmd.getBytes()));
        if (this.isconned) {
            boolean result = writeBytes(p);
            Log.e("sssss", "" + result);
            if (!result) {
                Toast.makeText(XHouseApplication.instances, XHouseApplication.instances.getResources().getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void sendCommandAfterDelay(String cmd) {
        new Handler().postDelayed(new SendCommandTask(this, cmd), 1000);
    }

    public void setServiceHandler(Handler handler) {
        this.serviceHandler = handler;
    }

    /**
     * writerResult is reset first, so a skipped or failed write never leaves an earlier true in
     * place. A true result only means Android started the write; the device's answer arrives later
     * through the GATT callback.
     */
    public boolean writeBytes(byte[] bytes) {
        writerResult = false;
        if (bleGattCharacteristic_write != null) {
            Log.e("blewrite",bleGattCharacteristic_write+"bb");
            bleGattCharacteristic_write.setValue(bytes);
            writerResult = bleGatt.writeCharacteristic(bleGattCharacteristic_write);
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), writerResult, "", "写入结果");
            return writerResult;
        }
        return false;
    }



    /**
     * Looks up the service by mUUID and returns quietly when it is absent. The characteristic
     * matching notifyUuid is searched first among notify-capable characteristics, then among
     * indicate-capable ones, so notify wins when both match.
     */
    public static void enableNotification(BluetoothGatt mBluetoothGatt, UUID mUUID, UUID notifyUuid)
    {
        BluetoothGattService mBluetoothGattService = mBluetoothGatt.getService(mUUID);
        if (null == mBluetoothGattService) {
            return;
        }

        Log.e("serviceUUID",mUUID.toString());
        Log.e("service",mBluetoothGattService.toString());
        List<BluetoothGattCharacteristic> mBluetoothGattCharacteristics = mBluetoothGattService.getCharacteristics();
        BluetoothGattCharacteristic mBluetoothGattCharacteristic = null;

        for (BluetoothGattCharacteristic temp : mBluetoothGattCharacteristics)
        {
            if ((temp.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0)
            {
                continue;
            }

            if (notifyUuid.equals(temp.getUuid()))
            {
                mBluetoothGattCharacteristic = temp;
                break;
            }
        }

        if (null == mBluetoothGattCharacteristic) {
            for (BluetoothGattCharacteristic temp : mBluetoothGattCharacteristics) {
                if ((temp.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) == 0) {
                    continue;
                }

                if (notifyUuid.equals(temp.getUuid())) {
                    mBluetoothGattCharacteristic = temp;
                    break;
                }
            }


        }
        if (null != mBluetoothGattCharacteristic)
        {
            //步骤一：启用本地android设备对蓝牙notify的监控打开
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(XHouseApplication.instances, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }


            // Enables local delivery first; if Android refuses, the method stops before writing
            // anything to the remote descriptor.
            if (!mBluetoothGatt.setCharacteristicNotification(mBluetoothGattCharacteristic, true))
            {
                return;
            }

            // Only the client configuration descriptor of the characteristic is written.
            for (BluetoothGattDescriptor temp : mBluetoothGattCharacteristic.getDescriptors())
            {
                //步骤二：设置该characteristic中的descriptor数值来打开远端设备的notify功能
                if (null != temp && UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(temp.getUuid()))
                {
                    // A characteristic that has both properties gets the notification value; the
                    // indication value is used only when notify is absent. Each matching
                    // descriptor is written through the same GATT.
                    if ((mBluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0)
                    {
                        temp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    }
                    else if ((mBluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0)
                    {
                        temp.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    }
                    mBluetoothGatt.writeDescriptor(temp);
                }
            }
        }
    }

    /**
     * These static accessors take the instance as an argument and expose its private fields to
     * other classes without making the fields public.
     */
    public static int getCount(BleManager instance) {
        return instance.count;
    }

    public static void setCount(BleManager instance, int count) {
        instance.count = count;
    }

    public static String getDeviceAddress(BleManager instance) {
        return instance.deviceAddress;
    }

    public static String getDeviceName(BleManager instance) {
        return instance.deviceName;
    }

    public static BluetoothAdapter getBleAdapter(BleManager instance) {
        return instance.bleAdapter;
    }

    public static Handler getServiceHandler(BleManager instance) {
        return instance.serviceHandler;
    }

    /**
     * Behaves the same as writeBytes; the isconned check that sendCommand applies is not made
     * here.
     */
    public boolean write(byte[] bytes) {
        return writeBytes(bytes);
    }

    /**
     * Closes the shared GATT at once; disconnect closes it 300 ms later.
     */
    public void close() {
        // run() is called directly, so the close happens on the caller's thread with no Handler
        // involved.
        new GattCloseTask(this).run();
    }

    /**
     * Abandons a pending connection by closing the shared GATT at once.
     */
    public void cancelConnect() {
        close();
    }
}
