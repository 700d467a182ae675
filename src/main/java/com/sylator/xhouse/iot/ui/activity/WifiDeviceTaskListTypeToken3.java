/*
 * Gson needs this subclass to read the List<WifiDeviceTaskVo> argument at runtime; the handler
 * passed in is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

/** Type token for a list of {@link WifiDeviceTaskVo}. */
class WifiDeviceTaskListTypeToken3
    extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {

    final RfBleSmartDoorDetailHandler handler;

    public WifiDeviceTaskListTypeToken3(RfBleSmartDoorDetailHandler handler) {
        super();
        this.handler = handler;
    }
}
