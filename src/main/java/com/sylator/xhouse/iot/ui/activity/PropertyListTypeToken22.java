/*
 * Captures the generic type List<PropertyVo> for Gson deserialization and keeps the handler that
 * created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken22 extends TypeToken<List<PropertyVo>> {
    final LoraSmsFrequencyHandler parent;

    public PropertyListTypeToken22(LoraSmsFrequencyHandler handler) {
        super();
        parent = handler;
    }
}
