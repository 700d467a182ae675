package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ui.widget.rotateloadingview.animcontroller.RotateAnimController;

/**
 * Ends one step of a looping animation. Kind 1: the rotating loading view takes its next shape
 * and, while its controller still runs, the next step is posted.
 */
public final class AnimLoopListener extends AnimatorListenerAdapter {
    final int kind;
    final Object target;

    public AnimLoopListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            RotateAnimController controller = (RotateAnimController) target;
            synchronized (controller.animRunnable) {
                if (controller.isRunning && controller.getLoadingView() != null) {
                    controller.getLoadingView().changeShape();
                    controller.getLoadingView().post(controller.animRunnable);
                }
            }
        }
    }
}
