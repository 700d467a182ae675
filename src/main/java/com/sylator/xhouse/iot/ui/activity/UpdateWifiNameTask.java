/*
 * Saves the typed Wi-Fi name and password, then opens WifiDevicesSetActivity. When device JSON is
 * present, it is parsed into a WifiDevice. If a network is available, a request is posted to
 * "wifi/updateWiFiInfo" with the user id, device id and new name. The name is also written into
 * the device's "wifiName" property, and the re-serialized JSON is passed to the next screen.
 * Without device JSON, the next screen gets a null deviceJson extra.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;

import java.util.List;

import org.json.JSONObject;

public final class UpdateWifiNameTask implements Runnable {
    final AddWifiDeviceFiveActivity activity;

    public UpdateWifiNameTask(AddWifiDeviceFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 获得wifi账号，密码
        String ssid = AddWifiDeviceFiveActivity.getWifiNameEdit(activity).getText().toString();
        String passwd = AddWifiDeviceFiveActivity.getPasswordEdit(activity).getText().toString();

        // 保存wifi账号，密码
        NetworkUtil.savePassword(AddWifiDeviceFiveActivity.getSp(activity), ssid, passwd);

        // 上传 wifi 名称
        String deviceJsonString = null;
        // The parsing, the upload and the property edit all depend on deviceJson; when it is null,
        // only saving and navigation happen.
        if (activity.deviceJson != null) {
            WifiDevice wifiDevice = (WifiDevice) AddWifiDeviceFiveActivity.getGson(activity)
                                                              .fromJson(activity.deviceJson, WifiDevice.class);

            // A network type of -1 skips the upload, but the local property edit below still runs.
            if (NetworkUtil.getNetworkType(activity) != -1 && wifiDevice != null) {
                AliDeviceVo aliDeviceVo = wifiDevice.aliDeviceVo;
                if (aliDeviceVo != null) {
                    Long deviceId = aliDeviceVo.getId();
                    Long userId = AddWifiDeviceFiveActivity.getUserId(activity);
                    String token = AddWifiDeviceFiveActivity.getToken(activity);
                    long deviceIdValue = deviceId;
                    Handler handler = AddWifiDeviceFiveActivity.getHandler(activity);
                    String tag = ((BaseActivity) activity).TAG;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("userId", userId);
                        object.put("deviceId", deviceIdValue);
                        object.put("wifiName", ssid);
                        // A failure while building or posting the request is only printed, so
                        // navigation still proceeds.
                        ApiRequests.postJsonRequest(userId, token, handler, activity, "wifi/updateWiFiInfo", 12,
                                3, object.toString(), tag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // 修改wifi名称
            List<PropertyVo> list = (wifiDevice != null && wifiDevice.aliDeviceVo != null)
                    ? wifiDevice.aliDeviceVo.getProperties() : null;
            // Every property keyed "wifiName" gets the new SSID. Example: [{wifiName: "old"}]
            // becomes [{wifiName: ssid}] with count 1, so nothing is appended. An empty list gets
            // one new entry.
            if (list != null) {
                int count = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getKey(), "wifiName")) {
                        ++count;
                        list.get(i).setValue(ssid);
                    }
                }
                // A zero count means no wifiName property existed, so one is added, which keeps
                // exactly one when none was present.
                if (count == 0) {
                    PropertyVo propertyVo = new PropertyVo();
                    propertyVo.key = "wifiName";
                    propertyVo.value = ssid;
                    list.add(propertyVo);
                }
            }

            // The edited list is written back before serializing, so the JSON sent onward carries
            // the new name.
            if (wifiDevice != null && wifiDevice.getAliDeviceVo() != null) {
                wifiDevice.getAliDeviceVo().setProperties(list);
            }
            deviceJsonString = AddWifiDeviceFiveActivity.getGson(activity).toJson(wifiDevice);
        }

        // 跳转到wifi设备配置界面
        Intent intent = new Intent(activity, WifiDevicesSetActivity.class);

        // The extras pass the updated device JSON, the device type and the BLE flags on to
        // WifiDevicesSetActivity.
        intent.putExtra("deviceJson", deviceJsonString);
        intent.putExtra("deviceType", AddWifiDeviceFiveActivity.getDeviceType(activity));
        intent.putExtra("isBleWifi", activity.isBleWifi);
        intent.putExtra("blecode", activity.bleCode);

        activity.startActivity(intent);
    }
}
