/*
 * Builds a sharing QR code from the share JSON passed in the intent and sends a device-share
 * request to an account the user types in. onCreate reads the saved user id and token, sets the
 * default window from today to a fixed far-off end, sizes the image as a square and draws the
 * first code. The two radio options reset that window, and the date taps open pickers whose
 * listeners are defined elsewhere. Each change redraws the code through showQrCode, which stamps
 * the window into shareJson. Confirm then parses that stamped shareJson, gathers device ids by
 * deviceType and passes them to ApiRequests.shareDevices with mHandler. The start and end fields
 * hold the window, with months stored 1-based, and both showQrCode and onClick read them.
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
import com.sylator.xhouse.iot.camera.CalendarUtils;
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
 * One instance is its own click listener for every tappable view registered in onCreate, so
 * onClick dispatches on the view id.
 */
public class Ble092ShareQrCodeActivity extends BaseActivity implements View.OnClickListener {

    public ImageView imgQr;
    public TextView tvShowMessage;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public EditText edt_account;
    public TextView tvShowMessageWithInfrared;
    /**
     * Replaced only by a LORA_HOST share, and otherwise left as its empty initial list. The
     * confirm step turns it into the menu-code array sent with the request.
     */
    List<String> menuCodeList = new ArrayList<>();

    /**
     * calendar is rebuilt on each date tap before a picker opens.
     */
    public Calendar calendar, calendar1;

    String deviceType;
    /**
     * Captured once in onCreate, so the radio options reset the start to the day the screen
     * opened, not the day of the click.
     */
    Calendar calendarSystem;
    private SharedPreferences sp;
    private String token;
    private long userId;
    private SharedPreferences.Editor editor;
    /**
     * Rebuilt on every confirm so ids from an earlier press are not sent again.
     */
    private JSONArray deviceIds;

    /**
     * Both sides are set to the same value in onCreate, giving a square QR bitmap.
     */
    int imgWidth;
    int imgHight;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the intent JSON as last stamped by showQrCode, which is exactly what confirm parses
     * and sends.
     */
    String shareJson;
    String validEndTime;
    String validStartTime;
    public RadioButton radio8;
    public RadioButton radio9;
    private DatePickerDialog dialog1;
    private DatePickerDialog dialog;
    public LinearLayout ll_data1;
    private Gson mGson;
    LinearLayout ll_type1;
    LinearLayout ll_type2_tiitle;

    /**
     * Given to ApiRequests.shareDevices so the share result reaches this activity through
     * Ble092ShareHandler.
     */
    private Handler mHandler = new Ble092ShareHandler(this);

    /**
     * Static accessor for the preferences editor, which stays null until onCreate has run.
     */
    public static SharedPreferences.Editor getEditor(Ble092ShareQrCodeActivity activity) {
        return activity.editor;
    }

