/*
 * Subclassing TypeToken keeps List<CameraUserInfoVo> available at runtime, so Gson can parse a
 * JSON array into that list type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.CameraUserInfoVo;

import java.util.List;

class CameraUserListTypeToken2 extends com.google.gson.reflect.TypeToken<List<CameraUserInfoVo>> {
    final SplashHandler2 this$1;

    public CameraUserListTypeToken2(SplashHandler2 splashHandler2) {
        this.this$1 = splashHandler2;
    }
}
