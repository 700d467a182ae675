/*
 * Captures the generic type List<PropertyVo> for Gson through a TypeToken subclass, which keeps
 * the element type that erasure would otherwise lose when a JSON array is parsed into property
 * objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken10 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final RfRghDeviceDetailHandler rfRghDeviceDetailHandler;

    public PropertyListTypeToken10(RfRghDeviceDetailHandler rfRghDeviceDetailHandler) {
        this.rfRghDeviceDetailHandler = rfRghDeviceDetailHandler;
    }
}
