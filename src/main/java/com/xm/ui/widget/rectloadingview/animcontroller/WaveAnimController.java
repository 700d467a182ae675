/*
 * Builds one animator per fraction of a RectLoadingView, each running from startFraction to
 * endFraction and back. Start delays are staggered by index, so the bars rise as a wave.
 * createAnim must run before startAnim, which resets every fraction to startFraction and starts
 * each animator after delay times its index. startAnim and stopAnim record the stopped flag, and
 * the listeners added in createAnim receive this controller. With repeatOnce, each animator plays
 * out and back once instead of looping.
 */
package com.xm.ui.widget.rectloadingview.animcontroller;

import listeners.AccessToken;
import listeners.ReceiverRegistrar2;
import listeners.RequestContext;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.xm.ui.widget.dialog.IAnimController;
import com.xm.ui.widget.rectloadingview.RectLoadingView;

/**
 * 类型：               ValueAnimator.ofFloat(startFraction, endFraction) 。
 */
public class WaveAnimController implements IAnimController<RectLoadingView> {

    public final int waveCount;
    public final float startFraction;
    public final float endFraction;
    public RectLoadingView loadingView;
    public ValueAnimator[] animators;
    public long delay;
    public boolean stopped;
    public boolean repeatOnce;

    /**
     * A negative waveCount makes createAnim derive the stagger from the number of fractions
     * instead.
     */
    public WaveAnimController() {
        this(-1);
    }

    public WaveAnimController(boolean repeatOnce) {
        this(-1, repeatOnce);
    }

    public WaveAnimController(int waveCount) {
        this(waveCount, false);
    }

    /**
     * These constructors fix the animated range at 0.1 to 1.
     */
    public WaveAnimController(int waveCount, boolean repeatOnce) {
        this.startFraction = .1f;
        this.endFraction = 1f;
        this.waveCount = waveCount;
        this.repeatOnce = repeatOnce;
    }

    public WaveAnimController(int waveCount, boolean repeatOnce, float startFraction, float endFraction) {
        this.waveCount = waveCount;
        this.repeatOnce = repeatOnce;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override
    public void startAnim() {
        stopped = false;
        if (loadingView != null) {
            float[] fractions = loadingView.getFractions();
            for (int i = 0; i < fractions.length; i++) {
                // Resetting before the delays elapse keeps the waiting bars at the low end instead
                // of at their last drawn values.
                fractions[i] = startFraction;
            }
            loadingView.setFractions(fractions);
        }
        if (animators != null) {
            for (int i = 0; i < animators.length; i++) {
                if (animators[i] != null) {
                    animators[i].setStartDelay(delay * i);
                }
                animators[i].start();
            }
        }
    }

    @Override
    public void stopAnim() {
        stopped = true;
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
        if (waveCount < 0) {
            // The whole duration is spread across the gaps between bars. For example, 1000 ms with
            // 6 fractions gives 1000 / 5 = 200 ms, so the last bar starts one full duration after
            // the first. Otherwise the step is duration / waveCount.
            delay = loadingView.getDuration() / (loadingView.getFractions().length - 1);
        } else {
            delay = loadingView.getDuration() / waveCount;
        }
        animators = new ValueAnimator[loadingView.getFractions().length];
        for (int i = 0; i < animators.length; i++) {
            animators[i] = ValueAnimator.ofFloat(startFraction, endFraction);
            animators[i].setDuration(loadingView.getDuration());
            // With REVERSE, a repeat count of 1 plays forward and then back once.
            animators[i].setRepeatCount(repeatOnce ? 1 : ValueAnimator.INFINITE);
            animators[i].setRepeatMode(ValueAnimator.REVERSE);
            animators[i].setInterpolator(new LinearInterpolator());
            final int index = i;
            animators[i].addListener(new ReceiverRegistrar2(index, 1, this));
            animators[i].addUpdateListener(new AccessToken(loadingView, i, 3));
            // Only the last animator gets this extra listener. It has the largest start delay and
            // the same duration, so it is the one that finishes last.
            if (repeatOnce && index == animators.length - 1) {
                animators[i].addListener(new RequestContext(1, this));
            }
        }
    }

    @Override
    public RectLoadingView getLoadingView() {
        return loadingView;
    }
}
