/*
 * Captures the generic type List<ZigbeeDeviceKeyVo> for Gson deserialization and keeps the handler
 * that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.ZigbeeDeviceKeyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ZigbeeKeyListTypeToken extends TypeToken<List<ZigbeeDeviceKeyVo>> {
    final SocketZigbeeHandler parent;

    public ZigbeeKeyListTypeToken(SocketZigbeeHandler handler) {
        super();
        parent = handler;
    }
}
