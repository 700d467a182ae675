package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Type token subclass for List<PropertyVo>; keeps the handler it was built with.
 */
class PropertyListToken extends JsonTypeToken<List<PropertyVo>>
{
    final GsmDeviceMessageHandler deviceMessageHandler;

    public PropertyListToken(final GsmDeviceMessageHandler handler)
    {
        this.deviceMessageHandler = handler;
    }
}
