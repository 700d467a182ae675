/*
 * Each swipe-to-refresh gesture on the task list asks the tasks activity to reload its tasks.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class LoraTasksRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    public LoraTasksRefreshListener(LoraDefenceTasksActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onRefresh() {
        int flag_temp = LoraDefenceTasksActivity.DEFAULT_FLAG;
        // Only the activity's method runs here; this listener changes no refresh-indicator state
        // itself.
        outer.refreshTasks();
    }

    final LoraDefenceTasksActivity outer;
}
