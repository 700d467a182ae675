/*
 * Draws equal-width bars, one per fraction, each centered vertically and as tall as its fraction
 * of the view height. setFractions replaces the array and redraws, so an animation controller can
 * change the heights frame by frame.
 */
package com.xm.ui.widget.rectloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.xm.ui.widget.dialog.IAnimController;

/**
 * Loading bars side by side; each bar is as high as its fraction of the view height. The animation
 * controller changes the fractions.
 */
public class RectLoadingView extends View {
    public static final int DEFAULT_BAR_COUNT = 5;
    public static final long DEFAULT_DURATION = 1000L;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts as five zeros, so the bars have no height until fractions are set.
     */
    public float[] fractions = new float[DEFAULT_BAR_COUNT];
    public long duration = DEFAULT_DURATION;
    public IAnimController<RectLoadingView> animController;

    public RectLoadingView(Context context) {
        this(context, null);
    }

    public RectLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public float[] getFractions() {
        return fractions;
    }

    public void setFractions(float[] fractions) {
        this.fractions = fractions;
        // postInvalidate lets this be called from an animator or from a thread other than the UI
        // thread.
        postInvalidate();
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = fractions.length;
        if (count == 0) {
            return;
        }
        // Bars and gaps share the width equally: n bars and n - 1 gaps.
        float slot = getWidth() / (2.0f * count - 1);
        for (int i = 0; i < count; i++) {
            float barHeight = getHeight() * fractions[i];
            float left = i * 2 * slot;
            // Height 100 and fraction 0.4 give a bar 40 high, from top 30 to 70.
            float top = (getHeight() - barHeight) / 2.0f;
            canvas.drawRect(left, top, left + slot, top + barHeight, paint);
        }
    }
}
