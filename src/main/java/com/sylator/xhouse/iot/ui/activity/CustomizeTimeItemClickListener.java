/*
 * Handles taps in the customize-time list by position. Tapping an item opens a
 * TimeRangePickerDialog seeded with that period, and its edit action is bound to the same index.
 * Tapping either delete control removes the period from the activity's timePeriods and refreshes
 * the adapter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.TimeRangePickerDialog;

public final class CustomizeTimeItemClickListener implements com.sylator.xhouse.iot.common.callback.ItemClickListener {
    final CustomizeTimeActivity activity;

    public CustomizeTimeItemClickListener(CustomizeTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        TimePeriodEditAction timePeriodEditAction;
        String timePeriod;
        if (view.getId() == R.id.layout_user_item) {
            timePeriod = this.activity.timePeriods.get(i);
            timePeriodEditAction = new TimePeriodEditAction(this.activity, i);
            new TimeRangePickerDialog(this.activity, timePeriod, timePeriodEditAction).show();
        } else if (view.getId() == R.id.layout_user_delete || view.getId() == R.id.rl_del) {
            // Removing an entry shifts every later entry down one index, so notifyDataSetChanged
            // rebinds the whole list rather than a single row.
            this.activity.timePeriods.remove(i);
            CustomizeTimeActivity.getAdapter(this.activity).notifyDataSetChanged();

        }
    }
}
