/*
 * Vertical layout that puts a header of fixed height above its content and scrolls the header out
 * of sight, so pulling the content down at its top reveals it. Touches are taken over only on a
 * downward move while the content cannot scroll up and no refresh is running. Each move then
 * scrolls by half the finger's distance. Header states and the finish action are sent to
 * PullRefreshHandler as message codes.
 */
package com.xm.ui.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh column: the header sits above the content and is scrolled out of sight. Pulling
 * the content down shows it; released past refreshDistance it refreshes, else it goes back.
 */
public class PullRefreshLayout extends LinearLayout {
    public final PullRefreshHeader header;
    public final PullRefreshHandler handler;
    public int headerHeight;
    public int refreshDistance;
    public int refreshingHeight;
    /**
     * While this is STATE_FRESHING, layout does not hide the header again and pulls are not
     * intercepted.
     */
    public int headerState = PullRefreshHeader.STATE_ARROWS_TO_DOWN;
    /**
     * Y of the last touch, set on the down event and after each move.
     */
    public float lastY;
    public OnRefreshListener onRefreshListener;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp: at density 2 the header is 400 px, the refresh distance 160 px and the
        // refreshing height 120 px.
        headerHeight = (int) (200 * density);
        refreshDistance = (int) (80 * density);
        refreshingHeight = (int) (60 * density);
        header = new PullRefreshHeader(context);
        // Index 0 keeps the header above any content added later; isContentAtTop reads that
        // content as child 1.
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        handler = new PullRefreshHandler(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Scrolling by the header height hides it; this is skipped during a refresh so the shown
        // header stays.
        if (changed && headerState != PullRefreshHeader.STATE_FRESHING) {
            scrollTo(0, headerHeight);
        }
    }

    public void scrollHeaderTo(int y) {
        scrollTo(0, y);
    }

    /**
     * 刷新结束，收起头部
     */
    public void finishRefresh() {
        // Uses the same handler as the touch states.
        handler.sendEmptyMessage(PullRefreshHeader.ACTION_FINISH);
    }

    /**
     * The content is at its top when its first child can scroll up no further.
     */
    public boolean isContentAtTop() {
        // With no content child there is nothing to scroll, so a pull is allowed.
        if (getChildCount() < 2) {
            return true;
        }
        View content = getChildAt(1);
        // canScrollVertically(-1) is false at the top of a list and for a view that cannot scroll.
        return !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only records where the touch starts; the down event still goes to the children, so
            // taps and scrolls keep working.
            lastY = ev.getY();
            return false;
        }
        // Taken over only for a downward move from the down point, at the content's top and
        // outside a refresh; upward moves stay with the content.
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() > lastY && isContentAtTop()
                && headerState != PullRefreshHeader.STATE_FRESHING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Half the finger's movement, so the pull drags behind: 100 px down gives dy 50.
                int dy = (int) ((event.getY() - lastY) / 2);
                lastY = event.getY();
                // Clamped to [0, headerHeight], where 0 shows the whole header: at density 2,
                // scroll 400 with dy 50 becomes 350.
                int y = Math.max(0, Math.min(headerHeight, getScrollY() - dy));
                scrollTo(0, y);
                // At density 2, a scroll of 240 or less means at least 160 px of header shows,
                // which selects the arrow pointing up.
                handler.sendEmptyMessage(getScrollY() <= headerHeight - refreshDistance
                        ? PullRefreshHeader.STATE_ARROWS_TO_TOP : PullRefreshHeader.STATE_ARROWS_TO_DOWN);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past the distance starts the refresh; otherwise finish hides the
                // header again.
                handler.sendEmptyMessage(getScrollY() <= headerHeight - refreshDistance
                        ? PullRefreshHeader.STATE_FRESHING : PullRefreshHeader.ACTION_FINISH);
                return true;
            default:
                // Returning true for the other events, including a down that no child took, keeps
                // the later moves coming here.
                return true;
        }
    }

    public interface OnRefreshListener {

        void refresh();
    }
}
