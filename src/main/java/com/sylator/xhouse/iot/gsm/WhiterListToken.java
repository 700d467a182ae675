/*
 * Subclasses TypeToken to capture List<GsmPhoneWhiterVo> for Gson deserialization via getType();
 * it keeps a reference to the creating handler.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WhiterListToken extends TypeToken<List<GsmPhoneWhiterVo>>
{
    final GsmDeviceMessageHandler deviceMessageHandler;

    public WhiterListToken(final GsmDeviceMessageHandler handler)
    {
        this.deviceMessageHandler = handler;
    }
}
