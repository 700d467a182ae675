/*
 * Captures the generic type List<PropertyVo> as a Gson TypeToken for parsing property arrays, and
 * keeps a reference to the smart door detail activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SmartDoorPropertyTypeToken extends TypeToken<List<PropertyVo>> {
   final NewWifiBleSmartDoorDetailActivity smartDoorActivity;

   public SmartDoorPropertyTypeToken(NewWifiBleSmartDoorDetailActivity activity) {
      this.smartDoorActivity = activity;
   }
}
