/*
 * Gson TypeToken subclass that keeps the List<BleCardListVo> type at runtime, so JSON arrays can
 * be parsed into that list; it stores the handler that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BleCardListTypeTokenOuter extends TypeToken<List<BleCardListVo>> {
    final SubUserListHandler handler;

    public BleCardListTypeTokenOuter(SubUserListHandler subUserListHandler) {
        this.handler = subUserListHandler;
    }
}
