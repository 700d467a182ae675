package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import codec.BleProtocolHelper;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.google.gson.GsonBuilder;
import events.EventBusProvider;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for reading and changing a device's parameters. When hasBleControl is set it talks to the
 * device over BLE through BLEService and a broadcast receiver; otherwise it sends the same menu
 * request as a command string or as JSON.
 */
public class BleParametersSetActivity extends BaseActivity {
    String bleId;
    private String bleName;
    String deviceType;
    boolean hasBleControl;
    String hostId;
    LinearLayout imgBtnCamera;
    private Intent intentService;
    boolean isFirst;
    LinearLayout llAirMode;
    LinearLayout llAirMode1;
    LinearLayout llAlarmMode;
    LinearLayout llCardCloseTime;
    LinearLayout llCardCloseTime18;
    LinearLayout llCloseDoorAuth;
    LinearLayout llCloseDoorDelay;
    LinearLayout llClosedoorCountdown;
    LinearLayout llClosedoorTime;
    LinearLayout llDeviceReset;
    RelativeLayout llDeviceSycn;
    LinearLayout llDoorNum;
    LinearLayout llEga14;
    LinearLayout llEgb18;
    LinearLayout llElectLockMode;
    LinearLayout llElectLockTime;
    LinearLayout llHighpeed1Obstruction;
    LinearLayout llHighpeed1Obstruction17;
    LinearLayout llHighpeed2Obstruction;
    LinearLayout llHighpeed2Obstruction17;
    LinearLayout llHightspeed;
    LinearLayout llHightspeedClose;
    LinearLayout llHightspeedObstruction;
    LinearLayout llHightspeedTime;
    LinearLayout llHightspeedTime1;
    LinearLayout llHightspeedTime117;
    LinearLayout llHightspeedTime2;
    LinearLayout llHightspeedTime217;
    LinearLayout llLimit2Mode;
    LinearLayout llLimitDirection;
    LinearLayout llLimitMode;
    LinearLayout llLowspeed;
    LinearLayout llLowspeed1Obstruction;
    LinearLayout llLowspeed1Obstruction17;
    LinearLayout llLowspeed2Obstruction;
    LinearLayout llLowspeed2Obstruction17;
    LinearLayout llMotionSlow;
    LinearLayout llMotionSlow18;
    LinearLayout llMotionSlowMenu;
    LinearLayout llOneOpen;
    LinearLayout llOneOpen1;
    LinearLayout llOpenDoorDelay;
    LinearLayout llOpenSockTime;
    LinearLayout llOpendoorTime;
    LinearLayout llPowerDirection;
    LinearLayout llRemoteMode;
    LinearLayout llSidePort1;
    LinearLayout llSidePort2;
    LinearLayout llSlowSpeed;
    LinearLayout ll_air_modenew;
    LinearLayout ll_alarm_modenew;
    LinearLayout ll_aw8_lock;
    LinearLayout ll_batter;
    LinearLayout ll_card_port;
    LinearLayout ll_close_auto;
    LinearLayout ll_close_autocard;
    LinearLayout ll_close_door_delaynew;
    LinearLayout ll_close_high_obstruction1;
    LinearLayout ll_close_high_obstruction2;
    LinearLayout ll_close_high_speed1;
    LinearLayout ll_close_high_speed2;
    LinearLayout ll_close_low_obstruction1;
    LinearLayout ll_close_low_obstruction2;
    LinearLayout ll_close_low_speed2;
    LinearLayout ll_close_port;
    LinearLayout ll_close_slow1;
    LinearLayout ll_close_slow2;
    LinearLayout ll_close_slow_speed1;
    LinearLayout ll_doorNumnew;
    LinearLayout ll_doortype;
    LinearLayout ll_ega13_24card;
    LinearLayout ll_ega13_closeport;
    LinearLayout ll_ega13_obstruction;
    LinearLayout ll_ega13_openport;
    LinearLayout ll_elect_lock_modenew;
    LinearLayout ll_elect_lock_timemew;
    LinearLayout ll_high_stop;
    LinearLayout ll_limit_directionnew;
    LinearLayout ll_limit_modenew;
    LinearLayout ll_limit_return;
    LinearLayout ll_limit_reverse;
    LinearLayout ll_limit_type;
    LinearLayout ll_motor_direction_stop;
    LinearLayout ll_obstruction_opt;
    LinearLayout ll_obstruction_times;
    LinearLayout ll_open_door_delaynew;
    LinearLayout ll_open_high_obstruction1;
    LinearLayout ll_open_high_obstruction2;
    LinearLayout ll_open_high_speed1;
    LinearLayout ll_open_high_speed2;
    LinearLayout ll_open_low_obstruction1;
    LinearLayout ll_open_low_obstruction2;
    LinearLayout ll_open_low_speed1;
    LinearLayout ll_open_low_speed2;
    LinearLayout ll_open_port;
    LinearLayout ll_open_slow1;
    LinearLayout ll_open_slow2;
    LinearLayout ll_peopel_close_time;
    LinearLayout ll_peopel_open_time;
    LinearLayout ll_remotre1;
    LinearLayout ll_remotre2;
    LinearLayout ll_remotre3;
    LinearLayout ll_remotre4;
    LinearLayout ll_sences;
    LinearLayout ll_sences_close_time;
    LinearLayout ll_side_port1new;
    LinearLayout ll_side_port2new;
    private String model;

