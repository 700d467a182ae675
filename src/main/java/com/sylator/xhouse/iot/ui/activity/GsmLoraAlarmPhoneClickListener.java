/*
 * Opens GsmLoraAlarmPhoneActivity for this device, passing the activity's isSmsPhonePush flag and
 * device id as the extras "isSmsPhonePush" and "deviceId".
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class GsmLoraAlarmPhoneClickListener implements View.OnClickListener {
    final GsmLoraAlarmSetActivity activity;

    public GsmLoraAlarmPhoneClickListener(GsmLoraAlarmSetActivity gsmLoraAlarmSetActivity) {
        this.activity = gsmLoraAlarmSetActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, GsmLoraAlarmPhoneActivity.class);
        // The values are copied into the intent at click time, so later changes to the flag are
        // not seen by the screen that opens.
        intent.putExtra("isSmsPhonePush", this.activity.isSmsPhonePush);
        intent.putExtra("deviceId", GsmLoraAlarmSetActivity.getDeviceId(this.activity));
        this.activity.startActivity(intent);
    }
}
