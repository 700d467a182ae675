/*
 * Scans for BLE devices, keeps GATT connections to several of them at once, and writes to a fixed
 * characteristic on any of them. Open connections live in a map from device address to
 * BluetoothGatt. connect adds entries, GattEventCallback removes them on disconnect, and the write
 * methods look them up. Listeners are held singly, so each connect or startScan call replaces the
 * listeners that earlier calls set, for every device. The static getters give GattEventCallback,
 * the scan callback and the posted tasks access to this instance's private state.
 */
package util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sylator.xhouse.iot.ui.activity.BleWindowScanCallback;

import java.util.HashMap;
import java.util.UUID;

public final class MultiBleManager {
    private static final String TAG = "MultiBleManager";

    private ConnectionListener connectionListener;
    private Context context;
    private DataListener dataListener;
    private Handler handler;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner scanner;
    private ScanListener scanListener;
    /**
     * Guards startScan and stopScan, so a second start or a stop without a start does nothing.
     */
    private boolean scanning;
    private HashMap<String, BluetoothGatt> connectedDevices;
    private final ScanCallback scanCallback;
    private final BluetoothGattCallback gattCallback;

    public MultiBleManager(Context context) {
        // Every listener callback is posted through this handler, so listeners run on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.scanning = false;
        this.connectedDevices = new HashMap<>();
        this.scanCallback = new ScanResultCallback(this);
        this.gattCallback = new GattEventCallback(this);
        this.context = context;
        BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null without Bluetooth hardware; then this constructor throws.
        // getBluetoothLeScanner returns null while Bluetooth is off; startScan asks again.
        this.bluetoothAdapter = btManager.getAdapter();
        this.scanner = this.bluetoothAdapter.getBluetoothLeScanner();
    }

    public static HashMap getConnectedDevices(MultiBleManager multiBleManager) {
        return multiBleManager.connectedDevices;
    }

    public static ConnectionListener getConnectionListener(MultiBleManager multiBleManager) {
        return multiBleManager.connectionListener;
    }

    public static DataListener getDataListener(MultiBleManager multiBleManager) {
        return multiBleManager.dataListener;
    }

    public static Handler getHandler(MultiBleManager multiBleManager) {
        return multiBleManager.handler;
    }

    public static ScanListener getScanListener(MultiBleManager multiBleManager) {
        return multiBleManager.scanListener;
    }

    public final void connect(BluetoothDevice device, ConnectionListener connListener, DataListener dataListener) {
        // These replace the listeners of any earlier connect, so events from all connected devices
        // go to the listeners of the latest call.
        this.connectionListener = connListener;
        this.dataListener = dataListener;
        // With autoConnect false, the system makes a direct connection attempt, and the outcome
        // arrives in GattEventCallback.onConnectionStateChange.
        BluetoothGatt gatt = device.connectGatt(context, false, gattCallback);
        // The GATT is stored before it connects, so write calls find it at once but return early
        // until services are discovered. Connecting to the same address again replaces the old
        // GATT, which is disconnected and closed so it stops raising callbacks.
        BluetoothGatt previous = connectedDevices.put(device.getAddress(), gatt);
        if (previous != null && previous != gatt) {
            previous.disconnect();
            previous.close();
        }
        Log.d(TAG, "正在连接: " + device.getName() + " [" + device.getAddress() + "]");
    }

    public final void startScan(BleWindowScanCallback scanListener) {
        // The listener is set even when a scan is already running, so a second call only redirects
        // the results.
        this.scanListener = scanListener;
        if (scanning) return;
        // If Bluetooth is still off, this stays null and the next line throws before scanning is
        // set.
        if (scanner == null) scanner = bluetoothAdapter.getBluetoothLeScanner();
        scanner.startScan(scanCallback);
        scanning = true;
        Log.d(TAG, "开始扫描...");
    }

    public final void stopScan() {
        if (!scanning) return;
        // The flag is cleared before the platform call, so it is reset even if stopScan throws.
        scanning = false;
        scanner.stopScan(scanCallback);
        Log.d(TAG, "停止扫描");
    }

    /**
     * Each missing link (no stored GATT, service or characteristic) makes the call return
     * silently, with nothing logged.
     */
    public final void writeData(String address, String data) {
        BluetoothGatt gatt = connectedDevices.get(address);
        if (gatt == null) return;
        BluetoothGattService service = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
        if (service == null) return;
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
        if (characteristic == null) return;
        characteristic.setValue(data);
        // The result only says whether the write was started. Android runs one GATT operation at a
        // time per connection, so a call made while another is pending returns false.
        boolean result = gatt.writeCharacteristic(characteristic);
        Log.d(TAG, "写入数据到 " + address + " " + result);
    }

    /**
     * Like writeData, but the command is given as hex text and written as the bytes it stands for.
     */
    public final void sendHexCommand(String address, String hexCommand) {
        BluetoothGatt gatt = connectedDevices.get(address);
        if (gatt == null) return;
        BluetoothGattService service = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
        if (service == null) return;
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
        if (characteristic == null) return;
        // The lookup chain and the logging match writeData. Only the value being set differs.
        characteristic.setValue(codec.HexCodec.hexToBytes(hexCommand));
        boolean result = gatt.writeCharacteristic(characteristic);
        Log.d(TAG, "写入数据到 " + address + " " + result);
    }
}
