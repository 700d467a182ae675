/*
 * A Gson type token for List<LoraDeviceVo>, so a JSON array parses into typed items; it keeps its
 * creating handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraDeviceVo;

import java.util.List;

class LoraDeviceListTypeToken extends com.google.gson.reflect.TypeToken<List<LoraDeviceVo>> {

    final HostDetailHandler handler;

    public LoraDeviceListTypeToken(HostDetailHandler hostDetailHandler) {

        this.handler = hostDetailHandler;
    }
}
