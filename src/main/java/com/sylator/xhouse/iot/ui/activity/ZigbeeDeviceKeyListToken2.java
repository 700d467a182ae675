/*
 * Captures List<ZigbeeDeviceKeyVo> as a Gson TypeToken so that a JSON array can be parsed into a
 * typed list of Zigbee device keys; it keeps the given LightOneZbHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.ZigbeeDeviceKeyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ZigbeeDeviceKeyListToken2 extends TypeToken<List<ZigbeeDeviceKeyVo>> {
    final LightOneZbHandler handler;

    public ZigbeeDeviceKeyListToken2(LightOneZbHandler handler) {
        this.handler = handler;
    }
}
