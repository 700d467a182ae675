/*
 * Static pass-throughs for the RF and BLE door screen: each method forwards its arguments in the
 * same order to CardCommandHelper and returns that helper's result, if it has one. Some names
 * differ from their targets; for example appendCardId goes to appendCardHead and appendYear goes
 * to appendRange.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

/**
 * The card and clock frame steps of the RF and BLE door screen, in the layout CardCommandHelper
 * describes.
 */
public abstract class CommandBuilderUtils {

    public static String[] logAndSplit(String prefix, String text, String tag, String separator) {
        return CardCommandHelper.logAndSplit(prefix, text, tag, separator);
    }

    /**
     * Returns the helper's String, so callers can chain the card header into the next step.
     */
    public static String appendCardId(BleCardListVo vo, StringBuilder builder, String suffix) {
        return CardCommandHelper.appendCardHead(vo, builder, suffix);
    }

    public static void appendCardNoPart(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        CardCommandHelper.appendCardNoPart(vo, start, end, builder, suffix);
    }

    /**
     * Unlike appendCardNoPart, this returns a String; it forwards to appendCardNoRange rather than
     * appendCardNoPart.
     */
    public static String appendLastCardNoPart(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        return CardCommandHelper.appendCardNoRange(vo, start, end, builder, suffix);
    }

    public static void appendYear(String text, int start, int end, StringBuilder builder) {
        CardCommandHelper.appendRange(text, start, end, builder);
    }

    /**
     * Uses the same helper target as CommandStringUtils.appendHexAndToString, so both screens end
     * a frame the same way.
     */
    public static String appendDayAndBuild(String text, StringBuilder builder) {
        return CardCommandHelper.appendHexAndBuild(text, builder);
    }

    public static String appendDateTime(int day, StringBuilder builder, int hour, int minute, int second) {
        return CardCommandHelper.appendDateTime(day, builder, hour, minute, second);
    }
}
