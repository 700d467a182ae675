package com.sylator.xhouse.iot.camera;

import android.content.res.Resources;

/**
 * Appends a resource string and a suffix to the caller's builder.
 */
public abstract class CameraTextUtils {
    public static void appendResourceText(Resources resources, int resId, StringBuilder sb, String suffix) {
        sb.append(resources.getString(resId));
        sb.append(suffix);
    }
}