    /**
     * Re-reads the raw intent extra on each call, so the window and time from an earlier call are
     * overwritten, not piled up. Months and days below 10 get a leading zero: month 3 and day 7
     * become -03-07, while month 12 stays 12.
     */
    public final void showQrCode() {
        shareJson = getIntent().getStringExtra("shareJson");
        if (shareJson != null && !"".equals(shareJson)) {
            try {
                JSONObject jsonObj = new JSONObject(shareJson);
                // getString throws a JSONException when deviceType is missing, which skips drawing
                // and leaves shareJson as the unstamped intent text.
                jsonObj.getString("deviceType");
                jsonObj.put("validEndTime", endYear + "-" + (endMonth > 9 ? endMonth : "0" + endMonth) + "-" + (endDay > 9 ? endDay : "0" + endDay));
                jsonObj.put("validStartTime", startYear + "-" + (startMonth > 9 ? startMonth : "0" + startMonth) + "-" + (startDay > 9 ? startDay : "0" + startDay));
                jsonObj.put("time", TimeUtils2.currentTimeSeconds());
                shareJson = jsonObj.toString();
                Log.e("shareJson", jsonObj.toString());
                // If no bitmap comes back, the image view keeps whatever code it showed before.
                Bitmap bitmap = CommonUtils.createQrCodeBitmap(imgWidth, imgHight, shareJson);
                if (bitmap != null) {
                    imgQr.setImageBitmap(bitmap);
                }


            } catch (Exception e) {
                // Any failure here is only logged, so the screen keeps the previous code without
                // telling the user.
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), TAG);
            }
        }

    }

    /**
     * Months here are 1-based, because every Calendar.set call subtracts 1. onCreate fills all six
     * before any click, and the null checks in onClick guard the picker setup anyway.
     */
    Integer startYear, startMonth, startDay, endYear, endMonth, endDay;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start_time) {//开始时间
            calendar = Calendar.getInstance();//得到日历

            // A start picker still open from an earlier tap is cancelled and dropped, so only one
            // is ever showing.
            if (null != dialog) {
                if (dialog.isShowing()) dialog.cancel();
                dialog = null;
            }

            // The stored month is 1-based, while Calendar.set reads it as 0-based, so it is set as
            // startMonth - 1.
            if (startYear != null && startMonth != null && startDay != null)
                calendar.set(startYear, startMonth - 1, startDay);
            Log.e("startYear", startYear + "");
            Log.e("startYear", calendar.get(Calendar.YEAR) + "");
            Log.e("startMonth", calendar.get(Calendar.MONTH) + "");
            // Stored month 3 is set as index 2, read back as 2, and opened at index 2, the third
            // month.
            dialog = new DatePickerDialog(this, R.style.DatePickTheme,
                    new StartDateSetListener2(this), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();

        } else if (view.getId() == R.id.tv_end_time) {// 结束时间选择
            calendar = Calendar.getInstance();//得到日历

            // Same single-dialog rule as the start picker, applied to the end picker.
            if (null != dialog1) {
                if (dialog1.isShowing()) dialog1.cancel();
                dialog1 = null;
            }
            // Opens the picker at the stored end, with the 1-based month turned back into
            // Calendar's 0-based index.
            if (this.endYear != null && this.endMonth != null && this.endDay != null)
                calendar.set(this.endYear, this.endMonth - 1, this.endDay);
            dialog1 = new DatePickerDialog(this, R.style.DatePickTheme,
                    new Ble092ShareEndDateSetListener(this), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog1.show();

        } else if (view.getId() == R.id.radio8 || view.getId() == R.id.rl8) {
            radio9.setChecked(false);
            radio8.setChecked(true);
            ll_data1.setVisibility(View.VISIBLE);
            // The shown text is not zero-padded, so month 3 appears as 3 here but as 03 inside the
            // QR JSON.
            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = CalendarUtils.getCalendarFieldSum(calendarSystem, Calendar.MONTH, 1);
            startDay = calendarSystem.get(Calendar.DAY_OF_MONTH);
            Calendar c1 = Calendar.getInstance();
            // c1 is moved one month on from the start, its day kept within a shorter month, and
            // becomes the default end date.
            c1.set(startYear, startMonth - 1, startDay);//设置开始时间往后加一个月
            // Starting on day 31 before a 30-day month ends on day 30, and a start in month 12
            // rolls over to month 1 of the next year.
            c1.add(Calendar.MONTH, 1);
            StringBuilder builder = new StringBuilder();
            tvEndTime.setText(builder.append(CalendarUtils.appendCalendarFieldSum(c1, Calendar.YEAR, builder, "-", Calendar.MONTH, 1)).append("-").append(c1.get(Calendar.DAY_OF_MONTH)).toString());
            endYear = c1.get(Calendar.YEAR);
            endMonth = CalendarUtils.getCalendarFieldSum(c1, Calendar.MONTH, 1);
            endDay = c1.get(Calendar.DAY_OF_MONTH);
            // Redraws the code with the new window so the QR matches the dates shown.
            showQrCode();
        } else if (view.getId() == R.id.radio9 || view.getId() == R.id.rl9) {
            radio8.setChecked(false);
            radio9.setChecked(true);
            ll_data1.setVisibility(View.GONE);
            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = CalendarUtils.getCalendarFieldSum(calendarSystem, Calendar.MONTH, 1);
            startDay = calendarSystem.get(Calendar.DAY_OF_MONTH);
            endYear = 2099;
            endMonth = 12;
            endDay = 30;
            showQrCode();
        } else if (view.getId() == R.id.login_btn) {//确认
            // With no target account, only a toast is shown and no request goes out.
            if (TextUtils.isEmpty(edt_account.getText().toString())) {
                showToastShort(getResources().getString(R.string.device_accout_shareplease));
                return;
            }
            // Uses the stamped shareJson, so the window sent to the server is the one encoded in
            // the visible QR.
            String scanResult = shareJson;
            deviceIds = new JSONArray();//分享多个设备ID给选择的用户
            Gson gson = new Gson();
            try {
                Log.e("scanResult..", scanResult);
                JSONObject jsonObject = new JSONObject(scanResult);
                String type = jsonObject.optString("deviceType");
                jsonObject.optString("time");
                // Every type shares the validity window showQrCode wrote into the JSON.
                validEndTime = jsonObject.optString("validEndTime");
                validStartTime = jsonObject.optString("validStartTime");

                if (type.equals("RF_GH") || type.equals("RF_RGH") || type.equals("RF_HOST") || type.equals("XH_LR005") || type.equals("RF_RC") || type.equals("RF_ONE_LCP") || type.equals("RF_TWO_LCP") || type.equals("RF_THREE_LCP") || type.equals("RF_DP") || type.equals("RF_CC") || type.equals("RF_OW") || type.equals("RF_RSW") || type.equals("RF_ROW") || type.equals("RF_WS") || type.equals("RF_SW") ||
                        type.equals("RF_SDC") || type.equals("RF_ODC") || type.equals("RF_SS") || type.equals("RF_LRC") || type.equals("ZIGBEE_ONE_LCP") || type.equals("ZIGBEE_TWO_LCP") || type.equals("ZIGBEE_THREE_LCP") || type.equals("ZIGBEE_SS") || type.equals("RF_BLE_EGA") || type.equals("RF_BLE_EGB")) {//rf&zigbee
                    ShareRfDevices shareRfDevices = (ShareRfDevices) gson.fromJson(scanResult, ShareRfDevices.class);
                    shareRfDevices.setUserId(userId);
                    gson.toJson(shareRfDevices);

                    // When hostId is present it is put before the device id; an empty hostId is
                    // skipped.
                    String hostId = jsonObject.optString("hostId");
                    String deviceId = jsonObject.optString("deviceId");
                    if (!TextUtils.isEmpty(hostId)) {
                        deviceIds.put(hostId);
                    }
                    deviceIds.put(deviceId);
                } else if (type.equals("BLUETOOTH_CAMERA") || type.equals("BLUETOOTH_RD") || type.equals("BLUETOOTH_CONTROL") || type.equals("BLUETOOTH_092BLE1") || type.equals("BLUETOOTH_SM18BLE") || type.equals("BLUETOOTH_CONTROL_092") || type.equals("BLUETOOTH_BleTKM") || type.equals("BLUETOOTH_EGB18") || type.equals("BLUETOOTH_EGA14") || type.equals("BLUETOOTH_EGA17") || type.equals("WIFIANDBLE_EGC") || type.equals("PARK")) {
                    // optLong gives 0 when the key is missing or not numeric, which is the signal
                    // to fall back to deviceId. A host id goes in only when it is non-zero.
                    Long bluetoothDeviceId = jsonObject.optLong("bluetoothDeviceId");
                    if (bluetoothDeviceId == 0) {
                        bluetoothDeviceId = jsonObject.optLong("deviceId");
                    }
                    Long hostId = jsonObject.optLong("hostId", 0);
                    deviceIds.put(bluetoothDeviceId);
                    if (hostId != 0) {
                        deviceIds.put(hostId);
                    }


                } else if (type.equals("SMART_LOCK")) {
                    // getLong throws when smartLockId is missing, which ends in the rescan toast
                    // with no request.
                    Long smartLockId = jsonObject.getLong("smartLockId");
                    deviceIds.put(smartLockId);
                } else if (type.equals("GSM_CONTROL")) {
                    Long gsmDeviceId = jsonObject.getLong("gsmDeviceId");
                    // A missing userId key throws here and aborts the share, even though its value
                    // is not kept.
                    jsonObject.getLong("userId");
                    deviceIds.put(gsmDeviceId);
                } else if (type.equals("WIFI_SS") || type.equals("WIFI_SS86") || type.equals("WIFI_SSMINI") || type.equals("WIFI_SSUS") || type.equals("WIFI_THREE_LCP") || type.equals("WIFI_ONE_LCP") || type.equals("WIFI_TWO_LCP") || type.equals("WIFI_CONTROL") || type.equals("WIFI_REMOTE_CONTROL") || type.equals("WIFI_RC_MINI") || type.equals("WIFI_RF_CONTROL") || type.equals("WIFI_ROLLING_DOOR") || type.equals("WIFI_SM05_02") || type.equals("WIFIANDBLE_EGB18") || type.equals("WIFIANDBLE_EGA13") || type.equals("WIFIANDBLE_EGA15") || type.equals("WIFIANDBLE_EGB") || type.equals("WIFIANDBLE_EGA") || type.equals("WIFI_TRANSPONDER") || type.equals("WIFI_SM18_03")) {
                    // optString yields an empty string when wifiDeviceId is missing, and that
                    // empty id is still added.
                    String host = jsonObject.optString("wifiDeviceId");
                    deviceIds.put(host);
                } else if (type.equals("LORA_HOST") || type.equals("LORA_GSM_HOST")) {
                    // Puts the device ids first and the host id last. It also replaces
                    // menuCodeList with the share's menu codes, which may be null.
                    ShareLoraDevice shareLoraDevice = (ShareLoraDevice) gson.fromJson(scanResult, ShareLoraDevice.class);
                    List<Long> deviceLoras = shareLoraDevice.getLoraDeviceIds();
                    if (deviceLoras != null) {
                        for (int i = 0; i < deviceLoras.size(); i++) {
                            deviceIds.put(deviceLoras.get(i));
                        }
                    }
                    deviceIds.put(shareLoraDevice.getLoraHostId());
                    menuCodeList = shareLoraDevice.getMenuCodeList();
                } else if (type.equals("GSM_SMART_GATE") || type.equals("WIFI_SMART_GATE")) {
                    // Prefers wifiDeviceId and falls back to deviceId only when the first is
                    // empty.
                    String deviceId = jsonObject.optString("wifiDeviceId");
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = jsonObject.optString("deviceId");
                    }
                    deviceIds.put(deviceId);
                } else if (type.equals("LORA_DM") || type.equals("LORA_BD") || type.equals("LORA_AH") || type.equals("LORA_JS_SM18L") || type.equals("LORA_EB") || type.equals("LORA_IC") || type.equals("LORA_SA") || type.equals("LORA_WC")) {
                    ShareLoraDevice shareLoraDevice = (ShareLoraDevice) gson.fromJson(scanResult, ShareLoraDevice.class);
                    if (shareLoraDevice != null) {
                        // Both the device ids and the host id are added only when the list is
                        // non-empty, so an empty list sends no ids for these types.
                        if (shareLoraDevice.getLoraDeviceIds() != null && shareLoraDevice.getLoraDeviceIds().size() > 0) {
                            for (int i = 0; i < shareLoraDevice.getLoraDeviceIds().size(); i++) {
                                deviceIds.put(shareLoraDevice.getLoraDeviceIds().get(i));
                            }
                            deviceIds.put(shareLoraDevice.getLoraHostId());
                        }
                    }
                } else if (type.equals("NB_LOCK")) {
                    // Same throwing rule as the smart lock: a missing nbDeviceId aborts the share.
                    Long nbId = jsonObject.getLong("nbDeviceId");
                    deviceIds.put(nbId);
                } else if (type.equals("CAMERA_XM")) {
                    // no device ids are collected for this type
                }


                // _menucode stays null only when a LORA_HOST share carried no menu list. Every
                // other type sends an array, which is empty unless menu codes were loaded.
                JSONArray _menucode = null;
                if (menuCodeList != null) {
                    _menucode = new JSONArray();
                    for (int i = 0; i < menuCodeList.size(); i++) {
                        _menucode.put(menuCodeList.get(i));
                    }
                }

                //分享设备，分享菜单
                ApiRequests.shareDevices(Ble092ShareQrCodeActivity.this, userId, token, deviceIds, edt_account.getText().toString(), validStartTime, validEndTime, _menucode, mHandler, TAG);
            } catch (JSONException e) {
                // Only JSON parsing and the getLong lookups land here, and they show the rescan
                // toast.
                e.printStackTrace();
                showToastShort(getString(R.string.add_device_txt_f_rescan));//获取不到分享内容
            }
        }

    }

    /**
     * Order matters: the views, the window fields and the image size are all set before the final
     * showQrCode call, which reads each of them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble092_share_qr_code);
        imgQr = findViewById(R.id.img_qr);
        tvShowMessage = findViewById(R.id.tv_show_message);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        edt_account = findViewById(R.id.edt_account);
        tvShowMessageWithInfrared = findViewById(R.id.tv_show_message_with_infrared);
        radio8 = findViewById(R.id.radio8);
        radio9 = findViewById(R.id.radio9);
        ll_data1 = findViewById(R.id.ll_data1);
        ll_type1 = findViewById(R.id.ll_type1);
        ll_type2_tiitle = findViewById(R.id.ll_type2_tiitle);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.radio8).setOnClickListener(this);
        findViewById(R.id.radio9).setOnClickListener(this);
        findViewById(R.id.rl8).setOnClickListener(this);
        findViewById(R.id.rl9).setOnClickListener(this);
        // intentType 1 hides the type-choice section and its title but keeps the title's space in
        // the layout.
        if (getIntent().getIntExtra("intentType", 0) == 1) {
            ll_type1.setVisibility(View.GONE);
            ll_type2_tiitle.setVisibility(View.INVISIBLE);
        }
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String userId1 = sp.getString("userId", "");
        token = sp.getString("token", "");
        // An empty stored id leaves userId at 0. A non-numeric one would throw
        // NumberFormatException out of onCreate.
        if (!TextUtils.isEmpty(userId1)) {
            userId = Long.parseLong(userId1);
        }
        setBarTitle(getString(R.string.device_set_txt_share_device));
        calendarSystem = Calendar.getInstance();//系统当前时间
        registerBack();
        deviceType = getIntent().getStringExtra("deviceType");

        Calendar c1 = Calendar.getInstance();//得到日历
        StringBuilder builder = new StringBuilder();
        tvStartTime.setText(builder.append(CalendarUtils.appendCalendarFieldSum(c1, Calendar.YEAR, builder, "-", Calendar.MONTH, 1)).append("-").append(c1.get(Calendar.DAY_OF_MONTH)).toString());
        startYear = c1.get(Calendar.YEAR);
        startMonth = CalendarUtils.getCalendarFieldSum(c1, Calendar.MONTH, 1);
        startDay = c1.get(Calendar.DAY_OF_MONTH);
        Calendar c2 = Calendar.getInstance();//得到日历
        c2.set(startYear, startMonth, startDay);//设置开始时间的当前时间
        // The default state matches the unlimited option, with the far-off end and the date row
        // hidden.
        tvEndTime.setText("2099-12-30");
        endYear = 2099;
        endMonth = 12;
        endDay = 30;
        ll_data1.setVisibility(View.GONE);

        // The square side is the screen width minus 150 pixels; a 1080-pixel-wide screen gives 930
        // by 930.
        imgWidth = imgHight = getResources().getDisplayMetrics().widthPixels - 150;//宽高设置为正方形
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(imgWidth, imgHight);
        linearParams.gravity = Gravity.CENTER_HORIZONTAL;
        imgQr.setLayoutParams(linearParams);
        imgQr.setMinimumHeight(100);
        showQrCode();
    }

    /**
     * Forwards to onClick so both entry points share the same id dispatch.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
