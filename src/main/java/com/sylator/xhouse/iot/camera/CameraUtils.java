package com.sylator.xhouse.iot.camera;

import android.content.IntentFilter;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Static helpers of the Bluetooth door screens: they append to a caller's StringBuilder and log
 * it or put it in a view, build the receivers' filters and check the Bluetooth state. Some also
 * start or stop the BleManager scan.
 */
public abstract class CameraUtils {
    /**
     * Whitespace-only input counts as empty.
     */
    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * Stops any scan first, then reports whether Bluetooth is on.
     */
    public static boolean checkBleConnected() {
        BleManager.getInstance().stopScan();
        return BleManager.getInstance().isBluetoothEnabled();
    }

    /**
     * Stops any scan first, then reports whether Bluetooth is on.
     */
    public static boolean isBleReady() {
        BleManager.getInstance().stopScan();
        return BleManager.getInstance().isBluetoothEnabled();
    }

    /**
     * After logging, this starts a scan on the shared BleManager.
     */
    public static void appendAndLog(StringBuilder sb, int val, String tag) {
        sb.append(val);
        Log.d(tag, sb.toString());
        BleManager.getInstance().startScan();
    }

    public static String appendAndBuild(StringBuilder sb, Long val, String suffix) {
        sb.append(val);
        sb.append(suffix);
        return sb.toString();
    }

    public static void appendString(Resources resources, int resId, StringBuilder sb, String str) {
        sb.append(resources.getString(resId));
        sb.append(str);
    }

    public static void appendAndSetText(Resources resources, int resId, StringBuilder sb, TextView textView) {
        sb.append(resources.getString(resId));
        textView.setText(sb.toString());
    }

    public static IntentFilter createFilter(String action1, String action2, String action3, String action4, String action5) {
        return buildActionFilter(action1, action2, action3, action4, action5);
    }

    public static IntentFilter buildActionFilter(String action1, String action2, String action3, String action4, String action5) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action1);
        filter.addAction(action2);
        filter.addAction(action3);
        filter.addAction(action4);
        filter.addAction(action5);
        return filter;
    }

    public static void addActions(IntentFilter filter, String action1, String action2, String action3, String action4) {
        addFilterActions(filter, action1, action2, action3, action4);
    }

    public static void addFilterActions(IntentFilter filter, String action1, String action2, String action3, String action4) {
        filter.addAction(action1);
        filter.addAction(action2);
        filter.addAction(action3);
        filter.addAction(action4);
    }

    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * Logs prefix and text, and returns text split around splitter (a regex).
     */
    public static String[] logAndSplit(String prefix, String text, String tag, String splitter) {
        Log.d(tag, prefix.concat(text));
        return text.split(splitter);
    }

    /**
     * Both ints are joined as text around the separator.
     */
    public static void logPair(int val1, int val2, String separator, String tag) {
        Log.e(tag, val1 + separator + val2);
    }

    public static void logInt(int val, String suffix, String tag) {
        Log.e(tag, val + suffix);
    }

    public static void logMessage(String prefix, String message, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void logWithInt(StringBuilder sb, int val, String tag) {
        sb.append(val);
        Log.e(tag, sb.toString());
    }

    public static void logWithLong(long val, String suffix, String tag, StringBuilder sb) {
        sb.append(val);
        sb.append(suffix);
        Log.d(tag, sb.toString());
    }

    public static void logJoined(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.d(tag, sb.toString());
    }

    public static void logWithPair(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.d(tag, sb.toString());
    }

    public static void logAppended(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.e(tag, sb.toString());
    }

    public static void logWithText(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.e(tag, sb.toString());
    }
}
