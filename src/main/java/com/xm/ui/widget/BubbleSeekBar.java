/*
 * SeekBar that owns a BubbleIndicator and forwards show, move and hide requests to it. Each
 * request passes the thumb drawable's current bounds so that the bubble can be placed relative to
 * the thumb. The thumb is captured by the setThumb override, and every method that reads its
 * bounds needs it to be set first. Size changes reach the indicator before the superclass handles
 * them.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.xm.ui.widget.data.BubbleIndicator;

public class BubbleSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {
    public Drawable thumb;
    public final BubbleIndicator indicator;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicator = new BubbleIndicator(context);
        indicator.createTextViewFloater(context, attrs, defStyleAttr, "100");
    }

    public void hideIndicator() {
        indicator.hideIndicator();
    }

    public void moveIndicator(String progress) {
        Rect bounds = thumb.getBounds();
        indicator.moveIndicator(bounds, progress);
    }

    /**
     * Uses the bar's own progress value instead of a caller-supplied string.
     */
    public void moveIndicator() {
        Rect bounds = thumb.getBounds();
        int progress = getProgress();
        indicator.moveIndicator(bounds, progress);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        indicator.changeScreenSize(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        // Kept so that the indicator methods can read the thumb's bounds.
        this.thumb = thumb;
    }

    public void showIndicator(int gravity) {
        indicator.setDirection(gravity);
        indicator.showIndicator(this, thumb.getBounds());
    }

    public void showIndicator(int gravity, int fromViewWidth) {
        indicator.setDirection(gravity);
        indicator.showIndicator(this, thumb.getBounds(), fromViewWidth);
    }

}
