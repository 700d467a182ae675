/*
 * Calls the platform LE API directly, with none of the library's per-device request queue, retries
 * or timeouts; this stub does not offer the library's reads, indications, unnotify or
 * classic-device search.
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the BLE library's client (BluetoothClient): scans, connects, writes, turns on
 * notifications and asks for an MTU through the platform's Bluetooth LE API, one GATT connection
 * per device address. Callbacks come on the main thread; a call that cannot start (no adapter, no
 * connection, no permission) answers {@link #REQUEST_FAILED} at once.
 */
public class BluetoothClient {

    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private ScanCallback scanCallback;
    private SearchResponse searchResponse;
    private Runnable scanEnd;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    // ---- scan ----

    public void search(SearchRequest request, final SearchResponse response) {
        // Runs one LE scan for the request's duration; the library's request can chain several
        // scan phases, classic ones among them.
        stopScan();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            response.onSearchStarted();
            response.onSearchStopped();
            return;
        }
        searchResponse = response;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                final byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (searchResponse == response) {
                            response.onDeviceFounded(new SearchResult(result.getDevice(), result.getRssi(), record));
                        }
                    }
                });
            }
        };
        try {
            scanner.startScan(scanCallback);
        } catch (SecurityException e) {
            scanCallback = null;
            searchResponse = null;
            response.onSearchStarted();
            response.onSearchStopped();
            return;
        }
        response.onSearchStarted();
        scanEnd = new Runnable() {
            @Override
            public void run() {
                if (searchResponse == response) {
                    stopScan();
                    response.onSearchStopped();
                }
            }
        };
        handler.postDelayed(scanEnd, request.getDuration());
    }

    public void stopSearch() {
        SearchResponse response = searchResponse;
        stopScan();
        if (response != null) {
            response.onSearchCanceled();
        }
    }

    private void stopScan() {
        if (scanEnd != null) {
            handler.removeCallbacks(scanEnd);
            scanEnd = null;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null && scanCallback != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException e) {
                // the scan ends with the permission
            }
        }
        scanCallback = null;
        searchResponse = null;
    }

    // ---- connection ----

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        // The options are ignored: there is one connect attempt and no timeout, whereas the
        // library honours the retry counts and timeouts for connecting and for service discovery.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            response.onResponse(REQUEST_FAILED, null);
            return;
        }
        disconnect(mac);
        Connection connection = new Connection(mac, response);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        try {
            connection.gatt = device.connectGatt(context, false, connection);
        } catch (SecurityException e) {
            connection.gatt = null;
        }
        if (connection.gatt == null) {
            response.onResponse(REQUEST_FAILED, null);
            return;
        }
        synchronized (connections) {
            connections.put(mac, connection);
        }
    }

    public void disconnect(String mac) {
        Connection connection;
        synchronized (connections) {
            connection = connections.remove(mac);
        }
        if (connection != null && connection.gatt != null) {
            try {
                connection.gatt.disconnect();
                connection.gatt.close();
            } catch (SecurityException e) {
                // already gone with the permission
            }
        }
    }

    /**
     * Without the library's queue, each call goes straight to the GATT; a call made while another
     * operation is pending gets false from the platform and answers REQUEST_FAILED, and it has
     * already replaced the pending write response.
     */
    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Connection connection = connection(mac);
        BluetoothGattCharacteristic characteristic = connection != null ? connection.characteristic(service, character) : null;
        boolean started = false;
        if (characteristic != null) {
            connection.writeResponse = response;
            characteristic.setValue(value);
            try {
                started = connection.gatt.writeCharacteristic(characteristic);
            } catch (SecurityException e) {
                started = false;
            }
        }
        if (!started) {
            response.onResponse(REQUEST_FAILED);
        }
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Connection connection = connection(mac);
        BluetoothGattCharacteristic characteristic = connection != null ? connection.characteristic(service, character) : null;
        boolean started = false;
        if (characteristic != null) {
            connection.notifyResponse = response;
            try {
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
                started = connection.gatt.setCharacteristicNotification(characteristic, true);
                if (started && descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    started = connection.gatt.writeDescriptor(descriptor);
                } else if (started) {
                    response.onResponse(REQUEST_SUCCESS);
                    return;
                }
            } catch (SecurityException e) {
                started = false;
            }
        }
        if (!started) {
            response.onResponse(REQUEST_FAILED);
        }
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        Connection connection = connection(mac);
        boolean started = false;
        if (connection != null && connection.gatt != null) {
            connection.mtuResponse = response;
            try {
                started = connection.gatt.requestMtu(mtu);
            } catch (SecurityException e) {
                started = false;
            }
        }
        if (!started) {
            response.onResponse(REQUEST_FAILED, null);
        }
    }

    private Connection connection(String mac) {
        synchronized (connections) {
            return connections.get(mac);
        }
    }

    /**
     * One device's GATT connection and the callbacks waiting on it.
     */
    private class Connection extends BluetoothGattCallback {

        final String mac;
        BleConnectResponse connectResponse;
        BleWriteResponse writeResponse;
        BleNotifyResponse notifyResponse;
        BleMtuResponse mtuResponse;
        BluetoothGatt gatt;

        Connection(String mac, BleConnectResponse connectResponse) {
            this.mac = mac;
            this.connectResponse = connectResponse;
        }

        BluetoothGattCharacteristic characteristic(UUID service, UUID character) {
            BluetoothGattService gattService = gatt != null ? gatt.getService(service) : null;
            return gattService != null ? gattService.getCharacteristic(character) : null;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                try {
                    if (g.discoverServices()) {
                        return;
                    }
                } catch (SecurityException e) {
                    // reported as a failed connect below
                }
            }
            if (newState != BluetoothProfile.STATE_CONNECTED) {
                synchronized (connections) {
                    if (connections.get(mac) == this) {
                        connections.remove(mac);
                    }
                }
                try {
                    g.close();
                } catch (SecurityException e) {
                    // closed with the permission
                }
            }
            answerConnect(REQUEST_FAILED, null);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                answerConnect(REQUEST_FAILED, null);
                return;
            }
            List<BleGattService> services = new ArrayList<>();
            for (BluetoothGattService service : g.getServices()) {
                services.add(new BleGattService(service.getUuid()));
            }
            answerConnect(REQUEST_SUCCESS, new BleGattProfile(services));
        }

        private void answerConnect(final int code, final BleGattProfile profile) {
            final BleConnectResponse response = connectResponse;
            connectResponse = null;
            if (response != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        response.onResponse(code, profile);
                    }
                });
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            final BleWriteResponse response = writeResponse;
            if (response != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED);
                    }
                });
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            final BleNotifyResponse response = notifyResponse;
            if (response != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED);
                    }
                });
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, final BluetoothGattCharacteristic characteristic) {
            // Every changed characteristic on the device goes to the one response saved by the
            // latest notify call; the library keeps a response for each service and characteristic
            // pair and hands each change only to its own.
            final BleNotifyResponse response = notifyResponse;
            final byte[] value = characteristic.getValue();
            if (response != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        response.onNotify(characteristic.getService().getUuid(), characteristic.getUuid(), value);
                    }
                });
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, final int mtu, final int status) {
            final BleMtuResponse response = mtuResponse;
            mtuResponse = null;
            if (response != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED, mtu);
                    }
                });
            }
        }
    }
}
