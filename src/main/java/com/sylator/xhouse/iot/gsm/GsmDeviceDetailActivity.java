/*
 * Shows one GSM-controlled switch device and lets the user toggle it, open its timer, countdown
 * and settings screens, phone or text its SIM number, and open a bound camera. onCreate binds the
 * views, reads the token and user id from the "xhouseiot" preferences, and reads the device id and
 * type from the launch intent. onResume then sends the device-info and whitelist requests, handing
 * each one mHandler, which is a GsmDeviceMessageHandler built around this activity. The public
 * static accessors take the activity as an argument and expose its private fields and views to
 * helper classes such as that handler, GsmDeviceDetailRunnable, GsmCountdownTimer and
 * CountdownTickRunnable. Through them the helpers share mapKeyStatus, timeRemains and
 * timingTaskCount with refreshStatusView and updateDeviceViews, while needRound decides whether
 * restartCountdown may start a new timer.
 */
package com.sylator.xhouse.iot.gsm;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.compat.PermissionCompat;
import app.core.PermissionChecker;
import cn.jiguang.a.LogAndViewSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.GsmDevice;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements OnClickListener so that a single onClick switch serves every view registered in
 * onCreate; onViewClicked also routes into it.
 */
public class GsmDeviceDetailActivity extends BaseActivity implements View.OnClickListener {
    private final int TIMER_FINISH = 22;
    /**
     * Read in onCreate from the intent extra "deviceId", defaulting to 0 when absent. It is sent
     * with every request and forwarded to the timer and countdown screens.
     */
    private Long deviceId;
    /**
     * Parsed from the stored "userId" preference string. It stays null when that preference is
     * empty, and null is then what the requests receive.
     */
    private Long userId;
    private String deviceType;
    /**
     * Built in onCreate with nulls serialized and HTML escaping off. It turns mGsmDevice into the
     * "deviceJson" extras and parses camera "Content" values.
     */
    private Gson mGson;
    private String token;
    /**
     * Preference file "xhouseiot", opened in onCreate. Its editor resets "primaryUser" to 0 in
     * onDestroy and is also handed to helpers.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private boolean isShowVer=true;
    /**
     * Null until a helper sets it through setTimingTaskCount. updateDeviceViews treats null, 0 or
     * a negative value as no tasks.
     */
    private Integer timingTaskCount;//定时任务条数
    LinearLayout layoutRemindTime;
    FrameLayout layoutBg;
    FrameLayout fl_top;
    TextView tvStatus;
    TextView tvRemindTime;
    TextView tvTimingQuantity;
    TextView tvCountdownTimes;
    private TextView tvNetType;
    ImageView imgDeviceIcon;
    /**
     * Live device status as key/value strings, starting as an empty HashMap in onCreate.
     * refreshStatusView reads "Switch_1", "switchStatus" and "GSM_CONTROL_1", and onClick reads
     * "switchStatus". A missing key gives null, which matches none of the branches that test it.
     */
    private Map<String,String> mapKeyStatus;
    ImageButton titleImgbtnRight;
    /**
     * When non-null, refreshStatusView shows the remind row with its minutes; when null, it hides
     * the row.
     */
    private TimingVo timeRemains;
    private List<WifiCountDownTaskVo> listGsmCountDownTasks=new ArrayList<>();
    /**
     * Starts at 0 and is changed only through setLeftTime.
     */
    private Long leftTime = 0L;//剩余倒计时时间
    /**
     * At most one live timer: restartCountdown, onPause and onDestroy each cancel it and set it to
     * null before doing anything else.
     */
    private CountDownTimer timeCount;
    /**
     * True from onResume until onStop or onDestroy. restartCountdown starts a new timer only while
     * it is true, so a restart requested after the activity stops leaves no timer running.
     */
    private boolean needRound = false;
    LinearLayout imgBtnCamera;
    private ImageView imgRssi;
    String version="";
    Integer iconId;
    /**
     * Taken from the same "userId" preference as userId but kept as a string. It is passed as the
     * account to both camera pop windows and to CameraGwDetailActivity.
     */
    private String accountGwell;
    /**
     * Set only through setCameraInfo. The camera click reads it inside a try block whose
     * exceptions are printed, so a failure there opens nothing.
     */
    private CameraInfoVo cameraInfo;

