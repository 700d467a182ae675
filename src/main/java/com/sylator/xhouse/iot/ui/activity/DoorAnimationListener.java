/*
 * Copies each animation frame's value into the detail activity's egaleftDoor field, where the
 * activity can read the current position; the animator must produce Float values or the cast
 * throws ClassCastException.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

public final class DoorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final WifiBleSmartDoorDetailActivity detailActivity;

    public DoorAnimationListener(final WifiBleSmartDoorDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        float progress = ((Float) animation.getAnimatedValue()).floatValue();
        this.detailActivity.egaleftDoor = progress;
    }
}
