/*
 * Turns the network replies for the add-device screen into UI actions: each message's what code
 * picks a branch, and msg.obj carries the reply as a String. A lookup reply (13) either reports no
 * match, adds the single match at once, or lists several matches in a picker dialog. The other
 * codes report add success or failure, open image selection for a new gate device, or clear the
 * stored session and log out. The handler keeps only a reference to the activity and reaches its
 * private state through AddDeviceActivity's static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.BarrierDeviceDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddDeviceHandler extends Handler {
    final AddDeviceActivity activity;

    public AddDeviceHandler(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        // Loop index for the several-matches branch of case 13; no other case reads it.
        int i = 0;
        switch (msg.what) {
            case 13:
                try {
                    // A reply without a "result" array makes getJSONArray throw, which lands in
                    // the catch below like any malformed JSON.
                    JSONArray jsonArray = new JSONObject((String) msg.obj).getJSONArray("result");
                    if (jsonArray == null || jsonArray.length() == 0) {
                        this.activity.showToastShort(this.activity.getString(R.string.rf_return_code_device_unexit));
                    } else if (jsonArray.length() == 1) {
                        // Exactly one match: the device is added straight away with a fresh random
                        // access code, so the user sees no picker. The first two arguments, 32 and
                        // 35, are codes this same handler switches on.
                        String deviceNo = jsonArray.getJSONObject(0).optString("deviceNo");
                        Long deviceId = Long.valueOf(jsonArray.getJSONObject(0).optLong("id"));
                        String accessCode = CommonUtils.generateRandomDigits();
                        ApiRequests.addWifiDeviceByDeviceNo(32, 35, this.activity, AddDeviceActivity.getHandler(this.activity), AddDeviceActivity.getUserId(this.activity), deviceId, AddDeviceActivity.getToken(this.activity), deviceNo, accessCode, ((BaseActivity) this.activity).TAG);
                    } else {
                        // Two or more matches: the list is rebuilt from scratch, so no entries
                        // from an earlier lookup remain; a reply with three objects gives a
                        // three-item list in reply order.
                        AddDeviceActivity.setDeviceInfoList(this.activity, new ArrayList<>());
                        while (i < jsonArray.length()) {
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setDeviceNo(jsonArray.getJSONObject(i).optString("deviceNo"));
                            deviceInfo.setId(Long.valueOf(jsonArray.getJSONObject(i).optLong("id")));
                            deviceInfo.setModel(jsonArray.getJSONObject(i).optString("model"));
                            AddDeviceActivity.getDeviceInfoList(this.activity).add(deviceInfo);
                            i++;
                        }
                        // Any picker left from a previous lookup is cancelled and dropped first,
                        // so only one is on screen.
                        if (this.activity.carAddDialog != null) {
                            if (this.activity.carAddDialog.isShowing()) {
                                this.activity.carAddDialog.cancel();
                            }
                            this.activity.carAddDialog = null;
                        }
                        // A choice made in the dialog is handled by CarAddDialogListener, which is
                        // given this handler.
                        this.activity.carAddDialog = new BarrierDeviceDialog(this.activity, AddDeviceActivity.getDeviceInfoList(this.activity), new CarAddDialogListener(this));
                        this.activity.carAddDialog.show();
                    }
                    break;
                } catch (JSONException e) {
                    // A malformed reply is logged and reported to the user with a toast.
                    e.printStackTrace();
                    this.activity.showToastShort(this.activity.getString(R.string.json_parse_error));
                    break;
                }
            // Codes 30, 32 and 34 all mean the add worked: each runs the activity's post-add step
            // and shows the same success toast.
            case 30:
                AddDeviceActivity.onDeviceAdded(this.activity);
                this.activity.showToastShort(this.activity.getString(R.string.infrared_repeater_txt_add_s));
                break;
            case 31:
                this.activity.showToastShort(this.activity.getString(R.string.add_f));
                break;
            case 32:
                AddDeviceActivity.onDeviceAdded(this.activity);
                this.activity.showToastShort(this.activity.getString(R.string.infrared_repeater_txt_add_s));
                break;
            case 33:
                this.activity.showToastShort(this.activity.getString(R.string.add_f));
                break;
            case 34:
                AddDeviceActivity.onDeviceAdded(this.activity);
                this.activity.showToastShort(this.activity.getResources().getString(R.string.infrared_repeater_txt_add_s));
                break;
            case 35:
                this.activity.showToastShort((String) msg.obj);
                break;
            case 36:
            // Both codes show the gsm_transfeed text before the post-add step.
            case 45:
                this.activity.showToastShort(this.activity.getString(R.string.gsm_transfeed));
                AddDeviceActivity.onDeviceAdded(this.activity);
                break;
            case 37:
                this.activity.showToastShort((String) msg.obj);
                break;
            // Codes 38 and 39 close the progress dialog first, which the other add codes leave
            // open.
            case 38:
                this.activity.hindProDialog();
                this.activity.showToastShort(this.activity.getString(R.string.infrared_repeater_txt_add_s));
                AddDeviceActivity.onDeviceAdded(this.activity);
                break;
            case 39:
                this.activity.hindProDialog();
                String infoErr = (String) msg.obj;
                // When the error text is exactly the JSON-parse-error string, the user gets the
                // generic add-failed message instead of that parser text.
                if (infoErr.equals(this.activity.getString(R.string.json_parse_error))) {
                    this.activity.showToastShort(this.activity.getString(R.string.add_f));
                    break;
                } else {
                    this.activity.showToastShort(infoErr);
                    break;
                }
            case 48:
                this.activity.hindProDialog();
                try {
                    // The reply's "msg" field is shown in a message dialog; if the reply can't be
                    // parsed, only the stack trace is printed and nothing is shown.
                    CommonUtils.showMessageDialog(this.activity, new JSONObject((String) msg.obj).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 111:
                JSONObject result = null;
                try {
                    result = new JSONObject((String) msg.obj).getJSONObject("result");
                    Long deviceId2 = Long.valueOf(result.getLong("deviceId"));
                    String properties2 = result.getString("properties");
                    Intent intent = new Intent(this.activity, WifiControlImgSelectActivity.class);
                    intent.putExtra("deviceId", deviceId2);
                    intent.putExtra("properties", properties2);
                    intent.putExtra("deviceType", "GSM_SMART_GATE");
                    intent.putExtra("intentType", "add");
                    this.activity.startActivity(intent);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    this.activity.showToastShort(this.activity.getString(R.string.json_parse_error));
                }
                // The screen ends whether or not the reply parsed, so on a parse error the user
                // sees the toast and image selection is never opened.
                this.activity.finish();
                break;
            case 10000123:
                String data = (String) msg.obj;
                Toast.makeText(this.activity, data, Toast.LENGTH_SHORT).show();
                // The token and userId are blanked before logout; commit writes synchronously, so
                // later reads of these preferences find empty strings.
                SharedPreferences.Editor editor = AddDeviceActivity.getSp(this.activity).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(this.activity);
                break;
        }
        // The base Handler.handleMessage runs after every branch, including unknown codes, and
        // does nothing by default.
        super.handleMessage(msg);
    }
}
