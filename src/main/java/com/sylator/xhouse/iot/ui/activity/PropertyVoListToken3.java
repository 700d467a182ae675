/*
 * Gson TypeToken subclass that captures the generic type List<PropertyVo>, so JSON can be read
 * into a typed list despite erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyVoListToken3 extends TypeToken<List<PropertyVo>> {
    final WifiSocketHandler owner;

    public PropertyVoListToken3(WifiSocketHandler wifiSocketHandler) {
        this.owner = wifiSocketHandler;
    }
}
