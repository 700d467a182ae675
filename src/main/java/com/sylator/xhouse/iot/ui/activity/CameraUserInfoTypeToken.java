/*
 * Gson type token that captures List<CameraUserInfoVo>, so a JSON array parses into that typed
 * list; it holds its creating handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.CameraUserInfoVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CameraUserInfoTypeToken extends TypeToken<List<CameraUserInfoVo>> {
    final SplashHandler outer;

    public CameraUserInfoTypeToken(SplashHandler splashHandler) {
        this.outer = splashHandler;
    }
}
