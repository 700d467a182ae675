package com.sylator.xhouse.iot.camera;

import android.os.VibrationEffect;

/**
 * Builds the short vibration the door screens give on a key press.
 */
public abstract class VibrationHelper {
    /**
     * A single 50 ms vibration at full amplitude.
     */
    public static VibrationEffect createShortVibration() {
        return VibrationEffect.createOneShot(50L, 255);
    }
}
