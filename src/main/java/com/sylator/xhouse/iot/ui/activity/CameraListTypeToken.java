/*
 * Gson TypeToken capturing List<CameraInfoVo> so a JSON array parses into camera records; it also
 * keeps a DeviceBindCameraHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.camera.CameraInfoVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CameraListTypeToken extends TypeToken<List<CameraInfoVo>> {
    final DeviceBindCameraHandler handler;

    public CameraListTypeToken(DeviceBindCameraHandler handler) {

        this.handler = handler;
    }

}
