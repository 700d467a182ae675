/*
 * Passes each call straight to CardCommandHelper with the same arguments, so ranges, results and
 * empty-input behaviour are those of the target method. Several names differ from their targets;
 * for example, appendCardField calls appendCardHead.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

/**
 * The card frame steps of the AW08 door screen, in the layout CardCommandHelper describes.
 */
public abstract class BleCardCommandHelper {

    public static String appendCardField(BleCardListVo vo, StringBuilder builder, String suffix) {
        return CardCommandHelper.appendCardHead(vo, builder, suffix);
    }

    /**
     * Discards any result; appendCardNoPartToString is the variant that returns a string.
     */
    public static void appendCardNoPart(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        CardCommandHelper.appendCardNoPart(vo, start, end, builder, suffix);
    }

    public static String appendCardNoPartToString(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        return CardCommandHelper.appendCardNoRange(vo, start, end, builder, suffix);
    }

    public static void appendSubstringHex(String text, int start, int end, StringBuilder builder) {
        CardCommandHelper.appendRange(text, start, end, builder);
    }

    public static String appendHexToString(String text, StringBuilder builder) {
        return CardCommandHelper.appendHexAndBuild(text, builder);
    }

    /**
     * Takes a raw List and returns Object, so the caller must cast the element.
     */
    public static Object getCardAt(int page, int offset, int stride, int index, List list) {
        return CardCommandHelper.getCardOnPage(page, offset, stride, index, list);
    }
}
