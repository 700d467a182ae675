/*
 * Draws progress as a stroked arc with round ends starting at twelve o'clock, sized to fit a
 * centred square. setProgress drives an animator from the current value to the target, passing
 * this view to an update listener and an end listener, and onDraw converts currentValue to degrees
 * on each frame. Listeners registered with addListener are kept in a list, and null is ignored.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.xm.ui.widget.listener.CircularProgressViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Circular progress: an arc from the top, as long as the share of maxProgress that the current
 * value is. A new progress value is reached by animation.
 */
public class CircularProgressView extends View {
    public static final int ANIM_DURATION = 500;
    public final List<CircularProgressViewListener> listeners = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float maxProgress = 100.0f;
    public float currentValue;
    public float sweepValue;
    public float startOffset;
    public float extraValue;
    public float thickness = 8.0f;
    public ValueAnimator progressAnimator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(thickness);
        paint.setColor(Color.WHITE);
    }

    public void addListener(CircularProgressViewListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(CircularProgressViewListener listener) {
        listeners.remove(listener);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public float getProgress() {
        return currentValue;
    }

    /**
     * Animates from the current value to the new one; the listeners hear when it is reached.
     */
    public void setProgress(float progress) {
        // A running animation is cancelled first so the older one does not keep driving the value
        // alongside the new one.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // Starts from currentValue, so a second call midway continues from the shown value instead
        // of jumping.
        progressAnimator = ValueAnimator.ofFloat(currentValue, progress);
        progressAnimator.setDuration(ANIM_DURATION);
        progressAnimator.addUpdateListener(new CircularProgressAnimatorListener(this, 1));
        progressAnimator.addListener(new CircularProgressEndListener(this, progress));
        progressAnimator.start();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The square is shrunk by one stroke width so the half of the stroke outside the path
        // stays in view: w 200, h 100, thickness 8 gives size 92 and bounds 54,4 to 146,96.
        float size = Math.min(w, h) - thickness;
        bounds.set((w - size) / 2.0f, (h - size) / 2.0f, (w + size) / 2.0f, (h + size) / 2.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 25 of 100 gives a 90 degree sweep; a maxProgress of 0 or less gives a zero sweep.
        float sweep = maxProgress > 0 ? currentValue / maxProgress * 360.0f : 0;
        canvas.drawArc(bounds, -90.0f + startOffset, sweep, false, paint);
    }
}
