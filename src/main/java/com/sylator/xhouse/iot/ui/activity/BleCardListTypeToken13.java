/*
 * Gson type token for List<BleCardListVo>, so JSON arrays keep their element type when parsed. The
 * handler reference is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class BleCardListTypeToken13 extends TypeToken<List<BleCardListVo>> {

    final CopyCardListHandler outer;

    public BleCardListTypeToken13(CopyCardListHandler handler) {
        this.outer = handler;
    }
}
