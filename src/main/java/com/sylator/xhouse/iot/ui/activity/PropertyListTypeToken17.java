/*
 * Gson TypeToken that captures List<PropertyVo>, so JSON arrays deserialize into PropertyVo
 * elements; it holds the BleCodeInitRunnable that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken17 extends TypeToken<List<PropertyVo>> {
   final BleCodeInitRunnable outer;

   public PropertyListTypeToken17(BleCodeInitRunnable runnable) {
      this.outer = runnable;
   }
}
