/*
 * Gson TypeToken that captures List<RfRCOperateVo> for deserializing JSON arrays of that type; it
 * holds the Ble4DetailHandler that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfOperateListTypeToken2 extends TypeToken<List<RfRCOperateVo>> {
   final Ble4DetailHandler outer;

   public RfOperateListTypeToken2(Ble4DetailHandler handler) {
      this.outer = handler;
   }
}
