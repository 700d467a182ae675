/*
 * Gson type token that captures List<PropertyVo> for parsing a JSON array into that typed list; it
 * holds the owner activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyTypeToken extends TypeToken<List<PropertyVo>> {
    final WifiBleSmartDoorDetailActivity owner;

    public PropertyTypeToken(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.owner = wifiBleSmartDoorDetailActivity;
    }
}
