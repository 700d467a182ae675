package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.widget.TextView;

import com.cydara.subscribers.HttpResultFunc;
import com.cydara.subscribers.SubscriberListener;
import com.cydara.utils.ApiException;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;

import java.util.List;

import io.reactivex.Observable;

/**
 * Small steps that the screens repeat: building labels in a StringBuilder and showing them,
 * reading a device's properties, logging a value and wrapping a request.
 */
public final class ActivityUtils {

    /**
     * Appends the string resource to sb and returns value, so that the caller formats it next.
     */
    public static Double appendString(Resources resources, int resId, StringBuilder sb, double value) {
        sb.append(resources.getString(resId));
        return value;
    }

    public static Double appendStringAndGet(Resources resources, int resId, StringBuilder sb, double value) {
        return appendString(resources, resId, sb, value);
    }

    public static Double appendStringWithValue(Resources resources, int resId, StringBuilder sb, double value) {
        return appendString(resources, resId, sb, value);
    }

    public static Double getFormattedString(Resources resources, int resId, StringBuilder sb, double value) {
        return appendString(resources, resId, sb, value);
    }

    public static Double appendResourceValue(Resources resources, int resId, StringBuilder sb, double value) {
        return appendString(resources, resId, sb, value);
    }

    /**
     * Appends the formatted arguments and the suffix to sb and shows the whole text in textView.
     */
    public static void appendFormatted(String format, Object[] args, StringBuilder sb, String suffix, TextView textView) {
        sb.append(String.format(format, args)).append(suffix);
        textView.setText(sb.toString());
    }

    public static void formatAndSetText(String format, Object[] args, StringBuilder sb, String suffix, TextView textView) {
        appendFormatted(format, args, sb, suffix, textView);
    }

    public static void formatAppendAndSetText(String format, Object[] args, StringBuilder sb, String suffix, TextView textView) {
        appendFormatted(format, args, sb, suffix, textView);
    }

    public static void setFormattedText(String format, Object[] args, StringBuilder sb, String suffix, TextView textView) {
        appendFormatted(format, args, sb, suffix, textView);
    }

    /**
     * Appends the view's text and the separator to sb.
     */
    public static void appendText(TextView textView, StringBuilder sb, String separator) {
        sb.append(textView.getText().toString()).append(separator);
    }

    /**
     * Appends the string resource to sb and returns the whole text.
     */
    public static String appendStringRes(Context context, int resId, StringBuilder sb) {
        return sb.append(context.getString(resId)).toString();
    }

    /**
     * Adds the prefix in sb followed by log's characters from start to end to the list.
     */
    public static void addRange(String log, int start, int end, StringBuilder sb, List<String> list) {
        list.add(sb.append(log.substring(start, end)).toString());
    }

    /**
     * length * factor + base + extra, the end index of a length-prefixed field.
     */
    public static int computeOffset(int length, int factor, int base, int extra) {
        return length * factor + base + extra;
    }

    /**
     * The device's property at the index.
     */
    public static PropertyVo getProperty(WifiDevice wifiDevice, int index) {
        return wifiDevice.getAliDeviceVo().getProperties().get(index);
    }

    public static PropertyVo getAliDeviceProperty(WifiDevice wifiDevice, int index) {
        return getProperty(wifiDevice, index);
    }

    public static PropertyVo getPropertyAt(WifiDevice wifiDevice, int index) {
        return getProperty(wifiDevice, index);
    }

    public static void setPropertyName(PropertyVo propertyVo, TextView textView) {
        textView.setText(propertyVo.name);
    }

    /**
     * Logs the value followed by suffix under the tag.
     */
    public static void logFloat(StringBuilder sb, float value, String suffix, String tag) {
        Log.e(tag, sb.append(value).append(suffix).toString());
    }

    public static void logFloatField(StringBuilder sb, float value, String suffix, String tag) {
        logFloat(sb, value, suffix, tag);
    }

    public static void logFloatText(StringBuilder sb, float value, String suffix, String tag) {
        logFloat(sb, value, suffix, tag);
    }

    /**
     * The result check of the given type for the request's answers.
     */
    public static <T> HttpResultFunc<T> newHttpResultFunc(int type, Observable<T> observable) {
        return new HttpResultFunc<T>(type);
    }

    /**
     * Tells the listener that the request failed with the message, the code being the cause's
     * message.
     */
    public static void notifyListenerError(String message, String code, SubscriberListener<?> listener) {
        if (listener != null) {
            listener.onError(message, new ApiException(code));
        }
    }
}
