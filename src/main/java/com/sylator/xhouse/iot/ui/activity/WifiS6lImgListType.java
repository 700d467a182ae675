/*
 * A Gson TypeToken subclass that captures List<PropertyVo>, so WifiS6lImgSelectActivity can parse
 * a JSON array into typed PropertyVo objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiS6lImgListType extends TypeToken<List<PropertyVo>> {

    final WifiS6lImgSelectActivity wifiS6lImgSelectActivity;

    public WifiS6lImgListType(WifiS6lImgSelectActivity imgSelectActivity) {
        wifiS6lImgSelectActivity = imgSelectActivity;
    }
}
