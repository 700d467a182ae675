/*
 * Lets the user create or edit a task posted to the lora/setUnCloseDoorRemindTask endpoint, made
 * of a host device, a time, a set of weekdays and a once-or-repeat choice. onCreate reads the
 * session from shared preferences and, when the intent carries a task JSON, fills the form from
 * it. The TimingVo held in saveTime keeps the time and weekday flags, and each week tap changes it
 * in place. Helper listeners store the repeat and action choices through the static setters, and
 * the device comes from ChooseLoraDeviceListActivity via onActivityResult. onViewClicked validates
 * the form and sends the request, whose result goes to LoraAddResultHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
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

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;
import com.sylator.xhouse.iot.entity.LoraTimingTask;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * add no close door task
 */

public class LoraAddNoCloseTaskActivity extends BaseActivity {

    /**
     * Request code for the device picker; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int REQUEST_CHOOSEDEVICE = 111;
    Button titleBtnRight;
    TimePicker tpTime;
    RadioButton radioArming, radioDisarm;
    RadioGroup groupSelectAction;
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
    TextView tvDeviceNo;
    LinearLayout layoutChooseDevice;
    RadioButton radioOnces, radioRepeat;
    RadioGroup groupSelectCycle;
    LinearLayout layoutSelectCycle;
    LinearLayout layoutDeviceAction;
    private String token;
    private Long userId;
    private Gson mGson;
    private Long deviceId;
    private String deviceType;
    /**
     * Non-null only when the intent carried a task JSON; this puts the screen in edit mode and
     * makes the submit send the task id.
     */
    private LoraDefenceVo loraDefenceTask;
    /**
     * Receives the responses of both post requests through ApiRequests.postJsonRequest, and is set
     * to null in onDestroy.
     */
    private Handler mHandler = new LoraAddResultHandler(this);
    private Long chooseDeviceId;
    /**
     * Number of the picked host device; the submit is refused while it is null or empty.
     */
    private String chooseDeviceNo;
    /**
     * Time and weekday flags of the task, changed in place by the week toggles and the time
     * picker; each day field is 1 when selected and 0 otherwise.
     */
    private TimingVo saveTime;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Display name of the chosen device, sent with the task and passed back to the picker when it
     * is reopened.
     */
    String deviceAlias;

    /**
     * Set on the first submit that passes validation, so further taps on the save button return
     * early while it stays true.
     */
    boolean isClickAdd = false;


