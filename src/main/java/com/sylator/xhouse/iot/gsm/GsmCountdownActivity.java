/*
 * Provides the screen for creating or editing a timed task or a countdown that sets a GSM device's
 * Switch_1 on or off. onCreate reads the task type, device and optional existing task from the
 * Intent, chooses which sections to show and restores saved values. onClick then records weekday
 * toggles in the shared TimingVo and, when the title button is tapped, checks the input and posts
 * a SetGsmDeviceTaskReq as Gson JSON. The request goes to one of two endpoints, depending on
 * whether an existing task was passed in. Replies arrive through a CountdownHandler built around
 * this activity. Radio-group listeners that receive the activity change keyCode and repeatType
 * through the static setters.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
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
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.GsmDevice;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.SetGsmDeviceTaskReq;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import firmware.update.HexUtils;

public class GsmCountdownActivity extends BaseActivity implements View.OnClickListener {
    Button titleBtnRight;
    TimePicker tpTime;
    RadioButton radioOpen;
    RadioButton radioClose;
    RadioGroup groupSelectAction;//开关动作
    /**
     * Holds the hour, the minute and seven weekday flags (1 selected, 0 not). It is all zeros for
     * a new task and copied from the edited task otherwise. The hour and minute are overwritten
     * from the picker on each submit.
     */
    private TimingVo saveTime;      //保存的设备时间
    /**
     * A value of -1 means no action has been chosen yet, and submitting stops with a toast. It
     * becomes 1 or 0 from the radio listener, from a restored task, or from the device's Switch_1
     * value.
     */
    private long keyCode = -1;   //开关动作信息  1 开  0 关
    TextView tvWeek1;
    TextView tvWeek2;
    TextView tvWeek3;
    TextView tvWeek4;
    TextView tvWeek5;
    TextView tvWeek6;
    TextView tvWeek7;
    LinearLayout layoutWeek1;
    LinearLayout layoutWeek2;
    LinearLayout layoutWeek3;
    LinearLayout layoutWeek4;
    LinearLayout layoutWeek5;
    LinearLayout layoutWeek6;
    LinearLayout layoutWeek7;
    LinearLayout layoutSelectWeek;
    RadioButton radioOnces; //单次
    RadioButton radioRepeat; //循环
    RadioGroup groupSelectCycle; //循环选项
    /**
     * Stays null until the cycle radio group or a restored task sets it. A TIMING submit requires
     * it to be non-null. When editing, 0 means once and 1 means repeat.
     */
    private Integer repeatType;//选择的循环方式
    /**
     * Compared against "TIMING"; any other value, including null, takes the countdown path in both
     * onCreate and onClick.
     */
    private String taskType;    //任务种类：定时任务 ==》 TIMING
    /**
     * A non-null value switches the screen into edit mode. It decides which endpoint is called and
     * adds the task id to the request. It is parsed only on the TIMING path.
     */
    private WifiDeviceTaskVo mWifiDeviceTask;
    /**
     * Parsed from the "deviceJson" extra. Its id goes into the request, and its Switch_1 property
     * controls both whether the action section is visible and the submitted keyCode.
     */
    private GsmDevice gsmDevice;
    private String deviceType;
    LinearLayout layoutSelectCycle;
    LinearLayout layoutDeviceAction;




    private Gson mGson;

    private SharedPreferences sp;
    private String token;
    private Long userId;

    private SharedPreferences.Editor editor;

    /**
     * Handed to ApiRequests as the receiver of request results, and built with this activity so it
     * can act on it.
     */
    private Handler mHandler = new CountdownHandler(this);

    /**
     * Blocks duplicate submits: it is set before a request is posted, and in this class it is
     * reset only when posting throws.
     */
    boolean isclick;

    /**
     * These static accessors take the activity explicitly. They expose the private editor and let
     * keyCode and repeatType be set by code outside the instance.
     */
    public static SharedPreferences.Editor getEditor(GsmCountdownActivity it) {
        return it.editor;
    }

    public  static void setKeyCode(GsmCountdownActivity it,long keyCode) {
        it.keyCode = keyCode;
    }

    public  static void setRepeatType(GsmCountdownActivity it,Integer repeatType) {
        it.repeatType = repeatType;
    }

    @Override
    public void onClick(View v) {
        // The title button submits the form; every other case toggles one weekday. A weekday's
        // TextView and its surrounding layout share one case, so tapping either has the same
        // effect.
        switch (v.getId()) {
            case R.id.title_btn_right: {
                //检查用户输入参数是否都已经选择
                //clear TimePicker's focus
                tpTime.clearFocus();
                saveTime.setHou(tpTime.getCurrentHour());
                saveTime.setMin(tpTime.getCurrentMinute());
                // Only timed tasks need weekdays and a repeat choice. Countdowns skip both checks
                // and may send null for repeat.
                if ("TIMING".equals(taskType)) {
                    // If all seven flags are 0, no day was picked, so a toast is shown and no
                    // request is sent.
                    if (saveTime.getMon() == 0
                            && saveTime.getTue() == 0
                            && saveTime.getWed() == 0
                            && saveTime.getThu() == 0
                            && saveTime.getFri() == 0
                            && saveTime.getSat() == 0
                            && saveTime.getSun() == 0) {
                        Toast.makeText(this, R.string.wifi_countdown_txt_select_weeks, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (null == repeatType || "".equals(repeatType)) {
                        Toast.makeText(this, R.string.wifi_countdown_txt_select_once_or_other, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // For GSM_CONTROL devices, a Switch_1 property whose mode is not "2" replaces
                // keyCode with that property's value, converted by HexUtils.toLong, and the radio
                // choice is ignored. With mode "2", the action section is visible and the user's
                // radio choice is kept.
                if ("GSM_CONTROL".equals(deviceType)) {
                    for (int i = 0; i < gsmDevice.getProperties().size(); i++) {
                        if (TextUtils.equals("Switch_1", gsmDevice.getProperties().get(i).key)) {
                            if (!TextUtils.equals(gsmDevice.getProperties().get(i).mode,"2")){
                                keyCode=HexUtils.toLong(gsmDevice.getProperties().get(i).value);

                            }
                        }
                    }
                }
                // Reached with -1 only when neither a radio choice, a restored task nor the
                // Switch_1 property set keyCode.
                if (keyCode == -1) {
                    Toast.makeText(this, R.string.wifi_socket_countdown_txt_need_select_action, Toast.LENGTH_SHORT).show();
                    return;
                }

                //    网络请求
                if (!isclick) {
                    // Set before the request is built, so a second tap while the request is
                    // pending does nothing.
                    isclick = true;
                    SetGsmDeviceTaskReq request = new SetGsmDeviceTaskReq();
                    request.setDeviceId(gsmDevice.getId());
                    request.setTaskType(taskType);
                    request.setTimingTime(saveTime);
                    request.setRepeat(repeatType);
                    request.setUserId(userId);
                    // The chosen action travels as data under the fixed code "Switch_1".
                    request.setData(keyCode);
                    request.setCode("Switch_1");
                    request.setLanguage(MultiLanguageUtil.getLanguageCode());

                    // A new task is posted to setGsmDeviceTask with numeric arguments 0 and 1. An
                    // edit goes to modifyGsmDeviceTimingTask with 4 and 5, and also carries the
                    // task id.
                    if (mWifiDeviceTask == null) {//新增任务
                        try {
                            ApiRequests.postJsonRequest(userId, token, mHandler, this, "gsm/setGsmDeviceTask",
                                    0,
                                    1, mGson.toJson(request), TAG);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Lets the user tap again after posting fails here.
                            isclick = false;
                        }
                    } else {//编辑任务
                        request.setDeviceTaskId(mWifiDeviceTask.id);
                        try {
                            ApiRequests.postJsonRequest(userId, token, mHandler, this, "gsm/modifyGsmDeviceTimingTask",
                                    4,
                                    5, mGson.toJson(request), TAG);
                        } catch (Exception e) {
                            e.printStackTrace();
                            isclick = false;
                        }
                    }
                }
                break;
            }
            // Each tap flips the flag between 0 and 1 and swaps the background to match. For
            // example, Monday at 0 becomes 1 with the pressed image, and a second tap returns it
            // to 0 with the default image.
            case R.id.tv_week1:
            case R.id.layout_week1:
                if (saveTime.getMon() == 1) {
                    saveTime.setMon(0);
                    tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    saveTime.setMon(1);
                    tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;

            case R.id.tv_week2:
            case R.id.layout_week2:
                if (saveTime.getTue() == 1) {
                    saveTime.setTue(0);
                    tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    saveTime.setTue(1);
                    tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;

            case R.id.tv_week3:
            case R.id.layout_week3:
                if (saveTime.getWed() == 1) {
                    saveTime.setWed(0);
                    tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    saveTime.setWed(1);
                    tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;

            case R.id.tv_week4:
            case R.id.layout_week4:
                if (saveTime.getThu() == 1) {
                    saveTime.setThu(0);
                    tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    saveTime.setThu(1);
                    tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;

            case R.id.tv_week5:
            case R.id.layout_week5:
                if (saveTime.getFri() == 1) {
                    saveTime.setFri(0);
                    tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    saveTime.setFri(1);
                    tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;

            case R.id.tv_week6:
            case R.id.layout_week6:
                if (saveTime.getSat() == 1) {
                    saveTime.setSat(0);
                    tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    saveTime.setSat(1);
                    tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;

            case R.id.tv_week7:
            case R.id.layout_week7:
                if (saveTime.getSun() == 1) {
                    saveTime.setSun(0);
                    tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                } else {
                    saveTime.setSun(1);
                    tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_socket_countdown);
        //初始化控件
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        tpTime = (TimePicker) findViewById(R.id.tp_time);
        radioOpen = findViewById(R.id.radio_open);
        radioClose = findViewById(R.id.radio_close);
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
        //设置点击事件
        titleBtnRight.setOnClickListener(this);
        tvWeek1.setOnClickListener(this);
        layoutWeek1.setOnClickListener(this);
        tvWeek2.setOnClickListener(this);
        layoutWeek2.setOnClickListener(this);
        tvWeek3.setOnClickListener(this);
        layoutWeek3.setOnClickListener(this);
        tvWeek4.setOnClickListener(this);
        layoutWeek4.setOnClickListener(this);
        tvWeek5.setOnClickListener(this);
        layoutWeek5.setOnClickListener(this);
        tvWeek6.setOnClickListener(this);
        layoutWeek6.setOnClickListener(this);
        tvWeek7.setOnClickListener(this);
        layoutWeek7.setOnClickListener(this);


        // A missing or empty "userId" leaves userId null. A non-numeric string makes
        // Long.parseLong throw, and onCreate fails.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // With serializeNulls, unset request fields are written as JSON null rather than left out;
        // one example is repeat on a countdown.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        // The extras read here are taskType, gsmDeviceTaskJson (present only when editing),
        // deviceJson and deviceType.
        Intent intent = getIntent();
        taskType = intent.getStringExtra("taskType");
        String onlineDeviceTaskJsonStr = intent.getStringExtra("gsmDeviceTaskJson");
        String deviceJsonStr = getIntent().getStringExtra("deviceJson");
        deviceType = getIntent().getStringExtra("deviceType");


        if (deviceJsonStr != null && !"".equals(deviceJsonStr)) {
            gsmDevice = (GsmDevice) mGson.fromJson(deviceJsonStr, GsmDevice.class);
        }
        // On a GSM_CONTROL device, the action radio section starts hidden. It appears only when a
        // Switch_1 property has mode "2", meaning the user picks on or off here rather than using
        // the device's value.
        if ("TIMING".equals(taskType)) {
            if ("GSM_CONTROL".equals(deviceType)) {
                layoutDeviceAction.setVisibility(View.GONE);
                if (gsmDevice != null && gsmDevice.getProperties() != null) {
                    for (int i = 0; i < gsmDevice.getProperties().size(); i++) {
                        if (TextUtils.equals("Switch_1", gsmDevice.getProperties().get(i).key)) {
                            Log.e("mode==", String.valueOf(gsmDevice.getProperties().get(i).mode));
                            if (TextUtils.equals(gsmDevice.getProperties().get(i).mode,"2")){
                                layoutDeviceAction.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }

            }
            //定时类型的===》显示【周期】 and 【循环】
            layoutSelectCycle.setVisibility(View.VISIBLE);
            layoutSelectWeek.setVisibility(View.VISIBLE);
            // A non-empty task JSON selects edit mode and the "alter" title; otherwise the "add"
            // title is used.
            if (onlineDeviceTaskJsonStr != null && !"".equals(onlineDeviceTaskJsonStr)) {
                //编辑定时任务
                setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.fan_control_txt_timer));
                mWifiDeviceTask = (WifiDeviceTaskVo) mGson.fromJson(onlineDeviceTaskJsonStr, WifiDeviceTaskVo.class);
            } else {
                //添加定时任务
                setBarTitle(getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.fan_control_txt_timer));
            }
        } else {
            // This is the countdown path. There is no week or cycle section, any task JSON is
            // ignored, and the picker starts at 00:00.
            setBarTitle(getString(R.string.device_control_txt_countdown));
            if ("GSM_CONTROL".equals(deviceType)) {
                layoutDeviceAction.setVisibility(View.GONE);
                if (gsmDevice != null && gsmDevice.getProperties() != null) {
                    for (int i = 0; i < gsmDevice.getProperties().size(); i++) {
                        if (TextUtils.equals("Switch_1", gsmDevice.getProperties().get(i).key)) {
                            Log.e("mode==", String.valueOf(gsmDevice.getProperties().get(i).mode));
                            if (TextUtils.equals(gsmDevice.getProperties().get(i).mode,"2")){
                                layoutDeviceAction.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }
            tpTime.setCurrentHour(0);
            tpTime.setCurrentMinute(0);
        }
        //设置返回按钮
        registerBack();
        titleBtnRight.setVisibility(View.VISIBLE);
        // The 24-hour view keeps the picker's hours in the 0–23 range that is stored in saveTime.
        tpTime.setIs24HourView(true);
        //编辑任务的时候：设置当前的时间
        if (mWifiDeviceTask != null) {
            saveTime = mWifiDeviceTask.getContent().getTimingTime();
            tpTime.setCurrentHour(Integer.parseInt("" + saveTime.getHou()));
            tpTime.setCurrentMinute(Integer.parseInt("" + saveTime.getMin()));
            if ("" + saveTime.getMon() != null && saveTime.getMon() == 1) {
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            if (saveTime.getTue() == 1) {
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            if (saveTime.getWed() == 1) {
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            if (saveTime.getThu() == 1) {
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            if (saveTime.getFri() == 1) {
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            if (saveTime.getSat() == 1) {
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            if (saveTime.getSun() == 1) {
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            } else {
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            }
            //initial power
            if (mWifiDeviceTask.getContent().getData() == 1) {
                radioOpen.setChecked(true);
                keyCode = 1;
            } else {
                radioClose.setChecked(true);
                keyCode = 0;
            }
            //initial select repeat type
            if (mWifiDeviceTask.getContent().getRepeat() == 0) {
                radioOnces.setChecked(true);
                repeatType = 0;
            } else {
                radioRepeat.setChecked(true);
                repeatType = 1;
            }
        } else {
            // A new task starts with no weekday selected, so a timed task needs at least one tap
            // before it can be submitted.
            saveTime = new TimingVo(0, 0, 0, 0, 0, 0, 0, 0, 0);
        }


        // The listeners are attached after the restoring setChecked calls, so those calls do not
        // trigger them. The restored keyCode and repeatType are assigned directly above instead.
        groupSelectAction.setOnCheckedChangeListener(new CountdownPowerCheckListener(this));
        groupSelectCycle.setOnCheckedChangeListener(new CountdownRepeatCheckListener(this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler = null;
        }
        if (mGson != null) {
            mGson = null;
        }
    }

    /**
     * Runs the same handling as onClick for code that routes view clicks through this method.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
