/*
 * Drives the detail and control screen for one door device. It decodes the device's hex "status"
 * property into door codes, positions, supply voltage, fault flags and mode flags, and animates
 * door icons to match. Two device-type groups are handled apart: the EGA group turns up to two
 * hinged door icons by rotation, and the EGB group slides one icon by translation; any other type
 * only gets open or closed text. Control buttons build SET_MENU JSON from bleCode and keyNum and
 * send it through sendSetMenu. Replies and delayed work arrive through mHandler, and the static
 * get/set methods expose private fields to the handler, runnable and listener objects built with
 * this activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import cn.jiguang.a.LogAndViewSteps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;
import logutil.IntLogUtils;
import util.DateUtils;
import util.LoadAnimationTextView;
import util.LoadingDialog2;

/**
 * Relies on BaseActivity for showToastShort, setBarTitle, registerBack, TAG and the dialog hooks
 * overridden further down.
 */
public class CatSmartDoorDetailActivity extends BaseActivity {
    private String accountGwell;
    private String address;
    String alias;
    boolean beginClick;//为了避免进入页面出现bug  跳跃帧的bug
    /**
     * An empty value is replaced by FFFFFFFF wherever it is read. Every door command puts it
     * between the leading 3A and the key part, so it must be set before any command button can
     * send.
     */
    String bleCode;//门锁id
    /**
     * Derived from bleCode by BleProtocolHelper.encodeId each time bleCode is assigned, then
     * handed to the settings screen.
     */
    String bleId;
    private String bleName;
    String btnName1;
    private CameraInfoVo cameraInfo;
    List<BleCardListVo> cardList;
    List<BleCardListVo> chooseCardList;
    Integer conuntDownData;
    private String deviceAlias;
    String deviceIcon;
    private Long deviceId;
    private String deviceNo;
    private String deviceType;
    LoadingDialog2 dialog;
    /**
     * Holds the code parsed from the status: codes 0 and 1 start motion toward position 0 or the
     * fully open position, and codes 2 and 3 are treated as stop states.
     */
    int doorLeft;//左门状态
    /**
     * Door count for EGA devices. A value of 1 hides both right-hand icons and shows
     * imgDeviceIcon2, and any other value shows both doors. It is set from the keyNum property and
     * again from status characters 10 to 12.
     */
    int doorNum;
    int doorRight;//右门状态
    /**
     * Written only by the plain-type status branch, as 1 for the "01" tail and 0 for the "00"
     * tail.
     */
    int doorStatus;
    private SharedPreferences.Editor editor;
    /**
     * Raised by the circle button. The next EGB stop-state status snaps the sliding icon to
     * egb18Door once and then clears the flag.
     */
    boolean egb18signler;
    private RelativeLayout flEga14;
    private FrameLayout flEgb18;
    /**
     * Shared by animateRotationLeft and animateTranslationLeft, so starting either one cancels
     * whatever the other left running on this animator.
     */
    ObjectAnimator flipAnimator;
    ObjectAnimator flipAnimatorRight;
    /**
     * Set to true by onResume when there is no network. It hides imgRssId on each status and is
     * passed to the settings screen as both hasBleControl and isBleWifi.
     */
    boolean hasBleControl; // 是否显示蓝牙控制
    private LinearLayout imgBtnCamera;
    private ImageView imgCharge;
    private ImageView imgCircle;
    private ImageView imgCircle1;
    private ImageView imgClose;
    private ImageView imgDeviceIcon;
    private ImageView imgDeviceIcon2;
    private ImageView imgDeviceIconR;
    private ImageView imgDeviceIconRight;
    private ImageView imgDeviceIconegb;
    private ImageView imgLog;
    private ImageView imgOpen;
    private ImageView imgPush;
    private ImageView imgRssId;
    private ImageView imgStop;
    private ImageButton imgbtnAddcard;
    private ImageButton imgbtnShare;
    private ImageButton imgbtnSycn;
    /**
     * Set true when a non-zero-duration motion starts and false for zero-duration snaps or when
     * the reported door code changes. While it is true, status updates do not restart the left or
     * single door's motion.
     */
    boolean isAnim1;//左电机是否开始过了
    /**
     * The same rule as isAnim1, applied to the right door and driven by animateRotationRight.
     */
    boolean isAnim2;//右电机是否开始过了
    /**
     * Cleared on every onResume. While it is false, the camera button only toggles llNoCamera and
     * toggleCameraPopup does nothing.
     */
    boolean isCameraInfo;
    boolean isCanClick;
    boolean isDel;
    boolean isOpen24Mode; // 是否开启24小时模式
    boolean isShowUpdata;
    /**
     * Raised by the circle and part buttons. While it is true, EGA status updates leave the right
     * door icon untouched in every branch.
     */
    boolean isSignOpen;
    boolean isSycnAll;
    boolean isSynAssisten;
    boolean isSynSend;
    boolean isinitdoor;//为了避免进入页面出现bug 跳跃帧的bug
    /**
     * Camera popup toggle state. It is flipped on each camera toggle and reset to false on every
     * onResume.
     */
    boolean isplay11;
    /**
     * A JSON list of PropertyVo that onResume parses to build mWifiDevice when there is no
     * network.
     */
    String keyJson; // 传递的数据
    /**
     * Set to 4 for both the EGA and EGB groups and left at 0 otherwise. It is written after a
     * literal "0" in each command, so 4 becomes the pair "04".
     */
    int keyNum;
    int lastAirStatus;
    /**
     * Time of the last accepted click, used by the one-second throttle in onViewClicked.
     */
    long lastClick;
    /**
     * Door code from the previous status. Most motion animations start only when the new code
     * differs from this one, so a repeated status does not restart a motion already shown.
     */
    int lastDoorLeft;
    int lastDoorRight;
    int lastpro2;
    /**
     * The sence text and its timestamp are rewritten only when the flag changes to 1. The time
     * shown is therefore when it turned on, not the time of the latest status.
     */
    int lastsenceStatus;
    private LinearLayout layoutBg;
    private LinearLayout layoutCircle;
    private LinearLayout layoutCircle1;
    private LinearLayout layoutClose;
    private LinearLayout layoutOpen;
    private LinearLayout layoutOpen1;
    private LinearLayout layoutPush;
    private LinearLayout layoutRemindTime;
    private LinearLayout layoutStop;
    private LinearLayout layoutStop1;
    private LinearLayout llAddcard;
    private LinearLayout llNoCamera;
    private LinearLayout llShare;
    private LinearLayout llSysn;
    private LoadAnimationTextView ltvStatus;
    float mCurrentFraction;
    private Gson mGson;
    private AnimatorSet mRightOutAnimatorSet;
    int mRout;
    private DeviceOptionDialog mSetDialog;
    private WifiDevice mWifiDevice;
    /**
     * Keeps the latest values of Switch_1 to Switch_4 and GateStatus by key. A later entry with
     * the same key replaces the earlier one.
     */
    private Map<String, String> mapKeyStatus;
    /**
     * A JSON array of strings. The log button needs it to be non-null, and for a non-primary user
     * it must also contain "5".
     */
    String menuCodeList;
    boolean noSetCode;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Read from the intent with a default of 0. A value of 0 combined with no "5" in menuCodeList
     * blocks the operation-record screen.
     */
    int primaryUser;
    int reconnect;
    /**
     * Position of the left or single door from the status. The text switches to close_all at
     * exactly 0 and to open_all at exactly 100.
     */
    float rotationLrft;
    float rotationRight;
    private SharedPreferences sp;
    long stimel;
    /**
     * At most one countdown timer is held here. onPause, onDestroy and restartTimeCount cancel it
     * before dropping it.
     */
    private CountDownTimer timeCount;
    private TimingVo timeRemains;
    private Integer timingTaskCount;
    private ImageButton titleImgbtnRight;
    private String token;
    private TextView tvAddcard;
    private TextView tvAirStatus;
    private TextView tvBluetoothStatus;
    private TextView tvClose;
    private TextView tvCountdownTimes;
    private TextView tvLimitStatus;
    TextView tvNetType;
    private TextView tvOpen;
    private TextView tvOpen1;
    private TextView tvPower;
    private TextView tvPowerError1;
    private TextView tvPowerError2;
    private TextView tvPush;
    private TextView tvRemindTime;
    private TextView tvSenceStatus;
    private TextView tvShare;
    private TextView tvSingle;
    private TextView tvSingle1;
    private TextView tvStatus;
    private TextView tvStop;
    private TextView tvStop1;
    private TextView tvSycn;
    private TextView tvSycnAssistance;
    private TextView tvTimingQuantity;
    private TextView tvValidTime;
    private Long userId;
    VibrationEffect vibe;
    Vibrator vibrator;
    String vlidEndTime;
    String vlidStartTime;
    private final int TIMER_FINISH = 0x16; // 倒计时结束
    private Long leftTime = 0L;//剩余的时间
    private boolean needRound = false;//是否进行循环显示倒计时
    private boolean isShowVer = true;
    boolean isFirst = true;
    String doormessage = "";
    String engineerUser = "";
    String engineerCreateTime = "";
    String assistenValue = "";
    /**
     * Taken from the menuCode property in updateProperties and sent to the settings screen under
     * two extra names.
     */
    String assistenValueNow = "";
    String meauVaule = "";
    /**
     * Full-run time in milliseconds used to scale animation durations. It times the EGB slide and
     * the EGA right door, and stays at 20000 until a status supplies a value.
     */
    int hightSleepTime1 = 20000;
    /**
     * Full-run time in milliseconds for the EGA left or single door. It stays at 20000 until a
     * status carries characters 40 to 42.
     */
    int hightSleepTime2 = 20000;
    /**
     * When non-zero, this is used as the sliding icon's start position in place of the reported
     * one.
     */
    float egb18Door = 0;
    /**
     * When non-zero, this is used as the left door's start angle in place of the value derived
     * from rotationLrft.
     */
    float egaleftDoor = 0;
    /**
     * When non-zero, this is used as the right door's start angle in place of the value derived
     * from rotationRight.
     */
    float egaRightDoor = 0;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new DoorDetailHandler(this);
    /**
     * The countdown runnable. It is removed from mHandler in onPause and onDestroy, so it must be
     * posted on that same handler for the removal to reach it.
     */
    private Runnable update_thread = new CatSmartDoorCountdownRunnable(this);
    /**
     * Last reported left position. Each parse mirrors rotationLrft into it, and the snap fallbacks
     * read it when the current position is 0 or beyond the raw-angle range.
     */
    int lastpro1 = 0;
    int delInt = 0;

    // Accessors used by the helper classes of this screen
    public static TextView getTvPush(CatSmartDoorDetailActivity activity) {
        return activity.tvPush;
    }

    public static TextView getTvStatus(CatSmartDoorDetailActivity activity) {
        return activity.tvStatus;
    }

    public static TextView getTvSycnAssistance(CatSmartDoorDetailActivity activity) {
        return activity.tvSycnAssistance;
    }

