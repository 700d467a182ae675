package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import reflect.JsonTypeToken;

class WifiS6lImgListType extends JsonTypeToken<List<PropertyVo>> {

    final WifiS6lImgSelectActivity wifiS6lImgSelectActivity;

    public WifiS6lImgListType(WifiS6lImgSelectActivity imgSelectActivity) {
        wifiS6lImgSelectActivity = imgSelectActivity;
    }
}
