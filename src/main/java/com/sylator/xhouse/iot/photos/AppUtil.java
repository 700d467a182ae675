package com.sylator.xhouse.iot.photos;

import java.nio.charset.StandardCharsets;

/**
 * Number and text-length helpers of the calendar pop-ups and the name dialog.
 */
public abstract class AppUtil {
    /**
     * The decimal text as an int.
     */
    public static int ChangeInt(String text) {
        return Integer.parseInt(text);
    }

    /**
     * The length of the text in UTF-8 bytes, which is what the device stores.
     */
    public static int getStrLength(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
