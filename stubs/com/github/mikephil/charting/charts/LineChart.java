/*
 * Draws only the left axis, the x axis, the lines, point circles and values; the right axis,
 * legend, description, scale and pinch-zoom settings are kept or handed out but change nothing,
 * unlike the library chart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for the chart library's line chart (LineChart): draws the lines of its data over a
 * left y axis with labels and an x axis with labels, each point as a circle with its value. When
 * fewer x values are visible than the data holds, a horizontal drag scrolls (if dragging is on).
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private float visibleXRange;
    private float viewStartX;
    private float lastTouchX;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * At most this many x units are shown at once; 0 shows all.
     */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        invalidate();
    }

    /**
     * Scrolls so that the view starts at this x value.
     */
    public void moveViewToX(float x) {
        viewStartX = x;
        invalidate();
    }

    private float minX() {
        if (xAxis.getAxisMinimum() != null) {
            return xAxis.getAxisMinimum();
        }
        float min = Float.MAX_VALUE;
        for (Entry entry : entries()) {
            min = Math.min(min, entry.getX());
        }
        return min == Float.MAX_VALUE ? 0 : min;
    }

    private float maxX() {
        if (xAxis.getAxisMaximum() != null) {
            return xAxis.getAxisMaximum();
        }
        float max = -Float.MAX_VALUE;
        for (Entry entry : entries()) {
            max = Math.max(max, entry.getX());
        }
        return max == -Float.MAX_VALUE ? 1 : max;
    }

    private java.util.List<Entry> entries() {
        java.util.List<Entry> all = new java.util.ArrayList<>();
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                if (set != null && set.getEntries() != null) {
                    all.addAll(set.getEntries());
                }
            }
        }
        return all;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = Utils.convertDpToPixel(10f);
        float left = axisLeft.isEnabled() ? textSize * 4 : textSize;
        float right = getWidth() - textSize;
        float top = textSize * 2;
        float bottom = getHeight() - textSize * 2;
        if (right <= left || bottom <= top) {
            return;
        }
        float dataMinX = minX();
        float dataMaxX = maxX();
        float fromX = dataMinX;
        float toX = dataMaxX;
        if (visibleXRange > 0 && toX - fromX > visibleXRange) {
            fromX = Math.max(dataMinX, Math.min(viewStartX, dataMaxX - visibleXRange));
            toX = fromX + visibleXRange;
        }
        // With no axis minimum set, the y range starts at 0 rather than at the lowest value in the
        // data, as the library computes it: points at y 5 to 9 give a range of 0 to 9 here.
        float minY = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : 0;
        float maxY = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : minY + 1;
        if (axisLeft.getAxisMaximum() == null) {
            for (Entry entry : entries()) {
                maxY = Math.max(maxY, entry.getY());
            }
        }
        float spanX = toX - fromX == 0 ? 1 : toX - fromX;
        float spanY = maxY - minY == 0 ? 1 : maxY - minY;

        paint.setTextSize(textSize);
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
            // The step is the granularity whenever it is above zero (1 unless set), even with
            // granularity disabled; the library picks its own label count and uses granularity
            // only as a lower bound when it is enabled.
            float step = axisLeft.getGranularity() > 0 ? axisLeft.getGranularity() : spanY / 5;
            for (float y = minY; y <= maxY + step / 1000; y += step) {
                float py = bottom - (y - minY) / spanY * (bottom - top);
                canvas.drawText(axisLeft.getFormattedLabel(y), textSize / 2, py + textSize / 3, paint);
            }
        }
        if (xAxis.isEnabled()) {
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1;
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - textSize / 2 : bottom + textSize * 1.5f;
            for (float x = (float) Math.ceil(fromX); x <= toX; x += step) {
                float px = left + (x - fromX) / spanX * (right - left);
                String label = xAxis.getFormattedLabel(x);
                canvas.drawText(label, px - paint.measureText(label) / 2, labelY, paint);
            }
        }
        if (data == null) {
            return;
        }
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        for (LineDataSet set : data.getDataSets()) {
            if (set == null || set.getEntries() == null) {
                continue;
            }
            Path path = new Path();
            boolean first = true;
            for (Entry entry : set.getEntries()) {
                float px = left + (entry.getX() - fromX) / spanX * (right - left);
                float py = bottom - (entry.getY() - minY) / spanY * (bottom - top);
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry entry : set.getEntries()) {
                float px = left + (entry.getX() - fromX) / spanX * (right - left);
                float py = bottom - (entry.getY() - minY) / spanY * (bottom - top);
                paint.setColor(set.getCircleColor());
                // Circles are a fixed 3 dp with no hole; the library's line set has its own circle
                // radius and hole settings.
                canvas.drawCircle(px, py, Utils.convertDpToPixel(3f), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize());
                    String value = set.getFormattedValue(entry.getY());
                    canvas.drawText(value, px - paint.measureText(value) / 2, py - Utils.convertDpToPixel(5f), paint);
                    paint.setTextSize(textSize);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are taken only to scroll when a visible x range is set; the library chart also
        // handles taps for highlighting and zoom gestures, which this stub never does.
        if (!dragEnabled || visibleXRange <= 0 || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - lastTouchX;
            lastTouchX = event.getX();
            float maxStart = maxX() - visibleXRange;
            viewStartX = Math.max(minX(), Math.min(maxStart, viewStartX - dx / getWidth() * visibleXRange));
            invalidate();
        }
        return true;
    }
}
