/*
 * Receives a device manager result and, on success, turns it into JSON text and posts it as an
 * XMConfigEvent with type 8 and flag true on the default EventBus; failures only log the error
 * code.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.fastjson.JSON;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.manager.device.DeviceManager;

public final class HintAnimationListener implements DeviceManager.OnDevManagerListener {
    final int type;

    public HintAnimationListener() {
        this.type = 8;
    }

    @Override
    public final void onFailed(String devId, int operation, String message, int errorCode) {
        CameraLogUtils.logStringAndInt("error=", errorCode, "error.....");
    }

    @Override
    public final void onSuccess(String devId, int operation, Object result) {
        String json;
        if (result instanceof String) {
            json = (String) result;
        } else {
            json = JSON.toJSONString(result);
        }
        Log.e("devConfigManager1111", json.toString());
        // Type 8 comes from the constructor and tags the event for its subscribers.
        int configType = this.type;
        try {
            // The Ability.VoiceTipType wrapper is built only for the log line below; subscribers
            // receive the unwrapped json.
            String jsonData = "{\"Ability.VoiceTipType\":" + json + "}";
            Log.e("info..", "mName=Ability.VoiceTipType,json=" + json + ",jsonData=" + jsonData);
            EventBus.getDefault().post(new XMConfigEvent(configType, true, json));
        } catch (Exception e) {
            Log.e("error111", e.toString());
            e.printStackTrace();
        }
    }
}
