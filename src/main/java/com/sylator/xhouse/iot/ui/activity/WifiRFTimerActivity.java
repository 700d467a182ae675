/*
 * Shows a screen where the user picks a time, weekdays, once or repeat, and one key, then sends
 * that choice as a JSON SetWifiDeviceTaskReq to add a new timing task or change an existing one.
 * onCreate reads the session from shared preferences and the device from AppConstants. It also
 * reads an optional existing task from the intent and loads the key list, either through
 * ApiRequests.getDeviceCommandKeys with mHandler or straight from the device properties. It then
 * fills timesMap and sets the view states from it. onViewClicked edits timesMap and repeatTypeMp
 * as the user taps, and the right title button checks the input and sends the request. The
 * isAdding flag blocks a second send until resetAdding, onDestroy or a failed send clears it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.SetWifiDeviceTaskReq;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiBleParams;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.PropertyTimerAdapter;

import app.constants.AppConstants;
import firmware.update.HexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wifi版 无线遥控器遥控门动定时action
 */

public class WifiRFTimerActivity extends BaseActivity {

    /**
     * These view fields are looked up in onCreate right after setContentView, so they are null
     * before that and nothing may use them earlier.
     */
    Button titleBtnRight;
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
    ImageView imgOnces;
    TextView tvOnce;
    ImageView imgRepeat;
    TextView tvRepeat;
    RecyclerView rcKey;

    /**
     * Read from the intent extra "deviceType"; onCreate calls equals on it, so the screen must be
     * started with that extra set.
     */
    private String deviceType;
    /**
     * Only "TIMING" shows the weekday layout and sets the title. Only with "TIMING" does saving
     * require at least one weekday and a once or repeat choice; any other value skips those
     * checks.
     */
    private String taskType;
    /**
     * Stays null when no "userId" is stored; a stored value that is not a number makes
     * Long.parseLong throw in onCreate.
     */
    private Long userId;
    private String token;
    /**
     * Either "ONCE" or "REPEAT", or null until an existing task is loaded or the user taps one of
     * the two options.
     */
    private String repeatTypeMp;
    /**
     * Hour, minute and the seven weekday flags that the screen edits and sends as the timing time.
     * A day counts as selected only when its flag is exactly 1.
     */
    private TimingVo timesMap;
    /**
     * Key code sent as the request's code. It starts as "Switch_1", is replaced by the existing
     * task's code when editing, and is replaced again by the selected key when saving, even if the
     * save then stops at a check.
     */
    private String route = "Switch_1";
    public static final int DEFAULT_INDEX = 0;
    /**
     * Keys shown in rcKey; on save, entries with isSelect set supply the value, key and mode. For
     * device types that fetch keys, onCreate leaves this list empty. For all other types it
     * becomes the device's property list.
     */
    private List<PropertyVo> keyList = new ArrayList<>();

    /**
     * The same handler is passed to every ApiRequests call here, so both the key fetch and the
     * save replies arrive through it.
     */
    private Handler mHandler = new RfTimerHandler(this);
    PropertyTimerAdapter adapter;
    private Gson mGson;
    /**
     * String form of the existing task's data. The save branch declares a local int named data
     * that shadows this field there.
     */
    String data;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Long deviceId;
    /**
     * Code of the existing task; when it is non-empty, saving calls the modify requests instead of
     * the add requests.
     */
    private String modifyRoute;
    /**
     * Set only when taskType is "TIMING" and the intent carries non-empty task JSON; its id goes
     * into modify requests.
     */
    private WifiDeviceTaskVo mWifiDeviceTask;
    private Boolean changeedGroup = false;
    private WifiDevice wifiDevice;
    /**
     * Set just before a request is sent; save taps return early while it is true.
     */
    private boolean isAdding = false;

