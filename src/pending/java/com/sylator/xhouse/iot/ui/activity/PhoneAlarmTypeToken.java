package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PhoneAlarmVo;

import java.util.List;

import jsontype.JsonTypeToken;

/**
 * Subclassing keeps List<PhoneAlarmVo> as the generic superclass, which erasure would otherwise
 * lose.
 */
class PhoneAlarmTypeToken extends JsonTypeToken<List<PhoneAlarmVo>> {
    final GsmAlarmEmailHandler handler;

    public PhoneAlarmTypeToken(GsmAlarmEmailHandler handler) {
        this.handler = handler;
    }
}
