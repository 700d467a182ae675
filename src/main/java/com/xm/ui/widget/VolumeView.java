/*
 * Draws a volume meter: levelCount bars stacked bottom-up, each wider than the one below and
 * centered horizontally, over a translucent grey fill. Bars up to the current level are filled and
 * the rest are outlined. setLevel posts a redraw, so it can be called off the UI thread.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.xm.uilibrary.R;

public class VolumeView extends View {
	public int level;
	public final Paint paint;
	public int levelCount;

	public VolumeView(Context context) {
		this(context, null);
	}

	public VolumeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VolumeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.VolumeView);
		if (styledAttributes != null) {
			// resource id is read but not used
			styledAttributes.getResourceId(0, -1);
			// Defaults to 4 bars. onDraw divides by this value, so it must be positive.
			levelCount = styledAttributes.getInteger(1, 4);
			//Recycling TypedArrays
			styledAttributes.recycle();
		}

		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(getResources().getColor(R.color.c_808080_alpha));
		// Example: with width 250, height 90 and 4 levels, unit width is 50 and unit height 10.
		// Bar 0 spans x 100 to 150 and y 70 to 80, and bar 3 spans x 25 to 225 and y 10 to 20.
		int lbWidth = (getWidth() - 50) / levelCount;
		int lbHeight = getHeight() / (levelCount * 2 + 1);
		float left;
		float right;
		int top;
		int bottom;
		for (int i = 0; i < levelCount; i++) {
			// Level 0 fills only the bottom bar. A level at or above levelCount - 1 fills all
			// bars, and a negative level fills none.
			if (i <= level) {
				paint.setStyle(Paint.Style.FILL);
			} else {
				paint.setStyle(Paint.Style.STROKE);
			}

			left = (getWidth() - ((i + 1) * lbWidth)) / 2.0F;
			top = (levelCount - i) * 2 * lbHeight - lbHeight;
			right = (getWidth() + ((i + 1) * lbWidth)) / 2.0F;
			bottom = (levelCount - i) * 2 * lbHeight;
			canvas.drawRect(new RectF(left, top, right, bottom), paint);
		}
	}

	public int getLevelCount() {
		return levelCount;
	}

	public void setLevel(int level) {
		this.level = level;
		postInvalidate();
	}
}
