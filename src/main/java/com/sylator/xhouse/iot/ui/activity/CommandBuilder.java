/*
 * Static helpers that append pieces to a StringBuilder supplied by the caller. The result is then
 * returned, stored as an Intent extra, or passed to a static send method of one of three BLE
 * parameter activities. The builder is changed in place, so any text it already held stays at the
 * front of the result. Many helpers come in sets of three, one per activity, that differ only in
 * the send target, and several simply forward to another helper here.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;

import java.util.List;

import com.bumptech.glide.RequestBuilder;
import protocol.BleProtocolHelper;

/**
 * The class is abstract and has only static methods, so it is never instantiated and serves as a
 * namespace.
 */
public abstract class CommandBuilder {
    /**
     * Passes the characters from start up to, but not including, end to CommonUtils.hexToInt; for
     * "0A1F" with 2 and 4 that slice is "1F". An index out of range throws from substring.
     */
    public static Integer parseHexRange(int start, int end, String text) {
        return CommonUtils.hexToInt(text.substring(start, end));
    }

    /**
     * Logs prefix plus text at debug level, then splits. The separator is a regular expression for
     * String.split, so "." or "|" must be escaped, and trailing empty parts are dropped.
     */
    public static String[] logAndSplit(String prefix, String text, String tag, String separator) {
        Log.d(tag, new StringBuilder(prefix).append(text).toString());
        return text.split(separator);
    }

    /**
     * The extra receives the builder's whole content, not only the two values appended here.
     */
    public static void putAppendedExtra(StringBuilder builder, String first, String second, Intent intent, String key) {
        builder.append(first);
        builder.append(second);
        intent.putExtra(key, builder.toString());
    }

    /**
     * The text is trimmed but the mapped raw part is not, and the result is written to the device over BLE.
     * The three mapped-command variants differ only in the target activity.
     */
    public static void sendCnMappedCommand(String text, StringBuilder builder, String separator, String raw, BleParametersCNSetListActivity activity) {
        // The resulting text is the trimmed text, then the separator, then the mapped raw part.
        builder.append(text.trim());
        builder.append(separator);
        builder.append(CommonUtils.formatHexByteString(raw));
        BleParametersCNSetListActivity.sendBytesToController(activity, builder.toString());
    }

    /**
     * Same layout as the CN variant above, sent through BleParametersSetActivity.sendCommandData.
     */
    public static void sendMappedCommand(String text, StringBuilder builder, String separator, String raw, BleParametersSetActivity activity) {
        builder.append(text.trim());
        builder.append(separator);
        builder.append(CommonUtils.formatHexByteString(raw));
        BleParametersSetActivity.sendCommandData(activity, builder.toString());
    }

    /**
     * Same layout again, sent through BleParametersSetList13Activity.writeBleData.
     */
    public static void sendMappedList13Command(String text, StringBuilder builder, String separator, String raw, BleParametersSetList13Activity activity) {
        builder.append(text.trim());
        builder.append(separator);
        builder.append(CommonUtils.formatHexByteString(raw));
        BleParametersSetList13Activity.writeBleData(activity, builder.toString());
    }

    /**
     * Only the slice from start up to end is mapped; the rest of the text is ignored.
     */
    public static void appendMappedRange(String text, int start, int end, StringBuilder builder) {
        builder.append(CommonUtils.formatHexByteString(text.substring(start, end)));
    }

    /**
     * The text is trimmed before encoding, so leading and trailing spaces never reach
     * BleProtocolHelper.encodeText.
     */
    public static void appendEncodedTrimmed(String text, StringBuilder builder) {
        builder.append(BleProtocolHelper.encodeText(text.trim()));
    }

    /**
     * The text is trimmed before encoding and raw is trimmed after mapping. No separator is added,
     * and the result is sent as a menu value rather than written over BLE.
     */
    public static void sendCnEncodedCommand(String text, StringBuilder builder, String raw, BleParametersCNSetListActivity activity) {
        // The encoded text and the mapped raw part are joined directly, with nothing between them.
        builder.append(BleProtocolHelper.encodeText(text.trim()));
        builder.append(CommonUtils.formatHexByteString(raw).trim());
        BleParametersCNSetListActivity.sendMenuValue(activity, builder.toString());
    }

