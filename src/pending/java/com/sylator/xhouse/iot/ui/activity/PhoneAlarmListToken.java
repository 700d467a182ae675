package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PhoneAlarmVo;

import java.util.List;

import json.JsonTypeToken;

// Type token for a phone alarm list.
class PhoneAlarmListToken extends JsonTypeToken<List<PhoneAlarmVo>> {
    final AlarmPhoneHandlerCallback callback;

    /**
     * The subclass keeps List<PhoneAlarmVo> in its generic supertype, readable at runtime despite
     * erasure.
     */
    public PhoneAlarmListToken(AlarmPhoneHandlerCallback callback) {
        this.callback = callback;
    }
}
