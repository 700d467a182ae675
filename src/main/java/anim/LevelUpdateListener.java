package anim;

import android.animation.ValueAnimator;

import com.xm.ui.widget.BatteryView;

/**
 * Follows a value animation. Kind 5: the battery view's shown percent takes each animated value
 * and the view is redrawn.
 */
public final class LevelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final int kind;
    final Object target;

    public LevelUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 5) {
            BatteryView view = (BatteryView) target;
            view.percent = (Float) animation.getAnimatedValue();
            view.invalidate();
        }
    }
}
