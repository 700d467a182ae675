/*
 * Shows and hides a group of views together and hides them again after showDelay milliseconds.
 * Each scheduling method cancels the current Timer and then starts a new one with a HideTask, so
 * at most one hide is pending at a time. hide and cancel stop the Timer. The views list and
 * listener are shared with AutoHideHandler.
 */
package com.xm.ui.manager;

import android.view.View;

import app.autohide.HideTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

/**
 * 控件自动隐藏控制器
 */
public class AutoHideManager {
    /**
     * Raw list: addView refuses duplicates, and isVisible judges the whole group by its first
     * entry only.
     */
    public final ArrayList views = new ArrayList();
    /** 自动隐藏时间 */
    public int showDelay = 15000;
    /**
     * Null when nothing is scheduled, and replaced rather than reused because a cancelled
     * java.util.Timer cannot schedule again.
     */
    public Timer timer;
    /** 开启自动隐藏 */
    public boolean autoHideEnabled = true;
    /** 隐藏监听 */
    public OnAutoHideListener autoHideListener;
    /**
     * Built in a field initializer, so this Handler is bound to the looper of the thread that
     * constructs the manager.
     */
    public final AutoHideHandler handler = new AutoHideHandler(this);

    public void addView(View view) {
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public void cancel() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Unlike the handler path, the listener runs before the views go GONE, and the timer is
     * stopped so no later hide follows.
     */
    public void hide() {
        if (autoHideListener != null) {
            autoHideListener.onHide();
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * With views [a, b], where a is GONE and b is VISIBLE, this returns false, and an empty list
     * also gives false.
     */
    public boolean isVisible() {
        if (views.size() != 0) {
            if (((View) views.get(0)).getVisibility() == View.VISIBLE) {
                return true;
            }
            return false;
        }
        return false;
    }

    public void removeView(View view) {
        if (views.contains(view)) {
            views.remove(view);
        }
    }

    /**
     * Passing false only clears the flag and leaves any scheduled timer running, while passing
     * true restarts the countdown from now.
     */
    public void setAutoHide(boolean autoHide) {
        autoHideEnabled = autoHide;
        if (autoHideEnabled) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new HideTask(this, 1), showDelay);
        }
    }

    public void setOnAutoHideListener(OnAutoHideListener listener) {
        this.autoHideListener = listener;
    }

    public void setShowTimes(int times) {
        // Converts seconds to milliseconds, so setShowTimes(5) gives 5000; above 2147483 seconds
        // the int product overflows.
        showDelay = times * 1000;
        if (autoHideEnabled) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new HideTask(this, 0), showDelay);
        }
    }

    public void show() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The old timer is cancelled even when auto-hide is off, so in that case show leaves the
        // views visible until hide is called.
        if (autoHideEnabled) {
            timer = new Timer();
            timer.schedule(new HideTask(this, 2), showDelay);
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 监听接口
     */
    public interface OnAutoHideListener {
        /**
         * 隐藏操作回调
         */
        void onHide();
    }
}
