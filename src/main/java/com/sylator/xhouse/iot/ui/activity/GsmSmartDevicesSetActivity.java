/*
 * Runs the settings screen for one device, and which rows it shows depends on deviceType, on
 * whether the user is the primary user, and, for other users, on a menu-code list. onCreate reads
 * the device (a WifiDevice JSON extra plus many flags) and the stored user id and token, then
 * initViews sets visibility. All clickable rows share one DeviceSetClickListener, and ApiRequests
 * calls report back to mHandler with numeric success and error codes. For Bluetooth-capable types
 * it starts BLEService, registers a broadcast receiver and uses the BleManager singleton:
 * sendCommand writes space-separated hex strings, and onEventMainThread parses incoming BleMessage
 * events by their hex prefix. The static accessors let the separate handler, listener, timer and
 * runnable classes read and change this activity's private fields, and isShow, set in onResume and
 * cleared in onStop, decides whether BLE events are handled at all.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import codec.HexCodec;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.ShareRfDevices;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import util.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes TAG, showToastShort, showToastLong, registerBack and setBarTitle from BaseActivity and
 * overrides its showProDialog and hindProDialog. The handler, listener, timer and runnable classes
 * used here are each built with this activity in their constructors, and the static methods below
 * give them access to its private state.
 */
public class GsmSmartDevicesSetActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Set in onCreate and also stored in deviceName. It shows the device alias from the JSON
     * device, or parkAlias when deviceType is PARK.
     */
    private TextView tvSetDeviceName;
    /**
     * The device name view, under the name the click listener reads.
     */
    TextView deviceName;
    private LinearLayout layoutName;
    private TextView tvDeviceNo;
    private TextView tvVersion;
    private TextView title_tv_text;
    private LinearLayout layoutIconSelect;
    private LinearLayout layoutSubUserList;
    private LinearLayout layoutShare;
    private LinearLayout layoutLog;
    private LinearLayout layoutDeviceCheckUpdate;
    private LinearLayout layoutUserManual;
    private RelativeLayout layoutDelete;
    private LinearLayout layoutRemains;
    private LinearLayout layoutSupportApp;
    private LinearLayout layoutKeynumSelect;
    private ImageView imgNotifySet;
    private LinearLayout layoutNotifySet;
    private LinearLayout layoutPinSet;
    private LinearLayout layoutSetWifi;
    private ImageView imgPinSet;
    private LinearLayout layoutBindCamera;
    private LinearLayout layoutTransferManager;
    private LinearLayout layoutWifiInfo;
    private LinearLayout layoutBleSet;
    private View viewDots;
    private LinearLayout layoutCardList;
    private LinearLayout layoutCardList2;
    private LinearLayout layoutAddcard;
    private LinearLayout layoutAddcard2;
    private LinearLayout layoutAddcard1;
    private LinearLayout layout_add_door_rd;
    private ImageView img24mode;
    private LinearLayout layout24mode;
    private TextView tvUserManual;
    private ImageView imgUserManual;
    private TextView tvCardlist;
    private TextView tvAddcard;
    private TextView tvCardlist2;
    private TextView tvAddcard2;
    private TextView tv_name1;
    TextView tv_addcard1;
    private LinearLayout layoutSetKeys;
    private TextView tvCheckUpdate;
    private TextView tvUsbMode;
    private ImageView imgCheckUpdate;
    private ImageButton imgbtnDelete;
    private Button btnDelete;
    private Button titleBtnRight;
    /**
     * layout_msg_push is shown for a primary-user WIFI_S6_PRO, or for a non-primary WIFI_S6_PRO
     * whose menu-code list contains "11".
     */
    private LinearLayout layoutSetTiming, layout_msg_push;
    private TextView tv_settime;
    private LinearLayout layoutLockKey;
    private ImageView imgLockKey;
    private Intent intentService;
    private LinearLayout layoutAddDoor;
    private LinearLayout layoutCloseSwitch;
    private LinearLayout layoutMode;
    private LinearLayout layoutLearn;
    private LinearLayout layoutAddDesktop;
    private LinearLayout layout_ifttbtn_select;
    private LinearLayout layoutKepad;
    private TextView tvIsAdd;
    private Button btn_learn;
    private LinearLayout layout_bindbarrier;
    private LinearLayout layout_angle;
    private TextView tv_set_kepad, tv_cardno;
    private LinearLayout layout_card_no, layoutGsmloraEmail;
    private LinearLayout layout_card_no_add;
    private LinearLayout layout_travel_time, layout_limit_mode;
    private LinearLayout layout_customize_time;
    private TextView tv_travel_time, tv_limit_mode;
    TextView tvAlarmEmailStatue;
    private LinearLayout layout_bindrf_host;
    private LinearLayout layout_custom_bg;

    /**
     * Parsed from the "userId" string in the "xhouseiot" preferences; it stays 0 when that string
     * is empty, and it is passed to every ApiRequests call.
     */
    long userId;
    /**
     * Read from intent extras with a default of false, so these are non-null after onCreate.
     * markBleWifi and markSupportBle can later force the first two to TRUE. isBleWifi decides in
     * onDestroy whether the BLE controller is stopped, and isSupportBle is unboxed in initViews.
     */
    Boolean isSupportBle, isBleWifi, activated;
    /**
     * Starts from the "deviceId" extra (0 when absent) and is replaced by the JSON device's id
     * when that device carries a property list.
     */
    Long deviceId;
    /**
     * Angle-calibration step: a 45 reply with sub-code 05 sets it to 2, and sub-code 04 sets it
     * back to 1.
     */
    int step = 1;
    String deviceType;
    String hostId;
    String bleId;
    /**
     * Comes from the "blecode" extra. For WIFIANDBLE_EGC and WIFI_S6_PRO it is replaced by the
     * device's "bleCode" property, which is also used to derive bleId. It is sent inside the
     * SET_BLE_CODE JSON when a 0f reply arrives.
     */
    String blecode;
    /**
     * Only the exact text "0" shows the closed lock icon; any other value, including null, shows
     * the open icon.
     */
    String lock;
    String deviceNo;
    /**
     * Read only for the Bluetooth type group in initViews. onDestroy compares it with "PARK" to
     * decide whether a WIFIANDBLE_EGC screen also stops the BLE controller.
     */
    public String intentType;
    /**
     * A value of 2 hides the Wi-Fi info row again after isSupportBle has shown it.
     */
    Integer wifiVersion;
    int hasDoorMagnet;
    String token;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Starts from the "isOpen24Mode" extra and is updated by 19 replies. The icon and the label
     * text always change together with it.
     */
    boolean isOpen24Mode;
    /**
     * Both pickers are created lazily on first use and reused. Only timePickerPopupUtil is
     * dismissed in onDestroy.
     */
    private com.sylator.xhouse.iot.common.utils.TimePickerPopup limitPickerPopupUtil;
    private com.sylator.xhouse.iot.common.utils.TimePickerPopupUtil timePickerPopupUtil;

    /**
     * Starts true. reconnectDevice, a failed write, and connection events of type 1 (with status
     * false) or type 3 set it to false; a type 2 event sets it back to true.
     */
    boolean isConnect = true;
    /**
     * connectDialog is reused across reconnect attempts. connectTimer is non-null only while a
     * reconnect window is open, and the scan-result handler checks exactly that before connecting.
     */
    private ProgressDialog connectDialog;
    private CountDownTimer connectTimer;
    Gson mGson;
    /**
     * Held here and sent whole to modifyWifiDeviceProperties when a reply starting with 13
     * arrives; this class never fills it itself.
     */
    List<PropertyVo> properties = new ArrayList<>();
    /**
     * setWifiDevice and onCreate keep mWifiDevice and deviceVo pointing at the same object, so
     * either name reads the current device.
     */
    private WifiDevice mWifiDevice;
    /**
     * The same device as mWifiDevice, under the name the click listener reads.
     */
    WifiDevice deviceVo;
    com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog mSetDialog;
    private com.sylator.xhouse.iot.ui.dialog.OptionDialog mSetDialog1;
    private com.sylator.xhouse.iot.ui.dialog.OptionDialog mSetDialogLearn;
    private com.sylator.xhouse.iot.ui.dialog.OptionDialog mSetDialogSetWifi;
    com.sylator.xhouse.iot.ui.dialog.OptionDialog mSetDialogSetWifi1;
    com.sylator.xhouse.iot.ui.dialog.DeviceSetAngleDialog msetAngleDialog;
    /**
     * Raw JSON array of menu codes from the "menuCodeList" extra, read only for non-primary users.
     */
    String menuCodeListStr;
    /**
     * Set by the scan-result branch of onEventMainThread to the address of the matched device, and
     * exposed through getAddress.
     */
    String address;

    boolean isGetRemain = false;
    /**
     * Taken from BleManager.getInstance() at construction, so it is the same controller that
     * startBleService initialises; writes, disconnects, scan stops and delayed JSON sends all go
     * through it.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * At most one disconnect dialog is kept. showDisconnectedDialog closes a visible one before
     * building a new one, and a type 2 event closes it once the link is back.
     */
    private AlertDialog dialogDeConnectd;
    /**
     * The stored PIN and the two flags are sent back unchanged by togglePin when it turns the PIN
     * off.
     */
    private String pin;
    String meauVaule;
    private Boolean usePin, usePinForClosing;
    /**
     * PARK feature flags from intent extras. A value of 0 for smart, car or our hides the matching
     * card, card-number or second card rows; isPrimary 1 enables the PARK owner rows.
     */
    int smart, car, our, isPrimary;
    /**
     * Null from the device is treated like 0 (icon closed); in the first notify block it is also
     * stored back as 0.
     */
    Integer curPush;
    Integer isEmailPush;
    /**
     * Filled only when deviceType is PARK. parkSubId defaults to 0 when the extra is missing.
     */
    String parkSubJson, parkNo, parkAlias;
    Long parkSubId;
    String code = "Switch_1";
    /**
     * Text of the "travelTime" property, shown as is; the number in it is parsed into selectedTime
     * in onCreate.
     */
    String travelTime = "10";
    /**
     * Set and read only through setAlertName and getAlertName, for the helper classes.
     */
    private String alertName;
    private int selectedTime = 10, selectedLimitMode = -1; // 默认值,limit init設置為-1
    String assistenValueNow;

    /**
     * isShow gates all BLE events. When isDel is set, a failed write starts a server-side delete
     * instead of a reconnect. isShowpro is a one-shot flag: when set, the next 43 or 45 command
     * skips its progress dialog and timeout setup and clears the flag.
     */
    boolean isShow, isDel, learning, isShowpro;
    /**
     * isLearnAddCard and isLearnRemote are cleared in onResume and consumed on the next connect
     * event to open a dialog. The F0 variants are consumed by a JSON reply whose code is "0",
     * which then sends a follow-up command.
     */
    boolean isLearnAddCard, isLearnAddCardF0, isLearnRemote, isLearnRemoteF0, isLearnangle;
    /**
     * noSetCode makes the SET_BLE_CODE JSON go out once per activity instance. hasBleControl comes
     * from the intent with a default of true, and a connect event sets it to true for
     * WIFIANDBLE_EGC.
     */
    boolean isSentAngle, noSetCode, hasBleControl, isConnectBle;
    /**
     * Replaced on every showProDialog call, so hindProDialog dismisses the most recently created
     * loading dialog.
     */
    LoadingDialog2 dialog;
    /**
     * vibe stays null below API 26, because it is only built on Oreo and later.
     */
    VibrationEffect vibe;
    Vibrator vibrator;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new GsmSmartDevicesSetHandler(this);

    /**
     * 点击监听
     */
    View.OnClickListener clickListener = new DeviceSetClickListener(this);
    /**
     * Value of the device's "keypad" property, shown in tv_set_kepad; it stays empty when no such
     * property exists.
     */
    String kepad = "";
    /**
     * adding is cleared when a 43 add-card command starts and on each connect event.
     */
    boolean isNoFirst, adding;
    /**
     * Set only after the permission and Bluetooth checks in applypermission pass.
     */
    private boolean bleIsOpen = false;
    /**
     * Bound to the main looper, so add and learn timeouts run on the UI thread. onDestroy removes
     * all its callbacks so none fire after the screen is gone.
     */
    private Handler handlerAddcard = new Handler(Looper.getMainLooper());
    /**
     * A new token object is made for each add-card start and passed with the posted timeouts. 45
     * commands reuse whatever token is current at that moment, which is null before any 43
     * command.
     */
    private Object handleToken;
    /**
     * numcount is reset to 8 before each add-card countdown timer starts.
     */
    int num = 0, numcount = 8;
    /**
     * Countdown for the add-card step. cancelAddCardTimer stops it and sets it to null before a
     * new one is created and in onDestroy.
     */
    private CountDownTimer connectTimeraddcard;

    /**
     * Replaced on each registerBleReceiver call; onDestroy unregisters only the one held here, and
     * only for primary users of the Bluetooth type group.
     */
    private BluetoothStateReceiver11 receiver;

    /**
     * Static accessors like this one return a field exactly as stored, so dialogs, timers and
     * boxed values can be null when they have not been created or set.
     */
    public static Boolean getIsSupportBle(GsmSmartDevicesSetActivity activity) {
        return activity.isSupportBle;
    }

    public static LinearLayout getLayoutAddcard(GsmSmartDevicesSetActivity activity) {
        return activity.layoutAddcard;
    }

    public static LinearLayout getLayoutCardList(GsmSmartDevicesSetActivity activity) {
        return activity.layoutCardList;
    }

    public static Gson getGson(GsmSmartDevicesSetActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(GsmSmartDevicesSetActivity activity) {
        return activity.mHandler;
    }

    public static com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog getSetDialog(GsmSmartDevicesSetActivity activity) {
        return activity.mSetDialog;
    }

    public static com.sylator.xhouse.iot.ui.dialog.OptionDialog getSetDialog1(GsmSmartDevicesSetActivity activity) {
        return activity.mSetDialog1;
    }

    public static com.sylator.xhouse.iot.ui.dialog.OptionDialog getSetDialogLearn(GsmSmartDevicesSetActivity activity) {
        return activity.mSetDialogLearn;
    }

    public static com.sylator.xhouse.iot.ui.dialog.OptionDialog getSetDialogSetWifi(GsmSmartDevicesSetActivity activity) {
        return activity.mSetDialogSetWifi;
    }

    public static WifiDevice getWifiDevice(GsmSmartDevicesSetActivity activity) {
        return activity.mWifiDevice;
    }

    public static int getSelectedLimitMode(GsmSmartDevicesSetActivity activity) {
        return activity.selectedLimitMode;
    }

    public static String getToken(GsmSmartDevicesSetActivity activity) {
        return activity.token;
    }

    public static TextView getTvIsAdd(GsmSmartDevicesSetActivity activity) {
        return activity.tvIsAdd;
    }

    public static TextView getTvSetDeviceName(GsmSmartDevicesSetActivity activity) {
        return activity.tvSetDeviceName;
    }

    public static TextView getTvUsbMode(GsmSmartDevicesSetActivity activity) {
        return activity.tvUsbMode;
    }

    public static TextView getTvLimitMode(GsmSmartDevicesSetActivity activity) {
        return activity.tv_limit_mode;
    }

    public static TextView getTvSetKepad(GsmSmartDevicesSetActivity activity) {
        return activity.tv_set_kepad;
    }

    public static TextView getTvTravelTime(GsmSmartDevicesSetActivity activity) {
        return activity.tv_travel_time;
    }

    public static Boolean getUsePin(GsmSmartDevicesSetActivity activity) {
        return activity.usePin;
    }

    public static long getUserId(GsmSmartDevicesSetActivity activity) {
        return activity.userId;
    }

    public static void setAlertName(GsmSmartDevicesSetActivity activity, String alertName) {
        activity.alertName = alertName;
    }

    public static void setAssistenValueNow(GsmSmartDevicesSetActivity activity, String assistenValueNow) {
        activity.assistenValueNow = assistenValueNow;
    }

    public static void setCurPush(GsmSmartDevicesSetActivity activity, Integer curPush) {
        activity.curPush = curPush;
    }

    public static void markBleWifi(GsmSmartDevicesSetActivity activity) {
        activity.isBleWifi = Boolean.TRUE;
    }

    public static void markDisconnected(GsmSmartDevicesSetActivity activity) {
        activity.isConnect = false;
    }

    public static void setIsGetRemain(GsmSmartDevicesSetActivity activity, boolean isGetRemain) {
        activity.isGetRemain = isGetRemain;
    }

    public static void markSupportBle(GsmSmartDevicesSetActivity activity) {
        activity.isSupportBle = Boolean.TRUE;
    }

    public static void setSetDialog(GsmSmartDevicesSetActivity activity,
                                    com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog mSetDialog) {
        activity.mSetDialog = mSetDialog;
    }

    /**
     * Both device fields are updated together so the click listener's deviceVo and the rest of the
     * code's mWifiDevice do not drift apart.
     */
    public static void setWifiDevice(GsmSmartDevicesSetActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
        activity.deviceVo = mWifiDevice;
    }

    public static void setPin(GsmSmartDevicesSetActivity activity, String pin) {
        activity.pin = pin;
    }

    public static void setSelectedLimitMode(GsmSmartDevicesSetActivity activity, int selectedLimitMode) {
        activity.selectedLimitMode = selectedLimitMode;
    }

    public static void setSelectedTime(GsmSmartDevicesSetActivity activity, int selectedTime) {
        activity.selectedTime = selectedTime;
    }

    public static void setUsePin(GsmSmartDevicesSetActivity activity, Boolean usePin) {
        activity.usePin = usePin;
    }

    public static String getAddress(GsmSmartDevicesSetActivity activity) {
        return activity.address;
    }

    public static void setUsePinForClosing(GsmSmartDevicesSetActivity activity, Boolean usePinForClosing) {
        activity.usePinForClosing = usePinForClosing;
    }

    public static String getAlertName(GsmSmartDevicesSetActivity activity) {
        return activity.alertName;
    }

    /**
     * Any earlier option dialog is dismissed and dropped first, so at most one is open. If
     * NetworkUtil reports -1 (no network), only an error toast is shown; otherwise a mode-1 dialog
     * with empty text opens, which the back key can cancel but a tap outside cannot.
     */
    public static void showDeviceOptionDialog(GsmSmartDevicesSetActivity activity) {
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        if (com.sylator.xhouse.iot.common.utils.NetworkUtil.getNetworkType(activity) == -1) {
            activity.showToastShort(activity.getResources().getString(R.string.network_connect_error));
        } else {
            activity.mSetDialog = new com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog(1, "", activity,
                    R.style.DialogTheme, new GsmSmartDevicesSetDialogListener(activity));
            activity.mSetDialog.setCancelable(true);
            activity.mSetDialog.setCanceledOnTouchOutside(false);
            activity.mSetDialog.show();
        }
    }

    public static String getAssistenValueNow(GsmSmartDevicesSetActivity activity) {
        return activity.assistenValueNow;
    }

    /**
     * Builds a share record for this single device. The device id goes into a one-element list,
     * and hostId is turned into text by concatenation, so a null hostId becomes "null". mGson
     * serialises nulls, so unset fields still appear in the JSON. Any exception is only logged,
     * and no screen opens.
     */
    public static void shareDevice(GsmSmartDevicesSetActivity activity) {
        ArrayList<String> list = new ArrayList<>();
        list.add("" + activity.deviceId);
        try {
            ShareRfDevices devices = new ShareRfDevices();
            devices.setDeviceType(activity.deviceType);
            devices.setHostId("" + activity.hostId);
            devices.setDeviceId("" + activity.deviceId);
            devices.setUserId(activity.userId);
            devices.setShareDevices(list);
            devices.setTime(com.sylator.xhouse.iot.common.utils.TimeUtils2.currentTimeSeconds());
            String shareJson = activity.mGson.toJson(devices);
            // The share screen opens only for non-empty JSON.
            if (shareJson != null && !"".equals(shareJson)) {
                activity.openShareActivity(shareJson);
            }
        } catch (Exception e) {
            Log.e(activity.TAG, e.getMessage());
        }
    }

    public static ProgressDialog getConnectDialog(GsmSmartDevicesSetActivity activity) {
        return activity.connectDialog;
    }

    /**
     * Each firmware screen receives deviceType. The Bluetooth variants below also receive bleId,
     * and the last two add deviceNo and hasBleControl.
     */
    public static void openFirmwareUpdates(GsmSmartDevicesSetActivity activity) {
        Intent intent = new Intent(activity, FirmwareUpdatesActivity.class);
        intent.putExtra("deviceType", activity.deviceType);
        activity.startActivity(intent);
    }

    public static CountDownTimer getConnectTimer(GsmSmartDevicesSetActivity activity) {
        return activity.connectTimer;
    }

    public static void openBleFirmwareUpdates(GsmSmartDevicesSetActivity activity) {
        Intent intent = new Intent(activity, BleFirmwareUpdatesActivity.class);
        intent.putExtra("deviceType", activity.deviceType);
        intent.putExtra("bleId", activity.bleId);
        activity.startActivity(intent);
    }

    public static BleManager getController(GsmSmartDevicesSetActivity activity) {
        return activity.controller;
    }

    public static void openRfBleFirmwareUpdates(GsmSmartDevicesSetActivity activity) {
        Intent intent = new Intent(activity, RfBleFirmwareUpdatesActivity.class);
        intent.putExtra("deviceType", activity.deviceType);
        intent.putExtra("bleId", activity.bleId);
        intent.putExtra("deviceNo", activity.deviceNo);
        // deviceStatus is always the negation of hasBleControl, so the firmware screen gets both
        // flags in opposite states.
        intent.putExtra("deviceStatus", !activity.hasBleControl);
        intent.putExtra("hasBleControl", activity.hasBleControl);
        activity.startActivity(intent);
    }

    public static Integer getCurPush(GsmSmartDevicesSetActivity activity) {
        return activity.curPush;
    }

    public static void openWifiBleFirmwareUpdates(GsmSmartDevicesSetActivity activity) {
        Intent intent = new Intent(activity, WifiBleFirmwareUpdatesActivity.class);
        intent.putExtra("deviceType", activity.deviceType);
        intent.putExtra("bleId", activity.bleId);
        intent.putExtra("deviceNo", activity.deviceNo);
        intent.putExtra("deviceStatus", !activity.hasBleControl);
        intent.putExtra("hasBleControl", activity.hasBleControl);
        activity.startActivity(intent);
    }

    public static String getDeviceType(GsmSmartDevicesSetActivity activity) {
        return activity.deviceType;
    }

    /**
     * Sends a caller-built command to the device through the server, using handler codes 41 for
     * success and 31 for failure. Any exception, including a null device, is written to the crash
     * log and reported to mHandler as code 31 with its message.
     */
    public static void sendWifiCommand(GsmSmartDevicesSetActivity activity, JSONObject json, String value) {
        try {
            com.sylator.xhouse.iot.common.utils.ApiRequests.sendWifiCode(activity, activity.token, activity.userId,
                    activity.mWifiDevice.aliDeviceVo.id, json, value, activity.mHandler, 41, 31, activity.TAG);
        } catch (Exception e) {
            com.sylator.xhouse.iot.common.utils.FileLogUtils.saveCrashLog(activity, e, e);
            com.sylator.xhouse.iot.common.utils.CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
        }
    }

    public static AlertDialog getDialogDeConnectd(GsmSmartDevicesSetActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * Wraps value as {"type":"SET_MENU","object":{"value":value}} and sends it with success code
     * 30 and error code 31. A JSONException is logged and reported as code 31.
     */
    public static void sendSetMenuValue(GsmSmartDevicesSetActivity activity, String value) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", "SET_MENU");
            JSONObject combinedObject = new JSONObject();
            combinedObject.put("value", value);
            json.put("object", combinedObject);
            com.sylator.xhouse.iot.common.utils.ApiRequests.sendWifiCode(activity, activity.token, activity.userId,
                    activity.mWifiDevice.aliDeviceVo.id, json, "", activity.mHandler, 30, 31, activity.TAG);
        } catch (JSONException e) {

            e.printStackTrace();
            com.sylator.xhouse.iot.common.utils.FileLogUtils.saveCrashLog(activity, e, e);
            com.sylator.xhouse.iot.common.utils.CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
        }

    }

    public static SharedPreferences.Editor getEditor(GsmSmartDevicesSetActivity activity) {
        return activity.editor;
    }

    /**
     * usePin is unboxed, so it must have been set first. When a PIN is active, it sends an update
     * that carries Boolean.FALSE along with the stored closing flag and PIN; when none is active,
     * it opens WifiSetPinActivity for this device id to create one.
     */
    public static void togglePin(GsmSmartDevicesSetActivity activity) {
        if (activity.usePin) {
            com.sylator.xhouse.iot.common.utils.ApiRequests.updateDevicePin(activity, activity.token,
                    activity.usePinForClosing, activity.pin, Boolean.FALSE, activity.userId,
                    activity.mWifiDevice.getAliDeviceVo().getId(), activity.mHandler, activity.TAG);
        } else {
            Intent intent = new Intent(activity, WifiSetPinActivity.class);
            intent.putExtra("deviceId", activity.mWifiDevice.getAliDeviceVo().getId());
            activity.startActivity(intent);
        }
    }

    public static Object getHandleToken(GsmSmartDevicesSetActivity activity) {
        return activity.handleToken;
    }

    /**
     * Shares the mSetDialog slot with showDeviceOptionDialog, so opening this mode-105 dialog
     * closes an open option dialog.
     */
    public static void showLearnRegisterDialog(GsmSmartDevicesSetActivity activity) {
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        activity.mSetDialog = new com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog(105,
                activity.getResources().getString(R.string.part_leanregc1), activity, R.style.DialogTheme,
                new GsmSmartDevicesDialogListener(activity));
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    public static Handler getHandlerAddcard(GsmSmartDevicesSetActivity activity) {
        return activity.handlerAddcard;
    }

    /**
     * The new dialog cannot be cancelled with the back key, so the OK button's listener is the
     * only way out. It is shown only while the activity is not finishing, which keeps a window
     * from being attached to a closing activity.
     */
    public static void showDisconnectedDialog(GsmSmartDevicesSetActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new GsmDevicesDialogClickListener(activity));
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    public static ImageView getImg24mode(GsmSmartDevicesSetActivity activity) {
        return activity.img24mode;
    }

    public static void openLearnDialog(GsmSmartDevicesSetActivity activity) {
        activity.showLearnDialog();
    }

    public static ImageView getImgLockKey(GsmSmartDevicesSetActivity activity) {
        return activity.imgLockKey;
    }

    /**
     * The limit picker starts at selectedLimitMode, which is -1 until a mode has been chosen or
     * set through setSelectedLimitMode.
     */
    public static void showLimitModePicker(GsmSmartDevicesSetActivity activity) {
        if (activity.limitPickerPopupUtil == null) {
            activity.limitPickerPopupUtil = new com.sylator.xhouse.iot.common.utils.TimePickerPopup();
        }
        activity.limitPickerPopupUtil.show(activity, activity.selectedLimitMode, new GsmSmartDevicesTimeSelectedListener(activity));
    }

    public static ImageView getImgNotifySet(GsmSmartDevicesSetActivity activity) {
        return activity.imgNotifySet;
    }

    /**
     * Same one-open-at-a-time pattern as the other dialogs: a mode-100 reminder dialog whose
     * choice goes to GsmSetDialogListener.
     */
    public static void showAddCardWifiDialog(GsmSmartDevicesSetActivity activity) {
        if (activity.mSetDialogSetWifi1 != null) {
            activity.mSetDialogSetWifi1.dismiss();
            activity.mSetDialogSetWifi1 = null;
        }
        activity.mSetDialogSetWifi1 = new com.sylator.xhouse.iot.ui.dialog.OptionDialog(100,
                activity.getResources().getString(R.string.device_set_remind),
                activity.getResources().getString(R.string.net_setaddcard_reminde1), activity, R.style.DialogTheme,
                new GsmSetDialogListener(activity));
        activity.mSetDialogSetWifi1.setCancelable(true);
        activity.mSetDialogSetWifi1.setCanceledOnTouchOutside(false);
        activity.mSetDialogSetWifi1.show();
    }

    public static ImageView getImgPinSet(GsmSmartDevicesSetActivity activity) {
        return activity.imgPinSet;
    }

    /**
     * Mode-100 reminder for changing the Wi-Fi settings; ModifyWifiDialogListener handles the
     * result.
     */
    public static void showSetWifiDialog(GsmSmartDevicesSetActivity activity) {
        if (activity.mSetDialogSetWifi != null) {
            activity.mSetDialogSetWifi.dismiss();
            activity.mSetDialogSetWifi = null;
        }
        activity.mSetDialogSetWifi = new com.sylator.xhouse.iot.ui.dialog.OptionDialog(100,
                activity.getResources().getString(R.string.device_set_remind),
                activity.getResources().getString(R.string.net_setwifi_reminde), activity, R.style.DialogTheme,
                new ModifyWifiDialogListener(activity));
        activity.mSetDialogSetWifi.setCancelable(true);
        activity.mSetDialogSetWifi.setCanceledOnTouchOutside(false);
        activity.mSetDialogSetWifi.show();
    }

    public static Boolean getIsBleWifi(GsmSmartDevicesSetActivity activity) {
        return activity.isBleWifi;
    }

    /**
     * The travel-time picker opens at selectedTime, which onCreate has already limited to the
     * range 1 to 120.
     */
    public static void showTravelTimePicker(GsmSmartDevicesSetActivity activity) {
        if (activity.timePickerPopupUtil == null) {
            activity.timePickerPopupUtil = new com.sylator.xhouse.iot.common.utils.TimePickerPopupUtil();
        }
        activity.timePickerPopupUtil.showTimePicker(activity, activity.selectedTime, new TravelTimeSelectedListener2(activity));
    }

    public static boolean isConnected(GsmSmartDevicesSetActivity activity) {
        return activity.isConnect;
    }

    /**
     * showToastOne through showToastTwelve all pass their text unchanged to showToastShort.
     */
    public static void showToastOne(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static boolean getIsGetRemain(GsmSmartDevicesSetActivity activity) {
        return activity.isGetRemain;
    }

    public static void showToastTwo(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastThree(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastFour(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastFive(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastSix(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastSeven(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastEight(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastNine(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastTen(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastEleven(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastTwelve(GsmSmartDevicesSetActivity activity, String text) {
        activity.showToastShort(text);
    }

    /**
     * Setting the field to null after cancelling matters: the scan-result branch connects only
     * while connectTimer is non-null, so a cleared timer also closes the reconnect window.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Safe to call repeatedly; the null check makes a second call do nothing.
     */
    public final void cancelAddCardTimer() {
        if (connectTimeraddcard != null) {
            connectTimeraddcard.cancel();
            connectTimeraddcard = null;
        }
    }

    /**
     * The seven WIFIANDBLE PG and EG types open the sub-user share screen with deviceId added.
     * Every other type opens the QR-code share screen with only the JSON and the type.
     */
    public final void openShareActivity(String shareJson) {


        if (TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                || TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") || TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")
                || TextUtils.equals(deviceType, "WIFIANDBLE_EGA") || TextUtils.equals(deviceType, "WIFIANDBLE_EGB18")
                || TextUtils.equals(deviceType, "WIFIANDBLE_EGB")) {
            Intent intent = new Intent(this, SubUserListShareActivity.class);
            intent.putExtra("shareJson", shareJson);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ShareQrCodeActivity.class);
            Log.e("shareJson", shareJson);
            intent.putExtra("shareJson", shareJson);
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        }

    }

    /**
     * Starts BLEService and then initialises the shared BleManager. Each call replaces
     * intentService, and onDestroy stops the service through that intent.
     */
    public final void startBleService() {
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    /**
     * The receiver hears the app's own device-list, connect, message and stop actions as well as
     * the system Bluetooth state and ACL connect and disconnect broadcasts. On API 33 and above
     * registration goes through CameraReceiverUtils; below that it uses plain registerReceiver.
     */
    public final void registerBleReceiver() {
        receiver = new BluetoothStateReceiver11(this);
        IntentFilter filter = new IntentFilter("action.update.device.list");
        filter.addAction("action.connected.one.device");
        filter.addAction("action.receive.message");
        filter.addAction("action.stop.connect");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerContextReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Turns a string of space-separated hex tokens into bytes and writes them over BLE. For
     * example, "43 1A 2B" splits into three tokens, and each token's first decoded byte is kept,
     * giving 0x43, 0x1A, 0x2B. The 43 and 45 prefixes first set up progress and timeout handling.
     * A write that returns false either starts a pending delete or marks the link as lost and
     * reconnects.
     */
    public final void sendCommand(String ret) {
        // An empty command only shows a toast and writes nothing.
        if (ret.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Commands from the add-card flow. When isShowpro was set by a reply handler, the flag is
        // simply consumed. Otherwise a fresh token, a progress dialog, a restarted countdown with
        // numcount 8, and a timeout keyed by that token are set up before the bytes are written.
        if (ret.startsWith("43")) {
            if (isShowpro) {
                isShowpro = false;
            } else {
                isShowpro = false;
                handleToken = new Object();
                showProDialog(getResources().getString(R.string.device_wifi_add_card_step));
                cancelAddCardTimer();
                numcount = 8;
                connectTimeraddcard = new GsmSmartDevicesSetCountDownTimer(this).start();
                adding = false;
                cn.jiguang.commons.a.AddTimeouts.postGsmAddTimeout(handlerAddcard, new AddDeviceTimeoutTask(this), handleToken);

            }


        } else if (ret.startsWith("45")) {
            // Learn commands. When isShowpro was set, only the flag is consumed. Otherwise
            // learning is reset, and every type except WIFIANDBLE_EGC gets a learn-failure
            // runnable posted on handlerAddcard with the current handleToken.
            if (isShowpro) {

                isShowpro = false;

            } else {
                isShowpro = false;
                learning = false;
                if (!"WIFIANDBLE_EGC".equals(deviceType)) {

                    cn.jiguang.commons.a.AddTimeouts.postGsmLearnTimeout(handlerAddcard, new ShowLearnFailRunnable(this), handleToken);
                }
            }
        }
        Log.e(TAG, "发送命令" + "Data: " + ret);
        // Splitting on single spaces means the caller must separate every byte with exactly one
        // space.
        String[] chars = ret.split(" ");

        boolean isWrite = false;
        try {
            byte[] buffer = new byte[chars.length];
            for (int i = 0; i < chars.length; i++) {
                byte[] temp = HexCodec.hexToBytes(chars[i]);
                buffer[i] = temp[0];
            }
            isWrite = controller.writeBytes(buffer);
            Log.e("sss", "isWrite=" + isWrite);

            // writeBytes reports failure through its return value rather than by throwing, so the
            // recovery happens here.
            if (!isWrite) {
                // When a delete is pending, a failed write still removes the device on the server.
                // WIFIANDBLE types and the BLUETOOTH_EGB18, EGA14 and EGA17 types use
                // deleteWifiDevice, and other types use deleteBluetoothDevice, both with codes 98
                // and 19. The flag is cleared and the method returns without trying to reconnect.
                if (isDel) {
                    if ("WIFIANDBLE_EGC".equals(deviceType) ||
                            "BLUETOOTH_EGB18".equals(deviceType) || "BLUETOOTH_EGA14".equals(deviceType) ||
                            "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)
                            || "WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType) || "BLUETOOTH_EGA17".equals(deviceType)
                    ) {
                        com.sylator.xhouse.iot.common.utils.ApiRequests.deleteWifiDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);

                    } else {
                        com.sylator.xhouse.iot.common.utils.ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                    }

                    isDel = false;

                    return;
                }
                // The progress dialog started by a 43 or 45 prefix is hidden because the command
                // never reached the device.
                hindProDialog();

                isConnect = false;


                // A reconnect is tried only when the device has a non-empty BLE name; otherwise
                // the handler gets code 7.
                if (mWifiDevice != null && !TextUtils.isEmpty(mWifiDevice.getAliDeviceVo().getDeviceName())) {
                    reconnectDevice();
                } else {
                    mHandler.sendEmptyMessage(7);
                }


            }

        } catch (Exception e) {
            Log.e(TAG, "error:" + e.getMessage());
            mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * Opens a reconnect window instead of connecting at once. It resets the spinner dialog
     * (dismissing and reshowing it if it exists), marks the link as down and restarts
     * connectTimer. While that timer is non-null, a scan result whose name contains deviceNo
     * starts the actual connection in onEventMainThread.
     */
    public final void reconnectDevice() {
        Log.e("重连", "重连");
        if (connectDialog != null)
            connectDialog.dismiss();
        else
            connectDialog = new ProgressDialog(this);
        isConnect = false;
        connectDialog.setMessage(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);

        connectDialog.show();
        // The key listener is attached after show() and handles key presses such as back while the
        // spinner is visible.
        connectDialog.setOnKeyListener(new GsmSetKeyListener(this));
        cancelConnectTimer();
        connectTimer = new GsmSmartDevicesConnectTimer(this).start();

    }

    /**
     * A plain reminder that both the OK button and a tap outside can close.
     */
    public final void showRemindDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_set_remind);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.dialog_ok, new GsmDevicesDismissListener(this));
        Dialog myDialog = builder.create();
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.show();
    }

    /**
     * WIFI_S6_PRO shows learn_remote_s6 text and all other types show the generic add-remote text.
     * A connect event opens this dialog when isLearnAddCard is pending.
     */
    public final void showAddRemoteDialog() {
        if (mSetDialog1 != null) {
            mSetDialog1.dismiss();
            mSetDialog1 = null;
        }
        String contentText = getResources().getString(R.string.device_wifi_add_remote_remind);
        if (TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
            contentText = getResources().getString(R.string.learn_remote_s6);
        }
        mSetDialog1 = new com.sylator.xhouse.iot.ui.dialog.OptionDialog(101, getResources().getString(R.string.device_set_remind), contentText,
                this, R.style.DialogTheme,
                new GsmSmartDevicesSetDialogListener2(this));
        mSetDialog1.setCancelable(true);
        mSetDialog1.setCanceledOnTouchOutside(false);
        mSetDialog1.show();

    }

    /**
     * A connect event opens this learn dialog when isLearnRemote is pending, and it takes priority
     * over the add-remote dialog.
     */
    public final void showLearnDialog() {
        if (mSetDialogLearn != null) {
            mSetDialogLearn.dismiss();
            mSetDialogLearn = null;
        }

        mSetDialogLearn = new com.sylator.xhouse.iot.ui.dialog.OptionDialog(101, getResources().getString(R.string.device_set_remind),
                getResources().getString(R.string.ega17_learn), this, R.style.DialogTheme,
                new GsmSmartDevicesSetDialogListener3(this));
        mSetDialogLearn.setCancelable(true);
        mSetDialogLearn.setCanceledOnTouchOutside(false);
        mSetDialogLearn.show();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_devices_set);
        Log.e("daozhe", "dddd??");
        titleBtnRight = findViewById(R.id.title_btn_right);
        tvSetDeviceName = findViewById(R.id.tv_set_device_name);
        deviceName = tvSetDeviceName;
        layoutName = findViewById(R.id.layout_name);
        tvDeviceNo = findViewById(R.id.tv_device_no);
        tvVersion = findViewById(R.id.tv_version);
        title_tv_text = findViewById(R.id.title_tv_text);
        tv_addcard1 = findViewById(R.id.tv_addcard1);
        layoutIconSelect = findViewById(R.id.layout_icon_select);
        layout_add_door_rd = findViewById(R.id.layout_add_door_rd);
        layoutSubUserList = findViewById(R.id.layout_sub_user_list);
        layoutShare = findViewById(R.id.layout_share);
        layoutLog = findViewById(R.id.layout_log);
        layoutGsmloraEmail=findViewById(R.id.layout_gsmlora_email);
        tvAlarmEmailStatue=findViewById(R.id.tv_alarm_email_statue);
        layoutDeviceCheckUpdate = findViewById(R.id.layout_device_check_update);
        layoutUserManual = findViewById(R.id.layout_user_manual);
        layoutDelete = findViewById(R.id.layout_delete);
        layoutRemains = findViewById(R.id.layout_remains);
        layoutSupportApp = findViewById(R.id.layout_support_app);
        layoutKeynumSelect = findViewById(R.id.layout_keynum_select);
        imgNotifySet = findViewById(R.id.img_notify_set);
        layoutNotifySet = findViewById(R.id.layout_notify_set);
        layout_msg_push = findViewById(R.id.layout_msg_push);
        layoutPinSet = findViewById(R.id.layout_pin_set);
        layoutSetWifi = findViewById(R.id.layout_set_wifi);
        imgPinSet = findViewById(R.id.img_pin_set);
        layoutBindCamera = findViewById(R.id.layout_bind_camera);
        layoutTransferManager = findViewById(R.id.layout_transfer_manager);
        layoutWifiInfo = findViewById(R.id.layout_wifi_info);
        layoutBleSet = findViewById(R.id.layout_ble_set);
        viewDots = findViewById(R.id.view_dots);
        layoutCardList = findViewById(R.id.layout_card_list);
        layoutCardList2 = findViewById(R.id.layout_card_list2);
        layoutAddcard = findViewById(R.id.layout_addcard);
        layoutAddcard2 = findViewById(R.id.layout_addcard2);
        layoutAddcard1 = findViewById(R.id.layout_addcard1);
        img24mode = findViewById(R.id.img_24mode);
        layout24mode = findViewById(R.id.layout_24mode);
        tvUserManual = findViewById(R.id.tv_user_manual);
        imgUserManual = findViewById(R.id.img_user_manual);
        tvCardlist = findViewById(R.id.tv_cardlist);
        tvAddcard = findViewById(R.id.tv_addcard);
        tvCardlist2 = findViewById(R.id.tv_cardlist2);
        tvAddcard2 = findViewById(R.id.tv_addcard2);
        tv_name1 = findViewById(R.id.tv_name1);
        layoutSetKeys = findViewById(R.id.layout_set_keys);
        tvCheckUpdate = findViewById(R.id.tv_check_update);
        tvUsbMode = findViewById(R.id.tv_usb_mode);
        imgCheckUpdate = findViewById(R.id.img_check_update);
        imgbtnDelete = findViewById(R.id.imgbtn_delete);
        btnDelete = findViewById(R.id.btn_delete);
        layoutSetTiming = findViewById(R.id.layout_set_timing);
        tv_settime = findViewById(R.id.tv_settime);
        layoutLockKey = findViewById(R.id.layout_lock_key);
        imgLockKey = findViewById(R.id.img_lock_key);
        layoutAddDoor = findViewById(R.id.layout_add_door2);
        layoutCloseSwitch = findViewById(R.id.layout_close_switch);
        layoutMode = findViewById(R.id.layout_mode);
        layoutLearn = findViewById(R.id.layout_learn);
        layoutAddDesktop = findViewById(R.id.layout_add_desktop);
        layout_ifttbtn_select = findViewById(R.id.layout_ifttbtn_select);
        layoutKepad = findViewById(R.id.layout_kepad);
        tvIsAdd = findViewById(R.id.tv_isAdd);
        btn_learn = findViewById(R.id.btn_learn);
        layout_bindbarrier = findViewById(R.id.layout_bindbarrier);
        layout_angle = findViewById(R.id.layout_angle);
        tv_set_kepad = findViewById(R.id.tv_set_kepad);
        layout_card_no = findViewById(R.id.layout_card_no);
        layout_card_no_add = findViewById(R.id.layout_card_no_add);
        tv_cardno = findViewById(R.id.tv_cardno);
        layout_travel_time = findViewById(R.id.layout_travel_time);
        layout_limit_mode = findViewById(R.id.layout_limit_mode);
        layout_customize_time = findViewById(R.id.layout_customize_time);
        tv_travel_time = findViewById(R.id.tv_travel_time);
        tv_limit_mode = findViewById(R.id.tv_limit_mode);
        layout_bindrf_host = findViewById(R.id.layout_bindrf_host);
        layout_custom_bg = findViewById(R.id.layout_custom_bg);
        findViewById(R.id.btn_addcard).setOnClickListener(clickListener);
        findViewById(R.id.tv_cardno_add).setOnClickListener(clickListener);
        findViewById(R.id.btn_angle).setOnClickListener(clickListener);
        titleBtnRight.setOnClickListener(clickListener);
        tvSetDeviceName.setOnClickListener(clickListener);
        layoutName.setOnClickListener(clickListener);
        tvDeviceNo.setOnClickListener(clickListener);
        tvVersion.setOnClickListener(clickListener);
        title_tv_text.setOnClickListener(clickListener);
        layoutIconSelect.setOnClickListener(clickListener);
        layoutSubUserList.setOnClickListener(clickListener);
        layoutShare.setOnClickListener(clickListener);
        layoutLog.setOnClickListener(clickListener);
        layoutDeviceCheckUpdate.setOnClickListener(clickListener);
        layoutUserManual.setOnClickListener(clickListener);
        layoutDelete.setOnClickListener(clickListener);
        layoutRemains.setOnClickListener(clickListener);
        layoutSupportApp.setOnClickListener(clickListener);
        layoutKeynumSelect.setOnClickListener(clickListener);
        imgNotifySet.setOnClickListener(clickListener);
        layoutNotifySet.setOnClickListener(clickListener);
        layoutPinSet.setOnClickListener(clickListener);
        layoutSetWifi.setOnClickListener(clickListener);
        imgPinSet.setOnClickListener(clickListener);
        layoutBindCamera.setOnClickListener(clickListener);
        layoutTransferManager.setOnClickListener(clickListener);
        layoutWifiInfo.setOnClickListener(clickListener);
        layoutBleSet.setOnClickListener(clickListener);
        viewDots.setOnClickListener(clickListener);
        layoutCardList.setOnClickListener(clickListener);
        layoutCardList2.setOnClickListener(clickListener);
        layoutAddcard.setOnClickListener(clickListener);
        layoutAddcard2.setOnClickListener(clickListener);
        layoutAddcard1.setOnClickListener(clickListener);
        layout_add_door_rd.setOnClickListener(clickListener);
        img24mode.setOnClickListener(clickListener);
        layout24mode.setOnClickListener(clickListener);
        tvUserManual.setOnClickListener(clickListener);
        imgUserManual.setOnClickListener(clickListener);
        tvCardlist.setOnClickListener(clickListener);
        tvAddcard.setOnClickListener(clickListener);
        tvCardlist2.setOnClickListener(clickListener);
        tvAddcard2.setOnClickListener(clickListener);
        tv_name1.setOnClickListener(clickListener);
        layoutSetKeys.setOnClickListener(clickListener);
        tvCheckUpdate.setOnClickListener(clickListener);
        tvUsbMode.setOnClickListener(clickListener);
        imgCheckUpdate.setOnClickListener(clickListener);
        imgbtnDelete.setOnClickListener(clickListener);
        btnDelete.setOnClickListener(clickListener);
        layoutSetTiming.setOnClickListener(clickListener);
        layoutLockKey.setOnClickListener(clickListener);
        imgLockKey.setOnClickListener(clickListener);
        layoutAddDoor.setOnClickListener(clickListener);
        layoutCloseSwitch.setOnClickListener(clickListener);
        layoutMode.setOnClickListener(clickListener);
        layoutLearn.setOnClickListener(clickListener);
        layoutAddDesktop.setOnClickListener(clickListener);
        layout_ifttbtn_select.setOnClickListener(clickListener);
        layoutKepad.setOnClickListener(clickListener);
        tvIsAdd.setOnClickListener(clickListener);
        btn_learn.setOnClickListener(clickListener);
        layout_bindbarrier.setOnClickListener(clickListener);
        layout_angle.setOnClickListener(clickListener);
        tv_set_kepad.setOnClickListener(clickListener);
        layout_card_no.setOnClickListener(clickListener);
        layout_card_no_add.setOnClickListener(clickListener);
        tv_cardno.setOnClickListener(clickListener);
        layout_travel_time.setOnClickListener(clickListener);
        layout_customize_time.setOnClickListener(clickListener);
        tv_travel_time.setOnClickListener(clickListener);
        layout_limit_mode.setOnClickListener(clickListener);
        tv_limit_mode.setOnClickListener(clickListener);
        layout_bindrf_host.setOnClickListener(clickListener);
        layoutGsmloraEmail.setOnClickListener(clickListener);
        tvAlarmEmailStatue.setOnClickListener(clickListener);
        layout_custom_bg.setOnClickListener(clickListener);
        layout_msg_push.setOnClickListener(clickListener);
        // Registration is paired with the unregister call at the start of onDestroy's cleanup.
        EventBus.getDefault().register(this);
        deviceType = getIntent().getStringExtra("deviceType");
        hasDoorMagnet = getIntent().getIntExtra("hasDoorMagnet", 0);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        String sUserId = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(sUserId)) {
            userId = Long.parseLong(sUserId);
        }
        // Gson is set up to write maps with complex keys as arrays, leave characters such as < > &
        // unescaped, skip inner classes and write null fields. The same instance parses the device
        // JSON, builds the share JSON and reads the menu codes.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        String deviceJson = getIntent().getStringExtra("deviceJson");
        Log.e("deviceJson", deviceJson + "");

        blecode = getIntent().getStringExtra("blecode");
        deviceId = getIntent().getLongExtra("deviceId", 0);
        lock = getIntent().getStringExtra("lock");
        assistenValueNow = getIntent().getStringExtra("assistenValueNow");
        meauVaule = getIntent().getStringExtra("meauVaule");
        isBleWifi = getIntent().getBooleanExtra("isBleWifi", false);
        isOpen24Mode = getIntent().getBooleanExtra("isOpen24Mode", false);
        isSupportBle = getIntent().getBooleanExtra("isSupportBle", false);
        activated = getIntent().getBooleanExtra("activated", false);
        wifiVersion = getIntent().getIntExtra("wifiVersion", 0);
        bleId = getIntent().getStringExtra("bleId");
        deviceNo = getIntent().getStringExtra("deviceNo");
        Log.e("deviceNo", deviceNo + "==");
        parkAlias = getIntent().getStringExtra("parkAlias");
        parkNo = getIntent().getStringExtra("parkNo");


        isPrimary = getIntent().getIntExtra("isPrimary", 0);

        // The device is parsed only from a non-empty JSON extra. Its properties are scanned only
        // when the list exists, and getAliDeviceVo() is expected to be present.
        if (deviceJson != null && !"".equals(deviceJson)) {
            mWifiDevice = (WifiDevice) mGson.fromJson(deviceJson, WifiDevice.class);
            deviceVo = mWifiDevice;
            if (mWifiDevice != null && mWifiDevice.getAliDeviceVo().getProperties() != null) {

                deviceId = mWifiDevice.aliDeviceVo.getId();
                // Each matching key overwrites the previous value, so if a key appears twice the
                // last occurrence wins. bleCode is taken only for WIFIANDBLE_EGC and WIFI_S6_PRO,
                // and bleId is derived from it with BleProtocolHelper.toBleId.
                for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                    if (TextUtils.equals(((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice, i)).key, "keypad")) {
                        kepad = ((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice, i)).value;
                        tv_set_kepad.setText(kepad);
                    }
                    if (TextUtils.equals(((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice, i)).key, "travelTime")) {
                        travelTime = ((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice, i)).value;
                    }
                    if ((TextUtils.equals("WIFIANDBLE_EGC", deviceType) || TextUtils.equals("WIFI_S6_PRO", deviceType)
                    ) &&
                            TextUtils.equals(((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice, i)).key, "bleCode")) {
                        blecode = ((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice, i)).value;
                        bleId = BleProtocolHelper.toBleId(blecode);
                    }
                }
            }
        }
        // The label keeps the raw text, unit included, while selectedTime gets only the number.
        tv_travel_time.setText(travelTime);
        try {
            if (travelTime != null && !travelTime.isEmpty()) {
                // 移除 "S" 單位並解析數值
                String timeStr = travelTime.replace("S", "").trim();
                // Worked cases: "25S" gives 25; "150S" gives 150, which is clamped to 120; "0"
                // gives 1; the default "10" gives 10; text that is not a number throws, and the
                // catch falls back to 10.
                selectedTime = Integer.parseInt(timeStr);

                // 確保值在有效範圍內（1-120）
                if (selectedTime < 1) selectedTime = 1;
                if (selectedTime > 120) selectedTime = 120;
            }
        } catch (Exception e) {
            selectedTime = 10; // 解析錯誤時使用預設值
        }

        if (TextUtils.equals(lock, "0")) {
            imgLockKey.setImageResource(R.mipmap.close);
        } else {
            imgLockKey.setImageResource(R.mipmap.open);
        }
        if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC")) {
            tv_settime.setText(getResources().getString(R.string.egc_timer_title));
        }
        // initViews runs after all extras and the device have been read, because its visibility
        // rules depend on them.
        initViews();
        //添加震动服务
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Android 8.0（Oreo / API Level 26）及以上版本
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // vibrator is always fetched, but vibe exists only on API 26 and above.
            vibe = CameraReceiverUtils.createShortVibration();
        }
    }

    /**
     * Sets row visibility in several passes, and later passes can undo earlier ones. For example,
     * a primary WIFI_SM05_02 shows many rows in the primary block, and its icon row is hidden
     * again afterwards. The order of the blocks therefore decides the final screen. hasBleControl
     * defaults to true when the extra is missing.
     */
    public final void initViews() {
        super.registerBack();
        setBarTitle(getResources().getString(R.string.add_group_txt_title_set));
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        Log.e("hasBleControl", "==" + hasBleControl);
        if ((TextUtils.equals("WIFI_S6_PRO", deviceType))) {
            layout_custom_bg.setVisibility(View.VISIBLE);
        }

        // Only a primary user (getPrimaryUser() equal to 1) gets share, firmware, camera and
        // transfer rows here. Every other user falls to the else branch, where the icon row is
        // hidden, and may get rows back from the menu-code list at the end.
        if (mWifiDevice != null && mWifiDevice.getPrimaryUser() != null &&
                mWifiDevice.getPrimaryUser() == 1) {
            layoutShare.setVisibility(View.VISIBLE);
            if (!TextUtils.equals("WIFI_S6_PRO", deviceType)) {
                layoutSubUserList.setVisibility(View.VISIBLE);
            }
            layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);
            // For WIFI_S6_PRO this block also shows the travel-time, custom-time and limit-mode
            // rows.
            if ("WIFI_CONTROL".equals(deviceType) || "WIFI_S6_PRO".equals(deviceType) || "WIFI_ROLLING_DOOR".equals(deviceType) || "WIFI_SMART_GATE".equals(deviceType) || "GSM_SMART_GATE".equals(deviceType)) {
                layoutRemains.setVisibility(View.VISIBLE);
                layoutSupportApp.setVisibility(View.GONE);
                if ("WIFI_S6_PRO".equals(deviceType)) {
                    layout_travel_time.setVisibility(View.VISIBLE);
                    layout_customize_time.setVisibility(View.VISIBLE);
                    layout_limit_mode.setVisibility(View.VISIBLE);
                }
            }

            if ("WIFI_CONTROL".equals(deviceType) || "WIFI_S6_PRO".equals(deviceType) || "WIFI_SMART_GATE".equals(deviceType) || "GSM_SMART_GATE".equals(deviceType) || "WIFI_SM05_02".equals(deviceType)
                    || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)
                    || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {

                // Four Wi-Fi gate and control types get the notify switch. A null push state is
                // stored as 0 so later toggles start from "off". Every type in the outer group
                // gets the PIN row.
                if ("WIFI_CONTROL".equals(deviceType) || "WIFI_ROLLING_DOOR".equals(deviceType) || "WIFI_SMART_GATE".equals(deviceType) || "GSM_SMART_GATE".equals(deviceType)) {

                    layoutNotifySet.setVisibility(View.VISIBLE);
                    curPush = mWifiDevice.getIsPush();
                    if (curPush == null || curPush == 0) {
                        curPush = 0;
                        imgNotifySet.setImageResource(R.mipmap.close);
                    } else {
                        imgNotifySet.setImageResource(R.mipmap.open);
                    }


                    if ("WIFI_ROLLING_DOOR".equals(deviceType)) {// 卷门机
                        layoutSupportApp.setVisibility(View.GONE);
                    }
                }
                layoutPinSet.setVisibility(View.VISIBLE);
            }

            layoutBindCamera.setVisibility(View.VISIBLE);
            layoutTransferManager.setVisibility(View.VISIBLE);


            // The WIFIANDBLE types always get the Wi-Fi setup row. Without BLE control they also
            // get the Wi-Fi info and remains rows, since the device is then reached only through
            // the server. The second add-card row gets the ble_add_cardold label, and the PGA and
            // PGB variants also get the email alarm row.
            if ("WIFIANDBLE_EGC".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)
                    || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)
            ) {

                layoutSetWifi.setVisibility(View.VISIBLE);
                if (!hasBleControl) {
                    layoutWifiInfo.setVisibility(View.VISIBLE);
                    layoutRemains.setVisibility(View.VISIBLE);
                }
                layoutNotifySet.setVisibility(View.VISIBLE);

                curPush = mWifiDevice.getIsPush();
                Log.e("curPush", curPush + "");
                if (curPush == null || curPush == 0) {
                    imgNotifySet.setImageResource(R.mipmap.close);
                } else {
                    imgNotifySet.setImageResource(R.mipmap.open);
                }
                layoutAddcard1.setVisibility(View.VISIBLE);
                tvAddcard.setText(getResources().getString(R.string.ble_add_cardold));
                if ("WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {
                    layoutGsmloraEmail.setVisibility(View.VISIBLE);
                }
            }
            if ("WIFI_SM05_02".equals(deviceType)) {
                layoutIconSelect.setVisibility(View.GONE);
                layoutSetKeys.setVisibility(View.VISIBLE);
                layoutSetTiming.setVisibility(View.VISIBLE);
                layoutWifiInfo.setVisibility(View.VISIBLE);
                layoutSetWifi.setVisibility(View.VISIBLE);
                layoutLockKey.setVisibility(View.VISIBLE);
                layout_ifttbtn_select.setVisibility(View.VISIBLE);
            }

            if ("WIFI_SM18_03".equals(deviceType)) {
                layoutIconSelect.setVisibility(View.GONE);
                layoutSetKeys.setVisibility(View.VISIBLE);
                layoutSetTiming.setVisibility(View.VISIBLE);
                layoutCloseSwitch.setVisibility(View.VISIBLE);
                layoutMode.setVisibility(View.VISIBLE);
                layoutSetWifi.setVisibility(View.VISIBLE);
                layoutWifiInfo.setVisibility(View.VISIBLE);
            }
            if ("WIFI_S6_PRO".equals(deviceType)) {
                layoutCloseSwitch.setVisibility(View.VISIBLE);
                layoutMode.setVisibility(View.VISIBLE);
                layoutSetTiming.setVisibility(View.VISIBLE);
                layoutAddcard1.setVisibility(View.VISIBLE);
                layout_msg_push.setVisibility(View.VISIBLE);
            }
            if ("WIFIANDBLE_EGC".equals(deviceType)) {
                layoutSetTiming.setVisibility(View.VISIBLE);
            }

            // isSupportBle shows the Wi-Fi rows for any type, but wifiVersion 2 hides the info row
            // again right away.
            if (isSupportBle) {
                layoutSetWifi.setVisibility(View.VISIBLE);
                layoutWifiInfo.setVisibility(View.VISIBLE);
                if (wifiVersion != null && wifiVersion == 2) {
                    layoutWifiInfo.setVisibility(View.GONE);
                }
            }
            if ("WIFIANDBLE_PGA".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)) {
                layout_add_door_rd.setVisibility(View.VISIBLE);

            }

            if ("WIFI_S6_PRO".equals(deviceType)) {
                layoutIconSelect.setVisibility(View.VISIBLE);
            }

        } else {
            layoutIconSelect.setVisibility(View.GONE);
        }


        if ("WIFI_SM05_02".equals(deviceType)) {

            layoutIconSelect.setVisibility(View.GONE);
        }


        // Device name and model are shown only when a JSON device was given.
        if (mWifiDevice != null) {
            tvSetDeviceName.setText(mWifiDevice.getAliDeviceVo().getDeviceAlias());
            tvDeviceNo.setText(mWifiDevice.getAliDeviceVo().getModel());

            if ("WIFIANDBLE_EGC".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) ||
                    "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {
                // Only for the six listed types, a model longer than 5 characters loses its last
                // two characters; for example "ABC12345" shows as "ABC123", while a 5-character
                // model stays whole.
                if (mWifiDevice.getAliDeviceVo().getModel() != null && mWifiDevice.getAliDeviceVo().getModel().length() > 5) {
                    tvDeviceNo.setText(mWifiDevice.getAliDeviceVo().getModel().substring(0, mWifiDevice.getAliDeviceVo().getModel().length() - 2));
                }

            }
        }

        // For this whole group the support-app row is hidden. The keypad-number row ends up
        // visible only for WIFI_SMART_GATE and GSM_SMART_GATE, because every other listed type is
        // hidden again by the inner check.
        if ("WIFI_SMART_GATE".equals(deviceType) || "GSM_SMART_GATE".equals(deviceType)
                || "BLUETOOTH_EGB18".equals(deviceType) || "BLUETOOTH_EGA14".equals(deviceType)
                || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) ||
                "WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {
            layoutKeynumSelect.setVisibility(View.VISIBLE);
            layoutSupportApp.setVisibility(View.GONE);
            if ("BLUETOOTH_EGB18".equals(deviceType) || "BLUETOOTH_EGA14".equals(deviceType)
                    || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType)

                    || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)
                    || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)

            ) {

                layoutKeynumSelect.setVisibility(View.GONE);
            }

        }

        if ("WIFI_TRANSPONDER".equals(deviceType)) {
            layoutIconSelect.setVisibility(View.GONE);
            layoutWifiInfo.setVisibility(View.VISIBLE);
            layoutSetWifi.setVisibility(View.VISIBLE);
        }
        // mWifiDevice is dereferenced here without a null check, so this group expects the device
        // JSON extra to be present.
        if ("RF_BLE_EGB".equals(deviceType) || "RF_BLE_EGA".equals(deviceType) || "WIFIANDBLE_EGC".equals(deviceType)
                || "BLUETOOTH_EGB18".equals(deviceType) || "BLUETOOTH_EGA14".equals(deviceType)
                || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) ||
                "WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)
        ) {
            intentType = getIntent().getStringExtra("intentType");

            if (mWifiDevice.getPrimaryUser() != null && mWifiDevice.getPrimaryUser() == 1) {
                titleBtnRight.setVisibility(View.VISIBLE);
                titleBtnRight.setText(getResources().getString(R.string.app_engineerstatu2));
                // For every language type other than 2, the title and its button are made smaller
                // and the title is padded on the right to fit the longer button text.
                if (com.sylator.xhouse.iot.common.utils.MultiLanguageUtil.getInstance().getLanguageType() != 2) {
                    titleBtnRight.setTextSize(12);
                    title_tv_text.setTextSize(16);
                    title_tv_text.setPadding(0, 0, 40, 0);
                }
                layoutBleSet.setVisibility(View.VISIBLE);
                layout24mode.setVisibility(View.VISIBLE);
                layoutSetKeys.setVisibility(View.VISIBLE);

                hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
                // For RF_BLE and the WIFIANDBLE types except EGC, the 24-hour and key rows are
                // removed, so only BLUETOOTH_EGB18, BLUETOOTH_EGA14 and EGC keep them at this
                // point. EGC loses them further down.
                if ("RF_BLE_EGB".equals(deviceType) || "RF_BLE_EGA".equals(deviceType)
                        || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) ||
                        "WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)
                ) {
                    layout24mode.setVisibility(View.GONE);
                    layoutSetKeys.setVisibility(View.GONE);
                    if ("WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)
                            || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)
                    ) {
                        layoutLearn.setVisibility(View.VISIBLE);
                        layoutNotifySet.setVisibility(View.VISIBLE);
                    }


                    if ("RF_BLE_EGA".equals(deviceType) || "RF_BLE_EGB".equals(deviceType)
                    ) {// 射频
                        layoutLearn.setVisibility(View.VISIBLE);
                        layoutAddcard1.setVisibility(View.VISIBLE);
                        layout_bindrf_host.setVisibility(View.VISIBLE);
                        // A bound RF host hides the transfer-manager row.
                        hostId = getIntent().getStringExtra("hostId");
                        if (!TextUtils.isEmpty(hostId)) {
                            layoutTransferManager.setVisibility(View.GONE);
                        }
                    }
                }

                // BLE service and receiver are started only with direct BLE control. The exception
                // is WIFIANDBLE_EGC, which starts them anyway and immediately opens a reconnect
                // window, with the firmware row hidden.
                if (hasBleControl) {
                    startBleService();
                    registerBleReceiver();
                } else {
                    if ("WIFIANDBLE_EGC".equals(deviceType)) {
                        layoutDeviceCheckUpdate.setVisibility(View.GONE);
                        startBleService();
                        registerBleReceiver();
                        reconnectDevice();
                    }
                }
                Log.e("sss", "isOpen24Mode" + isOpen24Mode);
                // Same icon and label pairing as the handler for 19 replies: the open icon goes
                // with the ble_door_24_modeoff label and the closed icon with the
                // ble_door_24_modeon label.
                if (isOpen24Mode) {
                    img24mode.setImageResource(R.mipmap.open);
                    tvUsbMode.setText(getResources().getString(R.string.ble_door_24_modeoff));
                } else {
                    img24mode.setImageResource(R.mipmap.close);
                    tvUsbMode.setText(getResources().getString(R.string.ble_door_24_modeon));
                }

                // WIFIANDBLE_EGC keeps only its angle row among these options and hides the rest,
                // overriding rows that earlier blocks showed.
                if ("WIFIANDBLE_EGC".equals(deviceType)) {
                    layout24mode.setVisibility(View.GONE);
                    layoutSetKeys.setVisibility(View.GONE);
                    layoutSetWifi.setVisibility(View.GONE);
                    layoutWifiInfo.setVisibility(View.GONE);
                    layoutNotifySet.setVisibility(View.GONE);
                    layoutRemains.setVisibility(View.GONE);
                    layout_angle.setVisibility(View.VISIBLE);
                    layoutKepad.setVisibility(View.GONE);
                }
                layoutIconSelect.setVisibility(View.GONE);
                layoutCardList.setVisibility(View.VISIBLE);
                layoutAddcard.setVisibility(View.VISIBLE);
            } else {
                layoutCardList.setVisibility(View.GONE);
                layoutAddcard.setVisibility(View.GONE);
                layoutLog.setVisibility(View.VISIBLE);
                layoutIconSelect.setVisibility(View.GONE);
            }
        }

        Log.e("deviceType..", deviceType);
        // BLUETOOTH_EGA17 also expects a non-null device. For primary users it starts BLE only
        // with direct control, and it never calls reconnectDevice here.
        if ("BLUETOOTH_EGA17".equals(deviceType)) {
            if (mWifiDevice.getPrimaryUser() != null && mWifiDevice.getPrimaryUser() == 1) {
                layoutBleSet.setVisibility(View.VISIBLE);
                layoutLearn.setVisibility(View.VISIBLE);
                layoutAddDoor.setVisibility(View.VISIBLE);
                layoutSetKeys.setVisibility(View.GONE);
                layoutIconSelect.setVisibility(View.GONE);
                layoutShare.setVisibility(View.VISIBLE);

                if (hasBleControl) {
                    startBleService();
                    registerBleReceiver();
                }

                Log.e("sss", "isOpen24Mode" + isOpen24Mode);
            } else {
                layoutCardList.setVisibility(View.GONE);
                layoutAddcard.setVisibility(View.GONE);
                layoutLog.setVisibility(View.VISIBLE);
                layoutIconSelect.setVisibility(View.GONE);
            }
        }

        // PARK screens replace the name and number with parkAlias and parkNo. For the owner
        // (isPrimary 1), smart, car and our turn the card, card-number and second card rows on or
        // off, with 0 meaning hidden. For example, smart 1, car 0 and our 0 leaves only the
        // relabelled card rows and the log.
        if (TextUtils.equals(deviceType, "PARK")) {
            tv_name1.setText(getResources().getString(R.string.part_nameset));
            tvSetDeviceName.setText(parkAlias);
            tvDeviceNo.setText(parkNo);
            layoutLog.setVisibility(View.GONE);
            parkSubId = getIntent().getLongExtra("parkSubId", 0);
            parkSubJson = getIntent().getStringExtra("parkSubJson");
            if (isPrimary == 1) {
                layout_bindbarrier.setVisibility(View.VISIBLE);
                layoutLog.setVisibility(View.VISIBLE);
                layoutSubUserList.setVisibility(View.GONE);
                layoutTransferManager.setVisibility(View.GONE);
                layoutCardList.setVisibility(View.VISIBLE);
                layoutAddcard.setVisibility(View.VISIBLE);
                layoutShare.setVisibility(View.GONE);
                layout_card_no.setVisibility(View.VISIBLE);
                layout_card_no_add.setVisibility(View.VISIBLE);
                our = getIntent().getIntExtra("our", 0);
                car = getIntent().getIntExtra("car", 0);
                smart = getIntent().getIntExtra("smart", 0);
                if (smart == 0) {
                    layoutAddcard.setVisibility(View.GONE);
                    layoutCardList.setVisibility(View.GONE);
                } else {
                    layoutAddcard.setVisibility(View.VISIBLE);
                    layoutCardList.setVisibility(View.VISIBLE);
                    tvAddcard.setText(getResources().getString(R.string.ble_add_card3));
                    tvCardlist.setText(getResources().getString(R.string.ble_card_list3));
                }
                if (car == 0) {
                    layout_card_no.setVisibility(View.GONE);
                    layout_card_no_add.setVisibility(View.GONE);
                } else {
                    layout_card_no.setVisibility(View.VISIBLE);
                    layout_card_no_add.setVisibility(View.VISIBLE);
                }
                if (our == 0) {
                    layoutAddcard2.setVisibility(View.GONE);
                    layoutCardList2.setVisibility(View.GONE);
                } else {
                    tvAddcard2.setText(getResources().getString(R.string.ble_add_card2));
                    tvCardlist2.setText(getResources().getString(R.string.ble_card_list2));
                    layoutAddcard2.setVisibility(View.VISIBLE);
                    layoutCardList2.setVisibility(View.VISIBLE);
                }
            }

        }
        if (TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
            tvAddcard.setText(getResources().getString(R.string.ble_add_cardaw08));
            tv_addcard1.setText(getResources().getString(R.string.ble_add_cardaw081));
            tvCardlist.setText(getResources().getString(R.string.rf_remote));
        }

        // Non-primary users get rows from menu codes. GSM_CONTROL and the WIFIANDBLE types use the
        // second mapping, WIFI_S6_PRO uses the first, and any other type gets nothing. The same
        // code means different rows in each mapping: "1" shows the icon row for WIFI_S6_PRO but
        // the BLE settings row for WIFIANDBLE_PGA. Codes with no match are ignored.
        if (mWifiDevice != null && (mWifiDevice.getPrimaryUser() == null || mWifiDevice.getPrimaryUser() == 0)) {
            if (!(TextUtils.equals(deviceType, "GSM_CONTROL") || TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                    || TextUtils.equals(deviceType, "WIFIANDBLE_EGA") || TextUtils.equals(deviceType, "WIFIANDBLE_EGB18") || TextUtils.equals(deviceType, "WIFIANDBLE_EGB")
                    || TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") || TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(deviceType, "WIFIANDBLE_EGB18"))) {
                if (TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
                    menuCodeListStr = getIntent().getStringExtra("menuCodeList");
                    if (menuCodeListStr != null) {
                        // The type object tells Gson to build a list of strings. A JSON null gives
                        // null, and the early return then only ends initViews, since nothing
                        // follows this block.
                        List<String> menuCodeList = mGson.fromJson(menuCodeListStr, new StringListTypeToken4(this).getType());
                        if (menuCodeList == null) {
                            return;
                        }
                        for (int i = 0; i < menuCodeList.size(); i++) {
                            if (TextUtils.equals(menuCodeList.get(i), "1")) {
                                layoutIconSelect.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(menuCodeList.get(i), "2")) {
                                layoutCloseSwitch.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(menuCodeList.get(i), "3")) {
                                layoutMode.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(menuCodeList.get(i), "4")) {
                                layout_travel_time.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(menuCodeList.get(i), "5")) {
                                layout_customize_time.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(menuCodeList.get(i), "6")) {
                                layoutSetWifi.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(menuCodeList.get(i), "7")) {
                                layoutWifiInfo.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(menuCodeList.get(i), "8")) {
                                layoutRemains.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(menuCodeList.get(i), "9")) {
                                layoutBindCamera.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(menuCodeList.get(i), "10")) {
                                layoutPinSet.setVisibility(View.VISIBLE);
                            }

                            if (TextUtils.equals(menuCodeList.get(i), "11")) {
                                layout_msg_push.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(menuCodeList.get(i), "12")) {
                                layoutSetTiming.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            } else {
                menuCodeListStr = getIntent().getStringExtra("menuCodeList");
                if (menuCodeListStr != null) {
                    List<String> menuCodeList = mGson.fromJson(menuCodeListStr, new StringListTypeToken3(this).getType());
                    if (menuCodeList == null) {
                        return;
                    }
                    for (int i = 0; i < menuCodeList.size(); i++) {
                        if (TextUtils.equals(menuCodeList.get(i), "1")) {
                            layoutBleSet.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "2")) {
                            layoutSubUserList.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "3")) {
                            layoutSetWifi.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "4")) {
                            layoutWifiInfo.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "5")) {
                            layoutLog.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "6")) {
                            layoutRemains.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "7")) {
                            layoutBindCamera.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "8")) {
                            layoutPinSet.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "9")) {
                            layoutCardList.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "10")) {
                            layoutAddcard.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "11")) {
                            layoutAddcard1.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "12")) {
                            layoutNotifySet.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "13")) {
                            layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(menuCodeList.get(i), "14")) {
                            layoutLearn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }


    }

    @SuppressLint("MissingPermission")
    public final void applypermission() {
        boolean checkpermission = false;
        for (int i = 0; i < AppConstants.permissionsLocation.length; i++) {
            int premission = ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsLocation[i]);
            if (premission != PackageManager.PERMISSION_GRANTED) {
                checkpermission = true;
            }
        }

        if (checkpermission) {
            ActivityCompat.requestPermissions(this, AppConstants.permissionsLocation, 1);
        } else {
            //判断BLE是否支持
            if (!BleManager.getInstance().initBle()) {
                // initBle returning false means BLE cannot be used on this device, so only a toast
                // is shown.
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else if (!BleManager.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The enable request (request code 10) is sent when BLUETOOTH_CONNECT is granted,
                // or before Android 12 where it does not exist; otherwise only the toast appears.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(enableBtIntent, 10);
                }
            } else {
                // With BLE ready, the connection state is reset and a reconnect window opens.
                bleIsOpen = true;
                isConnectBle = false;
                reconnectDevice();

            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();


        EventBus.getDefault().unregister(this);
        cancelAddCardTimer();
        handlerAddcard.removeCallbacksAndMessages(null);
        if (timePickerPopupUtil != null) {
            timePickerPopupUtil.dismissPopup();
        }
        if (!isBleWifi) {
            stopBleController();
        }
        if (mWifiDevice != null && mWifiDevice.getPrimaryUser() != null &&
                mWifiDevice.getPrimaryUser() == 1) {
            if ("RF_BLE_EGA".equals(deviceType) || "RF_BLE_EGB".equals(deviceType) || "WIFIANDBLE_EGC".equals(deviceType) || "BLUETOOTH_EGA14".equals(deviceType) || "BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "BLUETOOTH_EGA17".equals(deviceType)
                    || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) ||
                    "WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)
            ) {
                if (connectDialog != null)
                    connectDialog.dismiss();
                cancelConnectTimer();
                if (intentService != null) {
                    stopService(intentService);
                }
                if (receiver != null) {
                    unregisterReceiver(receiver);
                }
                // Setting the receiver to null after unregistering means a later path will not
                // unregister it twice.
                receiver = null;
                // A WIFIANDBLE_EGC screen reached with intentType "PARK" stops the controller even
                // when isBleWifi kept the earlier stop from running.
                if ("WIFIANDBLE_EGC".equals(deviceType)) {
                    if (TextUtils.equals(intentType, "PARK")) {
                        stopBleController();
                    }

                }
            }
        }

    }

    /**
     * 停止BleController
     */
    public final void stopBleController() {
        // Disconnects first and then stops scanning on the shared controller, so every screen that
        // uses BleManager is affected.
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    /**
     * 广播，信息改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Events that arrive while the screen is stopped are dropped, not queued.
        if (!isShow) {
            return;
        }
        switch (message.type) {
            // A scan result is acted on only if the device has a BLE name, the scanned name
            // contains deviceNo, and a reconnect window (connectTimer) is open. The address is
            // stored in the field, which the local variable of the same name hides, and the
            // connect task runs 300 ms later.
            case 4:
                String name = message.name;
                String address = message.address;

                String bleName = mWifiDevice != null ? mWifiDevice.getAliDeviceVo().getDeviceName() : "";
                Log.e("bleName", bleName + "==");
                Log.e("deviceNo", deviceNo + "==");
                if (!TextUtils.isEmpty(bleName)) {
                    if (name.indexOf(deviceNo) != -1 && connectTimer != null) {
                        this.address = address;
                        new Handler().postDelayed(new GsmSmartDevicesConnectTask(this), 300);
                    }
                }

                break;
            case 6:
                String receivedData = message.message;
                Log.e("接收的数据", "接收数据" + receivedData);

                // A reply starting with 7b is hex text that HexCodec turns into a JSON string. Its
                // "code" field decides the outcome.
                if (receivedData.startsWith("7b")) {
                    String decodedJson = HexCodec.hexToString(receivedData);
                    Log.e("接收的数据", receivedData + "接收数据" + decodedJson);
                    try {
                        JSONObject jsonObject = new JSONObject(decodedJson);

                        String code = jsonObject.optString("code");
                        // Code "0" continues a pending flow. A remote-learn request sends 45 with
                        // the bleId and 01, and an add-card request clears its flag and sends 43
                        // with the bleId. isShowpro is set first so sendCommand skips a second
                        // progress dialog and timeout for this automatic follow-up.
                        if (TextUtils.equals(code, "0")) {
                            if (isLearnRemoteF0) {
                                isShowpro = true;
                                sendCommand("45 " + bleId.trim() + " 01");

                            } else {

                                if (isLearnAddCardF0) {
                                    isLearnAddCardF0 = false;
                                    isShowpro = true;
                                    sendCommand("43 " + bleId.trim());
                                }
                            }

                        } else if (TextUtils.equals(code, "F0")) {
                            showToastShort(getResources().getString(R.string.bluetooth_txt_device_init_need_add));
                        } else if (TextUtils.equals(code, "F4")) {
                            showToastShort(getResources().getString(R.string.wifiblef4));
                        } else {
                            com.sylator.xhouse.iot.common.utils.CommonUtils.sendHandlerMessage(mHandler, getString(R.string.rf_remote_txt_control_msg_f), 31);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (receivedData.length() >= 12 && receivedData.startsWith("19")) {
                    String modeFlag = receivedData.substring(10, 12);

                    if ("01".equals(modeFlag)) {
                        isOpen24Mode = true;
                        img24mode.setImageResource(R.mipmap.open);
                        tvUsbMode.setText(
                                getResources().getString(R.string.ble_door_24_modeoff)
                        );
                    } else {
                        isOpen24Mode = false;
                        img24mode.setImageResource(R.mipmap.close);
                        tvUsbMode.setText(
                                getResources().getString(R.string.ble_door_24_modeon)
                        );

                    }
                    showToastLong(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                } else if (receivedData.length() >= 12 && (receivedData.startsWith("2F") || receivedData.startsWith("2f"))) {
                    meauVaule = receivedData;
                    assistenValueNow = receivedData;
                } else if (receivedData.length() >= 20 && receivedData.startsWith("43")) {
                    //寻卡
                    String blcode = receivedData.substring(12, 20);
                    String type = receivedData.substring(11, 12);
                    try {
                        com.sylator.xhouse.iot.common.utils.ApiRequests.addBluetoothCtlCardDefaultDates(this, userId,
                                userId, token, type, blcode.toUpperCase(), "", "" + mWifiDevice.aliDeviceVo.getId(), mHandler, TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                        com.sylator.xhouse.iot.common.utils.FileLogUtils.saveCrashLog(this, e, e);
                        com.sylator.xhouse.iot.common.utils.CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 21);
                    }
                } else if (receivedData.startsWith("45") && receivedData.length() >= 12) {

                    // WIFIANDBLE_EGC runs the angle calibration. 00 opens a new angle dialog,
                    // replacing any old one. 05 moves to step 2. 04 returns to step 1 and closes
                    // the dialog. 0f reports failure. 02 and 03 are echoed back to the device only
                    // when isSentAngle is set.
                    if ("WIFIANDBLE_EGC".equals(deviceType)) {
                        if (TextUtils.equals(receivedData.substring(10, 12), "00")) {
                            if (msetAngleDialog != null) {
                                msetAngleDialog.dismiss();
                                msetAngleDialog = null;
                            }
                            msetAngleDialog = new com.sylator.xhouse.iot.ui.dialog.DeviceSetAngleDialog(getResources().getString(R.string.add_wifi_txt_title_first), getResources().getString(R.string.angle_dialog_step1),
                                    this, R.style.DialogTheme,
                                    new GsmSmartDevicesSetClickListener(this));
                            msetAngleDialog.setCancelable(true);
                            msetAngleDialog.setCanceledOnTouchOutside(false);
                            msetAngleDialog.show();

                        }

                        if (TextUtils.equals(receivedData.substring(10, 12), "05")) {
                            step = 2;
                            showToastShort(getResources().getString(R.string.angle_dialog_step3));
                            if (msetAngleDialog != null) {
                                msetAngleDialog.setContentText(getResources().getString(R.string.angle_dialog_step2));
                            }
                        }
                        if (TextUtils.equals(receivedData.substring(10, 12), "04")) {
                            step = 1;
                            showToastShort(getResources().getString(R.string.angle_dialog_step4));
                            if (msetAngleDialog != null) {
                                msetAngleDialog.dismiss();
                            }
                        } else if (TextUtils.equals(receivedData.substring(10, 12).toLowerCase(), "0f")) {

                            showToastShort(getResources().getString(R.string.learn_rf_device_learn_fail));
                        } else if (TextUtils.equals(receivedData.substring(10, 12).toLowerCase(), "02")) {
                            if (isSentAngle) {

                                sendCommand("45 " + bleId.trim() + " 02");

                            }
                        } else if (TextUtils.equals(receivedData.substring(10, 12).toLowerCase(), "03")) {
                            if (isSentAngle) {

                                sendCommand("45 " + bleId.trim() + " 03");

                            }
                        }
                    } else {
                        //遥控学习成功
                        if (TextUtils.equals(receivedData.substring(10, 12), "01")) {
                            learning = true;

                            hindProDialog();
                            showToastShort(getResources().getString(R.string.learn_rf_device_learn_success));


                        } else if (TextUtils.equals(receivedData.substring(10, 12).toLowerCase(), "0f")) {
                            learning = true;

                            showToastShort(getResources().getString(R.string.learn_rf_device_learn_fail));
                            hindProDialog();
                        }

                    }

                } else if (receivedData.toUpperCase().startsWith("FF")) {
                    isDel = false;

                    if ("WIFIANDBLE_EGC".equals(deviceType)) {
                        com.sylator.xhouse.iot.common.utils.ApiRequests.deleteWifiDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                    }

                } else if (receivedData.toLowerCase().startsWith("0f")) {
                    // The SET_BLE_CODE JSON, holding blecode, auth_en 1 and an empty object, is
                    // queued through sendCommandLater only for the first 0f reply; noSetCode is
                    // never reset in this class. A failure while building it is silently ignored.
                    if (!noSetCode) {// 发一次即可
                    noSetCode = true;

                    JSONObject combinedObject = new JSONObject();
                    try {
                        JSONObject jsonObject = new JSONObject();

                        combinedObject.put("bleCode", blecode);
                        combinedObject.put("auth_en", 1);
                        combinedObject.put("type", "SET_BLE_CODE");
                        combinedObject.put("object", jsonObject);
                        String json2 = combinedObject.toString();
                        controller.sendCommandLater(json2);
                    } catch (Exception e) {

                    }
                    }
                } else if (receivedData.startsWith("13")) {
                    try {
                        com.sylator.xhouse.iot.common.utils.ApiRequests.modifyWifiDeviceProperties(this, token, userId, mWifiDevice.getAliDeviceVo().getId(), properties, mHandler, 25, 9, TAG);
                    } catch (Exception e) {
                        com.sylator.xhouse.iot.common.utils.CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 9);
                    }
                }
                break;
            // On connect, the reconnect timer and dialogs are closed, so later scan results no
            // longer trigger connects. Any learn or add-remote dialog the user was waiting for is
            // opened, learn first. For WIFIANDBLE_EGC, BLE control is turned on and a time-sync
            // runnable runs 1.5 s later.
            case 2: {

                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                isConnect = true;
                isConnectBle = true;

                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();

                if (connectDialog != null)
                    connectDialog.dismiss();


                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }

                adding = false;
                if (isLearnRemote) {
                    isLearnRemote = false;
                    learning = false;
                    showLearnDialog();
                } else {
                    if (isLearnAddCard) {
                        isLearnAddCard = false;
                        showAddRemoteDialog();

                    }
                }

                if ("WIFIANDBLE_EGC".equals(deviceType)) {
                    hasBleControl = true;
                    new Handler().postDelayed(new GsmTimeSyncRunnable(this), 1500);
                }
                break;
            }
            // A disconnect only updates the flag; a reconnect waits until a command fails or is
            // requested.
            case 3: {

                Log.e("蓝牙连接", "连接已断开");

                isConnect = false;

                break;
            }
            // A status event with status false marks the link as down; a true status changes
            // nothing.
            case 1:
                if (!message.status) {
                    Log.e("到这", "发哦这");
                    isConnect = false;
                }
                break;
            default:
        }


    }

    @Override
    public final void onResume() {
        super.onResume();
        isShow = true;
        isLearnAddCard = false;
        isLearnRemote = false;
        if (AppConstants.UPDATA_LEVEL == 1) {
            viewDots.setVisibility(View.VISIBLE);
        } else {
            viewDots.setVisibility(View.GONE);
        }
        //设置版本显示
        tvVersion.setText(AppConstants.UPDATA_VERSION);
        if (mWifiDevice != null && mWifiDevice.getPrimaryUser() != null &&
                mWifiDevice.getPrimaryUser() == 1) {
            if ("WIFI_CONTROL".equals(deviceType) || "WIFI_S6_PRO".equals(deviceType) || "WIFI_SMART_GATE".equals(deviceType)
                    || "GSM_SMART_GATE".equals(deviceType) || "WIFI_SM05_02".equals(deviceType)
                    || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) ||
                    "WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)
            ) {
                com.sylator.xhouse.iot.common.utils.ApiRequests.getDevicePin(this, mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, TAG);
                com.sylator.xhouse.iot.common.utils.ApiRequests.getAlarmPushStatus(this, mHandler, userId, deviceId, token, TAG);

            }
        }
        if ("WIFI_SM18_03".equals(deviceType) || "WIFI_S6_PRO".equals(deviceType) || "WIFI_SM05_02".equals(deviceType)|| "BLUETOOTH_EGA17".equals(deviceType)) {
            try {
                // Falls back to the raw deviceId when there is no JSON device. A missing or zero
                // id sends no request.
                if (mWifiDevice != null) {
                    com.sylator.xhouse.iot.common.utils.ApiRequests.getWifiDeviceInfo(15, this, mHandler, userId, mWifiDevice.aliDeviceVo.getId(), token, TAG);
                } else {
                    if (deviceId != null && deviceId != 0) {
                        com.sylator.xhouse.iot.common.utils.ApiRequests.getWifiDeviceInfo(15, this, mHandler, userId, deviceId, token, TAG);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (mWifiDevice != null && mWifiDevice.getPrimaryUser() != null &&
                mWifiDevice.getPrimaryUser() == 1) {
            if ("BLUETOOTH_EGB18".equals(deviceType) || "BLUETOOTH_EGA14".equals(deviceType) ||
                    "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)
                    || "WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {
                if (!hasBleControl) {
                    //获取2F指令
                    try {
                        // Without a bleId no 2F request can be built. Returning here is harmless
                        // because this is the last step of onResume.
                        if (TextUtils.isEmpty(bleId)) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "SET_MENU");
                        JSONObject combinedObject = new JSONObject();
                        // The value is the text 2F followed by bleId converted with
                        // BleProtocolHelper.toCommandHex. It is sent through the server with
                        // SET_MENU and handler codes 29 and 31.
                        combinedObject.put("value", "2F" + BleProtocolHelper.toCommandHex(bleId.trim()));
                        jsonObject.put("object", combinedObject);
                        try {
                            com.sylator.xhouse.iot.common.utils.ApiRequests.sendWifiCode(this, token, userId, mWifiDevice.aliDeviceVo.id,
                                    jsonObject, "", mHandler, 29, 31, TAG);
                        } catch (Exception e) {
                            com.sylator.xhouse.iot.common.utils.FileLogUtils.saveCrashLog(this, e, e);
                            com.sylator.xhouse.iot.common.utils.CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
                        }
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public final void onStop() {
        // isShow is cleared before the superclass call, so events delivered from then on are
        // ignored.
        isShow = false;
        super.onStop();

    }

    @Override
    public final void showProDialog(String msg) {
        dialog = null;
        dialog = LoadingDialog2.create(this);
        LoadingDialog2.setMessage(msg);
        dialog.show();

    }

    @Override
    public final void hindProDialog() {
        // Before the first showProDialog, dialog is null and this call does nothing.
        if (dialog != null)
            dialog.dismiss();
    }

}
