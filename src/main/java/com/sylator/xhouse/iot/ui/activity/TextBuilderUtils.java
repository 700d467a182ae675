package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.res.Resources;

/**
 * Builds the label and value texts of the parameter screen.
 */
public final class TextBuilderUtils {

    /**
     * Appends text from start to end (exclusive), then suffix, and returns what the builder holds:
     * ("a1b2c3", 2, 4, new StringBuilder(), "") gives "b2".
     */
    public static String appendSubstring(String text, int start, int end, StringBuilder builder, String suffix) {
        builder.append(text.substring(start, end));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends the string resource resId to builder and returns the context's resources, so that
     * calls can be chained.
     */
    public static Resources appendStringResource(Resources resources, int resId, StringBuilder builder, Context context) {
        builder.append(resources.getString(resId));
        return context.getResources();
    }
}