    public static TextView getTvTimingQuantity(CatSmartDoorDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static TextView getTvValidTime(CatSmartDoorDetailActivity activity) {
        return activity.tvValidTime;
    }

    /**
     * Returns update_thread. Callers that post it must use getHandler, because removeCallbacks
     * only clears posts made on that same Handler.
     */
    public static Runnable getUpdateThread(CatSmartDoorDetailActivity activity) {
        return activity.update_thread;
    }

    /**
     * Returns null when the stored userId string was empty at onCreate, so callers that unbox it
     * need a stored login.
     */
    public static Long getUserId(CatSmartDoorDetailActivity activity) {
        return activity.userId;
    }

    public static void setCameraInfo(CatSmartDoorDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static void setDeviceNo(CatSmartDoorDetailActivity activity, String deviceNo) {
        activity.deviceNo = deviceNo;
    }

    public static void setLeftTime(CatSmartDoorDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }

    public static void setWifiDevice(CatSmartDoorDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    public static void setTimeRemains(CatSmartDoorDetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }

    public static void setTimingTaskCount(CatSmartDoorDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    /**
     * Requests ApiRequests.getUpgradeVersionInfoV2 for this device with the screen's token and
     * userId. It passes 18 and 9, and the reply goes to mHandler.
     */
    public static void requestDeviceStatus(CatSmartDoorDetailActivity activity) {
        ApiRequests.getUpgradeVersionInfoV2(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 18, 9, activity.TAG);
    }

    /**
     * Logs the current network type, then queues a CatSmartDoorSyncTask on mHandler rather than
     * running it inline. Any exception from posting is printed and the call returns normally.
     */
    public static void postNetworkRefresh(CatSmartDoorDetailActivity activity) {
        Log.e("网络信息", "" + NetworkUtil.getNetworkType(activity));
        try {
            activity.mHandler.post(new CatSmartDoorSyncTask(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends helper-class commands through sendSetMenu, so they get the same failure path that
     * reports to mHandler.
     */
    public static void sendMenuCommand(CatSmartDoorDetailActivity activity, JSONObject object) {
        activity.sendSetMenu(object);
    }

    public static void switchCameraPopup(CatSmartDoorDetailActivity activity) {
        activity.toggleCameraPopup();
    }

    /**
     * Any running timer is cancelled and dropped first, so only one CatSmartDoorCountDownTimer is live at
     * a time. A new one starts only while needRound is true: it is set in onResume and cleared in
     * onStop and onDestroy.
     */
    public static void restartTimeCount(CatSmartDoorDetailActivity activity) {
        // cancel() stops the old CountDownTimer's pending ticks. Only dropping the reference would
        // leave it running and firing.
        if (activity.timeCount != null) {
            activity.timeCount.cancel();
            activity.timeCount = null;
        }
        if (activity.needRound) {
            if (activity.timeCount == null) {
                activity.timeCount = new CatSmartDoorCountDownTimer(activity).start();
            } else {
                activity.timeCount.start();
            }
        }
    }

    /**
     * Each wrapper from here through showFeedbackToast hands its text unchanged to showToastShort.
     */
    public static void toastShort(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showShortToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastText(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastMessage(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showMessageToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showTextToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showTipToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showHintToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showNoticeToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showPromptToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showInfoToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showStatusToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showResultToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showFeedbackToast(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static CameraInfoVo getCameraInfo(CatSmartDoorDetailActivity activity) {
        return activity.cameraInfo;
    }

    public static Long getDeviceId(CatSmartDoorDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceNo(CatSmartDoorDetailActivity activity) {
        return activity.deviceNo;
    }

    public static String getDeviceType(CatSmartDoorDetailActivity activity) {
        return activity.deviceType;
    }

    /**
     * Returns the single editor made in onCreate. onDestroy writes through it as well, so every
     * caller shares the same set of pending edits.
     */
    public static SharedPreferences.Editor getEditor(CatSmartDoorDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(CatSmartDoorDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static ImageView getImgRssId(CatSmartDoorDetailActivity activity) {
        return activity.imgRssId;
    }

    public static boolean isShowVer(CatSmartDoorDetailActivity activity) {
        return activity.isShowVer;
    }

    public static Long getLeftTime(CatSmartDoorDetailActivity activity) {
        return activity.leftTime;
    }

    public static LoadAnimationTextView getLtvStatus(CatSmartDoorDetailActivity activity) {
        return activity.ltvStatus;
    }

    public static Gson getGson(CatSmartDoorDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(CatSmartDoorDetailActivity activity) {
        return activity.mHandler;
    }

    public static WifiDevice getWifiDevice(CatSmartDoorDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static SharedPreferences getSp(CatSmartDoorDetailActivity activity) {
        return activity.sp;
    }

    public static Integer getTimingTaskCount(CatSmartDoorDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(CatSmartDoorDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvBluetoothStatus(CatSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTvCountdownTimes(CatSmartDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvLimitStatus(CatSmartDoorDetailActivity activity) {
        return activity.tvLimitStatus;
    }

    /**
     * Turns myView about its top-left corner on the Y axis from startx to endx degrees over
     * durTime milliseconds. It cancels flipAnimator first, so only one left-door or slide
     * animation runs at a time. A zero durTime jumps straight to endx and leaves isAnim1 false, so
     * a snap never blocks a later motion. Any other duration marks isAnim1 true and posts
     * CatSmartDoorAnimResetRunnable to run after the same delay.
     */
    public final void animateRotationLeft(View myView, float startx, float endx, int durTime) {
        Log.e("hasgetrotionlef2t", "" + startx);
        Log.e("endRotationleft", "" + endx);
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        if (durTime == 0) {
            isAnim1 = false;
        } else {
            isAnim1 = true;
        }
        mHandler.postDelayed(new CatSmartDoorAnimResetRunnable(this), durTime);
        flipAnimator = ObjectAnimator.ofFloat(myView, "rotationY", startx, endx);
        CameraLogUtils.logIntAndString(durTime, "", "durTime...");
        flipAnimator.setDuration(durTime);
        flipAnimator.addUpdateListener(new DoorAnimationUpdateListener3(this));
        // A pivot of (0,0) hinges the icon on its left edge, so the rotation looks like a door
        // turning on that side.
        myView.setPivotX(0);
        myView.setPivotY(0);
        flipAnimator.start();
    }

    /**
     * Uses the same pattern as the left door, but with flipAnimatorRight, isAnim2 and
     * AnimResetRunnable. Callers pass negative angles, for example -80 when opening, mirroring the
     * left door's positive ones.
     */
    public final void animateRotationRight(View myView, float startx, float endx, int durTime) {
        Log.e("hasgetrotirigh2t", "" + startx);
        Log.e("endRotatirigheft", "" + endx);
        if (flipAnimatorRight != null) {
            flipAnimatorRight.cancel();
        }
        if (durTime == 0) {
            isAnim2 = false;
        } else {
            isAnim2 = true;
        }
        mHandler.postDelayed(new AnimResetRunnable(this), durTime);

        flipAnimatorRight = ObjectAnimator.ofFloat(myView, "rotationY", startx, endx);

        flipAnimatorRight.addUpdateListener(new CatSmartDoorAnimatorListener(this));
        flipAnimatorRight.setDuration(durTime);
        // Width divided by height picks the hinge point. For example, 1080 by 2340 gives about
        // 0.46 and 1080 by 1920 gives about 0.56.
        double screenRate = getResources().getDisplayMetrics().widthPixels / (double) getResources().getDisplayMetrics().heightPixels;

        Log.e("screenRate", "" + screenRate);
        // At a ratio of 0.475 or more the pivot is width/3.95, about 273 px on a 1080 px screen.
        // Narrower screens use width/4.2, about 257 px.
        if (screenRate >= 0.475) {
            myView.setPivotX((float) (getResources().getDisplayMetrics().widthPixels / 3.95));
        } else {
            myView.setPivotX((float) (getResources().getDisplayMetrics().widthPixels / 4.2));
        }
        myView.setPivotY(0);
        flipAnimatorRight.start();
    }

    @Override
    public final void hindProDialog() {
        // Does nothing if no progress dialog has been created yet.
        if (this.dialog != null)
            this.dialog.dismiss();
    }

    /**
     * Slides the EGB icon left by a distance proportional to its position, at widthPixels/245.2 px
     * per unit. On a 1080 px wide screen that is about 4.40 px per unit, so position 50 gives
     * about -220 px and 100 gives about -440 px. It shares flipAnimator and the isAnim1 rules with
     * animateRotationLeft.
     */
    public final void animateTranslationLeft(View myView, float startx, float endx, int durTime) {
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        if (durTime == 0) {
            isAnim1 = false;
        } else {
            isAnim1 = true;
        }
        mHandler.postDelayed(new CatSmartDoorDetailResetRunnable(this), durTime);
        flipAnimator = ObjectAnimator.ofFloat(myView, "translationX", -(startx * (float) (getResources().getDisplayMetrics().widthPixels / 245.2)),
                -(endx * (float) (getResources().getDisplayMetrics().widthPixels / 245.2)));
        flipAnimator.setDuration(durTime);
        flipAnimator.addUpdateListener(new CatDoorAnimatorListener(this));
        myView.setPivotX(0);
        myView.setPivotY(0);
        flipAnimator.start();
    }

    /**
     * 处理设备状态消息
     */
    public final void handleStatusMessage(String statusMessage) {
        Log.e("message...", statusMessage);
        // This runs for every status, including ones too short to decode further.
        if (hasBleControl) {
            imgRssId.setVisibility(View.GONE);
        } else {
            imgRssId.setVisibility(View.VISIBLE);
        }
        // Every branch starts reading at index 10. A message of ten characters or fewer changes
        // nothing beyond imgRssId.
        if (statusMessage.length() > 10) {
            if (!"BLUETOOTH_EGA14".equals(deviceType) && !"CAT1_EGA15".equals(deviceType)
                    && !"CAT1_EGA".equals(deviceType) && !"WIFIANDBLE_EGA13".equals(deviceType)) {
                if (!"BLUETOOTH_EGB18".equals(deviceType) && !"CAT1_EGB18".equals(deviceType)
                        && !"CAT1_EGB".equals(deviceType)) {
                    // Plain types compare the whole tail from index 10 with "01" or "00". Any
                    // other tail, including a longer one, leaves the text and doorStatus
                    // unchanged.
                    String doorStatusStr = statusMessage.substring(10);
                    if (TextUtils.equals(doorStatusStr, "01")) {
                        tvStatus.setText(R.string.wifi_rolling_door_open);
                        ltvStatus.setVisibility(View.GONE);
                        doorStatus = 1;
                    } else if (TextUtils.equals(doorStatusStr, "00")) {
                        tvStatus.setText(R.string.wifi_rolling_door_closed);
                        ltvStatus.setVisibility(View.GONE);
                        doorStatus = 0;
                    }
                } else {
                    // EGB layout by character index: 10–12 door code, 12–14 air flag, 14–16 power
                    // error, 16–18 24-hour mode, 18–20 position, 20–22 run time in seconds, 22–24
                    // sence flag, 24–26 charge flag, 26–28 supply band, 28–34 voltage in
                    // thousandths. Each later field is read only when the message reaches that
                    // field's end index.
                    String doorStatusStr = statusMessage.substring(10, 12);
                    if (statusMessage.length() >= 22) {
                        // For example, if characters 20 to 22 parse to 20, the full slide takes
                        // 20000 ms. A shorter message keeps the earlier value, or the default
                        // 20000.
                        hightSleepTime1 = protocol.BleProtocolHelper.parseHex(statusMessage.substring(20, 22)) * 1000;
                    }
                    doorLeft = protocol.BleProtocolHelper.parseHex(doorStatusStr);
                    Log.e("doorLeft", "drro=" + doorLeft);

                    if (statusMessage.length() >= 14) {
                        // Air flag 1 shows tvAirStatus, and any other value hides it.
                        lastAirStatus = CommonUtils.hexToInt(statusMessage.substring(12, 14));
                        if (lastAirStatus == 1) {
                            tvAirStatus.setVisibility(View.VISIBLE);
                        } else {
                            tvAirStatus.setVisibility(View.GONE);
                        }
                    }

                    if (statusMessage.length() >= 34) {
                        // The sence flag, charge flag, supply band and voltage are only read
                        // together, once the message is at least 34 characters long.
                        int sence = CommonUtils.hexToInt(statusMessage.substring(22, 24));
                        // 是否充电
                        if (CommonUtils.hexToInt(statusMessage.substring(24, 26)) == 1) {
                            imgCharge.setVisibility(View.VISIBLE);
                        } else {
                            imgCharge.setVisibility(View.GONE);
                        }
                        if (sence == 1) {
                            if (lastsenceStatus != sence) {
                                tvSenceStatus.setText("> " + DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + getResources().getString(R.string.ble_door_sence_status1));
                            }
                            tvSenceStatus.setVisibility(View.VISIBLE);
                        } else {
                            tvSenceStatus.setVisibility(View.GONE);
                        }
                        lastsenceStatus = sence;
                        // The colour is reset to green first, so each band check below starts from
                        // the normal colour.
                        tvPower.setTextColor(getResources().getColor(R.color.green));
                        // For example, characters 28 to 34 parsing to 12600 give 12.6 V, and %.1f
                        // prints it as 12.6.
                        double v = CommonUtils.hexToInt(statusMessage.substring(28, 34)) / 1000.0;
                        // Band 00 uses the 11.5 V and 15 V thresholds. For example, 12.6 V shows
                        // in green, 11.0 V in red with the low suffix, 15.2 V in red with the high
                        // suffix, and exactly 0 hides the label.
                        if ("00".equals(statusMessage.substring(26, 28))) {
                            tvPower.setVisibility(View.VISIBLE);
                            if (v <= 11.5) {
                                if (v == 0) {
                                    tvPower.setVisibility(View.GONE);
                                    tvPower.setTextColor(getResources().getColor(R.color.green));
                                    tvPower.setText(getResources().getString(R.string.ble_door_power)
                                            + String.format("%.1f", v) + " V");
                                } else {
                                    tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                    tvPower.setText(getResources().getString(R.string.ble_door_power)
                                            + String.format("%.1f", v) + " V" + getResources().getString(R.string.ble_door_power_low));
                                }
                            } else if (v >= 15) {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                tvPower.setText(getResources().getString(R.string.ble_door_power)
                                        + String.format("%.1f", v) + " V" + getResources().getString(R.string.ble_door_power_hight));
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                tvPower.setText(getResources().getString(R.string.ble_door_power)
                                        + String.format("%.1f", v) + " V");
                            }
                        } else if ("01".equals(statusMessage.substring(26, 28))) {
                            tvPower.setVisibility(View.VISIBLE);
                            if (v <= 23) {
                                if (v == 0) {
                                    tvPower.setVisibility(View.GONE);
                                    tvPower.setTextColor(getResources().getColor(R.color.green));
                                    tvPower.setText(getResources().getString(R.string.ble_door_power)
                                            + String.format("%.1f", v) + " V");
                                } else {
                                    tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                    tvPower.setText(getResources().getString(R.string.ble_door_power)
                                            + String.format("%.1f", v) + " V" + getResources().getString(R.string.ble_door_power_low));
                                }
                            } else if (v >= 30) {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                tvPower.setText(getResources().getString(R.string.ble_door_power)
                                        + String.format("%.1f", v) + " V" + getResources().getString(R.string.ble_door_power_hight));
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                tvPower.setText(getResources().getString(R.string.ble_door_power)
                                        + String.format("%.1f", v) + " V");
                            }
                        } else if ("ff".equals(statusMessage.substring(26, 28).toLowerCase())) {
                            tvPower.setVisibility(View.GONE);
                            imgCharge.setVisibility(View.GONE);
                        }
                    }

                    if (statusMessage.length() >= 16) {
                        // 电源错误1
                        if ("01".equals(statusMessage.substring(14, 16))) {
                            tvPowerError1.setVisibility(View.VISIBLE);
                            tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error3));
                        }
                        if ("02".equals(statusMessage.substring(14, 16))) {
                            tvPowerError1.setVisibility(View.VISIBLE);
                            tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error4));
                        }
                        if ("00".equals(statusMessage.substring(14, 16))) {
                            tvPowerError1.setVisibility(View.GONE);
                        }
                    }

                    if (statusMessage.length() >= 18) {
                        if ("00".equals(statusMessage.substring(16, 18))) {
                            isOpen24Mode = false;
                        } else if ("01".equals(statusMessage.substring(16, 18))) {
                            isOpen24Mode = true;
                        }
                    }

                    if (statusMessage.length() >= 20) {
                        // The position feeds rotationLrft and lastpro1 together. Without at least
                        // 20 characters, both keep the values from an earlier status.
                        rotationLrft = lastpro1 = protocol.BleProtocolHelper.parseHex(statusMessage.substring(18, 20));
                        ActivityUtils.logFloatText(new StringBuilder(), rotationLrft, "", "hasgetrotionLrft");
                    }
                    // Codes 0 and 1 show the moving text with ltvStatus visible. They start a
                    // slide only if no motion is marked running and the code changed, with the
                    // duration scaled by the distance left. Codes 2 and 3 hide ltvStatus and snap
                    // the icon with zero duration.
                    switch (doorLeft) {
                        case 0:
                            tvStatus.setText(R.string.device_wifible_doorstatus1);
                            ltvStatus.setVisibility(View.VISIBLE);
                            if (!isAnim1 && lastDoorLeft != 0) {
                                if (egb18Door != 0) {
                                    // Closing from 40 with a 20000 ms full run takes 20000 -
                                    // 20000*0.01*60 = 8000 ms, which is 40 percent of the full
                                    // run.
                                    animateTranslationLeft(imgDeviceIconegb, egb18Door, 0, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - egb18Door)));
                                } else {
                                    animateTranslationLeft(imgDeviceIconegb, rotationLrft, 0, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - rotationLrft)));
                                }
                            }
                            break;
                        case 1:
                            tvStatus.setText(R.string.device_wifible_doorstatus0);
                            ltvStatus.setVisibility(View.VISIBLE);
                            if (!isAnim1 && lastDoorLeft != 1) {
                                if (egb18Door != 0) {
                                    // Opening from 40 takes 20000 - 20000*0.01*40 = 12000 ms,
                                    // covering the remaining 60 percent.
                                    animateTranslationLeft(imgDeviceIconegb, egb18Door, 100, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * egb18Door));
                                } else {
                                    animateTranslationLeft(imgDeviceIconegb, rotationLrft, 100, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * rotationLrft));
                                }
                            }
                            break;
                        case 3:
                            // 门停止状态
                            if (rotationLrft == 0) {
                                tvStatus.setText(R.string.close_all);
                            } else {
                                tvStatus.setText(R.string.device_wifible_door_c);
                            }
                            ltvStatus.setVisibility(View.GONE);
                            // Clearing isAnim1 when the code changes lets the snaps below run even
                            // if a motion was still marked running.
                            if (doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler。。");
                            // A pending circle press forces one snap to egb18Door and is then used
                            // up.
                            if (egb18signler) {
                                animateTranslationLeft(imgDeviceIconegb, egb18Door, egb18Door, 0);
                                egb18signler = false;
                            }
                            // No snap is made here when the previous code was 0. Every inner
                            // branch snaps in place, preferring egb18Door when it is non-zero and
                            // using lastpro1 otherwise.
                            if (!isAnim1 && lastDoorLeft != 0) {
                                if (lastpro1 != 0) {
                                    if (egb18Door != 0) {
                                        animateTranslationLeft(imgDeviceIconegb, egb18Door, egb18Door, 0);
                                    } else {
                                        animateTranslationLeft(imgDeviceIconegb, lastpro1, lastpro1, 0);
                                    }
                                } else {
                                    animateTranslationLeft(imgDeviceIconegb, lastpro1, lastpro1, 0);
                                }
                            }
                            break;
                        case 2:
                            // 门停止状态
                            if (rotationLrft == 100) {
                                tvStatus.setText(R.string.open_all);
                            } else {
                                tvStatus.setText(R.string.device_wifible_door_o);
                                animateTranslationLeft(imgDeviceIconegb, egb18Door, egb18Door, 0);
                            }
                            ltvStatus.setVisibility(View.GONE);
                            if (doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler。。");
                            if (egb18signler) {
                                animateTranslationLeft(imgDeviceIconegb, egb18Door, egb18Door, 0);
                                egb18signler = false;
                            }
                            // The mirror rule of code 3: no snap happens when the previous code
                            // was 1.
                            if (!isAnim1 && lastDoorLeft != 1) {
                                ActivityUtils.logFloatText(new StringBuilder(), egb18Door, "", "egb18Door==");
                                if (lastpro1 != 100) {
                                    if (egb18Door != 0) {
                                        animateTranslationLeft(imgDeviceIconegb, egb18Door, egb18Door, 0);
                                    } else {
                                        animateTranslationLeft(imgDeviceIconegb, lastpro1, lastpro1, 0);
                                    }
                                } else {
                                    animateTranslationLeft(imgDeviceIconegb, lastpro1, lastpro1, 0);
                                }
                            }
                            break;
                    }
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    // The code is recorded only after the switch, so every comparison above still
                    // sees the previous status.
                    lastDoorLeft = doorLeft;
                }
            } else {
                // EGA layout by character index: 10–12 door count, 12–14 right door code, 14–16
                // left door code, 16–18 charge flag, 18–24 voltage in thousandths, 24–26 air flag,
                // 26–28 and 28–30 the two power error codes, 30–32 24-hour mode, 32–34 supply
                // band, 34–36 right position, 36–38 left position, 38–40 and 40–42 run times in
                // seconds.
                if (statusMessage.length() >= 24) {
                    doorNum = CommonUtils.hexToInt(statusMessage.substring(10, 12));
                    tvPower.setVisibility(View.VISIBLE);
                    if (doorNum == 1) {
                        imgDeviceIconR.setVisibility(View.GONE);
                        imgDeviceIconRight.setVisibility(View.GONE);
                        imgDeviceIcon2.setVisibility(View.VISIBLE);
                    } else {
                        imgDeviceIconR.setVisibility(View.VISIBLE);
                        imgDeviceIconRight.setVisibility(View.VISIBLE);
                        imgDeviceIcon2.setVisibility(View.GONE);
                    }
                    // 是否充电
                    if (CommonUtils.hexToInt(statusMessage.substring(16, 18)) == 1) {
                        imgCharge.setVisibility(View.VISIBLE);
                    } else {
                        imgCharge.setVisibility(View.GONE);
                    }
                    Log.e("message....", "" + CommonUtils.hexToInt(statusMessage.substring(18, 24)) / 1000.0);
                    tvPower.setTextColor(getResources().getColor(R.color.green));
                    // The voltage is first judged against 23 V and 30 V. If the message also
                    // carries a supply band, the block at 34 characters judges it again and its
                    // result wins. For example, 12.6 V first shows as low, then in green under
                    // band 00.
                    double v = CommonUtils.hexToInt(statusMessage.substring(18, 24)) / 1000.0;
                    if (v <= 23) {
                        if (v == 0) {
                            tvPower.setVisibility(View.GONE);
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            tvPower.setText(getResources().getString(R.string.ble_door_power)
                                    + String.format("%.1f", v) + " V");
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            tvPower.setText(getResources().getString(R.string.ble_door_power)
                                    + String.format("%.1f", v) + " V" + getResources().getString(R.string.ble_door_power_low));
                        }
                    } else if (v >= 30) {
                        tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                        tvPower.setText(getResources().getString(R.string.ble_door_power)
                                + String.format("%.1f", v) + " V" + getResources().getString(R.string.ble_door_power_hight));
                    } else {
                        tvPower.setTextColor(getResources().getColor(R.color.green));
                        tvPower.setText(getResources().getString(R.string.ble_door_power)
                                + String.format("%.1f", v) + " V");
                    }
                }

                if (statusMessage.length() >= 26) {
                    lastAirStatus = CommonUtils.hexToInt(statusMessage.substring(24, 26));
                    if (lastAirStatus == 1) {
                        tvAirStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvAirStatus.setVisibility(View.GONE);
                    }
                    // A door count of 0 reports both error codes, and a count of 1 reports only
                    // the second one with separate texts. Any other count updates neither error
                    // label.
                    if (doorNum == 0) {
                        if (statusMessage.length() >= 30) {
                            // 电源错误1
                            if ("01".equals(statusMessage.substring(26, 28)) && (1 == protocol.BleProtocolHelper.parseHex(statusMessage.substring(12, 14)) || protocol.BleProtocolHelper.parseHex(statusMessage.substring(12, 14)) == 0)) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")) {
                                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error1).replace("电机1", "从门"));
                                } else {
                                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error1));
                                }
                            }
                            if ("02".equals(statusMessage.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")) {
                                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error2).replace("电机1", "从门"));
                                } else {
                                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error2));
                                }
                            }
                            if ("00".equals(statusMessage.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.GONE);
                            }
                            // 电源错误2
                            if ("01".equals(statusMessage.substring(28, 30)) && (1 == protocol.BleProtocolHelper.parseHex(statusMessage.substring(14, 16)) || protocol.BleProtocolHelper.parseHex(statusMessage.substring(14, 16)) == 0)) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")) {
                                    tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error1).replace("电机2", "主门"));
                                } else {
                                    tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error1));
                                }
                            }
                            if ("02".equals(statusMessage.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")) {
                                    tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error2).replace("电机2", "主门"));
                                } else {
                                    tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error2));
                                }
                            }
                            if ("00".equals(statusMessage.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.GONE);
                            }
                        }
                    } else if (doorNum == 1 && statusMessage.length() >= 30) {
                        if ("01".equals(statusMessage.substring(28, 30)) && (1 == protocol.BleProtocolHelper.parseHex(statusMessage.substring(14, 16)) || protocol.BleProtocolHelper.parseHex(statusMessage.substring(14, 16)) == 0)) {
                            tvPowerError2.setVisibility(View.VISIBLE);
                            tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error3));
                        }
                        if ("02".equals(statusMessage.substring(28, 30))) {
                            tvPowerError2.setVisibility(View.VISIBLE);
                            tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error4));
                        }
                        if ("00".equals(statusMessage.substring(28, 30))) {
                            tvPowerError2.setVisibility(View.GONE);
                        }
                    }
                }
                if (statusMessage.length() >= 32) {
                    if ("00".equals(statusMessage.substring(30, 32))) {
                        isOpen24Mode = false;
                    } else if ("01".equals(statusMessage.substring(30, 32))) {
                        isOpen24Mode = true;
                    }
                }

                if (statusMessage.length() >= 34) {
                    tvPower.setTextColor(getResources().getColor(R.color.green));
                    // Re-reads the same 18–24 voltage, this time with the band at 32–34. It uses
                    // the same thresholds as the EGB branch: 11.5/15 V for band 00 and 23/30 V for
                    // band 01.
                    double v = CommonUtils.hexToInt(statusMessage.substring(18, 24)) / 1000.0;
                    if ("00".equals(statusMessage.substring(32, 34))) {
                        if (v <= 11.5) {
                            if (v == 0) {
                                tvPower.setVisibility(View.GONE);
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                tvPower.setText(getResources().getString(R.string.ble_door_power)
                                        + String.format("%.1f", v) + " V");
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                tvPower.setText(getResources().getString(R.string.ble_door_power)
                                        + String.format("%.1f", v) + " V" + getResources().getString(R.string.ble_door_power_low));
                            }
                        } else if (v >= 15) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            tvPower.setText(getResources().getString(R.string.ble_door_power)
                                    + String.format("%.1f", v) + " V" + getResources().getString(R.string.ble_door_power_hight));
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            tvPower.setText(getResources().getString(R.string.ble_door_power)
                                    + String.format("%.1f", v) + " V");
                        }
                    } else if ("01".equals(statusMessage.substring(32, 34))) {
                        if (v <= 23) {
                            if (v == 0) {
                                tvPower.setVisibility(View.GONE);
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                tvPower.setText(getResources().getString(R.string.ble_door_power)
                                        + String.format("%.1f", v) + " V");
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                tvPower.setText(getResources().getString(R.string.ble_door_power)
                                        + String.format("%.1f", v) + " V" + getResources().getString(R.string.ble_door_power_low));
                            }
                        } else if (v >= 30) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            tvPower.setText(getResources().getString(R.string.ble_door_power)
                                    + String.format("%.1f", v) + " V" + getResources().getString(R.string.ble_door_power_hight));
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            tvPower.setText(getResources().getString(R.string.ble_door_power)
                                    + String.format("%.1f", v) + " V");
                        }
                    } else if ("ff".equals(statusMessage.substring(32, 34).toLowerCase())) {
                        tvPower.setVisibility(View.GONE);
                        imgCharge.setVisibility(View.GONE);
                    }
                }

                // Each run time carries a 2000 ms margin, so a pair parsing to 15 gives 17000 ms.
                // hightSleepTime1 times the right door and hightSleepTime2 the left or single
                // door.
                if (statusMessage.length() >= 42) {
                    hightSleepTime1 = protocol.BleProtocolHelper.parseHex(statusMessage.substring(38, 40)) * 1000 + 2000;
                    hightSleepTime2 = protocol.BleProtocolHelper.parseHex(statusMessage.substring(40, 42)) * 1000 + 2000;
                }

                if (statusMessage.length() >= 38) {
                    // Both positions and their lastpro copies change only when at least 38
                    // characters arrive, and otherwise keep their earlier values.
                    int rightProgress = protocol.BleProtocolHelper.parseHex(statusMessage.substring(34, 36));//右电机
                    int leftProgress = protocol.BleProtocolHelper.parseHex(statusMessage.substring(36, 38));
                    rotationLrft = leftProgress;
                    rotationRight = rightProgress;
                    lastpro1 = leftProgress;
                    lastpro2 = rightProgress;
                }
                // The door codes choose the branch. Any 0 leads to the closing branch at the
                // bottom; otherwise any 1 leads to the opening branch; both 3 lead to the full
                // stop; any other mix leads to the partial-stop branch.
                doorRight = protocol.BleProtocolHelper.parseHex(statusMessage.substring(12, 14));
                doorLeft = protocol.BleProtocolHelper.parseHex(statusMessage.substring(14, 16));
                Log.e("door.....", "" + statusMessage.substring(12, 16) + ",rotationLrft=" + rotationLrft + "rotationRight=" + rotationRight);
                if (doorLeft != 0 && doorRight != 0) {
                    if (doorLeft != 1 && doorRight != 1) {
                        if (doorLeft == 3 && doorRight == 3) {
                            // 两扇门都停止
                            ltvStatus.setVisibility(View.GONE);
                            // With one door only rotationLrft matters. With two doors, close_all
                            // needs both positions at 0.
                            if (doorNum == 1) {
                                if (rotationLrft == 0) {
                                    tvStatus.setText(R.string.close_all);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                }
                            } else {
                                Log.e("rotationLrft", "rotationLrft=" + rotationLrft + "rotationRight=" + rotationRight);
                                if (rotationLrft == 0 && rotationRight == 0) {
                                    tvStatus.setText(R.string.close_all);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                }
                            }
                            ltvStatus.setVisibility(View.GONE);
                            if (doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            if (doorRight != lastDoorRight) {
                                isAnim2 = false;
                            }
                            // The right icon snaps to minus its position for positions up to 80
                            // and to -0.8 times the position above that. For example, 50 gives -50
                            // degrees and 100 gives -80. A position of 0 falls back to lastpro2
                            // times -0.8.
                            if (!isSignOpen) {
                                ActivityUtils.logFloatText(new StringBuilder(), egaRightDoor, "", "dddddegaRightDoor");
                                if (rotationRight != 0) {
                                    if (egaRightDoor != 0) {
                                        animateRotationRight(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                                    } else if (rotationRight > 80) {
                                        animateRotationRight(imgDeviceIconRight, (float) (rotationRight * -0.8), (float) (rotationRight * -0.8), 0);
                                        ActivityUtils.logFloatText(new StringBuilder(), rotationRight, "", "dddddegrr100");
                                    } else {
                                        animateRotationRight(imgDeviceIconRight, -rotationRight, -rotationRight, 0);
                                        ActivityUtils.logFloatText(new StringBuilder(), rotationRight, "", "dddddegariorr222");
                                    }
                                } else {
                                    IntLogUtils.logIntValue(new StringBuilder(), lastpro2, "", "dddddegariorr11");
                                    animateRotationRight(imgDeviceIconRight, (float) (lastpro2 * -0.8), (float) (lastpro2 * -0.8), 0);
                                }
                            }
                            // The left icon follows the same rule with positive angles, so 100
                            // maps to 80 degrees and 60 stays at 60.
                            if (rotationLrft != 0) {
                                if (egaleftDoor != 0) {
                                    animateRotationLeft(imgDeviceIcon, egaleftDoor, egaleftDoor, 0);
                                } else if (rotationLrft > 80) {
                                    animateRotationLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), (float) (rotationLrft * 0.8), 0);
                                } else {
                                    animateRotationLeft(imgDeviceIcon, rotationLrft, rotationLrft, 0);
                                }
                            } else {
                                animateRotationLeft(imgDeviceIcon, (float) (lastpro1 * 0.8), (float) (lastpro1 * 0.8), 0);
                            }
                        } else {
                            // Positions below 81 snap to their raw value, and higher ones to the
                            // last position times 0.8. A report of 100 therefore settles at 80
                            // degrees.
                            if (doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            if (doorRight != lastDoorRight) {
                                isAnim2 = false;
                            }
                            if (!isSignOpen) {
                                if (rotationRight < 81) {
                                    if (egaRightDoor != 0) {
                                        animateRotationRight(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                                    } else {
                                        animateRotationRight(imgDeviceIconRight, -rotationRight, -rotationRight, 0);
                                    }
                                } else {
                                    animateRotationRight(imgDeviceIconRight, (float) (lastpro2 * -0.8), (float) (lastpro2 * -0.8), 0);
                                }
                            }
                            if (rotationLrft < 81) {
                                if (egaleftDoor != 0) {
                                    animateRotationLeft(imgDeviceIcon, egaleftDoor, egaleftDoor, 0);
                                } else {
                                    animateRotationLeft(imgDeviceIcon, rotationLrft, rotationLrft, 0);
                                }
                            } else {
                                animateRotationLeft(imgDeviceIcon, (float) (lastpro1 * 0.8), (float) (lastpro1 * 0.8), 0);
                            }
                            ltvStatus.setVisibility(View.GONE);
                            ActivityUtils.logFloatText(new StringBuilder(), rotationLrft, "", "rotationLrft==");
                            // With one door, 100 shows open_all, 0 shows the door_c text, and
                            // anything else shows door_o. With two doors, both positions must
                            // agree; when both are 0 the remind-time row is hidden as well.
                            if (doorNum == 1) {
                                if (rotationLrft == 100) {
                                    tvStatus.setText(R.string.open_all);
                                } else if (rotationLrft == 0) {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_o);
                                }
                            } else {
                                Log.e("rotationLrft", "rotationLrft=" + rotationLrft + "rotationRight=" + rotationRight);
                                if (rotationLrft == 100 && rotationRight == 100) {
                                    tvStatus.setText(R.string.open_all);
                                } else if (rotationLrft == 0 && rotationRight == 0) {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                    layoutRemindTime.setVisibility(View.GONE);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_o);
                                }
                            }
                        }
                    } else {
                        // The left door turns from rotationLrft*0.8 degrees toward 80 over
                        // hightSleepTime2*(1 - position/100) ms. For example, with 17000 ms and
                        // position 25 it starts at 20 degrees and runs 17000 - 4250 = 12750 ms.
                        tvStatus.setText(R.string.device_wifible_doorstatus0);
                        ltvStatus.setVisibility(View.VISIBLE);
                        if (doorNum == 1) {
                            // A single door checks only isAnim1, not lastDoorLeft, so the running
                            // mark is the only thing stopping a restart here.
                            if (doorLeft == 1 && !isAnim1) {
                                if (egaleftDoor != 0) {
                                    animateRotationLeft(imgDeviceIcon, egaleftDoor, 80, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * egaleftDoor));
                                } else {
                                    animateRotationLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 80, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * rotationLrft));
                                }
                            }
                        } else {
                            if (!isSignOpen) {
                                CameraLogUtils.logIntWithPrefix(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");
                                // The right door opens toward -80 degrees only when isSignOpen is
                                // false, the code has just changed to 1 and no right motion is
                                // marked running.
                                if (doorRight == 1 && !isAnim2 && lastDoorRight != 1) {
                                    CameraLogUtils.logIntWithPrefix(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");
                                    if (egaRightDoor != 0) {
                                        animateRotationRight(imgDeviceIconRight, egaRightDoor, -80, (int) (hightSleepTime1 * 0.01 * egaRightDoor + hightSleepTime1));
                                    } else {
                                        animateRotationRight(imgDeviceIconRight, (float) (rotationRight * -0.8), -80, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * rotationRight));
                                    }
                                }
                            }
                            CameraLogUtils.logIntWithPrefix(new StringBuilder("doorLeft=").append(doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqq");
                            if (doorLeft == 1 && !isAnim1 && lastDoorLeft != 1) {
                                Log.e("qqqqqq1111", "doorLeft=" + doorLeft + "lastDoorLeft=" + lastDoorLeft);
                                IntLogUtils.logIntValue(new StringBuilder(), lastDoorLeft, "", "door..222");
                                if (egaleftDoor != 0) {
                                    animateRotationLeft(imgDeviceIcon, egaleftDoor, 80, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * egaleftDoor));
                                } else {
                                    animateRotationLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 80, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * rotationLrft));
                                }
                            }
                        }
                    }
                } else {
                    // Closing turns each door toward 0 degrees. The left door's duration is
                    // hightSleepTime2*position/100; for example, position 60 at 17000 ms takes
                    // 17000 - 6800 = 10200 ms.
                    tvStatus.setText(R.string.device_wifible_doorstatus1);
                    ltvStatus.setVisibility(View.VISIBLE);
                    if (doorNum == 1) {
                        if (doorLeft == 0) {
                            CameraLogUtils.logIntWithPrefix(new StringBuilder("daozhe...==="), lastDoorLeft, "到这");
                            if (!isAnim1 && lastDoorLeft != 0) {
                                CameraLogUtils.logIntWithPrefix(new StringBuilder("daozhe==="), lastDoorLeft, "到这");
                                if (egaleftDoor != 0) {
                                    animateRotationLeft(imgDeviceIcon, egaleftDoor, 0, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - egaleftDoor)));
                                } else {
                                    animateRotationLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 0, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - rotationLrft)));
                                }
                            }
                        }
                    } else {
                        // The right door closes only when isSignOpen is false, its code has just
                        // changed to 0 and no right motion is marked running.
                        if (!isSignOpen && doorRight == 0 && lastDoorRight != 0 && !isAnim2) {
                            if (egaRightDoor != 0) {
                                animateRotationRight(imgDeviceIconRight, egaRightDoor, 0, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (egaRightDoor + 100)));
                            } else {
                                animateRotationRight(imgDeviceIconRight, (float) (rotationRight * -0.8), 0, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - rotationRight)));
                            }
                        }
                        if (doorLeft == 0 && !isAnim1 && lastDoorLeft != 0) {
                            if (egaleftDoor != 0) {
                                animateRotationLeft(imgDeviceIcon, egaleftDoor, 0, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - egaleftDoor)));
                            } else {
                                animateRotationLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 0, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - rotationLrft)));
                            }
                        }
                    }
                }
                // Both codes are stored after all the checks above, so the next status compares
                // against this one.
                lastDoorLeft = doorLeft;
                lastDoorRight = doorRight;
            }
        }
    }

    /**
     * 分享页面添加参数
     *
     * @param shareJson
     */
    public final void openShareActivity(String shareJson) {
        // The JSON is passed unchanged as the shareJson extra, with deviceType and deviceId added
        // as separate extras.
        Intent shareIntent = new Intent(this, SubUserListShareActivity.class);
        Log.e(TAG + "shareJson", shareJson);
        shareIntent.putExtra("shareJson", shareJson);
        shareIntent.putExtra("deviceType", deviceType);
        shareIntent.putExtra("deviceId", deviceId);
        startActivity(shareIntent);
    }

    /**
     * Sends one command JSON through ApiRequests.sendWifiCode for this device and user. Any
     * exception is written to the crash log, and its message goes to mHandler under 31, the same
     * number passed with the request.
     */
    public final void sendSetMenu(JSONObject jsonObject) {
        try {
            ApiRequests.sendWifiCode(this, token, userId, deviceId, jsonObject, "", mHandler, 2, 31, TAG);
        } catch (Exception tr) {
            FileLogUtils.saveCrashLog(this, tr, tr);
            CommonUtils.sendHandlerMessage(mHandler, tr.getMessage(), 31);
        }
    }

    /**
     * Shows a reminder that neither the back key nor a touch outside can dismiss. Its only button
     * is OK, wired to CatSmartDoorFinishClickListener.
     */
    public final void showRemindDialog(String contentString) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_set_remind);
        builder.setMessage(contentString);
        builder.setCancelable(false);
        // 设置Button
        builder.setPositiveButton(R.string.dialog_ok, new CatSmartDoorFinishClickListener(this));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Acts only when camera info has been loaded. It flips isplay11 and then, on API 26 and above,
     * opens or closes a camera popup. XM models use CameraPreviewPopWindow and other models use
     * CameraPopWindow.
     */
    public final void toggleCameraPopup() {
        if (this.isCameraInfo) {
            Log.e("daozge", "到这11111");
            // isplay11 flips even below API 26, where nothing else happens, so the next toggle on
            // such a device starts from the flipped value.
            this.isplay11 = !this.isplay11;
            LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), this.isplay11, "", "isplay11");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e("daozge", "到这");
                if (TextUtils.equals(this.cameraInfo.getModel(), "XM")) {
                    if (this.isplay11) {
                        // If the preview is already showing, this returns early with isplay11 left
                        // true.
                        if (this.popXm != null && this.popXm.isShowing()) {
                            return;
                        }

                        Log.e("isplay11", "" + this.cameraInfo.getDeviceSerial());
                        this.popXm = new CameraPreviewPopWindow(this, this.cameraInfo, this.accountGwell);
                        this.popXm.toggleTopPopup(this.imgBtnCamera);
                        // While a popup is up, the EGA group's flEga14 becomes INVISIBLE, keeping
                        // its layout space, or the EGB group's flEgb18 does. Other types leave
                        // both frames as they were.
                        if (!"BLUETOOTH_EGA14".equals(this.deviceType) && !"CAT1_EGA15".equals(this.deviceType) && !"WIFIANDBLE_EGA13".equals(this.deviceType) && !"CAT1_EGA".equals(this.deviceType)) {
                            if ("BLUETOOTH_EGB18".equals(this.deviceType) || "CAT1_EGB18".equals(this.deviceType) || "CAT1_EGB".equals(this.deviceType)) {
                                this.flEga14.setVisibility(View.GONE);
                                this.flEgb18.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            this.flEga14.setVisibility(View.INVISIBLE);
                            this.flEgb18.setVisibility(View.GONE);
                        }
                    } else {
                        // Closing the XM popup releases its player and brings the matching door
                        // frame back to VISIBLE.
                        if (this.popXm != null) {
                            this.popXm.destroyPlayer();
                        }

                        if (!"BLUETOOTH_EGA14".equals(this.deviceType) && !"CAT1_EGA15".equals(this.deviceType) && !"WIFIANDBLE_EGA13".equals(this.deviceType) && !"CAT1_EGA".equals(this.deviceType)) {
                            if ("BLUETOOTH_EGB18".equals(this.deviceType) || "CAT1_EGB18".equals(this.deviceType) || "CAT1_EGB".equals(this.deviceType)) {
                                this.flEga14.setVisibility(View.GONE);
                                this.flEgb18.setVisibility(View.VISIBLE);
                            }
                        } else {
                            this.flEga14.setVisibility(View.VISIBLE);
                            this.flEgb18.setVisibility(View.GONE);
                        }
                    }
                } else if (this.isplay11) {
                    Log.e("isplay11", "" + this.cameraInfo.getDeviceSerial());
                    // Each opening builds a new CameraPopWindow anchored to the camera button. The
                    // earlier instance is only referenced until it is replaced.
                    this.pop = new CameraPopWindow(this, this.cameraInfo, this.accountGwell);
                    this.pop.togglePopup(this.imgBtnCamera);
                    if (!"BLUETOOTH_EGA14".equals(this.deviceType) && !"CAT1_EGA15".equals(this.deviceType) && !"WIFIANDBLE_EGA13".equals(this.deviceType) && !"CAT1_EGA".equals(this.deviceType)) {
                        if ("BLUETOOTH_EGB18".equals(this.deviceType) || "CAT1_EGB18".equals(this.deviceType) || "CAT1_EGB".equals(this.deviceType)) {
                            this.flEga14.setVisibility(View.GONE);
                            this.flEgb18.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        this.flEga14.setVisibility(View.INVISIBLE);
                        this.flEgb18.setVisibility(View.GONE);
                    }
                } else {
                    // Closing calls captureAndDismiss on the last popup, then restores the door
                    // frame.
                    if (this.pop != null) {
                        this.pop.captureAndDismiss();
                    }

                    if (!"BLUETOOTH_EGA14".equals(this.deviceType) && !"CAT1_EGA15".equals(this.deviceType) && !"WIFIANDBLE_EGA13".equals(this.deviceType) && !"CAT1_EGA".equals(this.deviceType)) {
                        if ("BLUETOOTH_EGB18".equals(this.deviceType) || "CAT1_EGB18".equals(this.deviceType) || "CAT1_EGB".equals(this.deviceType)) {
                            this.flEga14.setVisibility(View.GONE);
                            this.flEgb18.setVisibility(View.VISIBLE);
                        }
                    } else {
                        this.flEga14.setVisibility(View.VISIBLE);
                        this.flEgb18.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 更新设备属性
     *
     * @param keys
     */
    public final void updateProperties(List<PropertyVo> keys) {
        if (keys != null && keys.size() > 0) {
            // deviceIcon is cleared for every non-empty list, so it ends empty unless a Switch_1
            // entry is present.
            deviceIcon = "";
            int number = 0;
            for (int i = 0; i < keys.size(); i++) {
                if ("BLUETOOTH_EGA14".equals(deviceType) || "CAT1_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "CAT1_EGA".equals(deviceType)) {
                    // Only the EGA group reads keyNum into doorNum. Later, a status of at least 24
                    // characters overwrites doorNum again.
                    if (TextUtils.equals(keys.get(i).key, "keyNum")) {
                        doorNum = protocol.BleProtocolHelper.parseInt(keys.get(i).value);
                    }
                }
                // Icon visibility is reapplied on every entry, so it tracks doorNum as it changes
                // during the walk.
                if (doorNum == 1) {
                    imgDeviceIconR.setVisibility(View.GONE);
                    imgDeviceIconRight.setVisibility(View.GONE);
                    imgDeviceIcon2.setVisibility(View.VISIBLE);
                } else {
                    imgDeviceIconR.setVisibility(View.VISIBLE);
                    imgDeviceIconRight.setVisibility(View.VISIBLE);
                    imgDeviceIcon2.setVisibility(View.GONE);
                }
                if (TextUtils.equals(keys.get(i).key, "menuCode")) {
                    assistenValueNow = keys.get(i).value;
                }
                // Each unCloseDoor entry counts toward number and rewrites the remind text. When
                // there are several such entries, the last one's text stays.
                if (TextUtils.equals(keys.get(i).key, "unCloseDoor")) {
                    number++;

                    long unCloseDoorTime = protocol.BleProtocolHelper.parseLong(keys.get(i).value);

                    layoutRemindTime.setVisibility(View.VISIBLE);

                    // 获取从1970年到现在为止的毫秒数
                    long milliseconds = Calendar.getInstance().getTimeInMillis();
                    // Seconds elapsed since the stored millisecond time. For example, 5400 seconds
                    // gives 1 hour 30 minutes, and 600 seconds gives 0 hours, so only the minute
                    // form is shown.
                    long time = (System.currentTimeMillis() / 1000) - (unCloseDoorTime / 1000);
                    Log.e("syscyrrTime", "" + System.currentTimeMillis());
                    Log.e("syscyrrTime22222", milliseconds + "====");
                    Log.e("unCloseDoorTime=", "" + unCloseDoorTime);
                    int hour = (int) (time / (60 * 60));
                    int min = (int) (time % (60 * 60) / 60);
                    Log.e("hour", "" + hour);
                    Log.e("min", "" + min);
                    if (hour > 0) {
                        tvRemindTime.setText(hour + getResources().getString(R.string.wifilcp_add_delay_txt_hour) + min + getResources().getString(R.string.wifilcp_add_delay_txt_minute));
                    } else {
                        tvRemindTime.setText(min + getResources().getString(R.string.wifilcp_add_delay_txt_minute));
                    }
                }
                // The status entry is decoded at once with whatever doorNum and bleCode the
                // entries before it have set.
                if (TextUtils.equals(keys.get(i).key, "status")) {
                    handleStatusMessage(keys.get(i).value);
                }

                if ("BLUETOOTH_EGA14".equals(deviceType) || "CAT1_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "CAT1_EGA".equals(deviceType)) {

                } else if ("BLUETOOTH_EGB18".equals(deviceType) || "CAT1_EGB18".equals(deviceType) || "CAT1_EGB".equals(deviceType)) {

                }

                // An empty bleCode falls back to FFFFFFFF before bleId is derived, so commands
                // always have something to splice in.
                if (TextUtils.equals(keys.get(i).key, "bleCode")) {
                    bleCode = keys.get(i).value;
                    if (TextUtils.isEmpty(bleCode)) {
                        bleCode = "FFFFFFFF";
                    }
                    bleId = protocol.BleProtocolHelper.encodeId(bleCode);
                }
                if (TextUtils.equals(keys.get(i).key, "Switch_1")) {
                    mapKeyStatus.put(keys.get(i).key, keys.get(i).value);
                    // The icon comes from the entry that ActivityUtils.getAliDeviceProperty
                    // returns for the same index i of mWifiDevice.
                    PropertyVo propertyVo = (PropertyVo) ActivityUtils.getAliDeviceProperty(mWifiDevice, i);
                    deviceIcon = propertyVo.icon;
                }

                if (TextUtils.equals(keys.get(i).key, "Switch_3")) {
                    mapKeyStatus.put(keys.get(i).key, keys.get(i).value);
                }
                if (TextUtils.equals(keys.get(i).key, "Switch_2")) {
                    mapKeyStatus.put(keys.get(i).key, keys.get(i).value);
                }

                if (TextUtils.equals(keys.get(i).key, "Switch_4")) {
                    mapKeyStatus.put(keys.get(i).key, keys.get(i).value);
                }

                // Any GateStatus value other than "1" shows the closed text.
                if (TextUtils.equals(keys.get(i).key, "GateStatus")) {
                    mapKeyStatus.put(keys.get(i).key, keys.get(i).value);
                    if (keys.get(i).value.equals("1")) {
                        tvStatus.setText(R.string.wifi_rolling_door_open);
                        ltvStatus.setVisibility(View.GONE);
                    } else {
                        tvStatus.setText(R.string.wifi_rolling_door_closed);
                        ltvStatus.setVisibility(View.GONE);
                    }
                }
            }
            // INVISIBLE rather than GONE keeps the remind row's space when no unCloseDoor entry
            // arrived.
            if (number > 0) {
                layoutRemindTime.setVisibility(View.VISIBLE);
            } else {
                layoutRemindTime.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only logs the result code; no result changes the screen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntLogUtils.logLabeledInt("resultCode: ", resultCode, TAG);
    }

    /**
     * Binds the views, reads the login from the xhouseiot preferences and the device details from
     * the intent, and sets keyNum and the door frame by type group. It locks clicks and wires each
     * control to a ViewClickListener. The network and status work happens later, in onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifible_smart_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
        imgDeviceIconR = (ImageView) findViewById(R.id.img_device_iconr);
        imgDeviceIconRight = (ImageView) findViewById(R.id.img_device_iconright);
        imgDeviceIcon2 = (ImageView) findViewById(R.id.img_device_icon2);
        tvNetType = (TextView) findViewById(R.id.tv_net_type);
        imgRssId = (ImageView) findViewById(R.id.img_rssId);
        tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
        tvValidTime = (TextView) findViewById(R.id.tv_validtime);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvCountdownTimes = (TextView) findViewById(R.id.tv_countdown_times);
        tvRemindTime = (TextView) findViewById(R.id.tv_remind_time);
        layoutRemindTime = (LinearLayout) findViewById(R.id.layout_remind_time);
        layoutBg = (LinearLayout) findViewById(R.id.layout_bg);
        tvTimingQuantity = (TextView) findViewById(R.id.tv_timing_quantity);
        tvPower = (TextView) findViewById(R.id.tv_power);

        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        imgOpen = (ImageView) findViewById(R.id.img_open);
        imgStop = (ImageView) findViewById(R.id.img_stop);
        imgCharge = (ImageView) findViewById(R.id.img_charge);
        imgDeviceIconegb = (ImageView) findViewById(R.id.img_device_iconegb);

        imgClose = (ImageView) findViewById(R.id.img_close);
        imgCircle = (ImageView) findViewById(R.id.img_circle);
        imgCircle1 = (ImageView) findViewById(R.id.img_circle1);
        imgLog = (ImageView) findViewById(R.id.img_log);
        layoutOpen = (LinearLayout) findViewById(R.id.layout_open);
        layoutStop = (LinearLayout) findViewById(R.id.layout_stop);
        layoutOpen1 = (LinearLayout) findViewById(R.id.layout_open1);
        layoutStop1 = (LinearLayout) findViewById(R.id.layout_stop1);
        layoutCircle = (LinearLayout) findViewById(R.id.layout_circle);
        layoutCircle1 = (LinearLayout) findViewById(R.id.layout_circle1);
        layoutClose = (LinearLayout) findViewById(R.id.layout_close);
        flEga14 = (RelativeLayout) findViewById(R.id.fl_ega14);
        flEgb18 = (FrameLayout) findViewById(R.id.fl_egb18);
        imgPush = (ImageView) findViewById(R.id.img_push);
        layoutPush = (LinearLayout) findViewById(R.id.layout_push);

        llNoCamera = (LinearLayout) findViewById(R.id.ll_nocamera);
        imgbtnAddcard = (ImageButton) findViewById(R.id.imgbtn_addcard);
        tvAddcard = (TextView) findViewById(R.id.tv_addcard);
        tvAirStatus = (TextView) findViewById(R.id.tv_air_status);
        tvLimitStatus = (TextView) findViewById(R.id.tv_limit_status);
        tvSenceStatus = (TextView) findViewById(R.id.tv_sence_status);
        tvPowerError1 = (TextView) findViewById(R.id.tv_power_error1);
        tvPowerError2 = (TextView) findViewById(R.id.tv_power_error2);
        llAddcard = (LinearLayout) findViewById(R.id.ll_addcard);
        imgbtnShare = (ImageButton) findViewById(R.id.imgbtn_share);
        tvShare = (TextView) findViewById(R.id.tv_share);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        llSysn = (LinearLayout) findViewById(R.id.ll_sysn);
        imgbtnSycn = (ImageButton) findViewById(R.id.imgbtn_sycn);
        tvSycn = (TextView) findViewById(R.id.tv_sycn);
        tvOpen = (TextView) findViewById(R.id.tv_open);
        tvOpen1 = (TextView) findViewById(R.id.tv_open1);
        tvSycnAssistance = (TextView) findViewById(R.id.tv_sycn_assistance);
        tvStop = (TextView) findViewById(R.id.tv_stop);
        tvStop1 = (TextView) findViewById(R.id.tv_stop1);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvSingle = (TextView) findViewById(R.id.tv_single);
        tvSingle1 = (TextView) findViewById(R.id.tv_single1);
        tvPush = (TextView) findViewById(R.id.tv_push);
        ltvStatus = (LoadAnimationTextView) findViewById(R.id.ltv_status);
        // Android O and above vibrate with a prepared VibrationEffect, while older versions use a
        // plain 70 ms duration at each click.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }

        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String uid = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        // An empty stored userId leaves userId null. accountGwell keeps the raw string either way.
        if (!"".equals(uid)) {
            userId = Long.parseLong(uid);
        }

        // deviceId defaults to 0 and primaryUser to 0 when the intent does not carry them.
        deviceId = getIntent().getLongExtra("deviceId", 0L);//设备ID
        deviceType = getIntent().getStringExtra("deviceType");//设备类型
        deviceAlias = getIntent().getStringExtra("deviceAlias");//设备名
        address = getIntent().getStringExtra("address");//设备mac
        deviceNo = getIntent().getStringExtra("deviceNo");
        alias = getIntent().getStringExtra("alias");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        keyJson = getIntent().getStringExtra("keyJson");
        // This Gson writes complex map keys as arrays, does not HTML-escape, skips inner classes
        // and writes null fields. It is used both to parse keyJson and to serialise devices for
        // other screens.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        mapKeyStatus = new HashMap<>();
        // Types outside both groups keep keyNum at 0 and leave both frames as the layout defines
        // them.
        if ("BLUETOOTH_EGA14".equals(deviceType) || "CAT1_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "CAT1_EGA".equals(deviceType)) {
            keyNum = 4;
            flEga14.setVisibility(View.VISIBLE);
            flEgb18.setVisibility(View.GONE);
        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "CAT1_EGB18".equals(deviceType) || "CAT1_EGB".equals(deviceType)) {
            keyNum = 4;
            flEga14.setVisibility(View.GONE);
            flEgb18.setVisibility(View.VISIBLE);
        }

        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        imgBtnCamera.setVisibility(View.VISIBLE);

        // Clicks are locked for the first 4 seconds, until ClickEnableRunnable4 runs.
        isCanClick = false;
        new Handler().postDelayed(new ClickEnableRunnable4(this), 4000L);

        // Every listed id must exist in activity_wifible_smart_detail; otherwise findViewById
        // returns null and setOnClickListener throws during onCreate.
        int[] ids = new int[]{R.id.title_imgbtn_right, R.id.img_open, R.id.img_stop, R.id.img_open1, R.id.img_stop1,
                R.id.img_close, R.id.img_timer, R.id.imgbtn_countdown, R.id.ll_btn_camera, R.id.img_push,
                R.id.tv_push, R.id.layout_push, R.id.img_circle, R.id.img_circle1, R.id.layout_circle,
                R.id.imgbtn_addcard, R.id.tv_addcard, R.id.imgbtn_share, R.id.tv_share, R.id.imgbtn_sycn, R.id.tv_sycn, R.id.img_log, R.id.img_part};
        for (int id : ids) {
            // Each view gets its own ViewClickListener, built with this activity and 12.
            findViewById(id).setOnClickListener(new ViewClickListener(this, 12));
        }
    }

    /**
     * Tears down in a fixed order: reset the stored primaryUser, stop the runnable and the timer,
     * and block new timers. It also releases the XM preview if it is still showing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // commit writes synchronously, so the reset primaryUser is stored before the activity goes
        // away.
        editor.putInt("primaryUser", 0);
        editor.commit();

        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
        if (popXm != null && popXm.isShowing()) {
            popXm.destroyPlayer();
        }
    }

    /**
     * Stops both polling paths. needRound stays true until onStop, so restartTimeCount can still
     * create a timer in between.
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
     * Resets the camera and door flags and re-arms polling on every return to the screen. With a
     * network, it asks the server for device and camera info. Without one, it builds mWifiDevice
     * from keyJson and decodes those properties directly.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isinitdoor = false;
        needRound = true;
        isplay11 = false;
        isCameraInfo = false;
        llNoCamera.setVisibility(View.GONE);
        Log.e("走出", "ddddd" + NetworkUtil.getNetworkType(this));
        // NetworkUtil.getNetworkType returning -1 is treated as having no network.
        if (NetworkUtil.getNetworkType(CatSmartDoorDetailActivity.this) != -1) {
            try {
                ApiRequests.getWifiAndGsmDeviceInfo(CatSmartDoorDetailActivity.this, mHandler, userId, deviceId,
                        token, TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 查询摄像头
            ApiRequests.getDeviceBindCameraInfo(CatSmartDoorDetailActivity.this, mHandler, token, userId, deviceId, 12, 13, TAG);
        } else {
            // Offline mode marks hasBleControl, so handleStatusMessage will hide the signal icon.
            hasBleControl = true;
            mWifiDevice = new WifiDevice();
            AliDeviceVo vo = new AliDeviceVo();
            // Here keyJson must hold a JSON list of properties, because the loop below reads its
            // size.
            vo.setProperties((List) mGson.fromJson(keyJson, new PropertyListTypeToken15(CatSmartDoorDetailActivity.this).getType()));
            if (mWifiDevice != null) {
                for (int i = 0; i < vo.getProperties().size(); i++) {
                    if (((PropertyVo) vo.getProperties().get(i)).key.equals("bleCode")) {
                        bleCode = ((PropertyVo) vo.getProperties().get(i)).value;
                        if (TextUtils.isEmpty(bleCode)) {
                            bleCode = "FFFFFFFF";
                        }
                        bleId = protocol.BleProtocolHelper.encodeId(bleCode);
                    }
                }
            }
            // Offline, the title comes from the intent's alias, since no server info is fetched.
            setBarTitle(alias);
            mWifiDevice.setPrimaryUser(primaryUser);
            mWifiDevice.setAliDeviceVo(vo);
            // Runs the same property handling as the online path, so text and animations appear
            // without a server reply.
            updateProperties(vo.properties);
        }
        try {
            // Requested on both paths. Any failure is only printed.
            ApiRequests.getLatestAssistanceRecord(CatSmartDoorDetailActivity.this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the non-XM popup is closed here; the XM preview is released in onDestroy. Clearing
     * needRound stops restartTimeCount from creating new timers.
     */
    @Override
    public final void onStop() {
        if (pop != null) {
            pop.captureAndDismiss();
        }
        needRound = false;
        super.onStop();
    }

    /**
     * Routes every wired view through one switch, after a one-second throttle. Command buttons
     * vibrate, where the case does, and send SET_MENU JSON for the device types they accept.
     * Navigation buttons pass device data to other screens. Any exception, including JSONException
     * and null fields, is logged by the outer catch.
     */
    public void onViewClicked(View view) {
        try {
            // 防快速点击
            if (System.currentTimeMillis() - lastClick < 1000L) {
                showToastShort(getResources().getString(R.string.return_error_no_opt_often_frequently));
                return;
            }
            // lastClick moves only on accepted clicks. For clicks at 0, 600 and 1100 ms, the one
            // at 600 is refused and the one at 1100 passes, because 1100 - 0 >= 1000.
            lastClick = System.currentTimeMillis();
            switch (view.getId()) {
                // Opens the settings screen only once mWifiDevice exists. The device, flags and
                // menu data go along as extras, and any failure is printed.
                case R.id.title_imgbtn_right:
                    try {
                        if (mWifiDevice != null) {
                            Intent intent = new Intent(CatSmartDoorDetailActivity.this, WifiDevicesSetActivity.class);
                            intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                            intent.putExtra("hasBleControl", hasBleControl);
                            intent.putExtra("deviceNo", deviceNo);
                            intent.putExtra("assistenValueNow", assistenValueNow);
                            intent.putExtra("meauVaule", assistenValueNow);
                            Log.e("meauVaule", "" + meauVaule);
                            intent.putExtra("deviceType", deviceType);
                            intent.putExtra("bleId", bleId);
                            intent.putExtra("isBleWifi", hasBleControl);
                            intent.putExtra("isOpen24Mode", isOpen24Mode);
                            intent.putExtra("menuCodeList", menuCodeList);
                            intent.putExtra("blecode", protocol.BleProtocolHelper.encodeBleCode("" + bleId.trim()));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Open sends suffix 01 for all seven EGA and EGB types. For example, bleCode
                // A1B2C3D4 with keyNum 4 gives 3AA1B2C3D40401. If bleCode is still null, trim
                // throws and nothing is sent.
                case R.id.img_open:
                case R.id.img_open1://开门
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe);
                    } else {
                        vibrator.vibrate(70L);//设置震动数据;
                    }
                    if ("BLUETOOTH_EGA14".equals(deviceType) || "BLUETOOTH_EGB18".equals(deviceType) || "CAT1_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "CAT1_EGB18".equals(deviceType) || "CAT1_EGA".equals(deviceType) || "CAT1_EGB".equals(deviceType)) {
                        mRout = 1;
                        JSONObject object = new JSONObject();
                        object.put("type", "SET_MENU");
                        JSONObject objects = new JSONObject();
                        objects.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                        object.put("object", objects);
                        String s = tvOpen.getText().toString();
                        sendSetMenu(object);
                    }
                    break;
                case R.id.img_stop:
                case R.id.img_stop1://停止
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe);
                    } else {
                        vibrator.vibrate(70L);//设置震动数据;
                    }
                    // Stop uses the same seven types and the same layout as open, with suffix 03.
                    if ("BLUETOOTH_EGA14".equals(deviceType) || "BLUETOOTH_EGB18".equals(deviceType) || "CAT1_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "CAT1_EGB18".equals(deviceType) || "CAT1_EGA".equals(deviceType) || "CAT1_EGB".equals(deviceType)) {
                        mRout = 2;
                        JSONObject object = new JSONObject();
                        object.put("type", "SET_MENU");
                        JSONObject objects = new JSONObject();
                        objects.put("value", "3A" + bleCode.trim() + "0" + keyNum + "03");
                        object.put("object", objects);
                        String s = tvStop.getText().toString();
                        sendSetMenu(object);
                    }
                    break;
                case R.id.img_close://关门
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe);
                    } else {
                        vibrator.vibrate(70L);//设置震动数据;
                    }
                    // Close accepts only the CAT1 types and WIFIANDBLE_EGA13, not the two
                    // BLUETOOTH types. It sends suffix 02.
                    if ("CAT1_EGB18".equals(deviceType) || "CAT1_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "CAT1_EGB".equals(deviceType) || "CAT1_EGA".equals(deviceType)) {
                        mRout = 3;
                        JSONObject object = new JSONObject();
                        object.put("type", "SET_MENU");
                        JSONObject objects = new JSONObject();
                        objects.put("value", "3A" + bleCode.trim() + "0" + keyNum + "02");
                        object.put("object", objects);
                        String s = tvClose.getText().toString();
                        sendSetMenu(object);
                        Log.e("huammen1", "" + rotationRight);
                        Log.e("huammen2", "" + rotationLrft);
                    }
                    break;
                case R.id.img_push:
                case R.id.tv_push:
                // Push does not vibrate. For the EGA group it sends suffix 01, the same command as
                // open.
                case R.id.layout_push://环门 右电机
                    mRout = 4;
                    if ("BLUETOOTH_EGA14".equals(deviceType) || "CAT1_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "CAT1_EGA".equals(deviceType)) {
                        JSONObject object = new JSONObject();
                        object.put("type", "SET_MENU");
                        JSONObject objects = new JSONObject();
                        objects.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                        object.put("object", objects);
                        String s = tvPush.getText().toString();
                        sendSetMenu(object);
                    }
                    break;
                case R.id.img_circle:
                case R.id.img_circle1:
                case R.id.layout_circle://环门 左电机
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe);
                    } else {
                        vibrator.vibrate(70L);//设置震动数据;
                    }
                    mRout = 4;
                    // The circle button sends suffix 04 for the CAT1 types and WIFIANDBLE_EGA13.
                    // It raises isSignOpen and egb18signler, which change how later statuses
                    // animate.
                    if ("CAT1_EGB18".equals(deviceType) || "CAT1_EGB".equals(deviceType) || "CAT1_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "CAT1_EGA".equals(deviceType)) {
                        JSONObject object = new JSONObject();
                        object.put("type", "SET_MENU");
                        JSONObject objects = new JSONObject();
                        objects.put("value", "3A" + bleCode.trim() + "0" + keyNum + "04");
                        object.put("object", objects);
                        String s = tvSingle.getText().toString();
                        sendSetMenu(object);
                        Log.e("doorLeft", "" + doorLeft);
                        isSignOpen = true;
                        egb18signler = true;
                    }
                    break;
                case R.id.img_timer://定时
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe);
                    } else {
                        vibrator.vibrate(70L);//设置震动数据;
                    }
                    // The timer list receives the current device serialised by mGson.
                    Intent intent = new Intent(CatSmartDoorDetailActivity.this, WifiDeviceTimerListActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intent);
                    break;
                case R.id.imgbtn_countdown://倒计时
                    // The countdown screen is opened with the task type COUNTDOWN.
                    Intent countdownIntent = new Intent(CatSmartDoorDetailActivity.this, WifiSocketCountdownActivity.class);
                    countdownIntent.putExtra("taskType", "COUNTDOWN");
                    countdownIntent.putExtra("deviceId", deviceId);
                    countdownIntent.putExtra("deviceType", deviceType);
                    countdownIntent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(countdownIntent);
                    break;
                case R.id.imgbtn_share: //分享
                case R.id.tv_share:
                    try {
                        // The share JSON carries deviceId under both bluetoothDeviceId and
                        // deviceId. time comes from TimeUtils2.currentTimeSeconds. If mWifiDevice
                        // or its AliDeviceVo is missing, the failure is logged and nothing opens.
                        JSONObject object = new JSONObject();
                        // userId当前登录用户的userId
                        object.put("userId", userId);
                        object.put("time", TimeUtils2.currentTimeSeconds());
                        object.put("deviceType", deviceType);
                        object.put("bluetoothDeviceId", deviceId);
                        object.put("deviceId", deviceId);
                        object.put("wifiDeviceId", "" + mWifiDevice.getAliDeviceVo().getId());
                        object.put("language", CommonUtils.getDeviceId());
                        openShareActivity(object.toString());
                    } catch (Exception e) {
                        Log.d(TAG, "Exception: " + e.getMessage());
                    }
                    break;
                case R.id.imgbtn_addcard://添加私码
                case R.id.tv_addcard:
                    // The add-card screen receives the IDs as strings, along with a
                    // BluetoothControlVo built from mWifiDevice's AliDeviceVo and serialised by
                    // mGson.
                    Intent cardIntent = new Intent(CatSmartDoorDetailActivity.this, Ble092AddCardActivity.class);
                    cardIntent.putExtra("deviceId", "" + deviceId);
                    cardIntent.putExtra("primaryUser", "" + mWifiDevice.getPrimaryUser());
                    cardIntent.putExtra("deviceType", deviceType);

                    BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                    bluetoothControlVo.setDeviceName(mWifiDevice.aliDeviceVo.getDeviceAlias());
                    bluetoothControlVo.setProperties(mWifiDevice.aliDeviceVo.properties);
                    bluetoothControlVo.setId(mWifiDevice.aliDeviceVo.getId());
                    cardIntent.putExtra("bluetooth", mGson.toJson(bluetoothControlVo));
                    startActivity(cardIntent);
                    break;
                case R.id.img_log:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe);
                    } else {
                        vibrator.vibrate(70L);//设置震动数据;
                    }
                    // Gson returns null for a null string, so the menuCodeList check below ends
                    // the click before the list is used.
                    List list = (List) mGson.fromJson(menuCodeList, new TypeToken<List<String>>() {}.getType());
                    if (menuCodeList == null) {
                        return;
                    }
                    // The count only needs to tell whether any entry equals "5"; menuCode is
                    // non-zero exactly when one does.
                    int menuCode = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (((String) list.get(i)).equals("5")) {
                            menuCode++;
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        if (((String) list.get(i)).equals("5")) {
                            menuCode++;
                        }
                    }
                    // A non-primary user without a "5" entry gets a toast, and the record screen
                    // does not open.
                    if (primaryUser == 0 && menuCode == 0) {
                        showToastShort(getResources().getString(R.string.scene_txt_not_admin_not_opt));
                        return;
                    }
                    Intent recordIntent = new Intent(CatSmartDoorDetailActivity.this, WifiDeviceOptRecordActivity.class);
                    recordIntent.putExtra("deviceId", deviceId);
                    recordIntent.putExtra("deviceType", deviceType);
                    recordIntent.putExtra("primaryUser", mWifiDevice.getPrimaryUser());
                    startActivity(recordIntent);
                    break;
                case R.id.img_part:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe);
                    } else {
                        vibrator.vibrate(70L);//设置震动数据;
                    }
                    // Part accepts the same types as close. It sends 33 followed by bleCode, with
                    // no key part, and raises isSignOpen.
                    if ("CAT1_EGB18".equals(deviceType) || "CAT1_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "CAT1_EGB".equals(deviceType) || "CAT1_EGA".equals(deviceType)) {
                        JSONObject object = new JSONObject();
                        object.put("type", "SET_MENU");
                        JSONObject objects = new JSONObject();
                        objects.put("value", "33" + bleCode.trim());
                        object.put("object", objects);
                        String s = getResources().getString(R.string.parameters_one_open);
                        sendSetMenu(object);
                        isSignOpen = true;
                    }
                    break;
                case R.id.ll_btn_camera:
                    // With camera info loaded, API 26 and above toggles the in-page popup. Below
                    // that, XM models do nothing, and other models open CameraGwDetailActivity.
                    if (isCameraInfo) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            toggleCameraPopup();
                            return;
                        }
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            return;
                        }
                        // callId comes from the DeviceSerial property, and callPwd from the
                        // devicePwd field of the Content property's JSON. Either stays null when
                        // its property is absent.
                        List<PropertyVo> properties = cameraInfo.getProperties();
                        String callId = null;
                        String callPwd = null;
                        if (properties != null && cameraInfo.getProperties().size() > 0) {
                            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                if (TextUtils.equals(((PropertyVo) cameraInfo.getProperties().get(i)).key, "DeviceSerial")) {
                                    callId = ((PropertyVo) cameraInfo.getProperties().get(i)).value;
                                }
                                if (TextUtils.equals(((PropertyVo) cameraInfo.getProperties().get(i)).key, "Content")) {
                                    String content = ((PropertyVo) cameraInfo.getProperties().get(i)).value;
                                    if (content != null) {
                                        CameraContentVo contentVo = (CameraContentVo) mGson.fromJson(content, CameraContentVo.class);
                                        if (contentVo != null) {
                                            callPwd = contentVo.getDevicePwd();
                                        }
                                    }
                                }
                            }
                        }
                        Intent cameraIntent = new Intent(CatSmartDoorDetailActivity.this, CameraGwDetailActivity.class);
                        cameraIntent.putExtra("alias", cameraInfo.getDeviceAlias());
                        cameraIntent.putExtra("account", accountGwell);
                        cameraIntent.putExtra("callID", callId);
                        cameraIntent.putExtra("cameraInfo", cameraInfo);
                        cameraIntent.putExtra("callPwd", callPwd);
                        startActivity(cameraIntent);
                        return;
                    }
                    // Without camera info, the button only flips isplay11 and shows or hides the
                    // no-camera panel.
                    isplay11 = !isplay11;
                    if (isplay11) {
                        llNoCamera.setVisibility(View.VISIBLE);
                        return;
                    }
                    llNoCamera.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            // JSONException from building commands and runtime errors from null fields end here,
            // so a failed click shows nothing to the user.
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
        }
    }

    /**
     * The dialog is created once. The message is set only at that creation, so later calls reshow
     * it with the first message, and it is not shown while the activity is finishing.
     */
    @Override
    public final void showProDialog(String message) {
        if (this.dialog == null) {
            this.dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(message);
            if (!this.isFinishing()) {
                this.dialog.show();
            }
        } else if (!this.isFinishing()) {
            this.dialog.show();
        }
    }

    /**
     * Always builds a fresh dialog with the loading text and shows it, without checking
     * isFinishing.
     */
    @Override
    public final void showProDialog() {
        this.dialog = LoadingDialog2.create(this);
        LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, this.dialog);
        this.dialog.show();
    }

    /**
     * Each instance method from here through setWifiDevice calls the static accessor of the same
     * name with this.
     */
    public final CameraInfoVo getCameraInfo() {
        return getCameraInfo(this);
    }

    public final String getDeviceType() {
        return getDeviceType(this);
    }

    public final SharedPreferences.Editor getEditor() {
        return getEditor(this);
    }

    public final Gson getGson() {
        return getGson(this);
    }

    public final Handler getHandler() {
        return getHandler(this);
    }

    public final LinearLayout getImgBtnCamera() {
        return getImgBtnCamera(this);
    }

    public final ImageView getImgRssId() {
        return getImgRssId(this);
    }

    public final LoadAnimationTextView getLtvStatus() {
        return getLtvStatus(this);
    }

    public final SharedPreferences getSp() {
        return getSp(this);
    }

    public final Integer getTimingTaskCount() {
        return getTimingTaskCount(this);
    }

    public final String getToken() {
        return getToken(this);
    }

    public final TextView getTvBluetoothStatus() {
        return getTvBluetoothStatus(this);
    }

    public final TextView getTvCountdownTimes() {
        return getTvCountdownTimes(this);
    }

    public final TextView getTvLimitStatus() {
        return getTvLimitStatus(this);
    }

    public final TextView getTvPush() {
        return getTvPush(this);
    }

    public final TextView getTvStatus() {
        return getTvStatus(this);
    }

    public final TextView getTvSycnAssistance() {
        return getTvSycnAssistance(this);
    }

    public final TextView getTvTimingQuantity() {
        return getTvTimingQuantity(this);
    }

    public final TextView getTvValidTime() {
        return getTvValidTime(this);
    }

    public final Runnable getUpdateThread() {
        return getUpdateThread(this);
    }

    public final WifiDevice getWifiDevice() {
        return getWifiDevice(this);
    }

    public final void setCameraInfo(CameraInfoVo cameraInfo) {
        setCameraInfo(this, cameraInfo);
    }

    public final void setLeftTime(Long leftTime) {
        setLeftTime(this, leftTime);
    }

    public final void setTimeRemains(TimingVo timeRemains) {
        setTimeRemains(this, timeRemains);
    }

    public final void setTimingTaskCount(Integer timingTaskCount) {
        setTimingTaskCount(this, timingTaskCount);
    }

    public final void setWifiDevice(WifiDevice mWifiDevice) {
        setWifiDevice(this, mWifiDevice);
    }

    /**
     * These fourteen wrappers all forward the text unchanged to showToastShort.
     */
    public static void forwardToast1(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast2(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast3(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast4(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast5(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast6(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast7(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast8(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast9(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast10(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast11(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast12(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast13(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void forwardToast14(CatSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Each property reply, or its failure, re-arms the poll timer.
     */
    public static void requestDeviceInfo(CatSmartDoorDetailActivity activity) {
        restartTimeCount(activity);
    }

    /**
     * Makes the same request as requestDeviceStatus: getUpgradeVersionInfoV2 with 18 and 9.
     */
    public static void checkDeviceUpdate(CatSmartDoorDetailActivity activity) {
        requestDeviceStatus(activity);
    }

    /**
     * Logs the network type and queues a CatSmartDoorSyncTask through postNetworkRefresh.
     */
    public static void showNetworkInfo(CatSmartDoorDetailActivity activity) {
        postNetworkRefresh(activity);
    }

    public final void forwardToggleCameraPopup() {
        toggleCameraPopup();
    }

    /**
     * Goes through sendMenuCommand to sendSetMenu, so the same failure reporting to mHandler
     * applies.
     */
    public final void forwardSetMenu(JSONObject object) {
        sendMenuCommand(this, object);
    }

    /**
     * Returns the isShowVer field, which starts true; no Bluetooth state is queried here.
     */
    public final boolean isBleConnected() {
        return isShowVer(this);
    }

    /**
     * Returns deviceNo, which comes from the intent or was last set by setDeviceNo.
     */
    public final String getBleKey() {
        return getDeviceNo(this);
    }
}
