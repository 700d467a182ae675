/*
 * Gson type token that captures the generic type List<PropertyVo>, so a JSON array can be parsed
 * into that list type despite erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyVoTypeToken extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {

    public PropertyVoTypeToken(WifiBleSmartDoorDetailHandler WifiBleSmartDoorDetailHandler) {
        super();
        this.outer = WifiBleSmartDoorDetailHandler;

    }

    final WifiBleSmartDoorDetailHandler outer;
}
