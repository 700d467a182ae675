/*
 * Gson TypeToken capturing List<RfRCOperateVo>, so getType() yields the parameterized type for
 * parsing a JSON array of RF operations.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfOperateListTypeToken3 extends TypeToken<List<RfRCOperateVo>> {
   final LightControlHandler handler;

   public RfOperateListTypeToken3(LightControlHandler handler) {
      this.handler = handler;
   }
}
