/*
 * Shows a single marker view, built by the subclass in createMarker, that floats horizontally over
 * a progress bar at the pixel position floatOffset. The container measures to the full width it is
 * offered and to the marker's height, then lays the marker out around floatOffset. setFloatOffset
 * moves an already laid-out marker in place, so it relies on the marker having been measured
 * first.
 */
package com.xm.ui.widget.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Description:进度条浮标基类
 */
public abstract class Floater<T extends View> extends FrameLayout {
    public int floatOffset;
    protected T mMarker;

    public Floater(Context context, AttributeSet attrs, int defStyleAttr, String monitorMode) {
        super(context);
        createMarker(context);
    }

    /**
     * create marker
     */
    public abstract void createMarker(Context context);


    /**
     * 获取浮标中子view
     */
    public T getMarker() {
        return mMarker;
    }

    /**
     * 获取浮标中子view宽
     */
    public int getSubViewWidth() {
        return mMarker != null ? mMarker.getWidth() : 0;
    }

    /**
     * 获取浮标中子view高
     */
    public int getSubViewHeight() {
        return mMarker != null ? mMarker.getHeight() : 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Half of the marker's width minus its left padding is where floatOffset should land, e.g.
        // width 60 and padding 10 give 25, so offset 100 puts the left edge at 75.
        int distance2Parent = (mMarker.getMeasuredWidth() - mMarker.getPaddingLeft()) / 2;
        int markerLeft = this.floatOffset - distance2Parent;
        mMarker.layout(markerLeft, 0, markerLeft + mMarker.getMeasuredWidth(), mMarker.getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // measureChildren must run first, because the height is taken from the marker's fresh
        // measured height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mMarker.getMeasuredHeight());
    }

    /**
     * 设置浮标偏移位置
     *
     * @param offset   浮标相对父view的偏移量
     */
    public void setFloatOffset(int offset) {
        this.floatOffset = offset;
        int distance2Parent = (mMarker.getMeasuredWidth() - mMarker.getPaddingLeft()) / 2;
        int l = this.floatOffset - distance2Parent;
        // offsetLeftAndRight shifts by a delta, so subtracting the current left turns the target
        // left edge into a relative move without a new layout pass.
        mMarker.offsetLeftAndRight(l - mMarker.getLeft());
    }

}
