package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import reflect.JsonTypeToken;

import java.util.List;

/**
 * Subclassing keeps the List<PropertyVo> type argument available at runtime.
 */
class PropertyListTypeToken26 extends JsonTypeToken<List<PropertyVo>> {

    final SetHandler outer;

    public PropertyListTypeToken26(SetHandler handler) {
        this.outer = handler;
    }
}
