/*
 * Animator end callback that tells every listener registered on the CircularProgressView that a
 * progress animation finished. It passes along the progress value captured when this callback was
 * created.
 */
package com.xm.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ui.widget.listener.CircularProgressViewListener;

import java.util.Iterator;

public final class CircularProgressEndListener extends AnimatorListenerAdapter
{
    public final float progressValue;
    public final CircularProgressView progressView;

    public CircularProgressEndListener(CircularProgressView progressView, float progressValue)
    {
        this.progressView = progressView;
        this.progressValue = progressValue;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
    	// The list is read when the animation ends, so it covers the listeners registered at that
    	// moment.
    	Iterator iterator = progressView.listeners.iterator();
      while (true)
      {
        if (!iterator.hasNext())
          return;
        CircularProgressViewListener listener = (CircularProgressViewListener)iterator.next();
        // The reported value is the one fixed at construction, not one read back from the view.
        listener.onProgressUpdateEnd(this.progressValue);
      }
    }
}
