/*
 * Config-result listener for a device language query that only logs. It logs failures, the raw SDK
 * result, and the success data as a string or as fastjson JSON.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.basic.G;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.MsgContent;
import com.lib.sdk.bean.HandleConfigData;
import com.manager.device.config.DevConfigManager;

public final class LanguageConfigListener implements DevConfigManager.OnDevConfigResultListener {
    @Override
    public final void onFailed(String devId, int jsonName, String msg, int code) {
        // Error code -11406 gets its own fixed log line. Every other code is logged with its value
        // through CameraLogUtils.
        if (code == -11406) {
            Log.e("语言获取失败", "该配置设备不支持或者不是配置类型");
        } else {
            CameraLogUtils.logStringAndInt("数据获取失败", code, "语言获取失败");
        }
    }

    @Override
    public final void onFunSDKResult(Message msg, MsgContent msgContent) {
        // A negative arg1 ends the callback without logging.
        if (msg.arg1 < 0) {
            return;
        }

        HandleConfigData config = new HandleConfigData();
        // pData is turned into JSON text with G.ToStringJson before logging.
        Log.e("获取返回", G.ToStringJson(msgContent.pData));
    }

    @Override
    public final void onSuccess(String devId, int jsonName, Object obj) {
        if (obj instanceof String) {
            // 字符串位
            String dataObj = (String) obj;
            Log.e("语言获取成功", dataObj);
        } else {
            // 实体类
            String objJsonStr = JSON.toJSONString(obj);
            Log.e("语言获取成功", objJsonStr);
        }
    }
}
