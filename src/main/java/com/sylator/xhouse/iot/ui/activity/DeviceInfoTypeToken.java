/*
 * Keeps the List<DeviceInfo> type argument at runtime so Gson can turn a JSON array into that
 * list; the handler is only held.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// 携带DeviceInfo信息的JSON集合
class DeviceInfoTypeToken extends TypeToken<List<DeviceInfo>> {

    final RfSmartListHandler rfSmartListHandler;

    public DeviceInfoTypeToken(RfSmartListHandler rfSmartListHandler) {
        this.rfSmartListHandler = rfSmartListHandler;
    }
}
