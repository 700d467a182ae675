/*
 * Opens the alarm email settings screen for the current device when clicked.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class GsmLoraAlarmEmailClickListener implements View.OnClickListener {
    final GsmLoraAlarmSetActivity alarmSetActivity;

    public GsmLoraAlarmEmailClickListener(GsmLoraAlarmSetActivity gsmLoraAlarmSetActivity) {
        this.alarmSetActivity = gsmLoraAlarmSetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(alarmSetActivity, GsmLoraAlarmEmailActivity.class);
        // The email-push flag is passed under the key isSmsPhonePush, so the receiving screen must
        // read it by that name.
        intent.putExtra("isSmsPhonePush", this.alarmSetActivity.isEmailPush);
        intent.putExtra("deviceId", GsmLoraAlarmSetActivity.getDeviceId(alarmSetActivity));
        this.alarmSetActivity.startActivity(intent);
    }
}
