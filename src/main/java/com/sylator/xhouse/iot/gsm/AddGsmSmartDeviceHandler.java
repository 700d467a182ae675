/*
 * Drives the smart-device add flow from handler messages. what 13 carries a device lookup array.
 * With no entries it shows a toast. With one entry it adds the device at once through
 * ApiRequests.addWifiDeviceByDeviceNo, passing the activity's handler for the reply. With several
 * entries it fills deviceInfoList and opens a BarrierDeviceDialog, whose SmartDeviceDialogListener
 * sends the same request for the chosen entry. what 0 is a successful add and closes the flow.
 * what 1 and 10000123 toast their text, and 10000123 also logs out.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.BarrierDeviceDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddGsmSmartDeviceHandler extends Handler {
    final AddGsmSmartDeviceActivity activity;

    public AddGsmSmartDeviceHandler(AddGsmSmartDeviceActivity addGsmSmartDeviceActivity) {
        activity = addGsmSmartDeviceActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 0:
                // The flag is reset before parsing, so a malformed reply still leaves it false.
                activity.isRepate = false;
                JSONObject jsonObject;

                try {
                    String showInfo = (String) msg.obj;
                    jsonObject = new JSONObject(showInfo);
                    JSONObject result = jsonObject.getJSONObject("result");
                    Long deviceId = result.getLong("deviceId");
                    String properties = result.getString("properties");

                    ActivityStackManager.getInstance().finishAllExceptMain();
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The success toast, stack clearing and finish run whether or not the JSON above
                // parsed.
                activity.showToastShort(activity.getString(R.string.infrared_repeater_txt_add_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                activity.finish();
                break;
            case 1:
                activity.isRepate = false;
                activity.showToastShort((String) msg.obj);
                if (AddGsmSmartDeviceActivity.isAddById(activity)) {
                    activity.btnRfAdd.setText(R.string.add_rf_txt_add_again);
                }
                break;
            case 10000123:
                activity.isRepate = false;
                activity.showToastShort((String) msg.obj);
                CommonUtils.logout(activity);
                break;
            case 13:
                activity.isRepate = false;
                String json = (String) msg.obj;

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    JSONArray res = jsonObj.getJSONArray("result");
                    // An empty result array only produces the device-does-not-exist toast; no
                    // request is sent.
                    if (res == null || res.length() == 0) {
                        activity.showToastShort(activity.getString(R.string.rf_return_code_device_unexit));
                    } else if (res.length() == 1) {
                        JSONObject jsonObj1 = res.getJSONObject(0);
                        String deviceNo = jsonObj1.optString("deviceNo");
                        Long id = jsonObj1.optLong("id");
                        // Each add request gets a fresh random transId, and the dialog path does
                        // the same.
                        String transId = CommonUtils.generateRandomDigits();

                        // With exactly one match, its id and deviceNo go straight into the add
                        // request, and the outcome arrives later as another message to the
                        // activity's handler.
                        ApiRequests.addWifiDeviceByDeviceNo(0,1,activity, AddGsmSmartDeviceActivity.getHandler(activity), AddGsmSmartDeviceActivity.getUserId(activity), id, AddGsmSmartDeviceActivity.getToken(activity), deviceNo, transId, activity.TAG);

                    }else{
                        // A new list replaces any earlier one, so the dialog shows only this
                        // reply's entries. Absent fields become an empty string or 0 through
                        // optString and optLong; for example, an entry without "model" gets model
                        // "".
                        activity.deviceInfoList = new ArrayList<DeviceInfo>();
                        for(int i=0;i<res.length();i++){
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setDeviceNo(res.getJSONObject(i).optString("deviceNo"));
                            deviceInfo.setId(res.getJSONObject(i).optLong("id"));
                            deviceInfo.setModel(res.getJSONObject(i).optString("model"));
                            activity.deviceInfoList.add(deviceInfo);
                        }
                        // An older dialog is cancelled and dropped first, so a second lookup reply
                        // does not leave the previous selection dialog open beneath the new one.
                        if (activity.dialog != null) {
                            if (activity.dialog.isShowing())
                                activity.dialog.cancel();
                            activity.dialog = null;
                        }
                        // The listener holds this handler to reach the activity, its dialog and
                        // its credentials when the user confirms.
                        activity.dialog = new BarrierDeviceDialog(activity, activity.deviceInfoList, new SmartDeviceDialogListener(this));
                        activity.dialog.show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 10:
                activity.finish();
                activity.showToastShort(activity.getString(R.string.lora_horn_txt_bind_success));
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
