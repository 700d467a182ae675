/*
 * Gson type token for List<LoraDeviceVo>; subclassing keeps the generic type available at runtime,
 * and owner is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraDeviceVo;

import java.util.List;

class LoraDeviceListTypeToken2 extends com.google.gson.reflect.TypeToken<List<LoraDeviceVo>> {
    final HostDetailHandler owner;

    public LoraDeviceListTypeToken2(HostDetailHandler loraHostHandler) {
        this.owner = loraHostHandler;
    }
}
