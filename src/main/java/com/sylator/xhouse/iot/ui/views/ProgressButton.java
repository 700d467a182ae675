package com.sylator.xhouse.iot.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A download button that fills from the left in proportion to its progress (0 to 100) behind its
 * text. Type 0 draws the fill; any other type shows the plain button.
 */
public class ProgressButton extends Button {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;
    private int mType;

    public ProgressButton(Context context) {
        super(context);
        mPaint.setColor(Color.argb(0x66, 0x33, 0x99, 0xff));
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.argb(0x66, 0x33, 0x99, 0xff));
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    /**
     * Values outside 0 to 100 are clamped.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mType == 0 && mProgress > 0) {
            canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
        }
        super.onDraw(canvas);
    }
}
