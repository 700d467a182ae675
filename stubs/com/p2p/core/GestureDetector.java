package com.p2p.core;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the P2P camera SDK's gesture detector (GestureDetector): the platform's detector,
 * whose listener types callers name through it.
 */
public class GestureDetector extends android.view.GestureDetector {

    public GestureDetector(Context context, OnGestureListener listener, Handler handler, boolean unused) {
        super(context, listener, handler, unused);
    }
}
