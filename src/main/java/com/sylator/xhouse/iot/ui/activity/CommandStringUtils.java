/*
 * Static pass-throughs for the Wi-Fi and Bluetooth door screen: each method forwards its arguments
 * unchanged to CardCommandHelper and returns that helper's result, if it has one. It shares four
 * targets with CommandBuilderUtils: logAndSplit, appendCardNoPart, appendHexAndBuild and
 * appendDateTime. The other three go to different helper methods: appendCardHeader,
 * appendCardNoPartToString and appendSubstring.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

/**
 * The clock and card frame steps of the Wi-Fi and Bluetooth door screen, in the layout
 * CardCommandHelper describes.
 */
public abstract class CommandStringUtils {

    public static String[] logAndSplit(String prefix, String text, String tag, String separator) {
        return CardCommandHelper.logAndSplit(prefix, text, tag, separator);
    }

    /**
     * Forwards to appendCardHeader, not the appendCardHead that CommandBuilderUtils.appendCardId
     * uses.
     */
    public static String appendCardHeader(BleCardListVo vo, StringBuilder builder, String suffix) {
        return CardCommandHelper.appendCardHeader(vo, builder, suffix);
    }

    public static void appendCardNoPart(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        CardCommandHelper.appendCardNoPart(vo, start, end, builder, suffix);
    }

    public static String appendCardNoPartToString(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        return CardCommandHelper.appendCardNoPartToString(vo, start, end, builder, suffix);
    }

    /**
     * Writes into the caller's builder and returns nothing, so later steps must reuse that same
     * builder.
     */
    public static void appendSubstring(String text, int start, int end, StringBuilder builder) {
        CardCommandHelper.appendSubstring(text, start, end, builder);
    }

    public static String appendHexAndToString(String text, StringBuilder builder) {
        return CardCommandHelper.appendHexAndBuild(text, builder);
    }

    public static String appendDateTime(int day, StringBuilder builder, int hour, int minute, int second) {
        return CardCommandHelper.appendDateTime(day, builder, hour, minute, second);
    }
}
