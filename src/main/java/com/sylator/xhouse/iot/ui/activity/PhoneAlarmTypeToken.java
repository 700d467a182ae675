/*
 * Gson type token for a list of PhoneAlarmVo. Subclassing keeps the generic type at runtime; the
 * handler field is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PhoneAlarmVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PhoneAlarmTypeToken extends TypeToken<List<PhoneAlarmVo>> {
    final GsmAlarmEmailHandler handler;

    public PhoneAlarmTypeToken(GsmAlarmEmailHandler handler) {
        this.handler = handler;
    }
}
