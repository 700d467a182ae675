/*
 * Routes a click on one of CustomizeTimeActivity's views to that activity's handler, chosen by the
 * action index fixed at construction. One class serves the save button, the week-day toggles, four
 * checkbox toggles, the period-type picker and the date dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

/**
 * Switch dispatch for click listeners in {@link CustomizeTimeActivity}, selected by action index.
 */
public final class CustomizeTimeClickListener implements View.OnClickListener {
    public final int action;
    public final CustomizeTimeActivity activity;
    public CustomizeTimeClickListener(CustomizeTimeActivity activity, int action) { this.action = action; this.activity = activity; }

    @Override
    public final void onClick(View v) {
        CustomizeTimeActivity activity = this.activity;
        // Indices 0 to 12 have explicit cases, and the default catches every other value, so 13 or
        // any unlisted value such as -1 ends up in onWeek4Click.
        switch (action) {
            case 0: CustomizeTimeActivity.onSaveClick(activity); break;
            case 1: CustomizeTimeActivity.onWeek5Click(activity); break;
            case 2: CustomizeTimeActivity.onWeek6Click(activity); break;
            case 3: CustomizeTimeActivity.onWeek7Click(activity); break;
            // Cases 4, 6, 7 and 8 share toggleCheckBox and differ only in the view id passed.
            case 4: activity.toggleCheckBox(R.id.iv_check_rf); break;
            case 5: CustomizeTimeActivity.showPeriodTypePicker(activity); break;
            case 6: activity.toggleCheckBox(R.id.iv_check_app); break;
            case 7: activity.toggleCheckBox(R.id.iv_check_physical); break;
            case 8: activity.toggleCheckBox(R.id.iv_check_auto_close); break;
            case 9: CustomizeTimeActivity.showDateSelectDialog(activity); break;
            case 10: CustomizeTimeActivity.onWeek1Click(activity); break;
            case 11: CustomizeTimeActivity.onWeek2Click(activity); break;
            case 12: CustomizeTimeActivity.onWeek3Click(activity); break;
            default: CustomizeTimeActivity.onWeek4Click(activity); break;
        }
    }
}
