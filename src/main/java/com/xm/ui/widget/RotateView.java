/*
 * Draws its image rotated by angle degrees about its centre, turning the canvas before the normal
 * ImageView drawing and restoring it after. stopRotate shuts down and forgets the stored executor,
 * and detaching from the window calls it.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Image that turns round its centre while running: each tick turns it by step degrees in the
 * given direction.
 */
public class RotateView extends ImageView {
    public static final int PERIOD = 20;
    public Path.Direction direction = Path.Direction.CW;
    public float angle;
    public float step = 6.0f;
    public ScheduledExecutorService executor;

    public RotateView(Context context) {
        super(context);
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(Path.Direction direction) {
        this.direction = direction;
    }

    /**
     * Synchronized so concurrent callers check, shut down and clear the executor one at a time.
     */
    public synchronized void stopRotate() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        stopRotate();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Save and restore keep the rotation from carrying over to anything drawn after this view.
        canvas.save();
        canvas.rotate(angle, getWidth() / 2.0f, getHeight() / 2.0f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
