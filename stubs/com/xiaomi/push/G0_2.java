package com.xiaomi.push;

import a6.b_2;

/**
 * Stand-in for the push SDK's file logger: a wrapped logger and the log file manager.
 */
public class G0_2 implements b_2 {

    public b_2 a;

    public H0_2 b;
}
