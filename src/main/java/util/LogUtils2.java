/*
 * Gathers logging helpers, string-building shortcuts, fragment-transaction shortcuts and a frame
 * sender for Bluetooth devices. Every log call writes at error level. Many methods are thin
 * wrappers that forward to log or appendAndLog, so their output matches those two. The
 * StringBuilder variants append into, and keep changing, the builder they receive.
 */
package util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

import codec.HexCodec;

public abstract class LogUtils2 {

    private static final int MAX_LENGTH = 3000;

    /**
     * Set by a screen just before it sends a frame through sendMsg.
     */
    public static boolean isSendMsg;

    /**
     * Splits messages longer than 3000 characters into consecutive log entries of up to 3000
     * characters each. For example, a 7000-character message gives the pieces 0-3000, 3000-6000
     * and 6000-7000. A null message throws.
     */
    public static void logLong(String tag, String message) {
        if (message.length() > MAX_LENGTH) {
            for (int i = 0; i < message.length(); i += MAX_LENGTH) {
                int max = i + MAX_LENGTH;
                if (max > message.length()) {
                    Log.e(tag, message.substring(i));
                } else {
                    Log.e(tag, message.substring(i, max));
                }
            }
        } else {
            Log.e(tag, message);
        }
    }

    public static String concat(String text, String value) {
        return text + value;
    }

    /**
     * Result example: a builder holding "size=", with 42 and "B", returns "size=42B".
     */
    public static String concat(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * The text goes before the value, so "id:" and "7" append "id:7" to the builder.
     */
    public static String formatLog(String text, String value, StringBuilder builder) {
        return builder.append(text).append(value).toString();
    }

    /**
     * Logs label followed by value under tag.
     */
    public static void log(String label, Object value, String tag) {
        Log.e(tag, label + value);
    }

    /**
     * Boxes value and logs it through log, giving the label followed by the number.
     */
    public static void logIntWithTag(String label, int value, String tag) {
        log(label, value, tag);
    }

    public static void logWithValue(String label, Object value, String tag) {
        log(label, value, tag);
    }

    /**
     * Logs the builder's text followed by value under tag.
     */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        Log.e(tag, builder.append(value).toString());
    }

    /**
     * Logs the builder's text, then text, then value under tag.
     */
    public static void appendAndLog(StringBuilder builder, Object value, String text, String tag) {
        Log.e(tag, builder.append(text).append(value).toString());
    }

    /**
     * The order is the builder's text, then text, then value; for example, builder "a", text "b"
     * and value 5 log "ab5".
     */
    public static void appendInt(StringBuilder builder, int value, String text, String tag) {
        appendAndLog(builder, value, text, tag);
    }

    public static void appendLog(StringBuilder builder, int value, String text, String tag) {
        appendAndLog(builder, value, text, tag);
    }

    public static void appendIntAndLog(StringBuilder builder, int value, String text, String tag) {
        appendAndLog(builder, value, text, tag);
    }

    public static void appendIntWithTag(StringBuilder builder, int value, String text, String tag) {
        appendAndLog(builder, value, text, tag);
    }

    public static void logBuilderIntPair(StringBuilder builder, int value, String text, String tag) {
        appendAndLog(builder, value, text, tag);
    }

    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Appends token, separator and language in that order and returns the builder's whole text.
     */
    public static String buildQueryUrl(StringBuilder builder, String token, String separator, String language) {
        return builder.append(token).append(separator).append(language).toString();
    }

    /**
     * Only owner is used and manager is ignored, so pass the FragmentManager that should run the
     * transaction as owner.
     */
    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }

    public static FragmentTransaction renewTransaction(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }

    /**
     * Writes the hex frame, spaced or compact, to the device connected through BleController. A
     * refused write shows the send-failed toast and connects the device at address again.
     */
    public static void sendMsg(Context context, String data, String address, String deviceName) {
        Log.e("sendMsg", data);
        // Spaces are stripped before decoding, so "01 A2" and "01A2" send the same two bytes.
        if (!BleController.writeData(HexCodec.hexToBytes(data.replace(" ", "")))) {
            Toast.makeText(context, context.getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED), Toast.LENGTH_SHORT).show();
            BleDevice device = new BleDevice();
            device.setAddress(address);
            device.dev_name = deviceName;
            // A reconnection is started, but the frame is not resent here.
            BleController.getInstance().connect(device);
        }
    }
}
