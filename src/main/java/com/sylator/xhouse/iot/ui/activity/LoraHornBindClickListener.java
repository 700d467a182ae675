/*
 * On the bind button, collects the ids of every listed sub-device flagged as added and posts them,
 * with the user id and the horn id, to the horn-bind endpoint, passing the activity's handler for
 * the reply. Nothing happens unless the activity has a checked device.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONArray;
import org.json.JSONObject;

// 绑定集中器设备按钮监听
public final class LoraHornBindClickListener implements View.OnClickListener {
    final LoraDeviceListActivity loraDeviceListActivity;

    public LoraHornBindClickListener(LoraDeviceListActivity loraDeviceListActivity) {
        this.loraDeviceListActivity = loraDeviceListActivity;
    }

    @Override
    public void onClick(View v) {
        if (LoraDeviceListActivity.getCheckDevice(loraDeviceListActivity) != null) {
            // A fresh array replaces the old one on each click, so ids from earlier clicks never
            // pile up or repeat.
            LoraDeviceListActivity.setChooseLoraDeviceIds(loraDeviceListActivity, new JSONArray());
            for (int i = 0; i < LoraDeviceListActivity.getDeviceInfoList(loraDeviceListActivity).size(); i++) {
                // 如果有子设备在绑定状态，则加入绑定子设备列表中
                if (LoraDeviceListActivity.getDeviceInfoList(loraDeviceListActivity).get(i).getIsAdd() != null && LoraDeviceListActivity.getDeviceInfoList(loraDeviceListActivity).get(i).getIsAdd() == 1) {
                    LoraDeviceListActivity.getChooseLoraDeviceIds(loraDeviceListActivity).put(LoraDeviceListActivity.getDeviceInfoList(loraDeviceListActivity).get(i).getId());
                }
            }
            // 将所绑定的设备列表上报后台绑定关系
            String token = LoraDeviceListActivity.getToken(loraDeviceListActivity);
            Long userId = LoraDeviceListActivity.getUserId(loraDeviceListActivity);
            JSONArray chooseLoraDeviceIds = LoraDeviceListActivity.getChooseLoraDeviceIds(loraDeviceListActivity);
            String hornId = loraDeviceListActivity.hornId;
            Handler handler = LoraDeviceListActivity.getHandler(loraDeviceListActivity);
            JSONObject jo = new JSONObject();
            try {
                jo.put("userId", userId);
                jo.put("hornId", hornId);
                jo.put("subDeviceIds", chooseLoraDeviceIds);
                // An empty array is still sent when no device is flagged.
                ApiRequests.postJsonRequest(userId, token, handler, loraDeviceListActivity, "lora/hornBindDevice", 0, 1, jo.toString(), loraDeviceListActivity.TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
