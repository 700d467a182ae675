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
        ApiRequests.testAlarmPush(0, this.handler.owner, this.handler.owner.mHandler, GsmLoraAlarmEmailActivity.getUserId(this.handler.owner), GsmLoraAlarmEmailActivity.getDeviceId(this.handler.owner), GsmLoraAlarmEmailActivity.getToken(this.handler.owner), "EMAIL_PUSH", this.handler.owner.mlist.get(position).email, this.handler.owner.TAG);
    }
}
