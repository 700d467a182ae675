/*
 * Handles the add button on the custom timer list by capping the list at four tasks and otherwise
 * opening the timer editor with the device and the existing tasks.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.CustomizeTimeActivity;

public final class AddDeviceCallback2 implements View.OnClickListener {
    final CustomizeTimeListActivity listActivity;

    public AddDeviceCallback2(CustomizeTimeListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Four or more tasks block adding. With 3 tasks the editor opens, and with 4 a toast shows
        // instead. A null list counts as empty.
        if (CustomizeTimeListActivity.getTaskList(listActivity) != null
                && CustomizeTimeListActivity.getTaskList(listActivity).size() >= 4) {
            listActivity.showToastShort(listActivity.getString(R.string.s6_add_modemax));
        } else {
            Intent intent = new Intent();
            intent.setClass(listActivity, CustomizeTimeActivity.class);
            intent.putExtra("deviceType", CustomizeTimeListActivity.getDeviceType(listActivity));
            intent.putExtra("deviceId", CustomizeTimeListActivity.getDeviceId(listActivity));
            // The current tasks are sent as a Gson JSON string only when the list exists, so a
            // null list means the editor gets no taskListStr extra.
            if (CustomizeTimeListActivity.getTaskList(listActivity) != null) {
                intent.putExtra("taskListStr", CustomizeTimeListActivity.getGson(listActivity).toJson(CustomizeTimeListActivity.getTaskList(listActivity)));
            }
            listActivity.startActivity(intent);
        }
    }
}
