/*
 * Scales a view uniformly as a value animator runs, applying each animated value to both the X and
 * the Y scale.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    final XH_S6_DetailActivity xhS6DetailActivity;
    final View view;

    public ScaleAnimatorUpdateListener2(XH_S6_DetailActivity xhS6DetailActivity, View view) {
        this.xhS6DetailActivity = xhS6DetailActivity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator; an animator producing another type throws
        // ClassCastException here.
        float value = (float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
