package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Its getType() gives the List<GsmPhoneWhiterVo> target used when RemainsHandler reads the
 * whitelist.
 */
class RemainsWhiterListToken extends TypeToken<List<GsmPhoneWhiterVo>>
{
    final RemainsHandler remainsHandler;

    public RemainsWhiterListToken(final RemainsHandler handler)
    {
        this.remainsHandler = handler;
    }
}
