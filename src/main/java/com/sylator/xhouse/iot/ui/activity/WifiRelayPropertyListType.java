/*
 * Gson TypeToken subclass fixing the generic type List<PropertyVo>, so its getType() lets Gson
 * parse JSON into a list of PropertyVo for the relay button image screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiRelayPropertyListType extends TypeToken<List<PropertyVo>> {

    private final com.sylator.xhouse.iot.ui.activity.WifiRelayButtonImgSelectActivity owner;

    public WifiRelayPropertyListType(WifiRelayButtonImgSelectActivity activity) {
        owner = activity;
    }
}
