/*
 * Copies each animated float into CatSmartDoorDetailActivity's egaRightDoor field. The animator
 * must produce Float values, otherwise the cast in onAnimationUpdate fails.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

public final class CatSmartDoorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final CatSmartDoorDetailActivity activity;

    public CatSmartDoorAnimatorListener(CatSmartDoorDetailActivity catSmartDoorDetailActivity) {
        this.activity = catSmartDoorDetailActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.activity.egaRightDoor = floatValue;
    }
}
