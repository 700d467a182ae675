package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import json.JsonTypeToken;

/**
 * Carries the generic type List<PropertyVo> for getType(). The handler reference is only stored.
 */
class PropertyVoListTypeTokenB extends JsonTypeToken<List<PropertyVo>> {
    final BleSmartDoorDetailHandler handler;

    public PropertyVoListTypeTokenB(BleSmartDoorDetailHandler bleSmartDoorDetailHandler) {
        handler = bleSmartDoorDetailHandler;
    }
}
