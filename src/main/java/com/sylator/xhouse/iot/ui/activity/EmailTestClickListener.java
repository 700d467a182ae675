/*
 * Sends a test alarm push of type EMAIL_PUSH to the email at the tapped position in the
 * alarm-email list. It uses the user, device and token held by the handler's activity, and the
 * reply goes to that activity's mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.gsm.GsmLoraBindPhoneListAdapter;

public final class EmailTestClickListener implements GsmLoraBindPhoneListAdapter.TestPhone {
    final GsmAlarmEmailHandler handler;

    public EmailTestClickListener(GsmAlarmEmailHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void testonClick(int position) {
        // position must be a valid index into mlist.
        ApiRequests.testAlarmPush(0, this.handler.activity, this.handler.activity.mHandler, GsmLoraAlarmEmailActivity.getUserId(this.handler.activity), GsmLoraAlarmEmailActivity.getDeviceId(this.handler.activity), GsmLoraAlarmEmailActivity.getToken(this.handler.activity), "EMAIL_PUSH", this.handler.activity.mlist.get(position).email, this.handler.activity.TAG);
    }
}
