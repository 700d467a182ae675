/*
 * Called on each frame of a ValueAnimator for the XH_S6 detail screen; the animated value is cast
 * to Float, so the animator must produce float values.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

public final class XhS6AnimationUpdateListener implements AnimatorUpdateListener {
    final XH_S6_DetailActivity activity;

    public XhS6AnimationUpdateListener(XH_S6_DetailActivity xH_S6_DetailActivity) {
        this.activity = xH_S6_DetailActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((Float) valueAnimator.getAnimatedValue()).floatValue();
    }
}
