/*
 * Turns each animation frame into a door offset on WifiBleSmartDoorDetailActivity by scaling the
 * animated value to the screen width.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class DoorAnimatorUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    final WifiBleSmartDoorDetailActivity activity;

    public DoorAnimatorUpdateListener2(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.activity = wifiBleSmartDoorDetailActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Example: a width of 1080 gives 1080 / 245.2 ≈ 4.405, so an animated value of 100 becomes
        // about 22.7 and is stored as -22.7.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue() / ((float) (CommonUtils.getScreenWidth(this.activity) / 245.2));
        this.activity.egb18Door = -floatValue;
    }
}
