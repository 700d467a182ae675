package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

/**
 * Builds the spaced card frames of the lock card screens. A card entry is its type, " 00 00 ",
 * the eight-digit card number as four bytes, then, when both validity dates are set, the start
 * and end dates as year (last two digits), month and day, one hex byte each. The clock frame is
 * "10", the bleId, then year, month, day, hour, minute and second as hex bytes. Each step appends
 * to the builder passed in; the steps that return text give the builder's whole content.
 */
public abstract class CardCommandHelper {

    /**
     * separator is a regular expression, as String.split takes one. Trailing empty pieces are
     * dropped.
     */
    public static String[] logAndSplit(String prefix, String text, String tag, String separator) {
        Log.d(tag, new StringBuilder(prefix).append(text).toString());
        return text.split(separator);
    }

    /**
     * The card type, then suffix: type "1" and suffix " 00 00 " add "1 00 00 ".
     */
    public static String appendCardHead(BleCardListVo vo, StringBuilder builder, String suffix) {
        builder.append(vo.getCardType());
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendCardHeader(BleCardListVo vo, StringBuilder builder, String suffix) {
        return appendCardHead(vo, builder, suffix);
    }

    public static String appendCardPrefix(BleCardListVo vo, StringBuilder builder, String suffix) {
        return appendCardHead(vo, builder, suffix);
    }

    public static String appendCardType(BleCardListVo vo, StringBuilder builder, String suffix) {
        return appendCardHead(vo, builder, suffix);
    }

    /**
     * Card number characters start to end (exclusive), then suffix: ("12345678", 0, 2) adds "12 ".
     */
    public static void appendCardNoPart(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        builder.append(vo.getCardNo().substring(start, end));
        builder.append(suffix);
    }

    public static void appendCardNoSegment(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        appendCardNoPart(vo, start, end, builder, suffix);
    }

    public static String appendCardNoRange(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        appendCardNoPart(vo, start, end, builder, suffix);
        return builder.toString();
    }

    public static String appendCardNoPartToString(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        return appendCardNoRange(vo, start, end, builder, suffix);
    }

    public static String appendCardNoRangeAndBuild(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        return appendCardNoRange(vo, start, end, builder, suffix);
    }

    public static String appendLastCardNoPart(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        return appendCardNoRange(vo, start, end, builder, suffix);
    }

    /**
     * Password digits start to end (exclusive), then suffix, so with suffix " 0" each digit
     * becomes a byte "0d".
     */
    public static void appendPasswordRange(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        builder.append(vo.getPassword().substring(start, end));
        builder.append(suffix);
    }

    /**
     * Decimal digits start to end (exclusive) as one hex byte and a space: ("2025", 2, 4) adds
     * "19 ".
     */
    public static void appendRange(String text, int start, int end, StringBuilder builder) {
        builder.append(CommonUtils.formatHexByteString(text.substring(start, end)));
    }

    public static void appendSubstring(String text, int start, int end, StringBuilder builder) {
        appendRange(text, start, end, builder);
    }

    public static void appendSubstringHex(String text, int start, int end, StringBuilder builder) {
        appendRange(text, start, end, builder);
    }

    public static void appendMappedRange(String text, int start, int end, StringBuilder builder) {
        appendRange(text, start, end, builder);
    }

    public static void appendYearPart(String text, int start, int end, StringBuilder builder) {
        appendRange(text, start, end, builder);
    }

    /**
     * A decimal date part as one hex byte and a space ("12" adds "0c "), then the whole frame.
     */
    public static String appendHexAndBuild(String text, StringBuilder builder) {
        builder.append(CommonUtils.formatHexByteString(text));
        return builder.toString();
    }

    public static String appendHexToString(String text, StringBuilder builder) {
        return appendHexAndBuild(text, builder);
    }

    public static String appendMappedText(String text, StringBuilder builder) {
        return appendHexAndBuild(text, builder);
    }

    public static String appendDayPart(String text, StringBuilder builder) {
        return appendHexAndBuild(text, builder);
    }

    /**
     * Day, hour, minute and second as hex bytes after the year and month the builder holds.
     */
    public static String appendDateTime(int day, StringBuilder builder, int hour, int minute, int second) {
        builder.append(CommonUtils.toHexByte(day));
        builder.append(CommonUtils.toHexByte(hour));
        builder.append(CommonUtils.toHexByte(minute));
        builder.append(CommonUtils.toHexByte(second));
        return builder.toString();
    }

    public static String appendTime(int day, StringBuilder builder, int hour, int minute, int second) {
        return appendDateTime(day, builder, hour, minute, second);
    }

    /**
     * The card at (page - offset) * stride + index: page 2, offset 1, stride 16 and index 3 give
     * item 19. An out-of-range result throws.
     */
    public static Object getCardOnPage(int page, int offset, int stride, int index, List list) {
        return list.get((page - offset) * stride + index);
    }

    public static Object cardAt(int page, int offset, int stride, int index, List list) {
        return getCardOnPage(page, offset, stride, index, list);
    }
}
