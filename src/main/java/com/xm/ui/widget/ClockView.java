/*
 * Draws a stroked ring that fills the smaller side of the view and, when handPoint is set, a line
 * from the centre to that point in view coordinates.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.xm.ui.widget.drawgeometry.model.GeometryPoints;

/**
 * Countdown clock: a ring of borderWidth and one hand from the centre to handPoint.
 */
public class ClockView extends View {

    /**剩余秒数*/
    public float remainingSeconds;
    /**边框宽度*/
    public float borderWidth = 10;
    /**指针末端*/
    public GeometryPoints handPoint;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(borderWidth);
        // The radius is inset by half the border so the stroke stays inside: width 200, height 100
        // and border 10 give radius 45.
        canvas.drawCircle(cx, cy, Math.min(cx, cy) - borderWidth / 2, paint);
        if (handPoint != null) {
            canvas.drawLine(cx, cy, handPoint.x, handPoint.y, paint);
        }
    }
}
