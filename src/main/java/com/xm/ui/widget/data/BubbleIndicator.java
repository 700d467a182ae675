/*
 * Shows a floater in a pop-up window above or below a parent view, and slides it sideways to
 * follow a position on that parent. A floater must be set first, through setFloater or one of the
 * create methods, which also build the pop-up; until then showIndicator returns null and every
 * move does nothing. showIndicator measures the floater, places the pop-up at the parent's window
 * position and sets the offset. moveIndicator then only changes the content and the offset of the
 * floater that is already placed.
 */
package com.xm.ui.widget.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.xm.ui.widget.ImageTextView;

/**
 * Bubble over (or under) a bar that follows a position on it: the floater (text, image or image
 * with text) sits in a pop-up window as wide as the bar and moves sideways.
 */
public class BubbleIndicator {
    /** 浮标在上方 */
    public static final int DIRECTION_TOP = 0;
    /** 浮标在下方 */
    public static final int DIRECTION_BOTTOM = 1;

    public final Context context;
    public Floater floater;
    public PopupWindow popupWindow;
    /**
     * The default is DIRECTION_TOP, so the bubble goes above the parent.
     */
    public int direction = DIRECTION_TOP;
    public int screenWidth;
    public int screenHeight;

    public BubbleIndicator(Context context) {
        this.context = context;
    }

    public void createTextViewFloater(Context context, AttributeSet attrs, int defStyleAttr, String monitorMode) {
        setFloater(new TextViewFloater(context, attrs, defStyleAttr, monitorMode));
    }

    public void createImageViewFloater(Context context, AttributeSet attrs, int defStyleAttr, String monitorMode) {
        setFloater(new ImageViewFloater(context, attrs, defStyleAttr, monitorMode));
    }

    public void createImageTextViewFloater(Context context, AttributeSet attrs, int defStyleAttr, String monitorMode) {
        setFloater(new ImageTextViewFloater(context, attrs, defStyleAttr, monitorMode));
    }

    public void setFloater(Floater floater) {
        this.floater = floater;
        // The floater itself is the pop-up's content; showIndicator replaces the MATCH_PARENT
        // width with the parent's width each time.
        popupWindow = new PopupWindow(floater, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With clipping off, the pop-up may reach past the screen edge, for example above a bar at
        // the very top.
        popupWindow.setClippingEnabled(false);
    }

    public void changeScreenSize(int w, int h) {
        screenWidth = w;
        screenHeight = h;
    }

    /**
     * @param direction {@link #DIRECTION_TOP} 或 {@link #DIRECTION_BOTTOM}
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public View showIndicator(View parent, float x) {
        return showIndicator(parent, x, 0);
    }

    /**
     * Shows the bubble at x of the parent; marginY moves it further from the parent.
     */
    public View showIndicator(View parent, float x, float marginY) {
        // With no floater set, nothing is shown and callers get null.
        if (floater == null) {
            return null;
        }
        // Measured before y is worked out, because placing it on top needs its height: the width
        // is exactly the parent's and the height is unbounded.
        floater.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        // Parent at window y 500 and 40 high, floater 60 high, marginY 10: bottom gives 500 + 40 +
        // 10 = 550, top gives 500 - 60 - 10 = 430.
        int y = direction == DIRECTION_BOTTOM ? location[1] + parent.getHeight() + (int) marginY
                : location[1] - floater.getMeasuredHeight() - (int) marginY;
        popupWindow.setWidth(parent.getWidth());
        // A pop-up already showing is moved with update, where -1 keeps its height; otherwise it
        // is shown at those window coordinates.
        if (popupWindow.isShowing()) {
            popupWindow.update(location[0], y, parent.getWidth(), -1);
        } else {
            popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, location[0], y);
        }
        // The pop-up's x is the parent's x, so the offset counts from the parent's left edge.
        floater.setFloatOffset((int) x);
        return floater;
    }

    public View showIndicator(View parent, Rect thumbBounds) {
        return showIndicator(parent, thumbBounds.centerX());
    }

    /**
     * fromViewWidth shifts the point right of the thumb center: center 120 with 30 gives 150.
     */
    public View showIndicator(View parent, Rect thumbBounds, int fromViewWidth) {
        return showIndicator(parent, thumbBounds.centerX() + fromViewWidth, 0);
    }

    public void hideIndicator() {
        // Dismisses only while showing, so calling this again does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void moveIndicator(int x) {
        if (floater != null) {
            floater.setFloatOffset(x);
        }
    }

    /**
     * The int cast drops the fraction: 12.7 becomes 12.
     */
    public void moveIndicator(float x, String text) {
        moveIndicator((int) x, text);
    }

    public void moveIndicator(int x, String text) {
        // A text floater gets the text through its own setter and an image-text floater through
        // its marker; an image floater keeps its content and only moves.
        if (floater instanceof TextViewFloater) {
            ((TextViewFloater) floater).setOtherContent(text);
        } else if (floater instanceof ImageTextViewFloater) {
            ((ImageTextView) floater.getMarker()).setText(text);
        }
        moveIndicator(x);
    }

    public void moveIndicator(int x, int progress) {
        // An image-text floater shows the progress as decimal text, for example 42 as "42".
        if (floater instanceof TextViewFloater) {
            ((TextViewFloater) floater).setProgressText(progress);
        } else if (floater instanceof ImageTextViewFloater) {
            ((ImageTextView) floater.getMarker()).setText(String.valueOf(progress));
        }
        moveIndicator(x);
    }

    public void moveIndicator(int x, Bitmap bitmap) {
        // Only an image floater takes the bitmap; other floaters only move.
        if (floater instanceof ImageViewFloater) {
            ((ImageViewFloater) floater).setBitmap(bitmap);
        }
        moveIndicator(x);
    }

    public void moveIndicator(Rect thumbBounds, String text) {
        moveIndicator(thumbBounds.centerX(), text);
    }

    public void moveIndicator(Rect thumbBounds, int progress) {
        moveIndicator(thumbBounds.centerX(), progress);
    }
}
