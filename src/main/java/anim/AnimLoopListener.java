package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.xm.ui.widget.rotateloadingview.animcontroller.RotateAnimController;

/**
 * Steps of a looping animation. Kind 1: at the end of a step the rotating loading view takes its
 * next shape and, while its controller still runs, the next step is posted. Kind 2: an
 * AnimationsMoveView shows when its move starts, since resetAnimation hides it.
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
