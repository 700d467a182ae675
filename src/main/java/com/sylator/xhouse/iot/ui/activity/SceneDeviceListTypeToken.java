/*
 * Gson type token that carries the generic type List<SceneDeviceVo>, so fromJson can build a typed
 * list. The stored activity is not read here.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.SceneDeviceVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SceneDeviceListTypeToken extends TypeToken<List<SceneDeviceVo>> {
    final SceneSelectDeviceListActivity sceneSelectDeviceListActivity;

    public SceneDeviceListTypeToken(SceneSelectDeviceListActivity sceneSelectDeviceListActivity) {
        this.sceneSelectDeviceListActivity = sceneSelectDeviceListActivity;
    }
}
