package listeners;

import android.view.View;

/**
 * Touch listener that takes every touch, so nothing under the view gets it.
 */
public final class TouchConsumer implements View.OnTouchListener {

    private final int kind;

    public TouchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, android.view.MotionEvent event) {
        return true;
    }
}
