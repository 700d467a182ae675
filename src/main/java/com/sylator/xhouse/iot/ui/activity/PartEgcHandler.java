/*
 * Turns the activity's messages into screen updates, picking the action by message code. Code 0
 * carries a JSON string whose "result" object supplies the park number, alias, primary flag and
 * the sub-device list. From that list it counts the devices by type and shows or hides each
 * section, or shows the no-data view when the list is empty. Code 19 shows a delete-failure toast,
 * and code 10000123 clears the stored token and userId and logs out. Every case finishes in
 * super.handleMessage, except a failed parse in case 0, whose return skips it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class PartEgcHandler extends Handler {
    /**
     * The activity whose public fields, views and adapter every case writes to directly.
     */
    final PartEGCActivity partEGCActivity;

    public PartEgcHandler(PartEGCActivity partEGCActivity) {
        this.partEGCActivity = partEGCActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                try {
                    String m = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(m);
                    // getJSONObject throws when "result" is missing, which lands in the catch. The
                    // optString and optInt reads fall back to "" and 0 instead, and a missing
                    // subDeviceList falls back to an empty list.
                    JSONObject result = jsonObject.getJSONObject("result");
                    partEGCActivity.parkNo = result.optString("parkNo");
                    partEGCActivity.parkAlias = result.optString("parkAlias");
                    String listStr = result.optString("subDeviceList", "[]");
                    partEGCActivity.isPrimary = result.optInt("isPrimary");
                    // Gson fills the activity's list from the subDeviceList text using the type
                    // token, so the "[]" fallback yields an empty list and the no-data branch
                    // below.
                    partEGCActivity.partdeviceList = PartEGCActivity.getGson(partEGCActivity).fromJson(listStr, new DeviceInfoListTypeToken(this).getType());
                    // Bluetooth camera entries have their status forced to 0 before the adapter
                    // receives the list, so whatever status the server sent is not shown for them.
                    for (int i = 0; i < partEGCActivity.partdeviceList.size(); i++) {
                        if (TextUtils.equals(partEGCActivity.partdeviceList.get(i).getDeviceType(), "BLUETOOTH_CAMERA")) {
                            partEGCActivity.partdeviceList.get(i).setStatus(0);
                        }
                    }
                    partEGCActivity.partDeviceListAdapter.setData(partEGCActivity.partdeviceList);
                    if (partEGCActivity.partdeviceList != null && partEGCActivity.partdeviceList.size() == 0) {
                        partEGCActivity.ll_nodata.setVisibility(View.VISIBLE);
                        partEGCActivity.manage.setVisibility(View.GONE);
                    } else {
                        // The counters are reset before recounting, so a second code-0 message
                        // does not add onto the first one's totals.
                        partEGCActivity.our = 0;
                        partEGCActivity.car = 0;
                        partEGCActivity.smart = 0;
                        // Example: two BLUETOOTH_CAMERA entries and one entry of another type give
                        // car=2, our=0 and smart=1, so ll_our is hidden while ll_car and ll_our1
                        // are shown.
                        for (int j = 0; j < partEGCActivity.partdeviceList.size(); j++) {
                            if (TextUtils.equals(partEGCActivity.partdeviceList.get(j).getDeviceType(), "BLUETOOTH_CAMERA")) {
                                partEGCActivity.car++;
                            } else if (TextUtils.equals(partEGCActivity.partdeviceList.get(j).getDeviceType(), "WIFIANDBLE_EGC")) {
                                partEGCActivity.our++;
                            } else {
                                // Any type other than the two named, including a null deviceType
                                // (TextUtils.equals returns false for it), is counted as smart.
                                partEGCActivity.smart++;
                            }
                        }
                        if (partEGCActivity.our == 0) {
                            partEGCActivity.ll_our.setVisibility(View.GONE);
                        } else {
                            partEGCActivity.ll_our.setVisibility(View.VISIBLE);
                        }
                        if (partEGCActivity.car == 0) {
                            partEGCActivity.ll_car.setVisibility(View.GONE);
                        } else {
                            partEGCActivity.ll_car.setVisibility(View.VISIBLE);
                        }
                        if (partEGCActivity.smart == 0) {
                            partEGCActivity.ll_our1.setVisibility(View.GONE);
                        } else {
                            partEGCActivity.ll_our1.setVisibility(View.VISIBLE);
                        }
                        partEGCActivity.ll_nodata.setVisibility(View.GONE);
                        partEGCActivity.manage.setVisibility(View.VISIBLE);
                    }
                    // The title is set after both branches, so an empty list still shows the park
                    // alias, or "" when parkAlias was absent.
                    partEGCActivity.setBarTitle(partEGCActivity.parkAlias);
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), partEGCActivity.TAG);
                    // Returning here skips super.handleMessage, so a parse failure leaves the
                    // previous list and visibility untouched.
                    return;
                }
                break;
            case 19:
                String m = (String) msg.obj;
                // The toast text comes from a string resource, not from the message payload.
                partEGCActivity.showToastShort(partEGCActivity.getString(R.string.device_set_txt_delete_f));
                break;

            case 10000123:
                String mess = (String) msg.obj;
                Toast.makeText(partEGCActivity, mess, Toast.LENGTH_SHORT).show();
                // Both credentials are blanked and written by the single commit before logout
                // runs; the server text in obj is shown as the toast.
                PartEGCActivity.getEditor(partEGCActivity).putString("token", "");
                PartEGCActivity.getEditor(partEGCActivity).putString("userId", "");
                PartEGCActivity.getEditor(partEGCActivity).commit();
                CommonUtils.logout(partEGCActivity);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
