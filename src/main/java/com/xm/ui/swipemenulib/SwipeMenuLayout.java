/*
 * Lays the children side by side so the menu starts past the row's right edge, then reveals it by
 * scrolling the row's content between scrollX 0 (closed) and menuWidth (open). Touches reach the
 * children until a horizontal move passes touchSlop; the row then takes the gesture, follows the
 * finger and on release animates to one end. The static openedMenu is shared by all rows: a down
 * on another row closes it, expanding claims it and detaching drops it.
 */
package com.xm.ui.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.swipemenu.SwipeMenuAnimEndListener;
import app.swipemenu.SwipeMenuScrollUpdater;

/**
 * List row whose first child fills the row and whose other children (the menu) wait right of it.
 * Swiping left shows the menu; released past half its width the menu opens, else it closes. One
 * menu is open at a time.
 */
public class SwipeMenuLayout extends ViewGroup {
    public static final int ANIM_DURATION = 200;
    /**
     * 当前打开的菜单
     */
    public static SwipeMenuLayout openedMenu;
    public final int touchSlop;
    /**
     * Sum of the menu children's measured widths, recomputed on each measure; the upper bound for
     * scrollX.
     */
    public int menuWidth;
    public float downX;
    public float lastX;
    public boolean dragging;
    public ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row attached while still scrolled open reclaims openedMenu, so the next down on
        // another row closes it.
        if (getScrollX() > 0) {
            openedMenu = this;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (openedMenu == this) {
            openedMenu = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Child 0 is measured first so its height can fix the menu children's height. A row 1080
        // wide with buttons of 200 and 160 gives menuWidth 360.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The passed bounds are ignored; with the numbers above, the content spans 0 to 1080
            // and the buttons 1080 to 1440, off screen until scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                dragging = false;
                if (openedMenu != null && openedMenu != this) {
                    openedMenu.smoothClose();
                }
                // Returning false lets the down reach the children, so taps on the content still
                // work.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts. Once the gesture is intercepted, the first move
                // scrolls by everything since the down, because lastX still holds downX.
                dragging = Math.abs(ev.getX() - downX) > touchSlop;
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving left raises scrollX: scrollX 100, lastX 500 and x 440 give 160,
                // which is then clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - event.getX());
                lastX = event.getX();
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half uses integer division, so with menuWidth 360 a scroll of 181 opens and 180
                // closes.
                if (getScrollX() > menuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                return true;
            default:
                return true;
        }
    }

    public void smoothExpand() {
        openedMenu = this;
        smoothScrollTo(menuWidth);
    }

    public void smoothClose() {
        // Clears the shared reference only if this row holds it, so closing never drops another
        // row's claim.
        if (openedMenu == this) {
            openedMenu = null;
        }
        smoothScrollTo(0);
    }

    public void smoothScrollTo(int x) {
        // Cancelling the running animation stops two animations from driving scrollX at once. The
        // end listener gets flag 1 for a close to 0, and 0 otherwise.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new SwipeMenuScrollUpdater(this, 0));
        animator.addListener(new SwipeMenuAnimEndListener(this, x == 0 ? 1 : 0));
        animator.start();
    }
}
