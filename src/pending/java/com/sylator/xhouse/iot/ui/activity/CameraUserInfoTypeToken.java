package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.CameraUserInfoVo;

import java.util.List;

import typetoken.JsonTypeToken;

/**
 * Carries List<CameraUserInfoVo> as a type for JSON parsing.
 */
class CameraUserInfoTypeToken extends JsonTypeToken<List<CameraUserInfoVo>> {
    final SplashHandler outer;

    public CameraUserInfoTypeToken(SplashHandler splashHandler) {
        this.outer = splashHandler;
    }
}
