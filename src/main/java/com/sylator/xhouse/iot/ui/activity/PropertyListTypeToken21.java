/*
 * Gson TypeToken subclass that captures the List<PropertyVo> type for deserialising property
 * lists.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Being a subclass keeps the generic type available at runtime.
 */
class PropertyListTypeToken21 extends TypeToken<List<PropertyVo>> {
    final AddWifiDeviceFiveHandler handler;

    public PropertyListTypeToken21(AddWifiDeviceFiveHandler handler) {
        this.handler = handler;
    }
}