    /**
     * Only an OK result with the picker's request code and non-null data updates chooseDeviceNo
     * and deviceAlias, so a cancelled picker leaves the earlier choice in place.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //this function is to get the device at which screen selected
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHOOSEDEVICE) {
                if (data != null) {
                    //get the device number and name of the host device from choosedevicelist
                    chooseDeviceNo = data.getStringExtra("chooseDeviceNo");
                    deviceAlias = data.getStringExtra("deviceAlias");
                    Log.e("chooseDeviceId=", "" + chooseDeviceId);
                    Log.e("chooseDeviceNo===", deviceAlias);
                    // The label shows the device number, while deviceAlias is only kept for the
                    // request and the next picker launch.
                    CameraLogUtils.setTextViewAppended(new StringBuilder(), chooseDeviceNo, "", tvDeviceNo);

                }
            }
        }
    }


    /**
     * Order matters: views are bound before any field use, and the session values are read before
     * the form is filled from a stored task.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lora_defence_task);
        // Binds every view field and attaches the click listeners, and all later steps assume
        // these fields are set.
        initViews();
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // A missing token falls back to an empty string.
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty stored id leaves userId null, and that null goes into the request; a
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Gson options used for the task JSON
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.enableComplexMapKeySerialization();
        gsonb.disableHtmlEscaping();
        gsonb.disableInnerClassSerialization();
        gsonb.serializeNulls();
        mGson = gsonb.create();
        String defenceTaskJson = getIntent().getStringExtra("loraDefenceTaskJson");
        // Defaults to 0 when the caller passes no deviceId.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        // A null or empty JSON extra means a new task; any other value is parsed into the task
        // being edited.
        if (defenceTaskJson != null && !"".equals(defenceTaskJson)) {
            loraDefenceTask = (LoraDefenceVo) mGson.fromJson(defenceTaskJson, LoraDefenceVo.class);
        }
        registerBack();
        titleBtnRight.setVisibility(View.VISIBLE);
        tpTime.setIs24HourView(true);
        if (loraDefenceTask != null) {
            Log.e("loraDefenceTask", loraDefenceTask.toString());
            setBarTitle(getString(R.string.device_set_txt_device_remains));
            // Editing reuses the stored TimingVo object, so the week toggles change it directly
            // and it is the object sent back on save.
            saveTime = loraDefenceTask.getContent().getTimingVo();
            tvDeviceNo.setText("" + loraDefenceTask.getContent().getDeviceNo());
            // chooseDeviceNo is filled as well, so saving an edited task passes the device check
            // without picking the device again.
            chooseDeviceNo = loraDefenceTask.getContent().getDeviceNo();
            // An empty stored alias leaves deviceAlias as it was instead of overwriting it.
            if (!TextUtils.isEmpty(loraDefenceTask.getContent().getDeviceAlias())) {
                deviceAlias = loraDefenceTask.getContent().getDeviceAlias();
            }
            tpTime.setCurrentHour(saveTime.getHou());
            tpTime.setCurrentMinute(saveTime.getMin());
            // Each weekday flag of 1 paints its button pressed, so the buttons match saveTime
            // before any tap; the toggles in onViewClicked keep the same mapping.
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

            // A stored repeat of 0 means once, and any other value counts as repeat; for example,
            // 2 checks radioRepeat and sets repeatType to 1.
            if (loraDefenceTask.getContent().getRepeat() == 0) {
                radioOnces.setChecked(true);
                // repeatType is set directly here because the cycle listener is attached only at
                // the end of onCreate, so setChecked does not reach it.
                repeatType = 0;
            } else {
                radioRepeat.setChecked(true);
                repeatType = 1;
            }
        } else {
            setBarTitle(getString(R.string.device_set_txt_device_remains));
            // A new task starts from a TimingVo built from nine zeros, which the time picker and
            // the week toggles fill in before saving.
            saveTime = new TimingVo(0, 0, 0, 0,
                    0, 0, 0,
                    0, 0);
        }

        // The action section is hidden on this screen, and defenceType stays -1 unless
        // setDefenceType is called.
        layoutDeviceAction.setVisibility(View.GONE);

        // Listeners are attached last so that the checks made in code above do not trigger them.
        groupSelectAction.setOnCheckedChangeListener(new LoraArmingCheckedListener(this));
        groupSelectCycle.setOnCheckedChangeListener(new LoraTaskRepeatListener(this));
    }

    /**
     * Binds every view, then gives each listed id its own ViewClickListener; each day lists both
     * its label and its layout, matching onViewClicked, which treats either id as the same toggle.
     */
    private void initViews() {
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
        tvDeviceNo = findViewById(R.id.tv_device_no);
        layoutWeek7 = findViewById(R.id.layout_week7);
        layoutSelectWeek = findViewById(R.id.layout_select_week);
        layoutChooseDevice = findViewById(R.id.layout_choose_device);
        radioOnces = findViewById(R.id.radio_onces);
        radioRepeat = findViewById(R.id.radio_repeat);
        groupSelectCycle = findViewById(R.id.group_select_cycle);
        layoutSelectCycle = findViewById(R.id.layout_select_cycle);
        layoutDeviceAction = findViewById(R.id.layout_device_action);
        int[] listenedViews = new int[]{
                R.id.title_btn_right,
                R.id.layout_choose_device, R.id.tv_week1, R.id.layout_week1,
                R.id.tv_week2, R.id.layout_week2, R.id.tv_week3, R.id.layout_week3,
                R.id.tv_week4, R.id.layout_week4, R.id.tv_week5, R.id.layout_week5,
                R.id.tv_week6, R.id.layout_week6, R.id.tv_week7, R.id.layout_week7
        };
        for (int view : listenedViews) {
            findViewById(view).setOnClickListener(new ViewClickListener(this, 21));
        }


    }

    /**
     * Drops the handler and Gson references once the activity is destroyed.
     */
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
     * -1 until a choice is made; 0 means once and 1 means repeat, and these are sent as ONCE or
     * REPEAT.
     */
    private int repeatType = -1;
    /**
     * Sent as defenceStatus in the request; it stays -1 until setDefenceType assigns it.
     */
    private int defenceType = -1;

