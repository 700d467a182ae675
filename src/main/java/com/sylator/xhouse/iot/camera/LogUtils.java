package com.sylator.xhouse.iot.camera;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Logging helpers and the Bluetooth state check of the scan tasks.
 */
public abstract class LogUtils {
    public static void e(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * After logging, this starts a scan on the shared BleManager.
     */
    public static void d(StringBuilder sb, int val, String tag) {
        sb.append(val);
        Log.d(tag, sb.toString());
        BleManager.getInstance().startScan();
    }

    /**
     * Stops any scan first, then reports whether Bluetooth is on.
     */
    public static boolean checkBleConnected() {
        BleManager.getInstance().stopScan();
        return BleManager.getInstance().isBluetoothEnabled();
    }
}
