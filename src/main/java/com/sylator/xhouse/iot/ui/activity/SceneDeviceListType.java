/*
 * A Gson TypeToken subclass whose generic superclass keeps List<SceneDeviceVo> at runtime, for
 * deserializing a scene's device list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.SceneDeviceVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

final class SceneDeviceListType extends TypeToken<List<SceneDeviceVo>> {

    private final SceneDetailHandler handler;

    public SceneDeviceListType(SceneDetailHandler handler) {
        this.handler = handler;
    }
}
