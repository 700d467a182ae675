/*
 * Captures List<RfDeviceVo> as a runtime type for Gson, so a JSON array deserializes into typed RF
 * device objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfDeviceListTypeToken3 extends TypeToken<List<RfDeviceVo>> {
    final RfDeleteDeviceHandler owner;

    public RfDeviceListTypeToken3(RfDeleteDeviceHandler rfDeleteDeviceHandler) {
        this.owner = rfDeleteDeviceHandler;
    }
}
