/*
 * Runs on a Timer thread and rebuilds the host's two device lists from its full datas list.
 * Bluetooth camera and control types are split by isShowStatus: 0 goes to devicesolddatas, 2 goes
 * to devicesdatas, and any other value goes to neither. Every other type goes to devicesdatas.
 * When the old list is not empty, the names in it are posted with the user id to
 * bluetooth/getDeviceAddResult. In every case, message 18 is then sent to the host's handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeviceSyncTask extends TimerTask {
    final DeviceAddHelper deviceAddHelper;

    public DeviceSyncTask(DeviceAddHelper deviceAddHelper) {
        this.deviceAddHelper = deviceAddHelper;
    }

    @Override
    public void run() {
        // Both lists are cleared first, so each run replaces their contents instead of adding to
        // earlier results.
        DeviceAddHelper.getHost(deviceAddHelper).devicesdatas.clear();
        DeviceAddHelper.getHost(deviceAddHelper).devicesolddatas.clear();
        for (int i = 0; i < DeviceAddHelper.getHost(deviceAddHelper).datas.size(); i++) {
            // Example: a BLUETOOTH_CONTROL_092 entry with isShowStatus 1 lands in neither list,
            // while a non-Bluetooth entry with the same status is kept.
            if (DeviceAddHelper.getHost(deviceAddHelper).datas.get(i).getDeviceType().equals("BLUETOOTH_CAMERA")
                    || DeviceAddHelper.getHost(deviceAddHelper).datas.get(i).getDeviceType().equals("BLUETOOTH_CONTROL")
                    || DeviceAddHelper.getHost(deviceAddHelper).datas.get(i).getDeviceType().equals("BLUETOOTH_CONTROL_092")) {
                if (DeviceAddHelper.getHost(deviceAddHelper).datas.get(i).getIsShowStatus() == 0) {
                    DeviceAddHelper.getHost(deviceAddHelper).devicesolddatas.add(DeviceAddHelper.getHost(deviceAddHelper).datas.get(i));
                } else if (DeviceAddHelper.getHost(deviceAddHelper).datas.get(i).getIsShowStatus() == 2) {
                    DeviceAddHelper.getHost(deviceAddHelper).devicesdatas.add(DeviceAddHelper.getHost(deviceAddHelper).datas.get(i));
                }
            } else {
                DeviceAddHelper.getHost(deviceAddHelper).devicesdatas.add(DeviceAddHelper.getHost(deviceAddHelper).datas.get(i));
            }
        }
        if (DeviceAddHelper.getHost(deviceAddHelper).devicesolddatas.size() > 0) {
            List<String> devicenamelist = new ArrayList<>();
            for (int i = 0; i < DeviceAddHelper.getHost(deviceAddHelper).devicesolddatas.size(); i++) {
                devicenamelist.add(DeviceAddHelper.getHost(deviceAddHelper).devicesolddatas.get(i).getName());
            }
            FragmentActivity activity = DeviceAddHelper.getHost(deviceAddHelper).getActivity();
            String token = DeviceAddHelper.getHost(deviceAddHelper).token;
            Long userId = DeviceAddHelper.getHost(deviceAddHelper).userId;
            Handler mHandler = DeviceAddHelper.getHost(deviceAddHelper).mHandler;
            // The request body is userId plus a deviceNames array in devicesolddatas order; 97 and
            // 98 are handed to ApiRequests together with the handler.
            JSONObject object = new JSONObject();
            try {
                object.put("userId", userId);
                JSONArray array = new JSONArray();
                if (devicenamelist.size() > 0) {
                    for (int i = 0; i < devicenamelist.size(); i++) {
                        array.put(devicenamelist.get(i));
                    }
                }
                object.put("deviceNames", array);
                ApiRequests.postJsonRequest(userId, token, mHandler, activity,
                        "bluetooth/getDeviceAddResult", 97, 98, object.toString(), "HomeDeviceFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CommonUtils.sendHandlerMessage(DeviceAddHelper.getHost(deviceAddHelper).mHandler, "", 18);
    }
}
