/*
 * Gson type token whose subclass keeps the generic type, so getType() yields List<RfDeviceVo> for
 * parsing a JSON array.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceVo;

import java.util.List;

class RfDeviceListToken extends com.google.gson.reflect.TypeToken<List<RfDeviceVo>> {
    final ChooseLoraDeviceListHandler outer;

    public RfDeviceListToken(ChooseLoraDeviceListHandler chooseLoraDeviceListHandler) {
        this.outer = chooseLoraDeviceListHandler;
    }

}
