package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

/** Type token for a list of {@link BleCardListVo}. */
class BleCardListAltTypeToken extends com.google.gson.reflect.TypeToken<List<BleCardListVo>> {
   
   final BleAW08DetailHandler handler;

   public BleCardListAltTypeToken(BleAW08DetailHandler handler) {
      super();
      this.handler = handler;
   }
}
