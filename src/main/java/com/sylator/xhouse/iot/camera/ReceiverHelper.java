package com.sylator.xhouse.iot.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers a receiver for the app's own broadcasts only (not exported), as API 33 requires.
 */
public abstract class ReceiverHelper {
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
