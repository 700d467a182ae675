/*
 * Receives gesture callbacks for one RecyclerView (field a) together with a b_2 instance (field
 * b), whose static helpers are each called with it. onDown must come first in a gesture: it passes
 * true and the child view under the touch point to b_2, and onShowPress, onLongPress and
 * onSingleTapUp act only while b_2.a is true and b_2.c returns a view. Long press and tap each get
 * the item's BaseViewHolder, look for a listed child id whose view passes b_2.h and is enabled,
 * and act on that child or else on the whole item. onFling and onScroll never act.
 */
package com.chad.library.adapter.base.listener;

import runnable.PressResetRunnable;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class a_2 implements GestureDetector.OnGestureListener {
    public final b_2 b;
    public final RecyclerView a;

    public a_2(b_2 clickHelper, RecyclerView recyclerView) {
        this.b = clickHelper;
        this.a = recyclerView;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning false leaves the down event unconsumed by the detector; findChildViewUnder
        // gives null over empty space, which later stops the long-press and tap handling.
        b_2.b(this.b, true);
        b_2.d(this.b, this.a.findChildViewUnder(motionEvent.getX(), motionEvent.getY()));
        return false;
    }

    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        RecyclerView recyclerView = this.a;
        // 0 is SCROLL_STATE_IDLE, so a long press while the list is dragging or settling is
        // ignored.
        if (recyclerView.getScrollState() != 0) {
            return;
        }
        if (b_2.a(this.b) && b_2.c(this.b) != null) {
            // Haptic constant 0 is the standard long-press feedback.
            b_2.c(this.b).performHapticFeedback(0);
            BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerView.getChildViewHolder(b_2.c(this.b));
            // If b_2.f returns true for this layout position, the long press is dropped before any
            // child is checked.
            if (b_2.f(this.b, baseViewHolder.getLayoutPosition())) {
                return;
            }
            Set longClickIds = baseViewHolder.d;
            HashSet nestIds = baseViewHolder.b;
            if (longClickIds != null && longClickIds.size() > 0) {
                Iterator iterator = longClickIds.iterator();
                while (iterator.hasNext()) {
                    Integer id = (Integer) iterator.next();
                    View childView = b_2.c(this.b).findViewById(id.intValue());
                    if (b_2.h(childView, motionEvent) && childView.isEnabled()) {
                        // nested views handle the long press themselves
                        if (nestIds != null && nestIds.contains(id)) {
                            return;
                        }
                        b_2.g(this.b, motionEvent, childView);
                        baseViewHolder.getLayoutPosition();
                        this.b.baseQuickAdapter.j();
                        childView.setPressed(true);
                        b_2.e(this.b);
                        return;
                    }
                }
            }
            // No listed child matched, so the item view itself is handled; afterwards each listed
            // child's pressed flag is cleared so only the item shows pressed.
            b_2.c(this.b);
            baseViewHolder.getLayoutPosition();
            this.b.baseQuickAdapter.j();
            b_2.g(this.b, motionEvent, b_2.c(this.b));
            b_2.c(this.b).setPressed(true);
            if (longClickIds != null) {
                Iterator resetIterator = longClickIds.iterator();
                while (resetIterator.hasNext()) {
                    View childView = b_2.c(this.b).findViewById(((Integer) resetIterator.next()).intValue());
                    if (childView != null) {
                        childView.setPressed(false);
                    }
                }
            }
            // Unlike onSingleTapUp, this path does not pass false and null back to b_2.
            b_2.e(this.b);
        }
    }

    @Override
    public boolean onScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
        if (b_2.a(this.b) && b_2.c(this.b) != null) {
            b_2.e(this.b);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // With no view recorded by onDown, the tap is reported as handled without any dispatch.
        if (!b_2.a(this.b) || b_2.c(this.b) == null) {
            return true;
        }
        RecyclerView recyclerView = this.a;
        if (recyclerView.getScrollState() != 0) {
            return false;
        }
        View itemView = b_2.c(this.b);
        BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerView.getChildViewHolder(itemView);
        if (b_2.f(this.b, baseViewHolder.getLayoutPosition())) {
            return false;
        }
        // The tap scan mirrors the long-press one but uses the holder's c set of ids.
        Set clickIds = baseViewHolder.c;
        HashSet nestIds = baseViewHolder.b;
        if (clickIds != null && clickIds.size() > 0) {
            Iterator iterator = clickIds.iterator();
            while (iterator.hasNext()) {
                Integer id = (Integer) iterator.next();
                View childView = itemView.findViewById(id.intValue());
                if (childView != null) {
                    if (b_2.h(childView, motionEvent) && childView.isEnabled()) {
                        // nested views handle the click themselves
                        if (nestIds != null && nestIds.contains(id)) {
                            return false;
                        }
                        b_2.g(this.b, motionEvent, childView);
                        childView.setPressed(true);
                        baseViewHolder.getLayoutPosition();
                        this.b.baseQuickAdapter.j();
                        // The child's pressed flag is reset through a PressResetRunnable posted 50
                        // ms later.
                        childView.postDelayed(new PressResetRunnable(childView, 1), 50L);
                        b_2.b(this.b, false);
                        b_2.d(this.b, null);
                        return true;
                    }
                    // A child that did not match is unpressed as the scan moves on.
                    childView.setPressed(false);
                }
            }
            b_2.g(this.b, motionEvent, itemView);
            b_2.c(this.b).setPressed(true);
            Iterator resetIterator = clickIds.iterator();
            while (resetIterator.hasNext()) {
                View childView = itemView.findViewById(((Integer) resetIterator.next()).intValue());
                if (childView != null) {
                    childView.setPressed(false);
                }
            }
            // The index given to b.i is the layout position minus baseQuickAdapter.j(), e.g.
            // position 5 with j() returning 1 gives 4.
            this.b.i(baseViewHolder.getLayoutPosition() - this.b.baseQuickAdapter.j());
        } else {
            b_2.g(this.b, motionEvent, itemView);
            b_2.c(this.b).setPressed(true);
            if (clickIds != null && clickIds.size() > 0) {
                Iterator resetIterator = clickIds.iterator();
                while (resetIterator.hasNext()) {
                    View childView = itemView.findViewById(((Integer) resetIterator.next()).intValue());
                    if (childView != null) {
                        childView.setPressed(false);
                    }
                }
            }
            this.b.i(baseViewHolder.getLayoutPosition() - this.b.baseQuickAdapter.j());
        }
        if (itemView != null) {
            itemView.postDelayed(new PressResetRunnable(itemView, 1), 50L);
        }
        // Passes false and null, the reverse of onDown's values, before the tap is reported as
        // handled.
        b_2.b(this.b, false);
        b_2.d(this.b, null);
        return true;
    }
}
