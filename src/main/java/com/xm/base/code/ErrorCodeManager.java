/*
 * Scans the enum constants in declaration order and returns the message of the first one whose
 * code matches, so duplicate codes resolve to the earliest constant. A null class skips the scan.
 */
package com.xm.base.code;

/**
 * 把状态码转成状态说明。
 */
public class ErrorCodeManager {

    /**
     * 在codeClass的状态码中找code的说明；找不到时返回defaultMessage。
     */
    public static <T extends Enum<T> & BusinessCode> String parseErrorCode(int code, String defaultMessage, Class<T> codeClass) {
        if (codeClass != null) {
            for (T businessCode : codeClass.getEnumConstants()) {
                if (businessCode.getCode() == code) {
                    return businessCode.getMessage();
                }
            }
        }
        return defaultMessage;
    }
}
