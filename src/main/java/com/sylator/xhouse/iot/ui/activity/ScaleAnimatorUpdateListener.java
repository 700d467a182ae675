/*
 * Copies an animator's current Float value into both the X and Y scale of one view, so the view
 * grows or shrinks evenly.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final View view;
  
  public ScaleAnimatorUpdateListener(View view)
  {
    this.view = view;
  }
  
  @Override
  public final void onAnimationUpdate(ValueAnimator animator)
  {
    float scale = ((Float)animator.getAnimatedValue()).floatValue();
    view.setScaleX(scale);
    view.setScaleY(scale);
  }
}
