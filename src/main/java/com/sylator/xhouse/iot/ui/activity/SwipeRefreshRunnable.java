/*
 * When run, schedules a main-thread task that, two seconds later, shows a short toast and stops
 * the listener's swipe refresh indicator.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class SwipeRefreshRunnable implements Runnable {
    final MessageDeviceListRefreshListener listener;

    public SwipeRefreshRunnable(MessageDeviceListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // A main-looper Handler keeps the toast and setRefreshing on the UI thread, whatever
        // thread calls run().
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(listener.this$0, "刷新了", Toast.LENGTH_SHORT).show();
                listener.val$swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }
}
