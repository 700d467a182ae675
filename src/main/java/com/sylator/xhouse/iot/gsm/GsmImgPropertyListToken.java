/*
 * Subclasses TypeToken to capture List<PropertyVo>, so Gson can deserialize a typed list through
 * getType(); it keeps a reference to its creating activity.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class GsmImgPropertyListToken extends TypeToken<List<PropertyVo>>
{
    final GsmControlImgSelectActivity imgSelectActivity;

    public GsmImgPropertyListToken(final GsmControlImgSelectActivity activity)
    {
        this.imgSelectActivity = activity;
    }
}
