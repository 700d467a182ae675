package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import typeutil.JsonTypeToken;

/**
 * Subclassing keeps List<PropertyVo> at runtime for JSON deserialization.
 */
class PropertyListTypeToken4 extends JsonTypeToken<List<PropertyVo>> {
    final BleParametersSetHandler handler;

    public PropertyListTypeToken4(BleParametersSetHandler handler) {
        this.handler = handler;
    }

}
