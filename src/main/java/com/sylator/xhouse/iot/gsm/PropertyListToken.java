/*
 * Subclasses TypeToken to capture List<PropertyVo> for Gson deserialization via getType(); it
 * keeps a reference to the creating handler.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListToken extends TypeToken<List<PropertyVo>>
{
    final GsmDeviceMessageHandler deviceMessageHandler;

    public PropertyListToken(final GsmDeviceMessageHandler handler)
    {
        this.deviceMessageHandler = handler;
    }
}
