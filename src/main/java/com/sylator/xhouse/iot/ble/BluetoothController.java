/*
 * Runs a single Bluetooth LE link for the app through one shared instance: it scans for devices
 * whose names start with XHOUSE_, XH- or XH_, connects to one GATT server at a time, and sends and
 * receives bytes over it. Scan results, a successful connection and incoming notifications go to
 * the Handler given to setServiceHandler as Messages with what 2, 3 and 4. Disconnects and the end
 * of characteristic setup are posted on EventBus as BleMessage. The expected order is initBLE,
 * setServiceHandler, a scan, then connect. After connecting, the gatt callback requests an MTU,
 * discovers services, picks the characteristics in findService and enables notifications; only
 * then can write and the sendbleData methods send anything.
 */
package com.sylator.xhouse.iot.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class BluetoothController {

    /**
     * Set only by initBLE, so scanning and connect need a successful initBLE call first; they use
     * it without a null check.
     */
    private BluetoothAdapter bleAdapter;
    /**
     * Kept so the connected message (what 3) can report the address and name of the device passed
     * to the latest connect call.
     */
    private String deviceAddress;
    private String deviceName;

    /**
     * The gatt and both characteristics are static, so they outlive any one connection;
     * findService overwrites the characteristics and connect replaces the gatt.
     */
    static BluetoothGatt bleGatt;
    static BluetoothGattCharacteristic bleGattCharacteristic;
    static BluetoothGattCharacteristic bleGattCharacteristic_write;

    private Handler serviceHandler;
    private static BluetoothController instance;
    private BluetoothController() {
    }

    boolean isconned;

    private ArrayList<EntityDevice> list = new ArrayList<>();

    private int count=0;

    /**
     * Creates the instance lazily on the first call, and every later call returns that same
     * object, so its gatt, handler and flags are shared by all callers.
     */
    public static BluetoothController getInstance() {
        if (instance == null) {
            instance = new BluetoothController();
        }
        return instance;
    }

    /**
     * Returns false when the device lacks the LE feature or the system gives no adapter, and true
     * only when bleAdapter has been set and can be used.
     */
    public boolean initBLE() {
        if (!XHouseApplication.getInstances().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Log.d("蓝牙","初始化initBLE: FEATURE_BLUETOOTH_LE");
            return false;
        } else {
            BluetoothManager bluetoothManager = (BluetoothManager) XHouseApplication.getInstances().getSystemService(Context.BLUETOOTH_SERVICE);
            bleAdapter = bluetoothManager.getAdapter();
            if (bleAdapter == null) {

                return false;
            } else {
                return true;
            }
        }

    }

    public void setServiceHandler(Handler serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    public void startScanBLE() {
        // Scan type 0 is attached to every result of this scan, in the "scanType" bundle entry.
        scanType = 0;
        // Stops any scan using the same callback first, so a restart replaces the earlier scan
        // rather than adding to it.
        stopScanBLE();
        bleAdapter.startLeScan(bleScanCallback);
    }

    /**
     * Read by the scan callback on each result, so a new startScanBLE call relabels the results
     * that arrive after it.
     */
    public int scanType = 0;

    /**
     * 开启扫描Ble
     * @param scanType 随扫描结果一起发给 serviceHandler
     */
    public void startScanBLE(int scanType) {
        this.scanType = scanType;
        stopScanBLE();
        bleAdapter.startLeScan(bleScanCallback);
    }

    public void stopScanBLE() {
        if (bleAdapter != null) {
            bleAdapter.stopLeScan(bleScanCallback);
        }
    }

    public void stopConnetBLE() {
        if (bleGatt != null) {
            bleGatt.disconnect();
        }
    }

    public boolean isBleOpen() {
        if (bleAdapter != null) {
            return bleAdapter.isEnabled();
        } else {
            return false;
        }
    }


    /**
     * Resets the flags for the new device. Any previous gatt is disconnected and closed before the
     * reference is replaced. autoConnect is false, so this makes one direct attempt.
     */
    public void connect(EntityDevice device) {
        isconned = false;
        reconnectTimes = 0;
        this.deviceAddress = device.getAddress();
        this.deviceName = device.dev_name;
        BluetoothDevice bleDevice = bleAdapter.getRemoteDevice(device.getAddress());
        if (bleGatt != null) {
            bleGatt.disconnect();
            bleGatt.close();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            bleGatt = bleDevice.connectGatt(XHouseApplication.getInstances(), false, bleGattCallback, BluetoothDevice.TRANSPORT_AUTO);
        }else {
            bleGatt = bleDevice.connectGatt(XHouseApplication.getInstances(), false, bleGattCallback);
        }
    }

    /**
     * Same steps as the EntityDevice overload, but on M and later it asks for the LE transport
     * rather than AUTO, and it takes the name from getName().
     */
    public void connect(DeviceAddItemBean device) {
        isconned = false;
        reconnectTimes = 0;
        this.deviceAddress = device.getAddress();
        this.deviceName = device.getName();
        Log.e("aaa", device.getAddress());
        BluetoothDevice bleDevice = bleAdapter.getRemoteDevice(device.getAddress());
        if (bleGatt != null) {
            bleGatt.disconnect();
            bleGatt.close();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            bleGatt = bleDevice.connectGatt(XHouseApplication.getInstances(), false, bleGattCallback, BluetoothDevice.TRANSPORT_LE);
        }else {
            bleGatt = bleDevice.connectGatt(XHouseApplication.getInstances(), false, bleGattCallback);
        }
    }

    /**
     * Forwards only named devices with a matching prefix, for example "XH-Lamp" but not "Lamp" or
     * a device with a null name. Each message carries the device in obj, the RSSI in arg1, the raw
     * scan record as a hex string and the current scanType. Results are dropped while no handler
     * is set.
     */
    BluetoothAdapter.LeScanCallback bleScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            String name = device.getName();
            if (name != null) {
                if (name.startsWith("XHOUSE_") || name.startsWith("XH-") || name.startsWith("XH_") ) {
                    if (serviceHandler != null && !name.isEmpty()) {
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("messageStr", ByteConvertUtil.bytes2HexString(scanRecord));
                        bundle.putString("scanType", String.valueOf(scanType));
                        message.setData(bundle);
                        message.obj = device;
                        message.arg1 = rssi;
                        serviceHandler.sendMessage(message);
                    }
                }
            }
        }
    };
    /**
     * Reset to 0 by both connect overloads and on each successful connection.
     */
    int reconnectTimes = 0;

    /**
     * Counts failed MTU requests and is never reset in this class.
     */
    int setMtuNumber = 0;

    public BluetoothGattCallback bleGattCallback = new BluetoothGattCallback() {

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // Either way, service discovery follows. When the request fails, setup continues with
            // the MTU the link already has.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                bleGatt.discoverServices();
            } else {
                Log.e("BluetoothController", "设置MTU失败");
                setMtuNumber++;
                if (setMtuNumber < 1) {
                    bleGatt.requestMtu(240);
                } else {
                    bleGatt.discoverServices();
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Log.i("接收消息", "接收消息");
            byte[] data = characteristic.getValue();

            if (serviceHandler != null) {
                Message message = new Message();
                message.what = 4;
                String messageStr_rx = ByteConvertUtil.bytes2HexString(data);
                message.obj = messageStr_rx;
                serviceHandler.sendMessage(message);
            }

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

            characteristic.getValue();

            // Status 0 is GATT_SUCCESS. This callback only logs; senders learn only whether the
            // write was queued, from write's return value.
            if (status == 0) {
                Log.e("写入成功", "paramAnonymousInt:" + status + "=" + System.currentTimeMillis());
            } else {
                Log.e("写入失败", "paramAnonymousInt:" + status + "=" + System.currentTimeMillis());
            }

        }

        // On any disconnect the gatt that reports it is closed first; one that is no longer the
        // current gatt goes no further.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newStatus) {
            Log.d("蓝牙", "oldStatus: " + status + ";newStatus:" + newStatus);
            if (newStatus == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close();
                if (gatt != bleGatt)
                    return;
            }
            // True only when the link came up without error; any other state change is handled by
            // the two branches below.
            boolean b = status == BluetoothGatt.GATT_SUCCESS && newStatus == BluetoothProfile.STATE_CONNECTED;
            if (b) {
                isconned = true;
                // Ends a running scan once connected, since the link no longer needs it.
                stopScanBLE();
                reconnectTimes = 0;
                // Requests an MTU of 240. onMtuChanged then starts service discovery when the
                // request completes.
                boolean mtuRequested = bleGatt.requestMtu(240);
                Message message = new Message();
                message.what = 3;
                Bundle bundle = new Bundle();
                bundle.putString("address", deviceAddress);
                bundle.putString("name", deviceName);
                message.obj=bundle;
                serviceHandler.sendMessage(message);
                // When requestMtu is not accepted, onMtuChanged will not be called, so service
                // discovery has to start here or setup would stop.
                if (!mtuRequested) {
                    gatt.discoverServices();
                }
            } else if (newStatus == 0) {
                isconned = false;
                stopConnetBLE();
                EventBus.getDefault().post(new BleMessage(9, 0));
                Log.i("蓝牙", "Disconnected from GATT server.");
                if(count <2){
                    count++;
                }else {
                    count =0;
                    EventBus.getDefault().post(new BleMessage(1, 0));

                }

            } else {
                // Reached when the new state is not disconnected but the connect did not succeed.
                // It posts the same BleMessage(9, 0) as a disconnect and tears the gatt down.
                isconned = false;
                Log.i("蓝牙", "Disconnected from GATT serverssssss.");
                EventBus.getDefault().post(new BleMessage(9, 0));
                stopConnetBLE();
                if (newStatus == BluetoothProfile.STATE_DISCONNECTED && !isconned) {
                    reconnectTimes++;
                    if (reconnectTimes < 2) {
                        BluetoothDevice bleDevice = bleAdapter.getRemoteDevice(deviceAddress);
                        if (bleGatt != null) {
                            bleGatt.disconnect();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            bleGatt = bleDevice.connectGatt(XHouseApplication.getInstances(), false, bleGattCallback, BluetoothDevice.TRANSPORT_LE);
                        }else {
                            bleGatt = bleDevice.connectGatt(XHouseApplication.getInstances(), false, bleGattCallback);
                        }
                    }
                    Log.e("onConnectionStateChange", "onConnectionStateChange: 连接失败");
                }

            }

            //newStatus ==0 连接断开
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {


        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            // findService runs whatever the status is. On failure, the list holds whatever the
            // gatt reports and usually yields no match.
            List<BluetoothGattService> services = gatt.getServices();
            findService(services, gatt);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("蓝牙", "onServicesDiscovered:GATT_SUCCESS ");
            } else {
                Log.d("蓝牙", "onServicesDiscovered: " + status);
            }
        }


    };

    /**
     * Writes to the characteristic chosen by findService and returns whether the stack accepted
     * the write. It returns false before setup has finished, and it does not wait for
     * onCharacteristicWrite.
     */
    public boolean write(byte[] data) {
        if (bleGattCharacteristic_write == null) {
            return false;
        }
        if (bleGatt == null) {
            return false;
        }
        bleGattCharacteristic_write.getService();

        bleGatt.getServices();
        bleGattCharacteristic_write.setValue(data);

        boolean b = bleGatt.writeCharacteristic(bleGattCharacteristic_write);
        Log.e("写入结果", b + "");
        return b;
    }

    /**
     * Writes through bleGattCharacteristic, the one set up for notifications, not through the
     * write characteristic used by write(byte[]).
     */
    public boolean write(String value) {
        if (bleGattCharacteristic == null) {
            return false;
        }
        if (bleGatt == null) {
            return false;
        }

        bleGattCharacteristic.setValue(value);

        boolean b = bleGatt.writeCharacteristic(bleGattCharacteristic);
        return b;
    }

    public void findService(List<BluetoothGattService> services, BluetoothGatt gatt) {
        // Only the first service whose UUID matches is used, because of the break. If none
        // matches, no characteristic is set and no BleMessage is posted.
        for (BluetoothGattService service : services) {
            Log.e("蓝牙uuid", service.getUuid().toString());
            if (service.getUuid().toString().equalsIgnoreCase("0000fff0-0000-1000-8000-00805f9b34fb")) {
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                Iterator<BluetoothGattCharacteristic> iterator = characteristics.iterator();

                // The first characteristic is the default write target. It is replaced when the
                // loop below finds the fff2 characteristic.
                bleGattCharacteristic_write = characteristics.get(0);
                characteristics.get(0).getUuid();

                Log.e("bleGate222", "" + bleGattCharacteristic_write.getUuid().toString());
                while (iterator.hasNext()) {

                    BluetoothGattCharacteristic tmpp = iterator.next();

                    if (tmpp.getUuid().toString().equalsIgnoreCase("0000fff1-0000-1000-8000-00805f9b34fb")) {
                        bleGattCharacteristic = tmpp;
                    }
                    if (tmpp.getUuid().toString().equalsIgnoreCase("0000fff2-0000-1000-8000-00805f9b34fb")) {
                        bleGattCharacteristic_write = tmpp;
                    }
                }
                // Enables notifications on the fff1 characteristic. The no-argument BleMessage
                // posted next signals that setup is done and writes can proceed.
                enableNotification(gatt, service.getUuid(), bleGattCharacteristic.getUuid());
                EventBus.getDefault().post(new BleMessage());
                break;
            }


        }
    }

    /**
     * 设置指定uuid的通知可用
     * <p>
     * 需要和  gatt.writeDescriptor(descriptor);一起使用
     */
    public boolean enableNotification(BluetoothGatt gatt, UUID serviceUUid, UUID characterUUID) {

        // Returns false when the service or a suitable characteristic is missing. Otherwise it
        // returns the result of enabling notification locally, whether or not the descriptor write
        // later succeeds.
        BluetoothGattService service = gatt.getService(serviceUUid);
        Log.e("serviceUUID", serviceUUid.toString());
        Log.e("service", String.valueOf(service));
        if (service != null) {
            BluetoothGattCharacteristic characteristic = findNotifyCharacteristic(service, characterUUID);
            if (characteristic != null) {

                boolean success = gatt.setCharacteristicNotification(characteristic, true);

                if (success) {
                    List<BluetoothGattDescriptor> descriptorList = characteristic.getDescriptors();
                    for (BluetoothGattDescriptor descriptor : descriptorList) {
                        // 00002902 is the Client Characteristic Configuration descriptor. The
                        // peripheral only starts sending once this descriptor has been written.
                        if (descriptor != null && descriptor.getUuid().toString().equalsIgnoreCase("00002902-0000-1000-8000-00805f9b34fb")) {

                            // Notify is preferred over indicate, the same order
                            // findNotifyCharacteristic uses. Since that method only returns
                            // characteristics with one of these properties, one branch always sets
                            // the value.
                            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                            }

                            gatt.writeDescriptor(descriptor);
                        }
                    }
                }
                return success;
            }
        }
        return false;
    }

    /**
     * 查找可用的特征值
     * <p>
     * 优先查找可通知的特征,其次是可指示的特征
     */
    private BluetoothGattCharacteristic findNotifyCharacteristic(BluetoothGattService service, UUID characterUUID) {
        // Makes two passes over the service. The first looks for the UUID among notify-capable
        // characteristics, the second among indicate-capable ones. For example, a matching
        // characteristic that only indicates is skipped by the first pass and returned by the
        // second; with neither property the result is null.
        BluetoothGattCharacteristic characteristic = null;

        List<BluetoothGattCharacteristic> list = service.getCharacteristics();


        for (BluetoothGattCharacteristic c : list) {
            if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                if (characterUUID.equals(c.getUuid())) {
                    characteristic = c;
                    break;
                }
            }
        }

        if (characteristic != null) {
            return characteristic;
        }

        for (BluetoothGattCharacteristic c : list) {
            if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                if (characterUUID.equals(c.getUuid())) {
                    characteristic = c;
                    break;
                }
            }
        }
        return characteristic;
    }

    /**
     * Set true only by the connected callback, and false at the start of connect and on
     * disconnect. It can be true before findService has chosen the write characteristic.
     */
    public boolean isConnectBle() {
        return isconned;
    }

    /**
     * The Handler belongs to the calling thread's Looper, so this must be called from a thread
     * that has one. The connection is checked when the 200 ms delay ends, not at call time; if the
     * link is down then, the data is dropped without a toast.
     */
    public void sendbleData(final String message) {

        new Handler().postDelayed(new Runnable() {
            public void run() {

                // Encodes the string with the platform default charset and passes it through
                // ByteConvertUtil's hex conversion before writing.
                byte[] frame = ByteConvertUtil.hexToByte(ByteConvertUtil.bytesToHex(message.getBytes()));
                if (isConnectBle()) {
                    boolean b = write(frame);
                    Log.e("sssss", b + "");
                    if(!b){
                        Toast.makeText(XHouseApplication.getInstances(), XHouseApplication.getInstances().getResources().getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED), Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }, 200);
    }

    /**
     * Same as sendbleData, but waits 1000 ms and logs the message and its hex form before sending.
     */
    public void sendbleData1(final String message) {


        new Handler().postDelayed(new Runnable() {
            public void run()
            {
                Log.e("发送数据c", message + "");
                String s = ByteConvertUtil.bytesToHex(message.getBytes());
                Log.e("发送数据ccc", s + "");
                byte[] frame = ByteConvertUtil.hexToByte(s);
                if (isConnectBle()) {
                    boolean b = write(frame);
                    Log.e("sssss", b + "");
                    if(!b){
                        Toast.makeText(XHouseApplication.getInstances(), XHouseApplication.getInstances().getResources().getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, 1000);


    }
    /**
     * Sends at once on the calling thread, with the same conversion, connection check and failure
     * toast as the delayed versions.
     */
    public void sendbleData0(final String message) {
        byte[] frame = ByteConvertUtil.hexToByte(ByteConvertUtil.bytesToHex(message.getBytes()));
        if (isConnectBle()) {
            boolean b = write(frame);
            Log.e("sssss", b + "");
            if(!b){
                Toast.makeText(XHouseApplication.getInstances(), XHouseApplication.getInstances().getResources().getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
