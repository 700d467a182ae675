/*
 * Captures the generic type List<PropertyVo> so Gson can deserialize a JSON array into it via
 * getType(); the parameter-set handler is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyVoListTypeToken3 extends TypeToken<List<PropertyVo>> {
    final ParametersSetMessageHandler handler;

    public PropertyVoListTypeToken3(ParametersSetMessageHandler parametersSetMessageHandler) {
        handler = parametersSetMessageHandler;
    }
}
