/*
 * Gson type token that captures List<ScenePropertyVo> for parsing a JSON array; it keeps the
 * handler that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.ScenePropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ScenePropertyTypeToken extends TypeToken<List<ScenePropertyVo>> {
    final SceneDetailHandler outer;

    public ScenePropertyTypeToken(SceneDetailHandler sceneDetailHandler) {
        this.outer = sceneDetailHandler;
    }
}
