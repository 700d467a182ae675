package autoscroll;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls listView while a touch on target stays near its edge; a DispatchRunnable of kind 4
 * runs each animation step.
 */
public abstract class AutoScroller {

    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final View target;
    public final ListView listView;
    public final Scroller scroller = new Scroller();

    public AutoScroller(ListView listView) {
        this.target = listView;
        this.listView = listView;
    }

    /**
     * Whether scrolling may go on in the current direction.
     */
    public abstract boolean shouldAnimate();

    /**
     * Ramp state of one scroll: up from startTime, down from stopTime.
     */
    public static class Scroller {
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1L;
        public long deltaTime;
        public float stopValue;
        public float targetVelocityY;
        public int rampUpDuration = 500;
        public int effectiveRampDown = 500;

        /**
         * Ramp value at time: 0 up to 1 over rampUpDuration after startTime, then stopValue down
         * to 0 over effectiveRampDown after stopTime.
         */
        public float getValueAt(long time) {
            if (time < startTime) {
                return 0f;
            }
            if (stopTime < 0 || time < stopTime) {
                return Math.min(1f, (time - startTime) / (float) rampUpDuration);
            }
            return stopValue * (1f - Math.min(1f, (time - stopTime) / (float) effectiveRampDown));
        }
    }
}
