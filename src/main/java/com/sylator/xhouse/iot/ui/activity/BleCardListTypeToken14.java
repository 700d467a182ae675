/*
 * Supplies Gson with the generic type List<BleCardListVo>; the stored handler is kept in a field
 * but never read in this class.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListTypeToken14 extends TypeToken<List<BleCardListVo>> {
      final WifiBindKeypadHandler handler;

      public BleCardListTypeToken14(WifiBindKeypadHandler handler) {
        this.handler = handler;
    }
  }
