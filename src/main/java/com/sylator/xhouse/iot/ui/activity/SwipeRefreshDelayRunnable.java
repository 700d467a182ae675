package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Waits 2000 ms without blocking the main thread, then shows the toast and stops the refresh
 * spinner.
 */
public final class SwipeRefreshDelayRunnable implements Runnable {
  final MessageListRefreshListener outer;

  public SwipeRefreshDelayRunnable(MessageListRefreshListener listener) {
    this.outer = listener;
  }
  
  @Override
  public final void run() {
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(outer.activity, "刷新了", Toast.LENGTH_SHORT).show();
        outer.swipeRefreshLayout.setRefreshing(false);
        outer.swipeRefreshLayout.getClass();
      }
    }, 2000L);
  }
}
