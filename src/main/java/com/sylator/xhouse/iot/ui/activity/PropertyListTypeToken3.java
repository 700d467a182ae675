/*
 * Subclasses TypeToken so that getType() yields List<PropertyVo> for Gson; the owner reference is
 * only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken3 extends TypeToken<List<PropertyVo>> {
  final RfBleSmartDoorDetailActivity owner;

  public PropertyListTypeToken3(RfBleSmartDoorDetailActivity owner) {
    this.owner = owner;
  }
}
