package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * A type token for a List<PropertyVo>, holding a HostDetailHandler.
 */
class PropertyListTypeToken29 extends TypeToken<List<PropertyVo>> {
  public PropertyListTypeToken29(HostDetailHandler handler) {
    super();
    this.handler = handler;
  }

  final HostDetailHandler handler;
}
