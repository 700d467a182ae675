package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ui.widget.rectloadingview.animcontroller.WaveAnimController;

/**
 * One bar of a WaveAnimController (kind 1): once the controller is stopped, the bar whose
 * animator ends drops back to the start fraction.
 */
public final class ReceiverRegistrar2 extends AnimatorListenerAdapter {
    private final int index;
    private final int kind;
    private final WaveAnimController controller;

    public ReceiverRegistrar2(int index, int kind, WaveAnimController controller) {
        this.index = index;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!controller.stopped || controller.loadingView == null) {
            return;
        }
        float[] fractions = controller.loadingView.getFractions();
        fractions[index] = controller.startFraction;
        controller.loadingView.setFractions(fractions);
    }
}
