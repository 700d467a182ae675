/*
 * Captures the generic type List<PropertyVo> as a Gson TypeToken, so a JSON array of property
 * entries can be parsed with its getType.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken6 extends TypeToken<List<PropertyVo>> {
   final DoorDetailHandler doorDetailHandler;

   public PropertyListTypeToken6(DoorDetailHandler handler) {
      this.doorDetailHandler = handler;
   }
}
