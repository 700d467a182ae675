/*
 * Subclasses TypeToken to capture List<WifiDeviceTaskVo>, so Gson can deserialize a typed list
 * through getType(); it keeps a reference to the creating handler.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiTaskListToken extends TypeToken<List<WifiDeviceTaskVo>>
{
    final GsmDeviceMessageHandler deviceMessageHandler;

    public WifiTaskListToken(final GsmDeviceMessageHandler handler)
    {
        this.deviceMessageHandler = handler;
    }
}
