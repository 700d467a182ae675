/*
 * Confirm callback for TimeRangePickerDialog that writes the chosen period into
 * CustomizeTimeActivity's timePeriods at a fixed position and refreshes its adapter so the list
 * shows the change; the left button does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ui.dialog.TimeRangePickerDialog;

public final class TimePeriodEditAction implements TimeRangePickerDialog.ConfirmAction {
    final CustomizeTimeActivity activity;
    final int position;

    public TimePeriodEditAction(CustomizeTimeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onLeftClick() {
    }

    @Override
    public final void onRightClick(String period) {
        // A null or empty period leaves both the list and the adapter untouched.
        if (period != null && !period.isEmpty()) {
            activity.timePeriods.set(position, period);
            CustomizeTimeActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }
}
