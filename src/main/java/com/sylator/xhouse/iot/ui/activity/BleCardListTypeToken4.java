/*
 * Captures the generic type List<BleCardListVo> as a Gson TypeToken subclass, so its getType can
 * drive parsing of a JSON array of card entries.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListTypeToken4 extends TypeToken<List<BleCardListVo>> {
   final BleTkmDetailHandler tkmDetailHandler;

   public BleCardListTypeToken4(BleTkmDetailHandler handler) {
      this.tkmDetailHandler = handler;
   }
}
