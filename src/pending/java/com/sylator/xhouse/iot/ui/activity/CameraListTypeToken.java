package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.camera.CameraInfoVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * The subclass keeps the List<CameraInfoVo> element type at run time for JSON parsing.
 */
class CameraListTypeToken extends JsonTypeToken<List<CameraInfoVo>> {
    final CameraListHandler handler;

    public CameraListTypeToken(CameraListHandler handler) {

        this.handler = handler;
    }

}
