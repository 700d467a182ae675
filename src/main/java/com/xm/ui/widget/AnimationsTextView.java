/*
 * Slides a TextView into position from one of four edges when its window first gains focus. Each
 * constructor reads the direction from a styled attribute, defaulting to bottom. That first focus
 * builds a single-animator AnimatorSet, places the view inside a new LinearLayout at its former
 * index with its former layout params, and starts the set after 100 ms. When the window becomes
 * visible again the set replays without a delay, and when the view is detached the set is
 * cancelled.
 */
package com.xm.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ui.widget.StyleableHolder;

public class AnimationsTextView extends TextView implements Animator.AnimatorListener {
    public static final int DIRECTION_LEFT_INTO = 0;
    public static final int DIRECTION_TOP_INTO = 1;
    public static final int DIRECTION_RIGHT_INTO = 2;
    public static final int DIRECTION_BOTTOM_INTO = 3;
    /**
     * Holds one of the DIRECTION_ constants. Only its value at the first focus shapes the
     * animator, because the set is built once.
     */
    public int direction;
    /**
     * Guards the one-time build and wrap on focus, and enables replays when the window becomes
     * visible.
     */
    public boolean started;
    /**
     * Remains null until the first focus. startAnimation and stopAnimation skip their work while
     * it is null.
     */
    public AnimatorSet animatorSet;
    public ObjectAnimator animator;

    public AnimationsTextView(Context context) {
        super(context);
        direction = DIRECTION_BOTTOM_INTO;
        readAttributes(null, 0);
    }

    public AnimationsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        direction = DIRECTION_BOTTOM_INTO;
        readAttributes(attrs, 0);
    }

    public AnimationsTextView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        direction = DIRECTION_BOTTOM_INTO;
        readAttributes(attrs, defStyleAttr);
    }

    /**
     * Uses index 0 of the StyleableHolder array as the direction, or DIRECTION_BOTTOM_INTO when it
     * is absent, and recycles the TypedArray afterwards.
     */
    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                StyleableHolder.changeColor_default_mode, defStyleAttr,0);
        direction = a.getInteger(0, DIRECTION_BOTTOM_INTO);
        a.recycle();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling leaves the text at the translation it had reached when it was detached.
        stopAnimation();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The started check makes a visibility change that arrives before the first focus do
        // nothing.
        if (started && visibility == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && !started) {
            if (animatorSet == null) {
                animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(new DecelerateInterpolator());
                // The offsets come from the size measured by focus time. For example, a width of
                // 300 px with DIRECTION_RIGHT_INTO runs translationX from 300 to 0, so the text
                // enters from its right.
                if (direction == DIRECTION_BOTTOM_INTO) {
                    animator = ObjectAnimator.ofFloat(this, "translationY",
                            getHeight(), 0);
                } else if (direction == DIRECTION_RIGHT_INTO) {
                    animator = ObjectAnimator.ofFloat(this, "translationX",
                            getWidth(), 0);
                } else if (direction == DIRECTION_TOP_INTO) {
                    animator = ObjectAnimator.ofFloat(this, "translationY",
                            getHeight() * -1, 0);
                } else if (direction == DIRECTION_LEFT_INTO) {
                    animator = ObjectAnimator.ofFloat(this, "translationX",
                            getWidth() * -1, 0);
                }

                // Because the animator carries the listener, onAnimationStart runs on the first
                // run and on each replay.
                animator.addListener(this);
                animatorSet.play(animator);
            }
            // 用 LinearLayout 包裹自身，保持原位置与布局参数
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                int index = 0;
                // Walks the parent's children to find this view so the wrapper can take its index.
                // The view must be removed before being added to the wrapper, because a view may
                // have only one parent.
                while (index < parent.getChildCount()
                        && parent.getChildAt(index) != this) {
                    index++;
                }
                // These params go to the wrapper, so the wrapper keeps the original sizing and
                // placement in the parent.
                ViewGroup.LayoutParams params = getLayoutParams();
                parent.removeView(this);
                ViewGroup animationContainer = new LinearLayout(getContext());
                animationContainer.addView(this);
                parent.addView(animationContainer, index, params);
            }

            // The slide lasts 800 ms and starts 100 ms after this call. Replays keep the 800 ms
            // but start immediately.
            animatorSet.setDuration(800);
            animatorSet.setStartDelay(100);
            animatorSet.start();

            started = true;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Shows the text as soon as the slide begins, so it appears only once it starts moving.
        setVisibility(VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    /**
     * Restarts the set from its start offset with the delay cleared.
     */
    public void startAnimation() {
        if (animatorSet != null) {
            animatorSet.setStartDelay(0);
            animatorSet.start();
        }
    }

    /**
     * Cancels the set if it has been built, leaving the view's translation wherever it stopped.
     */
    public void stopAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Takes effect only before the first focus builds the animator.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }
}
