/*
 * Copies each animated Float value into the activity's egaleftDoor field on every frame; the
 * animator must produce Float values or the cast fails.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;

public final class DoorAnimationUpdateListener3 implements ValueAnimator.AnimatorUpdateListener {
   final CatSmartDoorDetailActivity host;
   public DoorAnimationUpdateListener3(CatSmartDoorDetailActivity  activity) {
        host = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator){
        Float value = (Float) animator.getAnimatedValue();
       host.egaleftDoor = value ;
    }
}
