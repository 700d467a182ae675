/*
 * Pull-to-refresh listener for MessageListActivity: a swipe does no work at once but schedules a
 * SwipeRefreshDelayRunnable to run after a delay.
 */
package com.sylator.xhouse.iot.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MessageListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 外部类对象
     */
    final MessageListActivity activity;
    /**
     * 刷新布局对象
     */
    final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 构造方法
     *
     * @param activity           外部类对象
     * @param swipeRefreshLayout 刷新布局对象
     */
    public MessageListRefreshListener(MessageListActivity activity, SwipeRefreshLayout swipeRefreshLayout) {
        this.activity = activity;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The runnable receives this listener, which gives it both the activity and the layout;
        // posting on the view runs it on the UI thread after 2000 ms.
        swipeRefreshLayout.postDelayed(new SwipeRefreshDelayRunnable(this), 2000L);
    }

}
