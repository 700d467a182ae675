/*
 * Drives the control screen for a Wi-Fi light switch with one, two or three gangs, chosen by the
 * deviceType extra. onResume asks ApiRequests for the device's info, and replies come back on
 * mHandler; the static methods below let the handler and the countdown runnables read and change
 * this activity's private fields. Tapping a light sends a JSON command that inverts the stored
 * state of that switch. The command key is kept in currOpt, so refreshLightStatus can later apply
 * just that change. Pending countdown tasks are ticked by three per-switch runnables on mHandler,
 * and the poll timer is started only while the screen sits between onResume and onPause.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import device.types.ControlCommand;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fields are private and reached from other classes only through static methods that take the
 * activity as their first argument, so several differently named methods below return or set the
 * same field.
 */
public class WifiLcpDetailActivity extends BaseActivity{
    private Long userId;
    private String token;
    private Long deviceId;
    private String deviceType;
    private String deviceAlias;
    /**
     * Holds the same "userId" preference string as userId, kept as text and passed as the account
     * to the camera windows and screen.
     */
    private String accountGwell;
    private Gson mGson;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private WifiDevice mWifiDevice;
    /**
     * Each entry's code picks the switch it belongs to; entries arrive through
     * setCountDownTaskList or setWifiCountDownTasks and are consumed by updateCountDownTasks.
     */
    private List<WifiCountDownTaskVo> countDownTaskList;
    /**
     * Only stored and read back through the accessors; no view in this file shows it, unlike
     * delayTaskCount, which drives tvDelayQuantity.
     */
    private Integer timingTaskCount;
    private Integer delayTaskCount;
    /**
     * Localised "on" or "off" text for the pending countdown of each switch; empty until
     * updateCountDownTasks finds a task for that switch.
     */
    private String action1 = "";
    private String action2 = "";
    private String action3 = "";
    private final int TIMER_FINISH = 22;
    private final int TIMER_FINISH2 = 23;
    private final int TIMER_FINISH3 = 24;
    /**
     * Remaining countdown seconds per switch, derived in updateCountDownTasks from milliseconds:
     * for example 61999 ms becomes 61 s by integer division.
     */
    private Long leftTime1 = 0L;
    private Long leftTime2 = 0L;
    private Long leftTime3 = 0L;
    /**
     * True only between onResume and onPause; restartTimeCount starts no timer while it is false.
     */
    private boolean needRound = false;
    /**
     * Flipped on every camera tap, so odd taps open a preview window and even taps tear the
     * current one down.
     */
    boolean isplay11;
    /**
     * Recomputed by both refresh methods: true when any switch that this device type shows is on,
     * and used to pick the background colour.
     */
    private boolean isOpen = false;
    ImageButton imgbtnLight1;
    TextView tvTimeLight1;
    TextView tvActionLight1;
    ImageButton imgbtnLight2;
    TextView tvTimeLight2;
    TextView tvActionLight2;
    LinearLayout layoutLight2;
    ImageButton imgbtnLight3;
    TextView tvTimeLight3;
    TextView tvActionLight3;
    LinearLayout layoutLight3;
    LinearLayout layoutBg;
    TextView tvDelayQuantity;
    TextView tvTimingQuantity;
    TextView tvCountdownQuantity;
    LinearLayout imgBtnCamera;
    /**
     * Starts true and is never assigned again in this file; it is only read through getIsShowVer
     * and isPrimaryUser.
     */
    private boolean isShowVer = true;
    private Map<String, String> mapKeyIcon;//Key:状态, value:图标
    /**
     * Values are 1 for on and 0 for off under the keys Switch_1 to Switch_3. Besides
     * refreshLightStatus, this file fills it only through the live map returned by getMapKeyStatus
     * and getValueMap.
     */
    private Map<String, Integer> mapKeyStatus;//Key:状态, value:值
    /**
     * Key of the last command handed to sendControlCommand; refreshLightStatus compares it with
     * each ON and OFF key to decide which button to redraw.
     */
    private String currOpt;//当前操作
    ImageButton titleImgbtnRight;
    /**
     * Only one timer instance lives at a time, because restartTimeCount cancels and drops the old
     * one before it creates a new one.
     */
    private CountDownTimer timeCount;
    /**
     * One handler both receives the API replies, under the message codes passed to ApiRequests,
     * and runs the countdown runnables. That is why onPause can stop the ticking with
     * removeCallbacks on this same object.
     */
    private Handler mHandler = new WifiLcpDetailHandler(this);
    private CameraInfoVo cameraInfo;
    //操作pop
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    List<PropertyVo> properties;
    /**
     * Created once per activity, so the very instance that updateCountDownTasks posts is the one
     * that onPause removes; a fresh instance would not be removed.
     */
    private Runnable update_thread1 = new WifiLcpCountdownRunnable(this);
    private Runnable update_thread2 = new LcpCountdownTask(this);
    private Runnable update_thread3 = new WifiLcpCountdownTask(this);
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_lcp_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgbtnLight1 = (ImageButton) findViewById(R.id.imgbtn_light1);
        tvTimeLight1 = (TextView) findViewById(R.id.tv_time_light1);
        tvActionLight1 = (TextView) findViewById(R.id.tv_action_light1);
        imgbtnLight2 = (ImageButton) findViewById(R.id.imgbtn_light2);
        tvTimeLight2 = (TextView) findViewById(R.id.tv_time_light2);
        tvActionLight2 = (TextView) findViewById(R.id.tv_action_light2);
        layoutLight2 = (LinearLayout) findViewById(R.id.layout_light2);
        imgbtnLight3 = (ImageButton) findViewById(R.id.imgbtn_light3);
        tvTimeLight3 = (TextView) findViewById(R.id.tv_time_light3);
        tvActionLight3 = (TextView) findViewById(R.id.tv_action_light3);
        layoutLight3 = (LinearLayout) findViewById(R.id.layout_light3);
        layoutBg  = (LinearLayout)findViewById(R.id.layout_bg);
        tvDelayQuantity  = (TextView) findViewById(R.id.tv_delay_quantity);
        tvTimingQuantity  = (TextView) findViewById(R.id.tv_timing_quantity);
        tvCountdownQuantity  = (TextView) findViewById(R.id.tv_countdown_quantity);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        // Every value that is read here, and every value that is later written through getEditor,
        // lives in the private "xhouseiot" preference file.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // An empty stored string leaves userId null. Any other value must parse as a long, or
        // Long.parseLong throws and onCreate stops at this line.
        userId = "".equals(sp.getString("userId", "")) ? null : Long.parseLong(sp.getString("userId", ""));
        accountGwell = sp.getString("userId", "");
        // When the intent carries no deviceId extra, it defaults to 0.
        deviceId = getIntent().getLongExtra("deviceId", 0l);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        // serializeNulls makes null fields of mWifiDevice appear in the deviceJson extra handed to
        // other screens. Complex map keys are written as JSON arrays rather than as toString text.
        GsonBuilder gs = new GsonBuilder();
        gs.enableComplexMapKeySerialization();
        gs.disableHtmlEscaping();
        gs.disableInnerClassSerialization();
        gs.serializeNulls() ;
        mGson = gs.create();
        mapKeyStatus = new HashMap<String, Integer>();
        mapKeyIcon = new HashMap<String, String>();
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        if(null != deviceAlias){
            setBarTitle(deviceAlias);
        }
        // Unknown device types skip every branch and keep whatever visibility the layout XML gives
        // the second and third light.
        if("WIFI_ONE_LCP".equals(deviceType)){//一联灯
            layoutLight2.setVisibility(View.GONE);
            layoutLight3.setVisibility(View.GONE);
        }else if("WIFI_TWO_LCP".equals(deviceType)){//二联灯
            layoutLight2.setVisibility(View.VISIBLE);
        }else if("WIFI_THREE_LCP".equals(deviceType)){//三联灯
            //横向3列
            int iLBitmapWith = (getResources().getDisplayMetrics().widthPixels - 60)/3;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iLBitmapWith, iLBitmapWith); // 大小设置为width
            imgbtnLight1.setLayoutParams(lp);
            imgbtnLight2.setLayoutParams(lp);
            imgbtnLight3.setLayoutParams(lp);
            layoutLight2.setVisibility(View.VISIBLE);
            layoutLight3.setVisibility(View.VISIBLE);
        }

        // Every one of these eight views gets its own ActivityClickDispatcher built with this
        // activity and 12; onViewClicked below branches on the same ids.
        int[] viewIds = {R.id.title_imgbtn_right, R.id.imgbtn_light1, R.id.imgbtn_light2, R.id.imgbtn_light3, R.id.imgbtn_delay_off, R.id.imgbtn_timing, R.id.imgbtn_countdown, R.id.ll_btn_camera};
        for (int i = 0; i < viewIds.length; i++) {
            findViewById(viewIds[i]).setOnClickListener(new ActivityClickDispatcher(this, 12));
        }
    }



    @Override
    public final void onPause() {
        super.onPause();
        // Cleared before the callbacks are removed, so a restartTimeCount that arrives while the
        // screen is paused creates no new timer.
        needRound = false;
        mHandler.removeCallbacks(update_thread1);   //停止刷新
        mHandler.removeCallbacks(update_thread2);
        mHandler.removeCallbacks(update_thread3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables the timer, then hides the camera entry; in this file it is made visible again
        // only through the accessors that return imgBtnCamera.
        needRound = true;
        imgBtnCamera.setVisibility(View.GONE);
        //WIFI设备信息
        try {
            // The info reply is delivered to mHandler, which starts the rest of the reply chain. A
            // thrown exception is only printed, and the screen then keeps its previous state.
            ApiRequests.getWifiDeviceInfo(0, this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches on the view id. Light taps send a command, the task buttons open their list or
     * editor screens, and the camera entry opens a preview.
     */
    public void onViewClicked(View view) {
        if(view.getId() == R.id.title_imgbtn_right){//右上角设置按钮
            try {
                // Nothing happens on taps that come before the device info has been stored with
                // setWifiDevice.
                if (mWifiDevice != null) {
                    Intent intent = new Intent(WifiLcpDetailActivity.this, WifiDevicesSetActivity.class);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    intent.putExtra("deviceType", deviceType);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(view.getId() == R.id.imgbtn_light1){//灯1
            try {
                // Reads the current state instead of keeping its own: a value of 1 sends OFF with
                // Switch_1 = 0, and any other value sends ON with Switch_1 = 1. The status map
                // must already hold Switch_1, or unboxing throws into the catch below. The icon
                // changes only later, when refreshLightStatus runs.
                if (mapKeyStatus.get("Switch_1") == 1) {//开
                    // This local is passed into sendControlCommand, which copies it into the field
                    // of the same name that refreshLightStatus reads.
                    String currOpt = ControlCommand.WIFI_LIGHT_THREE_1_OFF.getKeyName();
                    JSONObject jsonCode = new JSONObject();
                    jsonCode.put("Switch_1", 0);
                    this.sendControlCommand(currOpt, getString(R.string.device_control_txt_close), jsonCode);
                } else {//关
                    JSONObject jsonCode = new JSONObject();
                    jsonCode.put("Switch_1", 1);
                    this.sendControlCommand(ControlCommand.WIFI_LIGHT_THREE_1_ON.getKeyName(), getString(R.string.device_control_txt_open), jsonCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(view.getId() == R.id.imgbtn_light2){//灯2
            try {
                // Same toggle for the second gang, using Switch_2 and the THREE_2 command keys.
                if (mapKeyStatus.get("Switch_2") == 1) {//开
                    String currOpt = ControlCommand.WIFI_LIGHT_THREE_2_OFF.getKeyName();
                    JSONObject jsonCode = new JSONObject();
                    jsonCode.put("Switch_2", 0);
                    this.sendControlCommand(currOpt, getString(R.string.device_control_txt_close), jsonCode);
                } else {//关
                    JSONObject jsonCode = new JSONObject();
                    jsonCode.put("Switch_2", 1);
                    this.sendControlCommand(ControlCommand.WIFI_LIGHT_THREE_2_ON.getKeyName(), getString(R.string.device_control_txt_open), jsonCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(view.getId() == R.id.imgbtn_light3){//灯3
            try {
                // Same toggle for the third gang, using Switch_3 and the THREE_3 command keys.
                if (mapKeyStatus.get("Switch_3") == 1) {//开
                    String currOpt = ControlCommand.WIFI_LIGHT_THREE_3_OFF.getKeyName();
                    JSONObject jsonCode = new JSONObject();
                    jsonCode.put("Switch_3", 0);
                    this.sendControlCommand(currOpt, getString(R.string.device_control_txt_close), jsonCode);
                } else {//关
                    JSONObject jsonCode = new JSONObject();
                    jsonCode.put("Switch_3", 1);
                    this.sendControlCommand(ControlCommand.WIFI_LIGHT_THREE_3_ON.getKeyName(), getString(R.string.device_control_txt_open), jsonCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(view.getId() == R.id.imgbtn_delay_off){//延时关
            // The delay list receives only the id and the type; it gets no device JSON, unlike the
            // timing screen below.
            Intent intent = new Intent(WifiLcpDetailActivity.this, WifiLcpDelayListActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        }else if(view.getId() == R.id.imgbtn_timing){//定时开关
            Intent intent = new Intent(WifiLcpDetailActivity.this, WifiDeviceTimerListActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceType", deviceType);
            // No null check here: when mWifiDevice is still null, Gson writes the text "null" as
            // the extra.
            intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
            startActivity(intent);
        }else if(view.getId() == R.id.imgbtn_countdown){//倒计时
            // The countdown editor opens with taskType COUNTDOWN and no existing task, so it is
            // used for creating tasks.
            Intent intent = new Intent(WifiLcpDetailActivity.this, WifiLcpAddCountdownActivity.class);
            intent.putExtra("taskType", "COUNTDOWN");
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        } else if(view.getId() == R.id.ll_btn_camera){//摄像头
            try {
                // On Android O and above the preview opens in a pop-up window on this screen; on
                // older versions a separate activity is started instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The permission is requested with request code 34 and a toast is shown, yet
                    // the same tap goes on to open the preview without waiting for the user's
                    // answer.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 34);
                        Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                    }
                    // Cameras of model "XM" use CameraPreviewPopWindow, whose close path destroys
                    // the player. Every other model uses CameraPopWindow, which is only dismissed.
                    // Each open builds a new window object.
                    if(TextUtils.equals(cameraInfo.getModel(), "XM")){
                        isplay11 = !isplay11;
                        Log.e("isplay11",""+isplay11);
                        if (isplay11) {
                            Log.e("isplay11",""+cameraInfo.getDeviceSerial());
                            popXm = new CameraPreviewPopWindow(WifiLcpDetailActivity.this, cameraInfo, accountGwell);
                            popXm.toggleTopPopup(imgBtnCamera);
                        }else {
                            if(popXm!=null){
                                popXm.destroyPlayer();
                            }
                        }
                    } else {
                        isplay11 = !isplay11;
                        Log.e("isplay11", "" + isplay11);
                        if (isplay11) {
                            Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                            pop = new CameraPopWindow(WifiLcpDetailActivity.this, cameraInfo, accountGwell);
                            pop.togglePopup(imgBtnCamera);
                        } else {
                            if (pop != null) {
                                pop.dismiss();
                            }
                        }
                    }
                } else {
                    // Below Android O, "XM" cameras have no preview path, so the tap does nothing.
                    if(TextUtils.equals(cameraInfo.getModel(), "XM")){
                        return;
                    }
                    String callId = null;
                    String callPwd = null;
                    // Scans every property. When a key appears twice the later entry wins, and a
                    // "Content" value is parsed as JSON into CameraContentVo to get the device
                    // password.
                    if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                        for (int i = 0; i < cameraInfo.getProperties().size(); i++) {//遍历查找需要的属性
                            // 设备序列号
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                callId = cameraInfo.getProperties().get(i).value;
                            }
                            // 设备密码
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                String deviceContent = cameraInfo.getProperties().get(i).value;
                                if (deviceContent != null) {
                                    CameraContentVo contentVo = mGson.fromJson(deviceContent, CameraContentVo.class);
                                    if (contentVo != null) {
                                        callPwd = contentVo.getDevicePwd();
                                    }
                                }
                            }
                        }
                    }
                    // callId and callPwd stay null when no matching property was found, and are
                    // passed on that way.
                    Intent dsfa = new Intent(WifiLcpDetailActivity.this, CameraGwDetailActivity.class);
                    dsfa.putExtra("alias", cameraInfo.getDeviceAlias());
                    dsfa.putExtra("account", accountGwell);
                    dsfa.putExtra("callID", callId);
                    dsfa.putExtra("cameraInfo", cameraInfo);
                    dsfa.putExtra("callPwd", callPwd);
                    startActivity(dsfa);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 发送灯控制命令
     */
    public final void sendControlCommand(String currOpt, String logStr, JSONObject jsonCode) {
        try {
            this.currOpt = currOpt;
            ApiRequests.sendWifiCode(this, token, userId, deviceId, jsonCode, logStr, mHandler, 2, 31, TAG);//灯控制
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Issues the request only; the reply arrives on mHandler under message 8 or 9.
     */
    public static void requestUpgradeVersionInfo(WifiLcpDetailActivity activity) {
        ApiRequests.getUpgradeVersionInfo(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 8, 9, activity.TAG);
    }
    /**
     * Issues the request only; the reply arrives on mHandler under message 12 or 13, where
     * setCameraInfo can then store the camera.
     */
    public static void requestDeviceBindCameraInfo(WifiLcpDetailActivity activity) {
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 12, 13, activity.TAG);
    }
    /**
     * Each call posts a new WifiLcpRunnable, so repeated calls queue several runs on mHandler.
     */
    public static void postWifiLcpRunnable(WifiLcpDetailActivity activity) {
        try {
            activity.mHandler.post(new WifiLcpRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 刷新灯状态图标，背景
     */
    public static void refreshLightStatus(WifiLcpDetailActivity activity){
        Log.e("ddd背景12", ""+System.currentTimeMillis());
        // With no icon keys yet, every switch falls back to the LIGHT_SWITCH_1 icon set so that
        // getLightSwitchIcon has a key to resolve.
        if(null == activity.mapKeyIcon || activity.mapKeyIcon.size() <= 0){
            activity.mapKeyIcon.put("Switch_1", "LIGHT_SWITCH_1");
            activity.mapKeyIcon.put("Switch_2", "LIGHT_SWITCH_1");
            activity.mapKeyIcon.put("Switch_3", "LIGHT_SWITCH_1");
        }
        Log.e("ddd1111", ""+System.currentTimeMillis());
        if (activity.currOpt.equals(ControlCommand.WIFI_LIGHT_THREE_1_ON.getKeyName())) {//开1
            activity.mapKeyStatus.put("Switch_1", 1);
            Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_1"), 1);
            activity.imgbtnLight1.setImageResource(resourceId);//灯1开关
            activity.imgbtnLight1.setBackgroundResource(R.mipmap.light_switch_btn_open_bg);
        }else if (activity.currOpt.equals(ControlCommand.WIFI_LIGHT_THREE_1_OFF.getKeyName())) {//关1
            activity.mapKeyStatus.put("Switch_1", 0);
            Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_1"), 0);
            activity.imgbtnLight1.setImageResource(resourceId);//灯1开关
            activity.imgbtnLight1.setBackgroundResource(R.mipmap.light_switch_btn_close_bg);
        }
        if (activity.currOpt.equals(ControlCommand.WIFI_LIGHT_THREE_2_ON.getKeyName())) {//开2
            activity.mapKeyStatus.put("Switch_2", 1);
            Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_2"), 1);
            activity.imgbtnLight2.setImageResource(resourceId);//灯2开关
            activity.imgbtnLight2.setBackgroundResource(R.mipmap.light_switch_btn_open_bg);
        }else if (activity.currOpt.equals(ControlCommand.WIFI_LIGHT_THREE_2_OFF.getKeyName())) {//关2
            activity.mapKeyStatus.put("Switch_2", 0);
            Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_2"), 0);
            activity.imgbtnLight2.setImageResource(resourceId);//灯2开关
            activity.imgbtnLight2.setBackgroundResource(R.mipmap.light_switch_btn_close_bg);
        }
        if (activity.currOpt.equals(ControlCommand.WIFI_LIGHT_THREE_3_ON.getKeyName())) {//开3
            activity.mapKeyStatus.put("Switch_3", 1);
            Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_3"), 1);
            activity.imgbtnLight3.setImageResource(resourceId);//灯3开关
            activity.imgbtnLight3.setBackgroundResource(R.mipmap.light_switch_btn_open_bg);
        }else if (activity.currOpt.equals(ControlCommand.WIFI_LIGHT_THREE_3_OFF.getKeyName())) {//关3
            activity.mapKeyStatus.put("Switch_3", 0);
            Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_3"), 0);
            activity.imgbtnLight3.setImageResource(resourceId);//灯3开关
            activity.imgbtnLight3.setBackgroundResource(R.mipmap.light_switch_btn_close_bg);

        }
        // Switches 2 and 3 count only for the device types that show them. For example, with
        // Switch_1 = 0 and Switch_2 = 1 a WIFI_TWO_LCP turns orange, while a WIFI_ONE_LCP with the
        // same map stays gray. Every key that is checked must be present in the map.
        activity.isOpen = false;
        if(activity.mapKeyStatus.get("Switch_1") == 1){//开灯
            activity.isOpen = true;
        }
        if(("WIFI_THREE_LCP".equals(activity.deviceType) || "WIFI_TWO_LCP".equals(activity.deviceType)) && activity.mapKeyStatus.get("Switch_2") == 1){//开灯
            activity.isOpen = true;
        }
        if("WIFI_THREE_LCP".equals(activity.deviceType) && activity.mapKeyStatus.get("Switch_3") == 1){//开灯
            activity.isOpen = true;
        }
        if(activity.isOpen){//开灯
            activity.layoutBg.setBackgroundResource(R.color.wifi_bg_orange);
        }else{//关灯
            activity.layoutBg.setBackgroundResource(R.color.wifi_bg_gray);
        }
    }
    /**
     * 刷新灯状态显示
     */
    public static void refreshLightViews(WifiLcpDetailActivity activity){
        activity.setBarTitle(activity.mWifiDevice.getAliDeviceVo().getDeviceAlias());
        activity.isOpen = false;
        if(null == activity.mapKeyIcon || activity.mapKeyIcon.size() <= 0){
            activity.mapKeyIcon.put("Switch_1", "LIGHT_SWITCH_1");
            activity.mapKeyIcon.put("Switch_2", "LIGHT_SWITCH_1");
            activity.mapKeyIcon.put("Switch_3", "LIGHT_SWITCH_1");
        }
        if(activity.mapKeyStatus.get("Switch_1") == 1){//开灯
            Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_1"), 1);
            activity.imgbtnLight1.setImageResource(resourceId);//灯1开关
            activity.imgbtnLight1.setBackgroundResource(R.mipmap.light_switch_btn_open_bg);
            activity.isOpen = true;
        }else{//关灯
            Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_1"), 0);
            activity.imgbtnLight1.setImageResource(resourceId);//灯1开关
            activity.imgbtnLight1.setBackgroundResource(R.mipmap.light_switch_btn_close_bg);
        }
        // Gangs 2 and 3 are drawn only when the type shows them, so their status keys may be
        // absent for a one-gang device.
        if("WIFI_THREE_LCP".equals(activity.deviceType) || "WIFI_TWO_LCP".equals(activity.deviceType)){//二联灯及三联灯
            if(activity.mapKeyStatus.get("Switch_2") == 1){//开灯
                Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_2"), 1);
                activity.imgbtnLight2.setImageResource(resourceId);//灯2开关
                activity.imgbtnLight2.setBackgroundResource(R.mipmap.light_switch_btn_open_bg);
                activity.isOpen = true;
            }else{//关灯
                Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_2"), 0);
                activity.imgbtnLight2.setImageResource(resourceId);//灯2开关
                activity.imgbtnLight2.setBackgroundResource(R.mipmap.light_switch_btn_close_bg);
            }
        }
        if("WIFI_THREE_LCP".equals(activity.deviceType)){//三联灯
            if(activity.mapKeyStatus.get("Switch_3") == 1){//开灯
                Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_3"), 1);
                activity.imgbtnLight3.setImageResource(resourceId);//灯3开关
                activity.imgbtnLight3.setBackgroundResource(R.mipmap.light_switch_btn_open_bg);
                activity.isOpen = true;
            }else{//关灯
                Integer resourceId = CommonUtils.getLightSwitchIcon(activity.mapKeyIcon.get("Switch_3"), 0);
                activity.imgbtnLight3.setImageResource(resourceId);//灯3开关
                activity.imgbtnLight3.setBackgroundResource(R.mipmap.light_switch_btn_close_bg);
            }
        }
        if(activity.isOpen){//开灯
            activity.layoutBg.setBackgroundResource(R.color.wifi_bg_orange);
        }else{//关灯
            activity.layoutBg.setBackgroundResource(R.color.wifi_bg_gray);
        }
        //更新延时关闭个数
        if(null != activity.delayTaskCount && activity.delayTaskCount > 0){
            activity.tvDelayQuantity.setText(""+activity.delayTaskCount);
            activity.tvDelayQuantity.setVisibility(View.VISIBLE);
        }else{
            activity.tvDelayQuantity.setVisibility(View.GONE);
        }
    }
    /**
     * 更新延时关闭个数及倒计时
     */
    public static void updateCountDownTasks(WifiLcpDetailActivity activity){
        if (activity.countDownTaskList != null && activity.countDownTaskList.size() > 0) {
            for(int i=0; i<activity.countDownTaskList.size(); i++){
                WifiCountDownTaskVo info = activity.countDownTaskList.get(i);
                Long remainTime = info.getTimeDifference();
                // A value of 1 picks the "on" text; any other value, including 0, picks "off".
                long value = info.getData();
                if("Switch_1".equals(info.getCode())){
                    activity.leftTime1 = remainTime/1000;
                    if(value == 1){//开灯
                        activity.action1 = activity.getString(R.string.wifilcp_detail_txt_on);
                    }else{//关灯
                        activity.action1 = activity.getString(R.string.wifilcp_detail_txt_off);
                    }
                    activity.mHandler.postDelayed(activity.update_thread1, 1000);
                } else if("Switch_2".equals(info.getCode())){
                    activity.leftTime2 = remainTime/1000;
                    if(value == 1){//开灯
                        activity.action2 = activity.getString(R.string.wifilcp_detail_txt_on);
                    }else{//关灯
                        activity.action2 = activity.getString(R.string.wifilcp_detail_txt_off);
                    }
                    activity.mHandler.postDelayed(activity.update_thread2, 1000);
                } else if("Switch_3".equals(info.getCode())){
                    activity.leftTime3 = remainTime/1000;
                    if(value == 1){//开灯
                        activity.action3 = activity.getString(R.string.wifilcp_detail_txt_on);
                    }else{//关灯
                        activity.action3 = activity.getString(R.string.wifilcp_detail_txt_off);
                    }
                    activity.mHandler.postDelayed(activity.update_thread3, 1000);
                }
            }
        }
    }
    /**
     * 启动定时器
     */
    public static void restartTimeCount(WifiLcpDetailActivity activity){
        if(activity.timeCount != null){
            activity.timeCount.cancel();
            activity.timeCount = null;
        }
        if(activity.needRound){
            if(activity.timeCount == null){
                activity.timeCount = new WifiLcpCountDownTimer(activity).start();
            }else{
                activity.timeCount.start();
            }
        }
    }
    /**
     * These four wrappers and the four further below all show the message as the same short toast.
     */
    public static void showLightToast(WifiLcpDetailActivity activity, String msg){
        activity.showToastShort(msg);
    }
    public static void showCountdownToast(WifiLcpDetailActivity activity, String msg){
        activity.showToastShort(msg);
    }
    public static void showDelayToast(WifiLcpDetailActivity activity, String msg){
        activity.showToastShort(msg);
    }
    public static void showTimingToast(WifiLcpDetailActivity activity, String msg){
        activity.showToastShort(msg);
    }

    public static Long getUserId(WifiLcpDetailActivity activity) {
        return activity.userId;
    }

    public static void setWifiDevice(WifiLcpDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    public static WifiDevice getWifiDevice(WifiLcpDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static void setCameraInfo(WifiLcpDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static Long getDeviceId(WifiLcpDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiLcpDetailActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson(WifiLcpDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiLcpDetailActivity activity) {
        return activity.mHandler;
    }

    public static String getToken(WifiLcpDetailActivity activity) {
        return activity.token;
    }

    public static SharedPreferences getSp(WifiLcpDetailActivity activity) {
        return activity.sp;
    }

    public static SharedPreferences.Editor getEditor(WifiLcpDetailActivity activity) {
        return activity.editor;
    }

    /**
     * Takes a raw List. Every element must be a WifiCountDownTaskVo, or updateCountDownTasks
     * throws ClassCastException when it reads an entry.
     */
    public static void setCountDownTaskList(WifiLcpDetailActivity activity, List countDownTaskList) {
        activity.countDownTaskList = countDownTaskList;
    }

    /**
     * Overwrites the seconds that the switch-1 runnable counts from; the next tick reads the new
     * value.
     */
    public static void setLeftTime1(WifiLcpDetailActivity activity, Long leftTime1) {
        activity.leftTime1 = leftTime1;
    }

    public static void setLeftTime2(WifiLcpDetailActivity activity, Long leftTime2) {
        activity.leftTime2 = leftTime2;
    }

    public static void setLeftTime3(WifiLcpDetailActivity activity, Long leftTime3) {
        activity.leftTime3 = leftTime3;
    }

    public static void setDelayTaskCount(WifiLcpDetailActivity activity, Integer delayTaskCount) {
        activity.delayTaskCount = delayTaskCount;
    }

    public static void setTimingTaskCount(WifiLcpDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    public static Integer getTimingTaskCount(WifiLcpDetailActivity activity) {
        return activity.timingTaskCount;
    }

    /**
     * Returns the live map rather than a copy, so entries put by callers are what the refresh
     * methods read.
     */
    public static Map getMapKeyIcon(WifiLcpDetailActivity activity) {
        return activity.mapKeyIcon;
    }

    public static Map getMapKeyStatus(WifiLcpDetailActivity activity) {
        return activity.mapKeyStatus;
    }

    public static boolean getIsShowVer(WifiLcpDetailActivity activity) {
        return activity.isShowVer;
    }

    /**
     * Returns the same runnable instances that onPause removes, so callers can post and cancel
     * them consistently.
     */
    public static Runnable getUpdateThread1(WifiLcpDetailActivity activity) {
        return activity.update_thread1;
    }
    public static Runnable getUpdateThread2(WifiLcpDetailActivity activity) {
        return activity.update_thread2;
    }
    public static Runnable getUpdateThread3(WifiLcpDetailActivity activity) {
        return activity.update_thread3;
    }

    public static TextView getTvTimingQuantity(WifiLcpDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static TextView getTvTimeLight1(WifiLcpDetailActivity activity) {
        return activity.tvTimeLight1;
    }

    public static TextView getTvActionLight1(WifiLcpDetailActivity activity) {
        return activity.tvActionLight1;
    }
    public static TextView getTvTimeLight2(WifiLcpDetailActivity activity) {
        return activity.tvTimeLight2;
    }

    public static TextView getTvActionLight2(WifiLcpDetailActivity activity) {
        return activity.tvActionLight2;
    }
    public static TextView getTvTimeLight3(WifiLcpDetailActivity activity) {
        return activity.tvTimeLight3;
    }

    public static TextView getTvActionLight3(WifiLcpDetailActivity activity) {
        return activity.tvActionLight3;
    }

    public static Long getLeftTime1(WifiLcpDetailActivity activity) {
        return activity.leftTime1;
    }
    public static Long getLeftTime2(WifiLcpDetailActivity activity) {
        return activity.leftTime2;
    }
    public static Long getLeftTime3(WifiLcpDetailActivity activity) {
        return activity.leftTime3;
    }

    public static String getAction1(WifiLcpDetailActivity activity) {
        return activity.action1;
    }
    public static String getAction2(WifiLcpDetailActivity activity) {
        return activity.action2;
    }
    public static String getAction3(WifiLcpDetailActivity activity) {
        return activity.action3;
    }
    public static LinearLayout getImgBtnCamera(WifiLcpDetailActivity activity) {
        return activity.imgBtnCamera;
    }


    // Accessors used by the handler and the countdown tasks of this screen

    public static SharedPreferences.Editor getPrefsEditor(WifiLcpDetailActivity activity) {
        return activity.editor;
    }

    public static SharedPreferences getPrefs(WifiLcpDetailActivity activity) {
        return activity.sp;
    }

    /**
     * Same effect as setWifiDevice; refreshLightViews and the settings and timing screens read
     * this field.
     */
    public static void assignWifiDevice(WifiLcpDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    /**
     * Typed form of setCountDownTaskList, writing the same field.
     */
    public static void setWifiCountDownTasks(WifiLcpDetailActivity activity, List<WifiCountDownTaskVo> countDownTaskList) {
        activity.countDownTaskList = countDownTaskList;
    }

    /**
     * Alias of getUpdateThread1, and the two methods after it are aliases of getUpdateThread2 and
     * getUpdateThread3.
     */
    public static Runnable countDownTask1(WifiLcpDetailActivity activity) {
        return activity.update_thread1;
    }

    public static Runnable countDownTask2(WifiLcpDetailActivity activity) {
        return activity.update_thread2;
    }

    public static Runnable countDownTask3(WifiLcpDetailActivity activity) {
        return activity.update_thread3;
    }

    /**
     * These three set the same fields as setLeftTime1 to setLeftTime3.
     */
    public static void setCountDown1(WifiLcpDetailActivity activity, Long leftTime1) {
        activity.leftTime1 = leftTime1;
    }

    public static void setCountDown2(WifiLcpDetailActivity activity, Long leftTime2) {
        activity.leftTime2 = leftTime2;
    }

    public static void setCountDown3(WifiLcpDetailActivity activity, Long leftTime3) {
        activity.leftTime3 = leftTime3;
    }

    /**
     * The "label" of each switch is its time text view and the "value" is its action text view,
     * matching the pairs that the other getters return.
     */
    public static TextView getLabelView1(WifiLcpDetailActivity activity) {
        return activity.tvTimeLight1;
    }

    public static TextView getValueView1(WifiLcpDetailActivity activity) {
        return activity.tvActionLight1;
    }

    public static TextView getLabelView2(WifiLcpDetailActivity activity) {
        return activity.tvTimeLight2;
    }

    public static TextView getValueView2(WifiLcpDetailActivity activity) {
        return activity.tvActionLight2;
    }

    public static TextView getLabelView3(WifiLcpDetailActivity activity) {
        return activity.tvTimeLight3;
    }

    public static TextView getValueView3(WifiLcpDetailActivity activity) {
        return activity.tvActionLight3;
    }

    /**
     * Typed views of the same two maps that getMapKeyIcon and getMapKeyStatus return.
     */
    public static Map<String, String> getIconMap(WifiLcpDetailActivity activity) {
        return activity.mapKeyIcon;
    }

    public static Map<String, Integer> getValueMap(WifiLcpDetailActivity activity) {
        return activity.mapKeyStatus;
    }

    public static TextView getTimingCountView(WifiLcpDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    /**
     * Returns the camera entry layout, the same view that getImgBtnCamera returns.
     */
    public static LinearLayout getBadgeContainer(WifiLcpDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    /**
     * Returns isShowVer.
     */
    public static boolean isPrimaryUser(WifiLcpDetailActivity activity) {
        return activity.isShowVer;
    }

    /**
     * After a device reply the version check is asked for (message 8 or 9) ...
     */
    public static void prepareProperties(WifiLcpDetailActivity activity) {
        requestUpgradeVersionInfo(activity);
    }

    /**
     * ... and then the bound camera (message 12 or 13).
     */
    public static void updateStatusLabels(WifiLcpDetailActivity activity) {
        // Only sends the camera request; no label is touched here.
        requestDeviceBindCameraInfo(activity);
    }

    /**
     * Delegates to updateCountDownTasks, which posts the per-switch runnables and sets no badge.
     */
    public static void updateTaskBadgeCounts(WifiLcpDetailActivity activity) {
        updateCountDownTasks(activity);
    }

    /**
     * Delegates to refreshLightViews, the full redraw, which needs mWifiDevice to be set.
     */
    public static void refreshActionButtons(WifiLcpDetailActivity activity) {
        refreshLightViews(activity);
    }

    /**
     * Each property reply, or its failure, re-arms the poll timer.
     */
    public static void refreshDisplay(WifiLcpDetailActivity activity) {
        restartTimeCount(activity);
    }

    /**
     * Delegates to refreshLightStatus, so currOpt must hold the key of the command that succeeded.
     */
    public static void onControlSuccess(WifiLcpDetailActivity activity) {
        refreshLightStatus(activity);
    }

    /**
     * Instance method, unlike its neighbours: it posts a WifiLcpRunnable to mHandler instead of
     * running work directly.
     */
    public final void onCountDownFinished() {
        postWifiLcpRunnable(this);
    }

    /**
     * These four wrappers behave like the toast wrappers above.
     */
    public static void showToast(WifiLcpDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showMessage(WifiLcpDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showCustomError(WifiLcpDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showControlResult(WifiLcpDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    // Switch 1 countdown (WifiLcpCountdownRunnable)

    public static Long getCountdownTime(WifiLcpDetailActivity activity) {
        return activity.leftTime1;
    }

    public static void setCountdownTime(WifiLcpDetailActivity activity, Long leftTime1) {
        activity.leftTime1 = leftTime1;
    }

    public static TextView getCountdownTextView(WifiLcpDetailActivity activity) {
        return activity.tvTimeLight1;
    }

    public static TextView getTimeTextView(WifiLcpDetailActivity activity) {
        return activity.tvActionLight1;
    }

    /**
     * Returns the on or off text that updateCountDownTasks stored for the switch-1 countdown.
     */
    public static String getTimeText(WifiLcpDetailActivity activity) {
        return activity.action1;
    }

    public static Runnable getCountdownRunnable(WifiLcpDetailActivity activity) {
        return activity.update_thread1;
    }

    // Switch 2 countdown (LcpCountdownTask)

    public static Long getRemainingSeconds(WifiLcpDetailActivity activity) {
        return activity.leftTime2;
    }

    public static void setRemainingSeconds(WifiLcpDetailActivity activity, Long leftTime2) {
        activity.leftTime2 = leftTime2;
    }

    public static TextView getTvLeftTime(WifiLcpDetailActivity activity) {
        return activity.tvTimeLight2;
    }

    public static TextView getTvStatusInfo(WifiLcpDetailActivity activity) {
        return activity.tvActionLight2;
    }

    public static String getStatusInfo(WifiLcpDetailActivity activity) {
        return activity.action2;
    }

    // Switch 3 countdown (WifiLcpCountdownTask)

    public static Long getLeftTime(WifiLcpDetailActivity activity) {
        return activity.leftTime3;
    }

    public static void setLeftTime(WifiLcpDetailActivity activity, Long leftTime3) {
        activity.leftTime3 = leftTime3;
    }

    public static TextView getTvTips3(WifiLcpDetailActivity activity) {
        return activity.tvTimeLight3;
    }

    public static TextView getTvTime5(WifiLcpDetailActivity activity) {
        return activity.tvActionLight3;
    }

    /**
     * Returns the activity's single handler, the same one that getHandler returns.
     */
    public static Handler getForDelayHandler(WifiLcpDetailActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getUpdateThread(WifiLcpDetailActivity activity) {
        return activity.update_thread3;
    }
}
