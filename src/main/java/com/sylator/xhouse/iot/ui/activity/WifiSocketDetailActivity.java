/*
 * Shows one Wi-Fi socket-type device and sends commands to it. onCreate reads the login token and
 * user id from preferences and the device id and type from the launching intent, then picks the
 * title and the electricity panel by type. Every onResume asks ApiRequests for the device info,
 * with mHandler as the reply target. Clicks go through onViewClicked, which either opens related
 * screens with the device serialized to JSON or sends a switch or lock command through
 * sendControlCommand, recording the chosen operation in currOpt. The handler, timer and tasks
 * built with this activity reach its state through the static helpers and accessors, and onPause
 * and onDestroy stop the posted task and the timer.
 */
package com.sylator.xhouse.iot.ui.activity;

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
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * registerBack, setBarTitle and TAG are not declared here and come from BaseActivity.
 */
public class WifiSocketDetailActivity extends BaseActivity{

    ImageButton titleImgbtnRight, imgbtnPower,imgbtnLocks,imgbtnElectricity,imgbtnTimer,imgbtnCountdown;
    TextView  tvSocketStauts, tvTimerMsg,tvTimingQuantity;
    LinearLayout imgBtnCamera,layoutElectricty;

    SharedPreferences sp;
    /**
     * Created once in onCreate and reused by onDestroy and by callers of getEditor.
     */
    SharedPreferences.Editor editor;

    private String token;
    Long userId, deviceId;
    String deviceType;
    String actions = "";

    WifiDevice mWifiDevice;
    Gson mGson;

    /**
     * Starts at 0, and in this class it is read and written only through getLeftTime and
     * setLeftTime.
     */
    Long  leftTime = 0l;
    Integer timingTaskCount;
    String deviceIcon,deviceStatus,deviceIsLock;
    /**
     * needRound is true only from onResume until onPause or onDestroy, and restartCountDown starts
     * a timer only while it holds. isShowVer starts true and is only read here, through isShowVer.
     */
    boolean needRound = false, isShowVer = true;
    private CountDownTimer timeCount;
    /**
     * Holds the display text of the last command sent, which applyControlResult compares against
     * the same string resources to decide what changed.
     */
    private String currOpt;

    CameraInfoVo cameraInfo ;
    public static final int DEFAULT_FLAG = 0x0;

     CameraPopWindow pop;
     CameraPreviewPopWindow popXm;
    /**
     * Flips on every camera click on Android O and above, so the 1st, 3rd and later odd clicks
     * open a window and the even clicks close it.
     */
    boolean isplay11;
    /**
     * Read from the same "userId" preference as userIdStr and passed on as the account to the
     * camera windows and the camera screen.
     */
    private String accountGwell;

    private final int TIMER_FINISH = 22;


    /**
     * Every request in this class passes this handler to ApiRequests, and update_thread and
     * refresh runnables are posted on it, so removing callbacks from it stops them.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new WifiSocketHandler(this);


    /**
     * Must run only after sendControlCommand has set currOpt, because equals is called on it.
     * Example: with deviceStatus "1", a power click sends Switch_1 0 with the close text, so this
     * sets deviceStatus to "0" and shows the off image and text.
     */
    public static void applyControlResult(WifiSocketDetailActivity activity) {
        if (activity.currOpt.equals(activity.getString(R.string.device_control_txt_open))) {
            activity.deviceStatus = "1";
            activity.imgbtnPower.setBackgroundResource(R.mipmap.detail_btn_control_socket_power_open);
            if ("WIFI_SSMINI".equals(activity.deviceType))
                activity.tvSocketStauts.setText(R.string.wifi_smart_btn_open);
            else
                activity.tvSocketStauts.setText(R.string.wifi_socket_detail_txt_socket_is_on);
        } else if (activity.currOpt.equals(activity.getString(R.string.device_control_txt_close))) {
            activity.deviceStatus = "0";
            activity.imgbtnPower.setBackgroundResource(R.mipmap.detail_btn_control_socket_power_close);
            if ("WIFI_SSMINI".equals(activity.deviceType))
                activity.tvSocketStauts.setText(R.string.wifi_smart_btn_close);
            else
                activity.tvSocketStauts.setText(R.string.wifi_socket_detail_txt_socket_is_off);
        } else if (activity.currOpt.equals(activity.getString(R.string.device_control_txt_locking))) {
            activity.deviceIsLock = "1";
            activity.imgbtnLocks.setImageResource(R.mipmap.detail_btn_control_lock);
        } else {
            activity.deviceIsLock = "0";
            activity.imgbtnLocks.setImageResource(R.mipmap.detail_btn_control_unlock);
        }

    }


