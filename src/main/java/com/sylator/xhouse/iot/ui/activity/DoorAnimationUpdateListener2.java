/*
 * On each animation frame, turns the animated value into a negative offset scaled by screen width
 * and stores it in the activity's egb18Door field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class DoorAnimationUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    final NewWifiBleSmartDoorDetailActivity owner;

    public DoorAnimationUpdateListener2(NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity) {
        this.owner = newWifiBleSmartDoorDetailActivity;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The divisor is the screen width over 480, so on a 1080-pixel-wide screen it is 2.25 and
        // an animated value of 90 gives -40.
        this.owner.egb18Door = -(floatValue / (float) (CommonUtils.getScreenWidth(this.owner) / 480.0));
    }
}
