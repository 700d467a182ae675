/*
 * Gson TypeToken subclass that captures the generic type List<CameraUserInfoVo> at runtime, so a
 * JSON array can be parsed into that typed list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.CameraUserInfoVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CameraUserInfoListType extends TypeToken<List<CameraUserInfoVo>> {
    final LoginHandler handler;

    public CameraUserInfoListType(LoginHandler loginActivityLoginHandler) {
        this.handler = loginActivityLoginHandler;
    }
}
