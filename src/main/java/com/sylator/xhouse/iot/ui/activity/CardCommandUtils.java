/*
 * Each method forwards unchanged to CardCommandHelper, so it builds the same frames. A caller
 * appends the card type, the card number parts, any password parts and the date bytes to one
 * StringBuilder in that order. The last call of each part returns the frame so far.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

/**
 * The card and password frame steps of the card and password list screen, in the layout
 * CardCommandHelper describes.
 */
public abstract class CardCommandUtils {

    public static String[] logAndSplit(String prefix, String text, String tag, String separator) {
        return CardCommandHelper.logAndSplit(prefix, text, tag, separator);
    }

    public static String appendCardType(BleCardListVo vo, StringBuilder builder, String suffix) {
        return CardCommandHelper.appendCardHead(vo, builder, suffix);
    }

    public static void appendCardNoPart(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        CardCommandHelper.appendCardNoPart(vo, start, end, builder, suffix);
    }

    /**
     * Ends the card number: it adds the last part and returns the whole frame text.
     */
    public static String appendLastCardNoPart(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        return CardCommandHelper.appendCardNoRange(vo, start, end, builder, suffix);
    }

    /**
     * Takes digits of vo's password, not its card number. A range past the password's length
     * throws.
     */
    public static void appendPasswordPart(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        CardCommandHelper.appendPasswordRange(vo, start, end, builder, suffix);
    }

    /**
     * From "2025", start 2 and end 4 give the byte "19 "; a year is cut to its last two digits
     * this way.
     */
    public static void appendYearPart(String text, int start, int end, StringBuilder builder) {
        CardCommandHelper.appendRange(text, start, end, builder);
    }

    /**
     * Ends a date: "31" adds "1f " and returns the whole frame.
     */
    public static String appendLastDatePart(String text, StringBuilder builder) {
        return CardCommandHelper.appendHexAndBuild(text, builder);
    }

    public static String appendDateTime(int day, StringBuilder builder, int hour, int minute, int second) {
        return CardCommandHelper.appendDateTime(day, builder, hour, minute, second);
    }

    /**
     * The list index is (page - offset) * stride + index, and an index outside the list throws.
     */
    public static Object getPagedItem(int page, int offset, int stride, int index, List list) {
        return CardCommandHelper.getCardOnPage(page, offset, stride, index, list);
    }
}
