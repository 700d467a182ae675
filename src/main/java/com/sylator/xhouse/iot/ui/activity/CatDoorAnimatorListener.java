/*
 * Turns each animation frame's value into egb18Door by scaling it to the screen width and negating
 * it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class CatDoorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final CatSmartDoorDetailActivity activity;

    public CatDoorAnimatorListener(CatSmartDoorDetailActivity catSmartDoorDetailActivity) {
        this.activity = catSmartDoorDetailActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        CatSmartDoorDetailActivity catSmartDoorDetailActivity = this.activity;
        // The divisor is screen width / 245.2, computed in double. If getScreenWidth gives 1080,
        // the divisor is about 4.40, so an animated value of 88 stores about -20.
        catSmartDoorDetailActivity.egb18Door = -(floatValue / (float) (CommonUtils.getScreenWidth(catSmartDoorDetailActivity) / 245.2));
    }
}
