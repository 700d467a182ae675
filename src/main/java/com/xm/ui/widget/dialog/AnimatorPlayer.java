package com.xm.ui.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * Listens to the set that plays the dots and plays them again each time it ends, until
 * interrupted is set.
 */
public class AnimatorPlayer extends AnimatorListenerAdapter {
    public boolean interrupted;
    public Animator[] animators;

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!interrupted) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.addListener(this);
            animatorSet.start();
        }
    }
}
