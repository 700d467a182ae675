package com.sylator.xhouse.iot.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sylator.xhouse.iot.R;

/**
 * Round progress of the add-device screens: a ring, an arc from the top for the percentage done
 * and the percentage in the middle. A new value is reached by a short animation.
 */
public class RoundProcess extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private float textSize;
    private float shownProgress;
    private ValueAnimator animator;

    public RoundProcess(Context context) {
        this(context, null);
    }

    public RoundProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRoundProcess);
        roundColor = typedArray.getColor(R.styleable.MyRoundProcess_roundColor, Color.LTGRAY);
        roundProgressColor = typedArray.getColor(R.styleable.MyRoundProcess_roundProgressColor, Color.BLUE);
        textColor = typedArray.getColor(R.styleable.MyRoundProcess_textColor, Color.BLUE);
        textSize = typedArray.getDimension(R.styleable.MyRoundProcess_textSize, 40.0f);
        typedArray.recycle();
    }

    /**
     * Moves the arc to progress (0 to 100) within one second. The screens' timers call this from
     * their own threads, so the animation is started on the view's thread.
     */
    public void setProgress(final int progress) {
        post(new Runnable() {
            @Override
            public void run() {
                stop();
                animator = ValueAnimator.ofFloat(shownProgress, Math.max(0, Math.min(100, progress)));
                animator.setDuration(1000L);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        shownProgress = (Float) valueAnimator.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.start();
            }
        });
    }

    /**
     * Stops a running animation where it stands.
     */
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Stops the animation and drops it, for when the screen goes away.
     */
    public void release() {
        stop();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float strokeWidth = Math.max(4.0f, Math.min(getWidth(), getHeight()) / 20.0f);
        float radius = Math.min(getWidth(), getHeight()) / 2.0f - strokeWidth;
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(roundProgressColor);
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(oval, -90.0f, 360.0f * shownProgress / 100.0f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0f);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        String text = (int) shownProgress + "%";
        canvas.drawText(text, centerX - paint.measureText(text) / 2.0f, centerY + textSize / 3.0f, paint);
    }
}
