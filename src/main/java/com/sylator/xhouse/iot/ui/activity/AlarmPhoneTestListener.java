/*
 * Sends a test alarm push to one bound phone number when its test button is tapped in the phone
 * list. The listener reads the token, user id, device id, alarm type and tag from the alarm-phone
 * activity, reached through the callback it holds, and hands them to the shared request helper.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.gsm.GsmLoraBindPhoneListAdapter;

public final class AlarmPhoneTestListener implements GsmLoraBindPhoneListAdapter.TestPhone {
    final AlarmPhoneHandlerCallback alarmPhoneHandlerCallback;

    public AlarmPhoneTestListener(AlarmPhoneHandlerCallback handleMessageCallback2) {
        this.alarmPhoneHandlerCallback = handleMessageCallback2;
    }

    @Override
    public final void testonClick(int num) {
        String token = GsmLoraAlarmPhoneActivity.getToken(this.alarmPhoneHandlerCallback.alarmPhoneActivity);
        Long userId = GsmLoraAlarmPhoneActivity.getUserId(this.alarmPhoneHandlerCallback.alarmPhoneActivity);
        Long deviceId = GsmLoraAlarmPhoneActivity.getDeviceId(this.alarmPhoneHandlerCallback.alarmPhoneActivity);
        // num is the tapped row index and must be within mlist's bounds, or get throws.
        String phoneNumber = this.alarmPhoneHandlerCallback.alarmPhoneActivity.mlist.get(num).phoneNumber;
        int alarmType = this.alarmPhoneHandlerCallback.alarmPhoneActivity.phoneAlarmType;
        GsmLoraAlarmPhoneActivity gsmLoraAlarmPhoneActivity = this.alarmPhoneHandlerCallback.alarmPhoneActivity;
        // The channel name is fixed to SMS_PHONE_PUSH, and the activity, its mHandler and its TAG
        // are passed along to the request helper.
        ApiRequests.testAlarmPush(alarmType, gsmLoraAlarmPhoneActivity, gsmLoraAlarmPhoneActivity.mHandler, userId, deviceId, token, "SMS_PHONE_PUSH", phoneNumber, this.alarmPhoneHandlerCallback.alarmPhoneActivity.TAG);
    }
}
