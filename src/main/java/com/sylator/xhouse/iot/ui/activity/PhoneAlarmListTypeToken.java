/*
 * Gson type token that captures the generic type List<PhoneAlarmVo>, so Gson can parse a JSON
 * array into that list despite erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PhoneAlarmVo;

import java.util.List;

class PhoneAlarmListTypeToken extends com.google.gson.reflect.TypeToken<List<PhoneAlarmVo>> {

    public PhoneAlarmListTypeToken(OffLineRemindHandler OffLineRemindHandler) {
        super();
        this.outer = OffLineRemindHandler;

    }

    final OffLineRemindHandler outer;
}
