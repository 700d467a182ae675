/*
 * Draws a recording timeline strip. Each char in the char[][] data packs two 4-bit record types,
 * low bits first, and each 4-bit value fills one slot drawn as a colored bar whose width depends
 * on timeUnit. Below the bars sits a 40-pixel band with a separator line, five ticks and optional
 * time text. Nothing is drawn until setShow(true), and no setter calls invalidate, so callers must
 * request the redraw themselves.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.xm.ui.widget.data.RecordInfo;

public class XMRecordView extends View {

	public boolean show = false;
	public int lineColor;
	public float timeTextSize;
	public int timeUnit;
	public float timeTextBottom;
	public float strokeWidth;
	public int colorAlpha = 255;

	public XMRecordView(Context context) {
		super(context);
		// Without attrs, lineColor, timeTextSize and strokeWidth stay 0 and colorAlpha stays 255
		// when the paints are set up.
		initDate();
	}

	public void setLastTime(boolean last) {
	}

	public String showTime;

	public void setShowTime(String showtime) {
		this.showTime = showtime;
	}

	public void setTimeUnit(int unit) {
		this.timeUnit = unit;
	}

	public int getTimeUnit() {
		return timeUnit;
	}

	public final Paint p = new Paint();
	public final Paint linePaint = new Paint();

	public XMRecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.XMRecordView);
		// Field initializers, including the two Paints declared below, run right after super(...),
		// so initDate sees non-null paints. colorAlpha's 255 is replaced here by the attribute or
		// 204.
		lineColor = typedArray.getColor(2, 0xFF888888);
		typedArray.getColor(2, 0xFF888888);
		timeTextSize = typedArray.getDimension(5, 25);
		timeTextBottom = typedArray.getDimension(5, 5);
		strokeWidth = typedArray.getDimension(3, 1.5f);
		colorAlpha = typedArray.getInteger(0, 204);
		typedArray.recycle();
		initDate();
	}

	/**
	 * Copies the fields onto the paints once. Later changes to lineColor, strokeWidth,
	 * timeTextSize or colorAlpha do not affect drawing until this runs again.
	 */
	public final void initDate() {
		p.setStrokeWidth(strokeWidth);
		p.setAntiAlias(true);
		p.setAlpha(colorAlpha);
		linePaint.setStrokeWidth(strokeWidth);
		linePaint.setAntiAlias(true);
		linePaint.setColor(lineColor);
		linePaint.setTextSize(timeTextSize);
	}

	public char data[][];

	public void setData(char data[][]) {
		this.data = data;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (!show) {
			return;
		}
		if (data != null && data.length > 0) {
			int index = 0;
			for (char[] s : data) {
				// A null row is skipped without advancing index, so the rows after it move left by
				// that row's slots.
				if (s == null) continue;
				for (char value : s) {
					// 低4位和高4位各表示一个时间段的录像类型
					int value1 = (value & 0x0F) & 0xF;
					// Code 0, and codes at or past the color table length, leave their slot empty,
					// but index still advances. Slot i spans i*60*width/timeUnit to
					// (i+1)*60*width/timeUnit in integer math; width 720 and timeUnit 1440 put
					// slot 3 at x 90 to 120. timeUnit must be nonzero whenever data is drawn.
					int data_size = RecordInfo.color_type.length;
					if (value1 < data_size && value1 > 0) {
						p.setColor(RecordInfo.color_type[value1]);
						// setColor also sets alpha from the color, so colorAlpha is reapplied
						// after it.
						p.setAlpha(colorAlpha);
						canvas.drawRect(index * 60 * getWidth() / timeUnit, 0, (index + 1) * 60 * getWidth() / timeUnit, getHeight() - 40, p);
					}
					index += 1;
					value1 = ((value >> 4) & 0x0F) & 0xF;
					if (value1 < data_size && value1 > 0) {
						p.setColor(RecordInfo.color_type[value1]);
						p.setAlpha(colorAlpha);
						canvas.drawRect(index * 60 * getWidth() / timeUnit, 0, (index + 1) * 60 * getWidth() / timeUnit, getHeight() - 40, p);
					}
					index += 1;
				}
			}
		}

		// The frame is a top line, the separator at the top of the bottom 40-pixel band, a left
		// edge down through that band, and five 20-pixel ticks at each sixth of the width.
		canvas.drawLine(0, 1, getWidth(), 1, linePaint);
		canvas.drawLine(0, getHeight() - 40, getWidth(), getHeight() - 40, linePaint);
		canvas.drawLine(1, getHeight() - 40, 1, getHeight(), linePaint);
		for (int i = 1; i < 6; i++) {
			canvas.drawLine(i * getWidth() / 6, getHeight() - 40, i * getWidth() / 6, getHeight() - 20, linePaint);
		}

		if (showTime != null && showTime.length() > 0) {
			// Drawn with linePaint at size timeTextSize, with the baseline timeTextBottom pixels
			// above the view's bottom.
			canvas.drawText(showTime, 0, getHeight() - this.timeTextBottom, linePaint);
		}
		super.onDraw(canvas);
	}

	public void setShow(boolean show) {
		this.show = show;
	}

}
