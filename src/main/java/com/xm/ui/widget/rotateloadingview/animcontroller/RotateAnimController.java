/*
 * Drives a LoadingView's motion from a running flag that is shared between the UI thread and any
 * other caller. createAnim stores the view, startAnim posts animRunnable to it and sets the flag,
 * and stopAnim removes that post and clears the flag. runAnimation checks the flag under the same
 * lock and, if it is still set, plays a 300 ms shift chosen by the view's current shape. Call
 * createAnim first: without a view, startAnim does nothing and the flag stays false.
 */
package com.xm.ui.widget.rotateloadingview.animcontroller;

import anim.AnimLoopListener;

import app.task.DispatchRunnable;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.xm.ui.widget.dialog.IAnimController;
import com.xm.ui.widget.rotateloadingview.LoadingView;

public class RotateAnimController implements IAnimController<LoadingView> {

    /**
     * Set only through createAnim; while it is null, start and stop cannot post or remove
     * anything.
     */
    public LoadingView loadingView;
    /**
     * Read and written only while holding the animRunnable lock, so a stop on one thread is seen
     * by runAnimation on another.
     */
    public boolean isRunning = false;
    /**
     * Serves both as the callback posted to the view and as the lock for isRunning.
     */
    public final DispatchRunnable animRunnable = new DispatchRunnable(3, this);

    public static void runAnimation(RotateAnimController rotateAnimController) {
        final LoadingView loadingView = rotateAnimController.loadingView;
        // A stop that arrives after the runnable was posted but before it ran is caught here, and
        // no animator is built.
        synchronized (rotateAnimController.animRunnable) {
            if (!rotateAnimController.isRunning) {
                return;
            }
        }
        ObjectAnimator animator = new ObjectAnimator();
        animator.setDuration(300);
        ObjectAnimator deform1 = null;
        // The shape picks the axis and direction, for example SHAPE_ONE moves translationY from 0
        // to 1 pixel and SHAPE_TWO moves translationX from 1 back to 0.
        switch (loadingView.getShape()) {
            case SHAPE_ONE:
                deform1 = ObjectAnimator.ofFloat(loadingView, "translationY", 0f, 1f);
                break;
            case SHAPE_TWO:
                deform1 = ObjectAnimator.ofFloat(loadingView, "translationX", 1f, 0f);
                break;
            case SHAPE_THREE:
                deform1 = ObjectAnimator.ofFloat(loadingView, "translationY", 1f, 0f);
                break;
            case SHAPE_FOUR:
                deform1 = ObjectAnimator.ofFloat(loadingView, "translationX", 0f, 1f);
                break;
            case SHAPE_FIVE:
                deform1 = ObjectAnimator.ofFloat(loadingView, "translationX", 0f, 1f);
                break;
        }
        deform1.setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.play(deform1);
        // The listener is given this controller so it can act on the same flag and view when the
        // set ends.
        animatorSet.addListener(new AnimLoopListener(1, rotateAnimController));
        animatorSet.start();
    }

    @Override
    public void startAnim() {
        synchronized (animRunnable) {
            if (loadingView != null) {
                // Removing before posting leaves at most one pending copy when startAnim is called
                // several times in a row.
                loadingView.removeCallbacks(animRunnable);
                loadingView.post(animRunnable);
                isRunning = true;
            }
        }
    }

    @Override
    public void stopAnim() {
        synchronized (animRunnable) {
            if (loadingView != null) {
                loadingView.removeCallbacks(animRunnable);
            }
            // The flag is cleared even when no view was ever set.
            isRunning = false;
        }
    }

    @Override
    public void createAnim(LoadingView view) {
        this.loadingView = view;
    }

    @Override
    public LoadingView getLoadingView() {
        return loadingView;
    }
}
