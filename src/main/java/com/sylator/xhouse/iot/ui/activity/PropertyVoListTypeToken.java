/*
 * Gson type token for List<PropertyVo>, keeping the element type at runtime so a JSON array parses
 * into PropertyVo objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyVoListTypeToken extends TypeToken<List<PropertyVo>> {
    final RfLearnDeviceHandler rfLearnDeviceHandler;

    public PropertyVoListTypeToken(RfLearnDeviceHandler rfLearnDeviceHandler) {
        this.rfLearnDeviceHandler = rfLearnDeviceHandler;
    }
}
