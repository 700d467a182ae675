package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

/**
 * The card frame steps of CardCommandHelper under the names the roller door screen calls.
 */
final class CardCommandFormat extends CardCommandHelper {

    /**
     * Card number characters start to end (exclusive), then suffix.
     */
    static void appendCardNoByte(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        appendCardNoPart(vo, start, end, builder, suffix);
    }

    /**
     * The last card number part, then the whole frame.
     */
    static String appendLastCardNoByte(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        return appendLastCardNoPart(vo, start, end, builder, suffix);
    }

    /**
     * Decimal digits start to end (exclusive) of a year as one hex byte.
     */
    static void appendYearByte(String text, int start, int end, StringBuilder builder) {
        appendYearPart(text, start, end, builder);
    }

    /**
     * The last date part as one hex byte, then the whole frame.
     */
    static String appendLastDateByte(String text, StringBuilder builder) {
        return appendDayPart(text, builder);
    }
}
