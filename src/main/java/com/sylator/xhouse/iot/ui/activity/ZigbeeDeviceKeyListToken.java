/*
 * Subclassing Gson's TypeToken keeps List<ZigbeeDeviceKeyVo> available at runtime, so Gson can
 * deserialize a JSON array into it; the token also holds the handler passed in.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.ZigbeeDeviceKeyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// Type token for a zigbee device key list.
class ZigbeeDeviceKeyListToken extends TypeToken<List<ZigbeeDeviceKeyVo>> {
    final LightTwoOrThreeZbHandler handler;

    public ZigbeeDeviceKeyListToken(LightTwoOrThreeZbHandler handler) {
        this.handler = handler;
    }
}
