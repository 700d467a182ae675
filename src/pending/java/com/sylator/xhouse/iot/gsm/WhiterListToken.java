package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Type token subclass for List<GsmPhoneWhiterVo>; keeps the handler it was built with.
 */
class WhiterListToken extends JsonTypeToken<List<GsmPhoneWhiterVo>>
{
    final GsmDeviceMessageHandler deviceMessageHandler;

    public WhiterListToken(final GsmDeviceMessageHandler handler)
    {
        this.deviceMessageHandler = handler;
    }
}