    /**
     * Compared with "2" in refreshStatusView and onClick. In that mode the switch follows
     * "switchStatus" and receives explicit 0 or 1 commands; in any other mode the command is
     * always 2. The value is also forwarded to the timer and countdown screens.
     */
    String mode;
    /**
     * Serialized into the "deviceJson" extras. Because Gson serializes nulls, a null device
     * becomes the text "null".
     */
    GsmDevice mGsmDevice;
    String menuCodeList;
    private String deviceAlias;

    String alias;//名称
    /**
     * Defaults to false; while it is false the phone and SMS actions stop with a toast.
     */
    boolean isAutherNumber ;//是否授权
    /**
     * The phone and SMS actions stop with a toast when this is null or empty.
     */
    String gsmNumber;//sim卡号码


    Vibrator vibrator;
    /**
     * Created only on API 26 and above; older devices use the vibrate(70) overload, which takes
     * milliseconds.
     */
    VibrationEffect vibe;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Flipped on every camera click on API 26 and above, so clicks alternate between opening a
     * preview window and closing the current one.
     */
    boolean isplay11;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new GsmDeviceMessageHandler(this);

    /**
     * Removed from mHandler in onPause and onDestroy. postStatusUpdate posts a fresh
     * GsmDeviceDetailRunnable rather than this instance, so that removal does not touch those.
     */
    private Runnable update_thread = new GsmDeviceDetailRunnable(this);

    /**
     * 1 means on and 0 means off. refreshStatusView sets it from "Switch_1" and uses it to choose
     * the open or close icon. It keeps its last value when "Switch_1" is neither "1" nor "0".
     */
    int status=1;

    /**
     * Only read here, and only by the log call in refreshStatusView.
     */
    boolean isTouch;

