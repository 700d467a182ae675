/*
 * Gson TypeToken for List<PropertyVo>: getType() lets a JSON array be deserialized into that list,
 * and the token also keeps its activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken27 extends com.google.gson.reflect.TypeToken<List<PropertyVo>>
{
    final com.sylator.xhouse.iot.ui.activity.WifiBleEGEDetailActivity bleActivity;

    public PropertyListTypeToken27(WifiBleEGEDetailActivity wifiblegedetailactivity)
    {
        bleActivity = wifiblegedetailactivity;
    }
}
