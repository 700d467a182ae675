package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Kind 2: shows an AnimationsMoveView when its move starts, since resetAnimation hides it.
 */
public final class AnimLoopListener extends AnimatorListenerAdapter {
    final int kind;
    final Object target;

    public AnimLoopListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 2) {
            ((View) target).setVisibility(View.VISIBLE);
        }
    }
}
