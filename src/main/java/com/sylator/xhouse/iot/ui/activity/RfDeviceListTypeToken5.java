/*
 * Gson type token that captures List<RfDeviceVo>, so deserialization yields typed elements. The
 * handler is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceVo;

import java.util.List;

class RfDeviceListTypeToken5 extends com.google.gson.reflect.TypeToken<List<RfDeviceVo>> {
    final RfHostListHandler outer;

    public RfDeviceListTypeToken5(RfHostListHandler handler) {
        super();
        this.outer = handler;
    }
}
