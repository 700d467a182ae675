/*
 * Turns a successful device configuration result into CameraLaguageActivity's list of strings
 * using the activity's Gson, then requests the language. A String payload is parsed as JSON
 * directly; any other object is first serialized to JSON with fastjson. The failure and raw SDK
 * callbacks are empty, so after them the list stays as it was and no language request follows.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lib.MsgContent;
import com.manager.device.config.DevConfigManager;

import java.util.List;

/**
 * 配置结果监听
 */
public final class DevConfigResultListener implements DevConfigManager.OnDevConfigResultListener {
    final CameraLaguageActivity owner;

    public DevConfigResultListener(CameraLaguageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFunSDKResult(Message msg, MsgContent msgContent) {

    }

    @Override
    public void onSuccess(String msgContent, int msgid, Object object) {
        if (object instanceof String) {
            Log.e("result..", object + "");
            CameraLaguageActivity.setDevices(owner, (List) CameraLaguageActivity.getGson(owner)
                    .fromJson((String) object, new StringListTypeToken5(this).getType()));
            CameraLaguageActivity.requestLanguage(owner);
        } else {
            Log.e("result..", JSON.toJSONString(object) + "");
            CameraLaguageActivity.setDevices(owner, (List) CameraLaguageActivity.getGson(owner)
                    .fromJson(JSON.toJSONString(object), new StringListTypeToken6(this).getType()));
            CameraLaguageActivity.requestLanguage(owner);
        }
    }

    @Override
    public void onFailed(String msgContent, int msgid, String resultCode, int result) {

    }
}
