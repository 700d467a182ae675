/*
 * Applies each animated value as both the X and the Y scale of one view, so the view grows or
 * shrinks uniformly.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorUpdateListener3 implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    public ScaleAnimatorUpdateListener3(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is unboxed as a Float, so the animator must produce floats. An integer
        // animator would throw ClassCastException here.
        float value = (float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
