/*
 * An ImageView that acts as its own click listener and reports each click with a stored group
 * position and child position. onClick calls the single-position listener first and then the
 * group/child listener, each only if set.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class XMImageView extends ImageView implements View.OnClickListener {

	public int position = 0;
	public int childPosition = 0;

	public XMImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Because the view registers itself, a later outside call to setOnClickListener replaces
		// this listener and stops both callbacks.
		this.setOnClickListener(this);
	}

	public OnMyClickListener clickListener;
	public OnMyChildClickListener childClickListener;

	public interface OnMyClickListener {
		void onClick(View v, int position);
	}

	public interface OnMyChildClickListener {
		void onClick(View v, int groupPosition, int childPosition);
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onClick(v, position);
		}
		if (childClickListener != null) {
			childClickListener.onClick(v, position, childPosition);
		}
	}
	
	public void setOnMyChildClickListener(OnMyChildClickListener mListener) {
		this.childClickListener = mListener;
	}

	public void setOnMyClickListener(OnMyClickListener mListener) {
		this.clickListener = mListener;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setPosition(int position, int childPosition) {
		this.position = position;
		this.childPosition = childPosition;
	}
}
