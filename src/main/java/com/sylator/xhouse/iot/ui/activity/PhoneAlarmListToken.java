/*
 * Gson reads the generic argument of this subclass at runtime, so the token can deserialize a JSON
 * array into a List of PhoneAlarmVo.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PhoneAlarmVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// Type token for a phone alarm list.
class PhoneAlarmListToken extends TypeToken<List<PhoneAlarmVo>> {
    final AlarmPhoneHandlerCallback callback;

    public PhoneAlarmListToken(AlarmPhoneHandlerCallback callback) {
        this.callback = callback;
    }
}
