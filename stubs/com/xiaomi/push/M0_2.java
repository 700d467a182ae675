package com.xiaomi.push;

import android.content.Context;

import com.xiaomi.push.service.o0_2;

/**
 * Stand-in for the push SDK's start-up job; there are no collection jobs to add.
 */
public class M0_2 {

    public Context a;

    public void a(o0_2 config, g scheduler, boolean afterSetup) {
    }
}