    /**
     * This accessor and the ones like it take the activity explicitly and return its private
     * fields as they are, giving helper classes access without any checks.
     */
    public static Runnable getUpdateThread(GsmDeviceDetailActivity activity) {
        return activity.update_thread;
    }
    public static Long getUserId(GsmDeviceDetailActivity activity) {
        return activity.userId;
    }
    public static void setCameraInfo(GsmDeviceDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }
    public static void setLeftTime(GsmDeviceDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }
    public static void setTimeRemains(GsmDeviceDetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }
    public static void setTimingTaskCount(GsmDeviceDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    public static void queryDeviceStatus(GsmDeviceDetailActivity activity) {
        // Sends the upgrade-version request rather than a status query. It hands the helper
        // mHandler and the codes 8 and 9.
        ApiRequests.getUpgradeVersion(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 8, 9, activity.TAG);
    }

    public static void postStatusUpdate(GsmDeviceDetailActivity activity) {
        try {
            // Posts a new runnable to mHandler; any exception thrown while posting is printed and
            // swallowed.
            activity.mHandler.post(new GsmDeviceDetailRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void queryTimers(GsmDeviceDetailActivity activity) {
        // Sends the bound-camera-info request with codes 12 and 13. The camera button later reads
        // cameraInfo, which only setCameraInfo fills.
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 12, 13, activity.TAG);
    }

    /**
     * 倒计时重置
     */
    public static void restartCountdown(GsmDeviceDetailActivity activity) {
        // Cancel and drop any running timer first so that two timers never tick at once.
        if (activity.timeCount != null) {
            activity.timeCount.cancel();
            activity.timeCount = null;
        }
        // Restarts only while needRound is true. Because timeCount was just set to null, this path
        // builds and starts a fresh GsmCountdownTimer.
        if (activity.needRound) {
            if (activity.timeCount == null) {
                CountDownTimer countDownTimer = new GsmCountdownTimer(activity)
                        .start();
                activity.timeCount = countDownTimer;
            } else {
                activity.timeCount.start();
            }
        }
    }

    /**
     * Repaints the header, icon and remind row from mapKeyStatus, mode and timeRemains. It touches
     * views, so it must run on the UI thread. A "Switch_1" of "1" gives the on background, the
     * opened text and status 1, while "0" gives the off versions. Any other value leaves all three
     * unchanged.
     */
    public static void refreshStatusView(GsmDeviceDetailActivity activity) {
            String Switch_1=activity.mapKeyStatus.get("Switch_1");
            if(TextUtils.equals(Switch_1,"1")){
                activity.fl_top.setBackgroundResource(R.mipmap.wifi_control_detail_on);
                activity.tvStatus.setText(R.string.wifi_control_txt_opened);
                activity.status=1;
            }else  if(TextUtils.equals(Switch_1,"0")){

                activity.fl_top.setBackgroundResource(R.mipmap.wifi_control_detail_off);
                activity.tvStatus.setText(R.string.wifi_control_txt_closed);
                activity.status=0;
            }
            // In mode "2" the background follows "switchStatus" and overrides the one chosen from
            // "Switch_1", while the text and status keep the "Switch_1" result. For example,
            // "Switch_1" "1" with "switchStatus" "0" shows the off background beside the opened
            // text.
            if(TextUtils.equals(activity.mode,"2")){

                if(TextUtils.equals(activity.mapKeyStatus.get("switchStatus"),"1")){
                    activity.fl_top.setBackgroundResource(R.mipmap.wifi_control_detail_on);
                }else if(TextUtils.equals(activity.mapKeyStatus.get("switchStatus"),"0")){
                    activity.fl_top.setBackgroundResource(R.mipmap.wifi_control_detail_off);
                }
            }

        LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), activity.isTouch, "", "isTouch");

            // The value stored under the key "GSM_CONTROL_1" picks one of nine icons, and status
            // picks the open or close variant. For example, status 0 with "GSM_CONTROL_4" gives
            // wifi_control_4_close, while status 0 with an unmatched or null value keeps the open
            // default.
            String menuIcon=activity.mapKeyStatus.get("GSM_CONTROL_1");
            // 未匹配到图标时默认使用 wifi_control_1_open
            Integer icon=R.mipmap.wifi_control_1_open;
            if(activity.status==1){

                if("GSM_CONTROL_1".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_1_open;
                }else if("GSM_CONTROL_2".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_2_open;
                }else if("GSM_CONTROL_3".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_3_open;
                }else if("GSM_CONTROL_4".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_4_open;
                }else if("GSM_CONTROL_5".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_5_open;
                }else if("GSM_CONTROL_6".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_6_open;
                }else if("GSM_CONTROL_7".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_7_open;
                }else if("GSM_CONTROL_8".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_8_open;
                }else if("GSM_CONTROL_9".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_9_open;
                }

            }else {

                if("GSM_CONTROL_1".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_1_close;
                }else if("GSM_CONTROL_2".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_2_close;
                }else if("GSM_CONTROL_3".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_3_close;
                }else if("GSM_CONTROL_4".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_4_close;
                }else if("GSM_CONTROL_5".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_5_close;
                }else if("GSM_CONTROL_6".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_6_close;
                }else if("GSM_CONTROL_7".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_7_close;
                }else if("GSM_CONTROL_8".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_8_close;
                }else if("GSM_CONTROL_9".equals(menuIcon)){
                    icon=R.mipmap.wifi_control_9_close;
                }
            }

            // The chosen resource is kept in iconId as well as being set as the icon background.
            activity.iconId=icon;
            activity.imgDeviceIcon.setBackgroundResource(icon);
            // The row is shown only when timeRemains is non-null. Its text is getMin followed by
            // the localized minute string; for example "5" becomes "5" plus that suffix.
            if (activity.timeRemains != null) {
                activity.layoutRemindTime.setVisibility(View.VISIBLE);
                if("1".equals(activity.timeRemains.getMin())){
                    activity.tvRemindTime.setText(activity.timeRemains.getMin() + activity.getString(R.string.single_psw_txt_min));
                }else {
                    activity.tvRemindTime.setText(activity.timeRemains.getMin() + activity.getString(R.string.single_psw_txt_min));
                }
            } else {
                // The text is cleared as well as the row hidden, so stale minutes cannot reappear
                // when the row is shown again.
                activity.layoutRemindTime.setVisibility(View.GONE);
                activity.tvRemindTime.setText("");
            }

    }

    /**
     * This wrapper and the numbered ones after it each forward the text to showToastShort in the
     * same way.
     */
    public static void showShortToast(GsmDeviceDetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showShortToast2(GsmDeviceDetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showShortToast3(GsmDeviceDetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showShortToast4(GsmDeviceDetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showShortToast5(GsmDeviceDetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showShortToast6(GsmDeviceDetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showShortToast7(GsmDeviceDetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static Long getDeviceId(GsmDeviceDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(GsmDeviceDetailActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(GsmDeviceDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(GsmDeviceDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static ImageView getImgRssi(GsmDeviceDetailActivity activity) {
        return activity.imgRssi;
    }

    public static boolean isShowVer(GsmDeviceDetailActivity activity) {
        return activity.isShowVer;
    }

    public static Long getLeftTime(GsmDeviceDetailActivity activity) {
        return activity.leftTime;
    }

    public static List<WifiCountDownTaskVo> getListGsmCountDownTasks(GsmDeviceDetailActivity activity) {
        return activity.listGsmCountDownTasks;
    }

    public static Gson getGson(GsmDeviceDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(GsmDeviceDetailActivity activity) {
        return activity.mHandler;
    }

    /**
     * Returns the live map rather than a copy, so helpers that fill it change what
     * refreshStatusView and onClick read next.
     */
    public static Map<String, String> getMapKeyStatus(GsmDeviceDetailActivity activity) {
        return activity.mapKeyStatus;
    }

    public static SharedPreferences getSp(GsmDeviceDetailActivity activity) {
        return activity.sp;
    }

    public static Integer getTimingTaskCount(GsmDeviceDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(GsmDeviceDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvCountdownTimes(GsmDeviceDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvNetType(GsmDeviceDetailActivity activity) {
        return activity.tvNetType;
    }

    public static TextView getTvRemindTime(GsmDeviceDetailActivity activity) {
        return activity.tvRemindTime;
    }

    public static TextView getTvStatus(GsmDeviceDetailActivity activity) {
        return activity.tvStatus;
    }

    public static TextView getTvTimingQuantity(GsmDeviceDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    /**
     * Builds {"Switch_1": key1} and sends it through sendGsmCode with the given progress text. The
     * callers pass 2 outside mode "2", and 0 or 1 in it. Any exception is saved to the crash log
     * and reported to mHandler as message 3 carrying the exception message.
     */
    public final void sendSwitchCommand( int key1,String text) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Switch_1", key1);
            Log.e("key==",""+key1);
            ApiRequests.sendGsmCode(GsmDeviceDetailActivity.this, token, userId, deviceId, jsonObject, text, mHandler, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The icon and the control button share one path: a short vibration, then the switch
            // command.
            case R.id.img_device_icon:
            case R.id.imgbtn_control:
                // VibrationEffect exists only from API 26, which matches onCreate creating vibe
                // only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                // Outside mode "2" the command is always 2. In mode "2" it is the inverse of
                // "switchStatus": "1" sends 0, and anything else, including a missing value, sends
                // 1.
                if (!TextUtils.equals(mode,"2")) {
                    sendSwitchCommand(2,getString(R.string.wifi_control_detail_txt_triggering));
                }else {
                    if(TextUtils.equals(mapKeyStatus.get("switchStatus"),"1")){
                        sendSwitchCommand(0,getString(R.string.wifi_control_detail_txt_triggering));
                    }else {
                        sendSwitchCommand(1,getString(R.string.wifi_control_detail_txt_triggering));
                    }
                }
                break;
            case R.id.imgbtn_timer:
                // The timer list screen receives the device id, type and mode, plus the device as
                // JSON.
                Intent intent = new Intent(GsmDeviceDetailActivity.this, GsmDeviceTimerListActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("mode", mode);
                intent.putExtra("deviceJson", mGson.toJson(mGsmDevice));
                startActivity(intent);
                break;
            case R.id.imgbtn_countdown:
                // Opens the same way as the timer list but adds taskType "COUNTDOWN".
                Intent countdownIntent = new Intent(GsmDeviceDetailActivity.this, GsmCountdownActivity.class);
                countdownIntent.putExtra("taskType", "COUNTDOWN");
                countdownIntent.putExtra("deviceId", deviceId);
                countdownIntent.putExtra("deviceType", deviceType);
                countdownIntent.putExtra("mode", mode);
                countdownIntent.putExtra("deviceJson", mGson.toJson(mGsmDevice));
                startActivity(countdownIntent);
                break;
            case R.id.title_imgbtn_right:

                try {
                    // The settings screen also receives menuCodeList; any failure to start it is
                    // printed.
                    Intent settingsIntent = new Intent(this, GsmDevicesSetActivity.class);
                    settingsIntent.putExtra("deviceJson", mGson.toJson(mGsmDevice));
                    settingsIntent.putExtra("deviceType", deviceType);
                    settingsIntent.putExtra("menuCodeList", menuCodeList);
                    startActivity(settingsIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.ll_phone:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }

                // The number is checked first and authorization second; either failure shows its
                // own toast and stops the action.
                if (TextUtils.isEmpty(gsmNumber)) {
                    showToastShort(getResources().getString(R.string.txt_gsm_no_phone));
                    return;
                }
                if (!isAutherNumber) {
                    showToastShort(getResources().getString(R.string.txt_gsm_no_author));
                    return;
                }
                // Uses request code 34. The request returns without waiting for the user, so the
                // dial intent below starts straight away.
                if (PermissionChecker.checkPermission(GsmDeviceDetailActivity.this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {// 未打开电话权限
                    PermissionCompat.requestPermissionsFiltered(GsmDeviceDetailActivity.this, new String[]{"android.permission.CALL_PHONE"}, 34);
                }
                // ACTION_DIAL only opens the dialer with "tel:" plus the number filled in; the
                // user places the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + gsmNumber));
                startActivity(dialIntent);
                break;
            case R.id.ll_send_sns:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                if (TextUtils.isEmpty(gsmNumber)) {
                    showToastShort(getResources().getString(R.string.txt_gsm_no_phone));
                    return;
                }
                if (!isAutherNumber) {
                    showToastShort(getResources().getString(R.string.txt_gsm_no_author));
                    return;
                }
                if (PermissionChecker.checkPermission(GsmDeviceDetailActivity.this, "android.permission.SEND_SMS") != PackageManager.PERMISSION_GRANTED) {// 未打开短信权限
                    PermissionCompat.requestPermissionsFiltered(GsmDeviceDetailActivity.this, new String[]{"android.permission.SEND_SMS"}, 34);
                }
                String smsNumber = gsmNumber;
                // ACTION_SENDTO with "smsto:" opens a messaging app addressed to the SIM number,
                // with the fixed body "*#01" already filled in; the user still sends it.
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                smsIntent.setData(Uri.parse("smsto:" + smsNumber));
                smsIntent.putExtra("sms_body","*#01");
                startActivity(smsIntent);
                break;

            case R.id.ll_btn_camera:
                try {

                    // On API 26 and above each click toggles a pop window: model "XM" uses
                    // CameraPreviewPopWindow and every other model uses CameraPopWindow. The
                    // permission toast is shown, but the code keeps going.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (PermissionChecker.checkPermission(GsmDeviceDetailActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {// 未打开摄像头权限
                            PermissionCompat.requestPermissionsFiltered(GsmDeviceDetailActivity.this, new String[]{"android.permission.CAMERA"}, 34);
                            Toast.makeText(GsmDeviceDetailActivity.this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                        }
                        if (TextUtils.equals(cameraInfo.getModel(),"XM")){
                            // The flag flips before it is tested, so the first click opens a
                            // window and the next one destroys the player.
                            isplay11=!isplay11;
                            Log.e("isplay11",isplay11+"");
                            if (isplay11) {
                                Log.e("isplay11",cameraInfo.getDeviceSerial()+"");
                                popXm = new CameraPreviewPopWindow(GsmDeviceDetailActivity.this, cameraInfo, accountGwell);
                                popXm.toggleTopPopup(imgBtnCamera);
                            } else {
                                if (popXm != null) {
                                    popXm.destroyPlayer();

                                }
                            }
                        }else {
                            isplay11=!isplay11;
                            Log.e("isplay11",isplay11+"");
                            if (isplay11) {
                                Log.e("isplay11",cameraInfo.getDeviceSerial()+"");
                                pop = new CameraPopWindow(GsmDeviceDetailActivity.this, cameraInfo, accountGwell);
                                pop.togglePopup(imgBtnCamera);
                            } else {
                                if (pop != null) {

                                    pop.dismiss();
                                }
                            }
                        }

                    } else {
                        // Below API 26, "XM" cameras do nothing. Every other model opens
                        // CameraGwDetailActivity, with callID and callPwd built from the camera
                        // properties.
                        if (TextUtils.equals(cameraInfo.getModel(),"XM")){return;}
                        String callPwd = null,callIID = null;

                        if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                            // When a key repeats, the later property wins; a key that is missing
                            // leaves its extra null.
                            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                if(TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")){
                                        callIID = cameraInfo.getProperties().get(i).value;
                                }
                                if(TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")){
                                    String value = cameraInfo.getProperties().get(i).value;
                                    if (value != null) {
                                        // A malformed "Content" value makes Gson throw, and the
                                        // outer catch prints it, so no camera screen opens.
                                        CameraContentVo cameraContentVo = mGson.fromJson(value, CameraContentVo.class);
                                        if (cameraContentVo != null) {
                                            callPwd = cameraContentVo.getDevicePwd();
                                        }
                                    }
                                }
                            }
                        }
                        Intent cameraIntent = new Intent(GsmDeviceDetailActivity.this, CameraGwDetailActivity.class);
                        cameraIntent.putExtra("alias", cameraInfo.getDeviceAlias());
                        cameraIntent.putExtra("account", accountGwell);
                        cameraIntent.putExtra("callID", callIID);
                        cameraIntent.putExtra("cameraInfo", cameraInfo);
                        cameraIntent.putExtra("callPwd", callPwd);
                        startActivity(cameraIntent);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;


            default:
                break;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_device_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvCountdownTimes = (TextView) findViewById(R.id.tv_countdown_times);
        tvRemindTime = (TextView) findViewById(R.id.tv_remind_time);
        layoutRemindTime = (LinearLayout) findViewById(R.id.layout_remind_time);
        layoutBg = (FrameLayout) findViewById(R.id.layout_bg);
        fl_top = (FrameLayout) findViewById(R.id.fl_top);
        tvTimingQuantity = (TextView) findViewById(R.id.tv_timing_quantity);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        tvNetType = (TextView) findViewById(R.id.tv_net_type);
        imgRssi = (ImageView) findViewById(R.id.img_rssi);
        // The vibrator is fetched once here and reused by every click that vibrates.
        vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        titleImgbtnRight.setOnClickListener(this);
        findViewById(R.id.ll_phone).setOnClickListener(this);
        findViewById(R.id.ll_send_sns).setOnClickListener(this);
        findViewById(R.id.imgbtn_control).setOnClickListener(this);
        findViewById(R.id.imgbtn_timer).setOnClickListener(this);
        findViewById(R.id.imgbtn_countdown).setOnClickListener(this);
        findViewById(R.id.img_device_icon).setOnClickListener(this);
        findViewById(R.id.imgbtn_countdown).setOnClickListener(this);
        imgBtnCamera.setOnClickListener(this);
        // The token defaults to "" when it has not been stored.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        accountGwell=sp.getString("userId", "");
        // The id is parsed only when the string is non-empty; a non-numeric string would throw
        // NumberFormatException out of onCreate.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias= getIntent().getStringExtra("deviceAlias");

        // Complex map keys are written as arrays, characters such as < are not escaped, inner
        // classes are skipped, and nulls are kept.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // Starts empty so that lookups return null before any status arrives.
        mapKeyStatus = new HashMap<>();
        registerBack();

        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        setBarTitle(getString(R.string.add_gsm_device));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // commit writes synchronously, so "primaryUser" is 0 in the stored file by the time this
        // method returns.
        editor.putInt("primaryUser", 0);
        editor.commit();
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
    }




    @Override
    public final void onPause() {
        super.onPause();
        // needRound stays true until onStop, so a restartCountdown that runs between pause and
        // stop would still start a timer.
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Set before the requests go out, so a restartCountdown triggered while the activity is
        // resumed starts a timer.
        needRound = true;
        try {
            //查询设备信息
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("deviceId", deviceId);
                jsonObject.put("userId", userId);
                // Posts deviceId and userId as JSON to "gsm/getGsmDeviceInfo" with codes 0 and 1.
                // It runs on every resume, so returning from the timer, countdown or settings
                // screens queries the device again.
                ApiRequests.postJsonRequest(userId, token, mHandler, GsmDeviceDetailActivity.this, "gsm/getGsmDeviceInfo", 0, 1, jsonObject.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Codes 14 and 15. It has its own try block, so a failure in the device-info request
            // does not skip it.
            ApiRequests.queryGsmWhitelist(14,15,GsmDeviceDetailActivity.this,mHandler,userId,deviceId,token,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        // Cleared before super.onStop, so restartCountdown starts no new timer from this point on.
        needRound = false;
        super.onStop();
    }

    Long countdowndata;
    /**
     * Built once per activity and handed out through getCountdownRunnable.
     */
    private Runnable countdownRunnable = new CountdownTickRunnable(this);

    public static Runnable getCountdownRunnable(GsmDeviceDetailActivity activity) {
        return activity.countdownRunnable;
    }

    /**
     * This accessor and those after it return the same fields as the earlier ones under other
     * names; for example, getJsonParser and getGson both return mGson.
     */
    public static Gson getJsonParser(GsmDeviceDetailActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences getUserPrefs(GsmDeviceDetailActivity activity) {
        return activity.sp;
    }

    public static SharedPreferences.Editor getPrefsEditor(GsmDeviceDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getCameraLayout(GsmDeviceDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static ImageView getIvSignal(GsmDeviceDetailActivity activity) {
        return activity.imgRssi;
    }

    public static TextView getTvNetworkType(GsmDeviceDetailActivity activity) {
        return activity.tvNetType;
    }

    public static boolean isCheckUpdate(GsmDeviceDetailActivity activity) {
        return activity.isShowVer;
    }

    public static List<WifiCountDownTaskVo> getTaskList(GsmDeviceDetailActivity activity) {
        return activity.listGsmCountDownTasks;
    }

    public static TextView getTvSubStatus(GsmDeviceDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvExtraStatus(GsmDeviceDetailActivity activity) {
        return activity.tvRemindTime;
    }

    public static TextView getTvTimingCount(GsmDeviceDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static Map<String, String> getValueMap(GsmDeviceDetailActivity activity) {
        return activity.mapKeyStatus;
    }

    /**
     * Shows the number of timing tasks, or hides the badge when there is none.
     */
    public static void updateDeviceViews(GsmDeviceDetailActivity activity) {
        // For example, a count of 3 shows "3", while 0 or null hides the badge.
        if (activity.timingTaskCount != null && activity.timingTaskCount > 0) {
            activity.tvTimingQuantity.setText("" + activity.timingTaskCount);
            activity.tvTimingQuantity.setVisibility(View.VISIBLE);
        } else {
            activity.tvTimingQuantity.setVisibility(View.GONE);
        }
    }

    /**
     * When the polling countdown ends, the key status is read again.
     */
    public static void onTimerFinish(GsmDeviceDetailActivity activity) {
        // Posts a fresh runnable to mHandler rather than refreshing directly.
        postStatusUpdate(activity);
    }

    public static void showSuccessToast(GsmDeviceDetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public void onViewClicked(View view) {
        // Views wired through this method behave the same as those registered in onCreate.
        onClick(view);
    }
}
