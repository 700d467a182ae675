/*
 * Second step of the Wi-Fi change: receives the device's current NetWork.Wifi config and replaces
 * its SSID and Keys with the values the user entered. It then writes the result back to the same
 * device, and SetWifiResultListener receives the outcome of that write. A failed read is only
 * logged and does not touch isChangeNet.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class WifiConfigListener implements DeviceManager.OnDevManagerListener {
    final XmSmartChangeNetWorkActivity activity;

    public WifiConfigListener(XmSmartChangeNetWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String deviceId, int seq, Object json) {
        Log.e("设置成功111", "成功");
        String jsonStr;
        // A String is used as is, and any other object is serialized with fastjson so org.json can
        // parse it.
        if (json instanceof String) {
            jsonStr = (String) json;
        } else {
            jsonStr = JSON.toJSONString(json);
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Other fields of the read config are kept; only these two keys are overwritten or
            // added.
            jsonObject.put("SSID", XmSmartChangeNetWorkActivity.getWifiSSID(activity));
            jsonObject.put("Keys", XmSmartChangeNetWorkActivity.getWifiPwd(activity));
            DevConfigInfo devConfigInfo = DevConfigInfo.create(new SetWifiResultListener(this));
            devConfigInfo.setJsonName("NetWork.Wifi");
            devConfigInfo.setChnId(-1);
            String jsonData = jsonObject.toString();
            // log without the Wi-Fi password
            JSONObject logObject = new JSONObject(jsonData);
            logObject.remove("Keys");
            Log.e("jsonData设置", logObject.toString());
            devConfigInfo.setJsonData(jsonData);
            DeviceManager.getInstance().getDevConfigManager(deviceId).setDevConfig(devConfigInfo);
        } catch (JSONException e) {
            // A parse failure escapes as an unchecked exception on the callback's thread.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailed(String deviceId, int seq, String status, int errCode) {
        CameraLogUtils.logStringAndInt("失败",errCode,  "设置成功");
    }

}
