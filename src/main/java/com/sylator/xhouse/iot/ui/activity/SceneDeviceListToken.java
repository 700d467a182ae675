/*
 * Captures the generic type List<SceneDeviceVo> so Gson can turn a JSON array into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.SceneDeviceVo;

import java.util.List;

class SceneDeviceListToken extends com.google.gson.reflect.TypeToken<List<SceneDeviceVo>> {
    final SceneDetailHandler outer;

    public SceneDeviceListToken(SceneDetailHandler outer) {
        this.outer = outer;
    }
}
