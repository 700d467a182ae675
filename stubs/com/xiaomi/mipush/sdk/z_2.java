package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the push SDK's scheduled check job; no push service is reached, so it does
 * nothing.
 */
public class z_2 implements Runnable {

    public final int kind;
    public Context b;

    public z_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