    /**
     * Built with this activity. onPause and onDestroy remove it from mHandler, which only takes
     * effect if it was posted there.
     */
    Runnable update_thread = new WifiSocketDetailCountdownTask(this);
    /**
     * Stamped with the current time at the start of each sendControlCommand.
     */
    long startCtr = 0l;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_socket_detail);

        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgbtnPower = (ImageButton) findViewById(R.id.imgbtn_power);
        imgbtnLocks = (ImageButton) findViewById(R.id.imgbtn_locks);
        imgbtnElectricity = (ImageButton) findViewById(R.id.imgbtn_electricity);
        imgbtnTimer = (ImageButton) findViewById(R.id.imgbtn_timing);
        imgbtnCountdown = (ImageButton) findViewById(R.id.imgbtn_countdown);

        tvSocketStauts = (TextView) findViewById(R.id.tv_socket_stauts);
        tvTimerMsg = (TextView) findViewById(R.id.tv_timer_msg);
        tvTimingQuantity = (TextView) findViewById(R.id.tv_timing_quantity);

        imgBtnCamera = findViewById(R.id.ll_btn_camera);
        layoutElectricty = findViewById(R.id.layout_electricty);

        // Token and userId saved at login are read from here.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        accountGwell= sp.getString("userId", "");
        // When no id is stored, userId stays null and every request below receives null.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Falls back to 0 when the intent carries no deviceId extra.
        deviceId = getIntent().getLongExtra("deviceId", 0l);
        deviceType = getIntent().getStringExtra("deviceType");

        // 初始化json转换器
        GsonBuilder b = new GsonBuilder();
        // Lets maps with object keys be written as arrays of key and value pairs instead of using
        // the key's toString.
        b.enableComplexMapKeySerialization();
        // Keeps characters such as < and = unescaped in the JSON handed to other screens.
        b.disableHtmlEscaping();
        // Non-static inner classes are skipped when serializing and deserializing.
        b.disableInnerClassSerialization();
        // Null fields are written as explicit nulls, so the receiving screens see every field of
        // the device.
        b.serializeNulls();
        mGson = b.create();


        registerBack();

        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);


        // A type matching none of the four branches, null included, keeps the layout's default
        // visibility and sets no title here.
        if ("WIFI_SS".equals(deviceType))
        {
            layoutElectricty.setVisibility(View.VISIBLE);
            setBarTitle(getString(R.string.add_device_txt_wifi_socket));
        }
        else if ("WIFI_SS86".equals(deviceType))
        {
            layoutElectricty.setVisibility(View.GONE);
            setBarTitle(getString(R.string.add_device_txt_wifi_socket86));
        }
        else if ("WIFI_SSUS".equals(deviceType))
        {
            layoutElectricty.setVisibility(View.GONE);
            setBarTitle(getString(R.string.add_device_txt_wifi_socket_us));
        }
        else if ("WIFI_SSMINI".equals(deviceType))
        {
            layoutElectricty.setVisibility(View.GONE);
            setBarTitle(getString(R.string.add_device_txt_wifi_smart));
        }


        // 选项卡按钮事件响应
        int[] otherTabId = {
                R.id.ll_btn_camera,
                R.id.title_imgbtn_right, R.id.imgbtn_power, R.id.imgbtn_locks,
                R.id.imgbtn_electricity, R.id.imgbtn_timing, R.id.imgbtn_countdown
        };
        // Every listed id needs a view in this layout, or findViewById returns null and
        // setOnClickListener throws.
        for (int id : otherTabId) {
            findViewById(id).setOnClickListener(new ViewClickDispatcher(this, 0));
        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // commit writes synchronously and returns whether it succeeded, unlike apply.
        editor.putInt("primaryUser", 0);
        editor.commit();
        mHandler.removeCallbacks(update_thread);

        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        // Cleared after the timer is gone, so a late restartCountDown call cannot start another
        // one.
        needRound = false;

    }


    @Override
    public final void onPause() {
        super.onPause();
        // Cleared before the timer is cancelled, so restartCountDown calls that arrive after the
        // pause do nothing.
        needRound = false;
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        needRound = true;
        // The camera button is hidden again on every resume, before the device info request goes
        // out.
        imgBtnCamera.setVisibility(View.GONE);
        try {
            // Code 0 is passed with mHandler. Any exception here is only printed, and the screen
            // keeps its previous state.
            ApiRequests.getWifiDeviceInfo(0, this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public void onViewClicked(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_btn_camera:
                    try {
                        // From Android O on, the camera is shown in a pop-up window over this
                        // screen. Older versions open CameraGwDetailActivity instead.
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                            int hasCameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(this,
                                    android.Manifest.permission.CAMERA);
                            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED){
                                // Request code 0x22 is sent with the permission request, and the
                                // toast explains the missing permission.
                                androidx.core.app.ActivityCompat.requestPermissions(this,
                                        new String[]{android.Manifest.permission.CAMERA}, 0x22);
                                Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                            }
                            // Cameras whose model is "XM" use the preview window anchored by
                            // toggleTopPopup. All other models use CameraPopWindow.
                            if (TextUtils.equals(cameraInfo.getModel(),"XM"))
                            {
                                isplay11 = !isplay11;
                                Log.e("isplay11",""+isplay11);
                                if (isplay11) {
                                    Log.e("isplay11",""+cameraInfo.getDeviceSerial());
                                    this.popXm = new CameraPreviewPopWindow(this,cameraInfo,accountGwell);
                                    popXm.toggleTopPopup(imgBtnCamera);
                                } else {
                                    // The closing click releases the player. popXm can be null if
                                    // the opening click threw before it was assigned.
                                    if (popXm!=null)
                                        popXm.destroyPlayer();
                                }
                            }
                            else {
                                isplay11 = !isplay11;
                                Log.e("isplay11",""+isplay11);
                                if (isplay11) {
                                    Log.e("isplay11",""+cameraInfo.getDeviceSerial());
                                    this.pop = new CameraPopWindow(this,cameraInfo,accountGwell);
                                    pop.togglePopup(imgBtnCamera);
                                } else {
                                    if (pop!=null)
                                        pop.dismiss();
                                }
                            }



                        }
                        else {


                                // Below Android O, an "XM" camera click does nothing.
                                if (TextUtils.equals(cameraInfo.getModel(),"XM"))
                                {
                                    return;
                                }
                                String  callPwd = null,callId = null;
                                Intent intent = new Intent(WifiSocketDetailActivity.this, CameraGwDetailActivity.class);
                                if (cameraInfo.getProperties()!=null&&cameraInfo.getProperties().size()>0)
                                {


                                    // Each property is checked against both keys, so when a key
                                    // repeats the last one wins. Example: properties
                                    // [DeviceSerial=A, DeviceSerial=B] give callID B.
                                    for (int i = 0; i <cameraInfo.getProperties().size() ; i++) {
                                        if (TextUtils.equals(cameraInfo.getProperties().get(i).key,"DeviceSerial"))
                                        {
                                            callId = cameraInfo.getProperties().get(i).value;
                                        }

                                        if (TextUtils.equals(cameraInfo.getProperties().get(i).key,"Content"))
                                        {
                                             String conent = cameraInfo.getProperties().get(i).value;
                                            if (conent != null) {

                                                // The Content value is parsed as JSON with mGson.
                                                // Malformed JSON throws into the catch below, and no
                                                // screen is started.
                                                CameraContentVo content = mGson.fromJson(conent, CameraContentVo.class);
                                                if (content != null)
                                                {

                                                    callPwd = content.getDevicePwd();
                                                }
                                            }
                                        }
                                    }
                                }
                                // Extras are put even when null, so a camera without DeviceSerial
                                // or Content arrives with a null callID or callPwd.
                                intent.putExtra("alias", cameraInfo.getDeviceAlias());
                                intent.putExtra("account", accountGwell);
                                intent.putExtra("callID", callId);
                                intent.putExtra("cameraInfo", cameraInfo);

                                intent.putExtra("callPwd", callPwd);
                                startActivity(intent);




                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onViewClicked camera: ", e);
                    }

                    break;
                case R.id.title_imgbtn_right:
                    try {
                        // Settings open only once mWifiDevice has been set, and until then the
                        // click does nothing.
                        if (mWifiDevice != null) {
                            Intent intentShare = new Intent(this, WifiDeviceSetActivity.class);
                            intentShare.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                            intentShare.putExtra("deviceType", deviceType);
                            startActivity(intentShare);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgbtn_power:
                    try {
                        // An on device (value 1) gets Switch_1 0 with the close text, and any
                        // other value gets Switch_1 1 with the open text. The same text is passed
                        // both as the currOpt label and as the command.
                        if (E2.HexUtils.toInt(deviceStatus) == 1) {
                            String action = getString(R.string.device_control_txt_close);
                            JSONObject controlObj = new JSONObject();
                            controlObj.put("Switch_1", 0);
                            sendControlCommand(action, getString(R.string.device_control_txt_close), controlObj);
                        } else {
                            JSONObject controlObj = new JSONObject();
                            controlObj.put("Switch_1", 1);
                            sendControlCommand(getString(R.string.device_control_txt_open),
                                    getString(R.string.device_control_txt_open), controlObj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.imgbtn_locks:
                    try {
                        // Same pattern as power: a locked device (value 1) gets Lock 0 with the
                        // unlock text, and anything else gets Lock 1 with the locking text.
                        if (E2.HexUtils.toInt(deviceIsLock) == 1) {
                            String action = getString(R.string.device_control_txt_unlock);
                            JSONObject controlObj = new JSONObject();
                            controlObj.put("Lock", 0);
                            sendControlCommand(action,
                                    getString(R.string.device_control_txt_unlock), controlObj);
                        } else {
                            JSONObject controlObj = new JSONObject();
                            controlObj.put("Lock", 1);
                            sendControlCommand(getString(R.string.device_control_txt_locking),
                                    getString(R.string.device_control_txt_locking), controlObj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgbtn_electricity:
                    // Started with no extras, so it carries no device or user id from here.
                    startActivity(new Intent(this, WifiDeviceElectricActivity.class));
                    break;
                case R.id.imgbtn_countdown:
                    Intent intentCountdown = new Intent(this, WifiSocketCountdownActivity.class);
                    intentCountdown.putExtra("taskType", "COUNTDOWN");
                    // If the device is not loaded yet, Gson writes the string "null" as
                    // deviceJson.
                    intentCountdown.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intentCountdown);
                    break;
                case R.id.imgbtn_timing:
                    Intent intentTimer = new Intent(this, WifiDeviceTimerListActivity.class);
                    intentTimer.putExtra("deviceId", deviceId);
                    intentTimer.putExtra("deviceType", deviceType);
                    intentTimer.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intentTimer);
                    break;
            }
        } catch (Exception e) {
            // Catches anything the inner blocks did not handle, including failures in the
            // countdown and timer cases, which have no catch of their own.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
        }
    }




    public static void updateDeviceViews(WifiSocketDetailActivity activity) {
        // Power and lock images are taken from the stored status strings, with 1 meaning on or
        // locked and anything else meaning off or unlocked. The MINI type uses its own on and off
        // texts.
        if (E2.HexUtils.toInt(activity.deviceStatus) == 1) {
            activity.imgbtnPower.setBackgroundResource(R.mipmap.detail_btn_control_socket_power_open);
            if ("WIFI_SSMINI".equals(activity.deviceType))
                activity.tvSocketStauts.setText(R.string.wifi_smart_btn_open);
            else
                activity.tvSocketStauts.setText(R.string.wifi_socket_detail_txt_socket_is_on);
        } else {
            activity.imgbtnPower.setBackgroundResource(R.mipmap.detail_btn_control_socket_power_close);
            if ("WIFI_SSMINI".equals(activity.deviceType))
                activity.tvSocketStauts.setText(R.string.wifi_smart_btn_close);
            else
                activity.tvSocketStauts.setText(R.string.wifi_socket_detail_txt_socket_is_off);
        }

        if (E2.HexUtils.toInt(activity.deviceIsLock) == 1)
            activity.imgbtnLocks.setImageResource(R.mipmap.detail_btn_control_lock);
        else
            activity.imgbtnLocks.setImageResource(R.mipmap.detail_btn_control_unlock);
        // Requires mWifiDevice and its getAliDeviceVo to be set, since the title is the device
        // alias.
        activity.setBarTitle(activity.mWifiDevice.getAliDeviceVo().getDeviceAlias());
        System.currentTimeMillis();
    }


    public static void requestDeviceStatus(WifiSocketDetailActivity activity) {
        // Calls getUpgradeVersion for this user and device, passing mHandler and the codes 8 and
        // 9.
        ApiRequests.getUpgradeVersion(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId,
                8, 9, activity.TAG);
    }


    public static void requestDeviceDetail(WifiSocketDetailActivity activity) {
        // Calls getDeviceBindCameraInfo for this device, passing mHandler and the codes 12 and 13.
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId,
                12, 13, activity.TAG);
    }


    public static void postDeviceRefresh(WifiSocketDetailActivity activity) {
        try {
            // Posts a new WifiSocketDetailRunnable, so it runs later on mHandler's thread rather
            // than inside this call.
            activity.mHandler.post(new WifiSocketDetailRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Cancels the running countdown and starts a new one while the screen is active
    public static void restartCountDown(WifiSocketDetailActivity activity) {
        // Any running timer is cancelled first, so at most one timer started here runs at a time.
        if (activity.timeCount != null) {
            activity.timeCount.cancel();
            activity.timeCount = null;
        }
        if (activity.needRound) {
            if (activity.timeCount == null) {
                activity.timeCount = new WifiSocketCountDownTimer(activity).start();
            } else {
                activity.timeCount.start();
            }
        }
    }


    /**
     * loadMsg becomes currOpt for applyControlResult, and doCommond and code are sent to the
     * device through ApiRequests.sendWifiCode with codes 2 and 31.
     */
    public final void sendControlCommand(String loadMsg, String doCommond, JSONObject code) {
        try {
            startCtr = System.currentTimeMillis();

            // Set before the request so the result step compares against this operation and not
            // the previous one.
            currOpt = loadMsg;
            ApiRequests.sendWifiCode(this, token, userId, deviceId, code,
                    doCommond, mHandler, 2, 31, TAG);

        } catch (Exception e) {
            // 控制错误
            FileLogUtils.saveCrashLog(this, e, e);
            // Local failures are saved to the crash log and reported to mHandler under 31, the
            // same code given to sendWifiCode.
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(),
                    31);
        }
    }


    // Accessors used by the handler, timer and tasks of this screen
    public static String getActions(WifiSocketDetailActivity activity) {
        return activity.actions;
    }

    public static Long getDeviceId(WifiSocketDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiSocketDetailActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(WifiSocketDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(WifiSocketDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static boolean isShowVer(WifiSocketDetailActivity activity) {
        return activity.isShowVer;
    }

    public static Long getLeftTime(WifiSocketDetailActivity activity) {
        return activity.leftTime;
    }

    public static Gson getGson(WifiSocketDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiSocketDetailActivity activity) {
        return activity.mHandler;
    }

    public static WifiDevice getWifiDevice(WifiSocketDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static SharedPreferences getSp(WifiSocketDetailActivity activity) {
        return activity.sp;
    }

    public static Integer getTimingTaskCount(WifiSocketDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(WifiSocketDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvTimerMsg(WifiSocketDetailActivity activity) {
        return activity.tvTimerMsg;
    }

    public static TextView getTvTimingQuantity(WifiSocketDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static Runnable getUpdateThread(WifiSocketDetailActivity activity) {
        return activity.update_thread;
    }

    public static Long getUserId(WifiSocketDetailActivity activity) {
        return activity.userId;
    }

    public static void setActions(WifiSocketDetailActivity activity, String actions) {
        activity.actions = actions;
    }

    /**
     * In this class cameraInfo is assigned only here, and the camera click reads it.
     */
    public static void setCameraInfo(WifiSocketDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static void setLeftTime(WifiSocketDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }

    public static void setWifiDevice(WifiSocketDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    public static void setTimingTaskCount(WifiSocketDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }


    public static void postRefresh(WifiSocketDetailActivity activity) {
        // Same as postDeviceRefresh, with the same exception handling.
        postDeviceRefresh(activity);
    }

    /**
     * Instance forms of the static helpers, each passing this activity to its static counterpart.
     */
    public final void requestDeviceDetail() {
        requestDeviceDetail(this);
    }

    public final void requestDeviceStatus() {
        requestDeviceStatus(this);
    }

    public final void updateDeviceViews() {
        updateDeviceViews(this);
    }

    public final void applyControlResult() {
        applyControlResult(this);
    }

    public final void restartCountdown() {
        restartCountDown(this);
    }
}
