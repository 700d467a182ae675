/*
 * Static helpers shared by the screens for identifiers, locale codes, number checks, screen and
 * unit sizes, size text, bitmap decoding and layout translation through FunSDK.TS. Each method
 * reads platform or library state at the moment of the call and keeps no state of its own.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.FunSDK;

import java.util.Locale;

import cn.jpush.android.api.JPushInterface;

/**
 * 界面与系统的公用方法
 */
public class XUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 推送的注册id
     */
    public static String getPushToken(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    /**
     * Accept-Language 用的语言，如 zh-CN
     */
    public static String getLanguage() {
        // Both locale methods read the default locale at call time, so a locale change shows on
        // the next call.
        return Locale.getDefault().toLanguageTag();
    }

    /**
     * IoT服务用的语言代码，如 zh
     */
    public static String getIoTLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isInteger(String str) {
        // Null and empty strings fail at once; a string of spaces reaches parseInt empty after
        // trimming and fails there.
        if (str == null || str.isEmpty()) {
            return false;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " counts as an integer, but a value outside
            // the int range such as 3000000000 does not.
            Integer.parseInt(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // The cast truncates: 1.5 dp at density 2.625 is 3.9375 px and returns 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        // Unlike dp, sp also follows the user's font size setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 容量（MB）的显示文字：不足1024为 MB，否则为 GB（两位小数）
     */
    public static String getFileSizeByMB(long sizeMB) {
        // 1023 stays 1023MB, while 1536 gives 1.50GB.
        if (sizeMB < 1024) {
            return sizeMB + "MB";
        }
        return String.format(Locale.ENGLISH, "%.2fGB", sizeMB / 1024.0);
    }

    /**
     * Decodes a picture file; null when it cannot be read.
     */
    public static Bitmap decodeFile(Context context, String path, BitmapFactory.Options options) {
        try {
            // Only OutOfMemoryError is caught; BitmapFactory.decodeFile itself returns null for a
            // file it cannot decode.
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 翻译布局里所有文字控件的文字（以文字为语言表的键）
     */
    public static void translateLayoutLanguage(ViewGroup group) {
        if (group == null) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                CharSequence text = textView.getText();
                // Empty text and hints are skipped, so they are not looked up.
                if (text != null && text.length() > 0) {
                    // The current text is the lookup key, so a second pass over the same layout
                    // looks up text that is already translated.
                    textView.setText(FunSDK.TS(text.toString()));
                }
                CharSequence hint = textView.getHint();
                if (hint != null && hint.length() > 0) {
                    textView.setHint(FunSDK.TS(hint.toString()));
                }
            } else if (child instanceof ViewGroup) {
                // Nested groups are walked recursively; TextView subclasses such as Button and
                // EditText take the TextView branch.
                translateLayoutLanguage((ViewGroup) child);
            }
        }
    }
}
