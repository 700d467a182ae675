/*
 * Builds a timed or countdown on/off task for one switch channel of a one-, two- or three-channel
 * wifi device and sends it as JSON. onCreate reads the session from shared preferences, and the
 * task type, device type and an optional existing task from the launching intent. It then seeds
 * three maps keyed by channel name (Switch_1 to Switch_3): time and weekday flags, the ONCE/REPEAT
 * choice and the on/off action. Clicks change only the entry of the selected channel held in
 * route, and refreshRouteUi repaints the picker, weekday buttons and check icons from those maps.
 * The save button checks that channel's entries and sends a create or modify request through
 * ApiRequests, passing mHandler and TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.sylator.xhouse.iot.entity.SetWifiDeviceTaskReq;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import app.constants.AppConstants;

public class WifiLcpAddCountdownActivity extends BaseActivity {

    Button titleBtnRight;
    TimePicker tpTime;
    ImageView imgOpen;
    ImageView imgClose;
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
    ImageView imgOnces;
    ImageView imgRepeat;
    LinearLayout layoutSelectCycle;
    RadioButton rbLight1;
    RadioButton rbLight2;
    RadioButton rbLight3;
    RadioGroup rgSelectRoute;
    /**
     * Channel being edited and the shared key into timesMap, repeatTypeMp and actionMap; starts at
     * Switch_1 and becomes the loaded task's code when an existing task is edited.
     */
    private String route = "Switch_1";// 路
    /**
     * TIMING shows the weekday and once/repeat selectors and requires them on save; any other
     * value, null included, is handled as a countdown, which only requires an action.
     */
    private String taskType;//任务类型：TIMING：定时，其余为倒计时
    private SharedPreferences sp;
    private String token;
    /**
     * Stays null when no user id is stored, and is sent as null in the request.
     */
    private Long userId;
    private Handler mHandler = new WifiLcpAddCountdownHandler(this);
    private Gson mGson;
    /**
     * Holds one TimingVo per channel the device type has; every read of timesMap.get(route) in
     * this class assumes route has an entry here.
     */
    private HashMap<String, TimingVo> timesMap;// 倒计时对象
    private HashMap<String, String> repeatTypeMp;// 任务触发周期对象
    /**
     * 1 means open and 0 means close; a channel has no entry until an action is clicked or loaded
     * from an existing task.
     */
    private HashMap<String, Integer> actionMap;// 动作对象
    private WifiDeviceTaskVo mWifiDeviceTask;//wifi设备定时任务
    private String deviceType;
    /**
     * Non-empty only when an existing task was passed in; on save it selects the modify request
     * instead of the create request.
     */
    private String modifyRoute;
    private SharedPreferences.Editor editor;
    private Long deviceId;
    private WifiDevice wifiDevice;
    /**
     * Set once a request passes validation, so later save taps return early; a save that fails
     * validation leaves it false.
     */
    boolean isclick;

    /**
     * These static accessors let code holding an activity reference read the editor, route,
     * timesMap and tpTime and replace route; changing route alone does not repaint, since
     * refreshRouteUi reads route only when called.
     */
    public static SharedPreferences.Editor getEditor(WifiLcpAddCountdownActivity activity) {
        return activity.editor;
    }

    public static String getRoute(WifiLcpAddCountdownActivity activity) {
        return activity.route;
    }

    /**
     * Returns the map as a raw HashMap, so callers get untyped keys and values.
     */
    public static HashMap getTimesMap(WifiLcpAddCountdownActivity activity) {
        return activity.timesMap;
    }

    public static TimePicker getTpTime(WifiLcpAddCountdownActivity activity) {
        return activity.tpTime;
    }

    public static void setRoute(WifiLcpAddCountdownActivity activity, String route) {
        activity.route = route;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_lcp_add_countdown);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        tpTime = (TimePicker) findViewById(R.id.tp_time);
        imgOpen = (ImageView) findViewById(R.id.img_open);
        imgClose = (ImageView) findViewById(R.id.img_close);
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
        imgRepeat = (ImageView) findViewById(R.id.img_repeat);
        layoutSelectCycle = (LinearLayout) findViewById(R.id.layout_select_cycle);
        rbLight1 = (RadioButton) findViewById(R.id.rb_light1);
        rbLight2 = (RadioButton) findViewById(R.id.rb_light2);
        rbLight3 = (RadioButton) findViewById(R.id.rb_light3);
        rgSelectRoute = (RadioGroup) findViewById(R.id.rg_select_route);

        //初始化参数
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.editor = sp.edit();
        // An empty token is used when none is stored.
        token = sp.getString("token", "");
        String userId0 = sp.getString("userId", "");
        // An empty stored id skips parsing; a non-numeric stored id makes Long.parseLong throw
        // NumberFormatException and onCreate fails.
        if (!"".equals(userId0))
            userId = Long.parseLong(userId0);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        // With nulls serialized, request fields left unset, such as repeatType on a countdown,
        // appear in the JSON as null instead of being omitted.
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        timesMap = new HashMap<String, TimingVo>();
        repeatTypeMp = new HashMap<String, String>();
        actionMap = new HashMap<String, Integer>();

        //获取上一页面传递的数据
        Intent intent = getIntent();
        taskType = intent.getStringExtra("taskType");
        deviceType = intent.getStringExtra("deviceType");
        String wifiDeviceTaskJson = intent.getStringExtra("wifiDeviceTaskJson");
        // deviceId is 0 when the intent carries no such extra.
        deviceId = intent.getLongExtra("deviceId", 0L);
        wifiDevice = AppConstants.currWifiDevice;
        if ("TIMING".equals(taskType)) {
            layoutSelectCycle.setVisibility(View.VISIBLE);
            layoutSelectWeek.setVisibility(View.VISIBLE);
            // A null or empty task JSON means a new timer; otherwise the title switches to the
            // edit wording and the JSON is parsed into mWifiDeviceTask.
            if (wifiDeviceTaskJson == null || "".equals(wifiDeviceTaskJson)) {
                setBarTitle(getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.fan_control_txt_timer));
            } else {
                setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.fan_control_txt_timer));
                mWifiDeviceTask = (WifiDeviceTaskVo) mGson.fromJson(wifiDeviceTaskJson, WifiDeviceTaskVo.class);
            }
        } else {
            setBarTitle(getString(R.string.device_control_txt_countdown));
            // A countdown starts the picker at 00:00, so the channel entries seeded below carry 0
            // hours and 0 minutes.
            tpTime.setCurrentHour(0);
            tpTime.setCurrentMinute(0);
        }
        registerBack();
        titleBtnRight.setVisibility(View.VISIBLE);

        //wifi设备控制路数判断
        if ("WIFI_ONE_LCP".equals(deviceType)) {//一路
            rbLight2.setVisibility(View.GONE);
            rbLight3.setVisibility(View.GONE);
        } else if ("WIFI_TWO_LCP".equals(deviceType)) {//二路
            // The two-channel case shows rbLight2 and leaves rbLight3 as the layout defines it.
            rbLight2.setVisibility(View.VISIBLE);
        } else if ("WIFI_THREE_LCP".equals(deviceType)) {//三路
            rbLight2.setVisibility(View.VISIBLE);
            rbLight3.setVisibility(View.VISIBLE);
        }

        //获取当前时间
        tpTime.setIs24HourView(true);// 设置24小时制显示
        // For a new timer the picker still holds its starting time, so every seeded channel shares
        // that hour and minute; only the loaded task's channel is overwritten afterwards.
        tpTime.clearFocus();
        int hou = tpTime.getCurrentHour();
        int min = tpTime.getCurrentMinute();

        //初始化时分数据
        if ("WIFI_ONE_LCP".equals(deviceType)) {
            timesMap.put("Switch_1", new TimingVo(hou, min, 0, 0, 0, 0, 0, 0, 0));
        } else if ("WIFI_TWO_LCP".equals(deviceType)) {
            timesMap.put("Switch_1", new TimingVo(hou, min, 0, 0, 0, 0, 0, 0, 0));
            timesMap.put("Switch_2", new TimingVo(hou, min, 0, 0, 0, 0, 0, 0, 0));
        } else if ("WIFI_THREE_LCP".equals(deviceType)) {
            timesMap.put("Switch_1", new TimingVo(hou, min, 0, 0, 0, 0, 0, 0, 0));
            timesMap.put("Switch_2", new TimingVo(hou, min, 0, 0, 0, 0, 0, 0, 0));
            timesMap.put("Switch_3", new TimingVo(hou, min, 0, 0, 0, 0, 0, 0, 0));
        }
        //判断不为空的情况下 初始化数据
        if (mWifiDeviceTask != null) {
            // Loaded values replace that channel's seeded entry; for example, content code
            // Switch_2 with repeat 1 gives repeatTypeMp {Switch_2: REPEAT}, and any repeat other
            // than 0 counts as REPEAT.
            timesMap.put(mWifiDeviceTask.getContent().getCode(), mWifiDeviceTask.getContent().getTimingTime());
            if (mWifiDeviceTask.getContent().getRepeat() == 0) {
                repeatTypeMp.put(mWifiDeviceTask.getContent().getCode(), "ONCE");
            } else {
                repeatTypeMp.put(mWifiDeviceTask.getContent().getCode(), "REPEAT");
            }
            actionMap.put(mWifiDeviceTask.getContent().getCode(), mWifiDeviceTask.getContent().getData());
            modifyRoute = mWifiDeviceTask.getContent().getCode();
            route = mWifiDeviceTask.getContent().getCode();

            // Moves the picker to the loaded task's time so it matches the entry for route.
            tpTime.setCurrentHour(timesMap.get(route).getHou());
            tpTime.setCurrentMinute(timesMap.get(route).getMin());
        }
        //wifi设备 路设置点击事件
        rgSelectRoute.setOnCheckedChangeListener(new CountdownRadioListener(this));

        // A route outside Switch_1 to Switch_3 leaves no radio button checked.
        if ("Switch_1".equals(route)) {
            rbLight1.setChecked(true);
        } else if ("Switch_2".equals(route)) {
            rbLight2.setChecked(true);
        } else if ("Switch_3".equals(route)) {
            rbLight3.setChecked(true);
        }

        // Paints weekdays, action and repeat icons from the maps for the starting route.
        refreshRouteUi();

        // 注册点击事件
        int[] viewIds0 = {
                R.id.title_btn_right,
                R.id.tv_week1, R.id.layout_week1,
                R.id.tv_week2, R.id.layout_week2,
                R.id.tv_week3, R.id.layout_week3,
                R.id.tv_week4, R.id.layout_week4,
                R.id.tv_week5, R.id.layout_week5,
                R.id.tv_week6, R.id.layout_week6,
                R.id.tv_week7, R.id.layout_week7,
                R.id.img_open, R.id.img_close,
                R.id.img_onces, R.id.img_repeat,
                R.id.tv_open, R.id.tv_close,
                R.id.tv_once, R.id.tv_repeat};
        // Each id gets its own dispatcher built with this activity and 11; ids such as tv_open are
        // not kept in fields but must exist in the layout, or findViewById returns null.
        for (int i = 0; i < viewIds0.length; i++) {
            findViewById(viewIds0[i]).setOnClickListener(new ActivityClickDispatcher(this, 11));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Drops the activity's references to the handler and Gson after destruction.
        if (mHandler != null) {
            mHandler = null;
        }
        if (mGson != null) {
            mGson = null;
        }
    }

    /**
     * Single click entry point that branches on the view id; apart from save, each branch changes
     * only the current route's entry and updates just the clicked controls, not the whole screen.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            // Clearing focus first lets a value typed into the picker's field be taken before the
            // hour and minute are copied into the channel's entry.
            tpTime.clearFocus();
            timesMap.get(route).setHou(tpTime.getCurrentHour());
            timesMap.get(route).setMin(tpTime.getCurrentMinute());

            //wifi设备重复定时的
            if ("TIMING".equals(taskType)) {
                // A timer with all seven weekday flags at 0 is rejected before the action and
                // repeat checks, so the user sees one message at a time, in this order.
                if ((timesMap.get(route).getMon() == 0) &&
                        (timesMap.get(route).getTue() == 0) &&
                        (timesMap.get(route).getWed() == 0) &&
                        (timesMap.get(route).getThu() == 0) &&
                        (timesMap.get(route).getFri() == 0) &&
                        (timesMap.get(route).getSat() == 0) &&
                        (timesMap.get(route).getSun() == 0)) {
                    Toast.makeText(this, R.string.wifi_countdown_txt_select_weeks, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (actionMap.get(route) == null || "".equals(actionMap.get(route))) {
                        Toast.makeText(this, R.string.wifi_socket_countdown_txt_need_select_action, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (repeatTypeMp.get(route) == null || "".equals(repeatTypeMp.get(route))) {
                            Toast.makeText(this, R.string.wifi_countdown_txt_select_once_or_other, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            } else {
                if (actionMap.get(route) == null || "".equals(actionMap.get(route))) {
                    Toast.makeText(this, R.string.wifi_socket_countdown_txt_need_select_action, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Checked only after validation, so a rejected save can be retried while an accepted
            // one is sent once.
            if (isclick)
                return;
            isclick = true;

            // Unboxing here is reached only after the action was checked to be non-null above.
            int data = actionMap.get(route);
            SetWifiDeviceTaskReq mSetWifiDeviceTaskReq = new SetWifiDeviceTaskReq();
            mSetWifiDeviceTaskReq.setDeviceId(deviceId);
            mSetWifiDeviceTaskReq.setTaskType(taskType);

            // The request takes the same TimingVo object held in timesMap for this channel.
            mSetWifiDeviceTaskReq.setTimingTime(timesMap.get(route));

            // For a countdown no repeat type is required, so this can be null for a channel that
            // never had one chosen.
            mSetWifiDeviceTaskReq.setRepeatType(repeatTypeMp.get(route));
            mSetWifiDeviceTaskReq.setUserId(userId);
            mSetWifiDeviceTaskReq.setData(data);
            mSetWifiDeviceTaskReq.setLanguage(MultiLanguageUtil.getLanguageCode());
            mSetWifiDeviceTaskReq.setCode(route);

            // An empty modifyRoute sends a create request; otherwise the loaded task's id is added
            // and a modify request is sent.
            if (modifyRoute == null || "".equals(modifyRoute)) {
                String jSetWifiDeviceTaskReq = mGson.toJson(mSetWifiDeviceTaskReq);
                ApiRequests.setWifiDeviceTask(WifiLcpAddCountdownActivity.this, mHandler, userId, token, jSetWifiDeviceTaskReq, TAG);
            } else {
                mSetWifiDeviceTaskReq.setWifiDeviceTaskId(mWifiDeviceTask.id);
                String jSetWifiDeviceTaskReq = mGson.toJson(mSetWifiDeviceTaskReq);
                ApiRequests.modifyWifiDeviceTimingTask(WifiLcpAddCountdownActivity.this, mHandler, userId, token, jSetWifiDeviceTaskReq, TAG);
            }
        } else if (id == R.id.tv_week1 || id == R.id.layout_week1) {
            // Each weekday click flips the flag between 0 and 1; for example, Monday at 0 becomes
            // 1 and its button gets the pressed background, and a second click returns it to 0 and
            // the default background.
            if (timesMap.get(route).getMon() == 1) {
                timesMap.get(route).setMon(0);
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.get(route).setMon(1);
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week2 || id == R.id.layout_week2) {
            if (timesMap.get(route).getTue() == 1) {
                timesMap.get(route).setTue(0);
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.get(route).setTue(1);
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week3 || id == R.id.layout_week3) {
            if (timesMap.get(route).getWed() == 1) {
                timesMap.get(route).setWed(0);
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.get(route).setWed(1);
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week4 || id == R.id.layout_week4) {
            if (timesMap.get(route).getThu() == 1) {
                timesMap.get(route).setThu(0);
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.get(route).setThu(1);
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week5 || id == R.id.layout_week5) {
            if (timesMap.get(route).getFri() == 1) {
                timesMap.get(route).setFri(0);
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.get(route).setFri(1);
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week6 || id == R.id.layout_week6) {
            if (timesMap.get(route).getSat() == 1) {
                timesMap.get(route).setSat(0);
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.get(route).setSat(1);
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week7 || id == R.id.layout_week7) {
            if (timesMap.get(route).getSun() == 1) {
                timesMap.get(route).setSun(0);
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.get(route).setSun(1);
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.img_open || id == R.id.tv_open) {
            // Stores action 1 (open) for the current route when it is one of the three switch
            // names; the icons below switch to open either way.
            if (route.equals("Switch_1")) {
                actionMap.put(route, 1);
            } else if (route.equals("Switch_2")) {
                actionMap.put(route, 1);
            } else if (route.equals("Switch_3")) {
                actionMap.put(route, 1);
            }
            imgOpen.setImageResource(R.mipmap.checkbox_check);
            imgClose.setImageResource(R.mipmap.checkbox_default);
        } else if (id == R.id.img_close || id == R.id.tv_close) {
            // Stores action 0 (close) under the same route rule as open, then shows close as the
            // checked icon.
            if (route.equals("Switch_1")) {
                actionMap.put(route, 0);
            } else if (route.equals("Switch_2")) {
                actionMap.put(route, 0);
            } else if (route.equals("Switch_3")) {
                actionMap.put(route, 0);
            }
            imgOpen.setImageResource(R.mipmap.checkbox_default);
            imgClose.setImageResource(R.mipmap.checkbox_check);
        } else if (id == R.id.img_onces || id == R.id.tv_once) {
            // Choosing once or repeat stores the string for the current route only; other channels
            // keep their own choice.
            repeatTypeMp.put(route, "ONCE");
            imgOnces.setImageResource(R.mipmap.checkbox_check);
            imgRepeat.setImageResource(R.mipmap.checkbox_default);
        } else if (id == R.id.img_repeat || id == R.id.tv_repeat) {
            repeatTypeMp.put(route, "REPEAT");
            imgOnces.setImageResource(R.mipmap.checkbox_default);
            imgRepeat.setImageResource(R.mipmap.checkbox_check);
        }
    }

    /**
     * Repaints every control from the three maps for the current route, so it must run after route
     * changes; it requires timesMap to hold an entry for route and throws NullPointerException
     * otherwise.
     */
    public final void refreshRouteUi() {
        Log.d(TAG, "initUI1: " + route + ":" +
                timesMap.get(route).toString());
        tpTime.setCurrentHour(timesMap.get(route).getHou());
        tpTime.setCurrentMinute(timesMap.get(route).getMin());

        //星期状态
        if (timesMap.get(route).getMon() == 1) {
            tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }
        if (timesMap.get(route).getTue() == 1) {
            tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }
        if (timesMap.get(route).getWed() == 1) {
            tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }
        if (timesMap.get(route).getThu() == 1) {
            tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }
        if (timesMap.get(route).getFri() == 1) {
            tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }

        if (timesMap.get(route).getSat() == 1) {
            tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }

        if (timesMap.get(route).getSun() == 1) {
            tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
        } else {
            tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
        }

        //动作开关类型呈现
        if (actionMap.get(route) != null && actionMap.get(route) == 1) {
            imgOpen.setImageResource(R.mipmap.checkbox_check);
            imgClose.setImageResource(R.mipmap.checkbox_default);
        } else if (actionMap.get(route) != null && actionMap.get(route) == 0) {
            imgOpen.setImageResource(R.mipmap.checkbox_default);
            imgClose.setImageResource(R.mipmap.checkbox_check);
        } else {
            imgOpen.setImageResource(R.mipmap.checkbox_default);
            imgClose.setImageResource(R.mipmap.checkbox_default);
        }

        //重复类型呈现
        if ("ONCE".equals(repeatTypeMp.get(route))) {
            imgOnces.setImageResource(R.mipmap.checkbox_check);
            imgRepeat.setImageResource(R.mipmap.checkbox_default);
        } else if ("REPEAT".equals(repeatTypeMp.get(route))) {
            imgOnces.setImageResource(R.mipmap.checkbox_default);
            imgRepeat.setImageResource(R.mipmap.checkbox_check);
        } else {
            imgOnces.setImageResource(R.mipmap.checkbox_default);
            imgRepeat.setImageResource(R.mipmap.checkbox_default);
        }
    }
}
