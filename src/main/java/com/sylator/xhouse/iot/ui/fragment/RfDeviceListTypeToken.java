/*
 * Subclassing the Gson TypeToken keeps List<RfDeviceVo> at runtime, so fromJson can build typed
 * RfDeviceVo elements instead of generic maps.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.RfDeviceVo;

import java.util.List;

class RfDeviceListTypeToken extends com.google.gson.reflect.TypeToken<List<RfDeviceVo>> {
    final RfDeviceListHandler handler;

    public RfDeviceListTypeToken(RfDeviceListHandler handler) {
        this.handler = handler;
    }
}
