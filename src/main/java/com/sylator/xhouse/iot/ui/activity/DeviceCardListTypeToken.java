/*
 * Subclassing TypeToken keeps the List<DeviceCardListVo> type argument at runtime so Gson can
 * parse a JSON array into that list; the handler field is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// DeviceCardListVo 列表的 Json 类型
class DeviceCardListTypeToken extends TypeToken<List<DeviceCardListVo>> {
    final DeviceCardListHandler deviceCardListHandler;

    public DeviceCardListTypeToken(DeviceCardListHandler deviceCardListHandler) {
        this.deviceCardListHandler = deviceCardListHandler;
    }
}
