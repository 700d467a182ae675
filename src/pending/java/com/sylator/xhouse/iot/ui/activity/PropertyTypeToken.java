package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import typetoken.JsonTypeToken;

/**
 * Carries the generic type List<PropertyVo> for JSON parsing. The owner reference is only stored.
 */
class PropertyTypeToken extends JsonTypeToken<List<PropertyVo>> {
    final WifiBleSmartDoorDetailActivity owner;

    public PropertyTypeToken(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.owner = wifiBleSmartDoorDetailActivity;
    }
}
