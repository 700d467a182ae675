/*
 * Copies each frame's animated value into the activity's egaRightDoor field; the cast assumes the
 * animator produces Float values, as ofFloat does, and throws otherwise.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

// 开门动画
public final class WifiBleDoorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity;

    public WifiBleDoorAnimationListener(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.wifiBleSmartDoorDetailActivity = wifiBleSmartDoorDetailActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 记录动画的实时值
        float f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        wifiBleSmartDoorDetailActivity.egaRightDoor = f;
    }
}
