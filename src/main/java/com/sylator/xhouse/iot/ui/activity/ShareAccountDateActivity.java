/*
 * Lets a user share a device with another account and a validity period, both as a QR code and by
 * a direct request. The device's share JSON comes from the "shareJson" intent extra.
 * generateQrCode stamps the current start and end dates plus a "time" value into that JSON, stores
 * the result back in shareJson and draws it as a square QR bitmap. Taps on the two radio rows
 * switch between a one-month range starting today and a range ending 2099-12-30, and the date rows
 * open pickers. The submit button re-parses the stamped shareJson, collects device ids by
 * device-type family and passes them, with the typed account, the dates and the menu codes, to
 * ApiRequests.shareDevices, which reports to mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.ShareLoraDevice;
import com.sylator.xhouse.iot.entity.ShareRfDevices;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the date rows, both radio rows and the submit button, telling them apart by
 * view id.
 */
public class ShareAccountDateActivity extends BaseActivity implements View.OnClickListener {

    public Calendar calendar1;
    /**
     * Reset to the current moment on each date-row tap and then moved to the stored date, so the
     * picker opens on the value already chosen.
     */
    public Calendar calendar;
    public EditText edt_account;
    private Gson mGson;
    String shareJson;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public ImageView imgQr;
    public TextView tvShowMessage;
    public TextView tvShowMessageWithInfrared;
    public RadioButton radio8;
    public RadioButton radio9;
    String deviceType;
    public LinearLayout ll_data1, ll_type1, ll_type2_tiitle;
    /**
     * Rebuilt empty on every submit, so ids from an earlier tap never leak into the next request.
     */
    private JSONArray deviceIds;
    int imgWidth, imgHight;
    public TextView tv_type1txt;
    public LinearLayout ll_type_qrcode;

    private DatePickerDialog dialog, dialog1;

    /**
     * Boxed so the picker code can test for null. Months here count from 1, as the default end
     * month 12 for "2099-12-30" shows, and are lowered by one before any Calendar.set.
     */
    Integer startYear;  //年
    Integer startMonth;//月
    Integer startDay;//日

    Integer endYear;  //年
    Integer endMonth;//月
    Integer endDay;//日
    public static final int DEFAULT_VALUE = 0;
    Calendar calendarSystem;//现在的时间

    /**
     * Loaded once in onCreate from the "xhouseiot" preferences and sent with every share request.
     */
    private long userId;
    private String token;

    /**
     * Filled at submit time from the stamped JSON, not from the start and end fields directly.
     */
    String validEndTime, validStartTime;

