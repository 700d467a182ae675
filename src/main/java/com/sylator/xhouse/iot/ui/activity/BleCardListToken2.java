/*
 * Gson TypeToken that captures the generic type List<BleCardListVo>, so JSON can be parsed into
 * that element type despite type erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListToken2 extends TypeToken<List<BleCardListVo>> {
    final BleCardQueryCallback host;

    public BleCardListToken2(BleCardQueryCallback bleCardQueryCallback) {
        this.host = bleCardQueryCallback;
    }
}
