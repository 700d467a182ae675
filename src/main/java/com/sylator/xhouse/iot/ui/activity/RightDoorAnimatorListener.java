/*
 * Copies each animation frame's value into the detail activity's egaRightDoor field. The animator
 * must produce float values, or the cast to Float fails.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

public final class RightDoorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final RfBleSmartDoorDetailActivity detailActivity;

    public RightDoorAnimatorListener(RfBleSmartDoorDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float x = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.detailActivity.egaRightDoor = x;
    }
}
