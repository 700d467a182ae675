/*
 * On every animation frame, copies the animator's current value into the activity's egaleftDoor
 * field; the cast to Float needs an animator that produces floats, such as one made with
 * ValueAnimator.ofFloat, or it throws ClassCastException.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

public final class DoorAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final New4GSmartDoorDetailActivity activity;

    public DoorAnimatorUpdateListener(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        this.activity = new4GSmartDoorDetailActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.egaleftDoor = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    }
}
