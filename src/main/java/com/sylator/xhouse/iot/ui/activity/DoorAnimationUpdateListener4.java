/*
 * Turns each animated value into a negative door offset in the activity's egb18Door field, scaled
 * by the screen width divided by 425.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class DoorAnimationUpdateListener4 implements ValueAnimator.AnimatorUpdateListener {
    final New4GSmartDoorDetailActivity this$0;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float translation = (float) valueAnimator.getAnimatedValue();
        // With an 850-pixel screen the divisor is 2.0, so an animated value of 100 gives egb18Door
        // = -50.
        this$0.egb18Door = -(translation / (float) (CommonUtils.getScreenWidth(this$0) / 425.0));
    }

    public DoorAnimationUpdateListener4(New4GSmartDoorDetailActivity new4gsmartdoordetailactivity) {
        this$0 = new4gsmartdoordetailactivity;
    }
}
