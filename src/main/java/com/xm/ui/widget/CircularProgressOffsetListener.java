/*
 * Moves a CircularProgressView's arc as an animator runs. Each frame sets currentValue, shifts
 * startOffset by the opposite amount plus a fixed offset, then redraws.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;

public final class CircularProgressOffsetListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final float offsetValue;
  public final CircularProgressView progressView;
  public final float startValue;

  public CircularProgressOffsetListener(CircularProgressView progressView, float startValue, float offsetValue)
  {
    this.progressView = progressView;
    this.startValue = startValue;
    this.offsetValue = offsetValue;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation)
  {
	  progressView.currentValue = ((Float)animation.getAnimatedValue()).floatValue();
	  // Example: startValue 10, offsetValue 5 and an animated value of 30 give startOffset 10 - 30
	  // + 5 = -15.
	  progressView.startOffset = (this.startValue - this.progressView.currentValue + this.offsetValue);
	  progressView.postInvalidate();
  }
}
