/*
 * Screen for creating or editing a timed arm/disarm task for one LoRa device. onCreate reads the
 * login token and userId from SharedPreferences and takes deviceType, deviceId and an optional
 * task JSON from the intent. With a task, it fills the time picker, weekday toggles, action and
 * repeat mode from it; without one, it starts from an all-zero TimingVo. Weekday taps in
 * onViewClicked flip fields of the shared saveTime object. Saving reads the picker, checks that an
 * action, at least one weekday and a repeat mode are chosen, then posts the task as JSON to a
 * create or a modify endpoint, with mHandler passed in for the response.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;
import com.sylator.xhouse.iot.entity.LoraTimingTask;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class LoraAddDefenceTaskActivity extends BaseActivity {
    Button titleBtnRight;
    private String token;
    private Long userId;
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
    TimePicker tpTime;
    RadioButton radioOnces;
    RadioButton radioRepeat;
    RadioGroup groupSelectCycle;
    LinearLayout layoutSelectCycle;
    RadioButton radioArming;
    RadioButton radioDisarm;
    RadioGroup groupSelectAction;
    /**
     * Working schedule that the picker and weekday taps write into and that is sent on save; each
     * weekday field is 1 when selected and 0 when not.
     */
    private TimingVo saveTime;
    private Gson mGson;
    private String deviceType;
    /**
     * -1 means no repeat mode chosen yet and blocks saving; the prefill code uses 0 for once and 1
     * for repeat.
     */
    private int repeatType = -1;
    /**
     * -1 means no action chosen yet and blocks saving; the prefill sets 1 or 0 for arm or disarm
     * on most device types, and 5 or 4 for LORA_AH and LORA_JS_SM18L.
     */
    private int defenceType = -1;
    /**
     * Non-null only when the intent carried a task JSON; this selects edit mode both in onCreate
     * and on save.
     */
    private LoraDefenceVo loraDefenceTask;
    /**
     * Set just before a request is sent so repeated taps on save return early; this file clears it
     * only when sending throws.
     */
    boolean isClickAdd = false;

    /**
     * Comes from the intent, and is 0 when the extra is missing.
     */
    private Long deviceId;
    TextView tvChooseDevice;
    LinearLayout layoutChooseDevice;
    LinearLayout layoutSelectWeek;
    LinearLayout layoutDeviceAction;

    /**
     * Static accessors that let code outside the class read deviceType and set repeatType and
     * defenceType.
     */
    public static String getDeviceType(LoraAddDefenceTaskActivity activity) {
        return activity.deviceType;
    }

    public static void setRepeatType(LoraAddDefenceTaskActivity activity, int repeatType) {
        activity.repeatType = repeatType;
    }

    public static void setDefenceType(LoraAddDefenceTaskActivity activity, int defenceType) {
        activity.defenceType = defenceType;
    }

    /**
     * Passed to every request as its response handler and dropped in onDestroy.
     */
    private Handler mHandler = new LoraDefenceAddHandler(this);
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lora_defence_task);
        titleBtnRight = findViewById(R.id.title_btn_right);
        tpTime = findViewById(R.id.tp_time);
        radioArming = findViewById(R.id.radio_arming);
        radioDisarm = findViewById(R.id.radio_disarm);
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
        tvChooseDevice = findViewById(R.id.tv_choose_device);
        layoutChooseDevice = findViewById(R.id.layout_choose_device);
        layoutWeek7 = findViewById(R.id.layout_week7);
        layoutSelectWeek = findViewById(R.id.layout_select_week);
        radioOnces = findViewById(R.id.radio_onces);
        radioRepeat = findViewById(R.id.radio_repeat);
        groupSelectCycle = findViewById(R.id.group_select_cycle);
        layoutSelectCycle = findViewById(R.id.layout_select_cycle);
        layoutDeviceAction = findViewById(R.id.layout_device_action);


        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        // userId stays null when no id is stored; a stored value that is not numeric makes
        // parseLong throw.
        if (!"".equals(userIdString)) {
            userId = Long.parseLong(userIdString);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        // With serializeNulls, unset LoraTimingTask fields such as a null userId are still written
        // into the request JSON, as null.
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();
        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        String jsonString = intent.getStringExtra("loraDefenceTaskJson");
        // Both device chooser views are hidden on the next lines because the device comes fixed
        // from the intent.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        layoutChooseDevice.setVisibility(View.GONE);
        tvChooseDevice.setVisibility(View.GONE);
        // A null or empty extra leaves loraDefenceTask null, so the screen opens in add mode.
        if (jsonString != null && !"".equals(jsonString)) {
            loraDefenceTask = mGson.fromJson(jsonString, LoraDefenceVo.class);
        }
        registerBack();
        titleBtnRight.setVisibility(View.VISIBLE);
        tpTime.setIs24HourView(true);
        if (loraDefenceTask != null) {
            setBarTitle(getString(R.string.lora_add_task_txt_title_alert));
            // Edit mode relies on the task's content and its TimingVo being present in the JSON.
            saveTime = loraDefenceTask.getContent().getTimingVo();
            tpTime.setCurrentHour(saveTime.getHou());
            tpTime.setCurrentMinute(saveTime.getMin());
            // Only a flag equal to exactly 1 shows the pressed background; any other value shows
            // the default one.
            if (saveTime.getMon() == 1) {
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
            // The action is preset only when the content code is "DefenceStatus"; for any other
            // code, defenceType stays -1 and the user must pick an action before saving.
            if (loraDefenceTask.getContent().getCode().equals("DefenceStatus")) {
                if (loraDefenceTask.getContent().getData() == 1) {
                    radioArming.setChecked(true);
                    // For example, a LORA_AH task whose data is 1 checks the arming button and
                    // sets defenceType to 5, while the same data on another device type gives 1.
                    if ("LORA_AH".equals(this.deviceType) || TextUtils.equals(this.deviceType, "LORA_JS_SM18L")) {
                        defenceType = 5;
                    } else {
                        defenceType = 1;
                    }
                } else {
                    radioDisarm.setChecked(true);
                    if ("LORA_AH".equals(this.deviceType) || TextUtils.equals(this.deviceType, "LORA_JS_SM18L")) {
                        defenceType = 4;
                    } else {
                        defenceType = 0;
                    }
                }
            }
            // A stored repeat of 0 means once; any other value is treated as repeating and
            // normalised to 1.
            if (loraDefenceTask.getContent().getRepeat() == 0) {
                radioOnces.setChecked(true);
                repeatType = 0;
            } else {
                radioRepeat.setChecked(true);
                repeatType = 1;
            }
        } else {
            setBarTitle(getString(R.string.lora_add_task_txt_title_add));
            // Every weekday starts at 0, so saving is refused until at least one day is tapped.
            saveTime = new TimingVo(0, 0, 0, 0, 0, 0, 0, 0, 0);
        }

        // The listeners are attached only after the prefill, so the setChecked calls above do not
        // trigger them; that is why repeatType and defenceType are also assigned by hand there.
        groupSelectAction.setOnCheckedChangeListener(new DefenceModeCheckListener(this));
        groupSelectCycle.setOnCheckedChangeListener(new LoraDefenceTaskCheckedListener(this));

        // Each day's label and its surrounding layout are both listed, so a tap on either one
        // reaches the same toggle branch in onViewClicked.
        int[] buttonResIds = new int[]{R.id.title_btn_right, R.id.tv_week1, R.id.layout_week1,
                R.id.tv_week2, R.id.layout_week2,R.id.tv_week3, R.id.layout_week3,
                R.id.tv_week4, R.id.layout_week4,R.id.tv_week5, R.id.layout_week5,
                R.id.tv_week6, R.id.layout_week6,R.id.tv_week7, R.id.layout_week7};
        for (int i = 0; i < buttonResIds.length; i++) {
            // All fifteen views get their own ViewClickListener, each built with this activity and
            // 20.
            findViewById(buttonResIds[i]).setOnClickListener(new ViewClickListener(this, 20));

        }
    }

    @Override
    public final void onDestroy() {
        // Clears the handler and Gson references once the activity is destroyed.
        super.onDestroy();
        if (mHandler!=null){
            mHandler = null;
        }
        if (mGson!=null){
            mGson = null;
        }
    }

    /**
     * Dispatches on the id of the tapped view: the title's right button saves, and each weekday id
     * toggles one day.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.title_btn_right) {
            // Clearing focus makes the picker commit a value that is still being typed before the
            // hour and minute are read into saveTime.
            tpTime.clearFocus();
            saveTime.setHou(tpTime.getCurrentHour());
            saveTime.setMin(tpTime.getCurrentMinute());
            // The checks run in this order: action, then weekdays, then repeat mode. Each failure
            // shows a toast and returns before isClickAdd is set, so a rejected tap does not block
            // a later one.
            if (defenceType == -1) {
                showToastShort(getString(R.string.lora_add_task_txt_select_model));
                return;
            }
            // At least one of the seven day flags must be 1; for example, Saturday alone (sat = 1)
            // passes.
            if (saveTime.getMon() == 0 &&
                    saveTime.getTue() == 0 &&
                    saveTime.getWed() == 0 &&
                    saveTime.getThu() == 0 &&
                    saveTime.getFri() == 0 &&
                    saveTime.getSat() == 0 &&
                    saveTime.getSun() == 0) {
                Toast.makeText(this, R.string.wifi_countdown_txt_select_weeks, Toast.LENGTH_SHORT).show();
                return;
            }
            if (repeatType == -1) {
                Toast.makeText(this, R.string.wifi_countdown_txt_select_once_or_other, Toast.LENGTH_SHORT).show();
                return;
            }
            // Drops the tap while a request from an earlier tap is still marked as in flight.
            if(isClickAdd){
                return;
            }
            isClickAdd = true;
            // The payload combines the fixed deviceId, the edited schedule, the repeat mode, the
            // user id and the chosen action code.
            LoraTimingTask timingTask = new LoraTimingTask();
            timingTask.setDeviceId(deviceId);
            timingTask.setTimingTime(saveTime);
            timingTask.setRepeat(repeatType);
            timingTask.setUserId(userId);
            timingTask.setDefenceStatus(defenceType);
            // Add mode posts to lora/setLoraTimingTask with the numbers 0 and 1; edit mode posts
            // to lora/modifyLoraDefenceTask with 4 and 5.
            if (loraDefenceTask == null) {
                String json = mGson.toJson(timingTask);
                try {
                    // Exceptions from building or sending the request are printed and isClickAdd
                    // is cleared so the user can tap save again.
                    ApiRequests.postJsonRequest(userId, token, mHandler, this, "lora/setLoraTimingTask", 0, 1, json, TAG);
                } catch (Exception e) {
                e.printStackTrace();
                isClickAdd = false;
                }
            } else {
                // In edit mode, the id of the loaded task is added to the payload before it is
                // serialized.
                timingTask.setDeviceTaskId(loraDefenceTask.getId());
                String json = mGson.toJson(timingTask);
                try {
                    ApiRequests.postJsonRequest(userId, token, mHandler, this, "lora/modifyLoraDefenceTask", 4, 5, json, TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                    isClickAdd = false;
                }
            }
        } else if (i == R.id.tv_week1 || i == R.id.layout_week1) {
            // Each tap flips the flag and its background together. For example, a Monday at 0
            // becomes 1 with the pressed image, and a second tap returns it to 0 with the default
            // image.
            if (saveTime.getMon() == 1) {
                saveTime.setMon(0);
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setMon(1);
                tvWeek1.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }

        } else if (i == R.id.tv_week2 || i == R.id.layout_week2) {
            if (saveTime.getTue() == 1) {
                saveTime.setTue(0);
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setTue(1);
                tvWeek2.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week3 || i == R.id.layout_week3) {
            if (saveTime.getWed() == 1) {
                saveTime.setWed(0);
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setWed(1);
                tvWeek3.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week4 || i == R.id.layout_week4) {
            if (saveTime.getThu() == 1) {
                saveTime.setThu(0);
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setThu(1);
                tvWeek4.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week5 || i == R.id.layout_week5) {
            if (saveTime.getFri() == 1) {
                saveTime.setFri(0);
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setFri(1);
                tvWeek5.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week6 || i == R.id.layout_week6) {
            if (saveTime.getSat() == 1) {
                saveTime.setSat(0);
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setSat(1);
                tvWeek6.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        } else if (i == R.id.tv_week7 || i == R.id.layout_week7) {
            // The days map Monday to week1 through Sunday to week7, matching the order used in the
            // prefill.
            if (saveTime.getSun() == 1) {
                saveTime.setSun(0);
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            } else {
                saveTime.setSun(1);
                tvWeek7.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            }
        }
    }

}
