/*
 * Screen for adding or editing a scheduled switch task on a Wi-Fi device: the user picks one of up
 * to eight keys, a 24-hour time, weekdays and once-or-repeat, then submits. onCreate loads the
 * session from shared preferences and the device from AppConstants.currWifiDevice, and fills
 * keyList with the device's keys, either from its properties or, for WIFI_RF_CONTROL, through a
 * request answered via mHandler. It labels the radio buttons from those keys and, when an existing
 * task arrives as JSON, preloads its time, repeat type and route. onViewClicked keeps timesMap and
 * repeatTypeMp in step with taps, and on submit builds a SetWifiDeviceTaskReq, serialises it and
 * sends an add or modify request. The isAdding flag blocks repeat submits until clearAdding,
 * ToTimerClpse, a thrown exception or onDestroy resets it.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.SetWifiDeviceTaskReq;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiBleParams;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.constants.AppConstants;
import protocol.BleProtocolHelper;

import java.util.ArrayList;
import java.util.List;

public class WifiRemoteProTimerActivity extends BaseActivity {
    RadioButton rbBtn1;
    RadioButton rbBtn2;
    RadioButton rbBtn3;
    RadioGroup rgSelectRoute;
    TimePicker tpTime;
    TextView tvWeek1;
    LinearLayout layoutWeek1;
    TextView tvWeek2;
    LinearLayout layoutWeek2;
    TextView tvWeek3;
    LinearLayout layoutWeek3;
    TextView tvWeek4;
    LinearLayout layoutWeek4;
    TextView tvWeek5;
    LinearLayout layoutWeek5;
    TextView tvWeek6;
    LinearLayout layoutWeek6;
    TextView tvWeek7;
    LinearLayout layoutWeek7;
    LinearLayout layoutSelectWeek;
    RadioGroup rgSelectRoute2;
    ImageView imgOnces;
    TextView tvOnce;
    ImageView imgRepeat;
    TextView tvRepeat;
    Button titleBtnRight;
    RadioButton rbBtn4;
    RadioButton rbBtn5;
    RadioButton rbBtn6;
    RadioGroup rgSelectRoute3;

    /**
     * Data value of the task being edited, copied from its content in onCreate.
     */
    int data;


    private String deviceType;
    /**
     * Time and weekday flags of the task being built; the picker, the weekday backgrounds and the
     * submitted request all read from this one object.
     */
    private TimingVo timesMap;
    private SharedPreferences sp;
    /**
     * Editor is only exposed through getEditor; nothing in this class writes with it.
     */
    SharedPreferences.Editor editor;
    private Long userId;
    private String token;
    /**
     * Only "TIMING" turns on weekday and repeat-type validation and lets an existing task be
     * loaded for editing.
     */
    private String taskType;
    /**
     * Key code of the selected switch; it stays "Switch_1" unless a task being edited or a radio
     * change (through setRoute) replaces it.
     */
    private String route = "Switch_1";
    private Long deviceId;
    /**
     * Starts empty, so a submit made before any keys arrive finds no match and sends an empty
     * command.
     */
    private List<PropertyVo> keyList = new ArrayList<>();
    private WifiDevice wifiDevice;
    private Gson mGson;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds "ONCE", "REPEAT" or null; null means the user has not chosen yet and leaves both
     * checkboxes unchecked.
     */
    private String repeatTypeMp;
    private WifiDeviceTaskVo mWifiDeviceTask;
    private Boolean changeedGroup = false;
    /**
     * Non-empty only when an existing task was loaded; submit uses this to choose modify over add.
     */
    private String modifyRoute;
    /**
     * Re-entry guard for submit: true from the moment a request is sent until something calls
     * clearAdding or the screen is destroyed.
     */
    private boolean isAdding = false;
    RadioButton rbBtn7;
    RadioButton rbBtn8;
    RadioGroup rgSelectRoute4;


    /**
     * The handler is given this activity so request results can reach its state through the static
     * accessors below.
     */
    private Handler mHandler = new WifiRemoteProTimerHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_remote_pro_timer);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        rbBtn1 = (RadioButton) findViewById(R.id.rb_btn1);
        rbBtn2 = (RadioButton) findViewById(R.id.rb_btn2);
        rbBtn3 = (RadioButton) findViewById(R.id.rb_btn3);
        rbBtn4 = (RadioButton) findViewById(R.id.rb_btn4);
        rgSelectRoute = (RadioGroup) findViewById(R.id.rg_select_route);
        rgSelectRoute2 = (RadioGroup) findViewById(R.id.rg_select_route2);
        tpTime = (TimePicker) findViewById(R.id.tp_time);
        tvWeek1 = (TextView) findViewById(R.id.tv_week1);
        layoutWeek1 = (LinearLayout) findViewById(R.id.layout_week1);
        tvWeek2 = (TextView) findViewById(R.id.tv_week2);
        layoutWeek2 = (LinearLayout) findViewById(R.id.layout_week2);
        tvWeek3 = (TextView) findViewById(R.id.tv_week3);
        layoutWeek3 = (LinearLayout) findViewById(R.id.layout_week3);
        tvWeek4 = (TextView) findViewById(R.id.tv_week4);
        layoutWeek4 = (LinearLayout) findViewById(R.id.layout_week4);
        tvWeek5 = (TextView) findViewById(R.id.tv_week5);
        layoutWeek5 = (LinearLayout) findViewById(R.id.layout_week5);
        tvWeek6 = (TextView) findViewById(R.id.tv_week6);
        layoutWeek6 = (LinearLayout) findViewById(R.id.layout_week6);
        tvWeek7 = (TextView) findViewById(R.id.tv_week7);
        layoutWeek7 = (LinearLayout) findViewById(R.id.layout_week7);
        layoutSelectWeek = (LinearLayout) findViewById(R.id.layout_select_week);
        imgOnces = (ImageView) findViewById(R.id.img_onces);
        tvOnce = (TextView) findViewById(R.id.tv_once);
        imgRepeat = (ImageView) findViewById(R.id.img_repeat);
        tvRepeat = (TextView) findViewById(R.id.tv_repeat);
        rbBtn5 = (RadioButton) findViewById(R.id.rb_btn5);
        rbBtn6 = (RadioButton) findViewById(R.id.rb_btn6);
        rgSelectRoute3 = (RadioGroup) findViewById(R.id.rg_select_route3);
        rbBtn7 = (RadioButton) findViewById(R.id.rb_btn7);
        rbBtn8 = (RadioButton) findViewById(R.id.rb_btn8);
        rgSelectRoute4 = (RadioGroup) findViewById(R.id.rg_select_route4);
        tvL1 = (TextView) findViewById(R.id.tv_l1);
        tvL2 = (TextView) findViewById(R.id.tv_l2);
        tvL3 = (TextView) findViewById(R.id.tv_l3);
        tvL4 = (TextView) findViewById(R.id.tv_l4);
        tvTL1 = (TextView) findViewById(R.id.tv_tl1);
        tvTL2 = (TextView) findViewById(R.id.tv_tl2);
        tvTL3 = (TextView) findViewById(R.id.tv_tl3);
        tvTL4 = (TextView) findViewById(R.id.tv_tl4);
        vLineL2 = findViewById(R.id.v_line_l2);
        vLineL3 = findViewById(R.id.v_line_l3);
        vLineL4 = findViewById(R.id.v_line_l4);
        // A missing token falls back to "", and that empty string is sent with every request.
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // userId stays null when no id is stored; a stored value that is not a number makes
        // Long.parseLong throw and stops onCreate.
        if (!"".equals(sp.getString("userId", ""))) {
            userId = Long.parseLong(sp.getString("userId", ""));
        }
        // serializeNulls makes unset request fields (params for most devices, the task id when
        // adding) appear as JSON null instead of being dropped.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        //初始化对象
        timesMap = new TimingVo();
        Intent intent = getIntent();
        taskType = intent.getStringExtra("taskType");
        deviceType = intent.getStringExtra("deviceType");
        // The device must already be placed in AppConstants.currWifiDevice before this screen
        // starts, or reading its id throws.
        wifiDevice = AppConstants.currWifiDevice;
        deviceId = wifiDevice.getAliDeviceVo().getId();
        String wifiDeviceTaskJson = intent.getStringExtra("wifiDeviceTaskJson");
        // The editing JSON is parsed only for TIMING tasks, so for any other task type
        // mWifiDeviceTask stays null and submit always adds.
        if ("TIMING".equals(taskType)) {
            layoutSelectWeek.setVisibility(View.VISIBLE);
            if (wifiDeviceTaskJson != null && !"".equals(wifiDeviceTaskJson)) {
                setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.fan_control_txt_timer));
                mWifiDeviceTask = mGson.fromJson(wifiDeviceTaskJson, WifiDeviceTaskVo.class);
            } else {
                setBarTitle(getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.fan_control_txt_timer));
            }
        }
        // A missing deviceType extra makes this call throw. Only WIFI_RF_CONTROL asks the server
        // for its keys; every other type takes them straight from the device properties.
        if (deviceType.equals("WIFI_RF_CONTROL")) {
            ApiRequests.getDeviceCommandKeys(this, mHandler, token, userId, deviceId, TAG);
        } else {
            keyList = wifiDevice.getAliDeviceVo().getProperties();
        }

        registerBack();
        titleBtnRight.setVisibility(View.VISIBLE);
        // clearFocus commits anything typed into the picker's fields before the default hour and
        // minute are read as the seed for a new task.
        tpTime.setIs24HourView(true);
        tpTime.clearFocus();
        int hour = tpTime.getCurrentHour();
        int minute = tpTime.getCurrentMinute();
        // Only these device types get a seeded time and key-labelled buttons; for any other type
        // timesMap stays the blank TimingVo created above.
        if ("WIFI_REMOTE_CONTROL".equals(deviceType) || "WIFI_RC_MINI".equals(deviceType) || "WIFI_RF_CONTROL".equals(deviceType) || "WIFI_ROLLING_DOOR".equals(deviceType) || "WIFI_SMART_GATE".equals(deviceType) || "GSM_SMART_GATE".equals(deviceType) || "WIFI_SM05_02".equals(deviceType)) {
            //初始化一个timesMap对象
            timesMap = new TimingVo(hour, minute, 0, 0, 0, 0, 0, 0, 0);
            // Each key sets the label, and reveals the button, that matches its code. Switch_3,
            // Switch_5 and Switch_7 also reveal the second, third and fourth radio rows, so a row
            // appears only when its first key exists.
            for (int i = 0; i < keyList.size(); i++) {
                if (TextUtils.equals(keyList.get(i).key, "Switch_1")) {
                    // Rolling doors show fixed open, closed and stop labels on the first three
                    // buttons instead of the server names.
                    if ("WIFI_ROLLING_DOOR".equals(deviceType)) {
                        rbBtn1.setText(getString(R.string.wifi_rolling_door_open));
                    } else {
                        rbBtn1.setText(keyList.get(i).name);
                    }

                }
                if (TextUtils.equals(keyList.get(i).key, "Switch_2")) {
                    if ("WIFI_ROLLING_DOOR".equals(deviceType)) {
                        rbBtn2.setText(getString(R.string.wifi_rolling_door_closed));
                    } else {
                        rbBtn2.setText(keyList.get(i).name);
                    }
                    rbBtn2.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(keyList.get(i).key, "Switch_3")) {
                    if ("WIFI_ROLLING_DOOR".equals(deviceType)) {
                        rbBtn3.setText(getString(R.string.wifi_rolling_door_stop));
                    } else {
                        rbBtn3.setText(keyList.get(i).name);
                    }
                    rbBtn3.setVisibility(View.VISIBLE);
                    rgSelectRoute2.setVisibility(View.VISIBLE);
                }

                if (TextUtils.equals(keyList.get(i).key, "Switch_4")) {
                    rbBtn4.setText(keyList.get(i).name);
                    rbBtn4.setVisibility(View.VISIBLE);
                }
                // WIFI_SM05_02 never shows Switch_5 or Switch_6, even when the device reports
                // those keys.
                if (!"WIFI_SM05_02".equals(deviceType)) {
                    if (TextUtils.equals(keyList.get(i).key, "Switch_5")) {
                        rbBtn5.setText(keyList.get(i).name);
                        rbBtn5.setVisibility(View.VISIBLE);
                        rgSelectRoute3.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(keyList.get(i).key, "Switch_6")) {
                        rbBtn6.setText(keyList.get(i).name);
                        rbBtn6.setVisibility(View.VISIBLE);
                    }
                }
                if (TextUtils.equals(keyList.get(i).key, "Switch_7")) {
                    rbBtn7.setText(keyList.get(i).name);
                    rbBtn7.setVisibility(View.VISIBLE);
                    rgSelectRoute4.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(keyList.get(i).key, "Switch_8")) {
                    rbBtn8.setText(keyList.get(i).name);
                    rbBtn8.setVisibility(View.VISIBLE);
                }
            }
        }
        // Editing overrides the seed. A stored repeat of 0 maps to ONCE and any other value to
        // REPEAT, and the stored code becomes both the route and the marker that selects the
        // modify request.
        if (mWifiDeviceTask != null) {
            timesMap = mWifiDeviceTask.getContent().getTimingTime();
            if (mWifiDeviceTask.getContent().getRepeat() == 0) {
                repeatTypeMp = "ONCE";
            } else {
                repeatTypeMp = "REPEAT";
            }
            modifyRoute = mWifiDeviceTask.getContent().getCode();
            data = mWifiDeviceTask.getContent().getData();
            route = modifyRoute;
            tpTime.setCurrentHour(timesMap.getHou());
            tpTime.setCurrentMinute(timesMap.getMin());
        }
        // The listeners are attached before the initial radio check below, so that preset
        // selection also passes through them.
        rgSelectRoute.setOnCheckedChangeListener(new TimerModeCheckedListener(this));
        rgSelectRoute2.setOnCheckedChangeListener(new TimerModeCheckedListener(this));
        rgSelectRoute3.setOnCheckedChangeListener(new TimerModeCheckedListener(this));
        rgSelectRoute4.setOnCheckedChangeListener(new TimerModeCheckedListener(this));
        // A route matching none of the eight codes leaves every button unchecked while route keeps
        // its value.
        if ("Switch_1".equals(route)) {
            rbBtn1.setChecked(true);
        } else if ("Switch_2".equals(route)) {
            rbBtn2.setChecked(true);
        } else if ("Switch_3".equals(route)) {
            rbBtn3.setChecked(true);
        } else if ("Switch_4".equals(route)) {
            rbBtn4.setChecked(true);
        } else if ("Switch_5".equals(route)) {
            rbBtn5.setChecked(true);
        } else if ("Switch_6".equals(route)) {
            rbBtn6.setChecked(true);
        } else if ("Switch_7".equals(route)) {
            rbBtn7.setChecked(true);
        } else if ("Switch_8".equals(route)) {
            rbBtn8.setChecked(true);
        }


        // Runs after the edit preload so the picker, weekday backgrounds and repeat checkboxes
        // show the loaded task rather than the defaults.
        updateTimingViews();
        // Each weekday has both its text and its container registered, so a tap on either toggles
        // that day once.
        int[] intIds = {
                R.id.title_btn_right,
                R.id.tv_week1, R.id.layout_week1,
                R.id.tv_week2, R.id.layout_week2,
                R.id.tv_week3, R.id.layout_week3,
                R.id.tv_week4, R.id.layout_week4,
                R.id.tv_week5, R.id.layout_week5,
                R.id.tv_week6, R.id.layout_week6,
                R.id.tv_week7, R.id.layout_week7,
                R.id.layout_select_week,
                R.id.img_onces, R.id.tv_once,
                R.id.img_repeat, R.id.tv_repeat,
        };
        for (int viewId : intIds) {
            findViewById(viewId).setOnClickListener(this::onViewClicked);
        }
    }

    /**
     * These static accessors let code holding an instance read and change private state; setRoute
     * is the way a radio change updates the route sent on submit.
     */
    public static void clearAdding(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        WifiRemoteProTimerActivity.isAdding = false;
    }

    public static void setRoute(WifiRemoteProTimerActivity WifiRemoteProTimerActivity, String route) {
        WifiRemoteProTimerActivity.route = route;
    }

    public static Boolean getChangeedGroup(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.changeedGroup;
    }

    public static String getDeviceType(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.editor;
    }

    /**
     * Returns the live list, not a copy, so changes made through it are what submit will search.
     */
    public static List getKeyList(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.keyList;
    }

    public static RadioButton getRbBtn1(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rbBtn1;
    }

    public static RadioButton getRbBtn2(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rbBtn2;
    }

    public static RadioButton getRbBtn3(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rbBtn3;
    }

    public static RadioButton getRbBtn4(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rbBtn4;
    }

    public static RadioButton getRbBtn5(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rbBtn5;
    }

    public static RadioButton getRbBtn6(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rbBtn6;
    }

    public static RadioButton getRbBtn7(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rbBtn7;
    }

    public static RadioButton getRbBtn8(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rbBtn8;
    }

    public static RadioGroup getRgSelectRoute(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rgSelectRoute;
    }

    public static RadioGroup getRgSelectRoute2(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rgSelectRoute2;
    }

    public static RadioGroup getRgSelectRoute3(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rgSelectRoute3;
    }

    public static RadioGroup getRgSelectRoute4(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.rgSelectRoute4;
    }

    public static TimingVo getTimesMap(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.timesMap;
    }

    public static TimePicker getTpTime(WifiRemoteProTimerActivity WifiRemoteProTimerActivity) {
        return WifiRemoteProTimerActivity.tpTime;
    }

    public static void setChangeedGroup(WifiRemoteProTimerActivity WifiRemoteProTimerActivity, Boolean bool) {
        WifiRemoteProTimerActivity.changeedGroup = bool;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        isAdding = false;

        if (mHandler != null) {
            mHandler = null;
        }
        if (mGson != null) {
            mGson = null;
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交当前设备定时
            case R.id.title_btn_right:
                // clearFocus commits a value typed into the picker, so the time read next matches
                // what the user sees.
                tpTime.clearFocus();
                timesMap.setHou(tpTime.getCurrentHour());
                timesMap.setMin(tpTime.getCurrentMinute());
                // For TIMING tasks a submit needs at least one weekday flag set and a repeat type
                // chosen; each failure shows a toast and sends nothing.
                if ("TIMING".equals(taskType)) {
                    if (timesMap.getMon() == 0 && timesMap.getTue() == 0 && timesMap.getWed() == 0 &&
                            timesMap.getThu() == 0 && timesMap.getFri() == 0 && timesMap.getSat() == 0 &&
                            timesMap.getSun() == 0) {
                        Toast.makeText(this, R.string.wifi_countdown_txt_select_weeks, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (repeatTypeMp == null || "" == repeatTypeMp) {
                        Toast.makeText(this, R.string.wifi_countdown_txt_select_once_or_other, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //获取指令
                Integer actualRoute = 0;
                String cmd = "";
                // cmd becomes the value of the key whose code equals route, and stays "" when no
                // key matches. actualRoute is set on every pass to 1–4 for those routes and is
                // never set for Switch_5–Switch_8. Example: route "Switch_3" gives actualRoute 3
                // and the Switch_3 key's value, while "Switch_6" leaves actualRoute at 0.
                for (int i = 0; i < keyList.size(); i++) {
                    boolean keyMatches = TextUtils.equals(keyList.get(i).key, route);
                    // "Switch_1".startsWith(route) holds when route is "Switch_1", because a
                    // string starts with itself.
                    if ("Switch_1".startsWith(route)) {
                        if (keyMatches) cmd = keyList.get(i).value;
                        actualRoute = 1;
                    }
                    if ("Switch_2".startsWith(route)) {
                        if (keyMatches) cmd = keyList.get(i).value;
                        actualRoute = 2;
                    }
                    if ("Switch_3".startsWith(route)) {
                        if (keyMatches) cmd = keyList.get(i).value;
                        actualRoute = 3;
                    }
                    if ("Switch_4".startsWith(route)) {
                        if (keyMatches) cmd = keyList.get(i).value;
                        actualRoute = 4;
                    }
                    if ("Switch_5".startsWith(route)) {
                        if (keyMatches) cmd = keyList.get(i).value;
                    }
                    if ("Switch_6".startsWith(route)) {
                        if (keyMatches) cmd = keyList.get(i).value;
                    }
                    if ("Switch_7".startsWith(route)) {
                        if (keyMatches) cmd = keyList.get(i).value;
                    }
                    if ("Switch_8".startsWith(route)) {
                        if (keyMatches) cmd = keyList.get(i).value;
                    }
                }


                //创建SetWifiDeviceTaskReq对象
                SetWifiDeviceTaskReq reqVo = new SetWifiDeviceTaskReq();
                //设置设备ID
                reqVo.setDeviceId(deviceId);
                //设置任务类型
                reqVo.setTaskType(taskType);
                //设置定时时间
                reqVo.setTimingTime(timesMap);
                reqVo.setRepeatType(repeatTypeMp);
                reqVo.setUserId(userId);
                // The phone's clock in epoch milliseconds goes with the request alongside the
                // chosen hour and minute.
                long currentTime = System.currentTimeMillis();
                reqVo.phoneTime = currentTime;
                // The matched key value is passed through BleProtocolHelper.toCommandData; it is
                // "" when no key matched route.
                reqVo.setData(BleProtocolHelper.toCommandData(cmd));
                reqVo.setLanguage(MultiLanguageUtil.getLanguageCode());
                reqVo.setCode(route);
                // Only WIFI_SM05_02 carries a switch id: "0" followed by actualRoute, so route
                // Switch_2 sends "02". Routes Switch_5–Switch_8, or an empty keyList, send "00".
                if (TextUtils.equals("WIFI_SM05_02", deviceType)) {
                    WifiBleParams params = new WifiBleParams();
                    params.switchId = "0" + actualRoute;
                    reqVo.setParams(params);
                }

                reqVo.setLanguage(MultiLanguageUtil.getLanguageCode());
                //如果在添加过程中，不去处理后续添加请求
                if (isAdding) return;
                isAdding = true;
                try {
                    //添加新的定时任务
                    if (modifyRoute == null || "".equals(modifyRoute)) {
                        String jsonStr = mGson.toJson(reqVo);
                        if (TextUtils.equals(deviceType, "GSM_SMART_GATE") ||
                                TextUtils.equals(deviceType, "WIFI_SMART_GATE")) {
                            ApiRequests.setWifiAndGsmDeviceTask(this, mHandler, userId, token, jsonStr, TAG);
                        } else {
                            ApiRequests.setWifiDeviceTask(this, mHandler, userId, token, jsonStr, TAG);
                        }
                    } else {
                        //修改定时任务
                        reqVo.setWifiDeviceTaskId(mWifiDeviceTask.id);
                        String jsonStr = mGson.toJson(reqVo);
                        if (TextUtils.equals(deviceType, "GSM_SMART_GATE") ||
                                TextUtils.equals(deviceType, "WIFI_SMART_GATE")) {
                            ApiRequests.modifyWifiAndGsmDeviceTimingTask(this, mHandler, userId, token, jsonStr, TAG);
                        } else {
                            ApiRequests.modifyWifiDeviceTimingTask(this, mHandler, userId, token, jsonStr, TAG);
                        }
                    }
                } catch (Exception e) {
                    // Releases the guard when building or sending fails here, so the user can
                    // submit again.
                    isAdding = false;
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
                }
                break;
            case R.id.tv_week1:
            case R.id.layout_week1:
                // Each weekday flag toggles between 0 and 1, and its background swaps between the
                // pressed and default images to match.
                if (timesMap.getMon() == 1) {
                    timesMap.setMon(0);
                    tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    timesMap.setMon(1);
                    tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;
            case R.id.tv_week2:
            case R.id.layout_week2:
                if (timesMap.getTue() == 1) {
                    timesMap.setTue(0);
                    tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    timesMap.setTue(1);
                    tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;
            case R.id.tv_week3:
            case R.id.layout_week3:
                if (timesMap.getWed() == 1) {
                    timesMap.setWed(0);
                    tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    timesMap.setWed(1);
                    tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;
            case R.id.tv_week4:
            case R.id.layout_week4:
                if (timesMap.getThu() == 1) {
                    timesMap.setThu(0);
                    tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    timesMap.setThu(1);
                    tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;
            case R.id.tv_week5:
            case R.id.layout_week5:
                if (timesMap.getFri() == 1) {
                    timesMap.setFri(0);
                    tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    timesMap.setFri(1);
                    tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;
            case R.id.tv_week6:
            case R.id.layout_week6:
                if (timesMap.getSat() == 1) {
                    timesMap.setSat(0);
                    tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    timesMap.setSat(1);
                    tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;
            case R.id.tv_week7:
            case R.id.layout_week7:
                if (timesMap.getSun() == 1) {
                    timesMap.setSun(0);
                    tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    timesMap.setSun(1);
                    tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;
            case R.id.img_onces:
            case R.id.tv_once:
                // Choosing once or repeat updates repeatTypeMp and swaps the two checkbox images
                // so exactly one shows checked.
                repeatTypeMp = "ONCE";
                imgOnces.setImageResource(R.mipmap.checkbox_check);
                imgRepeat.setImageResource(R.mipmap.checkbox_default);
                break;
            case R.id.img_repeat:
            case R.id.tv_repeat:
                repeatTypeMp = "REPEAT";
                imgOnces.setImageResource(R.mipmap.checkbox_default);
                imgRepeat.setImageResource(R.mipmap.checkbox_check);

                break;
        }
    }

    /**
     * Redraws the whole form from timesMap and repeatTypeMp, so it must run after either is
     * replaced, as onCreate does after loading a task.
     */
    public final void updateTimingViews() {

        // Gate devices never offer buttons 3 and 4, even if the key loop in onCreate revealed
        // them.
        if ("WIFI_SMART_GATE".equals(deviceType) || "GSM_SMART_GATE".equals(deviceType)) {
            rbBtn4.setVisibility(View.GONE);
            rbBtn3.setVisibility(View.GONE);
        }
        tpTime.setCurrentHour(timesMap.getHou());
        tpTime.setCurrentMinute(timesMap.getMin());
        if (timesMap.getMon() == 1) {
            tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }
        if (timesMap.getTue() == 1) {
            tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }
        if (timesMap.getWed() == 1) {
            tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }
        if (timesMap.getThu() == 1) {
            tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }
        if (timesMap.getFri() == 1) {
            tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }
        if (timesMap.getSat() == 1) {
            tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }
        if (timesMap.getSun() == 1) {
            tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }


        if ("ONCE".equals(repeatTypeMp)) {
            imgOnces.setImageResource(R.mipmap.checkbox_check);
            imgRepeat.setImageResource(R.mipmap.checkbox_default);

        } else if ("REPEAT".equals(repeatTypeMp)) {
            imgOnces.setImageResource(R.mipmap.checkbox_default);
            imgRepeat.setImageResource(R.mipmap.checkbox_check);

        } else {
            imgOnces.setImageResource(R.mipmap.checkbox_default);
            imgRepeat.setImageResource(R.mipmap.checkbox_default);
        }
    }

    /**
     * Keys of a WIFI_RF_CONTROL device as the server sends them, and the rows that show each
     * key's two states (tvL for "0", tvTL for "1").
     */
    List<PropertyVo> mList = new ArrayList<>();
    TextView tvL1;
    TextView tvL2;
    TextView tvL3;
    TextView tvL4;
    TextView tvTL1;
    TextView tvTL2;
    TextView tvTL3;
    TextView tvTL4;
    View vLineL2;
    View vLineL3;
    View vLineL4;

    /**
     * A failed add or modify leaves the screen open, so another submit is allowed.
     */
    public final void ToTimerClpse() {
        // Only the guard is reset; time, weekdays, repeat type and route stay as they were, so the
        // same task can be submitted again unchanged.
        clearAdding(this);
    }
}
