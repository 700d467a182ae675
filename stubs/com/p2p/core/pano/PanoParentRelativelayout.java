package com.p2p.core.pano;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for the P2P camera SDK's panorama parent layout (PanoParentRelativelayout): a relative
 * layout that tells its listener of single taps.
 */
public class PanoParentRelativelayout extends RelativeLayout {

    /**
     * Told of taps on the layout and of the link view being shown or hidden.
     */
    public interface PanoParentRelativeListner {
        void onLinkViewStateChange(boolean show);

        void onSingleTapUp(View v, MotionEvent e);
    }

    private PanoParentRelativeListner listener;
    private float downX;
    private float downY;

    public PanoParentRelativelayout(Context context) {
        super(context);
    }

    public PanoParentRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanoParentRelativeListner(PanoParentRelativeListner listener) {
        this.listener = listener;
    }

    /**
     * A touch that is let go near where it went down is a single tap.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && listener != null
                && Math.abs(ev.getX() - downX) < 10 && Math.abs(ev.getY() - downY) < 10) {
            listener.onSingleTapUp(this, ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
