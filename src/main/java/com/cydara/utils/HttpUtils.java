/*
 * Reads app and locale details: the app version stored through SharedPrefreUtils under
 * "APP_VERSION", its packed integer form and language tags, plus helpers for numeric checks,
 * eight-digit hex and a fixed set of codes for which whetherReSend returns true.
 */
package com.cydara.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import format.LogFormatter;

import java.util.Locale;
import java.util.regex.Pattern;

public class HttpUtils {

    public static final String TAG = "cydara";

    public static String getBitProcessingVersion(Context context) {
        try {
            String version = HttpUtils.getVersion(context);
            String[] sections = version.split("\\.");
            return "" + (Integer.parseInt(sections[0]) << 24 | Integer.parseInt(sections[1]) << 16
                    | Integer.parseInt(sections[2]) << 8 | Integer.parseInt(sections[3]));
        } catch (Exception e) {
            // Fewer than four parts, a non-number or an empty stored version all end here with
            // "9999".
            return "9999";
        }
    }

    public static String getCountryLanguage(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale = config.locale;
        return sysLocale.getLanguage() + "-" + sysLocale.getCountry();
    }

    public static String getLanguage(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale = config.locale;
        String language = sysLocale.getLanguage();
        if (language.contains("zh")) {
            // Only languages containing "zh" get the country appended, e.g. "zh-CN"; others stay
            // bare, like "en".
            language = LogFormatter.concat(language, "-", sysLocale.getCountry());
        }
        return language;
    }


    /**
     * 代表App版本号
     */
    public static String getVersion(Context context) {
        String version = SharedPrefreUtils.getInstance().getStringData(context, "APP_VERSION");
        if (TextUtils.isEmpty(version)) {
            return "";
        } else {
            return version;
        }
    }

    public static boolean isNumeric(String str) {
        if (str == null) return false;
        Pattern pattern = Pattern.compile("[0-9]*");
        // The pattern allows zero digits, so an empty string returns true; signs and decimal
        // points return false.
        return pattern.matcher(str).matches();
    }

    // 10进制的数转16进制，返回16进制
    public static String numToHex32(int temp) {
        // Negative values print as their two's-complement bits: -1 gives "ffffffff", 255 gives
        // "000000ff".
        return String.format("%08x", temp);
    }

    /**
     * 错误码为某条消息，重新发送生效问题
     */
    public static boolean whetherReSend(String value) {
        String CODE_10901040 = "10901040";
        String CODE_10901041 = "109013E9";
        String CODE_1 = "1";
        String CODE_29 = "29";
        String CODE_404 = "404";
        String CODE_500 = "500";
        String CODE_998 = "998";
        String CODE_999 = "999";
        String CODE_1001 = "1001";

        // Matching is exact string equality, so " 404" or a null value returns false.
        if (CODE_10901040.equals(value) || CODE_10901041.equals(value)
                || CODE_1.equals(value) || CODE_29.equals(value)
                || CODE_404.equals(value) || CODE_500.equals(value)
                || CODE_998.equals(value) || CODE_999.equals(value)
                || CODE_1001.equals(value)
                ) {
            return true;
        }
        return false;
    }

}
