package com.xiaomi.push;

import android.content.Context;

/**
 * Stand-in for the push SDK's job scheduler. No push service runs here, so no job is scheduled.
 */
public class g {

    private static g instance;

    public static synchronized g d(Context context) {
        if (instance == null) {
            instance = new g();
        }
        return instance;
    }

    public void K(Runnable job, int intervalSeconds, int delaySeconds) {
    }
}
