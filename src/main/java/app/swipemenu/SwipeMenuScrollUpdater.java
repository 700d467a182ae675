/*
 * Drives a SwipeMenuLayout's horizontal scroll from a ValueAnimator: each frame scrolls the layout
 * to the animated x offset while keeping y at 0; mode only picks a switch branch, and both
 * branches match.
 */
package app.swipemenu;

import android.animation.ValueAnimator;

import com.xm.ui.swipemenulib.SwipeMenuLayout;

public final class SwipeMenuScrollUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SwipeMenuLayout menuLayout;

    public SwipeMenuScrollUpdater(SwipeMenuLayout swipeMenuLayout, int kind) {
        this.mode = kind;
        this.menuLayout = swipeMenuLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                // The cast needs an int-valued animator, such as ValueAnimator.ofInt; float values
                // would throw ClassCastException.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.menuLayout.scrollTo(intValue, 0);
                return;
            default:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.menuLayout.scrollTo(intValue2, 0);
                return;
        }
    }
}
