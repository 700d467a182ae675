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
 * The month chart: its entries spaced evenly along a baseline, each with its date label below.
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
        float baseline = getHeight() - textPaint.getTextSize() * 2;
        canvas.drawLine(0, baseline, getWidth(), baseline, linePaint);
        float step = (float) getWidth() / entries.size();
        for (int i = 0; i < entries.size(); i++) {
            float x = step * i + step / 2;
            canvas.drawCircle(x, baseline, 5f, linePaint);
            canvas.drawText(entries.get(i).getLabel(), x, baseline + textPaint.getTextSize() * 1.5f, textPaint);
        }
    }
}
