/*
 * Lets the user add or edit a weekday schedule, or set a countdown, for a socket, door or gate
 * device, and delivers it either over Bluetooth or to the server. onCreate reads the login data
 * from shared preferences and the task type, device type, device JSON and used task numbers from
 * the intent, shapes the form for that device and, when a task JSON is given, fills the form from
 * it. The weekday toggles and the save press share the fields keyCode, doorNum, repeatType, repeat
 * and saveTime, which static setters at the end also let other classes change. A device status of
 * null or 0 sends the task through BleManager, as JSON or, for BLUETOOTH_RD, as a hex frame; any
 * other status posts it through ApiRequests, whose replies arrive on mHandler. BLE connection
 * events come from EventBus and drive a progress dialog, a timeout timer and a disconnect notice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.SetWifiDeviceTaskReq;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiBleParams;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import codec.HexCodec;
import convert.ByteUtils;
import format.HexStringUtils;

public class WifiSocketCountdownActivity extends BaseActivity {
    /**
     * Hour and minute value used to reset the picker to 00:00 when a countdown is opened.
     */
    public static final int ZERO = 0x0;
    /**
     * Receives ApiRequests replies and the messages this activity posts itself (what 6 from BLE
     * events, what 7 after a failed hex write); it is set to null in onDestroy, so anything that
     * posts to it must run before that.
     */
    private Handler mHandler = new WifiSocketCountdownHandler(this);
    private SharedPreferences sp;
    private BaseReceiver receiver;

    private String token;

    /**
     * Chosen action: -1 means none yet; loading an edited task sets 1 for open and 0 for close.
     * The save press refuses to continue while it is still -1.
     */
    private int keyCode = -1;

    private Long userId;

    private WifiDevice wifiDevice;

    /**
     * Task numbers already used on the device, taken from the intent; the save press looks for the
     * first gap in this list, which relies on it being in ascending order starting at 1.
     */
    private ArrayList<Integer> taskIds = new ArrayList<Integer>();

    /// 要发送的定时时间
    private TimingVo saveTime;

    /**
     * Task being edited, parsed from the intent; null means a new task is being added, and that
     * decides between create and modify calls and how the BLE task number is picked.
     */
    private WifiDeviceTaskVo mWifiDeviceTask;

    /**
     * "TIMING" means a weekday schedule; any other value is treated as a countdown, which hides
     * the cycle row, skips the weekday checks and starts the picker at 00:00.
     */
    private String taskType;

    Button titleBtnRight;

    TimePicker tpTime;

    RadioButton radioOpen, radioClose, radioOne, radioTwo;

    RadioGroup groupSelectAction, groupSelectCycle, groupSelectDoorNum;

    TextView tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7;

    LinearLayout layoutWeek1, layoutWeek2, layoutWeek3, layoutWeek4, layoutWeek5, layoutWeek6, layoutWeek7,
            layoutSelectWeek, layoutDeviceAction, layoutSelectCycle, layoutDeviceDoorNum;

    RadioButton radioOnces, radioRepeat;

    //ONCE  REPEAT
    private String repeatType;

    //0  1
    private Integer repeat;

    private SharedPreferences.Editor editor;

    private Gson mGson;

    /**
     * Disconnect notice, kept so it can be closed when a connection succeeds or before a new one
     * is shown.
     */
    private AlertDialog dialogDeConnectd;

    /// BLE蓝牙控制器和相关变量
    private BleManager controller = BleManager.getInstance();
    boolean bleIsOpen;
    boolean isConnect;
    private ProgressDialog connectDialog;
    private CountDownTimer connectTimer;

    private Intent intentService;

    /**
     * deviceType selects labels, request fields and the send route throughout; bleCode goes into
     * the BLE JSON payload and, for BLUETOOTH_RD, into the hex frame.
     */
    private String deviceType, bleCode;
    /**
     * Door count sent in the params; starts at 1, may be replaced by the value parsed from the
     * device status or by the edited task, and a parsed 0 makes the door selector visible.
     */
    Integer doorNum = 1;
    int num = 0;

    String taskJson;
    /**
     * True between onResume and onStop; BLE events are ignored while it is false.
     */
    boolean isShow;
    /**
     * Time of the last title-button press, used to reject presses closer together than 500 ms.
     */
    long lastClickTime;

    /**
     * Handles the save button and the seven weekday toggles. Saving validates the input, fixes the
     * action value, builds one SetWifiDeviceTaskReq and then takes one of two routes chosen by the
     * device status: null or 0 sends over the BLE controller, any other value posts the request to
     * the server.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_btn_right:
                // 处理快速点击的问题
                long l = System.currentTimeMillis() - lastClickTime;
                // Example: a press 300 ms after the last one is rejected. The timestamp is
                // refreshed even then, so rapid tapping keeps being rejected until the user pauses
                // for 500 ms.
                if (l < 500) {
                    showToastShort(getResources().getString(R.string.return_error_no_opt_often_frequently));
                    lastClickTime = System.currentTimeMillis();
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // Clearing focus makes the picker take up a value still being typed before the
                // hour and minute are read.
                tpTime.clearFocus();
                //将选择的时间写入定时
                saveTime.setHou(tpTime.getCurrentHour());
                saveTime.setMin(tpTime.getCurrentMinute());
                // A schedule needs at least one weekday flag set and a once/repeat choice;
                // countdowns skip both checks.
                if ("TIMING".equals(taskType)) {
                    //开关选择星期
                    if (saveTime.getMon() == 0 && saveTime.getTue() == 0 && saveTime.getWed() == 0 && saveTime.getThu() == 0
                            && saveTime.getFri() == 0 && saveTime.getSat() == 0 && saveTime.getSun() == 0) {
                        Toast.makeText(this, R.string.wifi_countdown_txt_select_weeks, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The literal text "null" counts as a missing choice as well.
                    if (repeatType == null || "".equals(repeatType) || "null".equals(repeatType)) {
                        Toast.makeText(this, R.string.wifi_countdown_txt_select_once_or_other, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Default property code; the door and gate mapping below may change it to
                // Switch_2.
                String code = "Switch_1";

                // For WIFI_CONTROL the action row is hidden, so the action comes from the device.
                // A null or 0 status always gives 1. Otherwise the value of the "Switch_1" property
                // is used, and if several properties match, the last one wins.
                if ("WIFI_CONTROL".equals(deviceType)) {
                    if (wifiDevice.getAliDeviceVo().getStatus() == null || wifiDevice.getAliDeviceVo().getStatus() == 0) {
                        keyCode = 1;
                    } else {
                        for (int i = 0; i < wifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals("Switch_1", ((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).key)) {
                                keyCode = ByteUtils.toInt(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).value);
                            }
                        }
                    }
                }

                // Still -1 here when no action was picked and, for WIFI_CONTROL with a non-zero
                // status, no Switch_1 property supplied one.
                if (keyCode == -1) {
                    Toast.makeText(this, R.string.wifi_socket_countdown_txt_need_select_action, Toast.LENGTH_SHORT).show();
                    return;
                }

                // For these door and gate types the "close" choice (0) is sent as data 1 on
                // Switch_2 instead of 0 on Switch_1. Only the sent value changes; keyCode keeps
                // the chosen action, so a second press sends the same request.
                int sendKey = keyCode;
                if ("WIFI_ROLLING_DOOR".equals(deviceType) || "WIFI_SMART_GATE".equals(deviceType) || "GSM_SMART_GATE".equals(deviceType)) {
                    if (keyCode == 0) {
                        code = "Switch_2";
                        sendKey = 1;
                    }
                }

                // The request holds two forms of the action: data and code carry the mapped
                // sendKey, while the params and action fields below keep the raw keyCode.
                SetWifiDeviceTaskReq reqs = new SetWifiDeviceTaskReq();
                reqs.setDeviceId(wifiDevice.getAliDeviceVo().getId());
                reqs.setTaskType(taskType);
                reqs.setTimingTime(saveTime);
                reqs.setRepeatType(repeatType);
                reqs.setUserId(userId);
                reqs.setData(sendKey);
                reqs.setCode(code);
                // These BLE-capable gate types get params with the action and the current doorNum;
                // WIFIANDBLE_EGC gets a fixed door number of 2 instead. Other types have no params
                // set here.
                if ("RF_BLE_EGA".equals(deviceType) || "RF_BLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_EGB18", deviceType)
                        || "WIFIANDBLE_EGA13".equals(deviceType) || TextUtils.equals("WIFIANDBLE_EGA15", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGB", deviceType)
                        || TextUtils.equals("WIFIANDBLE_PGB", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_PGA", deviceType)
                        || "WIFIANDBLE_EGE".equals(deviceType)
                        || "CAT1_EGB18".equals(deviceType)
                        || TextUtils.equals("CAT1_EGB", deviceType)
                        || "CAT1_PGB".equals(deviceType)
                        || TextUtils.equals("CAT1_EGA", deviceType)
                        || TextUtils.equals("CAT1_EGA15", deviceType)
                        || TextUtils.equals("CAT1_PGA", deviceType)) {
                    WifiBleParams params = new WifiBleParams();
                    params.action = keyCode;
                    params.doorNum = doorNum;
                    reqs.setParams(params);
                } else if ("WIFIANDBLE_EGC".equals(deviceType)) {
                    WifiBleParams params = new WifiBleParams();
                    params.action = keyCode;
                    params.doorNum = 2;
                    reqs.setParams(params);
                }

                // RF_BLE types also carry action and door number as strings in top-level fields,
                // e.g. keyCode 1 and doorNum 2 give "1" and "2".
                if ("RF_BLE_EGA".equals(deviceType) || "RF_BLE_EGB".equals(deviceType)) {
                    reqs.setAction(keyCode + "");
                    reqs.setDoorNum(doorNum + "");
                }
                reqs.setLanguage(MultiLanguageUtil.getLanguageCode());
                Log.e("daoze", "daozhe..111" + wifiDevice.getAliDeviceVo().getStatus());
                // Null or 0 status routes the task over the BLE link; the log lines around this
                // check only trace the branch.
                if (wifiDevice.getAliDeviceVo().getStatus() == null || wifiDevice.getAliDeviceVo().getStatus() == 0) {
                    Log.e("daoze", "daozhe..");
                    // When the controller is not connected nothing is sent and no message is
                    // shown; the press just ends.
                    if (controller.isConnected()) {
                        try {
                            Integer taskTaskId = null;
                            // Only schedules get a task number; countdowns leave it null.
                            if (taskType.equals("TIMING")) {
                                if (mWifiDeviceTask == null) {
                                    // 取第一个空闲的任务序号
                                    taskTaskId = -1;
                                    // Picks the first free number. Example: taskIds [1, 2, 4]
                                    // fails at i = 2 because 3 ≠ 4, giving 3; [1, 2, 3] has no
                                    // gap, so the fallback gives 4; an empty list gives 1.
                                    for (int i = 0; i < taskIds.size(); i++) {
                                        if ((i + 1) != taskIds.get(i)) {
                                            taskTaskId = i + 1;
                                            break;
                                        }
                                    }
                                    if (taskTaskId == -1) {
                                        taskTaskId = taskIds.size() + 1;
                                    }
                                } else {
                                    // Editing reuses the task number already stored on the device
                                    // and links the request to the existing record by id.
                                    taskTaskId = mWifiDeviceTask.getContent().getTaskId();
                                    reqs.setWifiDeviceTaskId(mWifiDeviceTask.id);
                                }
                            }
                            Log.e("taskId..", "taskItaskId=" + taskTaskId);
                            reqs.setTaskId(taskTaskId);
                            taskJson = mGson.toJson(reqs);


                            // Builds the BLE payload {bleCode, type, object}, where object holds
                            // the action, the task number, the repeat flag and the timing as
                            // serialised by Gson.
                            JSONObject contentJson = new JSONObject();
                            String timintTime = mGson.toJson(saveTime);
                            JSONObject timeJson = new JSONObject(timintTime);
                            // EGC sends doorNum 2 with the raw keyCode; every other type sends the
                            // possibly remapped code and data pair.
                            if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC")) {
                                contentJson.put("doorNum", 2);
                                contentJson.put("action", keyCode);
                            } else {
                                contentJson.put("code", code);
                                contentJson.put("data", sendKey);
                            }
                            // org.json removes a key whose value is put as null, so a countdown
                            // has no taskId and a task with no cycle choice has no repeat in the
                            // payload.
                            contentJson.put("taskId", taskTaskId);
                            contentJson.put("repeat", repeat);
                            contentJson.put("timing", timeJson);

                            JSONObject objectJson = new JSONObject();
                            objectJson.put("bleCode", bleCode);
                            objectJson.put("type", taskType);
                            objectJson.put("object", contentJson);
                            String jsonStr = objectJson.toString();
                            taskJson = mGson.toJson(reqs);
                            // BLUETOOTH_RD does not use the JSON payload; it gets a
                            // space-separated hex frame written as raw bytes.
                            if ("BLUETOOTH_RD".equals(deviceType)) {
                                Log.e("daozheaaaaaa", saveTime.getHou() + "");
                                // Time of day in seconds, e.g. 01:30 gives 1 × 3600 + 30 × 60 =
                                // 5400, which CommonUtils.toHexQuad then formats for the frame.
                                int senddata = saveTime.getHou() * 3600 + (saveTime.getMin() * 60);
                                String hexQuad = CommonUtils.toHexQuad(senddata);
                                int data = 1;
                                // Unlike the JSON path, close is sent as 2 and any other action as
                                // 1.
                                if (keyCode == 0) {
                                    data = 2;
                                } else {
                                    data = 1;
                                }
                                // The frame is "35", the bleCode, the action and the formatted
                                // time, joined by single spaces, which is the form writeHexCommand
                                // splits on.
                                String type = "35";
                                StringBuilder builder = new StringBuilder();

                                builder.append(type).append(" ");
                                String btmacddressRD = bleCode.trim();
                                // An 8-character bleCode is passed through
                                // HexStringUtils.appendSlice in three two-character slices with a
                                // space separator, followed by its last two characters; any other
                                // length is appended unchanged.
                                if (btmacddressRD != null && btmacddressRD.length() == 8) {
                                    StringBuilder sb = new StringBuilder();
                                    HexStringUtils.appendSlice(btmacddressRD, 0, 2, sb, " ");
                                    HexStringUtils.appendSlice(btmacddressRD, 2, 4, sb, " ");
                                    HexStringUtils.appendSlice(btmacddressRD, 4, 6, sb, " ");
                                    btmacddressRD = sb.append(btmacddressRD.substring(6, 8)).toString();
                                }
                                builder.append(btmacddressRD);
                                // The action goes in as "01" or "02" by putting a literal 0 before
                                // the one-digit data.
                                builder.append(" ").append("0").append(data).append(" ").append(hexQuad);
                                String s = builder.toString();

                                writeHexCommand(s);
                            } else {
                                // All other types send the JSON payload text through the
                                // controller.
                                controller.sendCommand(jsonStr);
                            }
                        } catch (Exception e) {
                            // Any failure while building or sending the payload, including JSON
                            // errors, is logged and reported with a toast.
                            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
                            showToastShort(getString(R.string.wifible_control_error));
                        }
                    }
                } else {
                    // Non-zero status routes the task to the server; the call depends on the
                    // device family and on whether a task is being edited, and replies arrive on
                    // mHandler.
                    if (TextUtils.equals("WIFI_SMART_GATE", deviceType) || TextUtils.equals("GSM_SMART_GATE", deviceType)) {
                        if (mWifiDeviceTask == null) {
                            String json = mGson.toJson(reqs);
                            Log.e("requestJson==", json);
                            ApiRequests.setWifiAndGsmDeviceTask(WifiSocketCountdownActivity.this, mHandler, userId, token,
                                    json, TAG);
                        } else {
                            // Editing attaches the existing record id to the request.
                            Long taskId = mWifiDeviceTask.id;
                            reqs.setWifiDeviceTaskId(taskId);
                            String json = mGson.toJson(reqs);
                            try {
                                // Gate edits use the same path that RF_BLE types use for new
                                // tasks, but with a different pair of int arguments.
                                ApiRequests.postJsonRequest(userId, token, mHandler, WifiSocketCountdownActivity.this,
                                        "rfDevice/setSubTimingTask", 4, 5, json, TAG);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ("RF_BLE_EGA".equals(deviceType) || "RF_BLE_EGB".equals(deviceType)) {
                        // RF_BLE types post new tasks to the sub-timing path and send edits
                        // through modifyWifiDeviceTimingTask.
                        if (mWifiDeviceTask == null) {
                            String json = mGson.toJson(reqs);
                            Log.e("requestJson==", json);
                            try {
                                ApiRequests.postJsonRequest(userId, token, mHandler, WifiSocketCountdownActivity.this,
                                        "rfDevice/setSubTimingTask", 0, 1, json, TAG);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Long taskId = mWifiDeviceTask.id;
                            reqs.setWifiDeviceTaskId(taskId);
                            String json = mGson.toJson(reqs);
                            ApiRequests.modifyWifiDeviceTimingTask(WifiSocketCountdownActivity.this, mHandler, userId, token,
                                    json, TAG);
                        }
                    } else {
                        // All remaining types use the generic create and modify calls.
                        if (mWifiDeviceTask == null) {
                            String json = mGson.toJson(reqs);
                            Log.e("requestJson==", json);
                            ApiRequests.setWifiDeviceTask(WifiSocketCountdownActivity.this, mHandler, userId, token,
                                    json, TAG);
                        } else {
                            Long taskId = mWifiDeviceTask.id;
                            reqs.setWifiDeviceTaskId(taskId);
                            String json = mGson.toJson(reqs);
                            ApiRequests.modifyWifiDeviceTimingTask(WifiSocketCountdownActivity.this, mHandler, userId, token,
                                    json, TAG);
                        }
                    }
                }


                break;
            // Each weekday cell, by its text or its layout, toggles its flag in saveTime between 0
            // and 1 and swaps the background to match; Monday to Sunday map to week1 to week7. The
            // save press reads these flags and they are serialised into the timing.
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
        // Binds the views, reads the login data and intent extras, shapes the screen for the task
        // type and device type, fills the form when editing, then wires the listeners. The order
        // matters: Gson must exist before the JSON extras are parsed, and saveTime must be set
        // before any weekday click can run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_countdown);

        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        tpTime = (TimePicker) findViewById(R.id.tp_time);
        radioOpen = (RadioButton) findViewById(R.id.radio_open);
        radioClose = (RadioButton) findViewById(R.id.radio_close);
        radioOne = (RadioButton) findViewById(R.id.radio_one);
        radioTwo = (RadioButton) findViewById(R.id.radio_two);
        groupSelectAction = (RadioGroup) findViewById(R.id.group_select_action);
        groupSelectDoorNum = (RadioGroup) findViewById(R.id.group_select_doorNum);
        tvWeek1 = (TextView) findViewById(R.id.tv_week1);
        layoutWeek1 = (LinearLayout) findViewById(R.id.layout_week1);
        tvWeek2 = (TextView) findViewById(R.id.tv_week2);
        layoutWeek2 = (LinearLayout) findViewById(R.id.layout_week2);
        layoutDeviceDoorNum = (LinearLayout) findViewById(R.id.layout_device_doorNum);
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
        radioOnces = (RadioButton) findViewById(R.id.radio_onces);
        radioRepeat = (RadioButton) findViewById(R.id.radio_repeat);
        groupSelectCycle = (RadioGroup) findViewById(R.id.group_select_cycle);
        layoutSelectCycle = (LinearLayout) findViewById(R.id.layout_select_cycle);
        layoutDeviceAction = (LinearLayout) findViewById(R.id.layout_device_action);
        tvSelectAction = (TextView) findViewById(R.id.tv_select_action);

        // Token and user id come from the shared preferences file; a missing user id leaves userId
        // null.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();

        token = sp.getString("token", "");
        String userIdText = sp.getString("userId", "");
        if (!"".equals(userIdText))
            userId = Long.parseLong(userIdText);

        // serializeNulls writes null request fields as JSON null rather than leaving them out, and
        // disableHtmlEscaping keeps characters such as = and < unescaped in the request text.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        Intent intent = getIntent();


        // A non-empty wifiDeviceTaskJson puts the screen in edit mode; deviceJson is parsed into
        // wifiDevice, which the save press relies on.
        taskType = intent.getStringExtra("taskType");
        String taskJson = intent.getStringExtra("wifiDeviceTaskJson");
        String deviceJson = getIntent().getStringExtra("deviceJson");
        taskIds = getIntent().getIntegerArrayListExtra("taskIds");
        deviceType = getIntent().getStringExtra("deviceType");
        bleCode = getIntent().getStringExtra("bleCode");
        Log.e("ddddeviceJson", deviceJson);

        // An absent or empty deviceJson leaves wifiDevice null.
        if (deviceJson != null && !"".equals(deviceJson)) {
            wifiDevice = mGson.fromJson(deviceJson, WifiDevice.class);
        }

        // Schedules show the cycle and weekday rows; WIFI_CONTROL hides the action row here and in
        // countdown mode, since its action is read from the device on save.
        if ("TIMING".equals(taskType)) {
            if ("WIFI_CONTROL".equals(deviceType)) {
                layoutDeviceAction.setVisibility(View.GONE);
            }

            layoutSelectCycle.setVisibility(View.VISIBLE);
            layoutSelectWeek.setVisibility(View.VISIBLE);

            // The title reads edit or add depending on whether a task was passed; EGC replaces it
            // with its own timer title.
            if (taskJson != null && !"".equals(taskJson)) {
                setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.fan_control_txt_timer));
                mWifiDeviceTask = mGson.fromJson(taskJson, WifiDeviceTaskVo.class);
            } else {
                setBarTitle(getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.fan_control_txt_timer));
            }
            if (TextUtils.equals("WIFIANDBLE_EGC", deviceType)) {
                if (taskJson != null && !"".equals(taskJson)) {
                    setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.egc_timer_title));
                } else {
                    setBarTitle(getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.egc_timer_title));
                }
            }
        } else {
            // Countdown: no cycle row, and the picker starts at 00:00.
            layoutSelectCycle.setVisibility(View.GONE);
            setBarTitle(getString(R.string.device_control_txt_countdown));

            if ("WIFI_CONTROL".equals(deviceType)) {
                layoutDeviceAction.setVisibility(View.GONE);
            }
            tpTime.setCurrentHour(ZERO);
            tpTime.setCurrentMinute(ZERO);
        }

        //开
        if ("WIFI_ROLLING_DOOR".equals(deviceType) || "WIFI_SMART_GATE".equals(deviceType) || "GSM_SMART_GATE".equals(deviceType)) {
            // Door and gate types relabel the two action buttons as open and close.
            radioOpen.setText(getString(R.string.wifi_rolling_door_open));
            radioClose.setText(getString(R.string.wifi_rolling_door_closed));
            tvSelectAction.setText(getString(R.string.wifi_countdown_txt_select_action));
        }
        // The BLE and CAT1 gate types get the same open and close labels.
        if ("RF_BLE_EGA".equals(deviceType) || "RF_BLE_EGB".equals(deviceType) || "WIFIANDBLE_EGE".equals(deviceType) ||
                "WIFIANDBLE_EGE".equals(deviceType)
                || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)
                || "WIFIANDBLE_EGC".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)
                || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType)
                || "CAT1_PGA".equals(deviceType) || "CAT1_PGB".equals(deviceType)
                || "CAT1_EGA".equals(deviceType) || "CAT1_EGA15".equals(deviceType)
                || "CAT1_EGB".equals(deviceType) || "CAT1_EGB18".equals(deviceType)
                ) {
            radioOpen.setText(getString(R.string.wifi_rolling_door_open));
            radioClose.setText(getString(R.string.wifi_rolling_door_closed));
            tvSelectAction.setText(getString(R.string.wifi_countdown_txt_select_action));
        }
        // For these types the door count is read from the status property, passing positions 10
        // and 12 to ActivityCommandHelper.parseHexRange when the status has at least 24
        // characters; if several status properties exist, the last one wins.
        if ("WIFIANDBLE_PGA".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) ||
                "WIFIANDBLE_EGA".equals(deviceType) || "RF_BLE_EGA".equals(deviceType) || "CAT1_EGA".equals(deviceType) || "CAT1_EGA15".equals(deviceType)) {
            if (wifiDevice != null) {
                if (wifiDevice.getAliDeviceVo() != null) {
                    for (int j = 0; j < wifiDevice.getAliDeviceVo().getProperties().size(); j++) {
                        if (TextUtils.equals(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, j)).key, "status")) {
                            String status = ((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, j)).value;

                            if (status.length() >= 24) {
                                doorNum = ActivityCommandHelper.parseHexRange(10, 12, status);
                            }
                        }
                    }
                }
            }
            // A parsed count of 0 shows the door selector with the second button preselected; any
            // other value hides it.
            if (doorNum == 0) {
                layoutDeviceDoorNum.setVisibility(View.VISIBLE);
                radioTwo.setChecked(true);
                radioOne.setChecked(false);
            } else {
                layoutDeviceDoorNum.setVisibility(View.GONE);
            }
        }
        //注册
        EventBus.getDefault().register(this);

        registerBack();

        titleBtnRight.setVisibility(View.VISIBLE);

        // 24-hour view, so getCurrentHour returns 0 to 23 as stored in the timing.
        tpTime.setIs24HourView(true);
        Log.e("daozhe", "dddd");
        //表示是更改
        if (mWifiDeviceTask != null) {
            // Edit mode: the stored timing becomes saveTime itself, so the weekday toggles and the
            // save press change that same object.
            saveTime = mWifiDeviceTask.getContent().getTimingTime();
            tpTime.setCurrentHour(saveTime.getHou());
            tpTime.setCurrentMinute(saveTime.getMin());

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

            Log.e("dddd", mWifiDeviceTask.getContent().getData() + "");
            // A stored data value of 1 selects open; anything else selects close with keyCode 0.
            if (mWifiDeviceTask.getContent().getData() == 1) {
                radioOpen.setChecked(true);
                keyCode = 1;
            } else {
                radioClose.setChecked(true);
                keyCode = 0;
            }

            // repeat 0 means once, anything else repeat; both forms are set because the server
            // request uses repeatType and the BLE payload uses repeat.
            if (mWifiDeviceTask.getContent().getRepeat() == 0) {
                radioOnces.setChecked(true);
                repeatType = "ONCE";
                repeat = 0;
            } else {
                radioRepeat.setChecked(true);
                repeatType = "REPEAT";
                repeat = 1;
            }
            // A stored door number of 1 checks the first button; any other non-null value checks
            // the second.
            if (mWifiDeviceTask != null) {
                if (mWifiDeviceTask.getContent().getParams() != null) {
                    doorNum = mWifiDeviceTask.getContent().getParams().doorNum;
                    if (doorNum != null) {
                        if (doorNum == 1) {
                            radioOne.setChecked(true);
                            radioTwo.setChecked(false);
                        } else {
                            radioOne.setChecked(false);
                            radioTwo.setChecked(true);
                        }
                    }
                }
            }
        } else {
            // New task: time and all weekday flags start at 0, so a schedule cannot be saved until
            // a day is picked.
            saveTime = new TimingVo(0, 0, 0, 0, 0, 0, 0, 0, 0);
        }

        groupSelectAction.setOnCheckedChangeListener(new SocketCountdownCheckListener(this));
        groupSelectDoorNum.setOnCheckedChangeListener(new WifiSocketDoorRadioListener(this));
        groupSelectCycle.setOnCheckedChangeListener(new SocketCountdownModeListener(this));

        // The title button and both views of each weekday cell all route to onViewClicked.
        int[] clickIds = {R.id.title_btn_right, R.id.tv_week1, R.id.layout_week1, R.id.tv_week2,
                R.id.layout_week2, R.id.tv_week3, R.id.layout_week3, R.id.tv_week4,
                R.id.layout_week4, R.id.tv_week5, R.id.layout_week5, R.id.tv_week6,
                R.id.layout_week6, R.id.tv_week7, R.id.layout_week7};
        for (int i = 0; i < clickIds.length; i++) {
            findViewById(clickIds[i]).setOnClickListener(this::onViewClicked);
        }
    }

    /**
     * Clears the handler reference, stops EventBus delivery, cancels the connect timer and closes
     * the progress dialog if it is showing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
        cancelConnectTimer();
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
        }
        if (mGson != null) {
            mGson = null;
        }
    }

    /**
     * Handles BLE events from EventBus on the main thread, only while the screen is shown. Type 2
     * marks a connection, 3 a disconnection, 4 a scan result, and 6 passes message.message on to
     * mHandler with what 6; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        if (!isShow) {
            return;
        }
        int type = message.type;
        switch (type) {
            case 2:
                // 蓝牙连接成功

                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));

                isConnect = true;
                Log.d(TAG, "receivedData: message没有被拦截");
                // A successful connection ends the timeout timer and closes both the progress
                // dialog and the disconnect notice.
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            case 4:

                String name = message.name;
                String address = message.address;
                Log.e(TAG, "扫描设备：" + name + ":" + address);
                if (name != null) {
                    // Connects only to a scanned device whose name contains this device's number,
                    // after a 300 ms delay; an empty device number matches nothing.
                    if (!TextUtils.isEmpty(wifiDevice.aliDeviceVo.getDeviceNo()) && name.indexOf(wifiDevice.aliDeviceVo.getDeviceNo()) != -1) {
                        CameraLogUtils.createHandler().postDelayed(new WifiSocketBleConnectRunnable(this, address, name), 300);
                    }
                }
                break;
            case 6:
                String recaddress = message.message;
                CommonUtils.sendHandlerMessage(mHandler, recaddress, 6);

                break;
        }
    }


    @Override
    public final void onResume() {
        isShow = true;
        super.onResume();
    }


    @Override
    public final void onStop() {
        isShow = false;
        super.onStop();
    }

    //开启连接动画
    public final void startConnecting() {

        // One progress dialog is reused: an existing one is dismissed and reconfigured rather than
        // a second one stacked on top.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }

        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new CountdownKeyListener(this));

        // Any earlier timer is cancelled first, so only one timeout runs per attempt.
        cancelConnectTimer();
        connectTimer = new WifiSocketConnectTimer(this).start();
    }

    /**
     * Can be called repeatedly: it cancels once and clears the field, so later calls do nothing.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    // 弹出蓝牙已断开的提示框
    void showDisconnectDialog() {
        // Closes a notice already on screen so that at most one is visible.
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Not cancelable, so only the OK button closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new WifiSocketCountdownDialogListener(this));
        // Not shown while the activity is finishing.
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }

    /**
     * Drops the BLE connection and stops any running scan.
     */
    void disconnectController() {
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }


    //发送16进制指令
    public final void writeHexCommand(String hexstring) {
        // Expects space-separated hex tokens like the frame the save press builds; an empty string
        // only shows a toast.
        if (hexstring.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        //将16进制切分
        String[] inStr = CameraLogUtils.concatAndSplit("发送命令Data: ", hexstring, TAG, " ");
        try {
            byte[] byteSend = new byte[inStr.length];
            for (int i = 0; i < inStr.length; i++) {
                // Each token contributes the first byte decoded by HexCodec.hexToBytes, so the
                // byte count equals the token count.
                byteSend[i] = HexCodec.hexToBytes(inStr[i])[0];
            }
            //向蓝牙发送数据
            boolean isWrite = controller.writeBytes(byteSend);
            Log.e("sss", "isWrite=" + isWrite);
            // A rejected write posts what 7 to mHandler and starts a new connection attempt with
            // its dialog and timer; an exception posts what 7 but does not reconnect.
            if (!isWrite) {
                mHandler.sendEmptyMessage(7);
                startConnecting();
            }
        } catch (Exception e) {
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * Label above the action choice, relabelled for door and gate types.
     */
    TextView tvSelectAction;

    /**
     * Static accessors that give classes receiving this activity read or write access to its
     * private fields and methods.
     */
    public static String getDeviceType(WifiSocketCountdownActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(WifiSocketCountdownActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static Handler getHandler(WifiSocketCountdownActivity activity) {
        return activity.mHandler;
    }

    public static SharedPreferences.Editor getEditor(WifiSocketCountdownActivity activity) {
        return activity.editor;
    }

    public static void setKeyCode(WifiSocketCountdownActivity activity, int value) {
        activity.keyCode = value;
    }

    public static ProgressDialog getConnectDialog(WifiSocketCountdownActivity activity) {
        return activity.connectDialog;
    }

    public static BleManager getController(WifiSocketCountdownActivity activity) {
        return activity.controller;
    }

    public static void setRepeatType(WifiSocketCountdownActivity activity, String value) {
        activity.repeatType = value;
    }

    public static void setRepeat(WifiSocketCountdownActivity activity, Integer value) {
        activity.repeat = value;
    }

    /**
     * Returns connectTimer, which is null when no timeout is running.
     */
    public static CountDownTimer getBleDevice(WifiSocketCountdownActivity activity) {
        return activity.connectTimer;
    }

    /**
     * Timeout handling shows the disconnect notice and nothing else.
     */
    public static void handleConnectTimeout(WifiSocketCountdownActivity activity) {
        activity.showDisconnectDialog();
    }

    public static Long getUserId(WifiSocketCountdownActivity activity) {
        return activity.userId;
    }

    public static String getToken(WifiSocketCountdownActivity activity) {
        return activity.token;
    }

    public static void disconnectController(WifiSocketCountdownActivity activity) {
        activity.disconnectController();
    }
}
