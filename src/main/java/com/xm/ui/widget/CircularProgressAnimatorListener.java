/*
 * Copies each animated float from a ValueAnimator into one CircularProgressView field, chosen by
 * the type fixed at construction, so one class serves several animators on the same view. Types 0
 * and 2 both write sweepValue.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;

public final class CircularProgressAnimatorListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final int animationType;
  public final CircularProgressView progressView;

  public CircularProgressAnimatorListener(CircularProgressView progressView, int animationType)
  {
    this.animationType = animationType;
    this.progressView = progressView;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation)
  {
    switch (this.animationType)
    {
    // Type 4 and any unknown type only store extraValue and request no redraw. Types 0 to 3 call
    // postInvalidate, which may be called from any thread.
    default:
    case 4:
      this.progressView.extraValue = ((Float)animation.getAnimatedValue()).floatValue();
      break;
    case 0:
      this.progressView.sweepValue = ((Float)animation.getAnimatedValue()).floatValue();
      this.progressView.postInvalidate();
      break;
    case 1:
      this.progressView.currentValue = ((Float)animation.getAnimatedValue()).floatValue();
      this.progressView.postInvalidate();
      break;
    case 2:
      this.progressView.sweepValue = ((Float)animation.getAnimatedValue()).floatValue();
      this.progressView.postInvalidate();
      break;
    case 3:
      this.progressView.startOffset = ((Float)animation.getAnimatedValue()).floatValue();
      this.progressView.postInvalidate();
      break;
    }
  }
}
