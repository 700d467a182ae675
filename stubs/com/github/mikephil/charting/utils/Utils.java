package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/**
 * Stand-in for the chart library's helpers (Utils).
 */
public class Utils {

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
