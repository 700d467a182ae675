package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import json.JsonTypeToken;

/**
 * Subclassing keeps List<PropertyVo> readable at runtime as the generic superclass. outer is only
 * stored.
 */
class MbPropertyVoListToken extends JsonTypeToken<List<PropertyVo>> {

    final BleParametersSetListHandler outer;

    public MbPropertyVoListToken(BleParametersSetListHandler outer) {
        this.outer = outer;
    }
}
