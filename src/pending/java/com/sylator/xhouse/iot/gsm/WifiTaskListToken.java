package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Type token subclass for List<WifiDeviceTaskVo>; keeps the handler it was built with.
 */
class WifiTaskListToken extends JsonTypeToken<List<WifiDeviceTaskVo>>
{
    final GsmDeviceMessageHandler deviceMessageHandler;

    public WifiTaskListToken(final GsmDeviceMessageHandler handler)
    {
        this.deviceMessageHandler = handler;
    }
}
