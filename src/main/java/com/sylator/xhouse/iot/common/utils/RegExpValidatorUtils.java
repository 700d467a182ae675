/*
 * Returns the account field name by testing the input against one email pattern: letters, digits,
 * dots, plus or minus, then "@", then a domain with at least one dot part.
 */
package com.sylator.xhouse.iot.common.utils;

import java.util.regex.Pattern;

/**
 * 账号格式校验
 */
public class RegExpValidatorUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 账号字段名：邮箱格式为 "email"，否则为手机号 "phone"
     */
    public static String getAccountType(String account) {
        // Null, or any text that fails the pattern such as "12345", falls through to "phone".
        if (account != null && EMAIL.matcher(account).matches()) {
            return "email";
        }
        return "phone";
    }
}
