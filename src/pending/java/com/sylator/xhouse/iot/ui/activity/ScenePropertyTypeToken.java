package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.ScenePropertyVo;

import java.util.List;

import typetoken.JsonTypeToken;

/**
 * Carries the generic type List<ScenePropertyVo> for JSON parsing. The outer reference is only
 * stored.
 */
class ScenePropertyTypeToken extends JsonTypeToken<List<ScenePropertyVo>> {
    final SceneDetailHandler outer;

    public ScenePropertyTypeToken(SceneDetailHandler sceneDetailHandler) {
        this.outer = sceneDetailHandler;
    }
}
