/*
 * Shows a Wi-Fi rolling door's state and sends open, stop and close commands for it. onCreate
 * reads the token and user id from the "xhouseiot" preferences, reads the device id, type and
 * alias from the intent, and attaches a click dispatcher to seven views whose ids onViewClicked
 * switches on. Each resume asks ApiRequests for device info and passes mHandler to receive the
 * reply. The static methods take the activity as an argument, so code outside the instance can
 * read and write its fields, redraw the controls through updateStatusUi and restart the countdown.
 * needRound is true only from onResume until onStop or onDestroy, and restartCountDown starts a
 * timer only while it is true.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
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

import app.compat.PermissionRequester;
import app.constants.AppConstants;
import app.core.PermissionChecker;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * wifi卷帘门详情页
 */
public class WifiRollingDoorDetailActivity extends BaseActivity{

    /**
     * Default for the deviceId extra; when the intent has no deviceId, deviceId becomes 0L.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Handle on the "xhouseiot" preferences file; token, userId and accountGwell are read from it
     * in onCreate.
     */
    private SharedPreferences sp;
    /**
     * Editor for sp; onDestroy uses it to write primaryUser as 0.
     */
    private SharedPreferences.Editor editor;
    private String token;
    /**
     * Stays null when the stored userId string is empty, and is then passed as null to every
     * ApiRequests call.
     */
    private Long userId;
    private Long deviceId;
    private String deviceType;
    private String deviceAlias;
    private TextView tvStatus;
    private TextView tvCountdownTimes;
    private TextView tvRemindTime;
    private LinearLayout layoutRemindTime;
    private LinearLayout layoutBg;
    private TextView tvTimingQuantity;
    private ImageView imgDeviceIcon;
    private ImageButton titleImgbtnRight;
    private ImageView imgClose;
    private ImageView imgStop;
    private ImageView imgOpen;
    private Integer timingTaskCount;
    private LinearLayout imgBtnCamera;
    /**
     * When non-null, updateStatusUi shows the remind row with its minutes; when null, the row is
     * hidden and its text is cleared.
     */
    private TimingVo timeRemains;
    /**
     * Set only through setCameraInfo; both camera branches of onViewClicked read it without a null
     * check.
     */
    private CameraInfoVo cameraInfo;
    /**
     * Holds the same preference value as userId, kept as a String for the camera popup and the
     * camera detail screen.
     */
    private String accountGwell;
    private WifiDevice mWifiDevice;
    /**
     * At most one timer is kept: restartCountDown, onPause and onDestroy all cancel it and set
     * this to null before anything else.
     */
    private CountDownTimer timeCount;
    /**
     * True while the camera popup was last opened by a tap. onStop dismisses the popup and
     * clears this, so the first tap after returning opens it again.
     */
    boolean isplay11;

    private Gson mGson;

    /**
     * Latest value of each Switch_1, Switch_2, Switch_3 and GateStatus key seen by updateStatusUi;
     * a repeated key overwrites the earlier value.
     */
    private Map<String,String> mapKeyStatus;

    private final int TIMER_FINISH = 0x16;
    /**
     * Starts at 0 and changes only through setLeftTime; getLeftTime exposes it.
     */
    private Long leftTime = 0L;
    /**
     * Gate for restartCountDown: onResume sets it true, and onStop and onDestroy set it false, so
     * no new timer starts while the screen is stopped.
     */
    private boolean needRound = false;
    /**
     * Never reassigned in this class, so isShowVer returns true.
     */
    private boolean isShowVer = true;

    /**
     * Passed to every ApiRequests call here, each with its own numeric codes, and used by
     * postUpdate to run the refresh task.
     */
    private Handler mHandler = new WifiRollingDoorMessageHandler(this);

    /**
     * Removed from mHandler in onPause and onDestroy so no queued run fires once the screen is
     * paused or gone.
     */
    private Runnable update_thread = new RollingDoorCountdownRunnable(this);

