/*
 * Gson type token that captures List<PropertyVo> for the wifi control image-selection screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class ImgSelectPropertyTypeToken extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final WifiControlImgSelectActivity wifiControlImgSelectActivity;

    public ImgSelectPropertyTypeToken(WifiControlImgSelectActivity wifiControlImgSelectActivity) {
        this.wifiControlImgSelectActivity = wifiControlImgSelectActivity;
    }
}
