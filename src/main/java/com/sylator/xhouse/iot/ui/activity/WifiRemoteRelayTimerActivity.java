/*
 * Lets the user build or edit a timed task for one button of the current Wi-Fi remote device, then
 * sends it to the server. onCreate reads the login token and user id from shared preferences and
 * takes the task type, device type and an optional existing task (as JSON) from the intent. It
 * flattens every button of the device's remote controls into keyList, marks the one matching an
 * existing task, and fills the picker, weekday toggles and once/repeat boxes from timesMap.
 * onViewClicked keeps timesMap and repeatTypeMp in step with the taps, and on save builds a
 * SetWifiDeviceTaskReq and calls the create or modify endpoint. Replies go to mHandler, and the
 * isAdding flag blocks a second request until it is reset.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RemoteControButtonVo;
import com.sylator.xhouse.iot.entity.RemoteControVo;
import com.sylator.xhouse.iot.entity.SetWifiDeviceTaskReq;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiBleParams;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.PropertyTimerAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cn.jiguang.a.LogAndViewSteps;

import protocol.BleProtocolHelper;

import java.util.ArrayList;
import java.util.List;
import app.constants.AppConstants;

public class WifiRemoteRelayTimerActivity extends BaseActivity {

    /**
     * Seed value for the seven day fields when timesMap is built for the remote-type devices; 0
     * means the day is not selected.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled only when taskType is "TIMING" and the intent carries non-empty task JSON; otherwise
     * it stays null and a save creates a new task.
     */
    private WifiDeviceTaskVo mWifiDeviceTask;

    /**
     * The existing task's code. A non-empty value makes a save modify that task instead of
     * creating a new one.
     */
    private String modifyRoute;
    String data;

    PropertyTimerAdapter adapter;

    /**
     * One entry per remote-control button; isSelect marks the button the task will press.
     */
    List<PropertyVo> keyList = new ArrayList<>();
    private Boolean changeedGroup = false;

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
    private TimingVo timesMap;
    RecyclerView rcKey;


    private WifiDevice wifiDevice;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Holds "ONCE", "REPEAT" or null. It stays null for a new task until the user taps one of the
     * two options.
     */
    private String repeatTypeMp;
    /**
     * Switch id sent as key, code and params.switchId. It keeps "Switch_1", or the existing task's
     * code, when no list entry is selected at save.
     */
    private String route = "Switch_1";
    private String token;
    private Long userId;
    private Gson mGson;
    private String taskType;
    private String deviceType;
    private Long deviceId;


    /**
     * Guard against a second save while a request is running. It is set just before the API call
     * and cleared on an exception, in onDestroy or through resetAdding.
     */
    private boolean isAdding = false;
    /**
     * Passed to every ApiRequests call, so the server replies are delivered through it.
     */
    private Handler mHandler = new RelayTimerHandler(this);

    /**
     * Static accessors give code outside the class access to private state, including clearing the
     * isAdding guard once a request finishes.
     */
    public static SharedPreferences.Editor getEditor(WifiRemoteRelayTimerActivity activity) {
        return activity.editor;
    }

    public static List<PropertyVo> getKeyList(WifiRemoteRelayTimerActivity activity) {
        return activity.keyList;
    }

    public static RecyclerView getRcKey(WifiRemoteRelayTimerActivity activity) {
        return activity.rcKey;
    }

    public static String getRoute(WifiRemoteRelayTimerActivity activity) {
        return activity.route;
    }

    public static void resetAdding(WifiRemoteRelayTimerActivity activity) {
        activity.isAdding = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_relay_timer);
        titleBtnRight = findViewById(R.id.title_btn_right);
        tpTime = findViewById(R.id.tp_time);
        tvWeek1 = findViewById(R.id.tv_week1);
        layoutWeek1 = findViewById(R.id.layout_week1);
        tvWeek2 = findViewById(R.id.tv_week2);
        layoutWeek2 = findViewById(R.id.layout_week2);
        tvWeek3 = findViewById(R.id.tv_week3);
        layoutWeek3 = findViewById(R.id.layout_week3);
        tvWeek4 = findViewById(R.id.tv_week4);
        layoutWeek4 = findViewById(R.id.layout_week4);
        tvWeek5 = findViewById(R.id.tv_week5);
        layoutWeek5 = findViewById(R.id.layout_week5);
        tvWeek6 = findViewById(R.id.tv_week6);
        layoutWeek6 = findViewById(R.id.layout_week6);
        tvWeek7 = findViewById(R.id.tv_week7);
        layoutWeek7 = findViewById(R.id.layout_week7);
        layoutSelectWeek = findViewById(R.id.layout_select_week);
        imgOnces = findViewById(R.id.img_onces);
        tvOnce = findViewById(R.id.tv_once);
        imgRepeat = findViewById(R.id.img_repeat);
        tvRepeat = findViewById(R.id.tv_repeat);
        rcKey = findViewById(R.id.rc_key);


        // userId stays null when the stored string is empty, and Long.parseLong throws if the
        // string is not numeric.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token =  sp.getString("token","");
        String userIds = sp.getString("userId", "");
        if (!"".equals(userIds)) {
            userId = Long.parseLong(userIds);
        }

        // Because of serializeNulls, fields left null, such as userId, deviceId or repeatType, are
        // still written to the request JSON as null.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();

        mGson = builder.create();


        timesMap=new TimingVo();

        Intent it = getIntent();
        taskType = it.getStringExtra("taskType");
        deviceType = it.getStringExtra("deviceType");
        wifiDevice = AppConstants.currWifiDevice;
        // deviceId is null when no current device is set. It is then sent as null in the request.
        deviceId = wifiDevice != null ? wifiDevice.getAliDeviceVo().getId() : null;

        String wifiDeviceTaskJson = it.getStringExtra("wifiDeviceTaskJson");


        // Only timing tasks show the weekday selector. The title reads as an edit when task JSON
        // was passed and as an add otherwise.
        if ("TIMING".equals(taskType)) {
            layoutSelectWeek.setVisibility(View.VISIBLE);
            if (wifiDeviceTaskJson != null && !"".equals(wifiDeviceTaskJson)) {
                setBarTitle(getString(R.string.wifi_device_timing_txt_alert)+getString(R.string.fan_control_txt_timer));
                Log.e("keyListsinze", "1111");
                mWifiDeviceTask = (WifiDeviceTaskVo) mGson.fromJson(wifiDeviceTaskJson, WifiDeviceTaskVo.class);
                Log.e("keyListsinze", "" + mWifiDeviceTask.toString());
            } else {
                setBarTitle(getString(R.string.ykwifi_config_txt_btn_add)+getString(R.string.fan_control_txt_timer));
            }
        }
        if (wifiDevice != null) {


            // Flattens all remote controls into one list. For example, two remotes with 2 and 3
            // buttons give five entries, each with the button name, its status as the value and
            // its switch id as the key.
            keyList.clear();

            Log.e("wiifdevicess", wifiDevice.aliDeviceVo.getRemoteControlList().toString());
            for (int j=0;j<wifiDevice.aliDeviceVo.getRemoteControlList().size();j++)
            for (int i = 0; i < ((RemoteControVo) wifiDevice.aliDeviceVo.getRemoteControlList().get(j)).getRemoteControlButtonList().size(); i++) {
                RemoteControButtonVo deviceStatus = (RemoteControButtonVo) ((RemoteControVo) wifiDevice.aliDeviceVo.getRemoteControlList().get(j)).getRemoteControlButtonList().get(i);
                PropertyVo vo = new PropertyVo();
                vo.setName(deviceStatus.getButtonName());
                vo.setValue(deviceStatus.getStatus());
                vo.setKey(deviceStatus.getSwitchId());
                keyList.add(vo);
            }
            // Selects every entry whose key equals the saved task's key and clears the rest, so
            // the list opens with the task's button ticked.
            if (mWifiDeviceTask != null) {
                for (int i = 0; i < keyList.size(); i++) {
                    if (keyList.get(i).getKey().equals(mWifiDeviceTask.getContent().getKey())) {
                        keyList.get(i).isSelect = true;
                    } else {
                        keyList.get(i).isSelect = false;
                    }
                }
            }
        }
        WifiRemoteRelayItemDecoration  itemDecoration= new WifiRemoteRelayItemDecoration(this);
        rcKey.addItemDecoration(itemDecoration);

        adapter = new PropertyTimerAdapter(this, keyList);
        // A one-column grid, so the buttons appear as a single vertical list.
        rcKey.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        rcKey.setAdapter(adapter);

        adapter.setOnItemClickListener(new RelayItemClickListener2(this));

        registerBack();

        // The right title button is the save action handled in onViewClicked.
        titleBtnRight.setVisibility(View.VISIBLE);
        tpTime.setIs24HourView(true);
        tpTime.clearFocus();
        int currentHour=tpTime.getCurrentHour();
        int currentMunit=tpTime.getCurrentMinute();

        // These device types start from the picker's current time with every day cleared. Any
        // other type keeps the empty TimingVo created above unless an existing task replaces it.
        if ("WIFI_REMOTE_CONTROL".equals(deviceType)||"WIFI_RC_MINI".equals(deviceType)
        ||"WIFI_RF_CONTROL".equals(deviceType)||"WIFI_ROLLING_DOOR".equals(deviceType)
        ||"WIFI_SMART_GATE".equals(deviceType)||"GSM_SMART_GATE".equals(deviceType)) {
            timesMap = new TimingVo(currentHour, currentMunit, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
        }

        if (mWifiDeviceTask!=null){
            // Editing replaces the seed with the saved time. A repeat value of 0 maps to "ONCE"
            // and any other value, for example 1, maps to "REPEAT".
            timesMap=mWifiDeviceTask.getContent().getTimingTime();

            if (mWifiDeviceTask.getContent().getRepeat() == 0) {
                repeatTypeMp ="ONCE";
            } else {
                repeatTypeMp ="REPEAT";
            }
            modifyRoute=mWifiDeviceTask.getContent().getCode();
            data=mWifiDeviceTask.getContent().getData()+"";
            // route starts as the saved code, so a save without a new selection keeps the task on
            // the same switch.
            route=modifyRoute;
            tpTime.setCurrentHour(timesMap.getHou());
            tpTime.setCurrentMinute(timesMap.getMin());

        }
        // Gate devices need no extra handling here
        if ("WIFI_SMART_GATE".equals(deviceType)||"GSM_SMART_GATE".equals(deviceType)) {
        }

        // Runs after every branch, so the picker always shows whichever timesMap ended up in use.
        tpTime.setCurrentHour(timesMap.getHou());
        tpTime.setCurrentMinute(timesMap.getMin());
        // The days map in order Monday to Sunday onto tvWeek1 to tvWeek7. A flag of exactly 1
        // shows the pressed background, and any other value shows the default one.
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

        // For a new task repeatTypeMp is null, so both boxes start unchecked and a timing save
        // asks for a choice.
        if ("ONCE".equals(repeatTypeMp)) {
            imgOnces.setImageResource(R.mipmap.checkbox_check);
            imgRepeat.setImageResource(R.mipmap.checkbox_default);
        } else if("REPEAT".equals(repeatTypeMp)) {
            imgOnces.setImageResource(R.mipmap.checkbox_default);
            imgRepeat.setImageResource(R.mipmap.checkbox_check);
        } else {
            imgOnces.setImageResource(R.mipmap.checkbox_default);
            imgRepeat.setImageResource(R.mipmap.checkbox_default);
        }

        // Each weekday's text and its surrounding layout both get a listener, so a tap on either
        // toggles the same day.
        int[]  onclickRes={R.id.title_btn_right,R.id.tv_week1,R.id.layout_week1,
                R.id.tv_week2, R.id.layout_week2,
                R.id.tv_week3, R.id.layout_week3,
                R.id.tv_week4, R.id.layout_week4,
                R.id.tv_week5, R.id.layout_week5,
                R.id.tv_week6, R.id.layout_week6,
                R.id.tv_week7, R.id.layout_week7,
                R.id.layout_select_week,
                R.id.img_onces, R.id.tv_once,
                R.id.img_repeat, R.id.tv_repeat};

        for (int resID : onclickRes){
            findViewById(resID).setOnClickListener(new ActivityClickDispatcher(this, 20));
        }
    }

    /**
     * Clears the guard and drops the handler and Gson references when the screen is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        isAdding = false;
        if (mHandler!=null) {
            mHandler = null;
        }
        if (mGson!=null) {
            mGson = null;
        }
    }

    /**
     * Handles a tapped view by its id. Save validates and sends the request, a weekday tap toggles
     * that day's flag in timesMap, and the once/repeat taps set repeatTypeMp.
     */
    public void onViewClicked(View view) {
        String cmd = "";
        int i = view.getId();
        if (i == R.id.title_btn_right) {
            // Clearing focus makes the picker commit a value that is still being typed, before the
            // hour and minute are copied into timesMap.
            tpTime.clearFocus();
            timesMap.setHou(tpTime.getCurrentHour());
            timesMap.setMin(tpTime.getCurrentMinute());
            if ("TIMING".equals(taskType)) {
                // Timing tasks need at least one day and a once/repeat choice. Otherwise a toast
                // is shown and nothing is sent. Other task types skip both checks.
                if (timesMap.getMon() == 0 && timesMap.getTue() == 0
                        && timesMap.getWed() == 0 && timesMap.getThu() == 0
                        && timesMap.getFri() == 0 && timesMap.getSat() == 0
                        && timesMap.getSun() == 0) {
                    Toast.makeText(this, R.string.wifi_countdown_txt_select_weeks, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (repeatTypeMp == null || "" == repeatTypeMp) {
                    Toast.makeText(this, R.string.wifi_countdown_txt_select_once_or_other, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The last selected entry wins. With none selected, cmd stays "" and route keeps its
            // earlier value.
            for (int j = 0; j < keyList.size(); j++) {
                if (keyList.get(j).isSelect){
                    cmd = keyList.get(j).getValue();
                    route = keyList.get(j).getKey();
                }
            }

            SetWifiDeviceTaskReq mSetRemote = new SetWifiDeviceTaskReq();
            mSetRemote.setDeviceId(deviceId);
            mSetRemote.setTaskType(taskType);
            mSetRemote.setTimingTime(timesMap);
            mSetRemote.setRepeatType(repeatTypeMp);

            mSetRemote.setUserId(userId);
            mSetRemote.setKey(route);
            WifiBleParams params=new WifiBleParams();
            params.switchId=route;
            mSetRemote.setParams(params);
            // The phone's current time, in milliseconds since the epoch, goes with the request.
            mSetRemote.phoneTime=System.currentTimeMillis();

            // The selected button's status value is encoded by BleProtocolHelper before it is sent
            // as data.
            mSetRemote.setData(BleProtocolHelper.encodeData(cmd));
            mSetRemote.setLanguage(MultiLanguageUtil.getLanguageCode());
            mSetRemote.setCode(route);

            // Checked only after validation, so a rejected save never sets the guard, and a second
            // tap during a pending request does nothing.
            if (isAdding) return;
            isAdding = true;
            try {
                // modifyRoute is set only when an existing task was loaded, so its id is attached
                // and the modify endpoint is used. Smart-gate types, GSM or Wi-Fi, go to the
                // separate WifiAndGsm endpoints in both the create and modify cases.
                if (modifyRoute!=null&&!"".equals(modifyRoute)) {
                    mSetRemote.setWifiDeviceTaskId(mWifiDeviceTask.id);
                    String setRemoteSchedule = mGson.toJson(mSetRemote);
                    if (TextUtils.equals(deviceType, "GSM_SMART_GATE") || TextUtils.equals(deviceType, "WIFI_SMART_GATE")) {
                        ApiRequests.modifyWifiAndGsmDeviceTimingTask(this, mHandler, userId, token, setRemoteSchedule, TAG);
                    } else {
                        ApiRequests.modifyWifiDeviceTimingTask(this, mHandler, userId, token, setRemoteSchedule, TAG);
                    }
                } else {
                    String setRemoteSchedule = mGson.toJson(mSetRemote);
                    if (TextUtils.equals(deviceType,"GSM_SMART_GATE")||TextUtils.equals(deviceType,"WIFI_SMART_GATE")) {
                        ApiRequests.setWifiAndGsmDeviceTask(this, mHandler, userId, token, setRemoteSchedule, TAG);
                    } else {
                        ApiRequests.setWifiDeviceTask(this, mHandler, userId, token, setRemoteSchedule, TAG);
                    }
                }
            } catch ( Exception e) {
                // Resets the guard so the user can tap save again after a failed call.
                isAdding = false;
                LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);

            }
        } else if (i == R.id.tv_week1 || i == R.id.layout_week1) {
            // The toggle treats 1 as on. A day at 1 becomes 0 with the default background, and any
            // other value becomes 1 with the pressed background.
            if (timesMap.getMon() == 1) {
                timesMap.setMon(0);
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setMon(1);
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week2 || i == R.id.layout_week2) {
            if (timesMap.getTue() == 1) {
                timesMap.setTue(0);
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setTue(1);
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week3 || i == R.id.layout_week3) {
            if (timesMap.getWed() == 1) {
                timesMap.setWed(0);
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setWed(1);
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week4 || i == R.id.layout_week4) {
            if (timesMap.getThu() == 1) {
                timesMap.setThu(0);
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setThu(1);
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week5 || i == R.id.layout_week5) {
            if (timesMap.getFri() == 1) {
                timesMap.setFri(0);
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setFri(1);
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week6 || i == R.id.layout_week6) {
            if (timesMap.getSat() == 1) {
                timesMap.setSat(0);
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setSat(1);
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week7 || i == R.id.layout_week7) {
            if (timesMap.getSun() == 1) {
                timesMap.setSun(0);
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                timesMap.setSun(1);
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.img_onces || i == R.id.tv_once) {
            // The two options behave like radio buttons: choosing one checks its box and unchecks
            // the other.
            repeatTypeMp = "ONCE";
            imgOnces.setImageResource(R.mipmap.checkbox_check);
            imgRepeat.setImageResource(R.mipmap.checkbox_default);
        } else if (i == R.id.img_repeat || i == R.id.tv_repeat) {
            repeatTypeMp="REPEAT";
            imgOnces.setImageResource(R.mipmap.checkbox_default);
            imgRepeat.setImageResource(R.mipmap.checkbox_check);
        }
    }
}
