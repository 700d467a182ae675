package anim;

import android.view.animation.Interpolator;

/**
 * Ease of the dots of SpotsDialog (kind 6): fast into the middle, a pause there, fast out
 * again, as a square-root curve on each half.
 */
public final class EaseInterpolator implements Interpolator {

    private final int kind;

    public EaseInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        return input < 0.5f
                ? (float) Math.sqrt(input * 2) * 0.5f
                : (float) Math.sqrt((1 - input) * 2) * -0.5f + 1;
    }
}
