/*
 * Lets the user pick a reminder delay for a device (none, 1, 5 or 30 minutes) and an alarm on/off
 * switch, then saves both. onCreate reads the session token and user id from shared preferences
 * and the device details from the Intent. In edit mode it also restores the minute value from a
 * timing JSON string. Clicks on the option rows set saveMinute or enableAlarm, and every click
 * ends with updateOptionImages redrawing the checkboxes. Saving takes one of three paths chosen by
 * deviceType: a JSON POST to the gate endpoint, a hex command passed to
 * ApiRequests.setWifiDeviceRemind, or a JSON POST to the generic wifi endpoint.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.TimingVo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiControlRemainsActivity extends BaseActivity {
    /**
     * Minute count for the "no reminder" option; updateOptionImages also falls back to it for any
     * saveMinute other than 0, 1, 5 or 30.
     */
    public static final int DEFAULT_VALUE = 0;
    Button titleBtnRight;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private SharedPreferences.Editor editor;
    private Gson mGson;
    ImageView imgNo;
    RelativeLayout layoutNo;
    ImageView imgMin1;
    RelativeLayout layoutMin1;
    ImageView imgMin5;
    RelativeLayout layoutMin5;
    ImageView imgMin30;
    RelativeLayout layoutMin30;
    ImageView imgSwitch;
    private String deviceType;
    private Long deviceId;
    String bleCode;
    /**
     * Selected reminder delay in minutes. The option clicks only set 0, 1, 5 or 30, but an edited
     * task may restore another number, which updateOptionImages then resets to 0.
     */
    private int saveMinute = DEFAULT_VALUE;
    /**
     * Alarm switch as a string flag, "1" for on and "0" for off, sent in this form. The
     * enableAlarm extra can replace it with null, and updateOptionImages and the save path both
     * turn that back into "0".
     */
    private String enableAlarm = "0";
    /**
     * Route code sent with the save request; onCreate overwrites this default with the "code"
     * extra, which is null when the Intent lacks it.
     */
    private String code = "Switch_1";

    private Handler mHandler = new RemainsMessageHandler(this);

    // Accessor for classes outside this activity
    public static SharedPreferences.Editor getEditor(WifiControlRemainsActivity activity) {
        // Returns null until onCreate has run, because the editor is only created there.
        return activity.editor;
    }

    /**
     * Clears all four delay checkboxes, then checks the one that matches saveMinute, so the group
     * acts like a radio set; for example, saveMinute 5 leaves only imgMin5 checked. An enableAlarm
     * value other than null, "0" or "1" leaves the switch image unchanged.
     */
    public final void updateOptionImages() {
        imgMin1.setImageResource(R.mipmap.checkbox_default);
        imgMin5.setImageResource(R.mipmap.checkbox_default);
        imgMin30.setImageResource(R.mipmap.checkbox_default);
        imgNo.setImageResource(R.mipmap.checkbox_default);
        if (1 == saveMinute) {
            imgMin1.setImageResource(R.mipmap.checkbox_check);
        } else if (5 == saveMinute) {
            imgMin5.setImageResource(R.mipmap.checkbox_check);
        } else if (30 == saveMinute) {
            imgMin30.setImageResource(R.mipmap.checkbox_check);
        } else if (saveMinute == 0) {
            imgNo.setImageResource(R.mipmap.checkbox_check);
        } else {//异常情况
            // Resets the state as well as the image, so a later save sends 0 instead of the
            // unknown value.
            saveMinute = DEFAULT_VALUE;
            imgNo.setImageResource(R.mipmap.checkbox_check);
        }
        if (enableAlarm != null) {
            if ("1".equals(enableAlarm)) {
                imgSwitch.setImageResource(R.mipmap.open);
            } else if ("0".equals(enableAlarm)) {
                imgSwitch.setImageResource(R.mipmap.close);
            }
        } else {
            enableAlarm = "0";
            imgSwitch.setImageResource(R.mipmap.close);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_control_remains);
        titleBtnRight = findViewById(R.id.title_btn_right);
        imgNo = findViewById(R.id.img_no);
        layoutNo = findViewById(R.id.layout_no);
        imgMin1 = findViewById(R.id.img_min1);
        layoutMin1 = findViewById(R.id.layout_min1);
        imgMin5 = findViewById(R.id.img_min5);
        layoutMin5 = findViewById(R.id.layout_min5);
        imgMin30 = findViewById(R.id.img_min30);
        layoutMin30 = findViewById(R.id.layout_min30);
        imgSwitch = findViewById(R.id.img_switch);
        // userId stays null when no id is stored, and a stored id that is not numeric makes
        // Long.parseLong throw.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        code = intent.getStringExtra("code");
        // deviceId is 0 when the Intent has no such extra.
        deviceId = intent.getLongExtra("deviceId", 0L);
        bleCode = intent.getStringExtra("bleCode");

        String timingTimeStr;
        // A missing "isAdd" extra counts as add mode, which keeps the defaults (0 minutes, alarm
        // "0") and skips the redraw here; the first click then redraws the images.
        boolean isAddStr = intent.getBooleanExtra("isAdd", true);
        if (!isAddStr) {
            timingTimeStr = intent.getStringExtra("timingTime");
            if (timingTimeStr != null && !"".equals(timingTimeStr)) {
                // Only the minute field of the stored timing JSON is used; an absent or empty
                // string keeps saveMinute at 0.
                TimingVo timingVo = (TimingVo) mGson.fromJson(timingTimeStr, TimingVo.class);
                saveMinute = timingVo.getMin();
            }
            enableAlarm = intent.getStringExtra("enableAlarm");
            updateOptionImages();
        }

        registerBack();
        setBarTitle(getString(R.string.device_set_txt_device_remains));
        titleBtnRight.setVisibility(View.VISIBLE);

        // Each checkbox image and its surrounding row are both clickable and share onViewClicked,
        // which maps each pair to the same state change.
        int[] clickIds = {R.id.title_btn_right, R.id.img_no, R.id.layout_no, R.id.img_min1, R.id.layout_min1, R.id.img_min5,
                R.id.layout_min5, R.id.img_min30, R.id.layout_min30, R.id.img_switch};
        for (int clickId : clickIds) {
            findViewById(clickId).setOnClickListener(this::onViewClicked);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_btn_right:
                final TimingVo timingVo = new TimingVo();
                // A null or empty alarm flag is sent as "0".
                if (enableAlarm == null || "".equals(enableAlarm)) {
                    enableAlarm = "0";
                }
                // Only min is set on the fresh TimingVo; the other timing fields are sent with
                // whatever values a new TimingVo holds.
                timingVo.setMin(saveMinute);
                String path;
                String route = code;
                JSONObject dataObj = new JSONObject();
                // Gate devices send the full timing object, the alarm flag, the route code and the
                // language code to the gate endpoint.
                if (TextUtils.equals(deviceType, "WIFI_SMART_GATE") || TextUtils.equals(deviceType, "GSM_SMART_GATE")) {
                    path = "wifiAndGsm/setWifiAndGsmDeviceRemind";
                    try {
                        dataObj.put("userId", userId);
                        dataObj.put("deviceId", deviceId);
                        JSONObject timingTimeObj = new JSONObject();
                        timingTimeObj.put("min", timingVo.getMin());
                        timingTimeObj.put("sec", timingVo.getSec());
                        timingTimeObj.put("mon", timingVo.getMon());
                        timingTimeObj.put("thu", timingVo.getThu());
                        timingTimeObj.put("wed", timingVo.getWed());
                        timingTimeObj.put("tue", timingVo.getTue());
                        timingTimeObj.put("fri", timingVo.getFri());
                        timingTimeObj.put("sat", timingVo.getSat());
                        timingTimeObj.put("sun", timingVo.getSun());
                        dataObj.put("timingTime", timingTimeObj);
                        dataObj.put("enableAlarm", enableAlarm);
                        dataObj.put("code", route);
                        dataObj.put("language", MultiLanguageUtil.getLanguageCode());
                        // Passes mHandler and TAG together with the session values. Any exception
                        // while building or sending is only printed, and the screen stays open.
                        ApiRequests.postJsonRequest(userId, token, mHandler, WifiControlRemainsActivity.this, path, 4, 5, dataObj.toString(), TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") || TextUtils.equals(deviceType, "WIFIANDBLE_EGB18") ||
                        TextUtils.equals(deviceType, "WIFIANDBLE_EGA") || TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB") ||
                        TextUtils.equals(deviceType, "CAT1_PGA") || TextUtils.equals(deviceType, "CAT1_PGB") || TextUtils.equals(deviceType, "CAT1_EGB18") || TextUtils.equals(deviceType, "CAT1_EGA15") || TextUtils.equals(deviceType, "CAT1_EGB") || TextUtils.equals(deviceType, "CAT1_EGA")) {
                    // BLE-capable and CAT1 models build a SET_MENU command object. It is handed to
                    // ApiRequests.setWifiDeviceRemind together with the timing, the alarm flag and
                    // the route code, instead of a prebuilt JSON body.
                    JSONObject bleObj = new JSONObject();
                    try {
                        bleObj.put("type", "SET_MENU");
                        JSONObject bleObjObj = new JSONObject();
                        String valueStr;
                        // Writes the minutes as hex: 0 gives "00", 5 gives "05" and 30 gives "1e",
                        // so each allowed value takes two characters.
                        if (saveMinute < 10) {
                            valueStr = "0" + Integer.toHexString(saveMinute);
                        } else {
                            valueStr = Integer.toHexString(saveMinute);
                        }
                        // The command value is the fixed prefix "42", then bleCode, then the two
                        // hex minute digits; for 30 minutes it ends in "1e".
                        bleObjObj.put("value", "42" + bleCode + valueStr);
                        bleObj.put("object", bleObjObj);
                        ApiRequests.setWifiDeviceRemind(WifiControlRemainsActivity.this, token, userId, deviceId, timingVo, enableAlarm, bleObj, code, mHandler, TAG);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every other device type uses the generic wifi endpoint, with the same body
                    // layout as the gate branch.
                    path = "wifi/setWifiDeviceRemind";
                    try {
                        dataObj.put("userId", userId);
                        dataObj.put("deviceId", deviceId);
                        JSONObject timingTimeObj = new JSONObject();
                        timingTimeObj.put("min", timingVo.getMin());
                        timingTimeObj.put("sec", timingVo.getSec());
                        timingTimeObj.put("mon", timingVo.getMon());
                        timingTimeObj.put("thu", timingVo.getThu());
                        timingTimeObj.put("wed", timingVo.getWed());
                        timingTimeObj.put("tue", timingVo.getTue());
                        timingTimeObj.put("fri", timingVo.getFri());
                        timingTimeObj.put("sat", timingVo.getSat());
                        timingTimeObj.put("sun", timingVo.getSun());
                        dataObj.put("timingTime", timingTimeObj);
                        dataObj.put("enableAlarm", enableAlarm);
                        dataObj.put("code", route);
                        dataObj.put("language", MultiLanguageUtil.getLanguageCode());
                        ApiRequests.postJsonRequest(userId, token, mHandler, WifiControlRemainsActivity.this, path, 4, 5, dataObj.toString(), TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.img_no:
            case R.id.layout_no:
                saveMinute = DEFAULT_VALUE;
                break;
            case R.id.img_min1:
            case R.id.layout_min1:
                saveMinute = 1;
                break;
            case R.id.img_min5:
            case R.id.layout_min5:
                saveMinute = 5;
                break;
            case R.id.img_min30:
            case R.id.layout_min30:
                saveMinute = 30;
                break;
            case R.id.img_switch:
                // Any non-empty value other than "0" counts as on and flips to "0"; null, empty or
                // "0" flips to "1".
                if (enableAlarm != null && !"".equals(enableAlarm) && !"0".equals(enableAlarm)) {
                    enableAlarm = "0";
                } else {
                    enableAlarm = "1";
                }
                break;
            default:
                break;
        }
        // Runs after every click, save included, so the images always match saveMinute and
        // enableAlarm.
        updateOptionImages();
    }

}
