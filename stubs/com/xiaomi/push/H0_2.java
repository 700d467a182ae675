package com.xiaomi.push;

import android.content.Context;

/**
 * Stand-in for the push SDK's log file manager, created once from the first context.
 */
public class H0_2 {

    public static H0_2 g;

    public Context a;

    public H0_2(Context context) {
        this.a = context;
    }
}
