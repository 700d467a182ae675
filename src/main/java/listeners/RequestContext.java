package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ui.widget.rectloadingview.animcontroller.WaveAnimController;

/**
 * Last bar of a repeat-once WaveAnimController (kind 1): when it ends the wave is over, and a
 * controller not stopped starts the next wave.
 */
public final class RequestContext extends AnimatorListenerAdapter {
    private final int kind;
    private final WaveAnimController controller;

    public RequestContext(int kind, WaveAnimController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!controller.stopped) {
            controller.startAnim();
        }
    }
}
