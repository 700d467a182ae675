package com.sylator.xhouse.iot.camera;

import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.ble.BleManager;

import java.io.PrintStream;
import java.util.Calendar;

/**
 * Static helpers that append to a caller's StringBuilder, log it or put it in a view. Some helpers
 * also start or stop the BleManager scan, so they have side effects beyond logging.
 */
public abstract class CameraLogUtils {
    public static void appendErrorAndLog(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage().toString());
        Log.e(tag, sb.toString());
    }

    public static void logConcatError(String prefix, String message, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * After logging, this starts a BLE scan on the shared BleManager. Call it only where a scan
     * should begin.
     */
    public static void appendIntAndLogDebug(StringBuilder sb, int value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
        BleManager.getInstance().startScan();
    }

    public static void appendTimeAndLogError(StringBuilder sb, String appendStr, String timeStr, String tag) {
        sb.append(appendStr);
        sb.append(timeStr);
        sb.append(System.currentTimeMillis());
        Log.e(tag, sb.toString());
    }

    /**
     * Appends field1's value and prefix to sb, but returns field2's value plus the plain number
     * field3. Field3 is an offset, not a Calendar field. Example: field2 = Calendar.MONTH in March
     * with field3 = 1 returns 2 + 1 = 3.
     */
    public static int appendCalendarFieldSum(Calendar calendar, int field1, StringBuilder sb, String prefix, int field2, int field3) {
        sb.append(calendar.get(field1));
        sb.append(prefix);
        return calendar.get(field2) + field3;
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

    /**
     * Stops any BLE scan before creating the handler. new Handler() binds to the calling thread's
     * Looper and throws if that thread has none.
     */
    public static Handler createHandler() {
        BleManager.getInstance().stopScan();
        return new Handler();
    }

    /**
     * Same sum as appendCalendarFieldSum, boxed into an Integer, with nothing appended.
     */
    public static Integer getCalendarFieldSum(Calendar calendar, int field1, int field2) {
        return calendar.get(field1) + field2;
    }

    public static String appendResourceString(Resources resources, int resId, StringBuilder sb) {
        sb.append(resources.getString(resId));
        return sb.toString();
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getTrimmedTextView(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * A null longVal is appended as the text "null".
     */
    public static String appendLongAndString(StringBuilder sb, Long longVal, String str) {
        sb.append(longVal);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Because prefix is a String, both ints are concatenated as text. Example: 3, ":", 4 logs
     * "3:4".
     */
    public static void logIntPair(int val1, int val2, String prefix, String tag) {
        Log.e(tag, val1 + prefix + val2);
    }

    /**
     * The string follows the number. Example: 5 and "s" log "5s".
     */
    public static void logIntAndString(int val, String prefix, String tag) {
        Log.e(tag, val + prefix);
    }

    public static void logLongDebug(long val, String prefix, String tag, StringBuilder sb) {
        sb.append(val);
        sb.append(prefix);
        Log.d(tag, sb.toString());
    }

    public static void addFilterActions(IntentFilter filter, String action1, String action2, String action3, String action4) {
        filter.addAction(action1);
        filter.addAction(action2);
        filter.addAction(action3);
        filter.addAction(action4);
    }

    public static void setResourceTextView(Resources resources, int resId, StringBuilder sb, TextView textView) {
        sb.append(resources.getString(resId));
        textView.setText(sb.toString());
    }

    public static void appendResourceAndString(Resources resources, int resId, StringBuilder sb, String str) {
        sb.append(resources.getString(resId));
        sb.append(str);
    }

    public static void setResourceTextWithSuffix(Resources resources, int resId, StringBuilder sb, String str, TextView textView) {
        sb.append(resources.getString(resId));
        sb.append(str);
        textView.setText(sb.toString());
    }

    /**
     * A null exception message is appended as "null".
     */
    public static void logExceptionDebug(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.d(tag, sb.toString());
    }

    public static void printStringAndInt(String str, int num, PrintStream ps) {
        ps.println(new StringBuilder(str).append(num).toString());
    }

    public static void logStringAndInt(String str, int num, String tag) {
        Log.e(tag, new StringBuilder(str).append(num).toString());
    }

    /**
     * The third argument is used as the log tag.
     */
    public static void logConcatPlain(String msg1, String msg2, String msg3) {
        Log.e(msg3, msg1 + msg2);
    }

    public static void logBuilderInt(StringBuilder sb, int num, String tag) {
        sb.append(num);
        Log.e(tag, sb.toString());
    }

    public static void setTextViewAppended(StringBuilder sb, String str1, String str2, TextView textView) {
        sb.append(str1);
        sb.append(str2);
        textView.setText(sb.toString());
    }

    public static void logDebugAppended(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.d(tag, sb.toString());
    }

    public static void logBooleanError(StringBuilder sb, boolean val, String tag) {
        sb.append(val);
        Log.e(tag, sb.toString());
    }

    /**
     * Stops scanning, then reports only whether Bluetooth is enabled, not whether a device is
     * connected.
     */
    public static boolean checkBleConnected() {
        BleManager.getInstance().stopScan();
        return BleManager.getInstance().isBluetoothEnabled();
    }

    /**
     * Whitespace-only input counts as empty because of the trim.
     */
    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * The returned array comes from connectingStr alone; prefix only affects the log line. split
     * treats splitter as a regex, so "." or "|" must be escaped. Trailing empty pieces are
     * dropped.
     */
    public static String[] concatAndSplit(String prefix, String connectingStr, String tag, String splitter) {
        Log.d(tag, prefix.concat(connectingStr));
        return connectingStr.split(splitter);
    }

    public static String appendToString(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Whitespace-only input counts as empty because of the trim.
     */
    public static boolean isEmptyText(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static void logException(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * The suffix follows the number. Example: 5 and "%" log "5%".
     */
    public static void logInt(int val, String suffix, String tag) {
        Log.e(tag, val + suffix);
    }

    /**
     * Both ints are joined as text around the separator.
     */
    public static void logInts(int val1, int val2, String separator, String tag) {
        Log.e(tag, val1 + separator + val2);
    }

    public static void logString(String str, String suffix, String tag) {
        Log.e(tag, str + suffix);
    }

    public static void logString(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.e(tag, sb.toString());
    }

    public static void logWithValue(StringBuilder sb, int value, String tag) {
        sb.append(value);
        Log.e(tag, sb.toString());
    }
}
