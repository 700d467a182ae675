package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.manager.device.DeviceManager;

/**
 * Receives the camera's current language ("General.Location.Language") and shows the language
 * list with that entry marked.
 */
public final class CameraCurrentLanguageListener implements DeviceManager.OnDevManagerListener {
    final CameraLaguageActivity activity;

    public CameraCurrentLanguageListener(CameraLaguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String devId, int operationType, Object result) {
        // The result may arrive as a string or as an object; objects are turned into JSON with
        // fastjson first.
        String curLanguage;
        if (result instanceof String) {
            curLanguage = (String) result;
        } else {
            curLanguage = JSON.toJSONString(result);
        }
        CameraLaguageActivity.showLanguages(activity, curLanguage);
    }

    @Override
    public final void onFailed(String devId, int msgId, String jsonName, int errorId) {
        Log.e("curLanguage", "失败" + jsonName + "===" + errorId);
    }
}
