package com.lib;

/**
 * Stand-in for the camera SDK's device helper (DevSDK).
 */
public class DevSDK {

    /**
     * Sets or clears bit {@code index} of a hex mask such as "0x00000003"; a missing or unreadable
     * mask counts as 0.
     */
    public static String SetSelectHex(String mask, int index, boolean select) {
        long value = 0;
        if (mask != null) {
            String digits = mask.trim();
            if (digits.startsWith("0x") || digits.startsWith("0X")) {
                digits = digits.substring(2);
            }
            try {
                value = digits.isEmpty() ? 0 : Long.parseLong(digits, 16);
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        value = select ? value | (1L << index) : value & ~(1L << index);
        return String.format("0x%08X", value);
    }
}
