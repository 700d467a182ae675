/*
 * Animation update listener that copies each animated float into the activity's egaleftDoor field,
 * so that value follows the ValueAnimator frame by frame.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

public final class NewWifiDoorAnimListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 外部类对象
     */
    final NewWifiBleSmartDoorDetailActivity activity;

    /**
     * 构造方法
     *
     * @param activity 外部类对象
     */
    public NewWifiDoorAnimListener(NewWifiBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置值
     *
     * @param animator 动画对象
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs the animator to produce Float values, as ofFloat does; any other value
        // type throws ClassCastException.
        activity.egaleftDoor = (float) animator.getAnimatedValue();
    }

}
