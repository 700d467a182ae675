package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps List<PropertyVo> at runtime for JSON deserialization.
 */
class PropertyListTypeToken4 extends TypeToken<List<PropertyVo>> {
    final BleParametersSetHandler handler;

    public PropertyListTypeToken4(BleParametersSetHandler handler) {
        this.handler = handler;
    }

}
