/*
 * Pull-to-refresh listener: each swipe makes the given LoraNoCloseRemindActivity reload its tasks
 * through loadTasks, and the listener holds no other state.
 */
package com.sylator.xhouse.iot.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class LoraNoCloseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 外部类对象
     */
    final LoraNoCloseRemindActivity activity;

    /**
     * 构造方法
     *
     * @param activity 外部类对象
     */
    public LoraNoCloseRefreshListener(LoraNoCloseRemindActivity activity) {
        this.activity = activity;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //刷新任务
        activity.loadTasks();
    }

}
