/*
 * Gson TypeToken subclass for List<PropertyVo>; its generic superclass preserves the element type
 * that getType() returns to Gson.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class WifiControlImgTypeToken extends com.google.gson.reflect.TypeToken<List<PropertyVo>>
{
    final WifiControlImgSelectActivity owner;

    public WifiControlImgTypeToken(WifiControlImgSelectActivity activity)
    {
        owner = activity;
    }
}
