/*
 * Animates each fraction of a RectLoadingView independently with its own randomized, endlessly
 * reversing animator. createAnim must run first to build one animator per fraction. Before that,
 * startAnim and stopAnim find no array and do nothing; afterwards they start or cancel every
 * animator.
 */
package com.xm.ui.widget.rectloadingview.animcontroller;

import listeners.AccessToken;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.xm.ui.widget.dialog.IAnimController;
import com.xm.ui.widget.rectloadingview.RectLoadingView;

public class RandomAnimController implements IAnimController<RectLoadingView> {

    public RectLoadingView loadingView;
    public ValueAnimator[] animators;

    @Override
    public void startAnim() {
        if (animators != null) {
            for (int i = 0; i < animators.length; i++) {
                if (animators[i] != null) {
                    animators[i].start();
                }
            }
        }
    }

    @Override
    public void stopAnim() {
        if (animators != null) {
            for (int i = 0; i < animators.length; i++) {
                if (animators[i] != null) {
                    animators[i].cancel();
                }
            }
        }
    }

    @Override
    public void createAnim(RectLoadingView loadingView) {
        this.loadingView = loadingView;
        // The array is sized from getFractions() at creation time, so the count is fixed until
        // createAnim runs again.
        animators = new ValueAnimator[loadingView.getFractions().length];
        for (int i = 0; i < animators.length; i++) {
            // Each bar swings between a random low of 0.1–0.3 and a random high of 0.8–1.0. Its
            // period is 0.7–1.3 times the view's duration, so 1000 ms gives 700–1300 ms and the
            // bars drift out of step.
            float start = (float) (.1 + Math.random() * .2);
            float end = (float) (.8 + Math.random() * .2);
            animators[i] = ValueAnimator.ofFloat(start, end);
            animators[i].setRepeatCount(ValueAnimator.INFINITE);
            animators[i].setRepeatMode(ValueAnimator.REVERSE);
            animators[i].setDuration((long) (loadingView.getDuration() * (.7 + Math.random() * .6)));
            animators[i].setInterpolator(new LinearInterpolator());
            animators[i].addUpdateListener(new AccessToken(loadingView, i, 2));
        }
    }

    @Override
    public RectLoadingView getLoadingView() {
        return loadingView;
    }
}
