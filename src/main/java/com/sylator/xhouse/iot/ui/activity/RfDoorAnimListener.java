/*
 * Animation update listener that turns each animated value into the activity's negated,
 * screen-scaled egb18Door value.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class RfDoorAnimListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 外部类对象
     */
    final RfBleSmartDoorDetailActivity activity;

    /**
     * 构造方法
     *
     * @param activity 外部类对象
     */
    public RfDoorAnimListener(RfBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置值
     *
     * @param animator 动画对象
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Divides the value by the screen width over 245.2, then negates it. For example, a width
        // of 1080 gives about 4.40, so an animated 44 becomes about -10.
        activity.egb18Door = -(((float) animator.getAnimatedValue()) / ((float) (CommonUtils.getScreenWidth(activity) / 245.2)));
    }

}
