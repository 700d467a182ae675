/*
 * Lays out play windows as rows of equal-weight FrameLayouts and routes touches and keys over
 * them. setViewCount builds the grid and resets the selection, changeToSingleWnd hides all windows
 * but the selected one, and getWndAt maps a point to a window index. Every touch is intercepted
 * here, and the window under the finger is saved in touchedWnd on the down event. The event then
 * goes to the listener or, if the listener declines, to a GestureDetector. Its WndGestureListener
 * reads touchedWnd, selectedId and singleWnd to pick and toggle windows.
 */
package com.xm.ui.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Play windows in a grid (1, 4, 9 ... windows; rows and columns as equal as possible). A tap
 * selects a window; a double tap switches between the selected window alone and all windows.
 * Gestures and keys go to the listener first.
 */
public class MultiWinLayout extends LinearLayout {
    /**
     * Empty until setViewCount runs, so before then setSelectedId rejects every id,
     * changeToSingleWnd does nothing and getWndAt returns -1.
     */
    public FrameLayout[] windows = new FrameLayout[0];
    /**
     * Index into windows. setViewCount resets it to 0, and setSelectedId accepts only in-range
     * values.
     */
    public int selectedId;
    public boolean singleWnd;
    public OnMultiWndKeyListener multiWndListener;
    public final GestureDetector gestureDetector;
    /**
     * Window under the finger at the last down event, or -1 when that event hit no window.
     */
    public int touchedWnd;

    public MultiWinLayout(Context context) {
        this(context, null);
    }

    public MultiWinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The detector's listener keeps this layout and reads its fields directly.
        gestureDetector = new GestureDetector(context, new WndGestureListener(this));
    }

    /**
     * Rebuilds the grid with count windows and returns them, first window top left.
     */
    public FrameLayout[] setViewCount(int count) {
        removeAllViews();
        // A negative count fails here at array allocation, before any view is built.
        windows = new FrameLayout[count];
        // Columns are the ceiling of the square root, and rows are the fewest that fit count. For
        // example, count 5 gives 3 columns and 2 rows, and count 4 gives a 2 by 2 grid.
        int columns = (int) Math.ceil(Math.sqrt(count));
        // With count 0 there are no columns, so no rows are built and an empty array is returned.
        int rows = columns == 0 ? 0 : (int) Math.ceil(count / (float) columns);
        int index = 0;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            // Height 0 with weight 1 splits the vertical space equally among the rows.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
            for (int c = 0; c < columns; c++) {
                FrameLayout window = new FrameLayout(getContext());
                // Cells beyond count are still added as empty spacers, so every row keeps the same
                // column widths. With count 5, the second row gets two windows and one spacer,
                // which is not in windows.
                if (index < count) {
                    windows[index] = window;
                    index++;
                }
                // Width 0 with weight 1 gives each cell an equal share of the row.
                row.addView(window, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            }
        }
        // Rebuilding always returns to window 0 selected with all windows shown.
        selectedId = 0;
        singleWnd = false;
        return windows;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        // Out-of-range ids are ignored and the old selection stays.
        if (selectedId >= 0 && selectedId < windows.length) {
            this.selectedId = selectedId;
        }
    }

    /**
     * Shows only the selected window (true) or all windows (false).
     */
    public void changeToSingleWnd(boolean single) {
        singleWnd = single;
        for (int i = 0; i < windows.length; i++) {
            // Each window's parent is the row LinearLayout it was added to in setViewCount.
            View row = (View) windows[i].getParent();
            boolean show = !single || i == selectedId;
            windows[i].setVisibility(show ? VISIBLE : GONE);
            // The row is made visible again, since an earlier single-window call may have hidden
            // it.
            if (show) {
                row.setVisibility(VISIBLE);
            }
        }
        // The second pass hides rows whose cells are all hidden. For example, with 4 windows,
        // selected 3, in single mode: row 0 goes GONE and row 1 shows only window 3, which then
        // fills the layout.
        for (int r = 0; r < getChildCount(); r++) {
            LinearLayout row = (LinearLayout) getChildAt(r);
            boolean anyShown = false;
            for (int c = 0; c < row.getChildCount(); c++) {
                anyShown |= row.getChildAt(c).getVisibility() == VISIBLE;
            }
            row.setVisibility(anyShown ? VISIBLE : GONE);
        }
    }

    /**
     * The window under (x, y), or -1.
     */
    public int getWndAt(float x, float y) {
        // Window positions are made relative to this layout by subtracting its own location,
        // matching the view-relative getX and getY of the touch events passed in.
        int[] location = new int[2];
        int[] own = new int[2];
        getLocationInWindow(own);
        for (int i = 0; i < windows.length; i++) {
            // Hidden windows are skipped, so in single mode only the shown window can be hit.
            if (windows[i].getVisibility() != VISIBLE) {
                continue;
            }
            windows[i].getLocationInWindow(location);
            float left = location[0] - own[0];
            float top = location[1] - own[1];
            // Left and top edges are inclusive and right and bottom exclusive, so a point on a
            // shared border belongs to the right or lower window.
            if (x >= left && x < left + windows[i].getWidth() && y >= top && y < top + windows[i].getHeight()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event keeps touches away from the children, so all gesture handling
        // happens in onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The window is fixed at the down event and kept for the whole gesture, so moving into
            // another window does not change which index later callbacks receive.
            touchedWnd = getWndAt(event.getX(), event.getY());
        }
        // A listener returning true consumes the event before the gesture detector sees it, so no
        // tap or double tap is detected from that event.
        if (multiWndListener != null && multiWndListener.onTouchEvent(touchedWnd, event)) {
            return true;
        }
        // The detector calls WndGestureListener, which reads the touchedWnd set above.
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Routes the up event through performClick so a click listener and accessibility
            // actions see a click.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener sees key presses first, with pressed true on down and false on up.
        // Returning true skips the default handling.
        if (multiWndListener != null && multiWndListener.onKey(keyCode, event, true)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (multiWndListener != null && multiWndListener.onKey(keyCode, event, false)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Lets a host observe or take over each gesture. True from onKey, onTouchEvent, onSingleTapUp,
     * onDoubleTap, isDisableToChangeWndSize, onSelectedWnd or onSingleWnd stops the layout's
     * default step. The result of onSingleTapConfirmed is ignored.
     */
    public interface OnMultiWndKeyListener {

        /**
         * @return true 不允许切换窗口大小（单窗口/多窗口）
         */
        boolean isDisableToChangeWndSize(int window);

        void onFling(View view, MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY);

        /**
         * @return true 已处理，不再选中窗口
         */
        boolean onSelectedWnd(int window, MotionEvent event, boolean selected);

        boolean onSingleTapConfirmed(int window, MotionEvent event, boolean selected);

        boolean onSingleTapUp(int window, MotionEvent event, boolean selected);

        /**
         * @return true 已处理，不再切换单窗口/多窗口
         */
        boolean onDoubleTap(View view, MotionEvent event);

        void onLongPress(View view, MotionEvent event);

        boolean onKey(int keyCode, KeyEvent event, boolean pressed);

        /**
         * @return true 已处理，不再切换
         */
        boolean onSingleWnd(int window, MotionEvent event, boolean single);

        boolean onTouchEvent(int window, MotionEvent event);
    }
}
