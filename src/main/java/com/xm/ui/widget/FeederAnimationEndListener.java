/*
 * Finishes one image in a feeder sequence, where each image's animator gets its own instance
 * carrying its index. The image view is removed when its animator ends. Only the first start and
 * the last end are reported to the listener.
 */
package com.xm.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

public final class FeederAnimationEndListener extends AnimatorListenerAdapter
{
    public final ImageView imageView;
    public final int index;
    public final FeederAnimationView.FeederAnimationListener listener;
    public final FeederAnimationView feederView;

    public FeederAnimationEndListener(FeederAnimationView feederView, int index, FeederAnimationView.FeederAnimationListener listener, ImageView imageView)
    {
        this.feederView = feederView;
        this.index = index;
        this.listener = listener;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
    	feederView.removeView(imageView);
        // Only the animator at the last index clears the animating flag, so the view stays busy
        // until the final image ends. With three images, that is index 2.
        if (index == feederView.feederImages.length - 1)
        	feederView.animating = false;
        if (listener != null && index == feederView.feederImages.length - 1)
        	listener.onAnimatorEnd();
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        super.onAnimationStart(animator);
        
        // Index 0 alone reports the start, so a multi-image run gives one onAnimatorStart.
        if (listener != null && index == 0)
        	listener.onAnimatorStart();
    }
}