    /**
     * Created anew on each tap that opens the camera popup; onStop dismisses the most recent one.
     */
    CameraPopWindow pop;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_rolling_door_detail);
        // Resets the global AppConstants.UPDATA_VERSION each time this screen is created.
        AppConstants.UPDATA_VERSION = "";
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = findViewById(R.id.img_device_icon);
        tvStatus = findViewById(R.id.tv_status);
        tvCountdownTimes = findViewById(R.id.tv_countdown_times);
        tvRemindTime = findViewById(R.id.tv_remind_time);
        layoutRemindTime = findViewById(R.id.layout_remind_time);
        layoutBg = findViewById(R.id.layout_bg);
        tvTimingQuantity = findViewById(R.id.tv_timing_quantity);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);
        imgOpen = findViewById(R.id.img_open);
        imgStop = findViewById(R.id.img_stop);
        imgClose = findViewById(R.id.img_close);

        sp = WifiRollingDoorDetailActivity.this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();

        // A missing token becomes the empty string and is sent as is.
        token = sp.getString("token","");
        String user = sp.getString("userId","");
        accountGwell = sp.getString("userId","");
        // userId is parsed only when something is stored; a stored non-numeric string makes
        // Long.parseLong throw NumberFormatException inside onCreate.
        if (! "".equals(user)){
            userId = Long.parseLong(user);
        }

        // The int default widens to long, so a missing extra yields 0.
        deviceId = getIntent().getLongExtra("deviceId",DEFAULT_FLAG);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        // serializeNulls keeps null fields in every deviceJson extra, disableHtmlEscaping leaves
        // characters such as < and & unescaped, disableInnerClassSerialization skips non-static
        // inner classes, and complex map keys are written as arrays.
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

        // Each id has a matching case in onViewClicked.
        int[] ids = new int[]{
                R.id.title_imgbtn_right,
                R.id.img_open,
                R.id.img_stop,
                R.id.img_close,
                R.id.imgbtn_timer,
                R.id.imgbtn_countdown,
                R.id.ll_btn_camera,
        };

        for (int id : ids) {
            findViewById(id).setOnClickListener(new ActivityClickDispatcher(this, 26));
        }
    }

    /**
     * Routes a click by view id. Any exception thrown in a branch, including a JSONException from
     * put or a failure reading cameraInfo, is caught at the bottom and logged under TAG with an
     * "onViewClicked: " prefix, so a bad tap does not end the activity.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()){
                case R.id.title_imgbtn_right:
                    try {
                        // Settings open only once the device has been loaded; before that the tap
                        // does nothing.
                        if (mWifiDevice != null) {
                            Intent intent = new Intent(WifiRollingDoorDetailActivity.this, WifiDevicesSetActivity.class);
                            String devJson = mGson.toJson(mWifiDevice);
                            intent.putExtra("deviceJson", devJson);
                            intent.putExtra("deviceType", deviceType);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.img_open:
                {
                    // Open sends Switch_1 = 1, stop sends Switch_3 = 1 and close sends Switch_2 =
                    // 1, each paired with its label string.
                    JSONObject porpSwitch = new JSONObject();
                    porpSwitch.put("Switch_1", 1);
                    sendSwitchCommand(getString(R.string.wifi_rolling_door_open), porpSwitch);
                }
                    break;
                case R.id.img_stop:
                {
                    JSONObject porpSwitch = new JSONObject();
                    porpSwitch.put("Switch_3", 1);
                    sendSwitchCommand(getString(R.string.wifi_rolling_door_stop), porpSwitch);
                }
                    break;
                case R.id.img_close:
                {
                    JSONObject porpSwitch = new JSONObject();
                    porpSwitch.put("Switch_2", 1);
                    sendSwitchCommand(getString(R.string.wifi_rolling_door_closed), porpSwitch);
                }
                    break;
                case R.id.imgbtn_timer:
                {
                    // mWifiDevice is not checked here; Gson turns a null device into the text
                    // "null" for the deviceJson extra.
                    Intent intent = new Intent(this, WifiDeviceTimerListActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intent);
                }
                    break;
                case R.id.imgbtn_countdown:{
                    Intent intent = new Intent(this, WifiSocketCountdownActivity.class);
                    // The countdown screen is given task type "COUNTDOWN" along with the same
                    // device extras as the timer list.
                    intent.putExtra("taskType", "COUNTDOWN");
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intent);
                }
                    break;
                case R.id.ll_btn_camera:
                    // On API 26 and above the camera opens in a popup above the button; on older
                    // versions it opens CameraGwDetailActivity.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        // The permission request does not wait for an answer: the toast is shown
                        // and the popup toggle below still runs in the same tap.
                        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            PermissionRequester.requestPermissionsFiltered(this, new String[]{Manifest.permission.CAMERA},
                                    34);
                            Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                        }

                        // For example, the first tap sets true and builds and shows a new popup
                        // anchored on imgBtnCamera; the second tap sets false and dismisses it.
                        isplay11 = !isplay11;
                        Log.e("isplay11",""+isplay11);
                        if (isplay11){
                            Log.e("isplay11",""+cameraInfo.getDeviceSerial());
                            pop = new CameraPopWindow(this, cameraInfo,accountGwell);
                            pop.togglePopup(imgBtnCamera);
                        }else {
                            if(pop != null){
                                pop.dismiss();
                            }
                        }
                    }else{
                        // Scans the camera properties: a DeviceSerial entry gives callId, and a
                        // Content entry is parsed as CameraContentVo JSON to give callPwd. A later
                        // matching entry overwrites an earlier one, and a key that is absent
                        // leaves its value null.
                        String callId = null;
                        String callPwd = null;
                        if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0){
                            for (int i = 0;i < cameraInfo.getProperties().size();i++){
                                if (TextUtils.equals("DeviceSerial",cameraInfo.getProperties().get(i).key)){
                                    callId = cameraInfo.getProperties().get(i).value;
                                }

                                if (TextUtils.equals("Content",cameraInfo.getProperties().get(i).key)){
                                    if (cameraInfo.getProperties().get(i).value != null){
                                        // Malformed Content JSON throws from Gson, so the outer
                                        // catch logs it and no screen is opened.
                                        CameraContentVo cameraContentVo = (CameraContentVo) mGson.fromJson(cameraInfo.getProperties().get(i).value, CameraContentVo.class);
                                        if (cameraContentVo != null){
                                            callPwd = cameraContentVo.getDevicePwd();
                                        }
                                    }
                                }
                            }
                        }
                        Intent intent = new Intent(this, CameraGwDetailActivity.class);
                        intent.putExtra("alias", cameraInfo.getDeviceAlias());//别名
                        intent.putExtra("account", accountGwell);//用户ID
                        intent.putExtra("callID", callId);//设备序列号
                        intent.putExtra("cameraInfo", cameraInfo);//设备信息
                        intent.putExtra("callPwd", callPwd);//设备密码
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
        }
    }

    /**
     * 发送Wifi进行开关切换
     * @param deviceName
     * @param porpSwitch
     */
    public final void sendSwitchCommand(String deviceName, JSONObject porpSwitch){
        // Hands the switch properties to ApiRequests.sendWifiCode along with mHandler and the
        // codes 2 and 31. If building or sending the request throws, the exception is saved to the
        // crash log and its message is posted to mHandler under 31, the second of the two codes.
        try{

            ApiRequests.sendWifiCode(WifiRollingDoorDetailActivity.this, token, userId, deviceId,
                    porpSwitch, deviceName, mHandler, 2, 31, TAG);
        }catch (Exception e){
            FileLogUtils.saveCrashLog(this,e,e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Despite its name, this calls getUpgradeVersionInfo with the activity's credentials, handler
     * and the codes 8 and 9.
     */
    public static void queryDeviceState(WifiRollingDoorDetailActivity mActivity){
        ApiRequests.getUpgradeVersionInfo(mActivity, mActivity.mHandler, mActivity.token,
                mActivity.userId, mActivity.deviceId, 8, 9, mActivity.TAG);
    }

    //请求设备的摄像头信息

    public static void requestDeviceInfo(WifiRollingDoorDetailActivity mActivity){

        // Requests the camera bound to this device, with reply codes 12 and 13 sent to the
        // activity's handler.
        ApiRequests.getDeviceBindCameraInfo(mActivity, mActivity.mHandler,mActivity.token
                ,mActivity.userId,mActivity.deviceId,12, 13, mActivity.TAG);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops queued refresh runs and the countdown while paused; onResume does not restart the
        // timer itself, so a new one starts only when restartCountDown is called again.
        mHandler.removeCallbacks(update_thread);
        if(timeCount != null){
            timeCount.cancel();
            timeCount = null;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // commit writes primaryUser = 0 synchronously before the activity goes away.
        editor.putInt("primaryUser", 0);
        editor.commit();
        mHandler.removeCallbacks(update_thread);
        if(timeCount != null){
            timeCount.cancel();
            timeCount = null;
        }
        // Cleared so that a restartCountDown call arriving after destroy starts no timer.
        needRound = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set before the info request, so a reply that calls restartCountDown can start the
        // countdown.
        needRound = true;
        // Hidden on every resume; this class never makes it visible again, and getImgBtnCamera
        // exposes it.
        imgBtnCamera.setVisibility(View.GONE);
        try{
            //查询当前设备在线状态
            ApiRequests.getWifiDeviceInfo(0, this, mHandler, userId, deviceId, token, TAG);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        // Closes any open popup and resets the toggle, so the first camera tap after returning
        // opens a fresh popup.
        if(pop != null){
            pop.dismiss();
        }
        isplay11 = false;
        needRound = false;
        super.onStop();
    }

    public static void postUpdate(WifiRollingDoorDetailActivity mActivity){
        try {
            // Queues a WifiRollingDoorRefreshTask on mHandler to run later on the handler's
            // thread; an exception from post is only printed.
            mActivity.mHandler.post(new WifiRollingDoorRefreshTask(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any running timer first, then starts a new RollingDoorCountDownTimer only while
     * needRound is true; when paused or stopped, the call just leaves no timer running.
     */
    public static void restartCountDown(WifiRollingDoorDetailActivity mActivity){
        if (mActivity.timeCount != null) {
            mActivity.timeCount.cancel();
            mActivity.timeCount = null;
        }
        if (mActivity.needRound) {
            if (mActivity.timeCount == null) {
                mActivity.timeCount = new RollingDoorCountDownTimer(mActivity).start();
            } else {
                mActivity.timeCount.start();
            }
        }
    }

    /**
     * Redraws the controls from a property list. Switch_1, Switch_3 and Switch_2 choose the on or
     * off image of the open, stop and close buttons, and GateStatus sets the status text and the
     * state index. For example, with [Switch_1="1", GateStatus="0"], entry 0 lights the open
     * button and takes the icon from device property 0, using state 1; entry 1 shows "closed" and
     * sets state 0. The device image is recomputed after each entry, so the last entry decides it.
     * A null or empty list leaves every control as it was.
     */
    public static void updateStatusUi(WifiRollingDoorDetailActivity mActivity, List<PropertyVo> list){
        int mImgResIndex = 0;
        int mStateIndex = 1;
        if (list != null && list.size() > 0) {
            //更新图标
            String icon = "";
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).key, "Switch_1")) {
                    mActivity.mapKeyStatus.put(list.get(i).key, list.get(i).value);
                    // The icon comes from the device property at the same position i as this entry
                    // in the list, so it depends on both lists having the same order.
                    icon = ((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mActivity.mWifiDevice, i)).icon;
                    // The value is dereferenced directly; a null value throws NullPointerException
                    // here.
                    if(list.get(i).value.equals("1")){
                        mActivity.imgOpen.setImageResource(R.drawable.btn_bg_wifi_rolling_door_switch_on);
                    }else{
                        mActivity.imgOpen.setImageResource(R.drawable.btn_bg_wifi_rolling_door_switch);
                    }
                }

                if (TextUtils.equals(list.get(i).key, "Switch_3")) {
                    mActivity.mapKeyStatus.put(list.get(i).key, list.get(i).value);
                    if(list.get(i).value.equals("1")){
                        mActivity.imgStop.setImageResource(R.drawable.btn_bg_wifi_rolling_door_stop_on);
                    }else{
                        mActivity.imgStop.setImageResource(R.drawable.btn_bg_wifi_rolling_door_stop);
                    }
                }

                if (TextUtils.equals(list.get(i).key, "Switch_2")) {
                    mActivity.mapKeyStatus.put(list.get(i).key, list.get(i).value);
                    if(list.get(i).value.equals("1")){
                        mActivity.imgClose.setImageResource(R.drawable.btn_bg_wifi_rolling_door_switch_on);
                    }else{
                        mActivity.imgClose.setImageResource(R.drawable.btn_bg_wifi_rolling_door_switch);
                    }
                }

                if (TextUtils.equals(list.get(i).key, "GateStatus")) {
                    mActivity.mapKeyStatus.put(list.get(i).key, list.get(i).value);
                    if(list.get(i).value.equals("1")){
                        mActivity.tvStatus.setText(R.string.wifi_rolling_door_open);
                        mStateIndex = 1;
                    }else{
                        mActivity.tvStatus.setText(R.string.wifi_rolling_door_closed);
                        mStateIndex = 0;
                    }
                }
                // Without a Switch_1 entry earlier in the list, icon is still the empty string
                // when this lookup runs.
                mImgResIndex = CommonUtils.getWifiControlStateIcon(icon, mStateIndex);
                mActivity.imgDeviceIcon.setImageResource(mImgResIndex);
            }

        }

        // Shows the minutes from timeRemains followed by the localized minutes suffix.
        if(mActivity.timeRemains != null){
            mActivity.layoutRemindTime.setVisibility(View.VISIBLE);
            if("1".equals(mActivity.timeRemains.getMin())){
                mActivity.tvRemindTime.setText(mActivity.timeRemains.getMin()+mActivity.getString(R.string.single_psw_txt_min));
            }else{
                mActivity.tvRemindTime.setText(mActivity.timeRemains.getMin()+mActivity.getString(R.string.single_psw_txt_min));
            }
        }else{
            mActivity.layoutRemindTime.setVisibility(View.GONE);
            mActivity.tvRemindTime.setText("");
        }
    }

    public static void setLeftTime(WifiRollingDoorDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }

    public static void setWifiDevice(WifiRollingDoorDetailActivity activity, WifiDevice wifiDevice) {
        activity.mWifiDevice = wifiDevice;
    }

    public static void setTimeRemains(WifiRollingDoorDetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }

    public static void setTimingTaskCount(WifiRollingDoorDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    public static void setCameraInfo(WifiRollingDoorDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static Long getDeviceId(WifiRollingDoorDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiRollingDoorDetailActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(WifiRollingDoorDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(WifiRollingDoorDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static boolean isShowVer(WifiRollingDoorDetailActivity activity) {
        return activity.isShowVer;
    }

    public static Long getLeftTime(WifiRollingDoorDetailActivity activity) {
        return activity.leftTime;
    }

    public static Gson getGson(WifiRollingDoorDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiRollingDoorDetailActivity activity) {
        return activity.mHandler;
    }

    public static WifiDevice getWifiDevice(WifiRollingDoorDetailActivity activity) {
        return activity.mWifiDevice;
    }

    /**
     * Returns the same object as getSp.
     */
    public static SharedPreferences getSharedPrefs(WifiRollingDoorDetailActivity activity) {
        return activity.sp;
    }

    public static Integer getTimingTaskCount(WifiRollingDoorDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(WifiRollingDoorDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvCountdownTimes(WifiRollingDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvRemindTime(WifiRollingDoorDetailActivity activity) {
        return activity.tvRemindTime;
    }

    public static TextView getTvStatus(WifiRollingDoorDetailActivity activity) {
        return activity.tvStatus;
    }

    public static TextView getTvTimingQuantity(WifiRollingDoorDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    /**
     * This is the runnable that onPause and onDestroy remove from mHandler, so it must be posted
     * to mHandler for that removal to take effect.
     */
    public static Runnable getUpdateThread(WifiRollingDoorDetailActivity activity) {
        return activity.update_thread;
    }

    public static Long getUserId(WifiRollingDoorDetailActivity activity) {
        return activity.userId;
    }

    public static SharedPreferences getSp(WifiRollingDoorDetailActivity activity) {
        return activity.sp;
    }
}
