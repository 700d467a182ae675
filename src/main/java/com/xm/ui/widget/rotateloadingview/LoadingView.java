/*
 * Draws one filled shape centered in the view, with a radius of half the smaller side: a circle, a
 * square, a triangle, a square turned into a rhombus, or a pentagon. changeShape steps through the
 * enum in order and wraps, so repeated calls cycle through all five shapes.
 */
package com.xm.ui.widget.rotateloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading figure that turns into the next shape after each move of its animation: circle, square,
 * triangle, rhombus and pentagon in turn.
 */
public class LoadingView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public Shape shape = Shape.SHAPE_ONE;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
        postInvalidate();
    }

    /**
     * 变为下一个形状
     */
    public void changeShape() {
        Shape[] shapes = Shape.values();
        // Wraps after the last: from SHAPE_FIVE (ordinal 4), (4 + 1) % 5 = 0 gives SHAPE_ONE.
        setShape(shapes[(shape.ordinal() + 1) % shapes.length]);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        // Half the smaller side keeps the shape inside the view: 200 by 120 gives r 60.
        float r = Math.min(cx, cy);
        // Cleared on each draw so a polygon is not added on top of the earlier ones.
        path.reset();
        switch (shape) {
            case SHAPE_ONE:
                canvas.drawCircle(cx, cy, r, paint);
                // The circle and the square are drawn directly and return without using the path.
                return;
            case SHAPE_TWO:
                canvas.drawRect(cx - r, cy - r, cx + r, cy + r, paint);
                return;
            case SHAPE_THREE:
                addPolygon(cx, cy, r, 3);
                break;
            case SHAPE_FOUR:
                addPolygon(cx, cy, r, 4);
                break;
            default:
                // SHAPE_FIVE draws a pentagon.
                addPolygon(cx, cy, r, 5);
                break;
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Regular polygon with its first corner at the top.
     */
    public void addPolygon(float cx, float cy, float r, int corners) {
        for (int i = 0; i < corners; i++) {
            // Corners are evenly spaced clockwise from the top: with 4 corners, angles 0, 90, 180
            // and 270 degrees give top, right, bottom and left, which makes a rhombus.
            double radian = 2 * Math.PI * i / corners;
            float x = (float) (cx + r * Math.sin(radian));
            float y = (float) (cy - r * Math.cos(radian));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    public enum Shape {
        SHAPE_ONE, SHAPE_TWO, SHAPE_THREE, SHAPE_FOUR, SHAPE_FIVE
    }
}
