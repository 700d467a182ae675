/*
 * On each frame, copies the animator's Float value into the shared state's animRight field; it
 * only stores the value and triggers no redraw or clipping.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.animation.ValueAnimator;

public final class DoorRightAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final HomeDoorAnimator homeDoorAnimator;

    final DoorAnimState state;

    public DoorRightAnimListener(HomeDoorAnimator homeDoorAnimator, DoorAnimState state) {
        this.homeDoorAnimator = homeDoorAnimator;
        this.state = state;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        state.animRight = (Float) valueAnimator.getAnimatedValue();
    }
}
