package com.sylator.xhouse.iot.ui.activity;

/**
 * Pull-to-refresh callback. Every refresh reloads the task list through the activity.
 */
public final class LoraTasksRefreshListener implements l1.i_2 {

    public LoraTasksRefreshListener(LoraDefenceTasksActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onRefresh() {
        int flag_temp = LoraDefenceTasksActivity.DEFAULT_FLAG;
        outer.refreshTasks();
    }

    final LoraDefenceTasksActivity outer;
}
