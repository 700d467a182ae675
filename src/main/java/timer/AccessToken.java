package timer;

import android.view.View;

import com.xm.ui.widget.drawgeometry.view.DrawGeometry;

import java.util.TimerTask;

/**
 * Twinkle of a DrawGeometry: each tick hides or shows the view in turn, counted in its
 * twinkleCount; after the given number of blinks the view stays shown and the timer stops.
 */
public final class AccessToken extends TimerTask {
    private final DrawGeometry view;
    private final int times;

    public AccessToken(DrawGeometry view, int times) {
        this.view = view;
        this.times = times;
    }

    @Override
    public void run() {
        final boolean done = view.twinkleCount >= times * 2;
        final boolean hide = !done && view.twinkleCount % 2 == 0;
        view.twinkleCount = done ? 0 : view.twinkleCount + 1;
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
            }
        });
        if (done) {
            cancel();
        }
    }
}
