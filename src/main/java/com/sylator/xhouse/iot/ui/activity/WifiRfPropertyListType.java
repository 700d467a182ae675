/*
 * Gson TypeToken subclass fixing the generic type List<PropertyVo>, so its getType() lets Gson
 * parse JSON into a list of PropertyVo for the RF mode screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiRfPropertyListType extends TypeToken<List<PropertyVo>> {

    private final com.sylator.xhouse.iot.ui.activity.WifiRfModeSetActivity owner;

    public WifiRfPropertyListType(WifiRfModeSetActivity activity) {
        owner = activity;
    }
}