    /**
     * These static accessors let the helper listener classes read and write the private state of a
     * given instance.
     */
    public static String getDeviceType(LoraAddNoCloseTaskActivity mAddPlanTaskActivity) {
        return mAddPlanTaskActivity.deviceType;
    }

    public static void setDefenceType(LoraAddNoCloseTaskActivity mAddPlanTaskActivity, int i) {
        mAddPlanTaskActivity.defenceType = i;

    }

    public static void setRepeatType(LoraAddNoCloseTaskActivity test, int i) {
        test.repeatType = i;
    }

    /**
     * Routes clicks by view id: the title button validates and submits, the choose-device row
     * opens the picker, and each week id flips one day flag along with its button background.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            // Clearing focus commits any value still being typed into the picker, so
            // getCurrentHour and getCurrentMinute read the final time.
            tpTime.clearFocus();

            saveTime.setHou(tpTime.getCurrentHour());
            saveTime.setMin(tpTime.getCurrentMinute());
            // Checks run in this order: device chosen, at least one weekday set, then
            // once-or-repeat chosen; the first failure shows its toast and returns without
            // sending.
            if (TextUtils.isEmpty(chooseDeviceNo)) {
                Toast.makeText(LoraAddNoCloseTaskActivity.this, R.string.lora_offclose_host_choose, Toast.LENGTH_SHORT).show();
                return;
            } else if (saveTime.getMon() == 0 && saveTime.getTue() == 0 && saveTime.getWed() == 0 && saveTime.getThu() == 0
                    && saveTime.getFri() == 0 && saveTime.getSat() == 0 && saveTime.getSun() == 0) {
                Toast.makeText(LoraAddNoCloseTaskActivity.this, R.string.wifi_countdown_txt_select_weeks, Toast.LENGTH_SHORT).show();
                return;
            } else if (repeatType == -1) {
                Toast.makeText(LoraAddNoCloseTaskActivity.this, R.string.wifi_countdown_txt_select_once_or_other, Toast.LENGTH_SHORT).show();
                return;
            } else {

                // This guard comes after validation, so a failed check never blocks a later retry.
                if (isClickAdd) {
                    return;
                }
                isClickAdd = true;

                LoraTimingTask defenceTaskReq = new LoraTimingTask();
                defenceTaskReq.setDeviceId(deviceId);
                defenceTaskReq.setTimingTime(saveTime);
                defenceTaskReq.setDeviceNo(chooseDeviceNo);
                defenceTaskReq.setDeviceAlias(deviceAlias);
                // repeatType can only be 0 or 1 here, since -1 was rejected above.
                if (repeatType == 0) {
                    defenceTaskReq.repeatType = "ONCE";
                } else {
                    defenceTaskReq.repeatType = "REPEAT";
                }
                defenceTaskReq.setUserId(userId);
                defenceTaskReq.setDefenceStatus(defenceType);
                // No loaded task means a create request; otherwise the request carries the stored
                // task id, with the same endpoint but a different pair of codes passed to
                // postJsonRequest.
                if (loraDefenceTask == null) {
                    String reqJson = mGson.toJson(defenceTaskReq);
                    try {
                        ApiRequests.postJsonRequest(userId, token, mHandler,
                                this, "lora/setUnCloseDoorRemindTask", 0, 1,
                                reqJson, TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    defenceTaskReq.setDeviceTaskId(loraDefenceTask.getId());
                    String reqJson = mGson.toJson(defenceTaskReq);
                    try {
                        ApiRequests.postJsonRequest(userId, token, mHandler,
                                this, "lora/setUnCloseDoorRemindTask", 4, 5,
                                reqJson, TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Each week toggle flips 1 to 0 or anything else to 1; for example, tapping Monday
            // while getMon() is 1 sets it to 0 and shows the default background.
            if (id == R.id.tv_week1 || id == R.id.layout_week1) {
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
            } else if (id == R.id.layout_choose_device) {
                // Passes the current choice to the picker, and its answer comes back to
                // onActivityResult under REQUEST_CHOOSEDEVICE.
                Intent intent = new Intent(this, ChooseLoraDeviceListActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("chooseDeviceNo", "" + chooseDeviceNo);
                CommandBuilder.putAppendedExtra(new StringBuilder(), deviceAlias, "", intent, "deviceAlias");
                startActivityForResult(intent, REQUEST_CHOOSEDEVICE);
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

}
