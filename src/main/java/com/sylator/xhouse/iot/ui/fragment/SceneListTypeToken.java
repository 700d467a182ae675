/*
 * Gson type token capturing List<SceneVo> so a ScenesHandler can parse scene arrays into typed
 * elements.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.SceneVo;

import java.util.List;

class SceneListTypeToken extends com.google.gson.reflect.TypeToken<List<SceneVo>> {

    final ScenesHandler scenesHandler;

    public SceneListTypeToken(ScenesHandler handler) {
        scenesHandler = handler;
    }
}
