/*
 * Dispatches messages posted to a FeedbackActivity on their what code. Code 6 carries a JSON
 * reply. Its result.deviceInfos list is parsed with the activity's Gson into the activity's device
 * list, then turned into spinner labels plus a parallel list of ids. Both lists go to sp_devices
 * through an adapter and a FeedbackDeviceSelectedListener. Code 18 carries an image path, which is
 * stored, added to the image adapter and ends the progress dialog. Code 19 carries text, which is
 * shown as a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.sylator.xhouse.iot.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class FeedbackMessageHandler extends Handler {
    final FeedbackActivity owner;

    public FeedbackMessageHandler(FeedbackActivity feedbackActivity) {
        this.owner = feedbackActivity;
    }

    @Override
    public final void handleMessage(Message msgInfo) {
        super.handleMessage(msgInfo);
        int what = msgInfo.what;
        if (what == 6) {
            String result = (String) msgInfo.obj;
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The value is discarded, but getString throws when "code" is absent, sending the
                // reply to the catch.
                jsonObject.getString("code");
                String deviceInfos = jsonObject.getJSONObject("result").getString("deviceInfos");
                // getString gives the text "null" for a JSON null, so both checks stop before the
                // spinner is touched.
                if (deviceInfos == null || TextUtils.equals(deviceInfos, "null")) {
                    return;
                }
                FeedbackActivity feedbackActivity = this.owner;
                FeedbackActivity.setDeviceInfoList(feedbackActivity, (List) FeedbackActivity.getGson(feedbackActivity).fromJson(deviceInfos, new DeviceInfoListTypeToken7(this).getType()));
                Log.e("deviceInfoList", "" + FeedbackActivity.getDeviceInfoList(this.owner).size());
                ArrayList deviceNames = new ArrayList();
                ArrayList deviceIds = new ArrayList();
                deviceNames.clear();
                deviceIds.clear();
                deviceNames.add(this.owner.getResources().getString(R.string.device_feebbackdevice));
                // Index 0 is the prompt entry with an empty id, which keeps deviceIds aligned
                // position for position with deviceNames.
                deviceIds.add("");
                for (int i = 0; i < FeedbackActivity.getDeviceInfoList(this.owner).size(); i++) {
                    String deviceNo = FeedbackActivity.getDeviceInfoList(this.owner).get(i).getDeviceNo();
                    String deviceType = FeedbackActivity.getDeviceInfoList(this.owner).get(i).getDeviceType();
                    // Bluetooth devices show a number taken from their device name
                    if (deviceType.equals("BLUETOOTH_RD") || deviceType.equals("BLUETOOTH_BleTKM") || TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") || deviceType.equals("BLUETOOTH_CONTROL_092") || deviceType.equals("BLUETOOTH_CONTROL") || "BLUETOOTH_EGB18".equals(deviceType) || "BLUETOOTH_EGA14".equals(deviceType) || "BLUETOOTH_EGA17".equals(deviceType)) {
                        Log.e("getDeviceName()==", FeedbackActivity.getDeviceInfoList(this.owner).get(i).getDeviceName());
                        // A name of 7 characters or fewer keeps getDeviceNo. For example, the name
                        // "ABCDEFG1234" gives the number "1234".
                        if (!TextUtils.isEmpty(FeedbackActivity.getDeviceInfoList(this.owner).get(i).getDeviceName()) && FeedbackActivity.getDeviceInfoList(this.owner).get(i).getDeviceName().length() > 7) {
                            deviceNo = FeedbackActivity.getDeviceInfoList(this.owner).get(i).getDeviceName().substring(7);
                            String[] split = FeedbackActivity.getDeviceInfoList(this.owner).get(i).getDeviceName().split("_");
                            // For SM18BLE, 092BLE1 and CONTROL_092, a name with exactly three "_"
                            // parts uses the last part, so "x_y_5678" gives "5678". With any other
                            // number of parts, the substring(7) value stays.
                            if (!TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") && !TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") && !deviceType.equals("BLUETOOTH_CONTROL_092")) {
                                deviceNo = FeedbackActivity.getDeviceInfoList(this.owner).get(i).getDeviceName().substring(7);
                            } else if (split.length == 3) {
                                deviceNo = split[2];
                            }
                        }
                    } else {
                        deviceNo = FeedbackActivity.getDeviceInfoList(this.owner).get(i).getDeviceNo();
                    }
                    // Labels read alias(number), for example "Door(1234)".
                    deviceNames.add(FeedbackActivity.getDeviceInfoList(this.owner).get(i).getDeviceAlias() + "(" + deviceNo + ")");
                    deviceIds.add("" + FeedbackActivity.getDeviceInfoList(this.owner).get(i).getId());
                }
                FeedbackActivity feedbackActivity2 = this.owner;
                ArrayAdapter arrayAdapter = new ArrayAdapter(this.owner, android.R.layout.simple_spinner_item, deviceNames);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.owner.sp_devices.setAdapter(arrayAdapter);
                this.owner.sp_devices.setOnItemSelectedListener(new FeedbackDeviceSelectedListener(this, deviceIds));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (what == 18) {
            Log.e("ddddd", "dddd");
            String imagePath = (String) msgInfo.obj;
            // The path goes into both the activity's image list and the image adapter, which keeps
            // the two in step.
            FeedbackActivity.getImageUrls(this.owner).add(imagePath);
            this.owner.hindProDialog();
            FeedbackActivity.getImageAdapter(this.owner).addImage(imagePath);
        } else if (what == 19) {
            String text = (String) msgInfo.obj;
            this.owner.showToastShort(text);
        }
    }
}
