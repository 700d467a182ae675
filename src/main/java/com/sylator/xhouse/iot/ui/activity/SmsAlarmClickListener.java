/*
 * Click listener that passes every click, whatever view sent it, to
 * LoraSetSmsAlarmActivity.submitPin for its host activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class SmsAlarmClickListener implements View.OnClickListener {
    public SmsAlarmClickListener(LoraSetSmsAlarmActivity activity) {
        this.hostActivity = activity;
    }

    final LoraSetSmsAlarmActivity hostActivity;

    @Override
    public final void onClick(View view) {
        LoraSetSmsAlarmActivity.submitPin(hostActivity);
    }
}
