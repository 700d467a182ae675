/*
 * Stateless static helpers. Two of them append to a caller's StringBuilder in place, and
 * logBuilderInt then logs the whole builder at error level; the third tests an EditText for blank
 * text.
 */
package com.sylator.xhouse.iot.camera;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

/**
 * String building, logging and empty-field helpers.
 */
public abstract class StringHelper {
    public static void logBuilderInt(StringBuilder sb, int num, String tag) {
        sb.append(num);
        Log.e(tag, sb.toString());
    }

    /**
     * Whitespace-only input counts as empty.
     */
    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * Resource text comes before str in the builder.
     */
    public static void appendResourceAndString(Resources resources, int resId, StringBuilder sb, String str) {
        sb.append(resources.getString(resId));
        sb.append(str);
    }
}
