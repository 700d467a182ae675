/*
 * Gson type token for a List of PropertyVo, so Gson keeps the element type when parsing. It holds
 * the BleParametersSetListHandler that creates it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class MbPropertyVoListToken extends TypeToken<List<PropertyVo>> {

    final BleParametersSetListHandler outer;

    public MbPropertyVoListToken(BleParametersSetListHandler outer) {
        this.outer = outer;
    }
}
