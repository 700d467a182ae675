/*
 * Gson TypeToken that captures List<PropertyVo> so a JSON array can be deserialized to that type;
 * it also keeps a SetGsmModeHandler reference.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListCallback extends TypeToken<List<PropertyVo>> {
    final SetGsmModeHandler setGsmModeHandler;

    public PropertyListCallback(SetGsmModeHandler setGsmModeHandler) {
        this.setGsmModeHandler = setGsmModeHandler;
    }
}
