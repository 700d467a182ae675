/*
 * Text view whose periodic timer runs on its own single-thread scheduled executor. startTimer and
 * stopTimer guard the executor and task under this object's lock. Detaching from the window or
 * becoming non-visible stops the timer.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Timed text view ticked once a second by a TaskDispatcher on its own single-thread scheduler.
 */
public class TimeTextView extends TextView {
	public static final int PERIOD = 1000;
	public static final int SHOW_DATE = 0;
	public static final int SHOW_TIMES = 1;
	public ScheduledExecutorService executor;
	/**
	 * Millisecond timestamp. It starts as the wall-clock time at construction and is reset to the
	 * current time whenever the view stops being visible.
	 */
	public long devSysTime = System.currentTimeMillis();
	public int showTimeFormat = SHOW_DATE;
	public TaskDispatcher timerTask;

	public TimeTextView(Context context) {
		super(context);
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onDetachedFromWindow() {
		stopTimer();
		super.onDetachedFromWindow();
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Any state other than VISIBLE, whether INVISIBLE or GONE, stops ticking and resets
		// devSysTime. The timer is not restarted automatically when the view becomes visible
		// again.
		if (visibility != VISIBLE) {
			stopTimer();
			devSysTime = System.currentTimeMillis();
		}
	}

	public long getDevSysTime() {
		return devSysTime;
	}

	public void setDevSysTime(long devSysTime) {
		synchronized (this) {
			this.devSysTime = devSysTime;
		}
	}

	public void setShowTimeFormat(int showTimeFormat) {
		this.showTimeFormat = showTimeFormat;
	}

	/**
	 * Shuts down any running executor first, so repeated calls never leave two schedulers ticking.
	 * Each call builds a fresh task and pool.
	 */
	public void startTimer() {
		synchronized (this) {
			if (timerTask != null && executor != null) {
				executor.shutdown();
				executor = null;
				timerTask = null;
			}
			// runs every second, first after one second
			timerTask = new TaskDispatcher(2, this);
			executor = Executors.newScheduledThreadPool(1);
			executor.scheduleAtFixedRate(timerTask, 1000, 1000, TimeUnit.MILLISECONDS);

		}
	}

	/**
	 * Does nothing unless both the task and the executor exist. shutdown lets an in-flight tick
	 * finish but cancels further periodic runs.
	 */
	public void stopTimer() {
		synchronized (this) {
			if (timerTask != null && executor != null) {
				executor.shutdown();
				executor = null;
				timerTask = null;
			}
		}
	}
}
