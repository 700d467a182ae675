/*
 * Subclasses Gson's TypeToken to capture the full generic type List<BleCardListVo>, which a plain
 * class literal cannot express.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * TypeToken<List<BleCardListVo>>
 */
class BleCardListTypeToken12 extends TypeToken<List<BleCardListVo>> {

    final BleDetailMessageHandler2 host;

    public BleCardListTypeToken12(BleDetailMessageHandler2 host) {
        this.host = host;
    }
}