    /**
     * Binds every view, reads the launch extras, parses the device, sets up the BLE path if
     * enabled, asks the device for its menu, and attaches the shared click listener. Steps further
     * down depend on fields set earlier in this method, so keep the order.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ble_parameters_set);
        // Every id bound here must exist in activity_ble_parameters_set. If an id is missing,
        // findViewById returns null and the failure only shows up when that field is first used.
        this.titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        this.titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        this.imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        this.titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        this.tvHightspeedObstruction = (TextView) findViewById(R.id.tv_hightspeed_obstruction);
        this.llHightspeedObstruction = (LinearLayout) findViewById(R.id.ll_hightspeed_obstruction);
        this.tvLowspeed = (TextView) findViewById(R.id.tv_lowspeed);
        this.llLowspeed = (LinearLayout) findViewById(R.id.ll_lowspeed);
        this.tvHightspeed = (TextView) findViewById(R.id.tv_hightspeed);
        this.llHightspeed = (LinearLayout) findViewById(R.id.ll_hightspeed);
        this.tvHightspeedClose = (TextView) findViewById(R.id.tv_hightspeed_close);
        this.llHightspeedClose = (LinearLayout) findViewById(R.id.ll_hightspeed_close);
        this.tvHightspeedTime = (TextView) findViewById(R.id.tv_hightspeed_time);
        this.llHightspeedTime = (LinearLayout) findViewById(R.id.ll_hightspeed_time);
        this.tvOpendoorTime = (TextView) findViewById(R.id.tv_opendoor_time);
        this.llOpendoorTime = (LinearLayout) findViewById(R.id.ll_opendoor_time);
        this.tvClosedoorTime = (TextView) findViewById(R.id.tv_closedoor_time);
        this.llClosedoorTime = (LinearLayout) findViewById(R.id.ll_closedoor_time);
        this.tvClosedoorCountdown = (TextView) findViewById(R.id.tv_closedoor_countdown);
        this.llClosedoorCountdown = (LinearLayout) findViewById(R.id.ll_closedoor_countdown);
        this.tv_aw8_lock = (TextView) findViewById(R.id.tv_aw8_lock);
        this.ll_aw8_lock = (LinearLayout) findViewById(R.id.ll_aw8_lock);
        this.tvLimitMode = (TextView) findViewById(R.id.tv_limit_mode);
        this.llLimitMode = (LinearLayout) findViewById(R.id.ll_limit_mode);
        this.tv_limit_modenew = (TextView) findViewById(R.id.tv_limit_modenew);
        this.ll_limit_modenew = (LinearLayout) findViewById(R.id.ll_limit_modenew);
        this.tvRemoteMode = (TextView) findViewById(R.id.tv_remote_mode);
        this.tv_motor_direction_stop_tiitle = (TextView) findViewById(R.id.tv_motor_direction_stop_tiitle);
        this.llRemoteMode = (LinearLayout) findViewById(R.id.ll_remote_mode);
        this.tvAirMode = (TextView) findViewById(R.id.tv_air_mode);
        this.llAirMode = (LinearLayout) findViewById(R.id.ll_air_mode);
        this.tvPowerDirection = (TextView) findViewById(R.id.tv_power_direction);
        this.llPowerDirection = (LinearLayout) findViewById(R.id.ll_power_direction);
        this.tvLimitDirection = (TextView) findViewById(R.id.tv_limit_direction);
        this.llLimitDirection = (LinearLayout) findViewById(R.id.ll_limit_direction);
        this.llOneOpen = (LinearLayout) findViewById(R.id.ll_one_open);
        this.tvOneOpen = (TextView) findViewById(R.id.tv_one_open);
        this.llEgb18 = (LinearLayout) findViewById(R.id.ll_egb18);
        this.title_tv_text = (TextView) findViewById(R.id.title_tv_text);
        this.tvLowspeed1Obstruction = (TextView) findViewById(R.id.tv_lowspeed1_obstruction);
        this.llLowspeed1Obstruction = (LinearLayout) findViewById(R.id.ll_lowspeed1_obstruction);
        this.tvLowspeed2Obstruction = (TextView) findViewById(R.id.tv_lowspeed2_obstruction);
        this.llLowspeed2Obstruction = (LinearLayout) findViewById(R.id.ll_lowspeed2_obstruction);
        this.tvHighpeed1Obstruction = (TextView) findViewById(R.id.tv_highpeed1_obstruction);
        this.llHighpeed1Obstruction = (LinearLayout) findViewById(R.id.ll_highpeed1_obstruction);
        this.tvHighpeed2Obstruction = (TextView) findViewById(R.id.tv_highpeed2_obstruction);
        this.llHighpeed2Obstruction = (LinearLayout) findViewById(R.id.ll_highpeed2_obstruction);
        this.tvHightspeedTime1 = (TextView) findViewById(R.id.tv_hightspeed_time1);
        this.llHightspeedTime1 = (LinearLayout) findViewById(R.id.ll_hightspeed_time1);
        this.tvHightspeedTime2 = (TextView) findViewById(R.id.tv_hightspeed_time2);
        this.llHightspeedTime2 = (LinearLayout) findViewById(R.id.ll_hightspeed_time2);
        this.tvCardCloseTime = (TextView) findViewById(R.id.tv_card_close_time);
        this.llCardCloseTime = (LinearLayout) findViewById(R.id.ll_card_close_time);
        this.tvCardCloseTime18 = (TextView) findViewById(R.id.tv_card_close_time18);
        this.llCardCloseTime18 = (LinearLayout) findViewById(R.id.ll_card_close_time18);
        this.tvOpenDoorDelay = (TextView) findViewById(R.id.tv_open_door_delay);
        this.llOpenDoorDelay = (LinearLayout) findViewById(R.id.ll_open_door_delay);
        this.tvCloseDoorDelay = (TextView) findViewById(R.id.tv_close_door_delay);
        this.llCloseDoorDelay = (LinearLayout) findViewById(R.id.ll_close_door_delay);
        this.tvCloseDoorAuth = (TextView) findViewById(R.id.tv_close_door_auth);
        this.llCloseDoorAuth = (LinearLayout) findViewById(R.id.ll_close_door_auth);
        this.tvAlarmMode = (TextView) findViewById(R.id.tv_alarm_mode);
        this.llAlarmMode = (LinearLayout) findViewById(R.id.ll_alarm_mode);
        this.tvElectLockTime = (TextView) findViewById(R.id.tv_elect_lock_time);
        this.llElectLockTime = (LinearLayout) findViewById(R.id.ll_elect_lock_time);
        this.tvElectLockMode = (TextView) findViewById(R.id.tv_elect_lock_mode);
        this.llElectLockMode = (LinearLayout) findViewById(R.id.ll_elect_lock_mode);
        this.tvSidePort1 = (TextView) findViewById(R.id.tv_side_port1);
        this.llSidePort1 = (LinearLayout) findViewById(R.id.ll_side_port1);
        this.tvSidePort2 = (TextView) findViewById(R.id.tv_side_port2);
        this.llSidePort2 = (LinearLayout) findViewById(R.id.ll_side_port2);
        this.tvOpenSockTime = (TextView) findViewById(R.id.tv_open_sock_time);
        this.llOpenSockTime = (LinearLayout) findViewById(R.id.ll_open_sock_time);
        this.tvOneOpen1 = (TextView) findViewById(R.id.tv_one_open1);
        this.llOneOpen1 = (LinearLayout) findViewById(R.id.ll_one_open1);
        this.tvAirMode1 = (TextView) findViewById(R.id.tv_air_mode1);
        this.llDoorNum = (LinearLayout) findViewById(R.id.ll_doorNum);
        this.tvDoorNum = (TextView) findViewById(R.id.tv_doorNum);
        this.llAirMode1 = (LinearLayout) findViewById(R.id.ll_air_mode1);
        this.tvSlowSpeed = (TextView) findViewById(R.id.tv_slow_speed);
        this.llLimit2Mode = (LinearLayout) findViewById(R.id.ll_limit2_mode);
        this.tvLimit2Mode = (TextView) findViewById(R.id.tv_limit2_mode);
        this.llSlowSpeed = (LinearLayout) findViewById(R.id.ll_slow_speed);
        this.llEga14 = (LinearLayout) findViewById(R.id.ll_ega14);
        this.llDeviceReset = (LinearLayout) findViewById(R.id.ll_device_reset);
        this.llDeviceSycn = (RelativeLayout) findViewById(R.id.ll_device_sycn);
        this.tvSycnAssistance = (TextView) findViewById(R.id.tv_sycn_assistance);
        this.tvSycn = (TextView) findViewById(R.id.tv_sycn);
        this.tvLowspeed1Obstruction17 = (TextView) findViewById(R.id.tv_lowspeed1_obstruction17);
        this.llLowspeed1Obstruction17 = (LinearLayout) findViewById(R.id.ll_lowspeed1_obstruction17);
        this.tvHighpeed1Obstruction17 = (TextView) findViewById(R.id.tv_highpeed1_obstruction17);
        this.llHighpeed1Obstruction17 = (LinearLayout) findViewById(R.id.ll_highpeed1_obstruction17);
        this.tvLowspeed2Obstruction17 = (TextView) findViewById(R.id.tv_lowspeed2_obstruction17);
        this.llLowspeed2Obstruction17 = (LinearLayout) findViewById(R.id.ll_lowspeed2_obstruction17);
        this.tvHighpeed2Obstruction17 = (TextView) findViewById(R.id.tv_highpeed2_obstruction17);
        this.llHighpeed2Obstruction17 = (LinearLayout) findViewById(R.id.ll_highpeed2_obstruction17);
        this.tvHightspeedTime117 = (TextView) findViewById(R.id.tv_hightspeed_time117);
        this.llHightspeedTime117 = (LinearLayout) findViewById(R.id.ll_hightspeed_time117);
        this.tvHightspeedTime217 = (TextView) findViewById(R.id.tv_hightspeed_time217);
        this.llHightspeedTime217 = (LinearLayout) findViewById(R.id.ll_hightspeed_time217);
        this.tvMotionSlow = (TextView) findViewById(R.id.tv_motion_slow);
        this.llMotionSlow = (LinearLayout) findViewById(R.id.ll_motion_slow);
        this.tvMotionSlow18 = (TextView) findViewById(R.id.tv_motion_slow18);
        this.llMotionSlow18 = (LinearLayout) findViewById(R.id.ll_motion_slow18);
        this.tvMotionSlowmenu = (TextView) findViewById(R.id.tv_ll_motion_slow_menu);
        this.llMotionSlowMenu = (LinearLayout) findViewById(R.id.ll_motion_slow_menu);
        this.tv_open_high_obstructionstr2 = (TextView) findViewById(R.id.tv_open_high_obstructionstr2);
        this.tv_open_high_obstruction2 = (TextView) findViewById(R.id.tv_open_high_obstruction2);
        this.ll_open_high_obstruction2 = (LinearLayout) findViewById(R.id.ll_open_high_obstruction2);
        this.ll_close_high_obstruction2 = (LinearLayout) findViewById(R.id.ll_close_high_obstruction2);
        this.tv_close_high_obstructionstr2 = (TextView) findViewById(R.id.tv_close_high_obstructionstr2);
        this.tv_close_hight_obstruction2 = (TextView) findViewById(R.id.tv_close_hight_obstruction2);
        this.ll_open_low_obstruction2 = (LinearLayout) findViewById(R.id.ll_open_low_obstruction2);
        this.tv_open_low_obstructionstr2 = (TextView) findViewById(R.id.tv_open_low_obstructionstr2);
        this.tv_open_low_obstruction2 = (TextView) findViewById(R.id.tv_open_low_obstruction2);
        this.ll_close_low_obstruction2 = (LinearLayout) findViewById(R.id.ll_close_low_obstruction2);
        this.tv_close_low_obstructionstr2 = (TextView) findViewById(R.id.tv_close_low_obstructionstr2);
        this.tv_close_low_obstruction2 = (TextView) findViewById(R.id.tv_close_low_obstruction2);
        this.tv_open_high_obstructionstr1 = (TextView) findViewById(R.id.tv_open_high_obstructionstr1);
        this.tv_open_high_obstruction1 = (TextView) findViewById(R.id.tv_open_high_obstruction1);
        this.ll_open_high_obstruction1 = (LinearLayout) findViewById(R.id.ll_open_high_obstruction1);
        this.ll_close_high_obstruction1 = (LinearLayout) findViewById(R.id.ll_close_high_obstruction1);
        this.tv_close_high_obstructionstr1 = (TextView) findViewById(R.id.tv_close_high_obstructionstr1);
        this.tv_close_hight_obstruction1 = (TextView) findViewById(R.id.tv_close_hight_obstruction1);
        this.ll_open_low_obstruction1 = (LinearLayout) findViewById(R.id.ll_open_low_obstruction1);
        this.tv_open_low_obstructionstr1 = (TextView) findViewById(R.id.tv_open_low_obstructionstr1);
        this.tv_open_low_obstruction1 = (TextView) findViewById(R.id.tv_open_low_obstruction1);
        this.ll_close_low_obstruction1 = (LinearLayout) findViewById(R.id.ll_close_low_obstruction1);
        this.tv_close_low_obstructionstr1 = (TextView) findViewById(R.id.tv_close_low_obstructionstr1);
        this.tv_close_low_obstruction1 = (TextView) findViewById(R.id.tv_close_low_obstruction1);
        this.ll_obstruction_times = (LinearLayout) findViewById(R.id.ll_obstruction_times);
        this.tv_obstruction_times = (TextView) findViewById(R.id.tv_obstruction_times);
        this.ll_obstruction_opt = (LinearLayout) findViewById(R.id.ll_obstruction_opt);
        this.tv_obstruction_opt = (TextView) findViewById(R.id.tv_obstruction_opt);
        this.ll_open_slow2 = (LinearLayout) findViewById(R.id.ll_open_slow2);
        this.tv_open_slowstr2 = (TextView) findViewById(R.id.tv_open_slowstr2);
        this.tv_open_slow2 = (TextView) findViewById(R.id.tv_open_slow2);
        this.ll_close_slow2 = (LinearLayout) findViewById(R.id.ll_close_slow2);
        this.tv_close_slowstr2 = (TextView) findViewById(R.id.tv_close_slowstr2);
        this.tv_close_slow2 = (TextView) findViewById(R.id.tv_close_slow2);
        this.ll_open_slow1 = (LinearLayout) findViewById(R.id.ll_open_slow1);
        this.tv_open_slowstr1 = (TextView) findViewById(R.id.tv_open_slowstr1);
        this.tv_open_slow1 = (TextView) findViewById(R.id.tv_open_slow1);
        this.ll_close_slow1 = (LinearLayout) findViewById(R.id.ll_close_slow1);
        this.tv_close_slowstr1 = (TextView) findViewById(R.id.tv_close_slowstr1);
        this.tv_close_slow1 = (TextView) findViewById(R.id.tv_close_slow1);
        this.ll_close_auto = (LinearLayout) findViewById(R.id.ll_close_auto);
        this.tv_close_auto = (TextView) findViewById(R.id.tv_close_auto);
        this.ll_close_autocard = (LinearLayout) findViewById(R.id.ll_close_autocard);
        this.tv_close_autocard = (TextView) findViewById(R.id.tv_close_autocard);
        this.ll_open_high_speed2 = (LinearLayout) findViewById(R.id.ll_open_high_speed2);
        this.tv_open_high_speedstr2 = (TextView) findViewById(R.id.tv_open_high_speedstr2);
        this.tv_open_high_speed2 = (TextView) findViewById(R.id.tv_open_high_speed2);
        this.ll_close_high_speed2 = (LinearLayout) findViewById(R.id.ll_close_high_speed2);
        this.tv_close_high_speedstr2 = (TextView) findViewById(R.id.tv_close_high_speedstr2);
        this.tv_close_hight_speed2 = (TextView) findViewById(R.id.tv_close_hight_speed2);
        this.ll_open_low_speed2 = (LinearLayout) findViewById(R.id.ll_open_low_speed2);
        this.tv_open_low_speedstr2 = (TextView) findViewById(R.id.tv_open_low_speedstr2);
        this.tv_open_low_speed2 = (TextView) findViewById(R.id.tv_open_low_speed2);
        this.ll_close_low_speed2 = (LinearLayout) findViewById(R.id.ll_close_low_speed2);
        this.tv_close_low_speedstr2 = (TextView) findViewById(R.id.tv_close_low_speedstr2);
        this.tv_close_low_speed2 = (TextView) findViewById(R.id.tv_close_low_speed2);
        this.ll_open_high_speed1 = (LinearLayout) findViewById(R.id.ll_open_high_speed1);
        this.tv_open_high_speedstr1 = (TextView) findViewById(R.id.tv_open_high_speedstr1);
        this.tv_open_high_speed1 = (TextView) findViewById(R.id.tv_open_high_speed1);
        this.ll_close_high_speed1 = (LinearLayout) findViewById(R.id.ll_close_high_speed1);
        this.tv_close_high_speedstr1 = (TextView) findViewById(R.id.tv_close_high_speedstr1);
        this.tv_close_hight_speed1 = (TextView) findViewById(R.id.tv_close_hight_speed1);
        this.ll_open_low_speed1 = (LinearLayout) findViewById(R.id.ll_open_low_speed1);
        this.tv_open_low_speedstr1 = (TextView) findViewById(R.id.tv_open_low_speedstr1);
        this.tv_open_low_speed1 = (TextView) findViewById(R.id.tv_open_low_speed1);
        this.ll_close_slow_speed1 = (LinearLayout) findViewById(R.id.ll_close_slow_speed1);
        this.tv_close_slow_speedstr1 = (TextView) findViewById(R.id.tv_close_slow_speedstr1);
        this.tv_close_slow_speed1 = (TextView) findViewById(R.id.tv_close_slow_speed1);
        this.ll_peopel_open_time = (LinearLayout) findViewById(R.id.ll_peopel_open_time);
        this.tv_peopel_open_time = (TextView) findViewById(R.id.tv_peopel_open_time);
        this.ll_peopel_close_time = (LinearLayout) findViewById(R.id.ll_peopel_close_time);
        this.tv_peopel_close_time = (TextView) findViewById(R.id.tv_peopel_close_time);
        this.ll_limit_directionnew = (LinearLayout) findViewById(R.id.ll_limit_directionnew);
        this.tv_limit_directionnew = (TextView) findViewById(R.id.tv_limit_directionnew);
        this.ll_air_modenew = (LinearLayout) findViewById(R.id.ll_air_modenew);
        this.tv_air_modenew = (TextView) findViewById(R.id.tv_air_modenew);
        this.ll_alarm_modenew = (LinearLayout) findViewById(R.id.ll_alarm_modenew);
        this.tv_alarm_modenew = (TextView) findViewById(R.id.tv_alarm_modenew);
        this.ll_sences = (LinearLayout) findViewById(R.id.ll_sences);
        this.tv_sences = (TextView) findViewById(R.id.tv_sences);
        this.ll_sences_close_time = (LinearLayout) findViewById(R.id.ll_sences_close_time);
        this.tv_sences_close_time = (TextView) findViewById(R.id.tv_sences_close_time);
        this.ll_elect_lock_modenew = (LinearLayout) findViewById(R.id.ll_elect_lock_modenew);
        this.tv_elect_lock_modenew = (TextView) findViewById(R.id.tv_elect_lock_modenew);
        this.ll_elect_lock_timemew = (LinearLayout) findViewById(R.id.ll_elect_lock_timemew);
        this.tv_elect_lock_timenew = (TextView) findViewById(R.id.tv_elect_lock_timenew);
        this.ll_start_port = (LinearLayout) findViewById(R.id.ll_start_port);
        this.tv_start_port = (TextView) findViewById(R.id.tv_start_port);
        this.ll_card_port = (LinearLayout) findViewById(R.id.ll_card_port);
        this.tv_card_port = (TextView) findViewById(R.id.tv_card_port);
        this.ll_open_port = (LinearLayout) findViewById(R.id.ll_open_port);
        this.tv_open_port = (TextView) findViewById(R.id.tv_open_port);
        this.ll_close_port = (LinearLayout) findViewById(R.id.ll_close_port);
        this.tv_close_port = (TextView) findViewById(R.id.tv_close_port);
        this.ll_side_port1new = (LinearLayout) findViewById(R.id.ll_side_port1new);
        this.tv_side_port1new = (TextView) findViewById(R.id.tv_side_port1new);
        this.ll_side_port2new = (LinearLayout) findViewById(R.id.ll_side_port2new);
        this.tv_side_port2new = (TextView) findViewById(R.id.tv_side_port2new);
        this.ll_open_door_delaynew = (LinearLayout) findViewById(R.id.ll_open_door_delaynew);
        this.tv_open_door_delaynew = (TextView) findViewById(R.id.tv_open_door_delaynew);
        this.ll_close_door_delaynew = (LinearLayout) findViewById(R.id.ll_close_door_delaynew);
        this.tv_close_door_delaynew = (TextView) findViewById(R.id.tv_close_door_delaynew);
        this.ll_doorNumnew = (LinearLayout) findViewById(R.id.ll_doorNumnew);
        this.tv_doorNumnew = (TextView) findViewById(R.id.tv_doorNumnew);
        this.ll_limit_type = (LinearLayout) findViewById(R.id.ll_limit_type);
        this.tv_limit_type = (TextView) findViewById(R.id.tv_limit_type);
        this.ll_batter = (LinearLayout) findViewById(R.id.ll_batter);
        this.tv_batter = (TextView) findViewById(R.id.tv_batter);
        this.ll_high_stop = (LinearLayout) findViewById(R.id.ll_high_stop);
        this.tv_high_stop = (TextView) findViewById(R.id.tv_high_stop);
        this.ll_motor_direction_stop = (LinearLayout) findViewById(R.id.ll_motor_direction_stop);
        this.tv_motor_direction_stop = (TextView) findViewById(R.id.tv_motor_direction_stop);
        this.ll_remotre1 = (LinearLayout) findViewById(R.id.ll_remotre1);
        this.tv_mremotre1 = (TextView) findViewById(R.id.tv_mremotre1);
        this.ll_remotre2 = (LinearLayout) findViewById(R.id.ll_remotre2);
        this.tv_mremotre2 = (TextView) findViewById(R.id.tv_mremotre2);
        this.ll_remotre3 = (LinearLayout) findViewById(R.id.ll_remotre3);
        this.tv_mremotre3 = (TextView) findViewById(R.id.tv_mremotre3);
        this.ll_remotre4 = (LinearLayout) findViewById(R.id.ll_remotre4);
        this.tv_mremotre4 = (TextView) findViewById(R.id.tv_mremotre4);
        this.ll_doortype = (LinearLayout) findViewById(R.id.ll_doortype);
        this.tv_doortype = (TextView) findViewById(R.id.tv_doortype);
        this.ll_ega13_24card = (LinearLayout) findViewById(R.id.ll_ega13_24card);
        this.tv_ega13_24card = (TextView) findViewById(R.id.tv_ega13_24card);
        this.ll_ega13_openport = (LinearLayout) findViewById(R.id.ll_ega13_openport);
        this.tv_ega13_openport = (TextView) findViewById(R.id.tv_ega13_openport);
        this.ll_ega13_closeport = (LinearLayout) findViewById(R.id.ll_ega13_closeport);
        this.tv_ega13_closeport = (TextView) findViewById(R.id.tv_ega13_closeport);
        this.ll_ega13_obstruction = (LinearLayout) findViewById(R.id.ll_ega13_obstruction);
        this.tv_ega13_obstruction = (TextView) findViewById(R.id.tv_ega13_obstruction);
        this.ll_limit_return = (LinearLayout) findViewById(R.id.ll_limit_return);
        this.tv_limit_return = (TextView) findViewById(R.id.tv_limit_return);
        this.ll_limit_reverse = (LinearLayout) findViewById(R.id.ll_limit_reverse);
        this.tv_limit_reverse = (TextView) findViewById(R.id.tv_limit_reverse);
        // Registered on both paths, whatever hasBleControl holds, and before any command is sent
        // below.
        EventBusProvider.getInstance().register(this);
        // isFirst is true only while this setup runs. It is cleared after the title is set, just
        // before the first request goes out.
        this.isFirst = true;
        // A missing extra defaults to true, so callers must pass false explicitly to skip BLE.
        this.hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        this.bleName = getIntent().getStringExtra("bleName");
        // Mode 0 is MODE_PRIVATE. A missing token becomes an empty string, not null.
        this.sp = getSharedPreferences("xhouseiot", 0);
        this.token = this.sp.getString("token", "");
        String string = this.sp.getString("userId", "");
        // An empty stored userId leaves userId at its previous value. A non-empty value that is
        // not a plain number makes parseLong throw NumberFormatException and aborts onCreate.
        if (!"".equals(string)) {
            this.userId = Long.parseLong(string);
        }
        // mGson must be built before deviceJson is parsed with it a few lines below.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.j = true;
        gsonBuilder.k = false;
        gsonBuilder.b();
        gsonBuilder.g = true;
        this.mGson = gsonBuilder.a();
        String stringExtra = getIntent().getStringExtra("deviceJson");
        this.deviceType = getIntent().getStringExtra("deviceType");
        this.meauVaule = getIntent().getStringExtra("assistenValueNow");
        this.bleId = getIntent().getStringExtra("bleId");
        this.hostId = getIntent().getStringExtra("hostId");
        // Runs before deviceJson is parsed, with whatever assistenValueNow held, which is null if
        // the extra was not passed.
        applyMenuCode(this.meauVaule);
        // A null or empty deviceJson skips parsing, so mWifiDevice keeps its previous value.
        if (stringExtra != null && !"".equals(stringExtra)) {
            this.mWifiDevice = (WifiDevice) this.mGson.b(WifiDevice.class, stringExtra);
        }
        // model and properties are only reassigned when both the device and its aliDeviceVo are
        // present. Otherwise both keep the values they held before this point.
        if (this.mWifiDevice != null && this.mWifiDevice.getAliDeviceVo() != null) {
            this.model = this.mWifiDevice.aliDeviceVo.getModel();
            this.properties = this.mWifiDevice.getAliDeviceVo().properties;
        }
        // Iterates the properties list as it stands after the check above. A null list throws
        // NullPointerException here, before the receiver is registered or any request is sent.
        for (int i = 0; i < this.properties.size(); i++) {
            TextUtils.equals(this.properties.get(i).key, "keyNum");
        }
        // Every language type except 2 gets the smaller title text.
        if (MultiLanguageUtil.getInstance().getLanguageType() != 2) {
            this.titleBtnRight.setTextSize(12.0f);
            this.title_tv_text.setTextSize(16.0f);
            // setPadding takes raw pixels, so the 40 on the right is 40 px on every screen. On a
            // density-3.0 screen that is about 13 dp.
            this.title_tv_text.setPadding(0, 0, 40, 0);
        }
        // The service, the BLE manager and the receiver are only started or registered on this
        // path. Anything that tears them down must check hasBleControl the same way.
        if (this.hasBleControl) {
            this.intentService = new Intent(this, BLEService.class);
            startService(this.intentService);
            BleManager.getInstance().initBle();
            this.receiver = new BleParametersStateReceiver(this);
            // The filter combines app-defined actions with the adapter state change. ACL connect
            // and disconnect are added separately just below.
            IntentFilter buildActionFilter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", "android.bluetooth.adapter.action.STATE_CHANGED");
            buildActionFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            buildActionFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            // API 33 introduced exported/not-exported flags for receiver registration, so those
            // versions go through the helper and older ones use the two-argument call.
            if (Build.VERSION.SDK_INT >= 33) {
                BleActivityReceivers.registerBleParametersSetReceiver(this, this.receiver, buildActionFilter);
            } else {
                registerReceiver(this.receiver, buildActionFilter);
            }
        }
        setBarTitle(getString(R.string.ble_smart_set));
        this.titleBtnRight.setVisibility(0);
        this.titleBtnRight.setText(getResources().getString(R.string.app_engineerstatu2));
        // Type 1 already got 12sp from the block near the top, since 1 is not 2. The size is
        // therefore the same whichever of the two checks sets it.
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            this.titleBtnRight.setTextSize(12.0f);
        }
        // From here on isFirst is false for anything the listeners or the delayed task see.
        this.isFirst = false;
        // The BLE request is not sent inline. BleParamSendTask runs 1000 ms later on the looper of
        // the thread running onCreate, after the service was started and the receiver registered
        // above.
        if (this.hasBleControl) {
            new Handler().postDelayed(new BleParamSendTask(this), 1000);
        } else {
            // Without BLE, the menu request is built from bleId. bleId must be non-null here,
            // because trim() on a missing extra throws NullPointerException, which this catch does
            // not handle.
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("type", "SET_MENU");
                JSONObject jSONObject2 = new JSONObject();
                // The value is "2F" followed by the encoded, trimmed id. Leading or trailing
                // spaces in bleId therefore do not change what is sent. For example, " X1 "
                // encodes the same as "X1".
                jSONObject2.put("value", "2F" + BleProtocolHelper.encodeId(this.bleId.trim()));
                jSONObject.put("object", jSONObject2);
                // The EGA and EGB types get the bare "2F…" string. Every other type, including a
                // null deviceType (TextUtils.equals is null-safe), gets the JSON wrapper with type
                // SET_MENU. The JSON is built on both branches, but only this else uses it.
                if (TextUtils.equals("RF_BLE_EGA", this.deviceType) || TextUtils.equals("RF_BLE_EGB", this.deviceType)) {
                    sendCommandString("2F" + BleProtocolHelper.encodeId(this.bleId.trim()));
                } else {
                    sendJsonCommand(jSONObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Every row gets a ButtonClickListener with code 4. Rows list both the ll_ container and
        // its tv_ text so that a tap on either is handled. For some rows only the str label is
        // listed, not the value view. A new row needs its ids added here, and each id must be
        // present in the layout, or findViewById returns null and setOnClickListener throws.
        for (int i2 : new int[]{R.id.tv_hightspeed_obstruction, R.id.ll_hightspeed_obstruction, R.id.tv_lowspeed, R.id.ll_lowspeed, R.id.tv_hightspeed, R.id.ll_hightspeed, R.id.tv_hightspeed_time, R.id.ll_hightspeed_time, R.id.tv_opendoor_time, R.id.ll_opendoor_time, R.id.tv_closedoor_time, R.id.ll_closedoor_time, R.id.tv_closedoor_countdown, R.id.ll_closedoor_countdown, R.id.tv_limit_mode, R.id.ll_limit_mode, R.id.tv_remote_mode, R.id.ll_remote_mode, R.id.tv_air_mode, R.id.ll_air_mode, R.id.tv_power_direction, R.id.ll_power_direction, R.id.tv_limit_direction, R.id.ll_limit_direction, R.id.ll_one_open, R.id.tv_one_open, R.id.title_btn_right, R.id.ll_hightspeed_close, R.id.tv_hightspeed_close, R.id.tv_sycn, R.id.ll_device_sycn, R.id.tv_lowspeed1_obstruction, R.id.ll_lowspeed1_obstruction, R.id.tv_lowspeed2_obstruction, R.id.ll_lowspeed2_obstruction, R.id.tv_highpeed1_obstruction, R.id.ll_highpeed1_obstruction, R.id.tv_highpeed2_obstruction, R.id.ll_highpeed2_obstruction, R.id.tv_hightspeed_time1, R.id.ll_hightspeed_time1, R.id.tv_hightspeed_time2, R.id.ll_hightspeed_time2, R.id.tv_card_close_time, R.id.ll_card_close_time, R.id.tv_card_close_time18, R.id.ll_card_close_time18, R.id.tv_open_door_delay, R.id.ll_open_door_delay, R.id.tv_close_door_delay, R.id.ll_close_door_delay, R.id.tv_close_door_auth, R.id.ll_close_door_auth, R.id.tv_alarm_mode, R.id.ll_alarm_mode, R.id.tv_elect_lock_time, R.id.ll_elect_lock_time, R.id.tv_elect_lock_mode, R.id.ll_elect_lock_mode, R.id.tv_side_port1, R.id.ll_side_port1, R.id.tv_side_port2, R.id.ll_side_port2, R.id.tv_open_sock_time, R.id.ll_open_sock_time, R.id.tv_one_open1, R.id.ll_one_open1, R.id.tv_air_mode1, R.id.ll_air_mode1, R.id.tv_slow_speed, R.id.ll_slow_speed, R.id.ll_ega14, R.id.ll_device_reset, R.id.ll_doorNum, R.id.tv_doorNum, R.id.ll_limit2_mode, R.id.tv_limit2_mode, R.id.tv_lowspeed1_obstruction17, R.id.ll_lowspeed1_obstruction17, R.id.tv_highpeed1_obstruction17, R.id.ll_highpeed1_obstruction17, R.id.tv_lowspeed2_obstruction17, R.id.ll_lowspeed2_obstruction17, R.id.tv_highpeed2_obstruction17, R.id.ll_highpeed2_obstruction17, R.id.tv_hightspeed_time117, R.id.ll_hightspeed_time117, R.id.tv_hightspeed_time217, R.id.ll_hightspeed_time217, R.id.ll_motion_slow, R.id.tv_motion_slow, R.id.ll_motion_slow18, R.id.tv_motion_slow18, R.id.ll_motion_slow_menu, R.id.tv_ll_motion_slow_menu, R.id.tv_open_high_obstructionstr2, R.id.ll_open_high_obstruction2, R.id.tv_close_high_obstructionstr2, R.id.ll_close_high_obstruction2, R.id.tv_open_low_obstructionstr2, R.id.ll_open_low_obstruction2, R.id.tv_close_low_obstructionstr2, R.id.ll_close_low_obstruction2, R.id.tv_open_high_obstructionstr1, R.id.ll_open_high_obstruction1, R.id.tv_close_high_obstructionstr1, R.id.ll_close_high_obstruction1, R.id.tv_open_low_obstructionstr1, R.id.ll_open_low_obstruction1, R.id.tv_close_low_obstructionstr1, R.id.ll_close_low_obstruction1, R.id.ll_obstruction_times, R.id.tv_obstruction_times, R.id.ll_obstruction_opt, R.id.tv_obstruction_opt, R.id.ll_open_slow2, R.id.tv_open_slow2, R.id.ll_close_slow2, R.id.tv_close_slow2, R.id.ll_open_slow1, R.id.tv_open_slow1, R.id.ll_close_slow1, R.id.tv_close_slow1, R.id.ll_close_auto, R.id.tv_close_auto, R.id.ll_close_autocard, R.id.tv_close_autocard, R.id.tv_air_modenew, R.id.ll_air_modenew, R.id.ll_open_high_speed2, R.id.tv_open_high_speedstr2, R.id.ll_close_high_speed2, R.id.tv_close_high_speedstr2, R.id.ll_open_low_speed2, R.id.tv_open_low_speedstr2, R.id.ll_close_low_speed2, R.id.tv_close_low_speedstr2, R.id.ll_peopel_open_time, R.id.tv_peopel_open_time, R.id.tv_limit_modenew, R.id.ll_limit_modenew, R.id.ll_limit_directionnew, R.id.tv_limit_directionnew, R.id.ll_alarm_modenew, R.id.tv_alarm_modenew, R.id.ll_elect_lock_modenew, R.id.tv_elect_lock_modenew, R.id.ll_card_port, R.id.tv_card_port, R.id.ll_side_port1new, R.id.tv_side_port1new, R.id.ll_open_door_delaynew, R.id.tv_open_door_delaynew, R.id.ll_doorNumnew, R.id.tv_doorNumnew, R.id.ll_open_high_speed1, R.id.tv_open_high_speedstr1, R.id.ll_close_high_speed1, R.id.tv_close_high_speedstr1, R.id.ll_open_low_speed1, R.id.tv_open_low_speedstr1, R.id.ll_close_slow_speed1, R.id.tv_close_slow_speedstr1, R.id.ll_peopel_close_time, R.id.tv_peopel_close_time, R.id.ll_sences, R.id.tv_sences, R.id.ll_sences_close_time, R.id.tv_sences_close_time, R.id.ll_elect_lock_timemew, R.id.tv_elect_lock_timenew, R.id.ll_start_port, R.id.tv_start_port, R.id.ll_open_port, R.id.tv_open_port, R.id.ll_side_port2new, R.id.tv_side_port2new, R.id.ll_close_door_delaynew, R.id.tv_close_door_delaynew, R.id.ll_limit_type, R.id.tv_limit_type, R.id.ll_batter, R.id.tv_batter, R.id.ll_high_stop, R.id.tv_high_stop, R.id.ll_motor_direction_stop, R.id.tv_motor_direction_stop, R.id.ll_remotre1, R.id.tv_mremotre1, R.id.ll_remotre2, R.id.tv_mremotre2, R.id.ll_remotre3, R.id.tv_mremotre3, R.id.ll_remotre4, R.id.tv_mremotre4, R.id.ll_close_port, R.id.tv_close_port, R.id.ll_doortype, R.id.tv_doortype, R.id.ll_aw8_lock, R.id.tv_aw8_lock, R.id.ll_ega13_24card, R.id.tv_ega13_24card, R.id.ll_ega13_openport, R.id.tv_ega13_openport, R.id.ll_ega13_closeport, R.id.tv_ega13_closeport, R.id.ll_ega13_obstruction, R.id.tv_ega13_obstruction, R.id.ll_limit_return, R.id.tv_limit_return, R.id.ll_limit_reverse, R.id.tv_limit_reverse}) {
            findViewById(i2).setOnClickListener(new ButtonClickListener(this, 4));
        }
    }
}
