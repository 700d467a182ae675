/*
 * Measures the first child at the row's full width and every later child at its own width and the
 * first child's height, then lays the children side by side so the menu starts just past the row's
 * right edge. The horizontal scroll offset is the only open state: 0 is closed, the menu width is
 * fully open, and dragBy, open and close move it within that range. The nested listener records a
 * down on a row, turns the touch into a drag once it moves sideways past the touch slop, feeds
 * each later move into dragBy, and on up or cancel snaps the row open or closed.
 */
package com.sylator.xhouse.iot.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row: the first child fills the row and the other children form a menu laid out past its
 * right edge. Scrolling the row left reveals the menu; OnSwipeItemTouchListener drives the rows of
 * a RecyclerView and keeps at most one of them open.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size of the width spec is taken as it is, whatever its mode; the row's height comes
        // from the first child alone.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                // Menu children choose their own width but are forced to the first child's height,
                // so each menu item is as tall as the row.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        // With no children the row measures as the offered width by zero height.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed from x 0 in child order, each starting where the last ended: with a
        // 1080-px row and menu items 200 and 160 px wide, they sit at 1080–1280 and 1280–1440, out
        // of view until the row scrolls.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * The total width of the menu children.
     */
    int getMenuWidth() {
        int width = 0;
        // Index 1 onward skips the row content; with a single child the width is 0, so the row
        // cannot open.
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    /**
     * Moves the row by dx pixels, kept between closed and fully open.
     */
    void dragBy(int dx) {
        // The new offset is clamped: with a 360-px menu, dragBy(500) from 0 stops at 360, and
        // dragBy(-50) from 20 stops at 0.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
    }

    boolean isOpen() {
        // Any offset above 0 counts as open, including a partly dragged row.
        return getScrollX() > 0;
    }

    void open() {
        scrollTo(getMenuWidth(), 0);
    }

    void close() {
        scrollTo(0, 0);
    }

    /**
     * Takes a horizontal drag on a SwipeItemLayout row of the list and opens or closes its menu on
     * release; a touch on another row closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int mTouchSlop;
        /**
         * The row under the last down event, or null when that point is not on a SwipeItemLayout;
         * it stays set after the gesture so the next down can close it.
         */
        private SwipeItemLayout mCaptured;
        /**
         * RESET between gestures, TAP after a down, DRAG once the move is claimed as a horizontal
         * swipe.
         */
        private SwipeMode mMode = SwipeMode.RESET;
        private float mDownX;
        private float mDownY;
        private float mLastX;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    SwipeItemLayout touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A down on a different row, or on empty space, closes the row left open by
                    // the last gesture; touching the open row itself leaves it open.
                    if (mCaptured != null && mCaptured != touched && mCaptured.isOpen()) {
                        mCaptured.close();
                    }
                    mCaptured = touched;
                    mDownX = mLastX = e.getX();
                    mDownY = e.getY();
                    mMode = SwipeMode.TAP;
                    // Returning false lets the row take the touch as a normal click until a drag
                    // is recognised.
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (mMode == SwipeMode.TAP && mCaptured != null) {
                        float dx = e.getX() - mDownX;
                        float dy = e.getY() - mDownY;
                        // A drag starts only when the horizontal travel exceeds both the touch
                        // slop and the vertical travel, so vertical list scrolling is left alone.
                        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                            mMode = SwipeMode.DRAG;
                            // Restarting mLastX here keeps the row from jumping by the slop
                            // distance already travelled.
                            mLastX = e.getX();
                            // Stops the RecyclerView's parent from intercepting the rest of the
                            // gesture.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // Once in DRAG, returning true sends the rest of the gesture to onTouchEvent.
                    return mMode == SwipeMode.DRAG;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mMode = SwipeMode.RESET;
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mCaptured == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving left makes mLastX minus x positive, which scrolls the row
                    // further open; the int cast drops fractions of a pixel on each move.
                    mCaptured.dragBy((int) (mLastX - e.getX()));
                    mLastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Past half the menu width the row snaps open, otherwise it snaps closed.
                    if (mCaptured.getScrollX() * 2 > mCaptured.getMenuWidth()) {
                        // With a 360-px menu, an offset of 181 ends open and 180 ends closed; a
                        // menu width of 0 keeps the offset at 0, so the row closes.
                        mCaptured.open();
                    } else {
                        mCaptured.close();
                    }
                    mMode = SwipeMode.RESET;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
