/*
 * On each frame, copies the animator's Float value into the shared state's animLeft field; it only
 * stores the value and triggers no redraw or clipping.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.animation.ValueAnimator;

public final class DoorLeftAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final HomeDoorAnimator homeDoorAnimator;

    final DoorAnimState state;

    public DoorLeftAnimListener(HomeDoorAnimator homeDoorAnimator, DoorAnimState state) {
        this.homeDoorAnimator = homeDoorAnimator;
        this.state = state;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        state.animLeft = (Float) valueAnimator.getAnimatedValue();
    }
}
