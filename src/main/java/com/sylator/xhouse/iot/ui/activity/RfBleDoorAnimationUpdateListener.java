/*
 * Copies each frame's animated value into the activity's egaleftDoor field. The animator must
 * produce Float values, because the cast would throw for any other type.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

public final class RfBleDoorAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RfBleSmartDoorDetailActivity this$0;

    public RfBleDoorAnimationUpdateListener(RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity) {
        this.this$0 = rfBleSmartDoorDetailActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.this$0.egaleftDoor = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    }
}
