package com.xiaomi.push;

import android.content.Context;

/**
 * Stand-in for the push SDK's storage collection job (a: interval in seconds); nothing is
 * collected.
 */
public class N0_2 implements Runnable {

    public int a;
    public Context b;

    @Override
    public void run() {
    }
}
