/*
 * Captures List<PropertyVo> as a reflectable type for Gson to deserialize a JSON array; the
 * smart-door detail handler is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyVoListTypeTokenB extends TypeToken<List<PropertyVo>> {
    final BleSmartDoorDetailHandler handler;

    public PropertyVoListTypeTokenB(BleSmartDoorDetailHandler bleSmartDoorDetailHandler) {
        handler = bleSmartDoorDetailHandler;
    }
}
