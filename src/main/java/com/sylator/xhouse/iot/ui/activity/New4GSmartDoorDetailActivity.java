/*
 * Shows and controls one cellular-linked door device in two layouts, CAT1_PGA (one or two swinging
 * leaves drawn by rotating images) and CAT1_PGB (one sliding leaf drawn by moving an image). Any
 * other type gets a plain open or closed text. onCreate binds views and reads the device identity
 * from the launching Intent and the "xhouseiot" preferences. onStart asks the server for device,
 * camera and assistance data through ApiRequests, and parseStatusMessage decodes a status string
 * at fixed offsets into door animations, power warnings and a sorted list of menu tiles. Taps run
 * through onViewClicked, handleMenuCode or EventBus events, which put two-character codes and
 * bleCode into SET_MENU JSON for sendSetMenuRequest or sendSetMenuValue. Static accessors let the
 * handler, runnables and listeners built with this instance reach its private state, and
 * setWifiDevice and applyDeviceProperties must fill mWifiDevice, bleCode and customButton before
 * the tap paths that read them.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.SmartMenuAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.SmartChangeTypeDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import debuglog.BleCommandIdWriter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import protocol.BleProtocolHelper;
import format.HexStringUtils;
import com.google.gson.reflect.TypeToken;
import util.DateUtils;
import util.LoadAnimationTextVieww;
import util.LoadingDialog2;
import util.PrefsUtils;

/**
 * NEW4G智能门详情界面
 */
