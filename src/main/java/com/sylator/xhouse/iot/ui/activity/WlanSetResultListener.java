/*
 * Handles the result of a camera Wi-Fi setting request. On success it reads the SSID from the
 * reply JSON and shows it in the activity's device Wi-Fi text view. On failure it only passes the
 * error id to CameraLogUtils.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.device.DeviceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class WlanSetResultListener implements DeviceManager.OnDevManagerListener {
  final XmCameraWlanSetActivity activity;

  public WlanSetResultListener(XmCameraWlanSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailed(String deviceId, int msgId, String jsonName, int errorId) {
    CameraLogUtils.logStringAndInt("失败", errorId, "设置成功");
  }

  @Override
  public final void onSuccess(String deviceId, int operationType, Object result) {
    Log.e("设置成功", "成功");
    String json;
    // A String reply is parsed as it is; any other object is first serialized with fastjson.
    if (result instanceof String) {
      json = (String) result;
    } else {
      json = JSON.toJSONString(result);
    }

    String ssid;
    try {
      JSONObject jsonObject = new JSONObject(json);
      // optString returns an empty string when SSID is absent, so the view is then cleared.
      ssid = jsonObject.optString("SSID");
    } catch (JSONException e) {
      // Malformed JSON is rethrown unchecked, which ends this callback before the view is touched.
      throw new RuntimeException(e);
    }

    XmCameraWlanSetActivity.getTvDeviceWifi(this.activity).setText(ssid);
  }
}