    /**
     * These static accessors let code outside this class read private state of a given activity
     * instance.
     */
    public static String accessDeviceType(WifiRFTimerActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor accessEditor(WifiRFTimerActivity activity) {
        return activity.editor;
    }

    public static List<PropertyVo> accessKeyList(WifiRFTimerActivity activity) {
        return activity.keyList;
    }

    public static RecyclerView accessRcKey(WifiRFTimerActivity activity) {
        return activity.rcKey;
    }

    public static String accessRoute(WifiRFTimerActivity activity) {
        return activity.route;
    }

    /**
     * Clears the send guard from outside the class so that another save can be sent.
     */
    public static void resetAdding(WifiRFTimerActivity activity) {
        activity.isAdding = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_rf_pro_timer);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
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
        rcKey = (RecyclerView) findViewById(R.id.rc_key);
        // Token and userId come from the "xhouseiot" preferences file; a missing token becomes "".
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // With serializeNulls, request fields left null are written as JSON null rather than left
        // out. Examples are params for device types that do not set it, and the task id on add.
        // disableHtmlEscaping keeps characters such as < and = literal in the JSON.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // Fallback value for device types not listed below when no existing task is being edited.
        timesMap = new TimingVo();
        Intent intent = getIntent();
        taskType = intent.getStringExtra("taskType");
        deviceType = intent.getStringExtra("deviceType");
        wifiDevice = AppConstants.currWifiDevice;
        // AppConstants.currWifiDevice must be set before this screen starts, or this line
        // throws.
        deviceId = wifiDevice.getAliDeviceVo().getId();
        String wifiDeviceTaskJson = intent.getStringExtra("wifiDeviceTaskJson");

        // A missing or empty task JSON means adding, so the title uses the add text; otherwise the
        // title uses the change text and the JSON is parsed into mWifiDeviceTask.
        if ("TIMING".equals(taskType)) {
            layoutSelectWeek.setVisibility(View.VISIBLE);
            if (wifiDeviceTaskJson == null || "".equals(wifiDeviceTaskJson)) {
                setBarTitle(getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.fan_control_txt_timer));
            } else {
                setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.fan_control_txt_timer));
                mWifiDeviceTask = (WifiDeviceTaskVo) mGson.fromJson(wifiDeviceTaskJson, WifiDeviceTaskVo.class);
            }
        }

        // Three device types load their keys from the server, with the reply going to mHandler;
        // both of those branches make the same call. Any other type uses the device's properties
        // at once.
        if (deviceType.equals("WIFI_RF_CONTROL")) {
            ApiRequests.getDeviceCommandKeys(this, mHandler, token, userId, deviceId, TAG);
        } else if (deviceType.equals("WIFI_SM18_03") || deviceType.equals("WIFI_S6_PRO")) {
            ApiRequests.getDeviceCommandKeys(this, mHandler, token, userId, deviceId, TAG);
        } else {
            keyList = wifiDevice.getAliDeviceVo().getProperties();
        }

        registerBack();
        titleBtnRight.setVisibility(View.VISIBLE);
        tpTime.setIs24HourView(true);
        tpTime.clearFocus();
        // Reads the picker's starting time before anything sets it, so a new timer starts from
        // that time.
        int hour = tpTime.getCurrentHour();
        int min = tpTime.getCurrentMinute();
        // For these types a new timer starts from the picker's hour and minute with the other
        // seven fields zero, so no weekday is selected at first.
        if ("WIFI_REMOTE_CONTROL".equals(deviceType)
                || "WIFI_RC_MINI".equals(deviceType)
                || "WIFI_SM18_03".equals(deviceType)
                || deviceType.equals("WIFI_S6_PRO")
                || "WIFI_RF_CONTROL".equals(deviceType)
                || "WIFI_ROLLING_DOOR".equals(deviceType)
                || "WIFI_SMART_GATE".equals(deviceType)
                || "GSM_SMART_GATE".equals(deviceType)) {
            timesMap = new TimingVo(hour, min, 0, 0, 0, 0, 0, 0, 0);
        }
        // Editing overrides the defaults: repeat 0 gives "ONCE" and any other value, such as 1,
        // gives "REPEAT". The task's code becomes both modifyRoute and route.
        if (mWifiDeviceTask != null) {
            timesMap = mWifiDeviceTask.getContent().getTimingTime();
            if (mWifiDeviceTask.getContent().getRepeat() == 0) {
                repeatTypeMp = "ONCE";
            } else {
                repeatTypeMp = "REPEAT";
            }
            modifyRoute = mWifiDeviceTask.getContent().getCode();
            data = mWifiDeviceTask.getContent().getData() + "";
            route = modifyRoute;
            tpTime.setCurrentHour(timesMap.getHou());
            tpTime.setCurrentMinute(timesMap.getMin());
        }
        if ("WIFI_SMART_GATE".equals(deviceType)) {

        } else if ("GSM_SMART_GATE".equals(deviceType)) {

        }

        // Sets the picker from timesMap on both the new and the edit paths, so the picker and
        // timesMap agree before any tap.
        tpTime.setCurrentHour(timesMap.getHou());
        tpTime.setCurrentMinute(timesMap.getMin());
        // Each weekday label shows the pressed background only when its flag is 1; any other value
        // shows the default one.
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
        // When repeatTypeMp is still null, neither box is checked, so a TIMING save asks the user
        // to choose.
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

        // Every listed view gets its own ActivityClickDispatcher built from this activity.
        int[] clickIds = {R.id.title_btn_right, R.id.tv_week1, R.id.layout_week1, R.id.tv_week2, R.id.layout_week2,
                R.id.tv_week3, R.id.layout_week3, R.id.tv_week4, R.id.layout_week4, R.id.tv_week5, R.id.layout_week5,
                R.id.tv_week6, R.id.layout_week6, R.id.tv_week7, R.id.layout_week7, R.id.layout_select_week,
                R.id.img_onces, R.id.tv_once, R.id.img_repeat, R.id.tv_repeat};
        for (int i = 0; i < clickIds.length; i++) {
            findViewById(clickIds[i]).setOnClickListener(new ActivityClickDispatcher(this, 15));
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the send guard and drops the handler and Gson references when the screen is
        // destroyed.
        super.onDestroy();
        isAdding = false;
        if (mHandler != null) {
            mHandler = null;
        }
        if (mGson != null) {
            mGson = null;
        }
    }

    /**
     * Handles taps: weekday views flip one flag in timesMap and its background, the once and
     * repeat views set repeatTypeMp, and the right title button checks the input and sends the
     * task.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both the label and its surrounding layout toggle the same day, so a tap on either flips
        // the flag between 1 and 0.
        if (id == R.id.tv_week1 || id == R.id.layout_week1) {
            if (timesMap.getMon() == 1) {
                timesMap.setMon(0);
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setMon(1);
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }

        } else if (id == R.id.tv_week2 || id == R.id.layout_week2) {
            if (timesMap.getTue() == 1) {
                timesMap.setTue(0);
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setTue(1);
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }

        } else if (id == R.id.tv_week3 || id == R.id.layout_week3) {
            if (timesMap.getWed() == 1) {
                timesMap.setWed(0);
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setWed(1);
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }

        } else if (id == R.id.tv_week4 || id == R.id.layout_week4) {
            if (timesMap.getThu() == 1) {
                timesMap.setThu(0);
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setThu(1);
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }

        } else if (id == R.id.tv_week5 || id == R.id.layout_week5) {
            if (timesMap.getFri() == 1) {
                timesMap.setFri(0);
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setFri(1);
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }

        } else if (id == R.id.tv_week6 || id == R.id.layout_week6) {
            if (timesMap.getSat() == 1) {
                timesMap.setSat(0);
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setSat(1);
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }

        } else if (id == R.id.tv_week7 || id == R.id.layout_week7) {
            if (timesMap.getSun() == 1) {
                timesMap.setSun(0);
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setSun(1);
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.img_onces || id == R.id.tv_once) {
            repeatTypeMp = "ONCE";
            imgOnces.setImageResource(R.mipmap.checkbox_check);
            imgRepeat.setImageResource(R.mipmap.checkbox_default);
        } else if (id == R.id.img_repeat || id == R.id.tv_repeat) {
            repeatTypeMp = "REPEAT";
            imgOnces.setImageResource(R.mipmap.checkbox_default);
            imgRepeat.setImageResource(R.mipmap.checkbox_check);
        } else if (id == R.id.title_btn_right) {
            // Clearing focus commits a value still being typed into the picker before its hour and
            // minute are read.
            tpTime.clearFocus();
            timesMap.setHou(tpTime.getCurrentHour());
            timesMap.setMin(tpTime.getCurrentMinute());
            // 判断周期
            if ("TIMING".equals(taskType)) {
                // For TIMING, all seven flags at 0 means no day was picked, so a toast is shown
                // and nothing is sent.
                if (timesMap.getMon() == 0 && timesMap.getTue() == 0 && timesMap.getWed() == 0
                        && timesMap.getThu() == 0 && timesMap.getFri() == 0 && timesMap.getSat() == 0
                        && timesMap.getSun() == 0) {
                    Toast.makeText(this, R.string.wifi_countdown_txt_select_weeks, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (repeatTypeMp == null || "" == repeatTypeMp) {
                    Toast.makeText(this, R.string.wifi_countdown_txt_select_once_or_other, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // mode defaults to "1" when no key is selected. Each selected entry overwrites the
            // earlier one, so with several selected the last one wins. A selected key whose code
            // starts with no Switch_1 to Switch_4 prefix leaves switchId unchanged. If switchId
            // stays null, the user is asked to pick an action.
            Integer switchId = null;
            String value1 = "";
            String mode = "1";
            for (int i = 0; i < keyList.size(); i++) {
                if (keyList.get(i).isSelect) {
                    value1 = keyList.get(i).getValue();
                    route = keyList.get(i).getKey();
                    mode = keyList.get(i).getMode();
                    CameraLogUtils.logConcatError("qqqqqq", mode, "mode");
                    // The key matches when it starts with the literal, so a longer key such as
                    // "Switch_2_a" gives 2, while a shorter key such as "Switch" matches none.
                    if (route != null && route.startsWith("Switch_1")) {
                        switchId = 1;
                    } else if (route != null && route.startsWith("Switch_2")) {
                        switchId = 2;
                    } else if (route != null && route.startsWith("Switch_3")) {
                        switchId = 3;
                    } else if (route != null && route.startsWith("Switch_4")) {
                        switchId = 4;
                    }
                }
            }
            if (switchId == null) {
                Toast.makeText(this, R.string.wifi_socket_rf_txt_need_select_action, Toast.LENGTH_SHORT).show();
                return;
            }
            SetWifiDeviceTaskReq setWifiDeviceTaskReq = new SetWifiDeviceTaskReq();

            setWifiDeviceTaskReq.setDeviceId(deviceId);
            setWifiDeviceTaskReq.setTaskType(taskType);
            setWifiDeviceTaskReq.setTimingTime(timesMap);
            setWifiDeviceTaskReq.setRepeatType(repeatTypeMp);
            setWifiDeviceTaskReq.setUserId(userId);
            // The phone's current time in milliseconds goes with the request.
            setWifiDeviceTaskReq.phoneTime = System.currentTimeMillis();
            int data = HexUtils.parseValue(value1);
            setWifiDeviceTaskReq.setData(data);
            setWifiDeviceTaskReq.setLanguage(MultiLanguageUtil.getLanguageCode());
            setWifiDeviceTaskReq.setCode(route);
            // Only these two types get params. switchId is "0" plus the number, for example 3
            // gives "03". Mode "1" gives action 2; any other mode gives action 1 when the parsed
            // value is 1 and 0 otherwise.
            if (TextUtils.equals("WIFI_SM18_03", deviceType)
                    || deviceType.equals("WIFI_S6_PRO")) {
                WifiBleParams wifiBleParams = new WifiBleParams();
                wifiBleParams.switchId = "0" + switchId;
                Log.e("value==", value1);
                if ("1".equals(mode)) {
                    wifiBleParams.action = 2;
                } else {
                    wifiBleParams.action = HexUtils.parseValue(value1) == 1 ? 1 : 0;
                }
                setWifiDeviceTaskReq.setParams(wifiBleParams);
            }
            // The guard comes after all checks, so check toasts still show while a send is
            // pending, but a second request is not sent.
            if (isAdding) {
                return;
            }
            isAdding = true;
            try {
                // A non-empty modifyRoute means editing, so the existing task's id is added before
                // the JSON is built. The two smart gate types use their own add and modify calls,
                // and all other types share the plain ones.
                if (null != modifyRoute && !"".equals(modifyRoute)) {
                    setWifiDeviceTaskReq.setWifiDeviceTaskId(mWifiDeviceTask.id);
                    String json = mGson.toJson(setWifiDeviceTaskReq);
                    if (TextUtils.equals(deviceType, "GSM_SMART_GATE")
                            || TextUtils.equals(deviceType, "WIFI_SMART_GATE")) {
                        // gsm 修改
                        ApiRequests.modifyWifiAndGsmDeviceTimingTask(this, mHandler, userId, token, json, TAG);
                    } else {
                        ApiRequests.modifyWifiDeviceTimingTask(this, mHandler, userId, token, json, TAG);
                    }
                } else {
                    String json = mGson.toJson(setWifiDeviceTaskReq);
                    if (TextUtils.equals(deviceType, "GSM_SMART_GATE")
                            || TextUtils.equals(deviceType, "WIFI_SMART_GATE")) {
                        // gsm 添加
                        ApiRequests.setWifiAndGsmDeviceTask(this, mHandler, userId, token, json, TAG);
                    } else {
                        ApiRequests.setWifiDeviceTask(this, mHandler, userId, token, json, TAG);
                    }
                }
            } catch (Exception e) {
                // Clears the guard when building or starting the request throws, so the user can
                // tap save again.
                isAdding = false;
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
            }
        }
    }
}
