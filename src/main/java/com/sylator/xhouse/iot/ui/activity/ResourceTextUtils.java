package com.sylator.xhouse.iot.ui.activity;

import android.content.res.Resources;

/**
 * Builds a label from a string resource.
 */
public abstract class ResourceTextUtils {

    /**
     * Appends the string resource, then suffix, and returns the builder's text.
     */
    public static String appendResourceText(Resources resources, int resId, StringBuilder builder, String suffix) {
        builder.append(resources.getString(resId));
        builder.append(suffix);
        return builder.toString();
    }
}
