/*
 * A RecyclerView that reports its first attached child, and that child's adapter position, to one
 * listener after every layout pass and on every ACTION_MOVE touch event. firstChild keeps the last
 * reported view.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class XMRecyclerView extends RecyclerView {

	public OnItemScrollChangeListener mItemScrollChangeListener;
	public View firstChild;

	public XMRecyclerView(Context context) {
		this(context, null);
	}

	public XMRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Child 0 is the first view currently attached, which is not necessarily adapter item 0.
		firstChild = getChildAt(0);
		if (null != mItemScrollChangeListener) {
			mItemScrollChangeListener.onChange(firstChild, getChildPosition(firstChild));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				firstChild = getChildAt(0);
				if (null != mItemScrollChangeListener) {
					mItemScrollChangeListener.onChange(firstChild, getChildPosition(firstChild));
				}
				break;
		}
		// The event still goes to RecyclerView, so reporting never changes scrolling.
		return super.onTouchEvent(ev);
	}

	public void setOnItemScrollChangeListener(OnItemScrollChangeListener listener) {
		this.mItemScrollChangeListener = listener;
	}


	public interface OnItemScrollChangeListener {
		void onChange(View view, int position);
	}
}
