package com.sylator.xhouse.iot.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import com.sylator.xhouse.iot.ui.activity.BleCameraDetailActivity;

/**
 * Calls that need a newer API level than the screen's minimum.
 */
public abstract class CameraCompat {
    /**
     * A single 50 ms vibration at full amplitude.
     */
    public static VibrationEffect createShortVibration() {
        return VibrationEffect.createOneShot(50L, 255);
    }

    /**
     * Registers the receiver for the app's own broadcasts only (not exported).
     */
    public static void registerCameraDetailReceiver(BleCameraDetailActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
