package listeners;

import android.animation.ValueAnimator;

import com.xm.ui.widget.rectloadingview.RectLoadingView;

/**
 * Moves one bar of a RectLoadingView with its animator: the bar's fraction takes the animated
 * value and the view is redrawn. kind 2 is a RandomAnimController bar, kind 3 a WaveAnimController
 * bar.
 */
public final class AccessToken implements ValueAnimator.AnimatorUpdateListener {
    private final RectLoadingView loadingView;
    private final int index;
    private final int kind;

    public AccessToken(RectLoadingView loadingView, int index, int kind) {
        this.loadingView = loadingView;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float[] fractions = loadingView.getFractions();
        fractions[index] = (Float) animation.getAnimatedValue();
        loadingView.setFractions(fractions);
    }
}
