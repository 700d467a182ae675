/*
 * Finishes a pull-to-refresh on the message list by waiting, showing a short toast and turning off
 * the listener's refresh indicator.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.Toast;

public final class SwipeRefreshDelayRunnable implements Runnable {
  final MessageListRefreshListener outer;

  public SwipeRefreshDelayRunnable(MessageListRefreshListener listener) {
    this.outer = listener;
  }
  
  @Override
  public final void run() {
    try {
      // Blocks the running thread for two seconds. If it is interrupted, the toast and
      // setRefreshing(false) are both skipped.
      Thread.sleep(2000L);
      Toast.makeText(this.outer.activity, "刷新了", 0).show();
      this.outer.swipeRefreshLayout.setRefreshing(false);
      this.outer.swipeRefreshLayout.getClass();
      return;
    } catch (InterruptedException interruptedException) {
      interruptedException.printStackTrace();
      return;
    } 
  }
}
