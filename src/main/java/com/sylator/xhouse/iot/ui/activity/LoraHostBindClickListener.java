/*
 * Click handler for the bind action of LoraHostListActivity that picks one of several server
 * requests from the activity's state. When there is no LoRa device id it adds a device: with
 * isLoraAH set it posts the selected host ids to lora/addLoraDevice, and otherwise it calls
 * ApiRequests.addLoraDevice for the checked host. When a device id exists it either binds the
 * selected hosts to the horn through lora/hornBindHost or moves the device to the checked host
 * through lora/changeBindLoraHost. Hosts are selected either by the isAdd flag of each LoraHostVo
 * in the device list or by the single checked device.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.LoraHostVo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoraHostBindClickListener implements View.OnClickListener {
    final LoraHostListActivity activity;

    public LoraHostBindClickListener(LoraHostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null or zero device id both mean no LoRa device exists yet, so the add path is taken;
        // if no host is checked, the click does nothing.
        if (LoraHostListActivity.getLoraDeviceId(this.activity) == null || LoraHostListActivity.getLoraDeviceId(this.activity).longValue() == 0) {
            if (LoraHostListActivity.getCheckDevice(this.activity) != null) {
                CameraLogUtils.logBooleanError(new StringBuilder("ddddloraDeviceId=kong"), this.activity.isLoraAH, "dddd");
                if (this.activity.isLoraAH) {
                    // A fresh array is built on each click so ids from an earlier click are not
                    // carried over. It holds the id of every list entry whose isAdd is 1, so
                    // entries with isAdd 1, 0, 1 contribute the first and third ids.
                    LoraHostListActivity.setChooseLoraDeviceIds(this.activity, new JSONArray());
                    for (int i = 0; i < LoraHostListActivity.getDeviceInfoList(this.activity).size(); i++) {
                        if (((LoraHostVo) LoraHostListActivity.getDeviceInfoList(this.activity).get(i)).getIsAdd() != null && ((LoraHostVo) LoraHostListActivity.getDeviceInfoList(this.activity).get(i)).getIsAdd().intValue() == 1) {
                            LoraHostListActivity.getChooseLoraDeviceIds(this.activity).put(((LoraHostVo) LoraHostListActivity.getDeviceInfoList(this.activity).get(i)).getId());
                        }
                    }
                    try {
                        JSONObject json = new JSONObject();
                        json.put("userId", LoraHostListActivity.getUserId(this.activity));
                        json.put("deviceNo", this.activity.deviceNo);
                        json.put("hostIds", LoraHostListActivity.getChooseLoraDeviceIds(this.activity));
                        json.put("qrCode", this.activity.seriaNumber);
                        // The body carries userId, deviceNo, the hostIds array and the serial
                        // number as qrCode. The return after posting skips the addLoraDevice calls
                        // below.
                        this.activity.postRequest(LoraHostListActivity.getUserId(this.activity), LoraHostListActivity.getToken(this.activity), "lora/addLoraDevice", json.toString(), ((BaseActivity) this.activity).TAG);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                Log.e("添加", "tianjia");
                // The first argument to addLoraDevice is 20 for type LORA_WC and 0 otherwise.
                // isAddByID decides whether seriaNumber fills the first or the second of the two
                // string arguments, and the other one is left empty.
                if (TextUtils.equals(LoraHostListActivity.getDeviceType(this.activity), "LORA_WC")) {
                    if (this.activity.isAddByID) {
                        ApiRequests.addLoraDevice(20, 1, this.activity, LoraHostListActivity.getHandler(this.activity), LoraHostListActivity.getUserId(this.activity), LoraHostListActivity.getChooseLoraDeviceId(this.activity), LoraHostListActivity.getToken(this.activity), this.activity.seriaNumber, "", ((BaseActivity) this.activity).TAG);
                    } else {
                        ApiRequests.addLoraDevice(20, 1, this.activity, LoraHostListActivity.getHandler(this.activity), LoraHostListActivity.getUserId(this.activity), LoraHostListActivity.getChooseLoraDeviceId(this.activity), LoraHostListActivity.getToken(this.activity), "", this.activity.seriaNumber, ((BaseActivity) this.activity).TAG);
                    }
                } else if (this.activity.isAddByID) {
                    ApiRequests.addLoraDevice(0, 1, this.activity, LoraHostListActivity.getHandler(this.activity), LoraHostListActivity.getUserId(this.activity), LoraHostListActivity.getChooseLoraDeviceId(this.activity), LoraHostListActivity.getToken(this.activity), this.activity.seriaNumber, "", ((BaseActivity) this.activity).TAG);
                } else {
                    ApiRequests.addLoraDevice(0, 1, this.activity, LoraHostListActivity.getHandler(this.activity), LoraHostListActivity.getUserId(this.activity), LoraHostListActivity.getChooseLoraDeviceId(this.activity), LoraHostListActivity.getToken(this.activity), "", this.activity.seriaNumber, ((BaseActivity) this.activity).TAG);
                }
            }
        } else if (this.activity.isLoraAH) {
            // Horn binding rebuilds the id array in the same way, and an empty array ends with a
            // toast instead of a request.
            LoraHostListActivity.setChooseLoraDeviceIds(this.activity, new JSONArray());
            for (int j = 0; j < LoraHostListActivity.getDeviceInfoList(this.activity).size(); j++) {
                if (((LoraHostVo) LoraHostListActivity.getDeviceInfoList(this.activity).get(j)).getIsAdd() != null && ((LoraHostVo) LoraHostListActivity.getDeviceInfoList(this.activity).get(j)).getIsAdd().intValue() == 1) {
                    LoraHostListActivity.getChooseLoraDeviceIds(this.activity).put(((LoraHostVo) LoraHostListActivity.getDeviceInfoList(this.activity).get(j)).getId());
                }
            }
            if (LoraHostListActivity.getChooseLoraDeviceIds(this.activity).length() == 0) {
                this.activity.showToastShort(this.activity.getResources().getString(R.string.lora_bind_host_horn));
                return;
            }
            JSONObject object = new JSONObject();
            try {
                object.put("userId", LoraHostListActivity.getUserId(this.activity));
                object.put("hornId", LoraHostListActivity.getLoraDeviceId(this.activity));
                object.put("hostIds", LoraHostListActivity.getChooseLoraDeviceIds(this.activity));
                this.activity.postRequest(LoraHostListActivity.getUserId(this.activity), LoraHostListActivity.getToken(this.activity), "lora/hornBindHost", object.toString(), ((BaseActivity) this.activity).TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (LoraHostListActivity.getCheckDevice(this.activity) != null) {
            // A checked host whose isAdd is already 1 gets a toast and no request.
            if (LoraHostListActivity.getCheckDevice(this.activity).getIsAdd() != null && LoraHostListActivity.getCheckDevice(this.activity).getIsAdd().intValue() == 1) {
                this.activity.showToastShort(this.activity.getString(R.string.lora_host_list_txt_isAdd));
                return;
            }
            // The progress dialog is opened only on this path, just before changeBindLoraHost is
            // posted with the user, checked host and device ids through
            // ApiRequests.postJsonRequest using the activity's handler.
            this.activity.showProDialog();
            String token = LoraHostListActivity.getToken(this.activity);
            Long userId = LoraHostListActivity.getUserId(this.activity);
            Long hostId = LoraHostListActivity.getCheckDevice(this.activity).getId();
            Long deviceId = LoraHostListActivity.getLoraDeviceId(this.activity);
            Handler handler = LoraHostListActivity.getHandler(this.activity);
            String tag = ((BaseActivity) this.activity).TAG;
            JSONObject json = new JSONObject();
            try {
                json.put("userId", userId);
                json.put("hostId", hostId);
                json.put("deviceId", deviceId);
                ApiRequests.postJsonRequest(userId, token, handler, this.activity, "lora/changeBindLoraHost", 0, 1, json.toString(), tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
