/*
 * Gson type token that captures List<LoraDeviceVo> for the host detail handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraDeviceVo;

import java.util.List;

class LoraDeviceTypeToken extends com.google.gson.reflect.TypeToken<List<LoraDeviceVo>> {
    final HostDetailHandler hostDetailHandler;

    public LoraDeviceTypeToken(HostDetailHandler hostDetailHandler) {
        this.hostDetailHandler = hostDetailHandler;
    }
}
