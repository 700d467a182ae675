/*
 * Ends a pull-to-refresh after a 2-second pause: it sleeps on the thread that runs it, then shows
 * a toast and stops the spinner of the listener's SwipeRefreshLayout.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.Toast;

public final class SwipeRefreshRunnable implements Runnable {
    final MessageDeviceListRefreshListener listener;

    public SwipeRefreshRunnable(MessageDeviceListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // If the sleep is interrupted, both the toast and setRefreshing(false) are skipped, so
            // the spinner keeps running.
            Thread.sleep(2000);
            Toast.makeText(this.listener.this$0, "刷新了", 0).show();
            this.listener.val$swipeRefreshLayout.setRefreshing(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
