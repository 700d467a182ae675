/*
 * Draws a growing circular highlight over whichever clickable child is touched and delays clicks
 * on the layout itself. On ACTION_DOWN dispatchTouchEvent picks the first touchable child under
 * the finger, records the touch point and sizes the animation; dispatchDraw then enlarges the
 * circle each frame, clipped to that child, and schedules the next frame every 50 ms. ACTION_UP or
 * ACTION_CANCEL clears releasePending so the animation may finish, and ACTION_UP also hands a copy
 * of the event to releaseRunnable after 40 ms instead of dispatching it to the children.
 * performClick runs the real click 400 ms later through run().
 */
package com.xm.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.xm.uilibrary.R;

import java.util.List;

public class RevealLayout
extends LinearLayout
implements Runnable
{

	private final static int BASE_RADIUS_DIVISOR = 8;

	public final int redrawDelay = 50;

	/**
	 * Posted on ACTION_UP with a copy of the up event.
	 */
	public final RevealReleaseTask releaseRunnable = new RevealReleaseTask(
	this);

	public final Paint revealPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public int maxRadius;

	public int baseRadius;

	public int currentRadius = 0;

	public int radiusStep;

	/**
	 * Farther horizontal distance from the touch point to the child's left or right edge; once the
	 * radius passes it, growth may stop.
	 */
	public int maxDistance;

	/**
	 * This layout's screen position, refreshed in onLayout and used to turn child screen positions
	 * into layout coordinates.
	 */
	public final int[] locationOnScreen = new int[2];

	public boolean revealing = false;

	/**
	 * True from ACTION_DOWN until UP or CANCEL; while true the animation is not ended even after
	 * the radius passes maxDistance.
	 */
	public boolean releasePending = false;

	public View touchedView;

	public float touchX;

	public float touchY;

	public int height;

	public RevealLayout(Context context)
	{
		super(context);
		init();
	}

	public RevealLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public RevealLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Uses screen coordinates and measured size with inclusive edges, and a non-clickable view
	 * never matches.
	 */
	public static boolean isTouchInside(View view, int rawX, int rawY)
	{
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		final int width = view.getMeasuredWidth();
		final int height = view.getMeasuredHeight();

		if (view.isClickable() && rawY >= y && rawY <= y + height && rawX >= x &&
		rawX <= x + width)
		{
			return true;
		}

		return false;
	}

	public final void init()
	{
		// A LinearLayout skips drawing by default; without this the highlight would not be drawn.
		this.setWillNotDraw(false);
		int color = getResources().getColor(R.color.ripple_bg);
		revealPaint.setColor(color);

	}

	@Override
	public void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);

		if (revealing && maxRadius > 0 && touchedView != null)
		{

			// Grows slowly until past half the smaller side, then four times faster. Example: a
			// 200x80 child gives baseRadius 80 and step 10, so radii 10, 20, 30, 40, 50, then 90,
			// 130, 170.
			if (currentRadius > baseRadius / 2)
			{
				currentRadius += radiusStep * 4;
			}
			else
			{
				currentRadius += radiusStep;
			}

			int[] location = locationOnScreen;
			getLocationOnScreen(location);
			int[] buttonLocation = new int[2];
			touchedView.getLocationOnScreen(buttonLocation);

			int buttonUpX = buttonLocation[0] - location[0];
			int buttonUpY = buttonLocation[1] - location[1];
			int buttonDownX = buttonUpX + touchedView.getMeasuredWidth();
			int buttonDownY = buttonUpY + touchedView.getMeasuredHeight();

			canvas.save();
			// Reduce the draw area to the size of the visible part of
			// touchedView
			canvas.clipRect(buttonUpX, buttonUpY, buttonDownX, buttonDownY);
			canvas.drawCircle(touchX, touchY, currentRadius, revealPaint);
			canvas.restore();

			// While still within maxDistance, the next frame is scheduled for the child's area
			// only. Past it, a final frame is posted to clear the circle unless the finger is
			// still down; in that case no frame is scheduled, and the circle stays until UP or
			// CANCEL posts one.
			if (currentRadius <= maxDistance)
			{
				// Only redraw the visible part of the animation
				postInvalidateDelayed(redrawDelay, buttonUpX, buttonUpY, buttonDownX,
				buttonDownY);

			}
			else if (!releasePending)
			{
				revealing = false;
				postInvalidateDelayed(redrawDelay, buttonUpX, buttonUpY, buttonDownX,
				buttonDownY);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{

		int action = event.getAction();
		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();

		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
			{

				View touchedView = null;
				// The first touchable containing the raw point wins, so with overlapping children
				// the order of getTouchables decides.
				List<View> touchables = getTouchables();

				for (View view : touchables)
				{
					if (isTouchInside(view, rawX, rawY))
					{
						touchedView = view;
						break;
					}
				}

				if (touchedView != null && touchedView.isClickable() &&
				touchedView.isEnabled())
				{
					this.touchedView = touchedView;
					touchX = event.getX();
					touchY = event.getY();

					maxRadius = touchedView.getMeasuredWidth();
					height = touchedView.getMeasuredHeight();
					baseRadius = Math.min(maxRadius, height);

					int maxSize = Math.max(maxRadius, height);
					currentRadius = 0;

					revealing = true;
					releasePending = true;

					// A child whose smaller side is under 8 pixels gives a step of 0.
					radiusStep = baseRadius / BASE_RADIUS_DIVISOR;

					{
						int[] buttonLocation = new int[2];
						touchedView.getLocationOnScreen(buttonLocation);

						// Example: child left at 100 in this layout and touch x 150 on a 200-wide
						// child gives distances 50 and 150, so maxDistance 150.
						int buttonUpX = buttonLocation[0] - locationOnScreen[0];
						int distanceUp = (int) touchX - buttonUpX;
						int distanceDown = maxRadius - distanceUp;
						maxDistance = Math.max(distanceUp, distanceDown);
					}

					postInvalidateDelayed(redrawDelay);
				}
			}
			break;
			case MotionEvent.ACTION_CANCEL:
				releasePending = false;
				postInvalidateDelayed(redrawDelay);
				break;
			case MotionEvent.ACTION_UP:
				releasePending = false;
				postInvalidateDelayed(redrawDelay);
				releaseRunnable.event = MotionEvent.obtain(event);

				postDelayed(releaseRunnable, 40);
				// The up event is consumed here and not passed to the children directly.
				return true;
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		getLocationOnScreen(locationOnScreen);
	}

	@Override
	public boolean performClick()
	{
		// Reports the click as handled at once but runs the real click after 400 ms, leaving time
		// for the highlight to show.
		postDelayed(this, 400);
		return true;
	}

	@Override
	public void run()
	{
		super.performClick();
	}

}
