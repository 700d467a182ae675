/*
 * Gson type token describing List<PropertyVo>, so Gson builds PropertyVo elements rather than
 * untyped maps when it parses such a list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class WifiS6lImgTypeToken extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final WifiS6lImgSelectActivity owner;

    public WifiS6lImgTypeToken(WifiS6lImgSelectActivity wifiS6lImgSelectActivity) {
        this.owner = wifiS6lImgSelectActivity;
    }
}
