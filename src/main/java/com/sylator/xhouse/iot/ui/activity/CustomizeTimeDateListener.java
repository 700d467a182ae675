/*
 * A single object serves as the date listener for both date dialogs of CustomizeTimeActivity. Each
 * overload forwards to the matching static handler on the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ui.dialog.CalendarMultiSelectDialog$OnDateSelectedListener;
import com.sylator.xhouse.iot.ui.dialog.SingleDateSelectDialog$OnDateSelectedListener;

import java.util.List;

public final class CustomizeTimeDateListener implements SingleDateSelectDialog$OnDateSelectedListener, CalendarMultiSelectDialog$OnDateSelectedListener {
    public final CustomizeTimeActivity activity;

    public CustomizeTimeDateListener(CustomizeTimeActivity customizeTimeActivity) {
        this.activity = customizeTimeActivity;
    }

    @Override
    public void onDatesSelected(String dateStr) {
        CustomizeTimeActivity.onOnceDateSelected(activity, dateStr);
    }

    @Override
    public void onDatesSelected(List datas) {
        CustomizeTimeActivity.onDateSelected(activity, datas);
    }
}
