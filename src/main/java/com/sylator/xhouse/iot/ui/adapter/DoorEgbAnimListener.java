/*
 * On each frame, stores the animated Float value, negated and divided by unit, into animEgb, then
 * has HomeDoorAnimator clip the egb icon for the same views. A value of 30 with unit 60 gives
 * -0.5.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.animation.ValueAnimator;

public final class DoorEgbAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final HomeDoorAnimator homeDoorAnimator;

    final DoorAnimState state;

    final float unit;

    final HomeDoorViewHolder views;

    public DoorEgbAnimListener(HomeDoorAnimator homeDoorAnimator, DoorAnimState state, float unit, HomeDoorViewHolder views) {
        this.homeDoorAnimator = homeDoorAnimator;
        this.state = state;
        this.unit = unit;
        this.views = views;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        state.animEgb = -((Float) valueAnimator.getAnimatedValue()) / unit;
        homeDoorAnimator.clipIconEgb(views);
    }
}
