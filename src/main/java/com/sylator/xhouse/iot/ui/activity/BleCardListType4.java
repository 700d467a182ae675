/*
 * Gson TypeToken subclass that captures List<BleCardListVo>, so a JSON array can be parsed into
 * that generic list; the callback is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListType4 extends TypeToken<List<BleCardListVo>> {
    final BleCardQueryCallback callback;

    public BleCardListType4(BleCardQueryCallback callback) {
        this.callback = callback;
    }
}