public class New4GSmartDoorDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    private SmartChangeTypeDialog mSetTypeDialog;

    /**
     * Static bridge to refreshButtonLabels, so code that holds only the activity reference can
     * redraw the four button captions. The static getters below work the same way: each returns
     * the live field, not a copy, so changes made through the returned object are seen by the
     * activity.
     */
    public static void updateButtonLabels(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        new4GSmartDoorDetailActivity.refreshButtonLabels();
    }

    /**
     * leftTime starts at 0L and is replaced only through setLeftTime or setCountDownSeconds, which
     * both write this same field.
     */
    public static Long getLeftTime(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.leftTime;
    }

    /**
     * The returned view is the animated status label that parseStatusMessage shows while a leaf is
     * moving and hides once it rests.
     */
    public static LoadAnimationTextVieww getLtvStatus(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.ltvStatus;
    }

    public static void openCameraPopup(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        new4GSmartDoorDetailActivity.showCameraPopup();
    }

    /**
     * Returns the Gson built in onCreate with null serialization and HTML escaping turned off;
     * getJsonHelper returns the same instance, and it is null before onCreate runs.
     */
    public static Gson getGson(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.mGson;
    }

    /**
     * The handler passed to every ApiRequests call in this class, so code that reads it here
     * shares the queue that also holds update_thread and the animation reset runnables.
     */
    public static Handler getHandler(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.mHandler;
    }

    /**
     * mWifiDevice stays null until setWifiDevice is called; settings, share, support, log and
     * sendSetMenuValue all dereference it.
     */
    public static WifiDevice getWifiDevice(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.mWifiDevice;
    }

    /**
     * Same SharedPreferences object that getPreferences returns, opened on the "xhouseiot" file in
     * onCreate.
     */
    public static SharedPreferences getPrefs(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.sp;
    }

    /**
     * Boxed, and it stays null until setTimingTaskCount stores a value, so callers that unbox it
     * must check first.
     */
    public static Integer getTimingTaskCount(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.timingTaskCount;
    }

    public static String getToken(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.token;
    }

    /**
     * Null when the stored "userId" string is empty, because onCreate parses it only when
     * non-empty; string keys built from it then contain the text "null".
     */
    public static Long getUserId(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.userId;
    }

    public static CameraInfoVo getCameraInfo(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.cameraInfo;
    }

    /**
     * Taken from the "deviceId" Intent extra, and 0 when the extra is missing, because onCreate
     * passes 0L as the default.
     */
    public static Long getDeviceId(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.deviceId;
    }

    /**
     * deviceNo forms part of the "devicebg" preference key, so replacing it through setDeviceNo
     * moves the theme lookup to a different entry.
     */
    public static String getDeviceNo(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.deviceNo;
    }

    /**
     * Holds the same raw "userId" preference string that userId is parsed from, kept as text
     * because camera popups and CameraGwDetailActivity take it as the account.
     */
    private String accountGwell;
    private String address;
    String alias;
    boolean beginClick;
    /**
     * Device code placed after the command prefix in every SET_MENU value; applyDeviceProperties
     * fills it from the "bleCode" property and uses a fixed fallback when that property is empty,
     * and each use trims it.
     */
    String bleCode;
    /**
     * Derived from bleCode with BleProtocolHelper.codeToId, and turned back with idToCode when the
     * settings screen opens.
     */
    String bleId;
    private String bleName;
    String btnName1;
    private CameraInfoVo cameraInfo;
    List<BleCardListVo> cardList;
    List<BleCardListVo> chooseCardList;
    int chooseType;
    private CountDownTimer connectTimer;
    Integer conuntDownData;
    private String deviceAlias;
    String deviceIcon;
    private Long deviceId;
    private String deviceNo;
    private String deviceType;
    LoadingDialog2 dialog;
    private AlertDialog dialogDeConnectd;
    /**
     * Movement code of the left leaf, or of the only sliding leaf on CAT1_PGB, from the last
     * status. Codes 0 and 1 start the close and open animations; 3 and other values are treated as
     * resting states.
     */
    int doorLeft;
    /**
     * Leaf count for CAT1_PGA: 1 selects the single-leaf image and drops the right-leaf logic, any
     * other value uses both leaves. Both the status string and the "keyNum" property can set it.
     */
    int doorNum;
    int doorRight;
    /**
     * Set only by the fallback branch of parseStatusMessage for types other than CAT1_PGA and
     * CAT1_PGB: 1 after an "01" state, 0 after "00".
     */
    int doorStatus;
    private SharedPreferences.Editor editor;
    boolean egb18signler;
    private RelativeLayout flEga14;
    private FrameLayout flEgb18;
    ObjectAnimator flipAnimator;
    ObjectAnimator flipAnimatorRight;
    boolean hasBleControl;
    int hideParamMenu;
    String holiday;
    /**
     * Holiday state read from the status string. 0 and 1 show the switch icons as off and make a
     * tap send the enable command; any other value shows them as on. Only 3 shows the holiday
     * banner and keeps the themed button background.
     */
    int holidaystatus;
    private LinearLayout imgBtnCamera;
    private ImageView imgCharge;
    private ImageView imgDeviceIcon;
    private ImageView imgDeviceIcon2;
    private ImageView imgDeviceIconR;
    private ImageView imgDeviceIconRight;
    private ImageView imgDeviceIconegb;
    private ImageView imgRssId;
    ImageView img_edit1, img_edit2, img_edit3, img_edit4, img_switch1, img_switch2, img_switch3, img_switch4;
    private Intent intentService;
    boolean isAnim1;
    boolean isAnim2;
    boolean isCameraInfo;
    boolean isCanClick;
    boolean isDel;
    boolean isOpen24Mode;
    /**
     * Flags below are package-private, so helper classes in this package may read or set them
     * directly.
     */
    boolean isShowUpdata;
    /**
     * Raised after any command that should hold the right-leaf image still, so parseStatusMessage
     * skips redrawing the right leaf while it is true.
     */
    boolean isSignOpen;
    boolean isSycnAll, isSynAssisten;
    boolean isSynSend;
    boolean isinitdoor;
    boolean isplay11;
    String keyJson;
    int keyNum;
    int lastAirStatus;
    String lastAlarm;
    int lastCharge;
    /**
     * Time of the last accepted tap in onViewClicked. A rejected tap does not update it, so the
     * one-second window is measured from the last tap that went through.
     */
    long lastClick;
    /**
     * The previous status's leaf codes. An opening or closing animation starts only when the new
     * code differs from the saved one, so a repeated status does not restart a running animation.
     */
    int lastDoorLeft;
    int lastDoorRight;
    String lastMsg;
    String lastStatus;
    int lastTemp;
    int lastpro2;
    int lastsenceStatus;
    private LinearLayout layoutRemindTime;
    LinearLayout layout_bluetooth_status;
    FrameLayout layout_circle, layout_close, layout_open, layout_stop;
    private LinearLayout llNoCamera;
    RelativeLayout ll_crirle_bg;
    LinearLayout ll_log, ll_share, ll_support, llback;
    private LoadAnimationTextVieww ltvStatus;
    float mCurrentFraction;
    private Gson mGson;
    private AnimatorSet mRightOutAnimatorSet;
    int mRout;
    private DeviceOptionDialog mSetDialog;
    private WifiDevice mWifiDevice;
    /**
     * Keeps the raw values of the Switch_1 to Switch_4 and GateStatus properties, keyed by
     * property name, as applyDeviceProperties finds them.
     */
    private Map<String, String> mapKeyStatus;
    /**
     * JSON array of strings that the log entry parses; a "5" element lets a non-primary user open
     * the operation records.
     */
    String menuCodeList;
    SmartMenuAdapter menuadapter;
    /**
     * The last raw status string given to parseStatusMessage, passed on to
     * SmartdeviceMenuActivity.
     */
    String message32;
    boolean noSetCode;
    boolean noShowArte;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * From the "primaryUser" Intent extra, 0 when absent; 0 blocks the record screen unless
     * menuCodeList grants it.
     */
    int primaryUser;
    int radioChoose;
    RecyclerView rc_meuncode;
    int reconnect;
    /**
     * Leaf positions read from the status string and treated as 0 to 100; multiplying by 0.8 turns
     * them into rotation degrees, so 100 becomes 80.
     */
    float rotationLrft;
    float rotationRight;
    private SharedPreferences sp;
    long stimel;
    /**
     * Holiday settings payload that is appended after the "55" enable command and passed to
     * SmartSetHolidayActivity.
     */
    String str55;
    /**
     * Countdown timer created only by restartCountDownTimer and cancelled and cleared in onPause
     * and onDestroy.
     */
    private CountDownTimer timeCount;
    private TimingVo timeRemains;
    private Integer timingTaskCount;
    private ImageView titleImgbtnRight;
    private String token;
    private TextView tvAirStatus;
    private TextView tvBluetoothStatus;
    private TextView tvClose;
    private TextView tvCountdownTimes;
    private TextView tvLimitStatus;
    TextView tvNetType;
    private TextView tvOpen;
    private TextView tvPower;
    private TextView tvPowerError1;
    private TextView tvPowerError2;
    private TextView tvPush;
    private TextView tvRemindTime;
    private TextView tvSenceStatus;
    private TextView tvSingle;
    private TextView tvStatus;
    private TextView tvStop;
    private TextView tvSycnAssistance;
    private TextView tvTimingQuantity;
    TextView tvValidTime;
    private TextView tv_isholiday;
    private Long userId;
    VibrationEffect vibe;
    Vibrator vibrator;
    String vlidEndTime, vlidStartTime;
    /**
     * Display order of menu tiles as two-character codes. sortAndBuildMenu ranks tiles by their
     * index here, and applyDeviceProperties rebuilds it from menuList.
     */
    List<String> datasorde = new ArrayList<>();
    /**
     * Concatenated two-character tile codes. The default holds eleven codes, "01" to "11", which
     * onCreate splits into datasorde.
     */
    String menuList = "0102030405060708091011";
    private final int TIMER_FINISH = 22;
    /**
     * Remaining countdown value, written by setLeftTime and setCountDownSeconds.
     */
    private Long leftTime = 0L;
    /**
     * True only between onResume and onStop or onDestroy; restartCountDownTimer starts a new timer
     * only while it is true.
     */
    private boolean needRound = false;
    /**
     * Starts true and is private, and no method in this class reassigns it, so getShowVer and
     * isBleConnected report true.
     */
    private boolean isShowVer = true;
    boolean isFirst = true;
    String doormessage = "";
    String engineerUser = "";
    String engineerCreateTime = "";
    String assistenValue = "";
    String assistenValueNow = "";
    String meauVaule = "";
    /**
     * Full travel time in milliseconds for the right leaf (1) and the left leaf (2). Animation
     * durations are scaled from these, and both start at 20000 until a long enough status replaces
     * them.
     */
    int hightSleepTime1 = 20000, hightSleepTime2 = 20000;
    /**
     * Last drawn positions of the sliding leaf and the two swinging leaves. When nonzero,
     * parseStatusMessage starts the next animation from these values instead of the reported
     * position, so a move continues from where the image is.
     */
    float egb18Door = 0.0f;
    float egaleftDoor = 0.0f;
    float egaRightDoor = 0.0f;
    /**
     * The list the SmartMenuAdapter was built with. sortAndBuildMenu clears and refills this same
     * list, and then setData passes it to the adapter.
     */
    List<String> smartMeunList = new ArrayList<>();
    /**
     * Button layout as two-character codes. The first eight characters feed the four main buttons
     * in pairs (open, close, stop, fourth), and applyDeviceProperties replaces the default with
     * the "customButton" property.
     */
    String customButton = "010203040506070809";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new DoorDetailHandler3(this);
    /**
     * Set on each holiday toggle and cleared about two seconds later by a posted reset runnable,
     * or by onBleCodeSent.
     */
    boolean isclicked = false;
    /**
     * Countdown runnable posted on mHandler; onPause and onDestroy remove it from the queue.
     */
    private Runnable update_thread = new New4GDoorCountdownRunnable(this);
    /**
     * Copies of the latest left and right positions. The resting branches use them to compute
     * fallback angles, and the sliding layout uses lastpro1 as its resting offset.
     */
    int lastpro1 = 0;
    /**
     * Scratch list of tile strings for CAT1_PGA, each starting with its two-character code. It is
     * cleared at the start of each build and then passed to sortAndBuildMenu.
     */
    List<String> smartMeunList1 = new ArrayList<>();

    /**
     * Draws one main button: pos 1 to 4 picks the open, close, stop or circle frame, the saved
     * theme picks its background, and the first two characters of soft pick the caption and, for
     * the holiday code, the switch icons. refreshButtonLabels calls it four times, in pos order.
     */
    public final void setButtonLabel(final int pos, final TextView tvSet, final String soft) {
        // The banner depends only on holidaystatus, so all four calls in one refresh leave it in
        // the same state; only status 3 shows it.
        if (holidaystatus == 3) {
            tv_isholiday.setVisibility(View.VISIBLE);
        } else {
            tv_isholiday.setVisibility(View.GONE);
        }
        FrameLayout layoutSmart;
        // Any pos other than 1, 2 or 3 falls to the circle frame, so an out-of-range pos styles
        // the fourth button.
        if (pos == 1) {
            layoutSmart = layout_open;
        } else if (pos == 2) {
            layoutSmart = layout_close;
        } else if (pos == 3) {
            layoutSmart = layout_stop;
        } else {
            layoutSmart = layout_circle;
        }
        Log.e("pos==", pos + "");
        // Reads the theme index that applyBackgroundTheme stores under the same key. Only values 1
        // to 4 change the background; any other value leaves it as it was.
        int i = (Integer) PrefsUtils.getPreference(this, 0
                , "devicebg" + userId + deviceNo);

        switch (i) {
            case 1:
                layoutSmart.setBackgroundResource(R.drawable.smart_round_red_pree);
                break;
            case 2:
                layoutSmart.setBackgroundResource(R.drawable.smart_round_blue_pree);
                break;
            case 3:
                layoutSmart.setBackgroundResource(R.drawable.smart_round_gray_press);
                break;
            case 4:
                layoutSmart.setBackgroundResource(R.drawable.smart_round_orange_press);
                break;
        }
        // soft needs at least two characters or substring throws. For example, with customButton
        // "0502...", pos 1 gets "05" and becomes the holiday button, and pos 2 gets "02" and shows
        // the closed caption.
        String type = soft.substring(0, 2);
        switch (type) {
            case "01":
                tvSet.setText(getResources().getString(R.string.wifi_rolling_door_open));
                break;
            case "02":
                tvSet.setText(getResources().getString(R.string.wifi_rolling_door_closed));
                break;
            case "03":
                tvSet.setText(getResources().getString(R.string.wifi_rolling_door_stop));
                break;
            case "04":
                tvSet.setText(getResources().getString(R.string.device_control_txt_work_model1));

                break;
            case "05":
                Log.e("holidaystatus", holidaystatus + "..." + pos);
                // All four switch icons get the same image, because any of the buttons may be
                // holding the holiday code.
                if (holidaystatus == 0 || holidaystatus == 1) {
                    img_switch1.setImageResource(R.mipmap.close);
                    img_switch2.setImageResource(R.mipmap.close);
                    img_switch3.setImageResource(R.mipmap.close);
                    img_switch4.setImageResource(R.mipmap.close);
                } else {
                    img_switch1.setImageResource(R.mipmap.open);
                    img_switch2.setImageResource(R.mipmap.open);
                    img_switch3.setImageResource(R.mipmap.open);
                    img_switch4.setImageResource(R.mipmap.open);
                }
                // Runs after the theme background, so for any status but 3 the holiday button ends
                // up with the holiday gray drawable.
                if (holidaystatus != 3) {
                    layoutSmart.setBackgroundResource(R.drawable.smart_rounded_holidaygray);
                }
                // Shows the edit and switch pair only at this button's position. Each call hides
                // the other three, so if two buttons hold "05", the last call in the refresh keeps
                // its pair.
                if (pos == 1) {
                    img_edit2.setVisibility(View.GONE);
                    img_edit3.setVisibility(View.GONE);
                    img_edit4.setVisibility(View.GONE);
                    img_switch2.setVisibility(View.GONE);
                    img_switch3.setVisibility(View.GONE);
                    img_switch4.setVisibility(View.GONE);
                    img_edit1.setVisibility(View.VISIBLE);
                    img_switch1.setVisibility(View.VISIBLE);
                } else if (pos == 2) {
                    img_edit1.setVisibility(View.GONE);
                    img_edit3.setVisibility(View.GONE);
                    img_edit4.setVisibility(View.GONE);
                    img_switch1.setVisibility(View.GONE);
                    img_switch3.setVisibility(View.GONE);
                    img_switch4.setVisibility(View.GONE);
                    img_edit2.setVisibility(View.VISIBLE);
                    img_switch2.setVisibility(View.VISIBLE);
                } else if (pos == 3) {
                    img_edit1.setVisibility(View.GONE);
                    img_edit2.setVisibility(View.GONE);
                    img_edit4.setVisibility(View.GONE);
                    img_switch1.setVisibility(View.GONE);
                    img_switch2.setVisibility(View.GONE);
                    img_switch4.setVisibility(View.GONE);
                    img_edit3.setVisibility(View.VISIBLE);
                    img_switch3.setVisibility(View.VISIBLE);
                } else if (pos == 4) {
                    img_edit1.setVisibility(View.GONE);
                    img_edit2.setVisibility(View.GONE);
                    img_edit3.setVisibility(View.GONE);
                    img_switch1.setVisibility(View.GONE);
                    img_switch2.setVisibility(View.GONE);
                    img_switch3.setVisibility(View.GONE);
                    img_edit4.setVisibility(View.VISIBLE);
                    img_switch4.setVisibility(View.VISIBLE);
                }
                tvSet.setText(getResources().getString(R.string.smart_btn_holiday));

                break;
            case "06":
                tvSet.setText(getResources().getString(R.string.parameters_one_open));

                break;
            case "07":
                tvSet.setText(getResources().getString(R.string.parameters_remotre_egb_msg1));

                break;
            case "08":
                tvSet.setText(getResources().getString(R.string.fan_control_txt_timer));

                break;
            case "09":
                tvSet.setText(getResources().getString(R.string.ble_smart_set));

                break;
            default:
                break;
        }
    }

    public static TextView getTvTimingQuantity(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.tvTimingQuantity;
    }

    public static Runnable getUpdateThread(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.update_thread;
    }

    public static void getUpgradeVersionInfo(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        ApiRequests.getUpgradeVersionInfoV2(new4GSmartDoorDetailActivity, new4GSmartDoorDetailActivity.mHandler,
                new4GSmartDoorDetailActivity.token, new4GSmartDoorDetailActivity.userId,
                new4GSmartDoorDetailActivity.deviceId, 18, 9, new4GSmartDoorDetailActivity.TAG);
    }

    public static LinearLayout getImgBtnCamera(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.imgBtnCamera;
    }

    public static String getDeviceType(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.editor;
    }

    /**
     * Shows a modal notice that cannot be dismissed by touching outside or by the back key;
     * pressing OK closes both the dialog and the activity. showUnavailableDialog routes here.
     */
    public final void showRemindDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_set_remind);
        builder.setMessage(content);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                New4GSmartDoorDetailActivity.this.finish();
            }
        });
        Dialog modifyCodeDialog = builder.create();
        modifyCodeDialog.setCanceledOnTouchOutside(false);
        modifyCodeDialog.show();
    }

    @Override
    public final void showProDialog() {
        dialog = LoadingDialog2.create(this);
        cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, dialog);
        dialog.show();
    }

    @Override
    public final void showProDialog(String msg) {
        // The dialog is created only once, and the message is applied only at creation, so later
        // calls show the existing dialog with its first message.
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(msg);
            // Showing a dialog while the activity is finishing is skipped, so a late call during
            // teardown does not try to attach a window.
            if (!this.isFinishing()) {
                dialog.show();
            }
        } else if (!this.isFinishing()) {
            this.dialog.show();
        }
    }

    @Override
    public final void hindProDialog() {
        // Only dismisses; the instance is kept, so a later showProDialog(String) shows the same
        // dialog again.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static TextView getTvSycnAssistance(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.tvSycnAssistance;
    }

    public static TextView getTvPush(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        return new4GSmartDoorDetailActivity.tvPush;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifible_smart_detailnew);
        this.titleImgbtnRight = (ImageView) findViewById(R.id.title_imgbtn_right);
        this.imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
        this.imgDeviceIconR = (ImageView) findViewById(R.id.img_device_iconr);
        this.imgDeviceIconRight = (ImageView) findViewById(R.id.img_device_iconright);
        this.tvNetType = (TextView) findViewById(R.id.tv_net_type);

        this.imgDeviceIcon2 = (ImageView) findViewById(R.id.img_device_icon2);
        this.tvValidTime = (TextView) findViewById(R.id.tv_validtime);
        this.imgRssId = (ImageView) findViewById(R.id.img_rssId);
        this.tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
        this.layout_bluetooth_status = (LinearLayout) findViewById(R.id.layout_bluetooth_status);

        this.tvStatus = (TextView) findViewById(R.id.tv_status);
        this.tvCountdownTimes = (TextView) findViewById(R.id.tv_countdown_times);
        this.tvRemindTime = (TextView) findViewById(R.id.tv_remind_time);
        this.layoutRemindTime = (LinearLayout) findViewById(R.id.layout_remind_time);
        this.tvTimingQuantity = (TextView) findViewById(R.id.tv_timing_quantity);
        this.tvPower = (TextView) findViewById(R.id.tv_power);
        this.imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        this.imgCharge = (ImageView) findViewById(R.id.img_charge);
        this.imgDeviceIconegb = (ImageView) findViewById(R.id.img_device_iconegb);
        this.flEga14 = (RelativeLayout) findViewById(R.id.fl_ega14);
        this.flEgb18 = (FrameLayout) findViewById(R.id.fl_egb18);
        this.llNoCamera = (LinearLayout) findViewById(R.id.ll_nocamera);
        this.tvAirStatus = (TextView) findViewById(R.id.tv_air_status);
        this.tvLimitStatus = (TextView) findViewById(R.id.tv_limit_status);
        this.tvSenceStatus = (TextView) findViewById(R.id.tv_sence_status);
        this.tvPowerError1 = (TextView) findViewById(R.id.tv_power_error1);
        this.tvPowerError2 = (TextView) findViewById(R.id.tv_power_error2);
        this.rc_meuncode = (RecyclerView) findViewById(R.id.rc_meuncode);
        this.ll_support = (LinearLayout) findViewById(R.id.ll_support);
        this.ll_share = (LinearLayout) findViewById(R.id.ll_share);
        this.tv_isholiday = (TextView) findViewById(R.id.tv_isholiday);
        this.ll_log = (LinearLayout) findViewById(R.id.ll_log);
        this.llback = (LinearLayout) findViewById(R.id.llback);
        this.layout_open = (FrameLayout) findViewById(R.id.layout_open);
        this.layout_close = (FrameLayout) findViewById(R.id.layout_close);
        this.layout_stop = (FrameLayout) findViewById(R.id.layout_stop);
        this.layout_circle = (FrameLayout) findViewById(R.id.layout_circle);
        this.ll_crirle_bg = (RelativeLayout) findViewById(R.id.ll_crirle_bg);
        this.tvOpen = (TextView) findViewById(R.id.tv_open);
        this.tvSycnAssistance = (TextView) findViewById(R.id.tv_sycn_assistance);
        this.tvStop = (TextView) findViewById(R.id.tv_stop);
        this.tvClose = (TextView) findViewById(R.id.tv_close);
        this.tvSingle = (TextView) findViewById(R.id.tv_single);
        this.tvPush  = (TextView) findViewById(R.id.tv_push);
        this.ltvStatus = (LoadAnimationTextVieww) findViewById(R.id.ltv_status);
        this.img_edit1 = (ImageView) findViewById(R.id.img_edit1);
        this.img_edit2 = (ImageView) findViewById(R.id.img_edit2);
        this.img_edit3 = (ImageView) findViewById(R.id.img_edit3);
        this.img_edit4 = (ImageView) findViewById(R.id.img_edit4);
        this.img_switch1 = (ImageView) findViewById(R.id.img_switch1);
        this.img_switch2 = (ImageView) findViewById(R.id.img_switch2);
        this.img_switch3 = (ImageView) findViewById(R.id.img_switch3);
        this.img_switch4 = (ImageView) findViewById(R.id.img_switch4);

        // onDestroy unregisters this subscriber, which delivers BleMessage events to
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // vibe exists only on API 26 and up; every vibration site checks the same version and
        // falls back to a 70 ms vibrate below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.vibe = CameraReceiverUtils.createShortVibration();
        }
        this.datasorde.clear();

        // Splits the default menuList into eleven two-character codes, which gives the tile order
        // used until applyDeviceProperties supplies a device-specific menuList.
        for (int i = 0; i < 11; i++) {
            this.datasorde.add(this.menuList.substring(i * 2, (i * 2) + 2));
        }
        this.sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
        this.token = this.sp.getString("token", "");
        String stringUserId = this.sp.getString("userId", "");
        this.accountGwell = this.sp.getString("userId", "");
        // Without a stored id, userId stays null, and every request and preference key built with
        // it carries that null.
        if (!"".equals(stringUserId)) {
            this.userId = Long.valueOf(Long.parseLong(stringUserId));
        }
        this.deviceId = Long.valueOf(getIntent().getLongExtra("deviceId", 0L));
        this.deviceType = getIntent().getStringExtra("deviceType");
        this.deviceAlias = getIntent().getStringExtra("deviceAlias");
        this.address = getIntent().getStringExtra("address");
        Log.e("address", "" + this.address);
        this.deviceNo = getIntent().getStringExtra("deviceNo");
        this.alias = getIntent().getStringExtra("alias");
        this.primaryUser = getIntent().getIntExtra("primaryUser", 0);
        this.keyJson = getIntent().getStringExtra("keyJson");

        // Serializing nulls keeps empty fields present in the deviceJson extras that other screens
        // read, and turning off HTML escaping leaves characters such as = and < as they are.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        this.mGson = builder.create();

        this.mapKeyStatus = new HashMap<>();

        // Both supported types use keyNum 4 and show only their own door panel; any other type
        // keeps keyNum 0 and the panels as inflated.
        if ("CAT1_PGA".equals(this.deviceType)) {
            this.keyNum = 4;
            flEga14.setVisibility(View.VISIBLE);
            flEgb18.setVisibility(View.GONE);
        } else if ("CAT1_PGB".equals(this.deviceType)) {
            this.keyNum = 4;
            flEga14.setVisibility(View.GONE);
            flEgb18.setVisibility(View.VISIBLE);
        }

        // The key joins userId and deviceNo, so each account and device pair keeps its own theme;
        // applyBackgroundTheme writes the same value back under this key.
        String backgroundKey = "devicebg" + userId + deviceNo;

        Integer savedBackground = (Integer) PrefsUtils.getPreference(this, 4, backgroundKey);
        applyBackgroundTheme(savedBackground);

        registerBack();
        this.titleImgbtnRight.setImageResource(R.mipmap.white_set);
        this.titleImgbtnRight.setVisibility(View.VISIBLE);
        // Clears isCanClick and sets it back after four seconds, so anything that checks it
        // ignores taps while the first data is still loading.
        this.isCanClick = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                New4GSmartDoorDetailActivity.this.isCanClick = true;
            }
        }, 4000L);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the tiles scroll sideways.
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this, 0,
                false);

        rc_meuncode.setLayoutManager(linearLayoutManager3);
        // The adapter gets the smartMeunList reference itself, which is why sortAndBuildMenu
        // refills that list in place instead of building a new one.
        menuadapter = new SmartMenuAdapter(this, smartMeunList);
        rc_meuncode.setAdapter(menuadapter);
        menuadapter.setOnItemClickListener(new SmartDoorMenuClickListener(this));

        // Every id here must exist in activity_wifible_smart_detailnew, because the findViewById
        // result is used without a null check.
        int[] viewIds = {
                R.id.title_imgbtn_right, R.id.img_open, R.id.img_stop,R.id.img_open1, R.id.img_stop1,R.id.img_close,
                R.id.img_timer, R.id.imgbtn_countdown, R.id.ll_btn_camera, R.id.img_push, R.id.tv_push,R.id.layout_push,
                R.id.img_circle,R.id.img_circle1, R.id.layout_circle,
                R.id.imgbtn_addcard, R.id.tv_addcard, R.id.imgbtn_share, R.id.tv_share,
                R.id.imgbtn_sycn, R.id.tv_sycn,
                R.id.img_log, R.id.img_part,R.id.view1,R.id.view2,R.id.view3,R.id.view4
                ,R.id.layout_open,R.id.layout_close,R.id.layout_stop,R.id.tv_more,R.id.tv_more_btn
                ,R.id.ll_crirle_bg,R.id.layout_bluetooth_status,R.id.ll_log,R.id.ll_support, R.id.ll_share
                , R.id.img_switch1, R.id.img_switch2, R.id.img_switch3, R.id.img_switch4
        };

        for (int viewId : viewIds) {
            // Each view gets its own ActivityClickListener built with this activity and the value
            // 5.
            findViewById(viewId).setOnClickListener(new ActivityClickListener(this, 5));
        }
    }

    /**
     * Scales the view 1.0 to 1.05 and back, over 1000 ms per pass. With two repeats that makes
     * three passes, or 3000 ms in total, so the stop runnable posted at 3000 ms lands as the last
     * pass ends.
     */
    public static void startPulseAnimation(View view) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.0f);
        valueAnimator.setDuration(1000L);
        valueAnimator.setRepeatCount(2);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new ScaleAnimatorUpdateListener3(view));
        valueAnimator.start();

        view.postDelayed(new StopPulseAnimationRunnable(view), 3000L);
    }

    /**
     * Cancels any ViewPropertyAnimator on the view and resets both scale axes to 1, so the view
     * never stays enlarged if it is stopped mid-pass.
     */
    public static void stopPulseAnimation(View view) {
        Log.e("daozhe", "daozhe");
        view.animate().cancel(); // 取消动画
        view.setScaleX(1.0f); // 重置缩放比例
        view.setScaleY(1.0f); // 重置缩放比例
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // commit writes synchronously, so the "primaryUser" preference is 0 before the activity is
        // gone.
        this.editor.putInt("primaryUser", 0);
        this.editor.commit();
        this.mHandler.removeCallbacks(this.update_thread);
        CountDownTimer countDownTimer = this.timeCount;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timeCount = null;
        }
        this.needRound = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.mHandler.removeCallbacks(this.update_thread);
        CountDownTimer countDownTimer = this.timeCount;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timeCount = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isinitdoor = false;
        this.needRound = true;

        isplay11 =false;
        this.isCameraInfo = false;

        this.llNoCamera.setVisibility(View.GONE);
    }

    /**
     * Always cancels the current timer and clears the field, then starts a fresh
     * New4GSmartDoorCountDownTimer only while needRound is true; while paused it just stops.
     */
    public static void restartCountDownTimer(New4GSmartDoorDetailActivity activity) {
        CountDownTimer countDownTimer = activity.timeCount;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            activity.timeCount = null;
        }
        if (activity.needRound) {
            if (activity.timeCount == null) {
                activity.timeCount = new New4GSmartDoorCountDownTimer(activity).start();
            } else {
                activity.timeCount.start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {


        if (event.type == 111) {
            handleMenuCode(event.message);
        } else if (event.type == 112) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(vibe);

            } else {
                vibrator.vibrate(70);

            }
            // Marks a toggle as in progress and clears the mark two seconds later through
            // New4GSmartDoorResetRunnable.
            isclicked = true;
            new Handler().postDelayed(new New4GSmartDoorResetRunnable(this), 2000L);
            BleCommandIdWriter.logIntValue(new StringBuilder(), holidaystatus, "", "holidaystatus");
            // Only status 0 sends the enable form, and only when str55 has at least 28 characters;
            // with a shorter str55 nothing is sent and isSignOpen is left unchanged. Every other
            // status sends the disable form, "55" plus bleCode plus "00".
            if (holidaystatus == 0) {
                if (str55.length() >= 28) {
                    StringBuilder builder = new StringBuilder("55");
                    BleCommandIdWriter.appendCode(bleCode, "01", builder);
                    sendSetMenuValue(builder.append(str55).toString());
                    isSignOpen = true;
                }
            } else {
                sendSetMenuValue("55" + bleCode.trim() + "00");
                isSignOpen = true;
            }

        } else if (event.type == 113) {
            // After sending, a message of "01" sets holidaystatus to 1 on the spot and redraws the
            // buttons, without waiting for the next status.
            sendSetMenuValue("32" + bleCode.trim());
            if (TextUtils.equals(event.message, "01")) {
                holidaystatus = 1;
                refreshButtonLabels();
            }

        } else if (event.type == 114) {
            // Opens the holiday editor with the device identity. Unlike menu code 05, it does not
            // pass str55.
            Intent intent = new Intent(New4GSmartDoorDetailActivity.this,
                    SmartSetHolidayActivity.class);
            mGson.toJson(mWifiDevice);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceNo", deviceNo);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("bleCode", bleCode);
            intent.putExtra("holiday", holiday);
            intent.putExtra("hasBleControl", hasBleControl);
            intent.putExtra("bleId", bleId);
            startActivity(intent);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.e("111", "111");

        try {
            ApiRequests.getWifiAndGsmDeviceInfo(this, this.mHandler, this.userId, this.deviceId, this.token, this.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequests.getDeviceBindCameraInfo(this, this.mHandler, this.token, this.userId, this.deviceId, 12, 13, this.TAG);
        try {
            ApiRequests.getLatestAssistanceRecord(this, this.mHandler, this.userId, this.deviceId, this.token, this.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        // Closes the camera popup and stops countdown restarts before the activity is hidden.
        CameraPopWindow pop2 = this.pop;
        if (pop2 != null) {
            pop2.captureAndDismiss();
        }
        this.needRound = false;
        super.onStop();
    }

    /**
     * Handles every tap registered in onCreate after a one-second throttle. Any exception in a
     * branch is caught at the bottom and logged, so a missing field makes the tap do nothing
     * rather than crash.
     */
    public void onViewClicked(View view) {
        try {
            // Example: taps at 0 ms and 600 ms give a toast for the second one and keep lastClick
            // at 0, so a tap at 1100 ms is accepted.
            if (System.currentTimeMillis() - this.lastClick < 1000) {
                showToastShort(getResources().getString(R.string.return_error_no_opt_often_frequently));
                return;
            }
            this.lastClick = System.currentTimeMillis();
            int id = view.getId();
            if (id == R.id.title_imgbtn_right) {
                try {
                    // The settings screen opens only once mWifiDevice is set. If bleId is still
                    // null, trim throws and the inner catch drops the tap.
                    if (this.mWifiDevice != null) {
                        Intent intent = new Intent(this, WifiDevicesSetActivity.class);
                        intent.putExtra("deviceJson", this.mGson.toJson(this.mWifiDevice));
                        intent.putExtra("hasBleControl", hasBleControl);
                        intent.putExtra("deviceNo", deviceNo);
                        intent.putExtra("assistenValueNow", assistenValueNow);
                        intent.putExtra("meauVaule", meauVaule);
                        intent.putExtra("deviceType", deviceType);
                        intent.putExtra("bleId", bleId);
                        intent.putExtra("isBleWifi", false);
                        intent.putExtra("isOpen24Mode", isOpen24Mode);
                        intent.putExtra("menuCodeList", menuCodeList);
                        intent.putExtra("blecode", BleProtocolHelper.idToCode("" + bleId.trim()));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (id != R.id.layout_bluetooth_status) {
                // The first three buttons map to customButton slices 0-2, 4-6 and 2-4 for open,
                // stop and close, the same slices refreshButtonLabels uses for tvOpen, tvStop and
                // tvClose, so each button runs the code its caption shows.
                if (id == R.id.layout_open || id == R.id.img_open1) {

                    handleMenuCode(customButton.substring(0,2));
                } else if (id == R.id.layout_stop || id == R.id.img_stop1) {
                    handleMenuCode(customButton.substring(4,6));

                } else if (id == R.id.layout_close) {
                    handleMenuCode(customButton.substring(2,4));
                } else if (id == R.id.img_switch1 || id == R.id.img_switch2 ||id == R.id.img_switch3 || id == R.id.img_switch4) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe);

                    } else {
                        vibrator.vibrate(70);
                    }
                    isclicked = true;
                    new Handler().postDelayed(new ResetClickFlagTask(this), 2000L);
                    // The same status rule as the captions in setButtonLabel: 0 or 1 sends "55",
                    // bleCode, "01" and str55 to enable, and any other status sends "00" to
                    // disable.
                    if (holidaystatus != 0 && holidaystatus != 1) {
                        sendSetMenuValue("55" + bleCode.trim() + "00");
                        isSignOpen = true;
                    } else {
                        sendSetMenuValue("55" + bleCode.trim() + "01" + str55);
                        isSignOpen = true;

                    }

                } else if (id == R.id.ll_crirle_bg) {
                    // The circle sends "3A" plus bleCode plus "0405", the same value as menu code
                    // 07, with the label text passed as the request tag. Both flags are raised so
                    // parseStatusMessage keeps the right leaf still and snaps the sliding image.
                    startPulseAnimation(ll_crirle_bg);

                    JSONObject request = new JSONObject();
                    request.put("type", "SET_MENU");
                    JSONObject menuObject = new JSONObject();

                    menuObject.put("value", "3A" + bleCode.trim() + "0405");
                    request.put("object", menuObject);
                    sendSetMenuRequestWithTag(getResources().getString(R.string.parameters_remotre_egb_msg1), request);
                    Log.e("doorLeft", doorLeft + "");
                    isSignOpen = true;
                    egb18signler = true;
                } else if (id == R.id.img_push || id == R.id.tv_push || id == R.id.layout_push) {
                    // The value is "3A", bleCode, "0", keyNum and "01". With keyNum 4 on CAT1_PGA
                    // that is "0401"; the other two listed types keep keyNum 0 and send "0001". A
                    // JSONException is rethrown unchecked and ends in the outer catch.
                    if ("CAT1_EGA15".equals(deviceType) || "CAT1_EGA".equals(deviceType)
                            || "CAT1_PGA".equals(deviceType)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", "SET_MENU");
                            JSONObject object2 = new JSONObject();
                            object2.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                            jsonObject.put("object", object2);
                            tvPush.getText().toString();
                            sendSetMenuRequest(jsonObject);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                } else if (id == R.id.img_circle || id == R.id.img_circle1 || id == R.id.layout_circle) {
                    // The circle button uses customButton slice 6-8, matching the tvSingle
                    // caption.
                    handleMenuCode(customButton.substring(6, 8));
                } else if (id == R.id.img_timer || id == R.id.ll_share) {
                    // Share options carry the user, the current time in seconds, the device type
                    // and ids, and the cloud-side id from mWifiDevice. If mWifiDevice is null, the
                    // tap ends in the outer catch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe);

                    } else {
                        vibrator.vibrate(70);

                    }
                    JSONObject shareOptions = new JSONObject();
                    shareOptions.put("userId", this.userId);
                    shareOptions.put("time", TimeUtils2.currentTimeSeconds());
                    shareOptions.put("deviceType", this.deviceType);
                    shareOptions.put("bluetoothDeviceId", this.deviceId);
                    shareOptions.put("deviceId", this.deviceId);
                    shareOptions.put("wifiDeviceId", "" + this.mWifiDevice.getAliDeviceVo().getId());
                    shareOptions.put("language", CommonUtils.getDeviceId());
                    openShareActivity(shareOptions.toString());
                } else if (id == R.id.imgbtn_countdown) {
                    // Opens the countdown task list with taskType COUNTDOWN and the device
                    // serialized by mGson.
                    Intent intent = new Intent(this, WifiSocketCountdownActivity.class);
                    intent.putExtra("taskType", "COUNTDOWN");
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceJson", this.mGson.toJson(this.mWifiDevice));
                    startActivity(intent);
                } else if (id != R.id.imgbtn_sycn && id != R.id.tv_sycn) {
                    if (id == R.id.imgbtn_share || id == R.id.tv_share) {
                        try {
                            Log.e("mWifiDevice.getP", "" + this.mWifiDevice.getPrimaryUser());
                            JSONObject shareInfo = new JSONObject();
                            shareInfo.put("userId", this.userId);
                            shareInfo.put("time", TimeUtils2.currentTimeSeconds());
                            shareInfo.put("deviceType", this.deviceType);
                            shareInfo.put("bluetoothDeviceId", this.deviceId);
                            shareInfo.put("deviceId", this.deviceId);
                            shareInfo.put("wifiDeviceId", "" + this.mWifiDevice.getAliDeviceVo().getId());
                            shareInfo.put("language", CommonUtils.getDeviceId());
                            openShareActivity(shareInfo.toString());
                        } catch (Exception e) {
                            Log.d(TAG, "Exception: " + e.getMessage());
                        }

                    } else if (id == R.id.img_part || id == R.id.ll_support) {
                        Bundle bundle = new Bundle();
                        String systemLanguage = MultiLanguageUtil.getLanguageCode();
                        String saasCode = "JUJIANG";
                        long timeStamp = CryptoUtils.getUnixTime();
                        String signTimestamp = CryptoUtils.signTimestamp(timeStamp);
                        String params = "?saasCode=" + saasCode
                                + "&signature=" + signTimestamp
                                + "&timeStamp=" + timeStamp
                                + "&platformCode=sylator"
                                + "&userId=" + userId
                                + "&token=" + token
                                + "&language=" + systemLanguage
                                + "&deviceId=" + mWifiDevice.getAliDeviceVo().getId();
                        bundle.putString("web_title", getString(R.string.remote_assistance_verification));
                        bundle.putString("web_url", "https://203.0.113.10/xhouse/static/connect_code.html" + params);
                        bundle.putString("deviceId", "" + mWifiDevice.getAliDeviceVo().getId());
                        Intent intent = new Intent(this, WebViewJsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);


                    } else if (id == R.id.img_log || id == R.id.ll_log) {
                        // Opens the operation records when the user is primary or menuCodeList
                        // contains "5". A null menuCodeList returns before any check, and other
                        // users without "5" only get a toast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(vibe);

                        } else {
                            vibrator.vibrate(70);

                        }
                        List<String> integers = (List<String>) mGson.fromJson(this.menuCodeList, new TypeToken<List<String>>() {
                        }.getType());
                        String menuCodeList = this.menuCodeList;
                        if (menuCodeList == null) {
                            return;
                        }
                        Log.e("menuCodeList", menuCodeList);

                        int deleteCount2 = 0;
                        for (int i = 0; i < integers.size(); i++) {
                            if (integers.get(i).equals("5")) ++deleteCount2;
                        }
                        if (this.primaryUser == 0 && deleteCount2 == 0) {
                            showToastShort(getResources().getString(R.string.scene_txt_not_admin_not_opt));
                        } else {
                            Intent intent = new Intent(this, WifiDeviceOptRecordActivity.class);
                            intent.putExtra("deviceId", this.deviceId);
                            intent.putExtra("deviceType", this.deviceType);
                            intent.putExtra("primaryUser", this.mWifiDevice.getPrimaryUser());
                            startActivity(intent);
                        }

                    } else if (id == R.id.ll_btn_camera) {
                        // With camera info on API 26 and up, the popup toggles. Below that, XM
                        // models do nothing, and other models open the full camera screen with the
                        // serial and password read from the camera properties.
                        if (this.isCameraInfo) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showCameraPopup();

                            } else {

                                if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                                    return;
                                } else {

                                    String deviceSerial = null;
                                    String verifyCode = null;
                                    if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                                        // Scans every property, so a repeated DeviceSerial or
                                        // Content key keeps its last value; a Content value is
                                        // JSON whose devicePwd becomes callPwd.
                                        for (int j = 0; j < cameraInfo.getProperties().size(); j++) {
                                            if (TextUtils.equals(cameraInfo.getProperties().get(j).key, "DeviceSerial")) {
                                                deviceSerial = cameraInfo.getProperties().get(j).value;
                                            }
                                            if (TextUtils.equals(cameraInfo.getProperties().get(j).key, "Content")) {
                                                String value = cameraInfo.getProperties().get(j).value;
                                                if (value != null) {
                                                    CameraContentVo contentVo = mGson.fromJson(value, CameraContentVo.class);


                                                    if (contentVo != null) {
                                                        verifyCode = contentVo.getDevicePwd();
                                                    }
                                                }

                                            }
                                        }
                                    }
                                    Intent intent = new Intent(this, CameraGwDetailActivity.class);
                                    intent.putExtra("alias", cameraInfo.getDeviceAlias());
                                    intent.putExtra("account", accountGwell);
                                    intent.putExtra("callID", deviceSerial);
                                    intent.putExtra("cameraInfo", cameraInfo);
                                    intent.putExtra("callPwd", verifyCode);
                                    startActivity(intent);
                                }
                            }

                        } else {
                            // Without camera info, each tap flips the no-camera hint on or off.
                            this.isplay11 = !isplay11;
                            if (isplay11) {
                                llNoCamera.setVisibility(View.VISIBLE);
                            } else {
                                llNoCamera.setVisibility(View.GONE);
                            }
                        }
                    } else if (id == R.id.view1) {
                        // Each of view1 to view4 applies theme 1 to 4; applyBackgroundTheme saves
                        // the choice and redraws the buttons.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(vibe);

                        } else {
                            vibrator.vibrate(70);

                        }
                        applyBackgroundTheme(1);


                    } else if (id == R.id.view2) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(vibe);

                        } else {
                            vibrator.vibrate(70);

                        }
                        applyBackgroundTheme(2);

                    } else if (id == R.id.view3) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(vibe);

                        } else {
                            vibrator.vibrate(70);

                        }
                        applyBackgroundTheme(3);

                    } else if (id == R.id.view4) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(vibe);

                        } else {
                            vibrator.vibrate(70);

                        }
                        applyBackgroundTheme(4);

                    } else if (id == R.id.tv_more) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(vibe);

                        } else {
                            vibrator.vibrate(70);

                        }

                        // Opens button customization with the current customButton and
                        // holidaystatus, so that screen starts from what is shown here.
                        Intent intent = new Intent(this, SmartdeviceCustomizeActivity.class);
                        intent.putExtra("customButton", customButton);
                        intent.putExtra("deviceId", this.deviceId);
                        intent.putExtra("hasBleControl", hasBleControl);
                        Log.e("holidaystatus", "" + holidaystatus);
                        intent.putExtra("holidaystatus", holidaystatus);
                        startActivity(intent);

                    } else if (id == R.id.tv_more_btn) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(vibe);

                        } else {
                            vibrator.vibrate(70);

                        }
                        // Opens the full menu with the last raw status in message32 and the
                        // current menuList, so that screen can read the same fields this one
                        // decoded.
                        Intent intent = new Intent(this, SmartdeviceMenuActivity.class);
                        intent.putExtra("message32", this.message32);
                        intent.putExtra("deviceId", this.deviceId);
                        intent.putExtra("deviceType", this.deviceType);
                        intent.putExtra("bleId", this.bleId);
                        intent.putExtra("bleCode", this.bleCode);
                        intent.putExtra("deviceNo", this.deviceNo);
                        intent.putExtra("menuList", this.menuList);
                        intent.putExtra("hasBleControl", hasBleControl);
                        startActivity(intent);

                    }
                }
            }
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), this.TAG);
        }
    }

    /**
     * Turns a two-character tile or button code into an action. Codes 01-04 and 07 send "3A" plus
     * bleCode plus a four-digit suffix, 06 sends "33" plus bleCode, and 05, 08 and 09 open other
     * screens. Unknown codes only vibrate.
     */
    public final void handleMenuCode(String menuCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(vibe);

        } else {
            vibrator.vibrate(70);

        }
        // Example: with bleCode "A1B2C3D4", code "01" sends "3AA1B2C3D40401". A null bleCode
        // throws inside the try, and the empty catch drops the command without any message.
        try {
            if (TextUtils.equals(menuCode, "01")) {
                // mRout records the last movement command: 1 for open, 3 for close, 2 for stop and
                // 4 for the fourth button. The order of these values differs from the order of the
                // codes.
                mRout = 1;
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("type", "SET_MENU");
                JSONObject menuObject = new JSONObject();
                menuObject.put("value", "3A" + bleCode.trim() + "0401");
                jsonObject3.put("object", menuObject);
                tvOpen.getText().toString();
                sendSetMenuRequest(jsonObject3);
            } else if (TextUtils.equals(menuCode, "02")) {
                mRout = 3;
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("type", "SET_MENU");
                JSONObject menuObject = new JSONObject();
                menuObject.put("value", "3A" + bleCode.trim() + "0402");
                jsonObject3.put("object", menuObject);

                tvClose.getText().toString();
                sendSetMenuRequest(jsonObject3);
            } else if (TextUtils.equals(menuCode, "03")) {
                mRout = 2;
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("type", "SET_MENU");
                JSONObject menuObject = new JSONObject();
                menuObject.put("value", "3A" + bleCode.trim() + "0403");
                jsonObject3.put("object", menuObject);

                tvStop.getText().toString();
                sendSetMenuRequest(jsonObject3);
            } else if (TextUtils.equals(menuCode, "04")) {
                // Like 07, code 04 raises isSignOpen and egb18signler, so the next status keeps
                // the right leaf still and snaps the sliding image.
                mRout = 4;
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("type", "SET_MENU");
                JSONObject menuObject = new JSONObject();
                menuObject.put("value", "3A" + bleCode.trim() + "0404");
                jsonObject3.put("object", menuObject);
                tvSingle.getText().toString();
                sendSetMenuRequest(jsonObject3);
                Log.e("doorLeft", "" + doorLeft);
                isSignOpen = true;
                egb18signler = true;
            } else if (TextUtils.equals(menuCode, "05")) {
                // Opens the holiday editor with the current str55 as well, so that screen can
                // start from the stored settings.
                Intent intent = new Intent(New4GSmartDoorDetailActivity.this,
                        SmartSetHolidayActivity.class);
                mGson.toJson(mWifiDevice);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("bleCode", bleCode);
                intent.putExtra("holiday", holiday);
                intent.putExtra("hasBleControl", hasBleControl);
                intent.putExtra("bleId", bleId);
                intent.putExtra("str55", str55);
                startActivity(intent);
            } else if (TextUtils.equals(menuCode, "06")) {
                // Code 06 has no suffix: the value is "33" followed by the trimmed bleCode only.
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("type", "SET_MENU");
                JSONObject menuObject = new JSONObject();
                menuObject.put("value", "33" + bleCode.trim());
                jsonObject3.put("object", menuObject);

                getResources().getString(R.string.parameters_one_open);
                sendSetMenuRequest(jsonObject3);
                isSignOpen = true;
            } else if (TextUtils.equals(menuCode, "07")) {
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("type", "SET_MENU");
                JSONObject menuObject = new JSONObject();

                menuObject.put("value", "3A" + bleCode.trim() + "0405");
                jsonObject3.put("object", menuObject);
                tvSingle.getText().toString();
                sendSetMenuRequest(jsonObject3);
                Log.e("doorLeft", "" + doorLeft);
                isSignOpen = true;
                egb18signler = true;
            } else if (TextUtils.equals(menuCode, "08")) {
                Intent intent = new Intent(New4GSmartDoorDetailActivity.this, WifiDeviceTimerListActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(intent);
            } else if (TextUtils.equals(menuCode, "09")) {
                Intent intent = new Intent(New4GSmartDoorDetailActivity.this, BleParametersSetListActivity.class);
                intent.putExtra("deviceJson", this.mGson.toJson(mWifiDevice));
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("assistenValueNow", assistenValueNow);
                intent.putExtra("hasBleControl", hasBleControl);
                intent.putExtra("bleId", bleId);
                startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    public final void refreshButtonLabels() {
        // An empty layout falls back to the nine default codes. Only the first eight characters
        // are read, so a non-empty value shorter than eight throws.
        if (TextUtils.isEmpty(customButton)) {
            customButton = "010203040506070809";
        }
        setButtonLabel(1, tvOpen, customButton.substring(0, 2));
        setButtonLabel(2, tvClose, customButton.substring(2, 4));
        setButtonLabel(3, tvStop, customButton.substring(4, 6));
        setButtonLabel(4, tvSingle, customButton.substring(6, 8));
    }

    /**
     * Rotates the left-leaf image about the Y axis from one angle to another over durTime ms. It
     * replaces any running left animation and posts ResetAnimRunnable2 on mHandler after the same
     * delay.
     */
    public final void startLeftFlipAnimation(View view, float from, float to, int durTime) {

        Log.e("hasgetrotionlef2t", "" + from);

        Log.e("endRotationleft", "" + to);

        if (this.flipAnimator != null) {
            this.flipAnimator.cancel();
        }
        // isAnim1 marks a timed move in progress; callers pass 0 to snap the image, which leaves
        // isAnim1 false so the next movement status may start an animation.
        if (durTime == 0) {
            isAnim1 = false;
        } else {
            isAnim1 = true;
        }
        mHandler.postDelayed(new ResetAnimRunnable2(this), durTime);
        this.flipAnimator = ObjectAnimator.ofFloat(view, "rotationY", from, to);

        CameraLogUtils.logIntAndString(durTime, "", "durTime...");
        // Negative durations are clamped to 0 for the animator, but they still set isAnim1 and
        // post the reset runnable.
        this.flipAnimator.setDuration(durTime <= 0 ? 0 : durTime);
        this.flipAnimator.addUpdateListener(new DoorAnimatorUpdateListener(this));

        // Pivot at the top-left corner, so the image turns about its left edge like a hinged leaf.
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        this.flipAnimator.start();
    }

    /**
     * Mirror of startLeftFlipAnimation for the right leaf. It uses its own animator and isAnim2,
     * so both leaves can move at once.
     */
    public final void startRightFlipAnimation(View view, float from, float to, int durTime) {

        if (this.flipAnimatorRight != null) {
            this.flipAnimatorRight.cancel();
        }
        if (durTime == 0) {
            isAnim2 = false;
        } else {
            isAnim2 = true;
        }

        mHandler.postDelayed(new New4GSmartDoorResetAnimRunnable(this), durTime);
        // A target of 0 is replaced by 10 degrees, so the right image never reaches 0 exactly.
        this.flipAnimatorRight = ObjectAnimator.ofFloat(view, "rotationY", from, to == 0 ? 10 : to);

        this.flipAnimatorRight.addUpdateListener(new New4GDoorAnimationListener(this));
        this.flipAnimatorRight.setDuration(durTime <= 0 ? 0 : durTime);
        // Width divided by height picks the hinge offset: a 1080x2160 screen gives 0.5 and a pivot
        // 60 px left of getLeft, while 1080x2340 gives about 0.46 and 40 px.
        double screenRate = (double) getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().heightPixels;
        Log.e("screenRate", screenRate + "==" + (float) (getResources().getDisplayMetrics().widthPixels / 3.95));
        // 创建一个长度为 2 的整型数组
        int[] location = new int[2];
        // 调用 getLocationOnScreen 方法获取 View 在屏幕上的位置
        view.getLocationOnScreen(location);

        // 获取 View 在屏幕上的 x 坐标
        int xOnScreen = location[0];
        Log.e("xOnScreen", "xOnScreen=" + xOnScreen);
        Log.e("xOnScreen", "viewToFlip.getLeft()=" + view.getLeft());
        // 通过 view.getLeft()方法获取 imageView 的Left 位置（即 ImageView 左边缘到父布局的左边缘距离）
        if (screenRate >= 0.475) {
            view.setPivotX(view.getLeft() - 60);
        } else {
            view.setPivotX(view.getLeft() - 40);

        }

        // Rotation pivot at the top edge, as on the left leaf.
        view.setPivotY(0);
        this.flipAnimatorRight.start();
    }

    /**
     * egb平移动画
     */
    public final void startTranslationAnimation(View view, float from, float to,
                                          int durTime) {


        // Moves the sliding image along X instead of rotating it. It shares flipAnimator and
        // isAnim1 with the left flip, so starting either one cancels the other.
        if (this.flipAnimator != null) {
            this.flipAnimator.cancel();
        }
        if (durTime == 0) {
            isAnim1 = false;
        } else {
            isAnim1 = true;
        }
        mHandler.postDelayed(new Smart4GDoorAnimResetTask(this), durTime);

        Log.e("xxxxx", getResources().getDisplayMetrics().widthPixels / 425 + "...." + view.getLeft());
        // Positions are scaled by screen width over 425 and negated, so larger values move the
        // image left. On a 1080 px wide screen, 100 becomes about -254 px.
        this.flipAnimator = ObjectAnimator.ofFloat(view, "translationX", -((float) (from * (getResources().getDisplayMetrics().widthPixels / 425.0))), -((float) (to * (getResources().getDisplayMetrics().widthPixels / 425.0))));

        this.flipAnimator.setDuration(durTime <= 0 ? 0 : durTime);

        this.flipAnimator.addUpdateListener(new DoorAnimationUpdateListener4(this));

        // Pivot has no effect on translation and is only reset for consistency with the flip
        // animations.
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        this.flipAnimator.start();
    }


    /**
     * 接收到设备状态
     *
     * @param log 状态报文
     */
    public final void parseStatusMessage(String log) {
        // Keeps the raw string for the menu screen before any parsing, so message32 holds even a
        // string too short to decode.
        Log.e("message...", log);
        this.message32 = log;
        // Shows the signal icon when the device is not under Bluetooth control.
        if (!hasBleControl) {
            this.imgRssId.setVisibility(View.VISIBLE);

        }
        // Strings of 10 characters or fewer are ignored; every field below starts at offset 10.
        if (log.length() > 10) {
            if ("CAT1_PGA".equals(this.deviceType)) {
                // Offsets for CAT1_PGA: 10-12 leaf count, 12-14 and 14-16 right and left codes,
                // 16-18 charger flag, 18-24 voltage in millivolts. Each later field is read only
                // when the string is long enough to contain it.
                if (log.length() >= 24) {
                    doorNum = CommonUtils.hexToInt(log.substring(10, 12));
                    tvPower.setVisibility(View.GONE);
                    if (doorNum == 1) {
                        this.imgDeviceIconR.setVisibility(View.GONE);
                        imgDeviceIconRight.setVisibility(View.GONE);
                        imgDeviceIcon2.setVisibility(View.VISIBLE);
                    } else {
                        this.imgDeviceIconR.setVisibility(View.VISIBLE);
                        imgDeviceIconRight.setVisibility(View.VISIBLE);
                        imgDeviceIcon2.setVisibility(View.GONE);
                    }

                    // A slice that hexToInt reads as 12000 gives 12.0 V. This value is only
                    // logged; the display uses the copy read again below.
                    double voltage = CommonUtils.hexToInt(log.substring(18, 24)) / 1000.0;
                    Log.e("message....", "" + voltage);

                }
                if (log.length() >= 26) {
                    // Offset 24-26 sets the air status label: 1 shows it, any other value hides
                    // it.
                    lastAirStatus = CommonUtils.hexToInt(log.substring(24, 26));
                    if (lastAirStatus == 1) {
                        tvAirStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvAirStatus.setVisibility(View.GONE);
                    }
                    // Two leaves have two power error slots at 26-28 and 28-30, each 00, 01 or 02;
                    // a single leaf reads only 28-30, with its own strings.
                    if (doorNum == 0) {
                        if (log.length() >= 30) {
                            if ("01".equals(log.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error1));
                            }
                            if ("02".equals(log.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error2));
                            }
                            if ("00".equals(log.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.GONE);
                            }
                            if ("01".equals(log.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error1));
                            }
                            if ("02".equals(log.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error2));
                            }
                            if ("00".equals(log.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.GONE);
                            }
                        }
                        tvPowerError1.setVisibility(View.GONE);
                        tvPowerError2.setVisibility(View.GONE);
                    } else if (doorNum == 1 && log.length() >= 30) {
                        if ("01".equals(log.substring(28, 30))) {
                            tvPowerError2.setVisibility(View.VISIBLE);
                            tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error3));
                        }
                        if ("02".equals(log.substring(28, 30))) {
                            tvPowerError2.setVisibility(View.VISIBLE);
                            tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error4));
                        }
                        if ("00".equals(log.substring(28, 30))) {
                            tvPowerError2.setVisibility(View.GONE);
                        }
                    }
                }
                // 判断24小时模式
                if (log.length() >= 32) {
                    // Offset 30-32 sets isOpen24Mode, which is passed to the settings screen.
                    // Values other than 00 and 01 keep the previous mode.
                    if ("00".equals(log.substring(30, 32))) {
                        this.isOpen24Mode = false;
                    } else if ("01".equals(log.substring(30, 32))) {
                        this.isOpen24Mode = true;
                    }
                }
                if (log.length() >= 34) {
                    // Starts green and changes to red only for out-of-range readings. Offset 32-34
                    // gives the supply type, which sets the thresholds.
                    tvPower.setTextColor(getResources().getColor(R.color.green));

                    double voltage = CommonUtils.hexToInt(log.substring(18, 24)) / 1000.0;
                    // Type 00 flags 11.5 V or less as low and 15 V or more as high. A reading of
                    // exactly 0 counts as no reading and stays green.
                    if ("00".equals(log.substring(32, 34))) {
                        // 判断电压的范围
                        if (voltage <= 11.5) {
                            if (voltage == 0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder sb = new StringBuilder();
                                ActivityUtils.appendFormatted("%.1f", new Object[]{ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage)}, sb, " V", this.tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder sb = new StringBuilder();
                                StringBuilder sb1 = sb.append(String.format("%.1f", ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, sb1, this.tvPower);

                            }

                        } else if (voltage >= 15.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder sb = new StringBuilder();
                            StringBuilder sb1 = sb.append(String.format("%.1f", ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage))).append(" V");
                            CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, sb1, this.tvPower);

                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder sb = new StringBuilder();
                            ActivityUtils.appendFormatted("%.1f", new Object[]{ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage)}, sb, " V", this.tvPower);
                        }
                    } else if ("01".equals(log.substring(32, 34))) {
                        // Type 01 uses 23 V and 30 V as its low and high limits, with the same
                        // rule for a 0 reading.
                        if (voltage <= 23.0) {
                            if (voltage == 0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder sb = new StringBuilder();
                                ActivityUtils.appendFormatted("%.1f", new Object[]{ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage)}, sb, " V", this.tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder sb = new StringBuilder();
                                StringBuilder sb1 = sb.append(String.format("%.1f", ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, sb1, this.tvPower);

                            }

                        } else if (voltage >= 30.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder sb = new StringBuilder();
                            StringBuilder sb1 = sb.append(String.format("%.1f", ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage))).append(" V");
                            CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, sb1, this.tvPower);

                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder sb = new StringBuilder();
                            ActivityUtils.appendFormatted("%.1f", new Object[]{ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage)}, sb, " V", this.tvPower);
                        }
                    } else if ("ff".equals(log.substring(32, 34).toLowerCase())) {
                        // 隐藏电压显示
                        tvPower.setVisibility(View.GONE);
                        // A type of ff hides both the voltage and the charging icon.
                        imgCharge.setVisibility(View.GONE);
                    }
                }


                if (log.length() >= 42) {
                    // Travel time is the byte value in seconds plus a 2-second margin; a byte of
                    // 10 gives 12000 ms. Bytes 38-40 belong to the right leaf and 40-42 to the
                    // left.
                    hightSleepTime1 = ((BleProtocolHelper.byteToInt(log.substring(38, 40))) * 1000) + 2000;
                    hightSleepTime2 = ((BleProtocolHelper.byteToInt(log.substring(40, 42))) * 1000) + 2000;

                }
                if (log.length() >= 38) {
                    // Right position comes first in the string (34-36), then left (36-38), and
                    // both are copied to lastpro for the resting branches.
                    int rotationright = (BleProtocolHelper.byteToInt(log.substring(34, 36)));
                    int rotationLrft = (BleProtocolHelper.byteToInt(log.substring(36, 38)));
                    this.rotationLrft = rotationLrft;
                    this.rotationRight = rotationright;
                    lastpro1 = rotationLrft;
                    lastpro2 = rotationright;

                }
                // These slices are read without a length check, so a string of 11 to 15 characters
                // throws here.
                this.doorRight = BleProtocolHelper.byteToInt(log.substring(12, 14));
                this.doorLeft = BleProtocolHelper.byteToInt(log.substring(14, 16));
                StringBuilder doorLog = new StringBuilder();
                HexStringUtils.appendRange(log, 12, 16, doorLog, ",rotationLrft=");
                Log.e("door.....", doorLog.append(this.rotationLrft).append("rotationRight=").append(this.rotationRight).toString());
                // Branch order matters: any code 0 counts as closing, then any code 1 as opening,
                // then both 3 as stopped, and any other mix as resting open.
                if (this.doorLeft != 0 && this.doorRight != 0) {
                    if (this.doorLeft != 1 && this.doorRight != 1) {
                        if (this.doorLeft == 3 && this.doorRight == 3) {
                            // Stopped state: the status text and resting angles are drawn with
                            // zero-length animations, so the images snap into place.
                            this.ltvStatus.setVisibility(View.GONE);
                            if (doorNum == 1) {
                                if (this.rotationLrft == 0) {
                                    this.tvStatus.setText(R.string.close_all);
                                } else {
                                    this.tvStatus.setText(R.string.device_wifible_door_c);
                                }
                            } else if (this.rotationLrft == 0 && this.rotationRight == 0) {
                                this.tvStatus.setText(R.string.close_all);
                            } else {
                                this.tvStatus.setText(R.string.device_wifible_door_c);
                            }
                            this.ltvStatus.setVisibility(View.GONE);
                            // A changed code clears the in-progress flags, so a stop ends any
                            // running move and the next movement can start at once.
                            if (this.doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            if (this.doorRight != lastDoorRight) {
                                isAnim2 = false;
                            }
                            // The right leaf is skipped while isSignOpen is set by a recent
                            // single-leaf command.
                            if (!isSignOpen) {
                                if (this.rotationRight != 0) {
                                    startRightFlipAnimation(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                                } else {
                                    // When the right position is 0, lastpro2 holds that same
                                    // value, so the computed angle is 0; the sign is negative
                                    // because the right leaf turns the other way.
                                    float rightAngle = (float) (lastpro2 * -0.8);
                                    startRightFlipAnimation(imgDeviceIconRight, rightAngle, rightAngle, 0);
                                }
                            }
                            if (this.rotationLrft != 0) {
                                startLeftFlipAnimation(imgDeviceIcon, rotationLrft, rotationLrft, 0);
                            } else {
                                float leftAngle = (float) (lastpro1 * 0.8);
                                startLeftFlipAnimation(imgDeviceIcon, leftAngle, leftAngle, 0);
                            }
                        } else {
                            // Resting with at least one leaf open: a position of 100 snaps to
                            // lastpro times 0.8 (80 degrees, or -80 on the right), and other
                            // positions snap to the raw value.
                            if (this.doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            if (this.doorRight != lastDoorRight) {
                                isAnim2 = false;
                            }
                            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isSignOpen, "===", "isSignOpen");
                            if (!isSignOpen) {
                                Log.e("door..222", "" + this.rotationLrft);
                                ActivityUtils.logFloatText(new StringBuilder(), this.rotationRight, "", "door..222");
                                if (this.rotationRight != 100) {
                                    startRightFlipAnimation(imgDeviceIconRight, rotationRight, rotationRight, 0);
                                } else {
                                    float rightAngle = (float) (lastpro2 * -0.8);
                                    startRightFlipAnimation(imgDeviceIconRight, rightAngle, rightAngle, 0);
                                }
                            }
                            if (this.rotationLrft != 100) {
                                startLeftFlipAnimation(imgDeviceIcon, rotationLrft, rotationLrft, 0);
                            } else {
                                float leftAngle = (float) (lastpro1 * 0.8);
                                startLeftFlipAnimation(imgDeviceIcon, leftAngle, leftAngle, 0);
                            }
                            this.ltvStatus.setVisibility(View.GONE);
                            ActivityUtils.logFloatText(new StringBuilder(), this.rotationLrft, "", "rotationLrft==");
                            // The status text depends on positions: 100 on every present leaf
                            // shows open_all, 0 on every present leaf shows the closed-style text,
                            // and anything else shows partly open.
                            if (doorNum == 1) {
                                if (this.rotationLrft == 100) {
                                    this.tvStatus.setText(R.string.open_all);
                                } else if (this.rotationLrft == 0) {
                                    this.tvStatus.setText(R.string.device_wifible_door_c);
                                } else {
                                    this.tvStatus.setText(R.string.device_wifible_door_o);
                                }
                            } else {
                                if (this.rotationLrft == 100 && this.rotationRight == 100) {
                                    this.tvStatus.setText(R.string.open_all);
                                } else if (this.rotationLrft == 0 && this.rotationRight == 0) {
                                    this.tvStatus.setText(R.string.device_wifible_door_c);
                                } else {
                                    this.tvStatus.setText(R.string.device_wifible_door_o);
                                }
                            }
                        }
                    } else {
                        // Opening: the leaf turns toward 80 degrees, and the time left shrinks
                        // with the distance already covered.
                        this.tvStatus.setText(R.string.device_wifible_doorstatus0);
                        this.ltvStatus.setVisibility(View.VISIBLE);
                        if (doorNum == 1) {
                            if (this.doorLeft == 1 && !isAnim1) {
                                if (egaleftDoor != 0) {
                                    startLeftFlipAnimation(imgDeviceIcon, egaleftDoor, 80,
                                            (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (egaleftDoor)));
                                } else {
                                    // Example: hightSleepTime2 12000 and a position of 25 start at
                                    // 20 degrees and run 12000 - 12000*0.01*25 = 9000 ms.
                                    startLeftFlipAnimation(imgDeviceIcon, (float) (rotationLrft * 0.8), 80,
                                            (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (rotationLrft)));
                                }
                            }
                        } else {
                            if (!isSignOpen) {
                                CameraLogUtils.logIntText(new StringBuilder("doorRight=").append(this.doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");

                                // For two leaves, each animation starts only on a change into code
                                // 1 and only when that leaf is not already animating, so repeated
                                // opening reports do not restart it.
                                if (this.doorRight == 1 && !isAnim2 && lastDoorRight != 1) {
                                    CameraLogUtils.logIntText(new StringBuilder("doorRight=").append(this.doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");

                                    if (egaRightDoor != 0) {
                                        startRightFlipAnimation(imgDeviceIconRight, egaRightDoor, -80,
                                                (int) (hightSleepTime1 + hightSleepTime1 * 0.01 * egaRightDoor));
                                    } else {
                                        startRightFlipAnimation(imgDeviceIconRight, (float) (rotationRight * -0.8), -80,
                                                (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (rotationRight)));
                                    }
                                }
                            }

                            CameraLogUtils.logIntText(new StringBuilder("doorLeft=").append(this.doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqq");

                            if (this.doorLeft == 1 && !isAnim1 && lastDoorLeft != 1) {
                                Log.e("qqqqqq1111", "doorLeft=" + this.doorLeft + "lastDoorLeft=" + lastDoorLeft);

                                BleCommandIdWriter.logIntValue(new StringBuilder(), lastDoorLeft, "", "door..222");
                                if (egaleftDoor != 0) {
                                    startLeftFlipAnimation(imgDeviceIcon, egaleftDoor, 80,
                                            (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (egaleftDoor)));
                                } else {
                                    startLeftFlipAnimation(imgDeviceIcon, (float) (rotationLrft * 0.8), 80,
                                            (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (rotationLrft)));
                                }
                            }
                        }
                    }
                } else {
                    // Closing: the leaf returns to 0 degrees, and the time scales with the part
                    // still open.
                    this.tvStatus.setText(R.string.device_wifible_doorstatus1);
                    this.ltvStatus.setVisibility(View.VISIBLE);
                    if (doorNum == 1) {
                        if (this.doorLeft == 0) {
                            CameraLogUtils.logIntText(new StringBuilder("daozhe...==="), lastDoorLeft, "到这");
                            if (!isAnim1 && lastDoorLeft != 0) {
                                CameraLogUtils.logIntText(new StringBuilder("daozhe==="), lastDoorLeft, "到这");
                                // Example: hightSleepTime2 12000 and a position of 25 run 12000 -
                                // 12000*0.01*75 = 3000 ms.
                                if (egaleftDoor != 0) {
                                    startLeftFlipAnimation(imgDeviceIcon, egaleftDoor, 0,
                                            (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - egaleftDoor)));
                                } else {
                                    startLeftFlipAnimation(imgDeviceIcon, (float) (rotationLrft * 0.8), 0,
                                            (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - rotationLrft)));
                                }
                            }
                        }
                    } else {
                        if (!isSignOpen) {

                            CameraLogUtils.logIntText(new StringBuilder("doorRight=").append(this.doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");

                            if (this.doorRight == 0 && lastDoorRight != 0) {
                                CameraLogUtils.logIntText(new StringBuilder("doorRight=").append(this.doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq111");

                                if (!isAnim2) {
                                    if (egaRightDoor != 0) {
                                        // The stored right angle is negative, so adding 100 scales
                                        // the duration by the part still open on that side.
                                        startRightFlipAnimation(imgDeviceIconRight, egaRightDoor, 0,
                                                (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (egaRightDoor + 100)));
                                    } else {
                                        startRightFlipAnimation(imgDeviceIconRight, (float) (rotationRight * -0.8), 0,
                                                (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - rotationRight)));
                                    }
                                }
                            }
                        }


                        CameraLogUtils.logIntText(new StringBuilder("doorLeft=").append(this.doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqq");
                        if (this.doorLeft == 0 && !isAnim1 && lastDoorLeft != 0) {
                            CameraLogUtils.logIntText(new StringBuilder("doorLeft=").append(this.doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqqt11111");

                            if (egaleftDoor != 0) {
                                startLeftFlipAnimation(imgDeviceIcon, egaleftDoor, 0,
                                        (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - egaleftDoor)));
                            } else {
                                startLeftFlipAnimation(imgDeviceIcon, (float) (rotationLrft * 0.8), 0,
                                        (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - rotationLrft)));
                            }
                        }
                    }
                }

                // Saved only after all branches have read the previous values, so the transition
                // checks above compare against the status before this one.
                lastDoorLeft = this.doorLeft;
                lastDoorRight = this.doorRight;
                // Tiles are built only from full strings of 42 characters or more. Each tile is
                // its two-character code followed by raw slices, and shortList collects the codes
                // present.
                if (log.length() >= 42) {
                    ArrayList<String> shortList = new ArrayList<>();
                    smartMeunList1.clear();

                    double voltage = CommonUtils.hexToInt(log.substring(18, 24)) / 1000.0;

                    // 获取充电器标志位
                    int chargerFlag = CommonUtils.hexToInt(log.substring(16, 18));

                    // Tile 01 holds the voltage slice and a level flag: 02 while charging, 01 when
                    // the reading is outside the type's range, and 00 otherwise. A 0 V reading
                    // adds no tile.
                    if ("00".equals(log.substring(32, 34))) {
                        String powerItem;
                        if (voltage <= 11.5 && voltage != 0) {
                            if (chargerFlag == 1) {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "02");
                            } else {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "01");
                            }
                        } else if (voltage >= 15.0 && voltage != 0) {
                            if (chargerFlag == 1) {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "02");
                            } else {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "01");
                            }
                        } else {
                            if (chargerFlag == 1) {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "02");
                            } else {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "00");
                            }
                        }
                        if (voltage != 0) {
                            shortList.add("01");
                            smartMeunList1.add(powerItem);
                        }
                        lastCharge = chargerFlag;
                    } else if ("01".equals(log.substring(32, 34))) {
                        String powerItem;
                        if (voltage <= 23.0 && voltage != 0) {
                            if (chargerFlag == 1) {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "02");
                            } else {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "01");
                            }
                        } else if (voltage >= 30.0 && voltage != 0) {
                            if (chargerFlag == 1) {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "02");
                            } else {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "01");
                            }
                        } else {
                            if (chargerFlag == 1) {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "02");
                            } else {
                                powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 18, 24, new StringBuilder("01"), "00");
                            }
                        }
                        if (voltage != 0) {
                            shortList.add("01");
                            smartMeunList1.add(powerItem);
                        }
                        lastCharge = chargerFlag;
                    }

                    // Holiday status and tile 02 need 62 characters; a kind other than 01 or 02
                    // adds an empty string, which no code matches, so it is dropped when sorting.
                    if (log.length() >= 62) {
                        // 节假日状态
                        holidaystatus = BleProtocolHelper.toInt(log.substring(60, 62));
                        if (TextUtils.equals(log.substring(50, 52), "01")) {
                            smartMeunList1.add(cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 52, 56, new StringBuilder("02"), "01"));
                            shortList.add("02");

                        } else if (TextUtils.equals(log.substring(50, 52), "02")) {
                            smartMeunList1.add(cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 52, 56, new StringBuilder("02"), "02"));
                            shortList.add("02");
                        } else {
                            smartMeunList1.add("");
                        }
                    }
                    // Tile 03 is added with a fixed "00" on every full status.
                    smartMeunList1.add("0300");
                    shortList.add("03");
                    if (log.length() >= 60) {
                        shortList.add("04");
                        smartMeunList1.add("04" + log.substring(42, 50));
                    }
                    // Tile 05 repeats the air status byte; tiles 06 and 07 take 56-58 and 58-60,
                    // and the alarm byte is also kept in lastAlarm.
                    smartMeunList1.add("05" + log.substring(24, 26));
                    shortList.add("05");
                    if (log.length() >= 60) {
                        lastAlarm = log.substring(56, 58);
                        smartMeunList1.add("06" + log.substring(56, 58));
                        smartMeunList1.add("07" + log.substring(58, 60));
                        shortList.add("06");
                        shortList.add("07");
                        // A 58-60 value of 01 schedules SendBleCodeRunnable two seconds later; it
                        // runs again on each status that still reports 01.
                        if (TextUtils.equals(log.substring(58, 60), "01")) {
                            new Handler().postDelayed(new SendBleCodeRunnable(this), 2000L);

                        }
                    }
                    // Door tiles join the power error, the leaf code and a leaf-count flag: one
                    // tile 09 for a single leaf, or tiles 08 and 09 for two.
                    if (doorNum == 1) {
                        smartMeunList1.add("09" + log.substring(28, 30) + log.substring(14, 16) + "01");
                        shortList.add("09");
                    } else {
                        smartMeunList1.add("08" + log.substring(26, 28) + log.substring(12, 14) + "00");
                        smartMeunList1.add("09" + log.substring(28, 30) + log.substring(14, 16) + "00");
                        shortList.add("08");
                        shortList.add("09");
                    }
                    // Tiles 10 and 11 need 72 characters. Tile 10 is skipped when its byte is FF,
                    // and tile 11 when the supply type is FF or the voltage is 0.
                    if (log.length() >= 72) {
                        Log.e("duibi", log.substring(70, 72).toUpperCase() + "===FF");
                        if (!TextUtils.equals(log.substring(70, 72).toUpperCase(), "FF")) {
                            Log.e("duibi", "jinlai");
                            smartMeunList1.add("10" + log.substring(70, 72));
                            shortList.add("10");
                        }
                        if (!"FF".equals(log.substring(32, 34).toUpperCase()) && voltage != 0) {
                            smartMeunList1.add("11" + log.substring(64, 68));
                            shortList.add("11");
                        }
                    }

                    // Orders the tiles by datasorde and refills smartMeunList, which the adapter
                    // then receives.
                    sortAndBuildMenu(shortList, this.smartMeunList1);

                    this.menuadapter.setData(smartMeunList);
                    // Stored only after a full tile build, so lastMsg tracks the last complete
                    // status and not every short one.
                    this.lastMsg = log;
                }
            } else if ("CAT1_PGB".equals(this.deviceType)) {
                // Offsets for CAT1_PGB: 10-12 leaf code, 12-14 air, 14-16 power error, 16-18
                // 24-hour mode, 18-20 position, 20-22 travel time, 22-24 scene, 24-26 charging,
                // 26-28 supply type, 28-34 voltage.
                String doorLeftHex = log.substring(10, 12);
                if (log.length() >= 22) {
                    // Unlike CAT1_PGA there is no 2-second margin: a byte of 15 gives 15000 ms.
                    hightSleepTime1 = ((BleProtocolHelper.byteToInt(log.substring(20, 22))) * 1000);
                }

                doorLeft = BleProtocolHelper.byteToInt(doorLeftHex);
                Log.e("doorLeft", "drro=" + doorLeft);
                if (log.length() >= 14) {
                    lastAirStatus = CommonUtils.hexToInt(log.substring(12, 14));
                    if (lastAirStatus == 1) {
                        tvAirStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvAirStatus.setVisibility(View.GONE);
                    }
                }
                if (log.length() >= 34) {
                    int senceStatus = CommonUtils.hexToInt(log.substring(22, 24));
                    // The change flag is computed before the stored value is overwritten, so the
                    // timestamp text is set only when the scene status turns to 1, not on each
                    // repeat.
                    boolean senceChanged = lastsenceStatus != senceStatus;
                    lastsenceStatus = senceStatus;
                    int chargeStatus = CommonUtils.hexToInt(log.substring(24, 26));
                    if (chargeStatus == 1) {
                        imgCharge.setVisibility(View.VISIBLE);
                    } else {
                        imgCharge.setVisibility(View.GONE);
                    }
                    if (senceStatus == 1) {
                        if (senceChanged) {
                            CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_sence_status1, new StringBuilder("> ").append(DateUtils.formatTimestamp((System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")), tvSenceStatus);
                        }
                        tvSenceStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvSenceStatus.setVisibility(View.GONE);
                    }
                    tvPower.setTextColor(getResources().getColor(R.color.green));

                    double voltage = CommonUtils.hexToInt(log.substring(28, 34)) / 1000.0;
                    if ("00".equals(log.substring(26, 28))) {
                        // On this layout the voltage text is still written and colored by the same
                        // thresholds, but tvPower stays hidden for supply types 00 and 01.
                        tvPower.setVisibility(View.GONE);

                        // 判断电压的范围
                        if (voltage <= 11.5) {
                            if (voltage == 0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder sb = new StringBuilder();
                                ActivityUtils.appendFormatted("%.1f", new Object[]{ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage)}, sb, " V", this.tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder sb = new StringBuilder();
                                StringBuilder sb1 = sb.append(String.format("%.1f", ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, sb1, this.tvPower);


                            }
                        } else if (voltage >= 15.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder sb = new StringBuilder();
                            StringBuilder sb1 = sb.append(String.format("%.1f", ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage))).append(" V");
                            CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, sb1, this.tvPower);


                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder sb = new StringBuilder();
                            ActivityUtils.appendFormatted("%.1f", new Object[]{ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage)}, sb, " V", this.tvPower);
                        }
                    } else if ("01".equals(log.substring(26, 28))) {
                        tvPower.setVisibility(View.GONE);
                        if (voltage <= 23.0) {
                            if (voltage == 0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder sb = new StringBuilder();
                                ActivityUtils.appendFormatted("%.1f", new Object[]{ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage)}, sb, " V", this.tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder sb = new StringBuilder();
                                StringBuilder sb1 = sb.append(String.format("%.1f", ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, sb1, this.tvPower);


                            }
                        } else if (voltage >= 30.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder sb = new StringBuilder();
                            StringBuilder sb1 = sb.append(String.format("%.1f", ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage))).append(" V");
                            CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, sb1, this.tvPower);


                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder sb = new StringBuilder();
                            ActivityUtils.appendFormatted("%.1f", new Object[]{ActivityUtils.appendString(getResources(), R.string.ble_door_power, sb, voltage)}, sb, " V", this.tvPower);
                        }
                    } else if ("ff".equals(log.substring(26, 28).toLowerCase())) {
                        tvPower.setVisibility(View.GONE);
                        // 隐藏电压显示
                        imgCharge.setVisibility(View.GONE);
                    }
                }
                // A single error slot, with the same strings CAT1_PGA uses for a single leaf.
                if (log.length() >= 16) {
                    if ("01".equals(log.substring(14, 16))) {
                        tvPowerError1.setVisibility(View.VISIBLE);
                        tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error3));
                    }
                    if ("02".equals(log.substring(14, 16))) {
                        tvPowerError1.setVisibility(View.VISIBLE);
                        tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error4));
                    }
                    if ("00".equals(log.substring(14, 16))) {
                        tvPowerError1.setVisibility(View.GONE);
                    }
                }
                if (log.length() >= 18) {
                    if ("00".equals(log.substring(16, 18))) {
                        isOpen24Mode = false;
                    } else if ("01".equals(log.substring(16, 18))) {
                        isOpen24Mode = true;
                    }
                }
                // The position is stored in both rotationLrft and lastpro1, since the resting
                // branches below read lastpro1.
                if (log.length() >= 20) {
                    rotationLrft = lastpro1 = BleProtocolHelper.byteToInt(log.substring(18, 20));

                    ActivityUtils.logFloatText(new StringBuilder(), rotationLrft, "", "hasgetrotionLrft");

                }

                // Closing moves the image toward offset 0. Example: travel 15000 ms from position
                // 60 runs 15000 - 15000*0.4 = 9000 ms.
                if (doorLeft == 0) {
                    tvStatus.setText(R.string.device_wifible_doorstatus1);
                    this.ltvStatus.setVisibility(View.VISIBLE);
                    if (!isAnim1) {
                        if (lastDoorLeft != 0) {
                            if (egb18Door != 0) {
                                startTranslationAnimation(imgDeviceIconegb, egb18Door, 0,
                                        (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - egb18Door)));
                            } else {
                                startTranslationAnimation(imgDeviceIconegb, rotationLrft, 0,
                                        (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - rotationLrft)));
                            }

                        }

                    }
                } else if (doorLeft == 1) {
                    // Opening moves toward offset 100, and the time left shrinks by the part
                    // already open.
                    tvStatus.setText(R.string.device_wifible_doorstatus0);
                    this.ltvStatus.setVisibility(View.VISIBLE);
                    if (!isAnim1) {
                        if (lastDoorLeft != 1) {
                            if (egb18Door != 0) {
                                startTranslationAnimation(imgDeviceIconegb, egb18Door, 100,
                                        (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (egb18Door)));
                            } else {
                                startTranslationAnimation(imgDeviceIconegb, rotationLrft, 100,
                                        (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (rotationLrft)));
                            }

                        }

                    }

                } else if (doorLeft == 3) {
                    // Stopped (code 3): a pending sliding command snaps the image once to
                    // egb18Door and clears egb18signler, and a leaf just arriving from any code
                    // but 0 snaps to its reported or last offset.
                    if (rotationLrft == 0) {
                        tvStatus.setText(R.string.close_all);

                    } else {
                        tvStatus.setText(R.string.device_wifible_door_c);
                    }
                    ltvStatus.setVisibility(View.GONE);
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler。。");
                    if (egb18signler) {
                        startTranslationAnimation(imgDeviceIconegb, egb18Door, egb18Door, 0);

                        egb18signler = false;
                    }
                    if (!isAnim1) {
                        if (lastDoorLeft != 0) {
                            if (lastpro1 != 0) {
                                if (egb18Door != 0) {
                                    startTranslationAnimation(imgDeviceIconegb, egb18Door, egb18Door, 0);
                                } else {
                                    startTranslationAnimation(imgDeviceIconegb, lastpro1, lastpro1, 0);
                                }
                            } else {
                                startTranslationAnimation(imgDeviceIconegb, lastpro1, lastpro1, 0);
                            }


                        }

                    }

                } else if (doorLeft == 2) {
                    // Resting (code 2): below 100 the image snaps to egb18Door, and the same
                    // one-shot snap and arrival rules apply as in code 3.
                    if (rotationLrft == 100) {
                        tvStatus.setText(R.string.open_all);
                    } else {
                        tvStatus.setText(R.string.device_wifible_door_o);
                        startTranslationAnimation(imgDeviceIconegb, egb18Door, egb18Door, 0);

                    }
                    ltvStatus.setVisibility(View.GONE);
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler。。");
                    if (egb18signler) {
                        startTranslationAnimation(imgDeviceIconegb, egb18Door, egb18Door, 0);

                        egb18signler = false;
                    }
                    if (!isAnim1) {
                        if (lastDoorLeft != 1) {
                            ActivityUtils.logFloatText(new StringBuilder(), egb18Door, "", "egb18Door==");
                            if (lastpro1 != 100) {
                                if (egb18Door != 0) {
                                    startTranslationAnimation(imgDeviceIconegb, egb18Door, egb18Door, 0);
                                }
                                else {
                                    startTranslationAnimation(imgDeviceIconegb, lastpro1, lastpro1, 0);
                                }
                            } else {
                                startTranslationAnimation(imgDeviceIconegb, lastpro1, lastpro1, 0);
                            }

                        }

                    }
                }
                // Clears the animation flag on any code change, then saves the code for the next
                // comparison.
                if (doorLeft != lastDoorLeft) {
                    isAnim1 = false;
                }
                lastDoorLeft = doorLeft;

                if (log.length() >= 28) {
                    // Needs 28 characters here, but the voltage slice reads to 34, so a string of
                    // 28 to 33 characters throws.
                    smartMeunList.clear();
                    ArrayList<String> shortList = new ArrayList<>();
                    // This local list hides the field of the same name, so this layout never
                    // touches the field.
                    List<String> smartMeunList1 = new ArrayList<>();

                    double voltage = CommonUtils.hexToInt(log.substring(28, 34)) / 1000.0;
                    // Tile 01 uses only the range flag, 01 out of range and 00 in range, since
                    // this layout has no charger flag in these slots; 0 V adds no tile.
                    if ("00".equals(log.substring(26, 28))) {
                        if (voltage <= 11.5) {
                            String powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 28, 34, new StringBuilder("01"), "01");
                            if (voltage != 0) {
                                shortList.add("01");
                                smartMeunList1.add(powerItem);
                            }

                        } else if (voltage >= 15.0) {
                            String powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 28, 34, new StringBuilder("01"), "01");
                            if (voltage != 0) {
                                smartMeunList1.add(powerItem);
                                shortList.add("01");
                            }
                        } else {
                            String powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 28, 34, new StringBuilder("01"), "00");
                            if (voltage != 0) {
                                shortList.add("01");
                                smartMeunList1.add(powerItem);
                            }
                        }
                    } else if ("01".equals(log.substring(26, 28))) {
                        if (voltage <= 23.0) {
                            String powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 28, 34, new StringBuilder("01"), "01");
                            if (voltage != 0) {
                                shortList.add("01");
                                smartMeunList1.add(powerItem);
                            }
                        } else if (voltage >= 30.0) {
                            String powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 28, 34, new StringBuilder("01"), "01");
                            if (voltage != 0) {
                                shortList.add("01");
                                smartMeunList1.add(powerItem);
                            }
                        } else {
                            String powerItem = cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 28, 34, new StringBuilder("01"), "00");
                            if (voltage != 0) {
                                shortList.add("01");
                                smartMeunList1.add(powerItem);
                            }
                        }
                    }
                    // Holiday status at 52-54 and tile 02 (kind 42-44, value 44-48) need 54
                    // characters; an unknown kind adds nothing.
                    if (log.length() >= 54) {
                        // 获取节日模式的状态
                        holidaystatus = (BleProtocolHelper.toInt(log.substring(52, 54)));

                        if (TextUtils.equals(log.substring(42, 44), "01")) {
                            smartMeunList1.add(cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 44, 48, new StringBuilder("02"), "01"));
                            shortList.add("02");

                        } else if (TextUtils.equals(log.substring(42, 44), "02")) {
                            smartMeunList1.add(cn.jiguang.a.LogAndViewSteps.appendSubstring(log, 44, 48, new StringBuilder("02"), "02"));
                            shortList.add("02");
                        }
                    }

                    smartMeunList1.add("0300");
                    shortList.add("03");


                    // Tiles 04, 06 and 07 need 52 characters; a 50-52 value of 01 schedules
                    // BleCodeSendTask after two seconds.
                    if (log.length() >= 52) {
                        ActivityUtils.addRange(log, 34, 42, new StringBuilder("04"), smartMeunList1);
                        shortList.add("04");
                    }
                    ActivityUtils.addRange(log, 12, 14, new StringBuilder("05"), smartMeunList1);
                    shortList.add("05");
                    if (log.length() >= 52) {
                        smartMeunList1.add("06" + log.substring(48, 50));
                        ActivityUtils.addRange(log, 50, 52, new StringBuilder("07"), smartMeunList1);
                        if (TextUtils.equals(log.substring(50, 52), "01")) {
                            new Handler().postDelayed(new BleCodeSendTask(this), 2000L);

                        }
                        shortList.add("06");
                        shortList.add("07");
                    }


                    // Tile 08 joins the power error, the leaf code and a fixed "01", and it is
                    // added on every build.
                    smartMeunList1.add("08" + log.substring(14, 16) + log.substring(10, 12) + "01");
                    shortList.add("08");
                    if (log.length() >= 60) {
                        Log.e("duibi", log.substring(58, 60).toUpperCase() + "===FF");
                        if (!TextUtils.equals(log.substring(58, 60).toUpperCase(), "FF")) {
                            Log.e("duibi", "jinlai");
                            ActivityUtils.addRange(log, 58, 60, new StringBuilder("10"), smartMeunList1);
                            shortList.add("10");
                        }
                    }
                    // Tile 11 needs 64 characters, a supply type other than FF, and a voltage
                    // other than 0.
                    if (!"FF".equals(log.substring(26, 28).toUpperCase()) && log.length() >= 64 && voltage != 0) {
                        ActivityUtils.addRange(log, 60, 64, new StringBuilder("11"), smartMeunList1);
                        shortList.add("11");
                    }


                    sortAndBuildMenu(shortList, smartMeunList1);
                    menuadapter.setData(smartMeunList);

                    this.lastMsg = log;
                }


                // Redraws the button captions, because holidaystatus may have changed; the
                // CAT1_PGA branch does not redraw them here.
                refreshButtonLabels();
            } else {
                // For any other type, everything after offset 10 must be exactly "01" or "00";
                // anything else leaves the status text and doorStatus as they were.
                String stateCode = log.substring(10);
                if (TextUtils.equals(stateCode, "01")) {
                    this.tvStatus.setText(R.string.wifi_rolling_door_open);
                    this.ltvStatus.setVisibility(View.GONE);

                    this.doorStatus = 1;
                } else if (TextUtils.equals(stateCode, "00")) {
                    this.tvStatus.setText(R.string.wifi_rolling_door_closed);
                    this.ltvStatus.setVisibility(View.GONE);
                    this.doorStatus = 0;
                }
            }
        }
    }

    /**
     * Opens the sub-user share list with the share JSON, the device identity and hideParamMenu
     * from the properties.
     */
    public final void openShareActivity(String shareJson) {
        Intent intent = new Intent(this, SubUserListShareActivity.class);
        intent.putExtra("shareJson", shareJson);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("hideParamMenu", this.hideParamMenu);
        startActivity(intent);
    }

    /**
     * Sends a SET_MENU command addressed by deviceId with an empty tag. A thrown exception is
     * saved as a crash log and forwarded to mHandler with what 31, the same failure code
     * ApiRequests is given.
     */
    public final void sendSetMenuRequest(JSONObject command) {
        try {
            ApiRequests.sendWifiCode(this, this.token, this.userId, this.deviceId, command, "", this.mHandler, 2, 31, this.TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(this.mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Same as sendSetMenuRequest except that the tag string goes with the request.
     */
    public final void sendSetMenuRequestWithTag(String action, JSONObject command) {
        try {
            ApiRequests.sendWifiCode(this, this.token, this.userId, this.deviceId, command, action, this.mHandler, 2, 31, this.TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(this.mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Saves the theme index first, then paints the page, the circle and the four buttons. The last
     * step, refreshButtonLabels, reads the saved index back, so saving must come before it. Values
     * other than 1 to 4 are saved but change nothing.
     */
    public final void applyBackgroundTheme(int pos) {
        String backgroundKey = "devicebg" + userId + deviceNo;
        PrefsUtils.putPreference(this, pos, backgroundKey);

        switch (pos) {
            case 1:
                llback.setBackgroundResource(R.mipmap.smart_red1);
                ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_red_pree);
                layout_open.setBackgroundResource(R.drawable.smart_round_red_pree);
                layout_close.setBackgroundResource(R.drawable.smart_round_red_pree);
                layout_stop.setBackgroundResource(R.drawable.smart_round_red_pree);
                layout_circle.setBackgroundResource(R.drawable.smart_round_red_pree);
                break;
            case 2:
                llback.setBackgroundResource(R.mipmap.smart_blue1);

                ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_blue_pree);

                layout_open.setBackgroundResource(R.drawable.smart_round_blue_pree);
                layout_close.setBackgroundResource(R.drawable.smart_round_blue_pree);
                layout_stop.setBackgroundResource(R.drawable.smart_round_blue_pree);
                layout_circle.setBackgroundResource(R.drawable.smart_round_blue_pree);
                break;
            case 3:
                llback.setBackgroundResource(R.mipmap.smart_gray1);
                ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_gray_pree);

                layout_open.setBackgroundResource(R.drawable.smart_round_gray_press);
                layout_close.setBackgroundResource(R.drawable.smart_round_gray_press);
                layout_stop.setBackgroundResource(R.drawable.smart_round_gray_press);
                layout_circle.setBackgroundResource(R.drawable.smart_round_gray_press);
                break;
            case 4:

                llback.setBackgroundResource(R.mipmap.smart_orange1);
                ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_orange_pree);

                layout_open.setBackgroundResource(R.drawable.smart_round_orange_press);
                layout_close.setBackgroundResource(R.drawable.smart_round_orange_press);
                layout_stop.setBackgroundResource(R.drawable.smart_round_orange_press);
                layout_circle.setBackgroundResource(R.drawable.smart_round_orange_press);
                break;

        }

        refreshButtonLabels();
    }

    /**
     * Orders tiles by datasorde and refills smartMeunList. Codes not in datasorde are dropped.
     * Every tile whose text starts with a kept code is added in that code's slot, so a code that
     * appears twice in shortList copies its tiles twice.
     */
    public final void sortAndBuildMenu(ArrayList<String> shortList, List<String> smartMeunList1) {
        Log.e("aaadataprder...", this.datasorde.toString());
        Log.e("aaashortList...", shortList.toString());
        Log.e("aaasmartMeunList1...", smartMeunList1.toString());

        // 1. 创建索引映射：菜单代码 -> 在 datasorde 中的位置
        Map<String, Integer> indexMap = new HashMap<>();
        // Example: datasorde [03, 01, 05] and shortList [01, 03, 05, 99] give [03, 01, 05]; the 99
        // tiles are left out.
        for (int i = 0; i < datasorde.size(); i++) {
            indexMap.put(datasorde.get(i), i);
        }

        // 2. 过滤shortList：只保留在排序数组中的项
        List<String> sortedShortList = new ArrayList<>();
        for (String item : shortList) {
            if (indexMap.containsKey(item)) {
                sortedShortList.add(item);
            }
        }

        // 3. 按照 datasorde 中的顺序对shortList进行排序
        Collections.sort(sortedShortList, new IndexMapComparator2(this, indexMap));

        // 4. 更新原始的shortList
        shortList.clear();
        shortList.addAll(sortedShortList);
        // 5. 根据排序后的shortList重新构建菜单项列表
        Log.e("ddd", smartMeunList1.toString());
        smartMeunList.clear();
        // Codes are always two characters, so each tile starts with exactly one code.
        for (int i = 0; i < shortList.size(); i++) {
            for (int j = 0; j < smartMeunList1.size(); j++) {
                if (smartMeunList1.get(j).startsWith(shortList.get(i))) {
                    smartMeunList.add(smartMeunList1.get(j)); // 添加匹配的菜单项
                }
            }
        }
    }

    /**
     * Stores the camera record read by showCameraPopup and the camera tap; it is not read until
     * isCameraInfo is true.
     */
    public static void setCameraInfo(New4GSmartDoorDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static void setDeviceNo(New4GSmartDoorDetailActivity activity, String deviceNo) {
        activity.deviceNo = deviceNo;
    }

    public static void setLeftTime(New4GSmartDoorDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }

    public static void setWifiDevice(New4GSmartDoorDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    /**
     * setTimingVo writes the same field; applyDeviceProperties shows its minutes when it is set.
     */
    public static void setTimeRemains(New4GSmartDoorDetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }

    public static void setTimingTaskCount(New4GSmartDoorDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    /**
     * Logs the network type and posts QueryDoorStateRunnable on mHandler; an exception while
     * posting is printed and ignored.
     */
    public static void postNetworkCheck(New4GSmartDoorDetailActivity activity) {
        Log.e("网络信息", "" + NetworkUtil.getNetworkType(activity));
        try {
            activity.mHandler.post(new QueryDoorStateRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the device's property list in one pass, in list order. customButton, menuList,
     * bleCode and the switch values are read here. The status value must come before menuList in
     * the list, or menuList is not lengthened. The buttons are redrawn after the loop.
     */
    public static void applyDeviceProperties(New4GSmartDoorDetailActivity activity, List list) {
        if (list != null) {
            if (list.size() > 0) {
                // Hides the open-time reminder first; it is shown again only if an unCloseDoor
                // property or timeRemains is present.
                activity.deviceIcon = "";
                activity.layoutRemindTime.setVisibility(View.INVISIBLE);
                String status = "";
                for (int i = 0; i < list.size(); i++) {
                    if (((PropertyVo) ActivityUtils.getProperty(activity.mWifiDevice, i)).key.equals("customButton")) {
                        activity.customButton = ((PropertyVo) ActivityUtils.getProperty(activity.mWifiDevice, i)).value;
                    }
                    if (((PropertyVo) ActivityUtils.getProperty(activity.mWifiDevice, i)).key.equals("status")) {
                        status = ((PropertyVo) ActivityUtils.getProperty(activity.mWifiDevice, i)).value;
                    }
                    if (TextUtils.equals(((PropertyVo) ActivityUtils.getProperty(activity.mWifiDevice, i)).key, "hideParamMenu")) {
                        activity.hideParamMenu = BleProtocolHelper.toInt(((PropertyVo) ActivityUtils.getProperty(activity.mWifiDevice, i)).value);
                    }
                    if (((PropertyVo) ActivityUtils.getProperty(activity.mWifiDevice, i)).key.equals("menuList")) {
                        activity.menuList = ((PropertyVo) ActivityUtils.getProperty(activity.mWifiDevice, i)).value;
                        // An 18-character menuList (nine codes) grows by "1011" when the status
                        // string is long enough for tiles 10 and 11, and a 20-character one by
                        // "11". Either way the result is 22 characters.
                        if (activity.menuList.length() == 18) {
                            if (TextUtils.equals(activity.deviceType, "CAT1_PGA") && status.length() >= 72) {
                                activity.menuList = HexStringUtils.concat(activity.menuList, "1011", new StringBuilder());
                            } else if (TextUtils.equals(activity.deviceType, "CAT1_PGB") && status.length() >= 64) {
                                activity.menuList = HexStringUtils.concat(activity.menuList, "1011", new StringBuilder());
                            }
                        }
                        if (activity.menuList.length() == 20) {
                            if (TextUtils.equals(activity.deviceType, "CAT1_PGA") && status.length() >= 72) {
                                activity.menuList = HexStringUtils.concat(activity.menuList, "11", new StringBuilder());
                            } else if (TextUtils.equals(activity.deviceType, "CAT1_PGB") && status.length() >= 64) {
                                activity.menuList = HexStringUtils.concat(activity.menuList, "11", new StringBuilder());
                            }
                        }
                        // datasorde is rebuilt from the new menuList, so tile order follows the
                        // device's configured list.
                        activity.datasorde.clear();
                        for (int j = 0; j < activity.menuList.length() / 2; j++) {
                            activity.datasorde.add(activity.menuList.substring(j * 2, (j * 2) + 2));
                        }
                        Log.e("menuList。。。", activity.datasorde.toString());
                    }
                    // Only CAT1_PGA reads the leaf count from "keyNum"; the visibility step below
                    // runs for every property, whatever its key.
                    if ("CAT1_PGA".equals(activity.deviceType)
                            && TextUtils.equals(((PropertyVo) list.get(i)).key, "keyNum")) {
                        activity.doorNum = BleProtocolHelper.toInt(((PropertyVo) list.get(i)).value);
                    }
                    if (activity.doorNum == 1) {
                        activity.imgDeviceIconR.setVisibility(View.GONE);
                        activity.imgDeviceIconRight.setVisibility(View.GONE);
                        activity.imgDeviceIcon2.setVisibility(View.VISIBLE);
                    } else {
                        activity.imgDeviceIconR.setVisibility(View.VISIBLE);
                        activity.imgDeviceIconRight.setVisibility(View.VISIBLE);
                        activity.imgDeviceIcon2.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals(((PropertyVo) list.get(i)).key, "menuCode")) {
                        activity.assistenValueNow = ((PropertyVo) list.get(i)).value;
                    }
                    // The value is a start time in milliseconds. Example: 5400 s elapsed shows 1
                    // hour and 30 minutes; under an hour shows minutes, and 0 minutes shows as 1.
                    if (TextUtils.equals(((PropertyVo) list.get(i)).key, "unCloseDoor")) {
                        long unCloseTime = BleProtocolHelper.toLong(((PropertyVo) list.get(i)).value);
                        Long unCloseDoorTime = unCloseTime;
                        activity.layoutRemindTime.setVisibility(View.VISIBLE);
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        long seconds = System.currentTimeMillis() / 1000L - unCloseTime / 1000L;
                        Log.e("syscyrrTime", "" + System.currentTimeMillis());
                        Log.e("syscyrrTime22222", timeInMillis + "====");
                        Log.e("unCloseDoorTime=", "" + unCloseDoorTime);
                        int hour = (int) (seconds / 3600L);
                        int min = (int) (seconds % 3600L / 60L);
                        Log.e("hour", "" + hour);
                        Log.e("min", "" + min);
                        if (hour > 0) {
                            StringBuilder builder = new StringBuilder().append(hour)
                                    .append(activity.getResources().getString(R.string.wifilcp_add_delay_txt_hour))
                                    .append(min);
                            CameraLogUtils.setResourceTextView(activity.getResources(),
                                    R.string.wifilcp_add_delay_txt_minute, builder, activity.tvRemindTime);
                        } else {
                            int shownMin = min == 0 ? 1 : min;
                            StringBuilder builder = new StringBuilder().append(shownMin);
                            CameraLogUtils.setResourceTextView(activity.getResources(),
                                    R.string.wifilcp_add_delay_txt_minute, builder, activity.tvRemindTime);
                        }
                    }
                    // Posts SmartDoorStatusRunnable 60 ms later for every property index, whatever
                    // the key, so one runnable is queued for each entry.
                    new Handler().postDelayed(new SmartDoorStatusRunnable(activity, list, i), 60L);
                    if (TextUtils.equals(((PropertyVo) list.get(i)).key, "bleCode")) {
                        activity.bleCode = ((PropertyVo) list.get(i)).value;
                        // An empty bleCode falls back to a fixed code, so bleId is always derived
                        // from a non-empty value.
                        if (TextUtils.isEmpty(activity.bleCode)) {
                            activity.bleCode = "FFFFFFFF";
                        }
                        activity.bleId = BleProtocolHelper.codeToId(activity.bleCode);
                        Log.e("bleId", activity.bleId);
                    }
                    if (TextUtils.equals(((PropertyVo) list.get(i)).key, "Switch_1")) {
                        activity.mapKeyStatus.put(((PropertyVo) list.get(i)).key, ((PropertyVo) list.get(i)).value);
                        activity.deviceIcon = ((PropertyVo) ActivityUtils.getProperty(activity.mWifiDevice, i)).icon;
                    }
                    if (TextUtils.equals(((PropertyVo) list.get(i)).key, "Switch_3")) {
                        activity.mapKeyStatus.put(((PropertyVo) list.get(i)).key, ((PropertyVo) list.get(i)).value);
                    }
                    if (TextUtils.equals(((PropertyVo) list.get(i)).key, "Switch_2")) {
                        activity.mapKeyStatus.put(((PropertyVo) list.get(i)).key, ((PropertyVo) list.get(i)).value);
                    }
                    if (TextUtils.equals(((PropertyVo) list.get(i)).key, "Switch_4")) {
                        activity.mapKeyStatus.put(((PropertyVo) list.get(i)).key, ((PropertyVo) list.get(i)).value);
                    }
                    // GateStatus "1" shows open, and any other value shows closed; both hide the
                    // moving label.
                    if (TextUtils.equals(((PropertyVo) list.get(i)).key, "GateStatus")) {
                        activity.mapKeyStatus.put(((PropertyVo) list.get(i)).key, ((PropertyVo) list.get(i)).value);
                        if (((PropertyVo) list.get(i)).value.equals("1")) {
                            activity.tvStatus.setText(R.string.wifi_rolling_door_open);
                            activity.ltvStatus.setVisibility(View.GONE);
                        } else {
                            activity.tvStatus.setText(R.string.wifi_rolling_door_closed);
                            activity.ltvStatus.setVisibility(View.GONE);
                        }
                    }
                }
                activity.refreshButtonLabels();
            }
        }
        // Runs even when the list is null or empty, so a stored timing value is shown on its own.
        if (activity.timeRemains != null) {
            activity.layoutRemindTime.setVisibility(View.VISIBLE);
            if ("1".equals(activity.timeRemains.getMin())) {
                activity.tvRemindTime.setText(activity.timeRemains.getMin()
                        + activity.getString(R.string.single_psw_txt_min));
            } else {
                activity.tvRemindTime.setText(activity.timeRemains.getMin()
                        + activity.getString(R.string.single_psw_txt_min));
            }
        }
    }

    /**
     * Each of these toast helpers, and the ones further down, passes the text unchanged to
     * showToastShort; they differ only by name.
     */
    public static void showToastText(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastMessage(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastNotice(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastHint(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastInfo(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastAlert(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastError(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastResult(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastStatus(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastTip(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastWarning(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastReply(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastFeedback(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastNote(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastPrompt(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static ImageView getImgRssId(New4GSmartDoorDetailActivity activity) {
        return activity.imgRssId;
    }

    /**
     * Always true, since isShowVer is never reassigned.
     */
    public static boolean getShowVer(New4GSmartDoorDetailActivity activity) {
        return activity.isShowVer;
    }

    public static TextView getTvBluetoothStatus(New4GSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTvCountdownTimes(New4GSmartDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvLimitStatus(New4GSmartDoorDetailActivity activity) {
        return activity.tvLimitStatus;
    }

    /**
     * Wraps a raw value such as "55"+bleCode+"00" in SET_MENU JSON. It is addressed by the
     * cloud-side id in mWifiDevice rather than deviceId, with success code 30. Only JSONException
     * is caught here, so a null mWifiDevice reaches the caller.
     */
    public final void sendSetMenuValue(String value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "SET_MENU");
            JSONObject object2 = new JSONObject();
            object2.put("value", value);
            jsonObject.put("object", object2);
            ApiRequests.sendWifiCode(this, this.token, this.userId, this.mWifiDevice.aliDeviceVo.id, jsonObject, "",
                    this.mHandler, 30, 31, this.TAG);
        } catch (JSONException e) {
            e.printStackTrace();
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(this.mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Toggles the camera preview on API 26 and up. XM models use CameraPreviewPopWindow and others
     * use CameraPopWindow. The door panel is hidden while the preview shows and restored when it
     * closes.
     */
    public final void showCameraPopup() {
        if (isCameraInfo) {
            Log.e("daozge", "到这11111");
            // The flip happens before any check, so on older releases, or when an XM preview is
            // already showing, the state still changes and the next call works the other way.
            isplay11 = !isplay11;
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e("daozge", "到这");
                if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                    if (isplay11) {
                        PopupWindow previewWindow = this.popXm;
                        if (previewWindow != null && previewWindow.isShowing()) {
                            return;
                        }
                        Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                        this.popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                        this.popXm.toggleTopPopup(imgBtnCamera);
                        if ("CAT1_PGA".equals(deviceType)) {
                            // INVISIBLE keeps the door panel's space in the layout, so the page
                            // does not reflow under the preview.
                            flEga14.setVisibility(View.INVISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("CAT1_PGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Closing destroys the XM player, and the camera popup is dismissed below,
                        // so neither keeps playing after the toggle.
                        if (this.popXm != null) {
                            this.popXm.destroyPlayer();
                        }
                        if ("CAT1_PGA".equals(deviceType)) {
                            flEga14.setVisibility(View.VISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("CAT1_PGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (isplay11) {
                    Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                    this.pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                    this.pop.togglePopup(imgBtnCamera);
                    if ("CAT1_PGA".equals(deviceType)) {
                        flEga14.setVisibility(View.INVISIBLE);
                        flEgb18.setVisibility(View.GONE);
                    } else if ("CAT1_PGB".equals(deviceType)) {
                        flEga14.setVisibility(View.GONE);
                        flEgb18.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (this.pop != null) {
                        this.pop.captureAndDismiss();
                    }
                    if ("CAT1_PGA".equals(deviceType)) {
                        flEga14.setVisibility(View.VISIBLE);
                        flEgb18.setVisibility(View.GONE);
                    } else if ("CAT1_PGB".equals(deviceType)) {
                        flEga14.setVisibility(View.GONE);
                        flEgb18.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public static Gson getJsonHelper(New4GSmartDoorDetailActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences getPreferences(New4GSmartDoorDetailActivity activity) {
        return activity.sp;
    }

    /**
     * Same runnable as getUpdateThread, the one that onPause removes from mHandler.
     */
    public static Runnable getCountDownRunnable(New4GSmartDoorDetailActivity activity) {
        return activity.update_thread;
    }

    /**
     * This accessor and getTvCountdown both return tvCountdownTimes, the same view as
     * getTvCountdownTimes.
     */
    public static TextView getCountDownTextView(New4GSmartDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvCountdown(New4GSmartDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    /**
     * Writes the same field as setLeftTime, with the long boxed automatically.
     */
    public static void setCountDownSeconds(New4GSmartDoorDetailActivity activity, long seconds) {
        activity.leftTime = seconds;
    }

    public static LoadAnimationTextVieww getMessageView(New4GSmartDoorDetailActivity activity) {
        return activity.ltvStatus;
    }

    public static TextView getInputView(New4GSmartDoorDetailActivity activity) {
        return activity.tvPush;
    }

    public static ImageView getSignalView(New4GSmartDoorDetailActivity activity) {
        return activity.imgRssId;
    }

    public static TextView getStatusView(New4GSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getControlErrorView(New4GSmartDoorDetailActivity activity) {
        return activity.tvLimitStatus;
    }

    public static LinearLayout getCameraLayout(New4GSmartDoorDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static TextView getTimingCountView(New4GSmartDoorDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static TextView getAssistantSureView(New4GSmartDoorDetailActivity activity) {
        return activity.tvSycnAssistance;
    }

    public static String getBleName(New4GSmartDoorDetailActivity activity) {
        return activity.bleName;
    }

    /**
     * Returns isShowVer, which is always true in this class.
     */
    public static boolean isBleConnected(New4GSmartDoorDetailActivity activity) {
        return activity.isShowVer;
    }

    public static void setTimingVo(New4GSmartDoorDetailActivity activity, TimingVo timingVo) {
        activity.timeRemains = timingVo;
    }

    /**
     * Alias of applyDeviceProperties with the same list rules.
     */
    public static void refreshProperties(New4GSmartDoorDetailActivity activity, List list) {
        applyDeviceProperties(activity, list);
    }

    /**
     * Alias of updateButtonLabels, which redraws the four buttons from customButton.
     */
    public static void refreshView(New4GSmartDoorDetailActivity activity) {
        updateButtonLabels(activity);
    }

    /**
     * A primary user of an online lock asks for the firmware versions; code 18 carries them.
     */
    public static void onPrimaryUserOnline(New4GSmartDoorDetailActivity activity) {
        getUpgradeVersionInfo(activity);
    }

    public static void loadCamera(New4GSmartDoorDetailActivity activity) {
        activity.showCameraPopup();
    }

    /**
     * Clears the toggle flag at once, without waiting for the two-second reset.
     */
    public static void onBleCodeSent(New4GSmartDoorDetailActivity activity) {
        activity.isclicked = false;
    }

    /**
     * When the timer ends, the same path as postNetworkCheck runs: log the network type and post
     * the door state query.
     */
    public static void handleTimerFinish(New4GSmartDoorDetailActivity activity) {
        postNetworkCheck(activity);
    }

    /**
     * Same modal dialog as showRemindDialog: pressing OK closes the activity.
     */
    public final void showUnavailableDialog(String content) {
        showRemindDialog(content);
    }

    public final void sendMenuCommand(JSONObject jsonObject) {
        sendSetMenuRequest(jsonObject);
    }

    /**
     * Thin wrapper: the raw value goes out through sendSetMenuValue, addressed by the cloud-side
     * id.
     */
    public final void sendBleCommand(String value) {
        sendSetMenuValue(value);
    }

    public static void showControlError(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showAirStatus(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showSceneStatus(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showPgbControlSent(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showPgbControlSentOffline(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showAirStatusWarning(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlSent(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlSentOffline(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showPartMessage(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showDeleteSuccess(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showDeleteFailed(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showRequestError(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showUserNotAssociated(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showSyncCompleted(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showErrorMessage(New4GSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }
}
