/*
 * Runs the settings screen for one device. It reads the device JSON and flags from the launching
 * Intent, then shows or hides rows by device type, primary-user status and an allowed menu-code
 * list. Every row tap goes to one shared click listener. Commands go either through ApiRequests,
 * whose results return as numbered messages on mHandler, or over Bluetooth through the BleManager
 * singleton, whose events arrive as EventBus BleMessage posts handled in onEventMainThread. Adding
 * a card or learning a remote spans several calls: sendBleCommand opens a progress dialog and
 * posts timeouts under handleToken, and a later device reply or timer ends the step.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.camera.ReceiverHelper;
import com.sylator.xhouse.iot.camera.VibrationHelper;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import codec.HexCodec;
import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import protocol.BleProtocolHelper;
import androidx.core.app.ActivityCompat;
import util.LoadingDialog2;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.TimePickerPopup;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.TimePickerPopupUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.ShareRfDevices;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetAngleDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiDevicesSetActivity extends BaseActivity {
   /**
    * Static, so one value is shared by every instance of this screen. onCreate resets it to 0, a
    * received JSON reply with a mode above 0 sets it, and onResume uses it to refill the
    * remote-type label for the WIFI_SM05_02 type.
    */
   public static int remoteMode = 0;
   private Boolean activated;
   /**
    * Set true when addRemoteCard finds the store full. Reset to false when a fresh add-card
    * command is sent or a BLE connection completes. Helper classes can also set it through
    * setAdding.
    */
   boolean adding;
   /**
    * BLE address of the scan result whose name contains deviceNo. Stored in onEventMainThread just
    * before the delayed connect runnable is posted, and read back through getAddress,
    * getBleAddress and getMac.
    */
   private String address;
   private String alertName;
   private String assistenValueNow;
   /**
    * Taken from the Intent, or for the EGC and S6 PRO types rebuilt in onCreate from the device's
    * bleCode property. Commands built in onEventMainThread insert its trimmed form after the
    * leading hex pair.
    */
   String bleId;
   String blecode;
   private Button btnDelete;
   private Button btn_learn;
   boolean canCopyRemoteControl;
   int car;
   OptionDialog chargeDialog;
   /**
    * Progress dialog reused across reconnect attempts by connectBle. It is dismissed when a
    * connected event arrives, and in onDestroy for the BLE device types.
    */
   private ProgressDialog connectDialog;
   /**
    * Non-null only while a connect attempt is pending. Scan results in onEventMainThread are
    * ignored while it is null, and cancelConnectTimer clears it.
    */
   private CountDownTimer connectTimer;
   /**
    * Countdown for the add-card step. sendBleCommand starts it for commands beginning with 43, and
    * cancelAddCardTimer stops it.
    */
   private CountDownTimer connectTimeraddcard;
   /**
    * Push-notification switch state. A null or 0 value shows the closed icon; any other value
    * shows the open icon.
    */
   private Integer curPush;
   /**
    * Starts from the Intent extra, which is 0 when absent. It is replaced by the parsed device's
    * own id when the device JSON carries a property list.
    */
   Long deviceId;
   String deviceNo;
   private String deviceType;
   LoadingDialog2 dialog;
   private AlertDialog dialogDeConnectd;
   private SharedPreferences.Editor editor;
   /**
    * Token object under which the add-card and learn timeouts are posted on handlerAddcard, so
    * removeCallbacksAndMessages(handleToken) cancels only those. sendBleCommand creates a new one
    * for each fresh add-card command.
    */
   private Object handleToken;
   /**
    * initViews reads it from the Intent, defaulting to true. onCreate then forces it false for
    * CAT1 types, and it is set true for the EGC type once a BLE connection succeeds.
    */
   boolean hasBleControl;
   boolean hasBoradversion;
   int hasDoorMagnet;
   /**
    * Parsed from the hideParamMenu property. A value of 1 hides the BLE settings row for CAT1
    * types; for the BLE types it does so only when isTransferred is also 1.
    */
   int hideParamMenu;
   String hostId;
   private ImageView img24mode;
   private ImageView imgCheckUpdate;
   private ImageView imgLockKey;
   private ImageView imgNotifySet;
   private ImageView imgPinSet;
   private ImageView imgUserManual;
   private ImageButton imgbtnDelete;
   private Intent intentService;
   /**
    * Read only for the BLE-capable types. onDestroy releases the controller a second time when the
    * EGC type arrived with intentType PARK.
    */
   public String intentType;
   private Boolean isBleWifi;
   boolean isConnectBle;
   /**
    * When this is set and a BLE write fails, sendBleCommand deletes the device through the server
    * instead and then clears the flag. A reply starting with FF also clears it.
    */
   boolean isDel;
   Integer isEmailPush;
   /**
    * isLearnRemote and isLearnAddCard make a successful BLE connection reopen their dialogs. The
    * F0 variants continue a step when the device replies with code 0. isOpen24Mode mirrors the
    * 24-hour mode switch and icon.
    */
   boolean isLearnAddCard, isLearnAddCardF0, isLearnCat, isLearnRemote, isLearnRemoteF0, isLearnangle, isNoFirst, isOpen24Mode;
   int isPrimary;
   /**
    * isShowpro makes the next 43 or 45 sendBleCommand skip its dialog and timeout setup once.
    * isShow is true only between onResume and onStop and gates every BLE event. isSentAngle lets
    * the angle flow echo 02 and 03 replies.
    */
   boolean isSentAngle, isShow, isShowpro;
   private Boolean isSupportBle;
   /**
    * Parsed from the isTransferred property; it is only consulted together with hideParamMenu when
    * choosing the BLE settings row.
    */
   int isTransferred;
   private LinearLayout layout24mode, layoutAddDesktop, layoutAddDoor, layoutAddcard, layoutAddcard1, layoutAddcard2,
           layoutBindCamera, layoutBleSet, layoutCardList, layoutCardList2, layoutCloseSwitch;
   private RelativeLayout layoutDelete;
   private LinearLayout layoutDeviceCheckUpdate, layoutGsmloraEmail, layoutIconSelect, layoutKepad, layoutKeynumSelect,
           layoutLearn, layoutLockKey, layoutLog, layoutMode, layoutName, layoutNotifySet, layoutPinSet, layoutRemains,
           layoutSetKeys, layoutSetNfc, layoutSetTiming, layoutSetWifi, layoutShare, layoutSubUserList, layoutSubUserList1,
           layoutSupportApp, layoutTransferManager, layoutUserManual, layoutWifiInfo, layout_add_door_rd, layout_angle,
           layout_bindbarrier, layout_bindrf_host, layout_card_no, layout_card_no_add, layout_custom_bg,
           layout_customize_time, layout_ifttbtn_select, layout_limit_mode, layout_msg_push, layout_remote_cope,
           layout_remote_select, layout_travel_time;
   /**
    * Set false when a learn command is sent, or when a connection reopens the learn dialog. Set
    * true when a learn reply of 01 or 0f arrives for a type other than EGC.
    */
   boolean learning;
   private TimePickerPopup limitPickerPopupUtil;
   String lock;
   private Gson mGson;
   private DeviceOptionDialog mSetDialog;
   private OptionDialog mSetDialog1;
   private OptionDialog mSetDialogLearn;
   private OptionDialog mSetDialogSetWifi;
   OptionDialog mSetDialogSetWifi1, mSetDialogSetlearn;
   private WifiDevice mWifiDevice;
   String meauVaule;
   String menuCodeListStr;
   DeviceSetAngleDialog msetAngleDialog;
   boolean needRound;
   /**
    * Set by the first reply starting with 0f, so the SET_BLE_CODE command goes out at most once
    * per instance of this screen.
    */
   boolean noSetCode;
   int our;
   String parkAlias, parkNo;
   Long parkSubId;
   String parkSubJson;
   private String pin;
   /**
    * Registered by registerBroadcastReceivers only on the BLE-controlled paths. onDestroy
    * unregisters it for the listed BLE types and then nulls it.
    */
   private BluetoothStateReceiver7 receiver;
   int smart;
   private SharedPreferences sharedPrefs;
   /**
    * Learn countdown created by startTimeCount. Each new start cancels and replaces the previous
    * timer.
    */
   private CountDownTimer timeCount;
   private TimePickerPopupUtil timePickerPopupUtil;
   private Button titleBtnRight;
   private TextView title_tv_text;
   private String token;
   private TextView tvAddcard;
   private TextView tvAddcard2;
   TextView tvAlarmEmailStatue;
   private TextView tvCardlist, tvCardlist2;
   private TextView tvCheckUpdate;
   private TextView tvDeviceNo;
   private TextView tvIsAdd;
   private TextView tvSetDeviceName;
   private TextView tvUsbMode;
   private TextView tvUserManual;
   private TextView tvVersion;
   TextView tv_addcard1;
   private TextView tv_cardno;
   private TextView tv_limit_mode;
   private TextView tv_name1;
   private TextView tv_remote_type;
   private TextView tv_set_kepad;
   private TextView tv_settime;
   private TextView tv_travel_time;
   /**
    * Filled by helper classes through setUsePin. handlePinSet and isUsePin unbox it, so it must be
    * non-null by the time they run.
    */
   private Boolean usePin;
   private Boolean usePinForClosing;
   private long userId;
   VibrationEffect vibe;
   Vibrator vibrator;
   private View viewDots;
   Integer wifiVersion;
   /**
    * Sent unchanged to modifyWifiDeviceProperties when a reply beginning with 13 arrives.
    */
   List<PropertyVo> properties = new ArrayList<PropertyVo>();
   /**
    * Starts true. Cleared when a connect attempt starts, on a failed or lost connection and on a
    * failed write; set again on a connected event.
    */
   private boolean isConnect = true;
   /**
    * Angle-setup step shown in the angle dialog: 1 at the start and after completion, 2 after the
    * device's 05 reply.
    */
   int step = 1;
   private boolean isGetRemain = false;
   /**
    * The shared BleManager singleton. Closing it in releaseBleController also affects every other
    * user of the singleton.
    */
   private BleManager controller = BleManager.getInstance();
   String code = "Switch_1";
   private boolean bleIsOpen = false;
   /**
    * Runs the posted timeouts on the main thread. onDestroy removes everything posted here with a
    * null token, so no timeout fires after the screen is gone.
    */
   private Handler handlerAddcard = new Handler(Looper.getMainLooper());
   /**
    * Raw travel-time string from the device properties, shown as-is in tv_travel_time.
    * selectedTime holds its parsed and clamped number, which defaults to 10.
    */
   String travelTime = "10";
   private int selectedTime = 10;
   /**
    * Stays -1 until a limit mode is chosen, and is passed to the limit picker as its starting
    * selection.
    */
   private int selectedLimitMode = -1;
   /**
    * Receives the numbered result messages from ApiRequests plus the codes posted directly from
    * this class. These include 31 from several command failures and 7 when a BLE write cannot
    * recover.
    */
   @SuppressLint("HandlerLeak")
   private Handler mHandler = new WifiDevicesSetHandler(this);
   /**
    * One listener instance is attached to every clickable row and button in onCreate, so it has to
    * tell them apart by the clicked view.
    */
   View.OnClickListener clickListener = new WifiDevicesSetClickListener(this);
   String kepad = "";
   /**
    * numcount resets to 8 whenever the add-card countdown starts, and time resets to 150 whenever
    * the learn countdown starts. updateLearnCountdown prints time followed by s.
    */
   int num = 0, numcount = 8, time = 150;

   /**
    * These static accessors take the activity as an argument so separate listener, handler and
    * timer classes can read and write its private fields. They add no checks of their own.
    */
   public static Boolean getIsSupportBle(WifiDevicesSetActivity activity) {
      return activity.isSupportBle;
   }

   /**
    * Wraps value as a SET_MENU command whose object holds {"value": value} and sends it through
    * the cloud for this device. The handler codes used depend on the value's prefix.
    */
   public static void sendMenuCommand(WifiDevicesSetActivity activity, String value) {
      try {
         JSONObject object = new JSONObject();
         object.put("type", "SET_MENU");
         JSONObject valueObject = new JSONObject();
         valueObject.put("value", value);
         object.put("object", valueObject);
         // Worked: a value starting with 43 gives success 30 and error 33. One starting with 45
         // gives success 32 and error 31. Any other value gives success 30 and error 31.
         int errorWhat = value.startsWith("43") ? 33 : 31;
         int successWhat = value.startsWith("45") ? 32 : 30;
         ApiRequests.sendWifiCode(activity, activity.token, activity.userId, activity.mWifiDevice.aliDeviceVo.id, object, "", activity.mHandler, successWhat, errorWhat, activity.TAG);
      } catch (JSONException e) {
         e.printStackTrace();
         // Only a 43 value gets its progress dialog hidden and the add-failed toast shown; every
         // JSON failure still reaches mHandler as 31.
         if (value != null && value.startsWith("43")) {
            activity.hindProDialog();
            activity.showToastShort(activity.getResources().getString(R.string.add_f));
         }
         FileLogUtils.saveCrashLog(activity, e, e);
         CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
      }
   }

   public static LinearLayout getLayoutAddcard(WifiDevicesSetActivity activity) {
      return activity.layoutAddcard;
   }

   /**
    * With a PIN in use, sends the stored pin, usePinForClosing and Boolean.FALSE to
    * updateDevicePin, with results going to mHandler. Otherwise it opens WifiSetPinActivity for
    * this device id so a PIN can be entered first.
    */
   public static void handlePinSet(WifiDevicesSetActivity activity) {
      if (activity.usePin) {
         ApiRequests.updateDevicePin(activity, activity.token, activity.usePinForClosing, activity.pin, Boolean.FALSE, activity.userId, activity.mWifiDevice.getAliDeviceVo().getId(), activity.mHandler, activity.TAG);
      } else {
         Intent intent = new Intent(activity, WifiSetPinActivity.class);
         intent.putExtra("deviceId", activity.mWifiDevice.getAliDeviceVo().getId());
         activity.startActivity(intent);
      }
   }

   public static LinearLayout getLayoutBleSet(WifiDevicesSetActivity activity) {
      return activity.layoutBleSet;
   }

   /**
    * Closes any open add-remote reminder and shows a new one. Here the S6 PRO and EGE types both
    * get the learn_remote_s6 text, whereas showAddRemoteDialog gives EGE its own
    * ege_addcard_reminde1 text.
    */
   public static void showAddRemoteRemindDialog(WifiDevicesSetActivity activity) {
      if (activity.mSetDialog1 != null) {
         activity.mSetDialog1.dismiss();
         activity.mSetDialog1 = null;
      }

      String content = activity.getResources().getString(R.string.device_wifi_add_remote_remind);
      if (TextUtils.equals(activity.deviceType, "WIFI_S6_PRO") || TextUtils.equals(activity.deviceType, "WIFIANDBLE_EGE")) {
         content = activity.getResources().getString(R.string.learn_remote_s6);
      }

      // Code 101 and WifiDevicesSetDialogListener6 are the same ones showAddRemoteDialog uses, so
      // both reminders route the user's answer to the same listener class.
      activity.mSetDialog1 = new OptionDialog(101, activity.getResources().getString(R.string.device_set_remind), content, activity, R.style.DialogTheme, new WifiDevicesSetDialogListener6(activity));
      activity.mSetDialog1.setCancelable(true);
      activity.mSetDialog1.setCanceledOnTouchOutside(false);
      activity.mSetDialog1.show();
   }

   public static LinearLayout getLayoutCardList(WifiDevicesSetActivity activity) {
      return activity.layoutCardList;
   }

   /**
    * Replaces any open option dialog held in mSetDialog with the park learn prompt (code 105). It
    * shares that field with the network dialog and the rename accessors.
    */
   public static void showParkLearnDialog(WifiDevicesSetActivity activity) {
      if (activity.mSetDialog != null) {
         activity.mSetDialog.dismiss();
         activity.mSetDialog = null;
      }

      activity.mSetDialog = new DeviceOptionDialog(105, activity.getResources().getString(R.string.part_leanregc1), activity, R.style.DialogTheme, new WifiDevicesSetDialogListener4(activity));
      activity.mSetDialog.setCancelable(true);
      activity.mSetDialog.setCanceledOnTouchOutside(false);
      activity.mSetDialog.show();
   }

   public static LinearLayout getLayoutRemoteCope(WifiDevicesSetActivity activity) {
      return activity.layout_remote_cope;
   }

   /**
    * Closes a still-showing disconnect alert before building a new one, so at most one is tracked
    * in dialogDeConnectd. The new alert cannot be dismissed by back or outside taps, only by its
    * OK button.
    */
   public static void showDisconnectedDialog(WifiDevicesSetActivity activity) {
      if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
         activity.dialogDeConnectd.dismiss();
         activity.dialogDeConnectd.cancel();
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle(activity.getString(R.string.device_set_remind));
      builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
      builder.setCancelable(false);
      builder.setPositiveButton(activity.getString(R.string.dialog_ok), new DismissDialogsListener(activity));
      // Skips showing when the activity is finishing; dialogDeConnectd then keeps whatever it held
      // before.
      if (!activity.isFinishing()) {
         activity.dialogDeConnectd = builder.show();
      }
   }

   public static LinearLayout getLayoutRemoteSelect(WifiDevicesSetActivity activity) {
      return activity.layout_remote_select;
   }

   /**
    * Code 32 dialog with an empty title telling the user the remote-copy page is unavailable; its
    * answer goes to ChargeDialogListener.
    */
   public static void showRemoteCopyDialog(WifiDevicesSetActivity activity) {
      if (activity.chargeDialog != null) {
         activity.chargeDialog.dismiss();
         activity.chargeDialog = null;
      }

      activity.chargeDialog = new OptionDialog(32, "", activity.getResources().getString(R.string.remotecope_nopage), activity, R.style.DialogTheme, new ChargeDialogListener(activity));
      activity.chargeDialog.setCancelable(true);
      activity.chargeDialog.setCanceledOnTouchOutside(false);
      activity.chargeDialog.show();
   }

   public static Gson getGson(WifiDevicesSetActivity activity) {
      return activity.mGson;
   }

   /**
    * Clears isLearnCat before showing the learn reminder and hands the answer to
    * WifiDevicesSetDialogListener7. showLearnDialog shows the same text with
    * RfLearnDialogListener2 and leaves isLearnCat unchanged.
    */
   public static void showLearnRemindDialog(WifiDevicesSetActivity activity) {
      if (activity.mSetDialogLearn != null) {
         activity.mSetDialogLearn.dismiss();
         activity.mSetDialogLearn = null;
      }

      activity.isLearnCat = false;
      activity.mSetDialogLearn = new OptionDialog(101, activity.getResources().getString(R.string.device_set_remind), activity.getResources().getString(R.string.ega17_learn), activity, R.style.DialogTheme, new WifiDevicesSetDialogListener7(activity));
      activity.mSetDialogLearn.setCancelable(true);
      activity.mSetDialogLearn.setCanceledOnTouchOutside(false);
      activity.mSetDialogLearn.show();
   }

   public static Handler getHandler(WifiDevicesSetActivity activity) {
      return activity.mHandler;
   }

   /**
    * Creates the limit picker once and keeps it for later calls. Each call reopens it at
    * selectedLimitMode, which is -1 until a mode has been stored.
    */
   public static void showLimitModePicker(WifiDevicesSetActivity activity) {
      if (activity.limitPickerPopupUtil == null) {
         activity.limitPickerPopupUtil = new TimePickerPopup();
      }

      activity.limitPickerPopupUtil.show(activity, activity.selectedLimitMode, new WifiDevicesTimeSelectedListener(activity));
   }

   public static DeviceOptionDialog getSetDialog(WifiDevicesSetActivity activity) {
      return activity.mSetDialog;
   }

   /**
    * Add-card reminder with code 100; its answer goes to WifiDevicesSetDialogListener2.
    */
   public static void showAddCardRemindDialog(WifiDevicesSetActivity activity) {
      if (activity.mSetDialogSetWifi1 != null) {
         activity.mSetDialogSetWifi1.dismiss();
         activity.mSetDialogSetWifi1 = null;
      }

      activity.mSetDialogSetWifi1 = new OptionDialog(100, activity.getResources().getString(R.string.device_set_remind), activity.getResources().getString(R.string.net_setaddcard_reminde1), activity, R.style.DialogTheme, new WifiDevicesSetDialogListener2(activity));
      activity.mSetDialogSetWifi1.setCancelable(true);
      activity.mSetDialogSetWifi1.setCanceledOnTouchOutside(false);
      activity.mSetDialogSetWifi1.show();
   }

   public static OptionDialog getSetDialog1(WifiDevicesSetActivity activity) {
      return activity.mSetDialog1;
   }

   /**
    * Learn reminder with code 100 and the net_setlearn_reminde1 text; its answer goes to
    * WifiDevicesSetDialogListener3.
    */
   public static void showLearnSetRemindDialog(WifiDevicesSetActivity activity) {
      if (activity.mSetDialogSetlearn != null) {
         activity.mSetDialogSetlearn.dismiss();
         activity.mSetDialogSetlearn = null;
      }

      activity.mSetDialogSetlearn = new OptionDialog(100, activity.getResources().getString(R.string.device_set_remind), activity.getResources().getString(R.string.net_setlearn_reminde1), activity, R.style.DialogTheme, new WifiDevicesSetDialogListener3(activity));
      activity.mSetDialogSetlearn.setCancelable(true);
      activity.mSetDialogSetlearn.setCanceledOnTouchOutside(false);
      activity.mSetDialogSetlearn.show();
   }

   public static OptionDialog getSetDialogLearn(WifiDevicesSetActivity activity) {
      return activity.mSetDialogLearn;
   }

   /**
    * Wi-Fi setup reminder with code 100; its answer goes to WifiDevicesSetDialogListener.
    */
   public static void showSetWifiRemindDialog(WifiDevicesSetActivity activity) {
      if (activity.mSetDialogSetWifi != null) {
         activity.mSetDialogSetWifi.dismiss();
         activity.mSetDialogSetWifi = null;
      }

      activity.mSetDialogSetWifi = new OptionDialog(100, activity.getResources().getString(R.string.device_set_remind), activity.getResources().getString(R.string.net_setwifi_reminde), activity, R.style.DialogTheme, new WifiDevicesSetDialogListener(activity));
      activity.mSetDialogSetWifi.setCancelable(true);
      activity.mSetDialogSetWifi.setCanceledOnTouchOutside(false);
      activity.mSetDialogSetWifi.show();
   }

   public static OptionDialog getSetDialogSetWifi(WifiDevicesSetActivity activity) {
      return activity.mSetDialogSetWifi;
   }

   /**
    * Creates the travel-time picker once. selectedTime, clamped to 1..120 in onCreate, is its
    * start value.
    */
   public static void showTravelTimePicker(WifiDevicesSetActivity activity) {
      if (activity.timePickerPopupUtil == null) {
         activity.timePickerPopupUtil = new TimePickerPopupUtil();
      }

      activity.timePickerPopupUtil.showTimePicker(activity, activity.selectedTime, new TravelTimeSelectedListener(activity));
   }

   public static WifiDevice getWifiDevice(WifiDevicesSetActivity activity) {
      return activity.mWifiDevice;
   }

   /**
    * Cancels and drops any running learn countdown, then resets time to 150 and starts a fresh
    * WifiDevicesLearnCountdownTimer. updateLearnCountdown therefore always begins from the full
    * count.
    */
   public static void startTimeCount(WifiDevicesSetActivity activity) {
      if (activity.timeCount != null) {
         activity.timeCount.cancel();
         activity.timeCount = null;
      }

      if (activity.timeCount == null) {
         activity.time = 150;
         activity.timeCount = new WifiDevicesLearnCountDownTimer(activity).start();
      } else {
         activity.timeCount.start();
      }
   }

   public static int getSelectedLimitMode(WifiDevicesSetActivity activity) {
      return activity.selectedLimitMode;
   }

   /**
    * This and the other numbered showShortToast helpers forward msg unchanged to showToastShort;
    * showLongToast1 and showLongToast2 use showToastLong instead.
    */
   public static void showShortToast1(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static CountDownTimer getTimeCount(WifiDevicesSetActivity activity) {
      return activity.timeCount;
   }

   public static void showShortToast2(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static String getToken(WifiDevicesSetActivity activity) {
      return activity.token;
   }

   public static void showShortToast3(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static TextView getTvIsAdd(WifiDevicesSetActivity activity) {
      return activity.tvIsAdd;
   }

   public static void showLongToast1(WifiDevicesSetActivity activity, String msg) {
      activity.showToastLong(msg);
   }

   public static TextView getTvSetDeviceName(WifiDevicesSetActivity activity) {
      return activity.tvSetDeviceName;
   }

   public static void showShortToast4(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static TextView getTvUsbMode(WifiDevicesSetActivity activity) {
      return activity.tvUsbMode;
   }

   public static void showShortToast5(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static TextView getTvLimitMode(WifiDevicesSetActivity activity) {
      return activity.tv_limit_mode;
   }

   public static void showShortToast6(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static TextView getTvRemoteType(WifiDevicesSetActivity activity) {
      return activity.tv_remote_type;
   }

   public static void showShortToast7(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static TextView getTvSetKepad(WifiDevicesSetActivity activity) {
      return activity.tv_set_kepad;
   }

   public static void showShortToast8(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static TextView getTvTravelTime(WifiDevicesSetActivity activity) {
      return activity.tv_travel_time;
   }

   public static void showShortToast9(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static Boolean getUsePin(WifiDevicesSetActivity activity) {
      return activity.usePin;
   }

   public static void showShortToast10(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static long getUserId(WifiDevicesSetActivity activity) {
      return activity.userId;
   }

   public static void showShortToast11(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void setAlertName(WifiDevicesSetActivity activity, String alertName) {
      activity.alertName = alertName;
   }

   public static void showShortToast12(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void setAssistenValueNow(WifiDevicesSetActivity activity, String assistenValueNow) {
      activity.assistenValueNow = assistenValueNow;
   }

   public static void showShortToast13(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   /**
    * Stores the timer only; cancelAddCardTimer later stops whichever timer is held here at that
    * moment.
    */
   public static void setConnectTimeraddcard(WifiDevicesSetActivity activity, CountDownTimer connectTimeraddcard) {
      activity.connectTimeraddcard = connectTimeraddcard;
   }

   public static void showShortToast14(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void setCurPush(WifiDevicesSetActivity activity, Integer curPush) {
      activity.curPush = curPush;
   }

   public static void showShortToast15(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   /**
    * The object set here becomes the token that add-card and learn timeouts are posted under, and
    * that addRemoteCard later removes.
    */
   public static void setHandleToken(WifiDevicesSetActivity activity, Object handleToken) {
      activity.handleToken = handleToken;
   }

   public static void showShortToast16(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   /**
    * A BLE-Wi-Fi device keeps the BLE controller open in onDestroy, and readWifiMode sends its
    * READ_MODE command over BLE.
    */
   public static void markBleWifi(WifiDevicesSetActivity activity) {
      activity.isBleWifi = Boolean.TRUE;
   }

   public static void showShortToast17(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   /**
    * Clears isConnect without touching the BLE controller; the next connected event sets it again.
    */
   public static void markDisconnected(WifiDevicesSetActivity activity) {
      activity.isConnect = false;
   }

   public static void showShortToast18(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   /**
    * The same flag is read through isVerify and written through setButtonEnabled.
    */
   public static void setIsGetRemain(WifiDevicesSetActivity activity, boolean isGetRemain) {
      activity.isGetRemain = isGetRemain;
   }

   public static void showShortToast19(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static String getAddress(WifiDevicesSetActivity activity) {
      return activity.address;
   }

   /**
    * initViews reads this flag once, so setting it after onCreate changes no rows until the screen
    * is built again.
    */
   public static void markSupportBle(WifiDevicesSetActivity activity) {
      activity.isSupportBle = Boolean.TRUE;
   }

   public static void showShortToast20(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static String getAlertName(WifiDevicesSetActivity activity) {
      return activity.alertName;
   }

   /**
    * Replacing mSetDialog here does not dismiss the dialog it held before.
    */
   public static void setSetDialog(WifiDevicesSetActivity activity, DeviceOptionDialog mSetDialog) {
      activity.mSetDialog = mSetDialog;
   }

   public static void showShortToast21(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static String getAssistenValueNow(WifiDevicesSetActivity activity) {
      return activity.assistenValueNow;
   }

   /**
    * Only the field changes; labels and rows set from the device in initViews are not refreshed.
    */
   public static void setWifiDevice(WifiDevicesSetActivity activity, WifiDevice mWifiDevice) {
      activity.mWifiDevice = mWifiDevice;
   }

   public static void showShortToast22(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static ProgressDialog getConnectDialog(WifiDevicesSetActivity activity) {
      return activity.connectDialog;
   }

   public static void setPin(WifiDevicesSetActivity activity, String pin) {
      activity.pin = pin;
   }

   public static void showShortToast23(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static CountDownTimer getConnectTimer(WifiDevicesSetActivity activity) {
      return activity.connectTimer;
   }

   public static void setSelectedLimitMode(WifiDevicesSetActivity activity, int selectedLimitMode) {
      activity.selectedLimitMode = selectedLimitMode;
   }

   public static void showShortToast24(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static BleManager getController(WifiDevicesSetActivity activity) {
      return activity.controller;
   }

   public static void setSelectedTime(WifiDevicesSetActivity activity, int selectedTime) {
      activity.selectedTime = selectedTime;
   }

   public static void showShortToast25(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static Integer getCurPush(WifiDevicesSetActivity activity) {
      return activity.curPush;
   }

   public static void setUsePin(WifiDevicesSetActivity activity, Boolean usePin) {
      activity.usePin = usePin;
   }

   public static void showShortToast26(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static String getDeviceType(WifiDevicesSetActivity activity) {
      return activity.deviceType;
   }

   public static void setUsePinForClosing(WifiDevicesSetActivity activity, Boolean usePinForClosing) {
      activity.usePinForClosing = usePinForClosing;
   }

   public static void showShortToast27(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static AlertDialog getDialogDeConnectd(WifiDevicesSetActivity activity) {
      return activity.dialogDeConnectd;
   }

   /**
    * Forwards to addRemoteCard, so an id of 00000000 ends the add step as full.
    */
   public static void requestAddRemoteCard(WifiDevicesSetActivity activity, String cardId, String cardType) {
      activity.addRemoteCard(cardId, cardType);
   }

   public static void showLongToast2(WifiDevicesSetActivity activity, String msg) {
      activity.showToastLong(msg);
   }

   public static SharedPreferences.Editor getEditor(WifiDevicesSetActivity activity) {
      return activity.editor;
   }

   /**
    * Closes any dialog held in mSetDialog first. When NetworkUtil reports -1 only the network
    * error toast appears; otherwise the code 1 option dialog opens with
    * WifiDevicesSetDialogListener5.
    */
   public static void showNetworkCheckedDialog(WifiDevicesSetActivity activity) {
      if (activity.mSetDialog != null) {
         activity.mSetDialog.dismiss();
         activity.mSetDialog = null;
      }

      if (NetworkUtil.getNetworkType(activity) == -1) {
         activity.showToastShort(activity.getResources().getString(R.string.network_connect_error));
      } else {
         activity.mSetDialog = new DeviceOptionDialog(1, "", activity, R.style.DialogTheme, new WifiDevicesSetDialogListener5(activity));
         activity.mSetDialog.setCancelable(true);
         activity.mSetDialog.setCanceledOnTouchOutside(false);
         activity.mSetDialog.show();
      }
   }

   public static void showShortToast28(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static Object getHandleToken(WifiDevicesSetActivity activity) {
      return activity.handleToken;
   }

   /**
    * Builds the share payload: a one-item list holding this device id as text, plus type, host id,
    * user id and the current time in seconds. It serializes the payload with mGson and opens the
    * share screen.
    */
   public static void shareDevice(WifiDevicesSetActivity activity) {
      ArrayList<String> shareDevices = new ArrayList<>();
      shareDevices.add("" + activity.deviceId);
      try {
         ShareRfDevices devices = new ShareRfDevices();
         devices.setDeviceType(activity.deviceType);
         // String concatenation turns a null hostId into the text null. Worked: deviceId 42 and
         // hostId null give "42" and "null".
         devices.setHostId("" + activity.hostId);
         devices.setDeviceId("" + activity.deviceId);
         devices.setUserId(activity.userId);
         devices.setShareDevices(shareDevices);
         devices.setTime(TimeUtils2.currentTimeSeconds());
         String shareJson = activity.mGson.toJson(devices);
         // mGson serializes nulls, so a built object produces non-empty JSON. A failure anywhere
         // above is only logged, and no screen opens.
         if (shareJson != null && !"".equals(shareJson)) {
            activity.openShareActivity(shareJson);
         }
      } catch (Exception e) {
         Log.e(activity.TAG, e.getMessage());
      }
   }

   public static Handler getHandlerAddcard(WifiDevicesSetActivity activity) {
      return activity.handlerAddcard;
   }

   public static String remoteTypeNameOf(WifiDevicesSetActivity activity, int mode) {
      return activity.getRemoteTypeName(mode);
   }

   public static ImageView getImg24mode(WifiDevicesSetActivity activity) {
      return activity.img24mode;
   }

   /**
    * Requests the device properties from the server; 14 and 51 are the codes handed to ApiRequests
    * for its replies on mHandler.
    */
   public static void requestDeviceData(WifiDevicesSetActivity activity) {
      ApiRequests.getWifiProperties(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 14, 51, activity.TAG);
   }

   public static ImageView getImgLockKey(WifiDevicesSetActivity activity) {
      return activity.imgLockKey;
   }

   /**
    * Opens the Wi-Fi firmware screen with only the device type. The BLE and cellular variants
    * below also pass bleId and more.
    */
   public static void openFirmwareUpdates(WifiDevicesSetActivity activity) {
      Intent intent = new Intent(activity, FirmwareUpdatesActivity.class);
      intent.putExtra("deviceType", activity.deviceType);
      activity.startActivity(intent);
   }

   public static ImageView getImgNotifySet(WifiDevicesSetActivity activity) {
      return activity.imgNotifySet;
   }

   /**
    * BLE firmware screen with the device type and bleId.
    */
   public static void openBleFirmwareUpdates(WifiDevicesSetActivity activity) {
      Intent intent = new Intent(activity, BleFirmwareUpdatesActivity.class);
      intent.putExtra("deviceType", activity.deviceType);
      intent.putExtra("bleId", activity.bleId);
      activity.startActivity(intent);
   }

   public static ImageView getImgPinSet(WifiDevicesSetActivity activity) {
      return activity.imgPinSet;
   }

   /**
    * Cellular firmware screen. deviceStatus is the opposite of hasBleControl, and hasBleControl is
    * already false for CAT1 types whatever the Intent said.
    */
   public static void openCatFirmwareUpdates(WifiDevicesSetActivity activity) {
      Intent intent = new Intent(activity, CatFirmwareUpdatesActivity.class);
      intent.putExtra("deviceType", activity.deviceType);
      intent.putExtra("bleId", activity.bleId);
      intent.putExtra("deviceNo", activity.deviceNo);
      intent.putExtra("deviceStatus", !activity.hasBleControl);
      intent.putExtra("hasBleControl", activity.hasBleControl);
      activity.startActivity(intent);
   }

   public static Boolean getIsBleWifi(WifiDevicesSetActivity activity) {
      return activity.isBleWifi;
   }

   /**
    * RF-BLE firmware screen with the same extras as the cellular one, including the inverted
    * deviceStatus.
    */
   public static void openRfBleFirmwareUpdates(WifiDevicesSetActivity activity) {
      Intent intent = new Intent(activity, RfBleFirmwareUpdatesActivity.class);
      intent.putExtra("deviceType", activity.deviceType);
      intent.putExtra("bleId", activity.bleId);
      intent.putExtra("deviceNo", activity.deviceNo);
      intent.putExtra("deviceStatus", !activity.hasBleControl);
      intent.putExtra("hasBleControl", activity.hasBleControl);
      activity.startActivity(intent);
   }

   public static boolean getIsConnect(WifiDevicesSetActivity activity) {
      return activity.isConnect;
   }

   /**
    * Wi-Fi-BLE firmware screen, again with deviceStatus as the opposite of hasBleControl.
    */
   public static void openWifiBleFirmwareUpdates(WifiDevicesSetActivity activity) {
      Intent intent = new Intent(activity, WifiBleFirmwareUpdatesActivity.class);
      intent.putExtra("deviceType", activity.deviceType);
      intent.putExtra("bleId", activity.bleId);
      intent.putExtra("deviceNo", activity.deviceNo);
      intent.putExtra("deviceStatus", !activity.hasBleControl);
      intent.putExtra("hasBleControl", activity.hasBleControl);
      activity.startActivity(intent);
   }

   public static boolean getIsGetRemain(WifiDevicesSetActivity activity) {
      return activity.isGetRemain;
   }

   /**
    * Sends an already-built command object plus value through the cloud with codes 41 for success
    * and 31 for failure. Any exception while sending reaches mHandler as 31 with its message.
    */
   public static void sendWifiCommand(WifiDevicesSetActivity activity, JSONObject object, String value) {
      try {
         ApiRequests.sendWifiCode(activity, activity.token, activity.userId, activity.mWifiDevice.aliDeviceVo.id, object, value, activity.mHandler, 41, 31, activity.TAG);
      } catch (Exception e) {
         FileLogUtils.saveCrashLog(activity, e, e);
         CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
      }
   }

   /**
    * 注册广播接受器
    */
   public final void registerBroadcastReceivers() {
      // The receiver listens for the app's device-list, connect, message and stop actions, the
      // adapter state change, and both ACL connect and disconnect. Calling this twice replaces the
      // receiver field, and only the last receiver is unregistered in onDestroy.
      this.receiver = new BluetoothStateReceiver7(this);
      IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", "android.bluetooth.adapter.action.STATE_CHANGED");
      filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
      filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
      // From API 33 registration goes through ReceiverHelper; earlier versions call
      // registerReceiver directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         ReceiverHelper.registerReceiver(this, this.receiver, filter);
      } else {
         registerReceiver(this.receiver, filter);
      }

   }

   public final void sendBleCommand(final String command) {
      // An empty command is rejected with a toast and nothing is written.
      if (command.equals("")) {
         Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
      } else {
         String[] commandArr;
         // A 43 command normally opens the add-card progress, restarts the add-card countdown with
         // numcount 8, and posts the add timeout under a new token. When the caller set isShowpro,
         // that setup is skipped once and the flag cleared.
         if (command.startsWith("43")) {
            if (this.isShowpro) {
               this.isShowpro = false;
            } else {
               this.isShowpro = false;
               // A new token per attempt means removeCallbacksAndMessages(handleToken) in
               // addRemoteCard cancels only this attempt's timeout.
               this.handleToken = new Object();
               this.showProDialog(this.getResources().getString(R.string.device_wifi_add_card_step));
               // Cancelling before starting keeps a single add-card countdown alive.
               this.cancelAddCardTimer();
               this.numcount = 8;
               this.connectTimeraddcard = new SetupCountdownTimer(this).start();
               this.adding = false;
               cn.jiguang.commons.a.AddTimeouts.postWifiAddTimeout(this.handlerAddcard, new WifiDevicesAddTimeoutRunnable(this), this.handleToken);
            }
         } else if (command.startsWith("45")) {
            if (this.isShowpro) {
               this.isShowpro = false;
            } else {
               this.isShowpro = false;
               this.learning = false;
               if (!"WIFIANDBLE_EGC".equals(this.deviceType)) {
                  cn.jiguang.commons.a.AddTimeouts.postWifiLearnTimeout(this.handlerAddcard, new LearnTimeoutRunnable(this), this.handleToken);
               }
            }
         }
         // commandArr is command split on the space separator passed here. Each entry is decoded
         // with HexCodec and only its first byte kept, so entries must be single hex pairs.
         // Worked: "43 0A 1B" yields the three bytes 0x43, 0x0A and 0x1B.
         commandArr = CameraLogUtils.concatAndSplit("发送命令Data: ", command, TAG, " ");

         try {
            int i;
            byte[] buffer = new byte[commandArr.length];

            for(i = 0; i < commandArr.length; ++i) {
               buffer[i] = HexCodec.hexToBytes(commandArr[i])[0];
            }

            // A false result means the bytes were not written; the branches below decide whether
            // to delete, reconnect or report.
            boolean isWrite = this.controller.writeBytes(buffer);
            Log.e("sss", "isWrite=" + isWrite);
            if (!isWrite) {
               // With a pending delete, a failed write deletes through the server instead. The
               // listed types use the Wi-Fi delete call and the others the Bluetooth one, both
               // with codes 98 and 19.
               if (this.isDel) {
                  if ("WIFIANDBLE_EGC".equals(this.deviceType) || "BLUETOOTH_EGB18".equals(this.deviceType) || "BLUETOOTH_EGA14".equals(this.deviceType) || "WIFIANDBLE_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGA13".equals(this.deviceType) || "WIFIANDBLE_EGA15".equals(this.deviceType) || "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType) || "BLUETOOTH_EGA17".equals(this.deviceType)) {
                     ApiRequests.deleteWifiDevice(98, 19, this, this.mHandler, this.userId, this.deviceId, this.token, TAG);
                  } else {
                     ApiRequests.deleteBluetoothDevice(98, 19, this, this.mHandler, this.userId, this.deviceId, this.token, TAG);
                  }

                  this.isDel = false;
               } else {
                  // Without a pending delete, the progress is closed and the screen marked
                  // disconnected. A device with a non-empty name gets a new connect attempt;
                  // otherwise mHandler receives 7.
                  this.hindProDialog();
                  this.isConnect = false;
                  if (this.mWifiDevice != null && !TextUtils.isEmpty(this.mWifiDevice.getAliDeviceVo().getDeviceName())) {
                     this.connectBle();
                  } else {
                     this.mHandler.sendEmptyMessage(7);
                  }
               }
            }
         } catch (Exception var5) {
            // Any decoding or write exception is logged and reported to mHandler as 7, the same
            // code as the unnamed-device case.
            CameraLogUtils.logError(var5, new StringBuilder("error:"), this.TAG);
            this.mHandler.sendEmptyMessage(7);
         }
      }

   }

   /**
    * Cancelable alert with one OK button handled by WifiDevicesDismissListener; outside taps also
    * close it.
    */
   public final void showAlertMessage(String msg) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.device_set_remind);
      builder.setMessage(msg);
      builder.setCancelable(true);
      builder.setPositiveButton(R.string.dialog_ok, new WifiDevicesDismissListener(this));
      Dialog dialog = builder.create();
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
   }

   /**
    * Instance version of the add-remote reminder. S6 PRO gets learn_remote_s6 and EGE gets
    * ege_addcard_reminde1, while the static version gives both the S6 text. Used when a connection
    * resumes a pending add-card step.
    */
   public final void showAddRemoteDialog() {
      if (this.mSetDialog1 != null) {
         this.mSetDialog1.dismiss();
         this.mSetDialog1 = null;
      }

      String content = this.getResources().getString(R.string.device_wifi_add_remote_remind);
      if (TextUtils.equals(this.deviceType, "WIFI_S6_PRO")) {
         content = this.getResources().getString(R.string.learn_remote_s6);
      } else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGE")) {
         content = this.getResources().getString(R.string.ege_addcard_reminde1);
      }

      this.mSetDialog1 = new OptionDialog(101, this.getResources().getString(R.string.device_set_remind), content, this, R.style.DialogTheme, new WifiDevicesSetDialogListener6(this));
      this.mSetDialog1.setCancelable(true);
      this.mSetDialog1.setCanceledOnTouchOutside(false);
      this.mSetDialog1.show();
   }

   /**
    * Reopens the learn reminder with RfLearnDialogListener2 after a connection resumes a pending
    * learn.
    */
   public final void showLearnDialog() {
      if (this.mSetDialogLearn != null) {
         this.mSetDialogLearn.dismiss();
         this.mSetDialogLearn = null;
      }

      String content = this.getResources().getString(R.string.ega17_learn);
      this.mSetDialogLearn = new OptionDialog(101, this.getResources().getString(R.string.device_set_remind), content, this, R.style.DialogTheme, new RfLearnDialogListener2(this));
      this.mSetDialogLearn.setCancelable(true);
      this.mSetDialogLearn.setCanceledOnTouchOutside(false);
      this.mSetDialogLearn.show();
   }

   /**
    * Disconnects first, then stops scanning. The field is initialized at construction, so the null
    * check only matters if it is cleared later.
    */
   public final void releaseBleController() {
      if (this.controller != null) {
         this.controller.disconnect();
         this.controller.stopScan();
      }

   }

   /**
    * Requests the BLE permissions (request code 1) if any is missing. Otherwise it checks that BLE
    * initializes and that Bluetooth is on, asking the user to enable it with request code 10 if
    * not. It connects only when both checks pass.
    */
   public final void applypermission() {
      boolean needRequest = false;
      String[] permissionsBle = AppConstants.permissionsBle;
      // Every permission is checked, and one miss is enough to request the whole list in a single
      // call.
      for (int i = 0; i < permissionsBle.length; i++) {
         if (ContextCompat.checkSelfPermission(this.getApplicationContext(), permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
            needRequest = true;
         }
      }

      if (needRequest) {
         ActivityCompat.requestPermissions(this, permissionsBle, 1);
      } else if (!BleManager.getInstance().initBle()) {
         this.showToastShort(this.getString(R.string.add_device_txt_unable_support_ble));
      } else if (!BleManager.getInstance().isBluetoothEnabled()) {
         this.showToastShort(this.getString(R.string.add_device_txt_must_open_ble));
         Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
         // The enable prompt is launched when BLUETOOTH_CONNECT returns 0, which counts as
         // granted, or before Android 12 where it does not exist. Otherwise only the toast appears.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
            this.startActivityForResult(intent, 10);
         }
      } else {
         // Reaching here means permissions, BLE support and the adapter are all fine, so the
         // connect flow starts with isConnectBle cleared.
         this.bleIsOpen = true;
         this.isConnectBle = false;
         this.connectBle();
      }
   }

   /**
    * Binds the views, reads login data from preferences and the device description from the
    * Intent, and derives travel time and flags from the device properties. It then calls
    * initViews, which relies on deviceType, hideParamMenu and isTransferred already being set.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_wifi_devices_set);
      this.titleBtnRight = (Button) this.findViewById(R.id.title_btn_right);
      this.tvSetDeviceName = (TextView) this.findViewById(R.id.tv_set_device_name);
      this.layoutName = (LinearLayout) this.findViewById(R.id.layout_name);
      this.tvDeviceNo = (TextView) this.findViewById(R.id.tv_device_no);
      this.tvVersion = (TextView) this.findViewById(R.id.tv_version);
      this.layoutSetNfc = (LinearLayout) this.findViewById(R.id.layoutSetNfc);
      this.title_tv_text = (TextView) this.findViewById(R.id.title_tv_text);
      this.tv_addcard1 = (TextView) this.findViewById(R.id.tv_addcard1);
      this.layoutIconSelect = (LinearLayout) this.findViewById(R.id.layout_icon_select);
      this.layout_add_door_rd = (LinearLayout) this.findViewById(R.id.layout_add_door_rd);
      this.layoutSubUserList = (LinearLayout) this.findViewById(R.id.layout_sub_user_list);
      this.layoutSubUserList1 = (LinearLayout) this.findViewById(R.id.layout_sub_user_list1);
      this.layoutShare = (LinearLayout) this.findViewById(R.id.layout_share);
      this.layoutLog = (LinearLayout) this.findViewById(R.id.layout_log);
      this.layoutGsmloraEmail = (LinearLayout) this.findViewById(R.id.layout_gsmlora_email);
      this.tvAlarmEmailStatue = (TextView) this.findViewById(R.id.tv_alarm_email_statue);
      this.layoutDeviceCheckUpdate = (LinearLayout) this.findViewById(R.id.layout_device_check_update);
      this.layoutUserManual = (LinearLayout) this.findViewById(R.id.layout_user_manual);
      this.tv_remote_type = (TextView) this.findViewById(R.id.tv_remote_type);
      this.layout_remote_select = (LinearLayout) this.findViewById(R.id.layout_remote_select);
      this.layoutDelete = (RelativeLayout) this.findViewById(R.id.layout_delete);
      this.layoutRemains = (LinearLayout) this.findViewById(R.id.layout_remains);
      this.layoutSupportApp = (LinearLayout) this.findViewById(R.id.layout_support_app);
      this.layoutKeynumSelect = (LinearLayout) this.findViewById(R.id.layout_keynum_select);
      this.imgNotifySet = (ImageView) this.findViewById(R.id.img_notify_set);
      this.layoutNotifySet = (LinearLayout) this.findViewById(R.id.layout_notify_set);
      this.layout_msg_push = (LinearLayout) this.findViewById(R.id.layout_msg_push);
      this.layoutPinSet = (LinearLayout) this.findViewById(R.id.layout_pin_set);
      this.layoutSetWifi = (LinearLayout) this.findViewById(R.id.layout_set_wifi);
      this.imgPinSet = (ImageView) this.findViewById(R.id.img_pin_set);
      this.layoutBindCamera = (LinearLayout) this.findViewById(R.id.layout_bind_camera);
      this.layoutTransferManager = (LinearLayout) this.findViewById(R.id.layout_transfer_manager);
      this.layoutWifiInfo = (LinearLayout) this.findViewById(R.id.layout_wifi_info);
      this.layoutBleSet = (LinearLayout) this.findViewById(R.id.layout_ble_set);
      this.viewDots = this.findViewById(R.id.view_dots);
      this.layoutCardList = (LinearLayout) this.findViewById(R.id.layout_card_list);
      this.layoutCardList2 = (LinearLayout) this.findViewById(R.id.layout_card_list2);
      this.layoutAddcard = (LinearLayout) this.findViewById(R.id.layout_addcard);
      this.layout_remote_cope = (LinearLayout) this.findViewById(R.id.layout_remote_cope);
      this.layoutAddcard2 = (LinearLayout) this.findViewById(R.id.layout_addcard2);
      this.layoutAddcard1 = (LinearLayout) this.findViewById(R.id.layout_addcard1);
      this.img24mode = (ImageView) this.findViewById(R.id.img_24mode);
      this.layout24mode = (LinearLayout) this.findViewById(R.id.layout_24mode);
      this.tvUserManual = (TextView) this.findViewById(R.id.tv_user_manual);
      this.imgUserManual = (ImageView) this.findViewById(R.id.img_user_manual);
      this.tvCardlist = (TextView) this.findViewById(R.id.tv_cardlist);
      this.tvAddcard = (TextView) this.findViewById(R.id.tv_addcard);
      this.tvCardlist2 = (TextView) this.findViewById(R.id.tv_cardlist2);
      this.tvAddcard2 = (TextView) this.findViewById(R.id.tv_addcard2);
      this.tv_name1 = (TextView) this.findViewById(R.id.tv_name1);
      this.layoutSetKeys = (LinearLayout) this.findViewById(R.id.layout_set_keys);
      this.tvCheckUpdate = (TextView) this.findViewById(R.id.tv_check_update);
      this.tvUsbMode = (TextView) this.findViewById(R.id.tv_usb_mode);
      this.imgCheckUpdate = (ImageView) this.findViewById(R.id.img_check_update);
      this.imgbtnDelete = (ImageButton) this.findViewById(R.id.imgbtn_delete);
      this.btnDelete = (Button) this.findViewById(R.id.btn_delete);
      this.layoutSetTiming = (LinearLayout) this.findViewById(R.id.layout_set_timing);
      this.tv_settime = (TextView) this.findViewById(R.id.tv_settime);
      this.layoutLockKey = (LinearLayout) this.findViewById(R.id.layout_lock_key);
      this.imgLockKey = (ImageView) this.findViewById(R.id.img_lock_key);
      this.layoutAddDoor = (LinearLayout) this.findViewById(R.id.layout_add_door2);
      this.layoutCloseSwitch = (LinearLayout) this.findViewById(R.id.layout_close_switch);
      this.layoutMode = (LinearLayout) this.findViewById(R.id.layout_mode);
      this.layoutLearn = (LinearLayout) this.findViewById(R.id.layout_learn);
      this.layoutAddDesktop = (LinearLayout) this.findViewById(R.id.layout_add_desktop);
      this.layout_ifttbtn_select = (LinearLayout) this.findViewById(R.id.layout_ifttbtn_select);
      this.layoutKepad = (LinearLayout) this.findViewById(R.id.layout_kepad);
      this.tvIsAdd = (TextView) this.findViewById(R.id.tv_isAdd);
      this.btn_learn = (Button) this.findViewById(R.id.btn_learn);
      this.layout_bindbarrier = (LinearLayout) this.findViewById(R.id.layout_bindbarrier);
      this.layout_angle = (LinearLayout) this.findViewById(R.id.layout_angle);
      this.tv_set_kepad = (TextView) this.findViewById(R.id.tv_set_kepad);
      this.layout_card_no = (LinearLayout) this.findViewById(R.id.layout_card_no);
      this.layout_card_no_add = (LinearLayout) this.findViewById(R.id.layout_card_no_add);
      this.tv_cardno = (TextView) this.findViewById(R.id.tv_cardno);
      this.layout_travel_time = (LinearLayout) this.findViewById(R.id.layout_travel_time);
      this.layout_limit_mode = (LinearLayout) this.findViewById(R.id.layout_limit_mode);
      this.layout_customize_time = (LinearLayout) this.findViewById(R.id.layout_customize_time);
      this.tv_travel_time = (TextView) this.findViewById(R.id.tv_travel_time);
      this.tv_limit_mode = (TextView) this.findViewById(R.id.tv_limit_mode);
      this.layout_bindrf_host = (LinearLayout) this.findViewById(R.id.layout_bindrf_host);
      this.layout_custom_bg = (LinearLayout) this.findViewById(R.id.layout_custom_bg);

      // All clickable rows and buttons share the one clickListener.
      this.findViewById(R.id.btn_addcard).setOnClickListener(this.clickListener);
      this.findViewById(R.id.tv_cardno_add).setOnClickListener(this.clickListener);
      this.findViewById(R.id.btn_angle).setOnClickListener(this.clickListener);
      this.titleBtnRight.setOnClickListener(this.clickListener);
      this.tvSetDeviceName.setOnClickListener(this.clickListener);
      this.layoutName.setOnClickListener(this.clickListener);
      this.tvDeviceNo.setOnClickListener(this.clickListener);
      this.tvVersion.setOnClickListener(this.clickListener);
      this.title_tv_text.setOnClickListener(this.clickListener);
      this.layoutIconSelect.setOnClickListener(this.clickListener);
      this.layoutSubUserList.setOnClickListener(this.clickListener);
      this.layoutSubUserList1.setOnClickListener(this.clickListener);
      this.layoutShare.setOnClickListener(this.clickListener);
      this.layoutLog.setOnClickListener(this.clickListener);
      this.layoutDeviceCheckUpdate.setOnClickListener(this.clickListener);
      this.layoutUserManual.setOnClickListener(this.clickListener);
      this.layoutDelete.setOnClickListener(this.clickListener);
      this.layoutRemains.setOnClickListener(this.clickListener);
      this.layoutSupportApp.setOnClickListener(this.clickListener);
      this.layoutKeynumSelect.setOnClickListener(this.clickListener);
      this.imgNotifySet.setOnClickListener(this.clickListener);
      this.layoutNotifySet.setOnClickListener(this.clickListener);
      this.layoutPinSet.setOnClickListener(this.clickListener);
      this.layoutSetWifi.setOnClickListener(this.clickListener);
      this.imgPinSet.setOnClickListener(this.clickListener);
      this.layoutBindCamera.setOnClickListener(this.clickListener);
      this.layoutTransferManager.setOnClickListener(this.clickListener);
      this.layoutWifiInfo.setOnClickListener(this.clickListener);
      this.layoutBleSet.setOnClickListener(this.clickListener);
      this.viewDots.setOnClickListener(this.clickListener);
      this.layoutCardList.setOnClickListener(this.clickListener);
      this.layoutCardList2.setOnClickListener(this.clickListener);
      this.layoutAddcard.setOnClickListener(this.clickListener);
      this.layoutAddcard2.setOnClickListener(this.clickListener);
      this.layoutAddcard1.setOnClickListener(this.clickListener);
      this.layout_add_door_rd.setOnClickListener(this.clickListener);
      this.img24mode.setOnClickListener(this.clickListener);
      this.layout24mode.setOnClickListener(this.clickListener);
      this.tvUserManual.setOnClickListener(this.clickListener);
      this.imgUserManual.setOnClickListener(this.clickListener);
      this.tvCardlist.setOnClickListener(this.clickListener);
      this.tvAddcard.setOnClickListener(this.clickListener);
      this.tvCardlist2.setOnClickListener(this.clickListener);
      this.tvAddcard2.setOnClickListener(this.clickListener);
      this.tv_name1.setOnClickListener(this.clickListener);
      this.layoutSetKeys.setOnClickListener(this.clickListener);
      this.tvCheckUpdate.setOnClickListener(this.clickListener);
      this.tvUsbMode.setOnClickListener(this.clickListener);
      this.imgCheckUpdate.setOnClickListener(this.clickListener);
      this.imgbtnDelete.setOnClickListener(this.clickListener);
      this.btnDelete.setOnClickListener(this.clickListener);
      this.layoutSetTiming.setOnClickListener(this.clickListener);
      this.layoutLockKey.setOnClickListener(this.clickListener);
      this.imgLockKey.setOnClickListener(this.clickListener);
      this.layoutAddDoor.setOnClickListener(this.clickListener);
      this.layoutCloseSwitch.setOnClickListener(this.clickListener);
      this.layoutMode.setOnClickListener(this.clickListener);
      this.layoutLearn.setOnClickListener(this.clickListener);
      this.layoutAddDesktop.setOnClickListener(this.clickListener);
      this.layout_ifttbtn_select.setOnClickListener(this.clickListener);
      this.layoutKepad.setOnClickListener(this.clickListener);
      this.tvIsAdd.setOnClickListener(this.clickListener);
      this.btn_learn.setOnClickListener(this.clickListener);
      this.layout_bindbarrier.setOnClickListener(this.clickListener);
      this.layout_angle.setOnClickListener(this.clickListener);
      this.tv_set_kepad.setOnClickListener(this.clickListener);
      this.layout_card_no.setOnClickListener(this.clickListener);
      this.layout_card_no_add.setOnClickListener(this.clickListener);
      this.tv_cardno.setOnClickListener(this.clickListener);
      this.layout_travel_time.setOnClickListener(this.clickListener);
      this.layout_customize_time.setOnClickListener(this.clickListener);
      this.tv_travel_time.setOnClickListener(this.clickListener);
      this.layout_limit_mode.setOnClickListener(this.clickListener);
      this.tv_limit_mode.setOnClickListener(this.clickListener);
      this.layout_bindrf_host.setOnClickListener(this.clickListener);
      this.layoutGsmloraEmail.setOnClickListener(this.clickListener);
      this.tvAlarmEmailStatue.setOnClickListener(this.clickListener);
      this.layout_custom_bg.setOnClickListener(this.clickListener);
      this.layout_msg_push.setOnClickListener(this.clickListener);
      this.layoutSetNfc.setOnClickListener(this.clickListener);
      this.layout_remote_cope.setOnClickListener(this.clickListener);
      this.layout_remote_select.setOnClickListener(this.clickListener);
      // Resets the static remote mode so a value left by an earlier instance does not show here.
      remoteMode = 0;
      // Registered here and unregistered in onDestroy; BleMessage posts then arrive in
      // onEventMainThread.
      EventBus.getDefault().register(this);
      this.deviceType = this.getIntent().getStringExtra("deviceType");
      this.hasDoorMagnet = this.getIntent().getIntExtra("hasDoorMagnet", 0);
      this.sharedPrefs = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
      this.editor = this.sharedPrefs.edit();
      // userId is stored as text. It is parsed only when non-empty, leaving 0 otherwise, and a
      // non-numeric value would throw NumberFormatException here.
      String uId = this.sharedPrefs.getString("userId", "");
      this.token = this.sharedPrefs.getString("token", "");
      if (!TextUtils.isEmpty(uId)) {
         this.userId = Long.parseLong(uId);
      }

      // This Gson writes maps with object keys as arrays of key/value pairs, leaves characters
      // such as < and = unescaped, and keeps null fields as explicit nulls.
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.enableComplexMapKeySerialization();
      gsonBuilder.disableHtmlEscaping();

      // Values whose type is a non-static inner class are left out of the JSON.
      gsonBuilder.disableInnerClassSerialization();
      gsonBuilder.serializeNulls();
      this.mGson = gsonBuilder.create();
      String deviceJson = this.getIntent().getStringExtra("deviceJson");
      Log.e("deviceJson", deviceJson + "");
      this.blecode = this.getIntent().getStringExtra("blecode");
      this.deviceId = this.getIntent().getLongExtra("deviceId", 0L);
      this.lock = this.getIntent().getStringExtra("lock");
      this.assistenValueNow = this.getIntent().getStringExtra("assistenValueNow");
      this.meauVaule = this.getIntent().getStringExtra("meauVaule");
      this.isBleWifi = this.getIntent().getBooleanExtra("isBleWifi", false);
      this.isOpen24Mode = this.getIntent().getBooleanExtra("isOpen24Mode", false);
      this.isSupportBle = this.getIntent().getBooleanExtra("isSupportBle", false);
      this.activated = this.getIntent().getBooleanExtra("activated", false);
      this.wifiVersion = this.getIntent().getIntExtra("wifiVersion", 0);
      this.bleId = this.getIntent().getStringExtra("bleId");
      this.deviceNo = this.getIntent().getStringExtra("deviceNo");
      this.parkAlias = this.getIntent().getStringExtra("parkAlias");
      this.parkNo = this.getIntent().getStringExtra("parkNo");
      this.isPrimary = this.getIntent().getIntExtra("isPrimary", 0);
      // The device JSON is optional. Without it mWifiDevice stays null, and the null-checked code
      // below skips device-specific work.
      if (deviceJson != null && !"".equals(deviceJson)) {
         this.mWifiDevice = mGson.fromJson(deviceJson, WifiDevice.class);
         // Properties are scanned only when the parsed device has a property list; deviceId is
         // then taken from the device itself.
         if (this.mWifiDevice != null && this.mWifiDevice.getAliDeviceVo().getProperties() != null) {
            this.deviceId = this.mWifiDevice.aliDeviceVo.getId();

            // Each matching key assigns its field, so when a key appears twice the later entry
            // wins.
            for(int i = 0; i < this.mWifiDevice.getAliDeviceVo().getProperties().size(); ++i) {
               if (TextUtils.equals(DevicePropertyUtil.propertyAt(this.mWifiDevice, i).key, "keypad")) {
                  this.kepad = DevicePropertyUtil.propertyAt(this.mWifiDevice, i).value;
                  this.tv_set_kepad.setText(this.kepad);
               }

               if (TextUtils.equals(DevicePropertyUtil.propertyAt(this.mWifiDevice, i).key, "travelTime")) {
                  this.travelTime = DevicePropertyUtil.propertyAt(this.mWifiDevice, i).value;
               }

               // bleCode is read only for the EGC and S6 PRO types, and bleId is then derived from
               // it through BleProtocolHelper.toBleId.
               if (TextUtils.equals("WIFIANDBLE_EGC", this.deviceType) || TextUtils.equals("WIFI_S6_PRO", this.deviceType)) {
                  if (TextUtils.equals(DevicePropertyUtil.propertyAt(this.mWifiDevice, i).key, "bleCode")) {
                     this.blecode = DevicePropertyUtil.propertyAt(this.mWifiDevice, i).value;
                     this.bleId = BleProtocolHelper.toBleId(this.blecode);
                  }
               }

               // Empty values are skipped, leaving hideParamMenu and isTransferred at 0.
               if (TextUtils.equals(DevicePropertyUtil.propertyAt(this.mWifiDevice, i).key, "hideParamMenu") && !TextUtils.isEmpty(DevicePropertyUtil.propertyAt(this.mWifiDevice, i).value)) {
                  this.hideParamMenu = BleProtocolHelper.toInt(DevicePropertyUtil.propertyAt(this.mWifiDevice, i).value);
               }

               if (TextUtils.equals(DevicePropertyUtil.propertyAt(this.mWifiDevice, i).key, "isTransferred") && !TextUtils.isEmpty(DevicePropertyUtil.propertyAt(this.mWifiDevice, i).value)) {
                  this.isTransferred = BleProtocolHelper.toInt(DevicePropertyUtil.propertyAt(this.mWifiDevice, i).value);
               }
            }
         }
      }

      // The label shows the raw string, but selectedTime gets a cleaned number. Every S is
      // removed, the rest trimmed and parsed, then clamped to 1..120, with 10 for empty or
      // unparsable text. Worked: "15S" gives 15, "0" gives 1, "300" gives 120, "abc" gives 10.
      this.tv_travel_time.setText(this.travelTime);
      int time1;
      try {
         if (this.travelTime != null && !this.travelTime.isEmpty()) {
            time1 = Integer.parseInt(this.travelTime.replace("S", "").trim());
            if (time1 < 1) {
               time1 = 1;
            }

            if (time1 > 120) {
               time1 = 120;
            }
         } else {
            time1 = 10;
         }
      } catch (Exception var10) {
         time1 = 10;
      }

      this.selectedTime = time1;
      // Only the text "0" shows the closed lock icon; any other value, including null, shows it
      // open.
      if (TextUtils.equals(this.lock, "0")) {
         this.imgLockKey.setImageResource(R.mipmap.close);
      } else {
         this.imgLockKey.setImageResource(R.mipmap.open);
      }

      if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
         this.tv_settime.setText(this.getResources().getString(R.string.egc_timer_title));
      }

      // initViews runs only after every Intent value and property above is set, because its
      // visibility choices read them.
      this.initViews();
      this.vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
      // VibrationEffect exists only from API 26, so vibe stays null on older versions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         this.vibe = VibrationHelper.createShortVibration();
      }

      // This runs after initViews, which already read hasBleControl from the Intent. For CAT1
      // types the false value therefore affects later uses, such as the firmware screen extras,
      // not the rows chosen in initViews.
      if ("CAT1_EGA15".equals(this.deviceType) || "CAT1_EGA".equals(this.deviceType) || "CAT1_PGA".equals(this.deviceType) || "CAT1_EGB".equals(this.deviceType) || "CAT1_EGB18".equals(this.deviceType) || "CAT1_PGB".equals(this.deviceType)) {
         this.hasBleControl = false;
      }

   }

   /**
    * Blocks run in order, and a later setVisibility overrides an earlier one for the same row, so
    * moving a block changes the result. Primary users get most rows. Non-primary users of some
    * types get only the rows whose codes appear in the menuCodeList extra.
    */
   public final void initViews() {
      this.registerBack();
      this.setBarTitle(this.getString(R.string.add_group_txt_title_set));
      // Defaults to true when the extra is absent.
      this.hasBleControl = this.getIntent().getBooleanExtra("hasBleControl", true);
      cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), this.hasBleControl, "==", "hasBleControl");
      if (TextUtils.equals("WIFI_S6_PRO", this.deviceType)) {
         this.layout_custom_bg.setVisibility(View.VISIBLE);
      }

      // getPrimaryUser() must equal 1; a null device or a null value takes the non-primary path.
      if (this.mWifiDevice != null && this.mWifiDevice.getPrimaryUser() != null && this.mWifiDevice.getPrimaryUser() == 1) {
         this.layoutShare.setVisibility(View.VISIBLE);
         // Every CAT1 and WIFIANDBLE type starts with the NFC row; EGC and EGE hide it again
         // further down.
         if (this.deviceType.startsWith("CAT1") || this.deviceType.startsWith("WIFIANDBLE")) {
            this.layoutSetNfc.setVisibility(View.VISIBLE);
         }

         // CAT1 primary users get push, remains, add-card, card-list, PIN and learn rows, with the
         // BLE settings row unless hideParamMenu is 1.
         if ("CAT1_EGA15".equals(this.deviceType) || "CAT1_EGA".equals(this.deviceType) || "CAT1_PGA".equals(this.deviceType) || "CAT1_EGB".equals(this.deviceType) || "CAT1_EGB18".equals(this.deviceType) || "CAT1_PGB".equals(this.deviceType)) {
            this.layoutNotifySet.setVisibility(View.VISIBLE);
            this.tvAddcard.setText(this.getResources().getString(R.string.ble_add_cardold));
            this.curPush = this.mWifiDevice.getIsPush();
            // Only a non-null, non-zero push value shows the open icon; anything else is stored as
            // 0.
            if (this.curPush != null && this.curPush != 0) {
               this.imgNotifySet.setImageResource(R.mipmap.open);
            } else {
               this.curPush = 0;
               this.imgNotifySet.setImageResource(R.mipmap.close);
            }

            this.layoutRemains.setVisibility(View.VISIBLE);
            this.layoutAddcard1.setVisibility(View.VISIBLE);
            this.layoutCardList.setVisibility(View.VISIBLE);
            this.layoutAddcard.setVisibility(View.VISIBLE);
            if (this.hideParamMenu == 1) {
               this.layoutBleSet.setVisibility(View.GONE);
            } else {
               this.layoutBleSet.setVisibility(View.VISIBLE);
            }

            this.layoutPinSet.setVisibility(View.VISIBLE);
            this.layoutLearn.setVisibility(View.VISIBLE);
         }

         // Every primary type except S6 PRO gets the sub-user list; EGE swaps it for the second
         // list further down.
         if (!TextUtils.equals("WIFI_S6_PRO", this.deviceType)) {
            this.layoutSubUserList.setVisibility(View.VISIBLE);
         }

         // Check-update is on for every primary user; EGC without BLE control turns it off later.
         this.layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);
         // These Wi-Fi and gate types show remains and hide the supported-app row. S6 PRO also
         // gets travel time, custom time and limit mode.
         if ("WIFI_CONTROL".equals(this.deviceType) || "WIFI_S6_PRO".equals(this.deviceType) || "WIFI_ROLLING_DOOR".equals(this.deviceType) || "WIFI_SMART_GATE".equals(this.deviceType) || "GSM_SMART_GATE".equals(this.deviceType)) {
            this.layoutRemains.setVisibility(View.VISIBLE);
            this.layoutSupportApp.setVisibility(View.GONE);
            if ("WIFI_S6_PRO".equals(this.deviceType)) {
               this.layout_travel_time.setVisibility(View.VISIBLE);
               this.layout_customize_time.setVisibility(View.VISIBLE);
               this.layout_limit_mode.setVisibility(View.VISIBLE);
            }
         }

         // The PIN row is on for every type in this outer list; only the inner subset gets the
         // push row and its icon.
         if ("WIFI_CONTROL".equals(this.deviceType) || "WIFI_S6_PRO".equals(this.deviceType) || "WIFI_SMART_GATE".equals(this.deviceType) || "GSM_SMART_GATE".equals(this.deviceType) || "WIFI_SM05_02".equals(this.deviceType) || "WIFIANDBLE_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGA13".equals(this.deviceType) || "WIFIANDBLE_EGA15".equals(this.deviceType) || "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType)) {
            if ("WIFI_CONTROL".equals(this.deviceType) || "WIFI_ROLLING_DOOR".equals(this.deviceType) || "WIFI_SMART_GATE".equals(this.deviceType) || "GSM_SMART_GATE".equals(this.deviceType)) {
               this.layoutNotifySet.setVisibility(View.VISIBLE);
               this.curPush = this.mWifiDevice.getIsPush();
               if (this.curPush != null && this.curPush != 0) {
                  this.imgNotifySet.setImageResource(R.mipmap.open);
               } else {
                  this.curPush = 0;
                  this.imgNotifySet.setImageResource(R.mipmap.close);
               }

               if ("WIFI_ROLLING_DOOR".equals(this.deviceType)) {
                  this.layoutSupportApp.setVisibility(View.GONE);
               }
            }

            this.layoutPinSet.setVisibility(View.VISIBLE);
         }

         // Camera binding and transfer are on for every primary user; PARK and a host-bound RF_BLE
         // device turn transfer off later.
         this.layoutBindCamera.setVisibility(View.VISIBLE);
         this.layoutTransferManager.setVisibility(View.VISIBLE);
         // Dual Wi-Fi and BLE types get Wi-Fi setup and push. Without BLE control they also show
         // Wi-Fi info and remains.
         if ("WIFIANDBLE_EGC".equals(this.deviceType) || "WIFIANDBLE_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGA13".equals(this.deviceType) || "WIFIANDBLE_EGA15".equals(this.deviceType) || "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType)) {
            this.layoutSetWifi.setVisibility(View.VISIBLE);
            if (!this.hasBleControl) {
               this.layoutWifiInfo.setVisibility(View.VISIBLE);
               this.layoutRemains.setVisibility(View.VISIBLE);
            }

            this.layoutNotifySet.setVisibility(View.VISIBLE);
            this.curPush = this.mWifiDevice.getIsPush();
            Log.e("curPush", this.curPush + "");
            // Here a null curPush keeps its null value; only the icon falls back to closed.
            if (this.curPush != null && this.curPush != 0) {
               this.imgNotifySet.setImageResource(R.mipmap.open);
            } else {
               this.imgNotifySet.setImageResource(R.mipmap.close);
            }

            this.layoutAddcard1.setVisibility(View.VISIBLE);
            this.tvAddcard.setText(this.getResources().getString(R.string.ble_add_cardold));
            // Only the PGA and PGB variants get the cellular email row and the extra door row.
            if ("WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType)) {
               this.layoutGsmloraEmail.setVisibility(View.VISIBLE);
               this.layout_add_door_rd.setVisibility(View.VISIBLE);
            }
         }

         if ("WIFI_SM05_02".equals(this.deviceType)) {
            this.layoutIconSelect.setVisibility(View.GONE);
            this.layoutSetKeys.setVisibility(View.VISIBLE);
            this.layoutSetTiming.setVisibility(View.VISIBLE);
            this.layoutWifiInfo.setVisibility(View.VISIBLE);
            this.layoutSetWifi.setVisibility(View.VISIBLE);
            this.layoutLockKey.setVisibility(View.VISIBLE);
            this.layout_ifttbtn_select.setVisibility(View.VISIBLE);
         }

         if ("WIFI_SM18_03".equals(this.deviceType)) {
            this.layoutIconSelect.setVisibility(View.GONE);
            this.layoutSetKeys.setVisibility(View.VISIBLE);
            this.layoutSetTiming.setVisibility(View.VISIBLE);
            this.layoutCloseSwitch.setVisibility(View.VISIBLE);
            this.layoutMode.setVisibility(View.VISIBLE);
            this.layoutSetWifi.setVisibility(View.VISIBLE);
            this.layoutWifiInfo.setVisibility(View.VISIBLE);
         }

         if ("WIFI_S6_PRO".equals(this.deviceType)) {
            this.layoutCloseSwitch.setVisibility(View.VISIBLE);
            this.layoutMode.setVisibility(View.VISIBLE);
            this.layoutSetTiming.setVisibility(View.VISIBLE);
            this.layoutAddcard1.setVisibility(View.VISIBLE);
            this.layout_msg_push.setVisibility(View.VISIBLE);
         }

         // EGC adds the timing row and removes the NFC row that the WIFIANDBLE prefix check turned
         // on.
         if ("WIFIANDBLE_EGC".equals(this.deviceType)) {
            this.layoutSetTiming.setVisibility(View.VISIBLE);
            this.layoutSetNfc.setVisibility(View.GONE);
         }

         // isSupportBle devices get Wi-Fi setup and info rows, but wifiVersion 2 hides the info
         // row again.
         if (this.isSupportBle) {
            this.layoutSetWifi.setVisibility(View.VISIBLE);
            this.layoutWifiInfo.setVisibility(View.VISIBLE);
            if (this.wifiVersion != null && this.wifiVersion == 2) {
               this.layoutWifiInfo.setVisibility(View.GONE);
            }
         }

         if ("WIFI_S6_PRO".equals(this.deviceType)) {
            this.layoutIconSelect.setVisibility(View.VISIBLE);
         }

         // EGE replaces the first sub-user list with the second one and hides NFC, while turning
         // on the Wi-Fi, card and BLE settings rows.
         if ("WIFIANDBLE_EGE".equals(this.deviceType)) {
            this.layoutWifiInfo.setVisibility(View.VISIBLE);
            this.layoutSetWifi.setVisibility(View.VISIBLE);
            this.layoutAddcard1.setVisibility(View.VISIBLE);
            this.layoutCardList.setVisibility(View.VISIBLE);
            this.layoutAddcard.setVisibility(View.VISIBLE);
            this.layoutBleSet.setVisibility(View.VISIBLE);
            this.layoutSetNfc.setVisibility(View.GONE);
            this.layoutSubUserList1.setVisibility(View.VISIBLE);
            this.layoutSubUserList.setVisibility(View.GONE);
         }

         // The mode is read right away so the remote-type row can be filled when the reply
         // arrives.
         if ("WIFI_SM05_02".equals(this.deviceType)) {
            this.readWifiMode();
         }
      } else {
         // Non-primary users lose the icon row, and CAT1 non-primary users also lose the log row.
         this.layoutIconSelect.setVisibility(View.GONE);
         if ("CAT1_EGA15".equals(this.deviceType) || "CAT1_EGA".equals(this.deviceType) || "CAT1_PGA".equals(this.deviceType) || "CAT1_EGB".equals(this.deviceType) || "CAT1_EGB18".equals(this.deviceType) || "CAT1_PGB".equals(this.deviceType)) {
            this.layoutLog.setVisibility(View.GONE);
         }
      }

      if ("WIFI_SM05_02".equals(this.deviceType)) {
         this.layoutIconSelect.setVisibility(View.GONE);
      }

      if (this.mWifiDevice != null) {
         this.tvSetDeviceName.setText(this.mWifiDevice.getAliDeviceVo().getDeviceAlias());
         this.tvDeviceNo.setText(this.mWifiDevice.getAliDeviceVo().getModel());
      }

      // The key-number row survives only for the two smart-gate types, because the inner check
      // hides it again for every BLE-capable type in the outer list.
      if ("WIFI_SMART_GATE".equals(this.deviceType) || "GSM_SMART_GATE".equals(this.deviceType) || "BLUETOOTH_EGB18".equals(this.deviceType) || "BLUETOOTH_EGA14".equals(this.deviceType) || "WIFIANDBLE_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGA13".equals(this.deviceType) || "WIFIANDBLE_EGA15".equals(this.deviceType) || "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType)) {
         this.layoutKeynumSelect.setVisibility(View.VISIBLE);
         this.layoutSupportApp.setVisibility(View.GONE);
         if ("BLUETOOTH_EGB18".equals(this.deviceType) || "BLUETOOTH_EGA14".equals(this.deviceType) || "WIFIANDBLE_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGA13".equals(this.deviceType) || "WIFIANDBLE_EGA15".equals(this.deviceType) || "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType)) {
            this.layoutKeynumSelect.setVisibility(View.GONE);
         }
      }

      if ("WIFI_TRANSPONDER".equals(this.deviceType)) {
         this.layoutIconSelect.setVisibility(View.GONE);
         this.layoutWifiInfo.setVisibility(View.VISIBLE);
         this.layoutSetWifi.setVisibility(View.VISIBLE);
      }

      // For the BLE-capable types a primary user gets the right title button and card rows, and
      // non-primary users lose them. For these types mWifiDevice must be non-null here.
      if ("RF_BLE_EGB".equals(this.deviceType) || "RF_BLE_EGA".equals(this.deviceType) || "WIFIANDBLE_EGC".equals(this.deviceType) || "BLUETOOTH_EGB18".equals(this.deviceType) || "BLUETOOTH_EGA14".equals(this.deviceType) || "WIFIANDBLE_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGA13".equals(this.deviceType) || "WIFIANDBLE_EGA15".equals(this.deviceType) || "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType)) {
         this.intentType = this.getIntent().getStringExtra("intentType");
         if (this.mWifiDevice.getPrimaryUser() != null && this.mWifiDevice.getPrimaryUser() == 1) {
            this.titleBtnRight.setVisibility(View.VISIBLE);
            this.titleBtnRight.setText(this.getResources().getString(R.string.app_engineerstatu2));
            // Language type 2 keeps the default sizes; any other type shrinks the right button and
            // title text and adds 40 px of right padding to the title.
            if (MultiLanguageUtil.getInstance().getLanguageType() != 2) {
               this.titleBtnRight.setTextSize(12.0F);
               this.title_tv_text.setTextSize(16.0F);
               this.title_tv_text.setPadding(0, 0, 40, 0);
            }

            // For these types the BLE settings row is hidden only when hideParamMenu and
            // isTransferred are both 1.
            if (this.hideParamMenu == 1 && this.isTransferred == 1) {
               this.layoutBleSet.setVisibility(View.GONE);
            } else {
               this.layoutBleSet.setVisibility(View.VISIBLE);
            }

            this.layout24mode.setVisibility(View.VISIBLE);
            this.layoutSetKeys.setVisibility(View.VISIBLE);
            // hasBleControl is read from the Intent again at this point.
            this.hasBleControl = this.getIntent().getBooleanExtra("hasBleControl", true);
            if ("RF_BLE_EGB".equals(this.deviceType) || "RF_BLE_EGA".equals(this.deviceType) || "WIFIANDBLE_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGA13".equals(this.deviceType) || "WIFIANDBLE_EGA15".equals(this.deviceType) || "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType)) {
               this.layout24mode.setVisibility(View.GONE);
               this.layoutSetKeys.setVisibility(View.GONE);
               if ("WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType)) {
                  this.layoutLearn.setVisibility(View.VISIBLE);
                  this.layoutNotifySet.setVisibility(View.VISIBLE);
               }

               if ("RF_BLE_EGA".equals(this.deviceType) || "RF_BLE_EGB".equals(this.deviceType)) {
                  this.layoutLearn.setVisibility(View.VISIBLE);
                  this.layoutAddcard1.setVisibility(View.VISIBLE);
                  this.layout_bindrf_host.setVisibility(View.VISIBLE);
                  this.hostId = this.getIntent().getStringExtra("hostId");
                  // An RF_BLE device that already has a host id hides the transfer-manager row.
                  if (!TextUtils.isEmpty(this.hostId)) {
                     this.layoutTransferManager.setVisibility(View.GONE);
                  }
               }
            }

            // With BLE control the service and receiver start but no connection is made yet. EGC
            // without BLE control also hides the update row and connects immediately.
            if (this.hasBleControl) {
               this.startBleService();
               this.registerBroadcastReceivers();
            } else if ("WIFIANDBLE_EGC".equals(this.deviceType)) {
               this.layoutDeviceCheckUpdate.setVisibility(View.GONE);
               this.startBleService();
               this.registerBroadcastReceivers();
               this.connectBle();
            }

            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), this.isOpen24Mode, "sss", "isOpen24Mode");
            // The icon and label follow the Intent's isOpen24Mode; a 19 reply later in
            // onEventMainThread updates both.
            if (this.isOpen24Mode) {
               this.img24mode.setImageResource(R.mipmap.open);
               this.tvUsbMode.setText(this.getResources().getString(R.string.ble_door_24_modeoff));
            } else {
               this.img24mode.setImageResource(R.mipmap.close);
               this.tvUsbMode.setText(this.getResources().getString(R.string.ble_door_24_modeon));
            }

            // EGC drops most Wi-Fi rows set above and shows the angle row instead.
            if ("WIFIANDBLE_EGC".equals(this.deviceType)) {
               this.layout24mode.setVisibility(View.GONE);
               this.layoutSetKeys.setVisibility(View.GONE);
               this.layoutSetWifi.setVisibility(View.GONE);
               this.layoutWifiInfo.setVisibility(View.GONE);
               this.layoutNotifySet.setVisibility(View.GONE);
               this.layoutRemains.setVisibility(View.GONE);
               this.layout_angle.setVisibility(View.VISIBLE);
               this.layoutKepad.setVisibility(View.GONE);
            }

            this.layoutIconSelect.setVisibility(View.GONE);
            this.layoutCardList.setVisibility(View.VISIBLE);
            this.layoutAddcard.setVisibility(View.VISIBLE);
         } else {
            // Non-primary users of these types see no card, add-card, log or icon rows.
            this.layoutCardList.setVisibility(View.GONE);
            this.layoutAddcard.setVisibility(View.GONE);
            this.layoutLog.setVisibility(View.GONE);
            this.layoutIconSelect.setVisibility(View.GONE);
         }
      }

      Log.e("deviceType..", this.deviceType);
      // EGA17 primary users get BLE settings, learn, door and share rows, and start the BLE
      // service only when they have BLE control. Other users keep only the log row of this group.
      if ("BLUETOOTH_EGA17".equals(this.deviceType)) {
         if (this.mWifiDevice.getPrimaryUser() != null && this.mWifiDevice.getPrimaryUser() == 1) {
            this.layoutBleSet.setVisibility(View.VISIBLE);
            this.layoutLearn.setVisibility(View.VISIBLE);
            this.layoutAddDoor.setVisibility(View.VISIBLE);
            this.layoutSetKeys.setVisibility(View.GONE);
            this.layoutIconSelect.setVisibility(View.GONE);
            this.layoutShare.setVisibility(View.VISIBLE);
            if (this.hasBleControl) {
               this.startBleService();
               this.registerBroadcastReceivers();
            }
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), this.isOpen24Mode, "sss", "isOpen24Mode");
         } else {
            this.layoutCardList.setVisibility(View.GONE);
            this.layoutAddcard.setVisibility(View.GONE);
            this.layoutLog.setVisibility(View.VISIBLE);
            this.layoutIconSelect.setVisibility(View.GONE);
         }
      }

      // PARK shows the park alias and number from the Intent. For a primary user the flags smart,
      // car and our each hide their row pair when 0 and show it otherwise. Worked: smart 0, car 1,
      // our 0 leaves only the car-number rows of those pairs.
      if (TextUtils.equals(this.deviceType, "PARK")) {
         this.tv_name1.setText(this.getResources().getString(R.string.part_nameset));
         this.tvSetDeviceName.setText(this.parkAlias);
         this.tvDeviceNo.setText(this.parkNo);
         this.layoutLog.setVisibility(View.GONE);
         this.parkSubId = this.getIntent().getLongExtra("parkSubId", 0L);
         this.parkSubJson = this.getIntent().getStringExtra("parkSubJson");
         if (this.isPrimary == 1) {
            this.layout_bindbarrier.setVisibility(View.VISIBLE);
            this.layoutLog.setVisibility(View.VISIBLE);
            this.layoutSubUserList.setVisibility(View.GONE);
            this.layoutTransferManager.setVisibility(View.GONE);
            this.layoutCardList.setVisibility(View.VISIBLE);
            this.layoutAddcard.setVisibility(View.VISIBLE);
            this.layoutShare.setVisibility(View.GONE);
            this.layout_card_no.setVisibility(View.VISIBLE);
            this.layout_card_no_add.setVisibility(View.VISIBLE);
            this.our = this.getIntent().getIntExtra("our", 0);
            this.car = this.getIntent().getIntExtra("car", 0);
            this.smart = this.getIntent().getIntExtra("smart", 0);
            if (this.smart == 0) {
               this.layoutAddcard.setVisibility(View.GONE);
               this.layoutCardList.setVisibility(View.GONE);
            } else {
               this.layoutAddcard.setVisibility(View.VISIBLE);
               this.layoutCardList.setVisibility(View.VISIBLE);
               this.tvAddcard.setText(this.getResources().getString(R.string.ble_add_card3));
               this.tvCardlist.setText(this.getResources().getString(R.string.ble_card_list3));
            }

            if (this.car == 0) {
               this.layout_card_no.setVisibility(View.GONE);
               this.layout_card_no_add.setVisibility(View.GONE);
            } else {
               this.layout_card_no.setVisibility(View.VISIBLE);
               this.layout_card_no_add.setVisibility(View.VISIBLE);
            }

            if (this.our == 0) {
               this.layoutAddcard2.setVisibility(View.GONE);
               this.layoutCardList2.setVisibility(View.GONE);
            } else {
               this.tvAddcard2.setText(this.getResources().getString(R.string.ble_add_card2));
               this.tvCardlist2.setText(this.getResources().getString(R.string.ble_card_list2));
               this.layoutAddcard2.setVisibility(View.VISIBLE);
               this.layoutCardList2.setVisibility(View.VISIBLE);
            }
         }
      }

      // S6 PRO and EGE relabel the add-card and card-list rows for remotes.
      if (TextUtils.equals(this.deviceType, "WIFI_S6_PRO") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGE")) {
         this.tvAddcard.setText(this.getResources().getString(R.string.ble_add_cardaw08));
         this.tv_addcard1.setText(this.getResources().getString(R.string.ble_add_cardaw081));
         this.tvCardlist.setText(this.getResources().getString(R.string.rf_remote));
      }

      // Non-primary users (getPrimaryUser null or 0) of these types see extra rows only for codes
      // in the menuCodeList JSON. Codes only turn rows on, unknown codes are ignored, and a null
      // parse result returns from initViews.
      if (this.mWifiDevice != null && (this.mWifiDevice.getPrimaryUser() == null || this.mWifiDevice.getPrimaryUser() == 0)) {
         if (TextUtils.equals(this.deviceType, "GSM_CONTROL") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB18") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA15") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB18") || "CAT1_EGA15".equals(this.deviceType) || "CAT1_EGA".equals(this.deviceType) || "CAT1_PGA".equals(this.deviceType) || "CAT1_EGB".equals(this.deviceType) || "CAT1_EGB18".equals(this.deviceType) || "CAT1_PGB".equals(this.deviceType)) {
            this.menuCodeListStr = this.getIntent().getStringExtra("menuCodeList");
            if (this.menuCodeListStr != null) {
               List menuCodeList2 = (List)this.mGson.fromJson(this.menuCodeListStr, new StringListTypeToken2(this).getType());
               if (menuCodeList2 == null) {
                  return;
               }

               // Each code from 1 to 14 maps to one row. Worked: ["2","9"] turns on the sub-user
               // list and the card list.
               for(int i2 = 0; i2 < menuCodeList2.size(); ++i2) {
                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "1")) {
                     this.layoutBleSet.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "2")) {
                     this.layoutSubUserList.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "3")) {
                     this.layoutSetWifi.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "4")) {
                     this.layoutWifiInfo.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "5")) {
                     this.layoutLog.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "6")) {
                     this.layoutRemains.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "7")) {
                     this.layoutBindCamera.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "8")) {
                     this.layoutPinSet.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "9")) {
                     this.layoutCardList.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "10")) {
                     this.layoutAddcard.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "11")) {
                     this.layoutAddcard1.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "12")) {
                     this.layoutNotifySet.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "13")) {
                     this.layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList2.get(i2), "14")) {
                     this.layoutLearn.setVisibility(View.VISIBLE);
                  }
               }
            }
         } else if (TextUtils.equals(this.deviceType, "WIFI_S6_PRO")) {
            this.menuCodeListStr = this.getIntent().getStringExtra("menuCodeList");
            if (this.menuCodeListStr != null) {
               List menuCodeList = (List)this.mGson.fromJson(this.menuCodeListStr, new StringListType(this).getType());
               if (menuCodeList == null) {
                  return;
               }

               for(int i1 = 0; i1 < menuCodeList.size(); ++i1) {
                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "1")) {
                     this.layoutIconSelect.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "2")) {
                     this.layoutCloseSwitch.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "3")) {
                     this.layoutMode.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "4")) {
                     this.layout_travel_time.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "5")) {
                     this.layout_customize_time.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "6")) {
                     this.layoutSetWifi.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "7")) {
                     this.layoutWifiInfo.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "8")) {
                     this.layoutRemains.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "9")) {
                     this.layoutBindCamera.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "10")) {
                     this.layoutPinSet.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "11")) {
                     this.layout_msg_push.setVisibility(View.VISIBLE);
                  }

                  if (TextUtils.equals((CharSequence)menuCodeList.get(i1), "12")) {
                     this.layoutSetTiming.setVisibility(View.VISIBLE);
                  }
               }
            }
         }
      }

   }

   /**
    * Unregisters from EventBus, stops the add-card timer and every posted timeout, and closes the
    * travel-time popup. It also releases the BLE controller unless the device is BLE-Wi-Fi.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
      this.cancelAddCardTimer();
      // A null token removes every callback and message, including timeouts posted under earlier
      // handleTokens.
      this.handlerAddcard.removeCallbacksAndMessages(null);
      if (this.timePickerPopupUtil != null) {
         this.timePickerPopupUtil.dismissPopup();
      }

      if (!this.isBleWifi) {
         this.releaseBleController();
      }
      // Primary users of the BLE types also release the connect dialog, connect timer, BLE service
      // and receiver; the receiver is unregistered only if it was registered.
      if (this.mWifiDevice != null && this.mWifiDevice.getPrimaryUser() != null && this.mWifiDevice.getPrimaryUser() == 1 && ("RF_BLE_EGA".equals(this.deviceType) || "RF_BLE_EGB".equals(this.deviceType) || "WIFIANDBLE_EGC".equals(this.deviceType) || "BLUETOOTH_EGA14".equals(this.deviceType) || "BLUETOOTH_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGE".equals(this.deviceType) || "WIFIANDBLE_EGA15".equals(this.deviceType) || "WIFIANDBLE_EGA13".equals(this.deviceType) || "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType) || "BLUETOOTH_EGA17".equals(this.deviceType))) {
         if (this.connectDialog != null) {
            this.connectDialog.dismiss();
         }

         this.cancelConnectTimer();
         if (this.intentService != null) {
            this.stopService(this.intentService);
         }

         if (this.receiver != null) {
            this.unregisterReceiver(this.receiver);
         }

         this.receiver = null;
         // The EGC type opened from PARK releases the controller even when the earlier isBleWifi
         // check kept it.
         if ("WIFIANDBLE_EGC".equals(this.deviceType) && TextUtils.equals(this.intentType, "PARK")) {
            this.releaseBleController();
         }
      }

   }

   /**
    * EventBus delivers this on the main thread, and every event is dropped while the screen is not
    * shown. event.type 1 is a failed status, 2 connected, 3 disconnected, 4 a scan result and 6
    * received data; 0, 5 and other values do nothing.
    */
   @Subscribe(
           threadMode = ThreadMode.MAIN
   )
   public void onEventMainThread(BleMessage event) {
      if (this.isShow) {
         switch(event.type) {
            case 0:
               return;
            case 1:
               if (!event.status) {
                  Log.e("到这", "发哦这");
                  this.isConnect = false;
               }
               break;
            // A connection resumes the step that was waiting for it. A pending learn takes
            // precedence over a pending add-card, and each flag is cleared so its dialog opens
            // once.
            case 2:
               this.showToastShort(this.getString(R.string.lock_or_bluetooth_txt_connected_succed));
               this.isConnect = true;
               this.isConnectBle = true;
               Log.d(TAG, "发送receivedData: message没有被拦截");
               this.cancelConnectTimer();
               if (this.connectDialog != null) {
                  this.connectDialog.dismiss();
               }

               if (this.dialogDeConnectd != null && this.dialogDeConnectd.isShowing()) {
                  this.dialogDeConnectd.dismiss();
                  this.dialogDeConnectd.cancel();
               }

               this.adding = false;
               if (this.isLearnRemote) {
                  this.isLearnRemote = false;
                  this.learning = false;
                  this.showLearnDialog();
               } else if (this.isLearnAddCard) {
                  this.isLearnAddCard = false;
                  this.showAddRemoteDialog();
               }

               // For EGC a successful connection grants BLE control, and a time-sync runnable
               // follows 1500 ms later on this thread's looper, which is the main thread here.
               if ("WIFIANDBLE_EGC".equals(this.deviceType)) {
                  this.hasBleControl = true;
                  (new Handler()).postDelayed(new SendTimeSyncRunnable(this), 1500L);
               }
               break;
            case 3:
               Log.e("蓝牙连接", "连接已断开");
               this.isConnect = false;
               break;
            // A scan result is used only if the device has a name, the scanned name contains
            // deviceNo and a connect attempt is pending. The address is saved and the connect runs
            // 300 ms later.
            case 4:
               String blename = event.name;
               String bleAddress = event.address;
               String deviceName = "";
               if (this.mWifiDevice != null) {
                  deviceName = this.mWifiDevice.getAliDeviceVo().getDeviceName();
               }

               Log.e("bleName", deviceName + "==");
               Log.e("deviceNo", this.deviceNo + "==");
               if (!TextUtils.isEmpty(deviceName) && blename.indexOf(this.deviceNo) != -1) {
                  if (this.connectTimer != null) {
                     this.address = bleAddress;
                     CameraLogUtils.createHandler().postDelayed(new BleConnectRunnable5(this), 300L);
                  }
               }
               break;
            case 5:
            default:
               break;
            // Received data is a hex string whose prefix picks the branch below; each branch
            // checks the minimum length before taking substrings.
            case 6:
               String message = event.message;
               String strData = "";
               String showMsg = "接收数据" + message;
               Log.e("接收的数据", showMsg);
               JSONObject jsonObject;
               // Messages starting with 7b are converted from hex into text and parsed as JSON.
               if (message.startsWith("7b")) {
                  strData = HexCodec.hexToString(message);
                  showMsg = message + "接收数据" + strData;
                  Log.e("接收的数据", showMsg);

                  try {
                     jsonObject = new JSONObject(strData);
                     String codeStr = jsonObject.optString("code");
                     int mode = jsonObject.optInt("mode");
                     Log.e("接收的数据", message + "接收数据mode=" + mode);
                     // mode comes from the top level, or from result.mode when the top-level value
                     // is missing or not positive.
                     if (mode <= 0 && jsonObject.optJSONObject("result") != null) {
                        mode = jsonObject.optJSONObject("result").optInt("mode");
                     }

                     // A positive mode takes precedence over the code field. Otherwise code "0"
                     // continues a pending learn or add step.
                     if (mode > 0) {
                        remoteMode = mode;
                        this.layout_remote_select.setVisibility(View.VISIBLE);
                        this.tv_remote_type.setText(this.getRemoteTypeName(mode));
                     } else if (TextUtils.equals(codeStr, "0")) {
                        // isShowpro is set before sendBleCommand so it skips its own dialog and
                        // timeout setup once. isLearnAddCardF0 is cleared so one code-0 reply
                        // sends one add command.
                        if (isLearnRemoteF0) {
                           isShowpro = true;
                           this.sendBleCommand("45 " + this.bleId.trim() + " 01");
                        } else if (isLearnAddCardF0) {
                           isLearnAddCardF0 = false;
                           isShowpro = true;
                           this.sendBleCommand("43 " + this.bleId.trim());
                        }
                     } else if (TextUtils.equals(codeStr, "F0")) {
                        this.showToastShort(this.getResources().getString(R.string.bluetooth_txt_device_init_need_add));
                     } else if (TextUtils.equals(codeStr, "F4")) {
                        this.showToastShort(this.getResources().getString(R.string.wifiblef4));
                     } else {
                        CommonUtils.sendHandlerMessage(this.mHandler, this.getString(R.string.rf_remote_txt_control_msg_f), 31);
                     }
                  } catch (JSONException var18) {
                     var18.printStackTrace();
                  }
               } else if (message.length() >= 12 && message.startsWith("19")) {
                  if ("01".equals(message.substring(10, 12))) {
                     this.isOpen24Mode = true;
                     this.img24mode.setImageResource(R.mipmap.open);
                     this.tvUsbMode.setText(this.getResources().getString(R.string.ble_door_24_modeoff));
                  } else {
                     this.isOpen24Mode = false;
                     this.img24mode.setImageResource(R.mipmap.close);
                     this.tvUsbMode.setText(this.getResources().getString(R.string.ble_door_24_modeon));
                  }

                  this.showToastLong(this.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
               } else if (message.length() >= 12 && (message.startsWith("2F") || message.startsWith("2f"))) {
                  this.meauVaule = message;
                  this.assistenValueNow = message;
               } else if (message.length() >= 20 && message.startsWith("43")) {
                  String cardId = message.substring(12, 20);
                  String cardType = message.substring(11, 12);
                  this.addRemoteCard(cardId, cardType);
               } else if (message.startsWith("45") && message.length() >= 12) {
                  // For EGC the sixth hex pair drives angle setup. 00 opens the dialog at step 1,
                  // 05 moves to step 2, 04 ends it, 0f reports failure, and 02 or 03 is echoed
                  // back only once isSentAngle is set.
                  if ("WIFIANDBLE_EGC".equals(this.deviceType)) {
                     if (TextUtils.equals(message.substring(10, 12), "00")) {
                        if (this.msetAngleDialog != null) {
                           this.msetAngleDialog.dismiss();
                           this.msetAngleDialog = null;
                        }

                        this.step = 1;
                        this.msetAngleDialog = new DeviceSetAngleDialog(this.getResources().getString(R.string.add_wifi_txt_title_first), this.getResources().getString(R.string.angle_dialog_step1), this, R.style.DialogTheme, new AngleDialogListener(this));
                        this.msetAngleDialog.setCancelable(true);
                        this.msetAngleDialog.setCanceledOnTouchOutside(false);
                        this.msetAngleDialog.show();
                     }

                     if (TextUtils.equals(message.substring(10, 12), "05")) {
                        this.step = 2;
                        this.showToastShort(this.getResources().getString(R.string.angle_dialog_step3));
                        if (this.msetAngleDialog != null) {
                           this.msetAngleDialog.setContentText(this.getResources().getString(R.string.angle_dialog_step2));
                        }
                     }

                     if (TextUtils.equals(message.substring(10, 12), "04")) {
                        this.step = 1;
                        this.showToastShort(this.getResources().getString(R.string.angle_dialog_step4));
                        if (this.msetAngleDialog != null) {
                           this.msetAngleDialog.dismiss();
                        }
                     } else if (TextUtils.equals(message.substring(10, 12).toLowerCase(), "0f")) {
                        this.showToastShort(this.getResources().getString(R.string.learn_rf_device_learn_fail));
                     } else if (TextUtils.equals(message.substring(10, 12).toLowerCase(), "02")) {
                        if (this.isSentAngle) {
                           this.sendBleCommand("45 " + this.bleId.trim() + " 02");
                        }
                     } else if (TextUtils.equals(message.substring(10, 12).toLowerCase(), "03") && this.isSentAngle) {
                        this.sendBleCommand("45 " + this.bleId.trim() + " 03");
                     }
                  } else if (TextUtils.equals(message.substring(10, 12), "01")) {
                     this.learning = true;
                     this.hindProDialog();
                     this.showToastShort(this.getResources().getString(R.string.learn_rf_device_learn_success));
                  } else if (TextUtils.equals(message.substring(10, 12).toLowerCase(), "0f")) {
                     this.learning = true;
                     if (this.msetAngleDialog != null && this.msetAngleDialog.isShowing()) {
                        this.msetAngleDialog.dismiss();
                     }

                     this.showToastShort(this.getResources().getString(R.string.learn_rf_device_learn_fail));
                     this.hindProDialog();
                  }
               } else if (message.toUpperCase().startsWith("FF")) {
                  this.isDel = false;
                  if ("WIFIANDBLE_EGC".equals(this.deviceType)) {
                     ApiRequests.deleteWifiDevice(98, 19, this, this.mHandler, this.userId, this.deviceId, this.token, TAG);
                  }
               } else if (message.toLowerCase().startsWith("0f")) {
                  if (!this.noSetCode) {
                     this.noSetCode = true;
                     jsonObject = new JSONObject();

                     try {
                        JSONObject objectArray = new JSONObject();
                        jsonObject.put("bleCode", this.blecode);
                        jsonObject.put("auth_en", 1);
                        jsonObject.put("type", "SET_BLE_CODE");
                        jsonObject.put("object", objectArray);
                        String command = jsonObject.toString();
                        this.controller.sendCommandLater(command);
                     } catch (Exception var17) {
                     }
                  }
               } else if (message.startsWith("13")) {
                  try {
                     ApiRequests.modifyWifiDeviceProperties(this, this.token, this.userId, this.mWifiDevice.getAliDeviceVo().getId(), this.properties, this.mHandler, 25, 9, TAG);
                  } catch (Exception var13) {
                     CommonUtils.sendHandlerMessage(this.mHandler, var13.getMessage(), 9);
                     return;
                  }
               }
         }

      }
   }

   /**
    * Each return to the screen turns event handling back on and clears pending learn and add
    * flags, so a later connection does not reopen their dialogs. It then refreshes the version dot
    * and, for the listed types, status, PIN, push and menu data from the server.
    */
   @Override
   public final void onResume() {
      super.onResume();
      this.isShow = true;
      this.isLearnAddCard = false;
      this.isLearnRemote = false;
      // UPDATA_LEVEL 1 shows the update dot; any other value hides it.
      if (AppConstants.UPDATA_LEVEL == 1) {
         this.viewDots.setVisibility(View.VISIBLE);
      } else {
         this.viewDots.setVisibility(View.GONE);
      }

      this.tvVersion.setText(AppConstants.UPDATA_VERSION);
      // Primary users of these types fetch the PIN and push status on every resume, and CAT1 types
      // also query device status.
      if (this.mWifiDevice != null && this.mWifiDevice.getPrimaryUser() != null && this.mWifiDevice.getPrimaryUser() == 1 && ("WIFI_CONTROL".equals(this.deviceType) || "WIFI_S6_PRO".equals(this.deviceType) || "WIFI_SMART_GATE".equals(this.deviceType) || "GSM_SMART_GATE".equals(this.deviceType) || "WIFI_SM05_02".equals(this.deviceType) || "WIFIANDBLE_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGA13".equals(this.deviceType) || "WIFIANDBLE_EGA15".equals(this.deviceType) || "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType) || "CAT1_EGA15".equals(this.deviceType) || "CAT1_EGA".equals(this.deviceType) || "CAT1_PGA".equals(this.deviceType) || "CAT1_EGB".equals(this.deviceType) || "CAT1_EGB18".equals(this.deviceType) || "CAT1_PGB".equals(this.deviceType))) {
         if ("CAT1_EGA15".equals(this.deviceType) || "CAT1_EGA".equals(this.deviceType) || "CAT1_PGA".equals(this.deviceType) || "CAT1_EGB".equals(this.deviceType) || "CAT1_EGB18".equals(this.deviceType) || "CAT1_PGB".equals(this.deviceType)) {
            this.queryDeviceStatus();
         }

         ApiRequests.getDevicePin(this, this.mHandler, this.userId, this.mWifiDevice.getAliDeviceVo().getId(), this.token, TAG);
         ApiRequests.getAlarmPushStatus(this, this.mHandler, this.userId, this.deviceId, this.token, TAG);
      }

      // These four types query status for every user, not only primary ones.
      if ("WIFI_SM18_03".equals(this.deviceType) || "WIFI_S6_PRO".equals(this.deviceType) || "WIFI_SM05_02".equals(this.deviceType) || "BLUETOOTH_EGA17".equals(this.deviceType)) {
         this.queryDeviceStatus();
      }

      if (this.mWifiDevice != null && this.mWifiDevice.getPrimaryUser() != null && this.mWifiDevice.getPrimaryUser() == 1 && ("WIFIANDBLE_EGE".equals(this.deviceType) || "WIFIANDBLE_EGB18".equals(this.deviceType) || "WIFIANDBLE_EGA13".equals(this.deviceType) || "WIFIANDBLE_EGA15".equals(this.deviceType) || "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_PGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(this.deviceType) || "WIFIANDBLE_PGA".equals(this.deviceType))) {
         this.queryDeviceStatus();

         // Without BLE control the menu value is requested through the cloud as SET_MENU with 2F
         // plus the encoded bleId, using codes 29 and 31. An empty bleId sends nothing.
         if (!this.hasBleControl) {
            try {
               if (!TextUtils.isEmpty(this.bleId)) {
                  JSONObject object = new JSONObject();
                  object.put("type", "SET_MENU");
                  JSONObject objectArray = new JSONObject();
                  objectArray.put("value", "2F" + BleProtocolHelper.encodeBleId(this.bleId.trim()));
                  object.put("object", objectArray);
                  try {
                     ApiRequests.sendWifiCode(this, this.token, this.userId, this.mWifiDevice.aliDeviceVo.id, object, "", this.mHandler, 29, 31, TAG);
                  } catch (Exception var4) {
                     FileLogUtils.saveCrashLog(this, var4, var4);
                     CommonUtils.sendHandlerMessage(this.mHandler, var4.getMessage(), 31);
                  }
               }
            } catch (JSONException var3) {
               var3.printStackTrace();
            }
         }
      }

      // Refills the remote-type label from the static mode, but only when the selector row is
      // already visible and a mode above 0 was received.
      if ("WIFI_SM05_02".equals(this.deviceType) && this.layout_remote_select != null && this.layout_remote_select.getVisibility() == View.VISIBLE && WifiDevicesSetActivity.remoteMode > 0) {
         this.tv_remote_type.setText(this.getRemoteTypeName(WifiDevicesSetActivity.remoteMode));
      }

   }

   /**
    * isShow is cleared before super.onStop, so BLE events arriving from now on are ignored.
    */
   @Override
   public final void onStop() {
      this.needRound = false;
      this.isShow = false;
      super.onStop();
   }

   /**
    * A card id of 00000000 ends the add step as full: adding is set true, this attempt's timeout
    * and countdown are cancelled, the progress closes and a toast appears. Any other id is
    * upper-cased and sent to the server with the type and this device id, and errors reach
    * mHandler as 21.
    */
   public final void addRemoteCard(String cardId, String cardType) {
      try {
         if (TextUtils.equals(cardId, "00000000")) {
            this.adding = true;
            this.handlerAddcard.removeCallbacksAndMessages(this.handleToken);
            this.cancelAddCardTimer();
            this.hindProDialog();
            this.showToastShort(this.getResources().getString(R.string.remote_full));
         } else {
            ApiRequests.addBluetoothCtlCardDefaultDates(this, this.userId, this.userId, this.token, cardType, cardId.toUpperCase(), "", this.mWifiDevice.aliDeviceVo.getId() + "", this.mHandler, TAG);
         }
      } catch (Exception var4) {
         var4.printStackTrace();
         FileLogUtils.saveCrashLog(this, var4, var4);
         CommonUtils.sendHandlerMessage(this.mHandler, var4.getMessage(), 21);
      }

   }

   /**
    * Starts one connect attempt: it reuses or creates the progress dialog, marks the screen
    * disconnected and replaces any running connect timer. The timer being set is what lets scan
    * results in onEventMainThread trigger the actual connection.
    */
   public final void connectBle() {
      Log.e("重连", "重连");
      if (this.connectDialog != null) {
         this.connectDialog.dismiss();
      } else {
         this.connectDialog = new ProgressDialog(this);
      }

      this.isConnect = false;
      this.connectDialog.setMessage(this.getString(R.string.lock_or_bluetooth_txt_connecting));
      this.connectDialog.setIndeterminate(true);
      this.connectDialog.setProgressStyle(0);
      this.connectDialog.setCancelable(true);
      this.connectDialog.setCanceledOnTouchOutside(false);
      this.connectDialog.show();
      this.connectDialog.setOnKeyListener(new WifiDevicesSetKeyListener(this));
      this.cancelConnectTimer();
      this.connectTimer = new WifiDevicesConnectTimer(this).start();
   }

   /**
    * Each call builds a new LoadingDialog2 in the field. The message goes through LoadingDialog2's
    * static setMessage, which updateLearnCountdown also uses to change the text.
    */
   @Override
   public final void showProDialog(String msg) {
      this.dialog = null;
      this.dialog = LoadingDialog2.create(this);
      LoadingDialog2.setMessage(msg);
      this.dialog.show();
   }

   /**
    * Dismisses but keeps the reference, so calling it again, or with no dialog ever shown, is
    * harmless.
    */
   @Override
   public final void hindProDialog() {
      if (this.dialog != null) {
         this.dialog.dismiss();
      }

   }

   /**
    * Nulling after cancel matters, because onEventMainThread treats a null connectTimer as no
    * attempt pending.
    */
   public final void cancelConnectTimer() {
      if (this.connectTimer != null) {
         this.connectTimer.cancel();
         this.connectTimer = null;
      }

   }

   /**
    * Stops only the timer currently stored and nulls the field, so a second call does nothing.
    */
   public final void cancelAddCardTimer() {
      if (this.connectTimeraddcard != null) {
         this.connectTimeraddcard.cancel();
         this.connectTimeraddcard = null;
      }

   }

   /**
    * Maps modes 1 to 4 to their label strings; any other value, including 0 and negatives, gives
    * an empty string. Worked: 3 gives the remotetype3 text.
    */
   public final String getRemoteTypeName(int mode) {
      switch(mode) {
         case 1:
            return this.getResources().getString(R.string.remotetype1);
         case 2:
            return this.getResources().getString(R.string.remotetype2);
         case 3:
            return this.getResources().getString(R.string.remotetype3);
         case 4:
            return this.getResources().getString(R.string.remotetype4);
         default:
            return "";
      }
   }

   /**
    * Prefers the parsed device's id, falls back to a non-zero deviceId, and sends nothing when
    * neither exists. The reply code is 15, and exceptions are only printed.
    */
   public final void queryDeviceStatus() {
      try {
         if (this.mWifiDevice != null) {
            ApiRequests.getWifiDeviceInfo(15, this, this.mHandler, this.userId, this.mWifiDevice.aliDeviceVo.getId(), this.token, TAG);
         } else if (this.deviceId != null && this.deviceId != 0L) {
            ApiRequests.getWifiDeviceInfo(15, this, this.mHandler, this.userId, this.deviceId, this.token, TAG);
         }
      } catch (Exception var2) {
         var2.printStackTrace();
      }

   }

   /**
    * The WIFIANDBLE and CAT1 types listed here open the sub-user share list with deviceId and
    * hideParamMenu; every other type opens the QR-code share screen.
    */
   public final void openShareActivity(String shareJson) {
      if (!TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA15") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA13") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB18") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") && !"CAT1_EGA15".equals(this.deviceType) && !"CAT1_EGA".equals(this.deviceType) && !"CAT1_PGA".equals(this.deviceType) && !"CAT1_EGB".equals(this.deviceType) && !"CAT1_EGB18".equals(this.deviceType) && !"CAT1_PGB".equals(this.deviceType)) {
         Intent intent = new Intent(this, ShareQrCodeActivity.class);
         Log.e("shareJson", shareJson);
         intent.putExtra("shareJson", shareJson);
         intent.putExtra("deviceType", this.deviceType);
         this.startActivity(intent);
      } else {
         Intent shareListIntent = new Intent(this, SubUserListShareActivity.class);
         shareListIntent.putExtra("shareJson", shareJson);
         shareListIntent.putExtra("deviceType", this.deviceType);
         shareListIntent.putExtra("deviceId", this.deviceId);
         shareListIntent.putExtra("hideParamMenu", this.hideParamMenu);
         this.startActivity(shareListIntent);
      }

   }


   /**
    * The service Intent is kept so onDestroy can stop the same service; the result of initBle is
    * not checked here.
    */
   public final void startBleService() {
      this.intentService = new Intent(this, BLEService.class);
      this.startService(this.intentService);
      BleManager.getInstance().initBle();
   }

   /**
    * Builds a READ_MODE command with bleCode. A BLE-Wi-Fi device gets it over BLE through
    * sendCommandLater; any other goes through the cloud with codes 43 and 31. A JSON build error
    * is logged and nothing is sent.
    */
   public final void readWifiMode() {
      JSONObject object;
      try {
         object = new JSONObject();
         object.put("bleCode", this.blecode);
         object.put("type", "READ_MODE");
         object.put("object", new JSONObject());
         if (this.isBleWifi) {
            Log.e("message", object.toString());
            this.controller.sendCommandLater(object.toString());
            return;
         }
      } catch (JSONException var3) {
         var3.printStackTrace();
         FileLogUtils.saveCrashLog(this, var3, var3);
         return;
      }

      try {
         ApiRequests.sendWifiCode(this, this.token, this.userId, this.mWifiDevice.aliDeviceVo.id, object, "", this.mHandler, 43, 31, TAG);
      } catch (Exception var4) {
         FileLogUtils.saveCrashLog(this, var4, var4);
         CommonUtils.sendHandlerMessage(this.mHandler, var4.getMessage(), 31);
      }

   }

   /**
    * These three names return the same mWifiDevice field.
    */
   public static WifiDevice getDeviceVo(WifiDevicesSetActivity activity) {
      return activity.mWifiDevice;
   }

   public static WifiDevice getDevice(WifiDevicesSetActivity activity) {
      return activity.mWifiDevice;
   }

   public static WifiDevice getDeviceInfo(WifiDevicesSetActivity activity) {
      return activity.mWifiDevice;
   }

   public static String getModelType(WifiDevicesSetActivity activity) {
      return activity.deviceType;
   }

   public static String getDeviceNo(WifiDevicesSetActivity activity) {
      return activity.deviceNo;
   }

   /**
    * Boolean.TRUE.equals turns a null flag into false, unlike getIsBleWifi, which returns the raw
    * Boolean.
    */
   public static boolean isBleWifi(WifiDevicesSetActivity activity) {
      return Boolean.TRUE.equals(activity.isBleWifi);
   }

   public static boolean isSupportBle(WifiDevicesSetActivity activity) {
      return Boolean.TRUE.equals(activity.isSupportBle);
   }

   public static boolean isConnect(WifiDevicesSetActivity activity) {
      return activity.isConnect;
   }

   public static boolean isBleConnected(WifiDevicesSetActivity activity) {
      return activity.isConnectBle;
   }

   /**
    * True when every BLE permission that applypermission asks for is granted.
    */
   public static boolean isPermissionGranted(WifiDevicesSetActivity activity) {
      // Stops at the first missing permission, and an empty permission list counts as granted.
      for (String permission : AppConstants.permissionsBle) {
         if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
         }
      }
      return true;
   }

   /**
    * Both names return the same device-name TextView.
    */
   public static TextView getNicknameEdt(WifiDevicesSetActivity activity) {
      return activity.tvSetDeviceName;
   }

   public static TextView getTagView(WifiDevicesSetActivity activity) {
      return activity.tvSetDeviceName;
   }

   public static TextView getLimitModeText(WifiDevicesSetActivity activity) {
      return activity.tv_limit_mode;
   }

   /**
    * Stores the name in alertName only; the visible label is not changed.
    */
   public static void setDeviceName(WifiDevicesSetActivity activity, String name) {
      activity.alertName = name;
   }

   public static String getDeviceAlias(WifiDevicesSetActivity activity) {
      return activity.alertName;
   }

   /**
    * Both names return the saved scan address, which stays null until a matching scan result
    * arrives.
    */
   public static String getBleAddress(WifiDevicesSetActivity activity) {
      return activity.address;
   }

   public static String getMac(WifiDevicesSetActivity activity) {
      return activity.address;
   }

   /**
    * The rename dialog is the same mSetDialog field used by getSetDialog and getDialog, and
    * setting it does not dismiss the previous dialog.
    */
   public static DeviceOptionDialog getRenameDialog(WifiDevicesSetActivity activity) {
      return activity.mSetDialog;
   }

   public static void setRenameDialog(WifiDevicesSetActivity activity, DeviceOptionDialog dialog) {
      activity.mSetDialog = dialog;
   }

   public static DeviceOptionDialog getDialog(WifiDevicesSetActivity activity) {
      return activity.mSetDialog;
   }

   /**
    * Same learn countdown as getTimeCount; null before startTimeCount first runs.
    */
   public static CountDownTimer getLearnTimer(WifiDevicesSetActivity activity) {
      return activity.timeCount;
   }

   /**
    * Shows the learn time left in the loading dialog.
    */
   public static void updateLearnCountdown(WifiDevicesSetActivity activity) {
      // Worked: with time 42 the dialog reads the rf_learn_pro_ing text followed by 42s. Nothing
      // happens if no progress dialog was ever created.
      if (activity.dialog != null) {
         LoadingDialog2.setMessage(activity.getResources().getString(R.string.rf_learn_pro_ing) + activity.time + "s");
      }
   }

   /**
    * Updates only selectedTime; the travelTime string and its label stay as they were.
    */
   public static void setTravelTime(WifiDevicesSetActivity activity, int time) {
      activity.selectedTime = time;
   }

   /**
    * Stores the timeout token, the same as setHandleToken.
    */
   public static void setProgressDialog(WifiDevicesSetActivity activity, Object handleToken) {
      activity.handleToken = handleToken;
   }

   /**
    * Same as setConnectTimeraddcard: stores the add-card timer without cancelling the old one.
    */
   public static void setCountDownTimer(WifiDevicesSetActivity activity, CountDownTimer timer) {
      activity.connectTimeraddcard = timer;
   }

   /**
    * Forwards to sendMenuCommand, so the prefix-based codes apply.
    */
   public static void sendSetMenu(WifiDevicesSetActivity activity, String value) {
      sendMenuCommand(activity, value);
   }

   /**
    * Forwards to sendWifiCommand with success code 41.
    */
   public static void setLockKey(WifiDevicesSetActivity activity, JSONObject object, String value) {
      sendWifiCommand(activity, object, value);
   }

   public static void releaseBleControl(WifiDevicesSetActivity activity) {
      activity.releaseBleController();
   }

   /**
    * Bluetooth went off or BLE control was let go: the screen no longer counts on a connection.
    */
   public static void resetBleState(WifiDevicesSetActivity activity) {
      // The controller is not touched; only the two flags are reset.
      activity.bleIsOpen = false;
      activity.isConnectBle = false;
   }

   /**
    * isVerify and setButtonEnabled read and write the isGetRemain flag.
    */
   public static boolean isVerify(WifiDevicesSetActivity activity) {
      return activity.isGetRemain;
   }

   public static void setButtonEnabled(WifiDevicesSetActivity activity, boolean isGetRemain) {
      activity.isGetRemain = isGetRemain;
   }

   /**
    * These getters and setters all work on curPush, the push switch state.
    */
   public static Integer getIsShowMsgAlerts(WifiDevicesSetActivity activity) {
      return activity.curPush;
   }

   public static void setIsShowMsgAlerts(WifiDevicesSetActivity activity, int curPush) {
      activity.curPush = curPush;
   }

   public static Integer getPushStatus(WifiDevicesSetActivity activity) {
      return activity.curPush;
   }

   /**
    * Alias wrappers from here on each forward to one method above without adding checks.
    */
   public static void showTimePicker(WifiDevicesSetActivity activity) {
      showTravelTimePicker(activity);
   }

   public static void showLimitPicker(WifiDevicesSetActivity activity) {
      showLimitModePicker(activity);
   }

   public static void showNoPageDialog(WifiDevicesSetActivity activity) {
      showRemoteCopyDialog(activity);
   }

   public static void showRemoteRemindDialog(WifiDevicesSetActivity activity) {
      showAddRemoteRemindDialog(activity);
   }

   public static void showSetWifiDialog(WifiDevicesSetActivity activity) {
      showAddCardRemindDialog(activity);
   }

   public static void showLearnCatDialog(WifiDevicesSetActivity activity) {
      showLearnRemindDialog(activity);
   }

   public static void showSetLearnDialog(WifiDevicesSetActivity activity) {
      showLearnSetRemindDialog(activity);
   }

   public static void showLearnPromptDialog(WifiDevicesSetActivity activity) {
      showParkLearnDialog(activity);
   }

   public static void showAlertDialog(WifiDevicesSetActivity activity) {
      showNetworkCheckedDialog(activity);
   }

   public static void togglePin(WifiDevicesSetActivity activity) {
      handlePinSet(activity);
   }

   public static void getShorUrl(WifiDevicesSetActivity activity) {
      shareDevice(activity);
   }

   public static void checkEga14Version(WifiDevicesSetActivity activity) {
      openBleFirmwareUpdates(activity);
   }

   public static void checkHostversion(WifiDevicesSetActivity activity) {
      openRfBleFirmwareUpdates(activity);
   }

   public static void checkBlmStatus(WifiDevicesSetActivity activity) {
      openWifiBleFirmwareUpdates(activity);
   }

   public static void checkGsmVersion(WifiDevicesSetActivity activity) {
      openCatFirmwareUpdates(activity);
   }

   public static void checkDeviceVersion(WifiDevicesSetActivity activity) {
      openFirmwareUpdates(activity);
   }

   /**
    * These message helpers all pass msg straight to showToastShort and differ only by name.
    */
   public static void showTravelTimeTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showLimitModeTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showCustomizeTimeTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showTimingTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showCloseSwitchTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showNetworkErrorTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showModeTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showWifiInfoTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showRemainsTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showPinSetTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showPinSwitchTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showLockKeyTip(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showDeleteToast(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showRemoteInfo(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showAlert(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showModifyFailed(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showLearnSuccess(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showLearnFailure(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showRemoteMessage(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showAddMessage(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showAddCardResult(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showBindSuccess(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showSetSuccess(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showSettingsResult(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showAddFailure(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showPasswordSetSuccess(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showLockMessage(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void handleTokenExpired(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void showDeleteSuccess(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   public static void setSwitchValue(WifiDevicesSetActivity activity, String msg) {
      activity.showToastShort(msg);
   }

   /**
    * Returns the latest progress dialog, or null before showProDialog first runs.
    */
   public static LoadingDialog2 getProDialog(WifiDevicesSetActivity activity) {
      return activity.dialog;
   }

   public static Integer getSwitchStatus(WifiDevicesSetActivity activity) {
      return activity.curPush;
   }

   public static ImageView getSwitchImage(WifiDevicesSetActivity activity) {
      return activity.imgNotifySet;
   }

   public static SharedPreferences.Editor getPrefsEditor(WifiDevicesSetActivity activity) {
      return activity.editor;
   }

   public static TextView getAddDoorText(WifiDevicesSetActivity activity) {
      return activity.tvIsAdd;
   }

   public static int getLimitMode(WifiDevicesSetActivity activity) {
      return activity.selectedLimitMode;
   }

   /**
    * Unboxes usePin, so it must be set before this is called.
    */
   public static boolean isUsePin(WifiDevicesSetActivity activity) {
      return activity.usePin;
   }

   public static ImageView getPinSwitchImage(WifiDevicesSetActivity activity) {
      return activity.imgPinSet;
   }

   /**
    * Same token as getHandleToken, under which the add-card and learn timeouts are posted.
    */
   public static Object getTimeoutToken(WifiDevicesSetActivity activity) {
      return activity.handleToken;
   }

   public static TextView getKeypadText(WifiDevicesSetActivity activity) {
      return activity.tv_set_kepad;
   }

   public static ImageView get24ModeImage(WifiDevicesSetActivity activity) {
      return activity.img24mode;
   }

   public static TextView getDoor24Text(WifiDevicesSetActivity activity) {
      return activity.tvUsbMode;
   }

   public static ImageView getLockImage(WifiDevicesSetActivity activity) {
      return activity.imgLockKey;
   }

   public static TextView getRemoteModeText(WifiDevicesSetActivity activity) {
      return activity.tv_remote_type;
   }

   /**
    * Same BleManager singleton as getController.
    */
   public static BleManager getConnection(WifiDevicesSetActivity activity) {
      return activity.controller;
   }

   public static void setAdding(WifiDevicesSetActivity activity, boolean adding) {
      activity.adding = adding;
   }

   public static void setSwitchStatus(WifiDevicesSetActivity activity, int status) {
      activity.curPush = status;
   }

   public static void setDeviceInfo(WifiDevicesSetActivity activity, WifiDevice device) {
      activity.mWifiDevice = device;
   }

   public static void setLimitSwitch(WifiDevicesSetActivity activity, int limitSwitch) {
      activity.selectedLimitMode = limitSwitch;
   }

   /**
    * Mirrors what a 2F reply does in onEventMainThread, setting both the menu value and the
    * assistant value.
    */
   public static void setMenuValue(WifiDevicesSetActivity activity, String value) {
      activity.meauVaule = value;
      activity.assistenValueNow = value;
   }

   /**
    * Forwards the card id and type to addRemoteCard, the same as requestAddRemoteCard.
    */
   public static void setPinAndStatus(WifiDevicesSetActivity activity, String cardId, String cardType) {
      activity.addRemoteCard(cardId, cardType);
   }

   public static String getRemoteModeName(WifiDevicesSetActivity activity, int mode) {
      return activity.getRemoteTypeName(mode);
   }

   /**
    * Stops only the add-card countdown. The progress dialog and the timeouts on handlerAddcard
    * stay, unlike the full cleanup in addRemoteCard's store-full path.
    */
   public final void finishAdding() {
      cancelAddCardTimer();
   }
}
