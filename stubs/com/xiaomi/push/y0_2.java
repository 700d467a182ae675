package com.xiaomi.push;

import android.content.Context;

/**
 * Stand-in for the push SDK's service helper; no push service is present.
 */
public class y0_2 {

    public static boolean B(Context context) {
        return false;
    }
}
