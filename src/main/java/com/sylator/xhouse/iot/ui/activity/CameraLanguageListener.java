/*
 * Receives device config results for the camera language screen and hands the current language to
 * the activity's selectLanguage as a string. A String result is passed as is, and any other object
 * is first serialized to JSON with fastjson. Raw SDK results are only logged, and failures are
 * ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lib.MsgContent;
import com.lib.sdk.bean.HandleConfigData;
import com.manager.device.config.DevConfigManager;

public final class CameraLanguageListener implements DevConfigManager.OnDevConfigResultListener {

    final CameraLaguageActivity activity;

    public CameraLanguageListener(CameraLaguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFunSDKResult(Message msg, MsgContent msgContent) {
        // A negative arg1 is treated as an error result, so nothing is logged.
        if (msg.arg1 < 0) {
            return;
        }
        HandleConfigData<Object> obj = new HandleConfigData<>();
        Log.e("获取返回", com.basic.G.ToStringJson(msgContent.pData));
    }

    @Override
    public void onSuccess(String s, int i, Object o) {
        if (o instanceof String) {
            String data = (String) o;
            Log.e("获取当前语言成功", data);
            CameraLaguageActivity.selectLanguage(activity, data);
        } else {
            Log.e("获取当前语言成功...", JSON.toJSONString(o));
            CameraLaguageActivity.selectLanguage(activity, JSON.toJSONString(o));
        }

    }

    @Override
    public void onFailed(String s, int i, String s1, int i1) {

    }
}
