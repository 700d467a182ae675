/*
 * Turns the sensitivity row picked in the popup into the alarm screen's detection level and its
 * label, then saves the detect settings through the activity.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import com.sylator.xhouse.iot.R;

/**
 * Applies the picked sensitivity to the alarm screen and saves it: low, middle and high are the
 * detection levels 1, 3 and 6.
 */
public final class IconClickHandler implements SensitivityPickListener {
    final XMDevAlarmSetActivity activity;

    public IconClickHandler(XMDevAlarmSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SetOnitemClick(int position) {
        // Rows are 1-based here. Example: position 2 sets level 3 and the middle label.
        if (position == 1) {
            activity.alarmType = 1;
            activity.tvLlAlarmSensit.setText(activity.getResources().getString(R.string.camera_alarm_sensitivity_low));
        } else if (position == 2) {
            activity.alarmType = 3;
            activity.tvLlAlarmSensit.setText(activity.getResources().getString(R.string.camera_alarm_sensitivity_middle));
        } else if (position == 3) {
            activity.alarmType = 6;
            activity.tvLlAlarmSensit.setText(activity.getResources().getString(R.string.camera_alarm_sensitivity_high));
        } else {
            // Any position other than 1, 2 or 3 returns here, so neither the level nor the label
            // changes and nothing is saved.
            return;
        }
        // This is reached only after one of the three branches has set alarmType, so each save
        // carries a freshly picked level.
        activity.saveDetectSettings();
    }
}
