/*
 * GestureDetector callbacks for MultiWinLayout. They read the layout's touchedWnd, selectedId and
 * singleWnd fields and offer each step to its listener before acting.
 */
package com.xm.ui.media;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gestures on the play windows: selecting with a tap, switching single/all windows with a double
 * tap, each offered to the layout's listener first.
 */
final class WndGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MultiWinLayout layout;

    WndGestureListener(MultiWinLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown lets the detector go on to report taps, double taps, long
        // presses and flings for the gesture.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        int wnd = layout.touchedWnd;
        // A tap outside all windows has wnd -1, which differs from any selection that
        // setSelectedId accepts.
        boolean selected = wnd == layout.selectedId;
        if (layout.multiWndListener != null && layout.multiWndListener.onSingleTapUp(wnd, e, selected)) {
            return true;
        }
        if (wnd >= 0 && !selected) {
            // onSelectedWnd is called with true and can veto the change. For example, tapping
            // window 2 while 0 is selected makes 2 selected unless the listener returns true.
            if (layout.multiWndListener == null || !layout.multiWndListener.onSelectedWnd(wnd, e, true)) {
                layout.setSelectedId(wnd);
            }
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        int wnd = layout.touchedWnd;
        if (layout.multiWndListener != null) {
            layout.multiWndListener.onSingleTapConfirmed(wnd, e, wnd == layout.selectedId);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (layout.multiWndListener != null && layout.multiWndListener.onDoubleTap(layout, e)) {
            return true;
        }
        int wnd = layout.touchedWnd;
        // A double tap outside the windows, or on a grid of at most one window, changes nothing.
        if (wnd < 0 || layout.windows.length <= 1) {
            return true;
        }
        if (layout.multiWndListener != null && layout.multiWndListener.isDisableToChangeWndSize(wnd)) {
            return true;
        }
        // Toggles from the current mode, and the tapped window becomes selected first. A double
        // tap on window 3 in the grid shows window 3 alone, and another double tap shows all
        // windows again.
        boolean single = !layout.singleWnd;
        if (layout.multiWndListener == null || !layout.multiWndListener.onSingleWnd(wnd, e, single)) {
            layout.setSelectedId(wnd);
            layout.changeToSingleWnd(single);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (layout.multiWndListener != null) {
            layout.multiWndListener.onLongPress(layout, e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (layout.multiWndListener != null) {
            layout.multiWndListener.onFling(layout, e1, e2, velocityX, velocityY);
        }
        return true;
    }
}
