package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Captures List<BleCardListVo> as a type for JSON parsing.
 */
class BleCardListTypeToken4 extends JsonTypeToken<List<BleCardListVo>> {
   final BleTkmDetailHandler tkmDetailHandler;

   public BleCardListTypeToken4(BleTkmDetailHandler handler) {
      this.tkmDetailHandler = handler;
   }
}
