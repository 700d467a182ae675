package com.sylator.xhouse.iot.ui.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import protocol.BleProtocolHelper;

/**
 * Steps that the parameter and guide screens repeat: reading values out of device frames,
 * labelling them, building parameter frames and loading the guide animations. A parameter frame
 * goes out in one of two forms: with BLE control as spaced byte tokens written to the controller,
 * without it as compact hex sent as a SET_MENU value.
 */
public final class ActivityCommandHelper {

    /**
     * Loads the drawable with the given cache strategy; the caller picks the target.
     */
    public static RequestBuilder<Drawable> buildImageRequest(int resId, RequestManager requestManager, DiskCacheStrategy strategy) {
        return requestManager.load(resId).diskCacheStrategy(strategy);
    }

    /**
     * The decimal number in text from start to end (exclusive): (6, 8, "20240512") gives 12.
     */
    public static int parseSubstringInt(int start, int end, String text) {
        return Integer.parseInt(text.substring(start, end));
    }

    /**
     * The hex number in text from start to end (exclusive): (2, 4, "B014") gives 20.
     */
    public static Integer parseHexRange(int start, int end, String text) {
        return CommonUtils.hexToInt(text.substring(start, end));
    }

    /**
     * Appends the decimal value of the hex digits from start to end, then suffix, and returns the
     * builder's text: ("B014", 2, 4) adds "20".
     */
    public static String appendDecodedRange(String text, int start, int end, StringBuilder builder, String suffix) {
        builder.append(CommonUtils.hexToInt(text.substring(start, end)));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends the string resource and suffix and returns the builder's text.
     */
    public static String appendResString(Resources resources, int resId, StringBuilder builder, String suffix) {
        builder.append(resources.getString(resId));
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendResourceString(Resources resources, int resId, StringBuilder builder, String suffix) {
        return appendResString(resources, resId, builder, suffix);
    }

    /**
     * Controller form: the trimmed bleId, separator, then the value as a hex byte.
     */
    public static void sendMappedList13Command(String bleId, StringBuilder builder, String separator, String value, BleParametersSetList13Activity activity) {
        builder.append(bleId.trim());
        builder.append(separator);
        builder.append(CommonUtils.formatHexByteString(value));
        BleParametersSetList13Activity.writeBleData(activity, builder.toString());
    }

    /**
     * SET_MENU form: the compact bleCode, then the value as a hex byte with no spaces.
     */
    public static void sendEncodedList13Command(String bleId, StringBuilder builder, String value, BleParametersSetList13Activity activity) {
        builder.append(BleProtocolHelper.toBleCode(bleId.trim()));
        builder.append(CommonUtils.formatHexByteString(value).trim());
        BleParametersSetList13Activity.sendMenuValue(activity, builder.toString());
    }

    /**
     * Controller form: the choice index as a hex byte after the frame the builder holds.
     */
    public static void sendSetList13AltCommand(int choice, StringBuilder builder, BleParametersSetList13Activity activity) {
        builder.append(CommonUtils.toHexByte(choice));
        BleParametersSetList13Activity.writeBleData(activity, builder.toString());
    }

    /**
     * SET_MENU form: the choice index as a hex byte with no spaces.
     */
    public static void sendSetList13Command(int choice, StringBuilder builder, BleParametersSetList13Activity activity) {
        builder.append(CommonUtils.toHexByte(choice).trim());
        BleParametersSetList13Activity.sendMenuValue(activity, builder.toString());
    }

    /**
     * Controller form of a parameter frame of the parameter screen.
     */
    public static void sendMappedCommand(String bleId, StringBuilder builder, String separator, String value, BleParametersSetActivity activity) {
        builder.append(bleId.trim());
        builder.append(separator);
        builder.append(CommonUtils.formatHexByteString(value));
        BleParametersSetActivity.sendCommandData(activity, builder.toString());
    }

    /**
     * SET_MENU form of a parameter frame of the parameter screen.
     */
    public static void sendEncodedCommand(String bleId, StringBuilder builder, String value, BleParametersSetActivity activity) {
        builder.append(BleProtocolHelper.toBleCode(bleId.trim()));
        builder.append(CommonUtils.formatHexByteString(value).trim());
        BleParametersSetActivity.sendSetMenuCommand(activity, builder.toString());
    }
}
