/*
 * Lets a user create or edit a timed task, or set a countdown, for a device, and sends it to the
 * server as JSON. onCreate reads the login token and user id from preferences and the task kind,
 * device and any existing task from the intent. It then shapes the screen and pre-fills it from
 * that task. Weekday toggles, the repeat choice, the open/close action and the slider value
 * collect in saveTime, repeatType, action and openProgress, which outside helpers can also write
 * through the static setters. onViewClicked checks these when the title button is pressed and
 * posts the request to one of two endpoints, passing mHandler along with it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.SetWifiDeviceTaskReq;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import protocol.BleProtocolHelper;

public class RfDeviceCountdownActivity extends BaseActivity {
    /**
     * Hour and minute the picker starts at in countdown mode, so a new countdown opens at 0:00.
     */
    public static final int DEFAULT_VALUE = 0;
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;
    String deviceNo;
    private String taskType;
    String hostId;
    private String token;
    /**
     * Slider position sent as openProgress; -1 means nothing has set it, and the request then
     * carries the text "-1".
     */
    private long openProgress = -1;
    Long deviceId;
    private String deviceType;
    /**
     * Only read for LORA_WC and XH_LR005 timing screens, where any value other than "add",
     * including a missing extra, puts the screen in edit mode.
     */
    String intentType;
    private Gson mGson;
    private Long userId;
    /**
     * "1" for open, "2" for close; it stays null until a loaded task pre-sets it or the save
     * button reads the radios, and an empty value blocks saving.
     */
    String action;
    /**
     * Schedule being edited: weekday flags are 1 or 0, and hour and minute are copied from the
     * picker only on save. It starts all zero for a new task, or as the loaded task's timing
     * object.
     */
    private TimingVo saveTime;
    /**
     * "ONCE" or "REPEAT"; null until a loaded task or setRepeatType supplies it, and a timing save
     * refuses to go ahead without it.
     */
    private String repeatType;
    /**
     * Task being edited, parsed from the intent; when null the save builds a new task, otherwise
     * its id is added to the request.
     */
    private WifiDeviceTaskVo mWifiDeviceTask;
    SeekBar seekbarWindows;
    TextView tvProcessNum;
    LinearLayout layoutSelectWeek;
    LinearLayout layoutSelectCycle;
    LinearLayout layoutDeviceAction;
    TextView tvSelectAction;
    RadioButton radioOpen;
    RadioButton radioClose;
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
    RadioButton radioOnces;
    RadioButton radioRepeat;
    private AliDeviceVo rfDevice;
    Button titleBtnRight;
    TimePicker tpTime;
    RadioGroup groupSelectAction;
    RadioGroup groupSelectCycle;
    LinearLayout ll_seekbar;

    /**
     * Passed to every request made on save; constructed with this activity.
     */
    private Handler mHandler = new RfDeviceCountdownHandler(this);

    // Static accessors for the activity's private state
    public static SharedPreferences.Editor getEditor(RfDeviceCountdownActivity activity) {
        return activity.editor;
    }

    public static TextView getTvProcessNum(RfDeviceCountdownActivity activity) {
        return activity.tvProcessNum;
    }

    /**
     * Writes straight into the field that goes out as openProgress; setOpenProcess at the end of
     * the class writes the same field from an int.
     */
    public static void setOpenProgress(RfDeviceCountdownActivity activity, long openProgress) {
        activity.openProgress = openProgress;
    }

    public static void setRepeatType(RfDeviceCountdownActivity activity, String repeatType) {
        activity.repeatType = repeatType;
    }

    /**
     * Binds views, loads credentials and intent extras, picks the title and visible sections by
     * task kind and device type, pre-fills from a loaded task, then attaches listeners. The cycle
     * group's listener is attached only after the loaded repeat choice is checked, so that
     * pre-fill does not pass through it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_countdown);
        titleBtnRight = findViewById(R.id.title_btn_right);
        tpTime = findViewById(R.id.tp_time);
        radioOpen = findViewById(R.id.radio_open);
        radioClose = findViewById(R.id.radio_close);
        ll_seekbar = findViewById(R.id.ll_seekbar);
        groupSelectAction = findViewById(R.id.group_select_action);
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
        radioOnces = findViewById(R.id.radio_onces);
        radioRepeat = findViewById(R.id.radio_repeat);
        groupSelectCycle = findViewById(R.id.group_select_cycle);
        layoutSelectCycle = findViewById(R.id.layout_select_cycle);
        layoutDeviceAction = findViewById(R.id.layout_device_action);
        tvSelectAction = findViewById(R.id.tv_select_action);
        seekbarWindows = findViewById(R.id.seekbar_windows);
        tvProcessNum = findViewById(R.id.tv_process_num);
        // Credentials come from the app's private preferences; a missing token becomes an empty
        // string.
        sp = this.getSharedPreferences("xhouseiot", this.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty stored id leaves userId null for both the request call and the JSON body; a
        // non-numeric id would throw NumberFormatException here.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Build the Gson instance used for request and response JSON
        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls makes unset request fields appear as JSON null instead of being dropped,
        // and disableHtmlEscaping keeps characters such as < and = unescaped in the body.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        Intent intent = getIntent();
        taskType = intent.getStringExtra("taskType");
        hostId = intent.getStringExtra("hostId");
        // A missing deviceId extra becomes 0.
        deviceId = intent.getLongExtra("deviceId",0L);

        String wifiDeviceTaskJson = intent.getStringExtra("wifiDeviceTaskJson");
        String deviceJson = getIntent().getStringExtra("deviceJson");
        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");

        if (null != deviceJson && !"".equals(deviceJson)) {
            rfDevice = mGson.fromJson(deviceJson, AliDeviceVo.class);
        }

        // Only timing tasks make the cycle and weekday sections visible here; any other taskType
        // is handled as a countdown.
        if ("TIMING".equals(taskType)) { //定时
            // WIFI_CONTROL devices hide the open/close choice in both modes.
            if ("WIFI_CONTROL".equals(deviceType)) {
                layoutDeviceAction.setVisibility(View.GONE);
            }
            layoutSelectCycle.setVisibility(View.VISIBLE);
            layoutSelectWeek.setVisibility(View.VISIBLE);
            // LORA_WC and XH_LR005 decide add versus edit from intentType, relabel the two actions
            // and hide the slider; other devices decide from whether task JSON was passed.
            // Example: intentType "edit" or absent loads the JSON task, while "add" ignores any
            // JSON.
            if ("LORA_WC".equals(deviceType)) {
                intentType = getIntent().getStringExtra("intentType");
                if (!TextUtils.equals("add", intentType)) {
                    setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.fan_control_txt_timer));
                    mWifiDeviceTask = mGson.fromJson(wifiDeviceTaskJson, WifiDeviceTaskVo.class);
                } else {
                    setBarTitle(getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.fan_control_txt_timer));
                }
                radioOpen.setText(getResources().getString(R.string.wifi_rolling_door_open));
                radioClose.setText(getResources().getString(R.string.wifi_rolling_door_closed));
                ll_seekbar.setVisibility(View.GONE);
            }else if("XH_LR005".equals(deviceType)){
                intentType = getIntent().getStringExtra("intentType");
                if (!TextUtils.equals("add", intentType)) {
                    setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.fan_control_txt_timer));
                    mWifiDeviceTask = mGson.fromJson(wifiDeviceTaskJson, WifiDeviceTaskVo.class);
                } else {
                    setBarTitle(getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.fan_control_txt_timer));
                }
                radioOpen.setText(getResources().getString(R.string.all_open));
                radioClose.setText(getResources().getString(R.string.device_control_txt_all_close));
                ll_seekbar.setVisibility(View.GONE);
            }else{
                if (null != wifiDeviceTaskJson && !"".equals(wifiDeviceTaskJson)) {
                    setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.fan_control_txt_timer));
                    mWifiDeviceTask = mGson.fromJson(wifiDeviceTaskJson, WifiDeviceTaskVo.class);
                } else {
                    setBarTitle(getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.fan_control_txt_timer));
                }
            }
        } else {
            setBarTitle(getString(R.string.device_control_txt_countdown));//倒计时
            if ("WIFI_CONTROL".equals(deviceType)) {
                layoutDeviceAction.setVisibility(View.GONE);
            }

            // A countdown never loads mWifiDeviceTask, so saveTime stays all zero and the weekday
            // and repeat checks on save are skipped.
            tpTime.setCurrentHour(DEFAULT_VALUE);
            tpTime.setCurrentMinute(DEFAULT_VALUE);
        }

        // The slider listener is attached before the loaded progress is applied below, so that
        // setProgress call also reaches it.
        seekbarWindows.setOnSeekBarChangeListener(new RfDeviceCountdownSeekBarListener(this));

        registerBack();

        titleBtnRight.setVisibility(View.VISIBLE);
        tpTime.setIs24HourView(true);
        Log.e("daozhe", "dddd");

        // Edit mode: copy the stored hour, minute and weekday flags into the picker and day
        // buttons; a flag of 1 shows the pressed background, and any other value shows the default
        // one.
        if (null != mWifiDeviceTask) {
            Log.e("daozhe", "dddd"+mWifiDeviceTask.toString());
            saveTime = mWifiDeviceTask.getContent().getTimingTime();
            tpTime.setCurrentHour(saveTime.getHou());
            tpTime.setCurrentMinute(saveTime.getMin());

            //周一到周日
            //周一
            if (saveTime.getMon() == 1) {
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            //周二
            if (saveTime.getTue() == 1) {
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }

            //周三
            if (saveTime.getWed() == 1) {
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            //周四
            if (saveTime.getThu() == 1) {
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            //周五
            if (saveTime.getFri() == 1) {
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            //周六
            if (saveTime.getSat() == 1) {
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            //周日
            if (saveTime.getSun() == 1) {
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            Log.e("dddd", mWifiDeviceTask.getContent().getData() + "");
            // The task's data value seeds both openProgress and the slider position.
            openProgress = mWifiDeviceTask.getContent().getData();
            if (null != mWifiDeviceTask.getContent()) {
                seekbarWindows.setProgress(mWifiDeviceTask.getContent().getData());
            }
            // A repeat of 0 means once; any other value, such as 1, means repeat.
            if (mWifiDeviceTask.getContent().getRepeat() == 0) {
                radioOnces.setChecked(true);
                repeatType = "ONCE";
            } else {
                radioRepeat.setChecked(true);
                repeatType = "REPEAT";
            }
            // A data value of exactly 2 restores Close; any other value, for example 1 or a slider
            // value like 40, restores Open.
            if (mWifiDeviceTask.getContent().getData() == 2) {
                radioClose.setChecked(true);
                action = "2";
            } else {
                radioOpen.setChecked(true);
                action = "1";
            }
        } else {
            // New task: no weekday selected and time zero until the user toggles days and saves.
            saveTime = new TimingVo(0, 0, 0, 0, 0, 0, 0, 0, 0);
        }

        groupSelectCycle.setOnCheckedChangeListener(new CountdownModeListener(this));

        // Each listed view gets its own ActivityClickListener; the ids are the same ones
        // onViewClicked checks, and each weekday can be reached from both its text and its
        // surrounding layout.
        int[] viewId = new int[]{R.id.title_btn_right, R.id.tv_week1, R.id.layout_week1, R.id.tv_week2, R.id.layout_week2, R.id.tv_week3,
                R.id.layout_week3, R.id.tv_week4, R.id.layout_week4, R.id.tv_week5, R.id.layout_week5, R.id.tv_week6, R.id.layout_week6,
                R.id.tv_week7, R.id.layout_week7};
        int length = viewId.length;
        for (int i = 0; i < length; i++) {
            findViewById(viewId[i]).setOnClickListener(new ActivityClickListener(this, 11));
        }
    }

    /**
     * Drops the handler and Gson references after the base class has torn down.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != mHandler) {
            mHandler = null;
        }

        if (null != mGson) {
            mGson = null;
        }

    }

    /**
     * Handles the save button and the fourteen weekday views. Save copies the picker time into
     * saveTime, checks the input, builds a SetWifiDeviceTaskReq and posts it; a weekday click
     * flips one flag between 0 and 1 and swaps its background to match.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            // Clearing focus commits any value still being typed into the picker before
            // getCurrentHour and getCurrentMinute read it.
            tpTime.clearFocus();
            saveTime.setHou(tpTime.getCurrentHour());
            saveTime.setMin(tpTime.getCurrentMinute());
            if ("TIMING".equals(taskType)) {
                // Timing tasks need at least one weekday set and a repeat choice, and the literal
                // text "null" counts as missing. Example: only Friday set to 1 passes the first
                // check.
                if (saveTime.getMon() == 0 && saveTime.getTue() == 0 && saveTime.getWed() == 0 && saveTime.getThu() == 0 &&
                        saveTime.getFri() == 0 && saveTime.getSat() == 0 && saveTime.getSun() == 0) {
                    Toast.makeText(RfDeviceCountdownActivity.this, R.string.wifi_countdown_txt_select_weeks, Toast.LENGTH_SHORT).show();
                    return;
                } else if (null == repeatType || "".equals(repeatType) || "null".equals(repeatType)) {
                    Toast.makeText(RfDeviceCountdownActivity.this, R.string.wifi_countdown_txt_select_once_or_other, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The radios take priority over an action pre-set from a loaded task; if neither is
            // checked, the earlier value is kept.
            if (radioOpen.isChecked()) {
                action = "1";
            } else if (radioClose.isChecked()) {
                action = "2";
            }

            if (TextUtils.isEmpty(action)) {
                Toast.makeText(RfDeviceCountdownActivity.this, R.string.wifi_socket_countdown_txt_need_select_action, Toast.LENGTH_SHORT).show();
                return;
            }
            SetWifiDeviceTaskReq setWifiDeviceTaskReq = new SetWifiDeviceTaskReq();
            setWifiDeviceTaskReq.setTaskType(taskType);
            setWifiDeviceTaskReq.setTimingTime(saveTime);
            setWifiDeviceTaskReq.setRepeatType(repeatType);
            // repeat mirrors repeatType as a number: "REPEAT" gives 1, while "ONCE" or null gives
            // 0.
            setWifiDeviceTaskReq.setRepeat(TextUtils.equals(repeatType, "REPEAT") ? 1 : 0);
            setWifiDeviceTaskReq.setUserId(userId);
            setWifiDeviceTaskReq.setCode("Switch_1");
            // The same action string goes out both through BleProtocolHelper.parseData as data and
            // unchanged as action.
            setWifiDeviceTaskReq.setData(BleProtocolHelper.parseData(action));
            setWifiDeviceTaskReq.setDeviceId(deviceId);
            // openProgress is sent as text, so 40 becomes "40" and the unset default becomes "-1".
            setWifiDeviceTaskReq.setOpenProgress(openProgress + "");
            setWifiDeviceTaskReq.setAction(action+"");
            setWifiDeviceTaskReq.setLanguage(MultiLanguageUtil.getLanguageCode());
            // Without a loaded task the request creates one; LORA_WC and XH_LR005 go to the lora
            // endpoint with host id and device number, and every other type goes to the rfDevice
            // endpoint.
            if (null == mWifiDeviceTask) {
                if(TextUtils.equals(deviceType,"LORA_WC") || TextUtils.equals(deviceType,"XH_LR005")){
                    setWifiDeviceTaskReq.setHostDeviceId(hostId);
                    setWifiDeviceTaskReq.setDeviceNo(deviceNo);
                    String jsonOperation = mGson.toJson(setWifiDeviceTaskReq);
                    try {
                        ApiRequests.postJsonRequest(userId, token, mHandler, this,
                                "lora/setLoraDeviceTimingTask", 0, 1, jsonOperation, TAG);
                    } catch (Exception e) {
                        // A failure to send is only printed to the log; the screen stays open and
                        // shows no message.
                        e.printStackTrace();
                    }
                }else {
                    String jsonOperation = mGson.toJson(setWifiDeviceTaskReq);
                    try {
                        ApiRequests.postJsonRequest(userId, token, mHandler, this,
                                "rfDevice/setTimingTask", 0, 1, jsonOperation, TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Editing differs from creating only in carrying the loaded task's id; the
                // endpoint is chosen the same way.
                setWifiDeviceTaskReq.setWifiDeviceTaskId(mWifiDeviceTask.id);
                if(TextUtils.equals(deviceType,"LORA_WC") || TextUtils.equals(deviceType,"XH_LR005")){
                    setWifiDeviceTaskReq.setHostDeviceId(hostId);
                    setWifiDeviceTaskReq.setDeviceNo(deviceNo);
                    String jsonOperation = mGson.toJson(setWifiDeviceTaskReq);
                    try {
                        ApiRequests.postJsonRequest(userId, token, mHandler, this,
                                "lora/setLoraDeviceTimingTask", 0, 1, jsonOperation, TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    String jsonOperation = mGson.toJson(setWifiDeviceTaskReq);
                    try {
                        ApiRequests.postJsonRequest(userId, token, mHandler, this,
                                "rfDevice/setTimingTask", 0, 1, jsonOperation, TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (id == R.id.tv_week1 || id == R.id.layout_week1) {
            // Example: Monday at 0 becomes 1 with the pressed background, and a second click
            // returns it to 0 with the default one.
            if (saveTime.getMon() == 1) {
                saveTime.setMon(0);
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setMon(1);
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week2 || id == R.id.layout_week2) {
            if (saveTime.getTue() == 1) {
                saveTime.setTue(0);
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setTue(1);
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week3 || id == R.id.layout_week3) {
            if (saveTime.getWed() == 1) {
                saveTime.setWed(0);
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setWed(1);
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week4 || id == R.id.layout_week4) {
            if (saveTime.getThu() == 1) {
                saveTime.setThu(0);
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setThu(1);
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week5 || id == R.id.layout_week5) {
            if (saveTime.getFri() == 1) {
                saveTime.setFri(0);
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setFri(1);
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week6 || id == R.id.layout_week6) {
            if (saveTime.getSat() == 1) {
                saveTime.setSat(0);
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setSat(1);
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (id == R.id.tv_week7 || id == R.id.layout_week7) {
            // Sunday toggles the same way, through tvWeek7 and the sun flag.
            if (saveTime.getSun() == 1) {
                saveTime.setSun(0);
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setSun(1);
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        }
    }

    /**
     * Writes the same field as setOpenProgress, taking an int that widens to long.
     */
    public static void setOpenProcess(RfDeviceCountdownActivity activity, int openProgress) {
        activity.openProgress = openProgress;
    }
}
