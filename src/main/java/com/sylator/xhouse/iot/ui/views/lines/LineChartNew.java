/*
 * Draws a line chart from its own list of entries: setData replaces the list and refresh
 * invalidates so that onDraw repaints it. Each entry gets an equal-width slot across the view, its
 * point sits at the slot centre at a height scaled against the largest value, and a line joins it
 * to the previous point, with the label drawn under the baseline.
 */
package com.sylator.xhouse.iot.ui.views.lines;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The month chart: its entries spaced evenly along a baseline, each plotted at the height of its
 * quantity (the largest at the top) and joined to the one before, with its date label below.
 */
public class LineChartNew extends View {

    private final List<ChartEntry> entries = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartNew(Context context) {
        this(context, null);
    }

    public LineChartNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#EC921A"));
        linePaint.setStrokeWidth(3f);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(24f);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the entries; refresh() draws them.
     */
    public void setData(List<ChartEntry> data) {
        // setData does not invalidate, so the old drawing stays until refresh is called; a null
        // list empties the chart.
        entries.clear();
        if (data != null) {
            entries.addAll(data);
        }
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (entries.isEmpty()) {
            return;
        }
        // Two text heights are left below the baseline for the labels: with the 24-px text size
        // and a 400-px view the baseline is at 352.
        float baseline = getHeight() - textPaint.getTextSize() * 2;
        canvas.drawLine(0, baseline, getWidth(), baseline, linePaint);
        float step = (float) getWidth() / entries.size();
        float max = 0;
        for (ChartEntry entry : entries) {
            max = Math.max(max, entry.getValue());
        }
        // The largest value rises one text height short of the top, landing at y 24 in that
        // example.
        float height = baseline - textPaint.getTextSize();
        float lastY = baseline;
        for (int i = 0; i < entries.size(); i++) {
            // x is the slot centre: 5 entries across 500 px give a step of 100 and x values 50,
            // 150, 250, 350, 450.
            float x = step * i + step / 2;
            // When max is 0, as when every value is zero or negative, all points sit on the
            // baseline and no division by zero happens.
            float y = max > 0 ? baseline - height * entries.get(i).getValue() / max : baseline;
            if (i > 0) {
                canvas.drawLine(x - step, lastY, x, y, linePaint);
            }
            lastY = y;
            canvas.drawCircle(x, y, 5f, linePaint);
            canvas.drawText(entries.get(i).getLabel(), x, baseline + textPaint.getTextSize() * 1.5f, textPaint);
        }
    }
}
