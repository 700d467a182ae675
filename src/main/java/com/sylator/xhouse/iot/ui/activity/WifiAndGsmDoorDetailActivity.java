/*
 * Shows a door device's state and lets the user send open, stop, close or pulse commands, and
 * reach its timer, countdown, settings and bound camera screens. onCreate binds the views and
 * reads the saved token and user id. onResume sets needRound and requests the device info; replies
 * go to mHandler and come back into the views through the public static accessors and
 * updateDeviceProperties. Each tap goes through onViewClicked, and each command goes out through
 * sendCommand with one switch key set to 1. The countdown timer and the update_thread runnable
 * stop in onPause and onDestroy, and restartCountDown starts a new timer only while needRound is
 * true, which lasts from onResume until onStop.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.compat.PermissionRequester;
import cn.jiguang.a.LogAndViewSteps;
import app.core.PermissionChecker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class WifiAndGsmDoorDetailActivity extends BaseActivity {
    /**
     * Toggle shared by every camera-button branch: it is reset in onResume, and each tap flips it,
     * so the next tap closes what the previous one opened.
     */
    boolean isplay11;
    CameraPreviewPopWindow popXm;
    int reconnect;
    /**
     * Cleared in every onResume; while it is false, the camera button only flips the no-camera
     * panel.
     */
    boolean isCameraInfo;
    Integer conuntDownData;
    public static final int DEFAULT_VALUE = 0;
    private final int TIMER_FINISH = 22;

    private Long deviceId;
    private String deviceType;
    //手机登录账号token
    private String token;
    ImageButton titleImgbtnRight;

    /**
     * Starts at 0L and is changed only through setLeftTime.
     */
    private Long leftTime = 0L;
    private WifiDevice mWifiDevice;
    ImageButton imgDeviceIcon;
    TextView tvStatus;
    TextView tvCountdownTimes;
    TextView tvRemindTime;
    LinearLayout layoutRemindTime;
    LinearLayout layoutBg;

    /**
     * When non-null, updateDeviceProperties shows its minute count in the remind-time row; when
     * null, the row is hidden and cleared.
     */
    private TimingVo timeRemains;

    //是否需要循环请求接口和倒计时
    private boolean needRound = false;
    //获取手机登录用户的id
    private Long userId;
    //定时任务个数
    Integer timingTaskCount;
    TextView tvTimingQuantity;

    /**
     * Both refer to the "xhouseiot" preferences file opened in onCreate; the editor is used in
     * onDestroy to reset primaryUser.
     */
    private SharedPreferences sp;
    SharedPreferences.Editor editor;

    /**
     * Built in onCreate with null serialization and no HTML escaping; it serializes mWifiDevice
     * into the "deviceJson" extra of other screens and parses a camera's Content property.
     */
    private Gson mGson;

    private boolean isShowVer = true;

    LinearLayout imgBtnCamera;
    /**
     * Read from the same "userId" preference as userId, but kept as the raw string and passed to
     * the camera popups and the camera detail screen.
     */
    private String accountGwell;
    //开 关 停
    ImageView imgOpen;
    ImageView imgStop;
    ImageView imgClose;

    LinearLayout layoutOpen;
    LinearLayout layoutStop;
    LinearLayout layoutClose;

    LinearLayout layoutPush;
    ImageView imgPush;
    LinearLayout llNoCamera;
    /**
     * Set through setCameraInfo; the camera button dereferences it whenever isCameraInfo is true,
     * so it must be non-null by then.
     */
    private CameraInfoVo cameraInfo;
    CameraPopWindow pop;
    /**
     * Holds the latest value seen for each of keyNum, Switch_1 to Switch_4 and GateStatus; a later
     * property with the same key overwrites the earlier one.
     */
    private Map<String, String> mapKeyStatus;
    private String deviceAlias;

    /**
     * Created in the field initializer with this activity, so it exists before onCreate runs;
     * every ApiRequests call here names it as the reply target.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new WifiAndGsmDoorDetailHandler(this);

    /**
     * 倒计时定时器
     */
    private CountDownTimer timeCount;

    /**
     * Exposed through getUpdateThread; onPause and onDestroy remove any pending post of it from
     * mHandler.
     */
    private Runnable update_thread = new WifiAndGsmDoorCountdownTask(this);

    // Accessors used by the activity's handler, runnables and timer
    public static void setLeftTime(WifiAndGsmDoorDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }

    public static void setWifiDevice(WifiAndGsmDoorDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    public static void setTimeRemains(WifiAndGsmDoorDetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }

    public static void setTimingTaskCount(WifiAndGsmDoorDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    public static void setCameraInfo(WifiAndGsmDoorDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static Long getDeviceId(WifiAndGsmDoorDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiAndGsmDoorDetailActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(WifiAndGsmDoorDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(WifiAndGsmDoorDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static boolean isShowVer(WifiAndGsmDoorDetailActivity activity) {
        return activity.isShowVer;
    }

    public static Long getLeftTime(WifiAndGsmDoorDetailActivity activity) {
        return activity.leftTime;
    }

    public static Gson getGson(WifiAndGsmDoorDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiAndGsmDoorDetailActivity activity) {
        return activity.mHandler;
    }

    public static WifiDevice getWifiDevice(WifiAndGsmDoorDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static SharedPreferences getSp(WifiAndGsmDoorDetailActivity activity) {
        return activity.sp;
    }

    public static Integer getTimingTaskCount(WifiAndGsmDoorDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(WifiAndGsmDoorDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvCountdownTimes(WifiAndGsmDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvRemindTime(WifiAndGsmDoorDetailActivity activity) {
        return activity.tvRemindTime;
    }

    public static TextView getTvStatus(WifiAndGsmDoorDetailActivity activity) {
        return activity.tvStatus;
    }

    public static TextView getTvTimingQuantity(WifiAndGsmDoorDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static Runnable getUpdateThread(WifiAndGsmDoorDetailActivity activity) {
        return activity.update_thread;
    }

    public static Long getUserId(WifiAndGsmDoorDetailActivity activity) {
        return activity.userId;
    }

    /**
     * 查询设备版本信息
     */
    public static void requestUpgradeVersionInfo(WifiAndGsmDoorDetailActivity activity) {
        // Copies the handler, token, user id and device id from the activity. It then posts a JSON
        // body with deviceId and the current language code to device/getUpgradeVersionInfo,
        // handing 8 and 9 to ApiRequests as message codes. If building or sending the request
        // throws, the exception message goes to the handler with code 9, the second of those
        // codes.
        Handler handler = activity.mHandler;
        String token = activity.token;
        Long userId = activity.userId;
        Long deviceId = activity.deviceId;
        String tag = activity.TAG;
        try {
            JSONObject object = new JSONObject();
            object.put("deviceId", deviceId);
            object.put("language", MultiLanguageUtil.getLanguageCode());
            ApiRequests.postJsonRequest(userId, token, handler, activity, "device/getUpgradeVersionInfo",
                    8, 9, object.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.sendHandlerMessage(handler, e.getMessage(), 9);
        }
    }

    public static void postHandlerTask(WifiAndGsmDoorDetailActivity activity) {
        try {
            // Queues WifiGsmPropertiesRunnable on mHandler's looper instead of running it inline.
            activity.mHandler.post(new WifiGsmPropertiesRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestDeviceDetail(WifiAndGsmDoorDetailActivity activity) {
        // Asks for the camera bound to this device, with 12 and 13 as the reply message codes for
        // mHandler.
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 12, 13, activity.TAG);
    }

    /**
     * 重新开始倒计时
     */
    public static void restartCountDown(WifiAndGsmDoorDetailActivity activity) {
        // Any running timer is cancelled and dropped first, so at most one countdown is alive.
        // With needRound false, for example after onStop, the method ends with no timer at all.
        if (activity.timeCount != null) {
            activity.timeCount.cancel();
            activity.timeCount = null;
        }
        if (activity.needRound) {
            if (activity.timeCount == null) {
                // CountDownTimer.start returns the same timer, so timeCount holds the running
                // instance that later cancel calls reach.
                activity.timeCount = new WifiAndGsmDoorFinishTimer(activity).start();
            } else {
                activity.timeCount.start();
            }
        }
    }

    /**
     * 想硬件发送开关动控命令
     *
     * @param commands
     */
    public final void sendCommand(String msg, JSONObject commands) {
        // msg is the action's label, passed alongside the command JSON. If the request throws, a
        // crash log is saved and the exception message is sent to mHandler with code 31.
        try {
            ApiRequests.sendWifiAndGsmCode(this, token, userId, deviceId, commands, msg, mHandler, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Every view lookup below must succeed, since each result is used later without a null check.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_and_gsm_door_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = (ImageButton) findViewById(R.id.img_device_icon);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvCountdownTimes = (TextView) findViewById(R.id.tv_countdown_times);
        tvRemindTime = (TextView) findViewById(R.id.tv_remind_time);
        layoutRemindTime = (LinearLayout) findViewById(R.id.layout_remind_time);
        layoutBg = (LinearLayout) findViewById(R.id.layout_bg);
        tvTimingQuantity = (TextView) findViewById(R.id.tv_timing_quantity);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);

        imgOpen = (ImageView) findViewById(R.id.img_open);
        imgStop = (ImageView) findViewById(R.id.img_stop);
        imgClose = (ImageView) findViewById(R.id.img_close);

        layoutOpen = (LinearLayout) findViewById(R.id.layout_open);
        layoutStop = (LinearLayout) findViewById(R.id.layout_stop);
        layoutClose = (LinearLayout) findViewById(R.id.layout_close);

        imgPush = (ImageView) findViewById(R.id.img_push);
        layoutPush = (LinearLayout) findViewById(R.id.layout_push);
        llNoCamera = (LinearLayout) findViewById(R.id.ll_nocamera);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // The token defaults to an empty string. userId stays null when no id is saved, and a
        // saved id that is not a decimal number makes Long.parseLong throw NumberFormatException
        // here.
        token = sp.getString("token", "");
        String userIdTemp = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        if (!"".equals(userIdTemp)) {
            userId = Long.parseLong(userIdTemp);
        }
        // A missing deviceId extra becomes 0, and that value is then passed to every request.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        mapKeyStatus = new HashMap<>();
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        imgBtnCamera.setVisibility(View.VISIBLE);
        // Ten views share one click path: each gets its own ActivityClickDispatcher built with
        // this activity and 0. findViewById must find every id in this layout, or the loop throws.
        int[] ids = {R.id.title_imgbtn_right, R.id.img_open, R.id.img_stop, R.id.img_close, R.id.imgbtn_timer, R.id.imgbtn_countdown, R.id.ll_btn_camera, R.id.img_push, R.id.tv_push, R.id.layout_push};

        for (int id:
                ids) {
            findViewById(id).setOnClickListener(new ActivityClickDispatcher(this, 0));
        }

    }

    /**
     * Resets primaryUser to 0 with commit, which writes synchronously. It then stops the update
     * runnable and the timer, and clears needRound so restartCountDown starts no new timer
     * afterwards.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        editor.putInt("primaryUser", 0);
        editor.commit();
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
    }

    /**
     * Stops the update runnable and the timer but leaves needRound true; needRound is cleared only
     * in onStop and onDestroy.
     */
    @Override
    public final void onPause() {
        super.onPause();
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * Each return to the foreground sets needRound, resets the camera toggle and the camera flag,
     * hides the no-camera panel and requests the device info again. The page state is rebuilt from
     * that reply rather than kept across pauses.
     */
    @Override
    public final void onResume() {
        super.onResume();
        needRound = true;
        isplay11 = false;
        isCameraInfo = false;
        llNoCamera.setVisibility(View.GONE);
        try {
            ApiRequests.getWifiAndGsmDeviceInfo(WifiAndGsmDoorDetailActivity.this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据接口刷新设备状态
     *
     * @param properties
     */
    public static void updateDeviceProperties(WifiAndGsmDoorDetailActivity activity, List<PropertyVo> properties) {
        // Defaults: the icon name is empty until a Switch_1 property is seen, and the icon state
        // is 1 until GateStatus says otherwise.
        Integer iconImgId = null;
        Integer iconStatus = 1;
        String icon = "";
        // Null or empty properties skip straight to the remaining-time section, leaving the button
        // layouts, status text and icon as they were.
        if (properties != null && properties.size() > 0) {
            for (int i = 0; i < properties.size(); i++) {
                if (TextUtils.equals(properties.get(i).key, "keyNum")) {
                    activity.mapKeyStatus.put(properties.get(i).key, properties.get(i).value);

                    // keyNum "1" shows only the pulse button; any other value shows open, close
                    // and stop instead. The value must not be null, since equals is called on it.
                    if (properties.get(i).value.equals("1")) {
                        activity.layoutPush.setVisibility(View.VISIBLE);
                        activity.layoutOpen.setVisibility(View.GONE);
                        activity.layoutClose.setVisibility(View.GONE);
                        activity.layoutStop.setVisibility(View.GONE);
                    }else{
                        activity.layoutPush.setVisibility(View.GONE);
                        activity.layoutOpen.setVisibility(View.VISIBLE);
                        activity.layoutClose.setVisibility(View.VISIBLE);
                        activity.layoutStop.setVisibility(View.VISIBLE);
                    }
                }
                if (TextUtils.equals(properties.get(i).key, "Switch_1")) {
                    activity.mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
                    // Reads the entry at index i of mWifiDevice's properties, the same position as
                    // this entry in the list, rather than looking it up by key.
                    PropertyVo propertyVo = ActivityUtils.getAliDeviceProperty(activity.mWifiDevice, i);
                    icon = propertyVo.icon;
                }
                if (TextUtils.equals(properties.get(i).key, "Switch_3")) {
                    activity.mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
                }
                if (TextUtils.equals(properties.get(i).key, "Switch_2")) {
                    activity.mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
                }
                if (TextUtils.equals(properties.get(i).key, "Switch_4")) {
                    activity.mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
                }
                if (TextUtils.equals(properties.get(i).key, "GateStatus")) {
                    activity.mapKeyStatus.put(properties.get(i).key, properties.get(i).value);

                    // GateStatus "1" means open with icon state 1; any other value means closed
                    // with icon state 0.
                    if (properties.get(i).value.equals("1")) {
                        iconStatus = 1;
                        activity.tvStatus.setText(R.string.wifi_rolling_door_open);
                    }else{
                        iconStatus = 0;
                        activity.tvStatus.setText(R.string.wifi_rolling_door_closed);
                    }
                }
                // The icon is recomputed on every pass, so the last pass wins. With [GateStatus=0,
                // Switch_1], the first pass uses icon "" and state 0, and the second uses the
                // Switch_1 icon and state 0.
                iconImgId = CommonUtils.getWifiControlStateIcon(icon, iconStatus);
                activity.imgDeviceIcon.setBackgroundResource(iconImgId);
            }

        }

        //根据剩余定时时间 刷新页面
        if (activity.timeRemains != null) {
            activity.layoutRemindTime.setVisibility(View.VISIBLE);
            if ("1".equals(activity.timeRemains.getMin())) {
                activity.tvRemindTime.setText(activity.timeRemains.getMin() + activity.getString(R.string.single_psw_txt_min));
            } else {
                activity.tvRemindTime.setText(activity.timeRemains.getMin() + activity.getString(R.string.single_psw_txt_min));
            }
        } else {
            // Clearing the text as well as hiding the row leaves no stale minute count behind if
            // the row is shown again later.
            activity.layoutRemindTime.setVisibility(View.GONE);
            activity.tvRemindTime.setText("");
        }
    }


    /**
     * Closes whichever camera popup is open, then clears needRound, so restartCountDown starts no
     * timer until the next onResume.
     */
    @Override
    public final void onStop() {
        if (pop != null) {
            pop.dismiss();
        }
        if (popXm != null) {
            popXm.destroyPlayer();
        }
        needRound = false;
        super.onStop();

    }

    /**
     * All branches run inside one try, so a failing JSONObject.put or screen start is logged
     * through LogAndViewSteps with an "onViewClicked: " prefix instead of propagating.
     */
    public void onViewClicked(View view) {

        try {
            switch (view.getId()) {
                case R.id.title_imgbtn_right:// 设置
                    try {
                        // Settings opens only once mWifiDevice has been set through setWifiDevice;
                        // the device is sent as Gson JSON together with the device type.
                        if (null != mWifiDevice) {
                            Intent intentToSet = new Intent(WifiAndGsmDoorDetailActivity.this, WifiDevicesSetActivity.class);
                            intentToSet.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                            intentToSet.putExtra("deviceType", deviceType);
                            startActivity(intentToSet);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.img_open://打开 按键
                    // Open, stop and close each send one switch key set to 1: Switch_1 for open,
                    // Switch_3 for stop and Switch_2 for close, each with the matching label as
                    // msg.
                    JSONObject openObj = new JSONObject();
                    openObj.put("Switch_1", 1);
                    sendCommand(getString(R.string.wifi_rolling_door_open), openObj);
                    break;
                case R.id.img_stop://停止 按键
                    JSONObject closeObj = new JSONObject();
                    closeObj.put("Switch_3", 1);
                    sendCommand(getString(R.string.wifi_rolling_door_stop), closeObj);
                    break;
                case R.id.img_close://关闭 按键
                    JSONObject stopObj = new JSONObject();
                    stopObj.put("Switch_2", 1);
                    sendCommand(getString(R.string.wifi_rolling_door_closed), stopObj);
                    break;

                case R.id.img_push://发送脉冲 按键
                case R.id.tv_push://发送脉冲 按键
                case R.id.layout_push://发送脉冲 按键
                    // The pulse image, its text and its layout all send Switch_4 set to 1.
                    JSONObject pushObj = new JSONObject();
                    pushObj.put("Switch_4", 1);
                    sendCommand(getString(R.string.wifi_and_gsm_door_detail_push), pushObj);
                    break;

                case R.id.imgbtn_timer://定时
                    // Unlike the settings branch, timer and countdown do not check mWifiDevice, so
                    // a null device is sent as the JSON text "null".
                    Intent intent = new Intent(this, WifiDeviceTimerListActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intent);


                    break;

                case R.id.imgbtn_countdown://倒计时
                    Intent intentCountdown = new Intent(this, WifiSocketCountdownActivity.class);
                    intentCountdown.putExtra("taskType", "COUNTDOWN");
                    intentCountdown.putExtra("deviceId", deviceId);
                    intentCountdown.putExtra("deviceType", deviceType);
                    intentCountdown.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intentCountdown);
                    break;
                case R.id.ll_btn_camera://摄像头
                    if (isCameraInfo) {

                        // From API 26 on, the camera button toggles an in-page popup and returns.
                        // Below API 26, it opens a detail screen for cameras that are not "XM".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //相机权限
                            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                PermissionRequester.requestPermissionsFiltered(this,
                                        new String[]{Manifest.permission.CAMERA},
                                        34);
                                Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                            }

                            // Model "XM" uses the preview popup, shown with toggleTopPopup and
                            // torn down with destroyPlayer. Any other model uses CameraPopWindow,
                            // shown with togglePopup and closed with dismiss. A new popup is built
                            // on each opening tap.
                            if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                                isplay11 = !isplay11;
                                Log.e("isplay11", isplay11 + "");
                                if (isplay11) {
                                    Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                                    popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                                    popXm.toggleTopPopup(imgBtnCamera);
                                } else {
                                    if (popXm != null)
                                        popXm.destroyPlayer();
                                }
                            } else {
                                isplay11 = !isplay11;
                                Log.e("isplay11", isplay11 + "");
                                if (isplay11) {
                                    Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                                    pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                                    pop.togglePopup(imgBtnCamera);
                                } else {
                                    if (pop != null)
                                        pop.dismiss();
                                }
                            }
                            return;
                        }

                        // Below API 26, an "XM" camera gets no action.
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            return;
                        }
                        String detSerial = null;
                        String callPwd = null;
                        List<PropertyVo> properties = cameraInfo.getProperties();
                        if (properties != null && cameraInfo.getProperties().size() > 0) {
                            // The last DeviceSerial and Content entries win. Content is JSON
                            // parsed with Gson, and its device password becomes callPwd; either
                            // value stays null if its key is absent.
                            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                    detSerial = cameraInfo.getProperties().get(i).value;
                                }
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                    String content = cameraInfo.getProperties().get(i).value;
                                    if (content != null) {
                                        CameraContentVo contentVo = mGson.fromJson(content, CameraContentVo.class);
                                        if (contentVo != null) {
                                            callPwd = contentVo.getDevicePwd();
                                        }
                                    }
                                }
                            }
                        }

                        //  进入详情页面
                        Intent intentDetail = new Intent(this, CameraGwDetailActivity.class);
                        // The detail screen gets the camera's alias, the raw account string, the
                        // serial as callID, the camera info itself and the password.
                        intentDetail.putExtra("alias", cameraInfo.getDeviceAlias());
                        intentDetail.putExtra("account", accountGwell);
                        intentDetail.putExtra("callID", detSerial);
                        intentDetail.putExtra("cameraInfo", cameraInfo);
                        intentDetail.putExtra("callPwd", callPwd);
                        startActivity(intentDetail);
                        return;
                    } else {
                        // With no bound camera, the same toggle shows the no-camera panel on one
                        // tap and hides it on the next.
                        isplay11 = !isplay11;
                        if (isplay11) {
                            llNoCamera.setVisibility(View.VISIBLE);
                        } else {
                            llNoCamera.setVisibility(View.GONE);
                        }
                    }
                    break;

            }
        } catch (Exception e) {
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
        }
    }


}
