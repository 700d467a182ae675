package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Lets Gson read the remote assistance property list as List<PropertyVo>. The handler is only stored.
 */
class AssistancePropertyTypeToken extends TypeToken<List<PropertyVo>> {
    final WifiBleSmartDoorDetailHandler handler;

    public AssistancePropertyTypeToken(WifiBleSmartDoorDetailHandler handler) {
        this.handler = handler;
    }
}
