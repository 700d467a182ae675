/*
 * Supplies Gson with the generic type List<PropertyVo>; the stored handler is kept in a field but
 * never read in this class.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken33 extends TypeToken<List<PropertyVo>> {
      final RfBleSmartDoorDetailHandler handler;

      public PropertyListTypeToken33(RfBleSmartDoorDetailHandler handler) {
        this.handler = handler;
    }
  }
