/*
 * Copies the animator's current float value into the activity's egaRightDoor field on every frame,
 * so the activity can read it while the animation runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

public final class DoorAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final NewWifiBleSmartDoorDetailActivity outer;

    public DoorAnimationUpdateListener(NewWifiBleSmartDoorDetailActivity outer) {
        this.outer = outer;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator was built with float values; any other value type throws
        // ClassCastException.
        Float egaRightDoor = (Float) animation.getAnimatedValue();
        this.outer.egaRightDoor = egaRightDoor.floatValue();
    }
}
