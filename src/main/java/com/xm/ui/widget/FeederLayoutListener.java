/*
 * One-shot global-layout callback for a FeederAnimationView. It records the window-space center of
 * a target view as the animation's start point (index 0) or end point (any other index). It then
 * asks the feeder view to lay itself out and unregisters itself. Waiting for a layout pass means
 * the target's location and size are already set when they are read.
 */
package com.xm.ui.widget;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewTreeObserver;

public final class FeederLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  public final int thisIndex;
  public final FeederAnimationView feederView;
  public final View targetView;

  public FeederLayoutListener(FeederAnimationView feederView, View targetView, int thisIndex)
  {
    this.thisIndex = thisIndex;
    this.feederView = feederView;
    this.targetView = targetView;
  }

  @Override
  public final void onGlobalLayout()
  {
    switch (this.thisIndex)
    {
    case 0:
      int[] startLocation = new int[2];
      targetView.getLocationInWindow(startLocation);
      int startLeft = startLocation[0];
      int startTop = startLocation[1];

      // Center example: a view at window position (100, 40) sized 60x20 gives the point (130, 50).
      feederView.startPoint = new PointF(startLeft + targetView.getWidth() / 2.0F, startTop + targetView.getHeight() / 2.0F);
      FeederAnimationView.layoutFeeder(feederView);
      // Removing the listener here stops later layout passes from overwriting the point and
      // re-running layoutFeeder each time.
      targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      break;
    default:
      int[] endLocation = new int[2];
      targetView.getLocationInWindow(endLocation);
      int endLeft = endLocation[0];
      int endTop = endLocation[1];

      PointF endPoint = new PointF(endLeft + targetView.getWidth() / 2.0F, endTop + targetView.getHeight() / 2.0F);
      feederView.endPoint = endPoint;
      FeederAnimationView.layoutFeeder(feederView);
      targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
  }
}