    /**
     * Same join as the CN variant, sent through sendSetMenuCommand.
     */
    public static void sendEncodedCommand(String text, StringBuilder builder, String raw, BleParametersSetActivity activity) {
        builder.append(BleProtocolHelper.encodeText(text.trim()));
        builder.append(CommonUtils.formatHexByteString(raw).trim());
        BleParametersSetActivity.sendSetMenuCommand(activity, builder.toString());
    }

    /**
     * Same join, sent through the List13 activity's sendMenuValue.
     */
    public static void sendEncodedList13Command(String text, StringBuilder builder, String raw, BleParametersSetList13Activity activity) {
        builder.append(BleProtocolHelper.encodeText(text.trim()));
        builder.append(CommonUtils.formatHexByteString(raw).trim());
        BleParametersSetList13Activity.sendMenuValue(activity, builder.toString());
    }

    /**
     * The extra holds the builder's full content: any earlier text, then the id, then the suffix.
     */
    public static void putIdExtra(BluetoothControlVo vo, StringBuilder builder, String suffix, Intent intent, String key) {
        builder.append(vo.getId());
        builder.append(suffix);
        intent.putExtra(key, builder.toString());
    }

    /**
     * Returns the builder's full text after the card type and suffix are added.
     */
    public static String appendCardType(BleCardListVo vo, StringBuilder builder, String suffix) {
        builder.append(vo.getCardType());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends whatever hexToInt returns for the slice, followed by the suffix.
     */
    public static String appendDecodedRange(String text, int start, int end, StringBuilder builder, String suffix) {
        builder.append(CommonUtils.hexToInt(text.substring(start, end)));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Takes a slice of the card number; a null card number or a range past its end throws.
     */
    public static String appendCardNoRange(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        builder.append(vo.getCardNo().substring(start, end));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Maps the whole text, unlike appendMappedRange, which maps only a slice.
     */
    public static String appendMappedText(String text, StringBuilder builder) {
        builder.append(CommonUtils.formatHexByteString(text));
        return builder.toString();
    }

    /**
     * The position is (index - offset) * stride + base; for index 5, offset 2, stride 3 and base 1
     * that is 3 * 3 + 1 = 10. A position outside the list throws from List.get.
     */
    public static Object listItemAt(int index, int offset, int stride, int base, List list) {
        return list.get((index - offset) * stride + base);
    }

    /**
     * These Alt variants trim the hex text and send a menu value. The plain variants below do not
     * trim and write over BLE.
     */
    public static void sendCnAltCommand(int value, StringBuilder builder, BleParametersCNSetListActivity activity) {
        // The value is converted with toHexByte and trimmed before it is appended.
        builder.append(CommonUtils.toHexByte(value).trim());
        BleParametersCNSetListActivity.sendMenuValue(activity, builder.toString());
    }

    public static void sendSetAltCommand(int value, StringBuilder builder, BleParametersSetActivity activity) {
        builder.append(CommonUtils.toHexByte(value).trim());
        BleParametersSetActivity.sendSetMenuCommand(activity, builder.toString());
    }

    public static void sendSetList13AltCommand(int value, StringBuilder builder, BleParametersSetList13Activity activity) {
        builder.append(CommonUtils.toHexByte(value).trim());
        BleParametersSetList13Activity.sendMenuValue(activity, builder.toString());
    }

    /**
     * Same slice as appendCardNoRange, but nothing is returned; the caller reads the builder
     * directly.
     */
    public static void appendCardNoSegment(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        builder.append(vo.getCardNo().substring(start, end));
        builder.append(suffix);
    }

    /**
     * Builds a Glide request for a resource id with the given disk cache strategy. Nothing loads
     * until the caller runs the returned request, for example with into().
     */
    public static RequestBuilder buildImageRequest(int resId, com.bumptech.glide.RequestManager requests, com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return requests.load(resId).diskCacheStrategy(strategy);
    }

    /**
     * The builder is the second parameter, yet the values are appended in the order first, second,
     * third, fourth; for 1, 2, 3, 4 this gives toHexByte(1) through toHexByte(4).
     */
    public static String appendFourHexCodes(int first, StringBuilder builder, int second, int third, int fourth) {
        builder.append(CommonUtils.toHexByte(first));
        builder.append(CommonUtils.toHexByte(second));
        builder.append(CommonUtils.toHexByte(third));
        builder.append(CommonUtils.toHexByte(fourth));
        return builder.toString();
    }

    /**
     * Returns the builder's full text after the resource string and suffix are added.
     */
    public static String appendResourceText(Resources resources, int resId, StringBuilder builder, String suffix) {
        builder.append(resources.getString(resId));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Unlike the Alt variants, the hex text is not trimmed here and goes to sendBytesToController.
     */
    public static void sendCnListCommand(int value, StringBuilder builder, BleParametersCNSetListActivity activity) {
        builder.append(CommonUtils.toHexByte(value));
        BleParametersCNSetListActivity.sendBytesToController(activity, builder.toString());
    }

    /**
     * Untrimmed hex, sent through sendCommandData.
     */
    public static void sendSetCommand(int value, StringBuilder builder, BleParametersSetActivity activity) {
        builder.append(CommonUtils.toHexByte(value));
        BleParametersSetActivity.sendCommandData(activity, builder.toString());
    }

    /**
     * Untrimmed hex, sent through writeBleData.
     */
    public static void sendSetList13Command(int value, StringBuilder builder, BleParametersSetList13Activity activity) {
        builder.append(CommonUtils.toHexByte(value));
        BleParametersSetList13Activity.writeBleData(activity, builder.toString());
    }

    /**
     * Takes a slice of the password; a null password or an out-of-range slice throws.
     */
    public static void appendPasswordRange(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        builder.append(vo.getPassword().substring(start, end));
        builder.append(suffix);
    }

    public static Integer parseSubstringInt(int start, int end, String text) {
        // Parses the slice as a decimal number; "ab123" with 2 and 5 gives 123, and non-digit
        // characters throw NumberFormatException.
        return Integer.parseInt(text.substring(start, end));
    }

    /**
     * The string comes from the resources passed in, but the return value is the activity's own
     * Resources, not that argument.
     */
    public static Resources appendStringResource(Resources resources, int resId, StringBuilder builder, BleParametersSetActivity activity) {
        builder.append(resources.getString(resId));
        return activity.getResources();
    }

    /**
     * Forwards unchanged to appendCardNoRange.
     */
    public static String appendCardNoEnd(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        return appendCardNoRange(vo, start, end, builder, suffix);
    }

    public static void appendCardNoPart(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        appendCardNoSegment(vo, start, end, builder, suffix);
    }

    public static void appendPasswordDigit(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        appendPasswordRange(vo, start, end, builder, suffix);
    }

    /**
     * Forwards to appendFourHexCodes with the same argument order.
     */
    public static String appendDateTime(int first, StringBuilder builder, int second, int third, int fourth) {
        return appendFourHexCodes(first, builder, second, third, fourth);
    }

    public static void appendYearPart(String text, int start, int end, StringBuilder builder) {
        appendMappedRange(text, start, end, builder);
    }

    public static String appendLastDatePart(String text, StringBuilder builder) {
        return appendMappedText(text, builder);
    }

    /**
     * Forwards to listItemAt, so it uses the same position formula.
     */
    public static Object getPagedItem(int index, int offset, int stride, int base, List list) {
        return listItemAt(index, offset, stride, base, list);
    }

    /**
     * Forwards to logAndSplit, so the separator is still treated as a regular expression.
     */
    public static String[] splitWithLog(String prefix, String text, String tag, String separator) {
        return logAndSplit(prefix, text, tag, separator);
    }
}
