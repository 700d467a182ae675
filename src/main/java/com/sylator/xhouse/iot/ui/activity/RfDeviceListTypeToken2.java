/*
 * Captures List<RfDeviceOperateVo> as a reflectable type so Gson can read a JSON array into it;
 * the EGA17 detail handler is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfDeviceListTypeToken2 extends TypeToken<List<RfDeviceOperateVo>> {
    final BleEga17DetailHandler handler;

    public RfDeviceListTypeToken2(BleEga17DetailHandler bleEga17DetailHandler) {
        handler = bleEga17DetailHandler;
    }
}
