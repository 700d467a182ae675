package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three loading dots; a dot in state 9 (the next one) is drawn full, in state 7 (the current one)
 * half transparent, otherwise faint. The dot states are advanced from outside.
 */
public class CircleView extends View {
    public static final int STATE_CURRENT = 7;
    public static final int STATE_NEXT = 9;
    public final int[] dotStates = new int[3];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int currentIndex;
    public int nextIndex = 1;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / 3.0f;
        float radius = Math.min(slot, getHeight()) / 3.0f;
        for (int i = 0; i < dotStates.length; i++) {
            int alpha = dotStates[i] == STATE_NEXT ? 255 : dotStates[i] == STATE_CURRENT ? 128 : 48;
            paint.setAlpha(alpha);
            canvas.drawCircle(slot * i + slot / 2.0f, getHeight() / 2.0f, radius, paint);
        }
    }
}
