/*
 * An ImageView that, after its first layout, builds an animator set that fades it in while sliding
 * it from its parent's center back to its laid-out position. startAnimation starts the set if it
 * exists; otherwise it sets a flag, and the next onLayout starts the set right after building it.
 */
package com.xm.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import anim.AnimLoopListener;

public class AnimationsMoveView extends ImageView {

    public AnimationsMoveView(Context context) {
        super(context);
    }

    public AnimationsMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationsMoveView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Null until the first onLayout, because the view's position and the parent's size are only
     * known once layout has run.
     */
    public AnimatorSet as;

    /**
     * Set only when startAnimation runs before the set exists.
     */
    public boolean startRequested;

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (as == null) {
            as = new AnimatorSet();
            final float pageW = ((ViewGroup) getParent()).getWidth();
            final float pageH = ((ViewGroup) getParent()).getHeight();
            // 当前位置坐标
            final float viewCenterX1 = getX() + getWidth() / 2f;
            final float viewCenterY1 = getY() + getHeight() / 2f;
            // 从父布局中心点位移到当前位置的差距
            final float targetX = pageW / 2 - viewCenterX1;
            final float targetY = pageH / 2 - viewCenterY1;
            ObjectAnimator moveX = ObjectAnimator.ofFloat(this,
                    "translationX", targetX, 0);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(this,
                    "translationY", targetY, 0);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
            moveX.addListener(new AnimLoopListener(2, this));
            as.playTogether(alpha,moveX, moveY);
            as.setStartDelay(1000);
            as.setDuration(1500);
        }
        // A request made before the first layout is started here, once; later layouts do not
        // restart it.
        if (startRequested) {
            startRequested = false;
            as.start();
        }
    }

    public void startAnimation() {
        if (as != null) {
            as.start();
        } else {
            startRequested = true;
        }
    }

    public void resetAnimation() {
        // Only hides the view: the built set is neither cancelled nor rewound, so startAnimation
        // replays that same set.
        setVisibility(INVISIBLE);
    }
}
