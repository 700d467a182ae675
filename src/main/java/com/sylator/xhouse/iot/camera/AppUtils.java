package com.sylator.xhouse.iot.camera;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Static helpers for the Bluetooth screens: logging, the Bluetooth state and empty-field checks.
 */
public abstract class AppUtils {
    public static void logConcatError(String prefix, String message, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void logLongDebug(long val, String prefix, String tag, StringBuilder sb) {
        sb.append(val);
        sb.append(prefix);
        Log.d(tag, sb.toString());
    }

    /**
     * Stops any scan first, then reports whether Bluetooth is on.
     */
    public static boolean checkBleConnected() {
        BleManager.getInstance().stopScan();
        return BleManager.getInstance().isBluetoothEnabled();
    }

    /**
     * Whitespace-only input counts as empty.
     */
    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
