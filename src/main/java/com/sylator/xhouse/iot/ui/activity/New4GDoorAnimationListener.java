/*
 * Copies each frame's animated value into the activity's egaRightDoor field; the cast assumes the
 * animator produces Float values, as ofFloat does, and throws otherwise.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

// 开门动画监听
public final class New4GDoorAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity;

    public New4GDoorAnimationListener(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        this.new4GSmartDoorDetailActivity = new4GSmartDoorDetailActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 记录动画的实时值
        float f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        new4GSmartDoorDetailActivity.egaRightDoor = f;
    }
}