    /**
     * Starts as an empty list. Only the WIFIANDBLE/CAT1 and LORA_HOST branches replace it, so
     * other types send whatever it held last.
     */
    List<String> menuCodeList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble092_share_qr_code);

        imgQr = (ImageView) findViewById(R.id.img_qr);
        tvShowMessage = (TextView) findViewById(R.id.tv_show_message);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        edt_account = (EditText) findViewById(R.id.edt_account);
        tvShowMessageWithInfrared = (TextView) findViewById(R.id.tv_show_message_with_infrared);
        radio8 = (RadioButton) findViewById(R.id.radio8);
        radio9 = (RadioButton) findViewById(R.id.radio9);

        ll_data1 = (LinearLayout) findViewById(R.id.ll_data1);

        ll_type_qrcode = (LinearLayout) findViewById(R.id.ll_type_qrcode);
        ll_type1 = (LinearLayout) findViewById(R.id.ll_type1);
        ll_type2_tiitle = (LinearLayout) findViewById(R.id.ll_type2_tiitle);
        tv_type1txt = (TextView) findViewById(R.id.tv_type1txt);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.radio8).setOnClickListener(this);
        findViewById(R.id.radio9).setOnClickListener(this);
        findViewById(R.id.rl8).setOnClickListener(this);
        findViewById(R.id.rl9).setOnClickListener(this);

        // With intentType 2 the QR area and its caption are hidden, but the QR is still generated
        // below and the submit path works unchanged.
        if (getIntent().getIntExtra("intentType", 0) == 2) {
            ll_type_qrcode.setVisibility(View.GONE);
            tv_type1txt.setVisibility(View.GONE);
        }

        // userId stays 0 when none is stored; a stored value that is not
        // numeric makes parseLong throw.
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
        String userIdstr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdstr))
            userId = Long.parseLong(userIdstr);

        setBarTitle(getString(R.string.device_set_txt_share_device));

        // Captured once, so the radio taps treat the day this screen was created as "today", even
        // if it stays open past midnight.
        calendarSystem = Calendar.getInstance();

        registerBack();
        deviceType = getIntent().getStringExtra("deviceType");

        Calendar calendar = Calendar.getInstance();
        StringBuilder startBuilder = new StringBuilder();
        tvStartTime.setText(startBuilder.append(CameraLogUtils.appendCalendarFieldSum(calendar, Calendar.YEAR, startBuilder, "-", Calendar.MONTH, 1)).append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).toString());
        startYear = calendar.get(Calendar.YEAR);
        startMonth = CameraLogUtils.getCalendarFieldSum(calendar, Calendar.MONTH, 1);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(startYear, startMonth, startDay);

        // The default range runs from today to 2099-12-30 with the date rows hidden, the same
        // state a tap on the second radio row produces.
        tvEndTime.setText("2099-12-30");
        endYear = 2099;
        endMonth = 12;
        endDay = 30;

        ll_data1.setVisibility(View.GONE);
        // The QR view is square, the screen width less 150 pixels; for example, a 1080-pixel-wide
        // screen gives a 930 by 930 image.
        imgHight = imgWidth = getResources().getDisplayMetrics().widthPixels - 150;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgHight);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imgQr.setLayoutParams(layoutParams);
        imgQr.setMinimumHeight(100);
        // Draws the first code with the default range, so shareJson already carries validity dates
        // before any tap.
        generateQrCode();
    }

    public final void generateQrCode() {
        // The raw extra is read again on each call, so the stamped keys are replaced rather than
        // stacked on top of an earlier stamped copy.
        shareJson = getIntent().getStringExtra("shareJson");

        // With a missing or empty extra no code is drawn and shareJson keeps that null or empty
        // value for submit.
        if (null != shareJson && !"".equals(shareJson)) {
            try {
                JSONObject jsonObject = new JSONObject(shareJson);
                // throws when the share data has no device type
                jsonObject.getString("deviceType");

                // Pads one-digit months and days with a zero: endMonth 5 and endDay 9 become
                // "-05-09", while 12 and 30 stay as they are.
                jsonObject.put("validEndTime", endYear + "-" + (endMonth > 9 ? endMonth : "0" + endMonth) + "-" + (endDay > 9 ? endDay : "0" + endDay));
                jsonObject.put("validStartTime", startYear + "-" + (startMonth > 9 ? startMonth : "0" + startMonth) + "-" + (startDay > 9 ? startDay : "0" + startDay));
                jsonObject.put("time", TimeUtils2.currentTimeSeconds());
                // The field is updated before the bitmap is built, so submit sees the new dates
                // even if drawing the QR fails.
                shareJson = jsonObject.toString();

                Log.e("shareJson", jsonObject.toString());

                String content = shareJson;
                Bitmap bitmap = CommonUtils.createQrCodeBitmap(imgWidth, imgHight, content);
                // On a null bitmap the view keeps its previous image, which may then show the
                // older dates.
                if (null != bitmap)
                    imgQr.setImageBitmap(bitmap);
            } catch (Exception e) {
                // Any failure before the stamped string is stored leaves shareJson holding the
                // unmodified intent text.
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), TAG);
            }
        }
    }

    /**
     * Gives code outside this class, holding the activity, the same preferences editor created in
     * onCreate.
     */
    public static SharedPreferences.Editor getEditor(ShareAccountDateActivity mInstance) {
        return mInstance.editor;
    }

    @Override
    public void onClick(View v) {
        // Start-date row: shows a picker seeded with the stored start date, or with today if any
        // start field is null.
        if (v.getId() == R.id.tv_start_time) {
            calendar = Calendar.getInstance();
            // Any earlier start picker is closed and dropped, so repeated taps never stack two
            // dialogs.
            if (null != dialog) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                dialog = null;
            }
            //Dialog第三个参数是选择监听器，第四个是初始化的年，第五个是月，第六个是日
            if (null != startYear && null != startMonth && null != startDay)
                calendar.set(startYear, startMonth - 1, startDay);

            Log.e("startYear", startYear + "");
            Log.e("startYear", calendar.get(Calendar.YEAR) + "");
            Log.e("startMonth", calendar.get(Calendar.MONTH) + "");

            // calendar was set with the 1-based month less one, so its MONTH field is the
            // picker's 0-based month. For example, startMonth 5 sets index 4, the fifth month.
            dialog = new DatePickerDialog(this, R.style.DatePickTheme, new ShareAccountDateSetListener(ShareAccountDateActivity.this),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // The chosen date goes to ShareAccountDateSetListener, built with this activity.
            dialog.show();
        } else if (v.getId() == R.id.tv_end_time) {
            calendar = Calendar.getInstance();
            if (null != dialog1) {
                if (dialog1.isShowing()) {
                    dialog1.cancel();
                }
                dialog1 = null;
            }
            // The default endMonth 12 becomes Calendar index 11, so the picker opens on the stored
            // end day.
            if (null != endYear && null != endMonth && null != endDay)
                calendar.set(endYear, endMonth - 1, endDay);


            dialog1 = new DatePickerDialog(this, R.style.DatePickTheme, new ShareAccountDateSetListener2(ShareAccountDateActivity.this),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dialog1.show();
        } else if (v.getId() == R.id.radio8 || v.getId() == R.id.rl8) {
            radio9.setChecked(false);
            radio8.setChecked(true);
            ll_data1.setVisibility(View.VISIBLE);
            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = CameraLogUtils.getCalendarFieldSum(calendarSystem, Calendar.MONTH, 1);
            startDay = calendarSystem.get(Calendar.DAY_OF_MONTH);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(startYear, startMonth - 1, startDay);
            // Calendar.add clamps the day to the target month, so a start on the 31st before a
            // 30-day month ends on the 30th.
            calendar1.add(Calendar.MONTH, 1);

            StringBuilder endBuilder = new StringBuilder();
            tvEndTime.setText(endBuilder.append(CameraLogUtils.appendCalendarFieldSum(calendar1, Calendar.YEAR, endBuilder, "-", Calendar.MONTH, 1)).append("-").append(calendar1.get(Calendar.DAY_OF_MONTH)).toString());
            endYear = calendar1.get(Calendar.YEAR);
            endMonth = CameraLogUtils.getCalendarFieldSum(calendar1, Calendar.MONTH, 1);
            endDay = calendar1.get(Calendar.DAY_OF_MONTH);

            // The QR is rebuilt so both the image and the JSON read at submit carry the new range.
            generateQrCode();
        } else if (v.getId() == R.id.radio9 || v.getId() == R.id.rl9) {
            radio8.setChecked(false);
            radio9.setChecked(true);
            ll_data1.setVisibility(View.GONE);
            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = CameraLogUtils.getCalendarFieldSum(calendarSystem, Calendar.MONTH, 1);
            startDay = calendarSystem.get(Calendar.DAY_OF_MONTH);

            endYear = 2099;
            endMonth = 12;
            endDay = 30;

            generateQrCode();
        } else if (v.getId() == R.id.login_btn) {
            // An empty account shows a toast and sends nothing.
            if (TextUtils.isEmpty(edt_account.getText().toString())) {
                showToastShort(getResources().getString(R.string.device_accout_shareplease));
                return;
            }

            // Uses the JSON stamped by the latest generateQrCode, so the request carries the dates
            // shown in the QR.
            String shareJson = this.shareJson;
            deviceIds = new JSONArray();
            Gson gson = new Gson();
            try {
                Log.e("scanResult..", shareJson);
                JSONObject json = new JSONObject(shareJson);
                String deviceType = json.optString("deviceType");
                json.optString("time");
                // The validity strings are read before branching, so types whose branch does not
                // read them still send the stamped range.
                validEndTime = json.optString("validEndTime");
                validStartTime = json.optString("validStartTime");
                if (deviceType.equals("RF_GH") || deviceType.equals("RF_RGH")
                        || deviceType.equals("RF_HOST") || deviceType.equals("XH_LR005")
                        || deviceType.equals("RF_RC") || deviceType.equals("RF_ONE_LCP")
                        || deviceType.equals("RF_TWO_LCP") || deviceType.equals("RF_THREE_LCP")
                        || deviceType.equals("RF_DP") || deviceType.equals("RF_CC") || deviceType.equals("RF_OW")
                        || deviceType.equals("RF_RSW") || deviceType.equals("RF_ROW") || deviceType.equals("RF_WS")
                        || deviceType.equals("RF_SW") || deviceType.equals("RF_SDC") || deviceType.equals("RF_ODC") || deviceType.equals("RF_SS") || deviceType.equals("RF_LRC") || deviceType.equals("ZIGBEE_ONE_LCP")
                        || deviceType.equals("ZIGBEE_TWO_LCP") || deviceType.equals("ZIGBEE_THREE_LCP") || deviceType.equals("ZIGBEE_SS")
                        || deviceType.equals("RF_BLE_EGA") || deviceType.equals("RF_BLE_EGB")) {//分享RF设备

                    // RF and ZigBee types: the JSON is also mapped to ShareRfDevices and tagged
                    // with the user id. The ids come from the raw JSON as strings.
                    ShareRfDevices rfDevice = (ShareRfDevices) gson.fromJson(shareJson, ShareRfDevices.class);

                    rfDevice.setUserId(userId);
                    gson.toJson(rfDevice);

                    String hostId = json.optString("hostId");
                    String deviceId = json.optString("deviceId");

                    validEndTime = json.optString("validEndTime");
                    validStartTime = json.optString("validStartTime");

                    // Without a hostId only the device id is sent; with one, the host id goes
                    // first and the device id after it.
                    if (TextUtils.isEmpty(hostId)) {
                        deviceIds.put(deviceId);
                    } else {
                        deviceIds.put(hostId);
                        deviceIds.put(deviceId);
                    }

                } else if (deviceType.equals("BLUETOOTH_CAMERA") || deviceType.equals("BLUETOOTH_RD")
                        || deviceType.equals("BLUETOOTH_CONTROL") || deviceType.equals("BLUETOOTH_092BLE1")
                        || deviceType.equals("BLUETOOTH_SM18BLE") || deviceType.equals("BLUETOOTH_CONTROL_092")
                        || deviceType.equals("BLUETOOTH_BleTKM") || deviceType.equals("BLUETOOTH_EGB18")
                        || deviceType.equals("BLUETOOTH_EGA14") || deviceType.equals("BLUETOOTH_EGA17")
                        || deviceType.equals("WIFIANDBLE_EGC") || deviceType.equals("PARK")) {//分享蓝牙设备
                    // optLong yields 0 for a missing or non-numeric key, which triggers the
                    // fallback to "deviceId".
                    long bluetoothDeviceId = json.optLong("bluetoothDeviceId");
                    if (bluetoothDeviceId == 0)
                        bluetoothDeviceId = json.optLong("deviceId");
                    long hostId = json.optLong("hostId", 0);//得到指定名称的值
                    validEndTime = json.optString("validEndTime");
                    validStartTime = json.optString("validStartTime");

                    deviceIds.put(bluetoothDeviceId);
                    // The host is added after the device, and only when a non-zero hostId is
                    // present.
                    if (hostId != 0)
                        deviceIds.put(hostId);
                } else if (deviceType.equals("SMART_LOCK")) {
                    // getLong throws JSONException when the key is missing, which shows the rescan
                    // toast. The validity range for this branch is read before the type checks.
                    long smartLockId = json.getLong("smartLockId");
                    deviceIds.put(smartLockId);
                } else if (deviceType.equals("GSM_CONTROL")) {
                    // GSM_CONTROL: getLong throws when "gsmDeviceId" or "userId" is missing, so
                    // both keys must be present. Only the device id is sent.
                    long deviceId = json.getLong("gsmDeviceId");
                    json.getLong("userId");
                    deviceIds.put(deviceId);

                } else if (deviceType.equals("WIFI_SS") || deviceType.equals("WIFI_SS86") || deviceType.equals("WIFI_SSMINI") || deviceType.equals("WIFI_SSUS") ||
                        deviceType.equals("WIFI_THREE_LCP") || deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") ||
                        deviceType.equals("WIFI_CONTROL") || deviceType.equals("WIFI_REMOTE_CONTROL") || deviceType.equals("WIFI_RC_MINI") || deviceType.equals("WIFI_RF_CONTROL") || deviceType.equals("WIFI_ROLLING_DOOR")
                        || deviceType.equals("WIFI_SM05_02")) {

                    // Wi-Fi types prefer "wifiDeviceId" and fall back to "deviceId" when it is
                    // empty or missing.
                    String deviceId = json.optString("wifiDeviceId");//得到指定名称的值
                    if (TextUtils.isEmpty(deviceId))
                        deviceId = json.optString("deviceId");
                    deviceIds.put(deviceId);

                } else if (deviceType.equals("WIFIANDBLE_PGA") || deviceType.equals("WIFIANDBLE_PGB")
                        || deviceType.equals("WIFIANDBLE_EGB18") || deviceType.equals("WIFIANDBLE_EGA13")
                        || deviceType.equals("WIFIANDBLE_EGA15") || deviceType.equals("WIFIANDBLE_EGB")
                        || deviceType.equals("WIFIANDBLE_EGA") || deviceType.equals("WIFI_TRANSPONDER") || deviceType.equals("WIFI_SM18_03")
                        || deviceType.equals("WIFI_S6_PRO") || TextUtils.equals(this.deviceType, "CAT1_PGB") || TextUtils.equals(this.deviceType, "CAT1_PGA")
                || TextUtils.equals(this.deviceType, "CAT1_EGA") || TextUtils.equals(this.deviceType, "CAT1_EGB") || TextUtils.equals(this.deviceType, "CAT1_EGA15")
                || TextUtils.equals(this.deviceType, "CAT1_EGB18")) {

                    String deviceId = json.optString("deviceId");//得到指定名称的值

                    // Reached only when "deviceId" is missing or empty; optLong then gives 0, so
                    // the id sent is "0".
                    if (TextUtils.isEmpty(deviceId))
                        deviceId = "" + json.optLong("deviceId");

                    validEndTime = json.optString("validEndTime");
                    validStartTime = json.optString("validStartTime");

                    // The menu codes from the share data replace the stored list and go out with
                    // the request.
                    ShareLoraDevice shareLoraDevice = (ShareLoraDevice) gson.fromJson(shareJson, ShareLoraDevice.class);
                    this.menuCodeList = shareLoraDevice.getMenuCodeList();


                    deviceIds.put(deviceId);

                } else if (deviceType.equals("LORA_HOST") || (deviceType.equals("LORA_GSM_HOST"))) {
                    // LORA_HOST and LORA_GSM_HOST: every listed sub-device id is added first and
                    // the host id last. A missing list adds only the host.
                    ShareLoraDevice shareLoraDevice = (ShareLoraDevice) gson.fromJson(shareJson, ShareLoraDevice.class);
                    List<Long> loraDeviceIds = shareLoraDevice.getLoraDeviceIds();
                    if (null != loraDeviceIds)
                        for (int i = 0; i < loraDeviceIds.size(); i++) {
                            deviceIds.put(loraDeviceIds.get(i));
                        }
                    deviceIds.put(shareLoraDevice.getLoraHostId());

                    this.menuCodeList = shareLoraDevice.getMenuCodeList();

                } else if (deviceType.equals("LORA_DM") || deviceType.equals("LORA_BD")
                        || deviceType.equals("LORA_AH") || deviceType.equals("LORA_JS_SM18L")
                        || deviceType.equals("LORA_EB") || deviceType.equals("LORA_IC")
                        || deviceType.equals("LORA_SA")) {
                    ShareLoraDevice shareLoraDevice = (ShareLoraDevice) gson.fromJson(shareJson, ShareLoraDevice.class);

                    // Other LoRa devices add the listed ids and then the host id, but only when
                    // the list is non-empty. menuCodeList is left unchanged here.
                    if (null != shareLoraDevice && shareLoraDevice.getLoraDeviceIds().size() > 0) {
                        for (int i = 0; i < shareLoraDevice.getLoraDeviceIds().size(); i++) {
                            deviceIds.put(shareLoraDevice.getLoraDeviceIds().get(i));
                        }
                        deviceIds.put(shareLoraDevice.getLoraHostId());
                    }

                } else if (deviceType.equals("NB_LOCK")) {
                    // NB_LOCK: getLong throws on a missing "nbDeviceId", which leads to the rescan
                    // toast.
                    long nbDeviceId = json.getLong("nbDeviceId");
                    deviceIds.put(nbDeviceId);
                }

                // A null menu list, possible when Gson finds no such key, sends a null array; an
                // empty list sends an empty array. A type matching no branch is still sent, with
                // no device ids.
                JSONArray jsonArray = null;
                if (null != menuCodeList) {
                    jsonArray = new JSONArray();
                    for (int i = 0; i < menuCodeList.size(); i++) {
                        jsonArray.put(menuCodeList.get(i));
                    }
                }

                // The typed account, the dates read from the stamped JSON and the collected ids go
                // out together; the reply is delivered to mHandler.
                ApiRequests.shareDevices(ShareAccountDateActivity.this, userId, token, deviceIds, edt_account.getText().toString(), validStartTime, validEndTime, jsonArray, mHandler, TAG);

            } catch (JSONException e) {
                // Any JSON parse failure or missing required key ends in the rescan toast and
                // sends nothing.
                e.printStackTrace();
                showToastShort(getString(R.string.add_device_txt_f_rescan));
            }

        }
    }

    /**
     * Created with the activity instance when it is constructed, before onCreate, so it exists
     * before the first request.
     */
    private Handler mHandler = new ShareAccountHandler2(this);

}
