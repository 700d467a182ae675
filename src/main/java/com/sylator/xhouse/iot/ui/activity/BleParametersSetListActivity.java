/*
 * Turns a device's menu string into a foldable list of door-controller parameters and lets the
 * user change each one, either by writing a hex frame over BLE or by sending a SET_MENU request
 * over the network. onCreate reads the device, its type and the menu string from the intent, and
 * calls loadMenuCode. That method cuts the string into 4-character entries, builds one ChildItem
 * per known code and files it under one of ten lettered groups for FoldableGroupAdapter. Taps
 * reach showSetDialog, which picks a dialog variant from the item's option id, device type and
 * model. Connection state lives in isConnect, connectTimer, connectDialog and address, and is
 * updated by reconnect, onEventMainThread and the static helpers.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.BleSetGroupItem;
import com.sylator.xhouse.iot.entity.ChildItem;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.FoldableGroupAdapter;
import com.sylator.xhouse.iot.ui.dialog.BleParametersChoiceDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import cn.jiguang.a.LogAndViewSteps;
import codec.CommandCodec;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.google.gson.GsonBuilder;
import java.util.Collections;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import text.StringBuilderUtils;

/**
 * Screen that lists BLE parameters. The static helpers below let the listener, timer and
 * key-listener classes reach this activity's private fields.
 *
 * This screen lists a device's smart-menu parameters. With BLE control it runs BLEService and
 * listens for BLE broadcasts; without it, the menu is queried over the network.
 *
 * Shows device parameters in foldable groups, built from a menu string of a 10-character header
 * followed by 4-character entries. Each entry is a 2-character parameter code plus 2 value
 * characters. Wording, value texts and group placement depend on deviceType and model.
 */
public class BleParametersSetListActivity extends BaseActivity {
    /**
     * Gets its layout manager in onCreate before loadMenuCode runs, because the first successful
     * loadMenuCode call attaches the adapter to this view.
     */
    RecyclerView mRecyclerView;

    /**
     * Maps a group's position in groupList to that group's child list. loadMenuCode refills it on
     * every rebuild and hands this same map to FoldableGroupAdapter, so its keys must follow
     * groupList order.
     */
    HashMap<Integer, List<ChildItem>> childItemHashMap = new HashMap<>();
    String lastReceive;


    String values2f;
    int num = 0;
    /**
     * Holds the value of the item whose dialog was opened last: showSetDialog overwrites it from
     * ChildItem.getChildvaule(), and showResetDialog passes whatever value is left in it to the
     * reset dialog.
     */
    int radioChoose = 0;

    LinearLayout imgBtnCamera;

    /**
     * Read from the intent with a default of true when the extra is absent. In onCreate it decides
     * whether the BLE service, the broadcast receiver and the delayed BLE query are set up, or
     * whether the menu is requested over the network instead.
     */
    boolean hasBleControl;
    boolean isConnectBle;
    //是否在同步界面
    boolean isSynAssisten;


    /**
     * Stays null until loadMenuCode first gets a menu string longer than 10 characters. From then
     * on, its non-null value sends later rebuilds down the updateData path, which restores each
     * group's expanded flag instead of resetting it.
     */
    FoldableGroupAdapter adapter;


    LinearLayout ll_cnremind;//同步提醒


    /**
     * Empty until a type-4 BLE event matches bleName while a reconnect timer is running. Only the
     * first match is kept, because the event handler writes the field only while it is null or
     * empty.
     */
    private String address;
    private String bleName;
    private String model;
    private String token;
    String bleId;

    /**
     * Non-null only from reconnect until cancelConnectTimer runs. onEventMainThread treats its
     * presence as the sign that a reconnect is under way before it records a scanned address.
     */
    private CountDownTimer connectTimer;
    /**
     * Created lazily by reconnect and then reused, so repeated reconnects dismiss and re-show one
     * dialog instead of stacking new ones.
     */
    private ProgressDialog connectDialog;
    private AlertDialog dialogDeConnectd;
    /**
     * Starts true. A failed write, reconnect, a type-1 BLE event with a false status and a type-3
     * event clear it; only a type-2 event sets it back to true.
     */
    private boolean isConnect = true;//蓝牙设备是否断开
    private boolean bleIsOpen = false;//蓝牙是否打开

    /**
     * Opened in onCreate on the app's private preferences file. token and userId are read from it
     * once there and not re-read later in this class.
     */
    private SharedPreferences sp;
    /**
     * Stays null when the stored userId string is empty, and the request helpers then receive that
     * null as is.
     */
    private Long userId;
    private Gson mGson;

    private boolean firstConnected = true;// first connect ble

    /**
     * Non-null only when hasBleControl was true in onCreate. That is how onDestroy knows whether a
     * BLE service was started and must be stopped.
     */
    private Intent intentService;

    /**
     * Taken from BleManager.getInstance() when the activity is constructed, so every instance of
     * this screen drives the same BLE manager. releaseController disconnects and stops scanning on
     * it.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * Same number that onRequestPermissionsResult passes as a literal to startActivityForResult
     * when it opens the card-scan screen.
     */
    public final int BLE_ADDCARD_REQUEST = 10001;
    String engineerUser = "";
    String engineerCreateTime = "";


    DeviceOptionDialog deviceSetDialog;

    //智能菜单
    String meauVaule;
    /**
     * Last menu string handed to loadMenuCode: 10 header characters followed by 4-character
     * entries. onCreate seeds it from the assistenValueNow extra.
     */
    String name;
    String alias;
    String deviceType;

    /**
     * Passed only to ApiRequests.setSubDeviceMenu, the request used for the RF_BLE_EGA and
     * RF_BLE_EGB device types and for sendMenuCommandDirect.
     */
    String hostId;  //网关id
    boolean isSend = false;
    String assistenValue = "";
    String assistenValueNow = "";
    List<PropertyVo> properties = new ArrayList<>();
    /**
     * Set by sendSetMenu from a 12-character value: the value's first two characters joined with
     * its last two.
     */
    String valuesSet;
    int isSetRemote;
    /**
     * Set true in onResume and false in onDestroy. onEventMainThread drops every BLE event while
     * it is false.
     */
    boolean isShow;//判断蓝牙的界面是否是当前页面
    boolean isFirst; //wifi 和蓝牙切换 判断是第一个显示
    TextView tvSycnAssistance;

    /**
     * Registered in onCreate only with BLE control. onDestroy unregisters it when non-null and
     * then clears it, so the field also records whether a registration exists.
     */
    private BleParametersSetReceiver receiver;
    /**
     * Parsed from the deviceJson extra and left null when that extra is missing or empty. model,
     * properties and every device id sent to the server come from its aliDeviceVo.
     */
    private WifiDevice mWifiDevice;
    /**
     * mSetDialog serves parameter items and mSetDialog1 serves the reset dialog. Each show helper
     * dismisses and nulls its own field before making a new dialog, so at most one dialog of each
     * kind is open.
     */
    private BleParametersChoiceDialog mSetDialog;
    private BleParametersChoiceDialog mSetDialog1;

    /**
     * Rebuilt by loadMenuCode. Its list positions are the keys of childItemHashMap and
     * mOriginalGroupListlast, and a group missing from one menu moves every later group down one
     * position.
     */
    List<BleSetGroupItem> groupList = new ArrayList<>();
    TextView title_tv_text;
    Button titleBtnRight;
    ImageButton titleImgbtnRight;
    ImageButton titleBtnBack;


    /****************FA8*EGB*****************/
    public final int lowspeed1Obstruction_opt = 101;
    /**
     * Ids 101 to 123, and the other id blocks below, name dialog option types. loadMenuCode and
     * showSetDialog use bare numbers rather than these fields, so changing a value here only
     * affects code that reads the field, such as reset_opt in showResetDialog.
     */
    public final int highpeed1Obstruction_opt = 102;
    public final int lowspeed2Obstruction_opt = 103;
    public final int highpeed2Obstruction_opt = 104;
    public final int hightspeedTime1_opt = 105;
    public final int hightspeedTime2_opt = 106;
    public final int cardCloseTime_opt = 107;
    public final int openDoorDelay_opt = 108;
    public final int closeDoorDelay_opt = 109;
    public final int closeDoorAuth_opt = 110;
    public final int alarmMode_opt = 111;
    public final int electLockTime_opt = 112;
    public final int electLockMode_opt = 113;
    public final int sidePort2_opt = 114;
    public final int sidePort1_opt = 115;
    public final int openSockTime_opt = 116;
    public final int oneOpen1_opt = 117;
    public final int airMode1_opt = 118;
    public final int doorNum_opt = 119;
    public final int slowSpeed_opt = 120;
    public final int limit2Mode_opt = 121;
    public final int cardCloseTime_opt18 = 122;
    public final int motionSlowopt = 123;

    /*******WIFI BLE*************/
    public final int hightspeedObstruction_opt = 1;  //高速障碍力度
    /**
     * Ids 1 to 15 share one numbering with the 101 and 201 blocks: loadMenuCode gives 6, 10 and 8
     * to the CA, CB and CC entries, and showSetDialog remaps 6 for the PG device types.
     */
    public final int hightspeedTime_opt = 2;  //高速延时多少s打开
    public final int opendoorTime_opt = 3;  //开门到点转慢速时间
    public final int closedoorTime_opt = 4;  //关门到点转慢速时间
    public final int closedoorCountdown_opt = 5;  //车库关门预警时间
    public final int limitMode_opt = 6;  //限位模式
    public final int remoteMode_opt = 7;  //远程模式
    public final int airMode_opt = 8;  //空气开关模式
    public final int powerDirection_opt = 9;  //强制方向
    public final int limitDirection_opt = 10;  //限位方向
    public final int openDoor_opt = 11;  //开门力度
    public final int reset_opt = 12;  //参数恢复默认
    public final int hightSpeedClose_opt = 14;  //高速关门
    public final int motionSlowMenu_opt = 15;  //电机慢速方向菜单


    /**
     * Ids from 201 up are the first ChildItem argument in loadMenuCode: entries B0 to B9 get 201
     * to 210 and BA to BD get 211 to 214. showSetDialog reads them back through getOpt().
     */
    public final int open_high_obstruction2_opt = 201;  //开门高速障碍力度
    public final int close_high_obstruction2_opt = 202;  //关门高速障碍力度
    public final int open_low_obstruction2_opt = 203;  //开门低速障碍力度
    public final int close_low_obstruction2_opt = 204;  //关门低速障碍力度

    public final int open_high_obstruction1_opt = 205;  //开门高速障碍力度
    public final int close_high_obstruction1_opt = 206;  //关门高速障碍力度
    public final int open_low_obstruction1_opt = 207;  //开门低速障碍力度
    public final int close_low_obstruction1_opt = 208;  //关门低速障碍力度

    public final int obstruction_times_opt = 209;  //障碍触发次数
    public final int obstruction_opt_opt = 210;  //障碍动作设置


    public final int open_slow2_opt = 211;  //开门慢速时间
    public final int close_slow2_opt = 212;  //关门慢速时间
    public final int open_slow1_opt = 213;  //开门慢速时间
    public final int close_slow1_opt = 214;  //关门慢速时间
    public final int close_auto_opt = 215;  //自动关闭时间
    public final int close_autocard_opt = 216;  //读卡关门时间


    public final int open_high_speed2_opt = 217;  //开门高速设置
    public final int close_high_speed2opt = 218;  //关门高速设置
    public final int open_low_speed2opt = 219;  //开门慢速设置
    public final int close_low_speed2opt = 220;  //关门慢速设置

    public final int open_high_speed1_opt = 221;  //开门高速设置
    public final int close_high_speed1opt = 222;  //关门高速设置
    public final int open_low_speed1opt = 223;  //开门慢速设置
    public final int close_low_speed1opt = 224;  //关门慢速设置

    public final int peopel_open_time_opt = 225;
    public final int peopel_close_time_opt = 226;


    public final int sences_opt = 227;  //人体感应敏感度
    public final int sences_close_time_opt = 228;  //人体感应关门时间


    public final int start_port_opt = 229;  //起门体感设置
    public final int card_port_opt = 230;  //刷卡锁门设置
    public final int open_port_opt = 231;  //开门保护设置



    public final int batter_opt = 232;  //电池设置
    public final int high_stop_opt = 233;  //阻断时快速设置
    public final int motor_direction_stop_opt = 234;  //电机方向锁门
    public final int mremotre1_opt = 235;  //遥控开关1功能
    public final int mremotre2_opt = 236;  //遥控开关2功能
    public final int mremotre3_opt = 237;  //遥控开关3功能
    public final int mremotre4_opt = 238;  //遥控开关4功能

    public final int sidePort1_optnew = 241;  //门控口1功能
    public final int sidePort2_optnew = 242;  //门控口2功能

    public final int close_port_opt = 243;  //关门保护功能

    public final int door_type_opt = 247;  //门的类型
    public final int aw08_lock_opt = 248;  //aw08_lock
    public final int ega13_24card_opt = 250;  //刷24张卡
    public final int ega13_openport_opt = 251;  //开门保护ega13
    public final int ega13_closeport_opt = 252;  //关门保护ega13
    public final int ega13_obstruction_opt = 253;  //保护触发动作ega13


    public final int limit_return_opt = 259;  //百分比修正
    public final int limit_reverse_opt = 260;  //关门自动校正
    public final int door1_reverse_opt = 261;  //失电回反

    /**
     * Field initializer, so it exists before onCreate issues any request. writeCommandData,
     * sendSetMenu, sendWifiCode, setSubDeviceMenu and onEventMainThread post to it with codes 6,
     * 7, 29, 30 and 31.
     */
    private Handler mHandler = new BleParametersSetListHandler(this);


    /**
     * Because the map is static, every instance of this activity shares it, and it outlives any
     * single instance.
     * This map is static, so it is shared by every instance of this activity and survives the
     * activity being recreated. It maps a group's position in groupList to that group's expanded
     * flag.
     */
    public static HashMap<Integer, Boolean> mOriginalGroupListlast = new HashMap<>();

    /**
     * Precondition: s is non-null; an empty command only raises a toast. Otherwise each element of
     * the array returned by concatAndSplit becomes exactly one byte of the frame, so the frame has
     * as many bytes as the array has elements, and the bytes go to the shared BleManager in one
     * writeBytes call.
     */
    public static void writeCommandData(BleParametersSetListActivity bleParametersSetListActivity, String s) {
        if (s.equals("")) {
            Toast.makeText(bleParametersSetListActivity, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] sArray = CameraLogUtils.concatAndSplit("发送命令Data: ", s, bleParametersSetListActivity.TAG, " ");
        try {
            int len = sArray.length;
            byte[] bt = new byte[len];
            for (int j = 0; j < len; j++) {
                byte[] hexToBytes = codec.HexCodec.hexToBytes(sArray[j]);
                // Only byte 0 of each decoded element is kept, so extra bytes from a longer
                // element are dropped. An element that decodes to an empty array throws
                // ArrayIndexOutOfBoundsException, which the catch below turns into message 7.
                bt[j] = hexToBytes[0];
            }

            // A false return is treated as a lost link: isConnect is cleared, then a device with a
            // non-empty name gets an immediate reconnect attempt, and every other case posts
            // message 7 to the handler instead.
            boolean isWrite = bleParametersSetListActivity.controller.writeBytes(bt);
            Log.e("sss", "isWrite=" + isWrite);
            if (!isWrite) {
                bleParametersSetListActivity.isConnect = false;
                // getAliDeviceVo() must be non-null here; if it is null, the resulting exception
                // is caught below and message 7 is posted as for any other failure.
                if (bleParametersSetListActivity.mWifiDevice != null
                        && !TextUtils.isEmpty(bleParametersSetListActivity.mWifiDevice.getAliDeviceVo().getDeviceName())) {
                    bleParametersSetListActivity.reconnect();
                } else {
                    // Without a device name, onEventMainThread has nothing to fill bleName from
                    // and nothing to match scan results against, so no reconnect is started and
                    // only message 7 is posted.
                    bleParametersSetListActivity.mHandler.sendEmptyMessage(7);
                }
            }
        } catch (Exception e) {
            // Any failure while decoding or writing ends the same way as a refused write without a
            // device name: message 7 on the handler. isConnect is not cleared on this path.
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), bleParametersSetListActivity.TAG);
            bleParametersSetListActivity.mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * Like every other showToastN and showToastMessageN helper in this class, it only forwards to
     * showToastShort on the given activity; the number in the name carries no behavior of its own.
     */
    public static void showToast1(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    /**
     * Static entry into sendBleCommand for helper classes; it ends in writeCommandData on the same
     * activity.
     */
    public static void sendBleCommandFrom(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.sendBleCommand(s);
    }

    public static void showToast2(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    /**
     * Sends one parameter value over the network. RF_BLE_EGA and RF_BLE_EGB go through
     * setSubDeviceMenu with result code 30 and hostId, and that path sends the raw s, not the JSON
     * built above. Every other type sends the JSON {"type":"SET_MENU","object":{"value":s}}
     * through sendWifiCode with 30 for success and 31 for failure. Both paths read
     * mWifiDevice.aliDeviceVo.id, so the device must have been loaded in onCreate.
     */
    public static void sendSetMenu(BleParametersSetListActivity bleParametersSetListActivity, String s) {
        try {
            JSONObject mJson = new JSONObject();
            mJson.put("type", "SET_MENU");
            JSONObject json = new JSONObject();
            json.put("value", s);
            mJson.put("object", json);
            // Keeps a 4-character summary of a 12-character value: for "B0AABBCCDD05" valuesSet
            // becomes "B005". Values of any other length, or null, leave valuesSet as it was.
            if (s != null && s.length() == 12) {
                bleParametersSetListActivity.valuesSet = s.substring(0, 2) + s.substring(10, 12);
            }
            if ("RF_BLE_EGA".equals(bleParametersSetListActivity.deviceType) || "RF_BLE_EGB".equals(bleParametersSetListActivity.deviceType)) {
                ApiRequests.setSubDeviceMenu(30, bleParametersSetListActivity, bleParametersSetListActivity.mHandler, bleParametersSetListActivity.userId, bleParametersSetListActivity.mWifiDevice.aliDeviceVo.id, bleParametersSetListActivity.token, s, bleParametersSetListActivity.hostId, bleParametersSetListActivity.TAG);
            } else {
                ApiRequests.sendWifiCode(bleParametersSetListActivity, bleParametersSetListActivity.token, bleParametersSetListActivity.userId,
                        bleParametersSetListActivity.mWifiDevice.aliDeviceVo.id, mJson, "", bleParametersSetListActivity.mHandler, 30, 31, bleParametersSetListActivity.TAG);
            }

        } catch (JSONException e) {
            // A JSON failure is written to the crash log and reported to the handler as message 31
            // carrying the exception text, the same code the network paths use for failure.
            e.printStackTrace();
            FileLogUtils.saveCrashLog(bleParametersSetListActivity, e, e);
            CommonUtils.sendHandlerMessage(bleParametersSetListActivity.mHandler, e.getMessage(), 31);
        }
    }

    public static void showToast3(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    /**
     * Replaces any open reset dialog with a new BleParametersChoiceDialog of type reset_opt. The
     * dialog gets radioChoose, which still holds the last tapped item's value, and reports the
     * user's choice through BleParametersDialogListener4. It can be closed with back but not by
     * touching outside it.
     */
    public static void showResetDialog(BleParametersSetListActivity bleParametersSetListActivity) {
        if (bleParametersSetListActivity.mSetDialog1 != null) {
            bleParametersSetListActivity.mSetDialog1.dismiss();
            bleParametersSetListActivity.mSetDialog1 = null;
        }
        // reset dialog
        String title = bleParametersSetListActivity.getResources().getString(R.string.parameters_reset);
        String context = "";
        // WIFIANDBLE_EGA13 and WIFIANDBLE_EGC get their own reset wording; every other type,
        // including a null deviceType for which both TextUtils.equals tests are false, gets the
        // direction-reset text.
        if (TextUtils.equals(bleParametersSetListActivity.deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(bleParametersSetListActivity.deviceType,
                "WIFIANDBLE_EGC")) {
            context = bleParametersSetListActivity.getResources().getString(R.string.parameters_reset_ega13_msg);
        } else {
            context = bleParametersSetListActivity.getResources().getString(R.string.parameters_reset_direction);

        }
        bleParametersSetListActivity.mSetDialog1 = new BleParametersChoiceDialog(bleParametersSetListActivity.reset_opt, title, context, "", bleParametersSetListActivity.radioChoose, bleParametersSetListActivity, new BleParametersDialogListener4(bleParametersSetListActivity));
        bleParametersSetListActivity.mSetDialog1.setCancelable(true);
        bleParametersSetListActivity.mSetDialog1.setCanceledOnTouchOutside(false);
        bleParametersSetListActivity.mSetDialog1.show();
    }

    public static void showToast4(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    /**
     * Replaces any visible disconnect alert with a new one that neither back nor an outside touch
     * can close, so the user must press OK, which BleParametersDialogListener3 handles. Connect
     * timeouts and Bluetooth-off events both end here through onConnectTimeout and refreshViews.
     */
    public static void showDisconnectDialog(BleParametersSetListActivity bleParametersSetListActivity) {
        if (bleParametersSetListActivity.dialogDeConnectd != null && bleParametersSetListActivity.dialogDeConnectd.isShowing()) {
            bleParametersSetListActivity.dialogDeConnectd.dismiss();
            bleParametersSetListActivity.dialogDeConnectd.cancel();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(bleParametersSetListActivity);
        builder.setTitle(bleParametersSetListActivity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(bleParametersSetListActivity.getString(R.string.dialog_ok),
                new BleParametersDialogListener3(bleParametersSetListActivity));
        // Showing a dialog on a finishing activity can fail with a bad window token, so show() is
        // skipped then; dialogDeConnectd keeps its previous, already dismissed value in that case.
        if (!bleParametersSetListActivity.isFinishing()) {
            bleParametersSetListActivity.dialogDeConnectd = builder.show();
        }
    }

    public static void showToast5(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    /**
     * Disconnects first, then stops any running scan, on the shared BleManager;
     * access$disconnectBle routes here as well.
     */
    public static void releaseController(BleParametersSetListActivity bleParametersSetListActivity) {
        if (bleParametersSetListActivity.controller != null) {
            bleParametersSetListActivity.controller.disconnect();
            bleParametersSetListActivity.controller.stopScan();
        }
    }

    public static void showToast6(BleParametersSetListActivity BleParametersSetListActivity, String s1) {
        BleParametersSetListActivity.showToastShort(s1);
    }

    // 静态常量配置
    private static final String PRO_PARAM_MARK = "⚠️";  // 专业参数标记
    /**
     * Codes compared by markProParam against ChildItem.getCode(). Only items that loadMenuCode
     * passes to markProParam can be marked, so a code in this list still gets no mark if its case
     * never calls markProParam, and marks appear only on models containing "cn".
     */
    private static final String[] PRO_PARAM_CODES = {
            "A8", "A9", "B0", "B1", "C1", "D0",
            "D1", "D2", "D3", "E0", "E1", "F0",
            "F2", "F3", "G0", "G1", "G2", "J1",
            "L1", "L2", "L3", "L4",
            "G5"
    };
    /**
     * Compiled once so parseLeadingNumber does not rebuild the pattern on each call; by default \d
     * matches only the ASCII digits 0 to 9.
     */
    private static final Pattern NUM_PATTERN = Pattern.compile("\\d+");  // 预编译正则


    /**
     * 提取字符串中的第一组数字
     *
     * @param str 输入字符串
     * @return 数字（无数字或null=0）
     */
    public static int parseLeadingNumber(String str) {
        // 1. 输入校验（快速返回0）
        if (str == null || str.isEmpty()) {
            return 0;
        }

        Matcher matcher = NUM_PATTERN.matcher(str);

        // 2. 仅匹配第一个数字组
        if (matcher.find()) {
            // Returns the first digit run anywhere in the string, not only at its start: "A8"
            // gives 8, "L12" gives 12 and "AB" gives 0. A run too long for an int makes
            // Integer.parseInt throw NumberFormatException.
            return Integer.parseInt(matcher.group());
        }

        // 3. 无数字时返回
        return 0;
    }

    public static void showToast7(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast8(BleParametersSetListActivity BleParametersSetListActivity, String s1) {
        BleParametersSetListActivity.showToastShort(s1);
    }

    public static void showToast9(BleParametersSetListActivity BleParametersSetListActivity, String s1) {
        BleParametersSetListActivity.showToastShort(s1);
    }

    public static void showToast10(BleParametersSetListActivity BleParametersSetListActivity, String s1) {
        BleParametersSetListActivity.showToastShort(s1);
    }

    public static void showToast11(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast12(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast13(BleParametersSetListActivity BleParametersSetListActivity, String s1) {
        BleParametersSetListActivity.showToastShort(s1);
    }

    public static void showToast14(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast15(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast16(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast17(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast18(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast19(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast20(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast21(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast22(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast23(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast24(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast25(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast26(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast27(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast28(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast29(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast30(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast31(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast32(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast33(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast34(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast35(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast36(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast37(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast38(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast39(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast40(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast41(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast42(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    // Each of these shows a short toast on the given activity.
    public static void showToastMessage(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage2(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage3(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage4(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage5(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage6(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage7(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage8(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage9(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage10(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage11(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage12(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage13(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage14(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage15(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage16(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage17(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage18(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage19(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage20(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage21(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage22(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage23(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage24(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage25(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage26(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage27(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage28(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage29(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage30(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage31(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage32(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage33(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage34(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage35(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage36(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage37(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage38(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage39(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage40(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage41(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage42(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage43(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * Opens the edit dialog for one list item. The dialog type starts as the item's option id and
     * is overridden for some device types and models; the checks run top to bottom and a later
     * match wins, so for option 111 on WIFIANDBLE_EGC with model EGA1801 the 124 set first is
     * replaced by 245. radioChoose is set before the dialog is built so the dialog and the reset
     * dialog start from the same value.
     */
    public static void showSetDialog(BleParametersSetListActivity activity, ChildItem childItem) {
        Dialog setDialog = activity.mSetDialog;
        if (setDialog != null) {
            setDialog.dismiss();
            activity.mSetDialog = null;
        }
        String name = childItem.getChildName();
        CharSequence displayName = name;
        String desc = childItem.getChildDesc();
        // The current value also reaches the dialog as text, so a value of 5 is passed as "5" next
        // to the int in radioChoose.
        String tempS = childItem.getChildvaule() + "";
        if (childItem.isProMark()) {
            // Items with the pro mark get a warning icon before the name. If the drawable cannot
            // be loaded, a plain emoji prefix is used instead, so the mark still shows as text.
            Drawable warnDrawable = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_pro_param_warn);
            if (warnDrawable == null) {
                displayName = "⚠️" + name;
            } else {
                // 16dp rounded to whole pixels
                int sizePx = (int) (activity.getResources().getDisplayMetrics().density * 16.0F + 0.5F);
                warnDrawable.setBounds(0, 0, sizePx, sizePx);
                // U+FFFC is the object replacement character. The ImageSpan over index 0 to 1
                // draws the icon in its place, and the following space separates it from the name.
                String prefix = "\uFFFC ";
                SpannableString spannable = new SpannableString(prefix + name);
                spannable.setSpan(new ImageSpan(warnDrawable, ImageSpan.ALIGN_BASELINE),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                displayName = spannable;
            }
        }
        activity.radioChoose = childItem.getChildvaule();
        int type = childItem.getOpt();
        // Some options open a device-specific variant of the dialog
        if (210 == childItem.getOpt()) {
            if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGA")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGA")
                    || TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGB")) {
                type = 255;
            }
        }
        // Option 6, the CA item, opens variant 256 on the four PG device types.
        if (6 == childItem.getOpt()) {
            if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGA")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGA")
                    || TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGB")) {
                type = 256;
            }
        }
        // Options 241 and 242, the D5 and D6 items, open variant 258 on the four PG device types.
        if ((241 == childItem.getOpt() || 242 == childItem.getOpt())) {
            if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGA")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGA")
                    || TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGB")) {
                type = 258;
            }
        }
        // The four L-group items, 235 to 238, share one dialog type chosen by device and model:
        // CAT1_EGB, WIFIANDBLE_EGB, WIFIANDBLE_PGB, CAT1_PGB and RF_BLE_EGB get 235;
        // WIFIANDBLE_EGC gets 240; model EGA1801 gets 246; every other case 236. For example,
        // option 237 on WIFIANDBLE_EGA with model EGA1801 opens type 246.
        if (childItem.getOpt() == 235 || childItem.getOpt() == 236 || childItem.getOpt() == 237 || childItem.getOpt() == 238) {
            if (!TextUtils.equals("CAT1_EGB", activity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", activity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGB", activity.deviceType) && !TextUtils.equals("CAT1_PGB", activity.deviceType) && !TextUtils.equals("RF_BLE_EGB", activity.deviceType)) {
                type = TextUtils.equals("WIFIANDBLE_EGC", activity.deviceType) ? 240 : (TextUtils.equals(activity.model, "EGA1801") ? 246 : 236);
            } else {
                type = 235;
            }
        }

        // The alarm-mode item, 111, opens 124 on WIFIANDBLE_EGC unless the model check further
        // down replaces it.
        if (111 == childItem.getOpt() && "WIFIANDBLE_EGC".equals(activity.deviceType)) {
            type = 124;
        }

        // Option 227, the CE item, opens variant 239 on WIFIANDBLE_EGC.
        if (227 == childItem.getOpt() && "WIFIANDBLE_EGC".equals(activity.deviceType)) {
            type = 239;
        }
        // Options 229, 230, 231 and 243, the D2, D3, D4 and E3 items, all open the port dialog: PG
        // device types get 257 and every other type 231, so 229, 230 and 243 never open a dialog
        // of their own id.
        if (229 == childItem.getOpt() || 230 == childItem.getOpt() || 231 == childItem.getOpt() || 243 == childItem.getOpt()) {
            if (TextUtils.equals("RF_BLE_EGA", activity.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", activity.deviceType) || TextUtils.equals("CAT1_EGA", activity.deviceType) || TextUtils.equals("WIFIANDBLE_PGA", activity.deviceType) || TextUtils.equals("CAT1_PGA", activity.deviceType)) {

            }
            if (TextUtils.equals("WIFIANDBLE_PGA", activity.deviceType) || TextUtils.equals("CAT1_PGA", activity.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", activity.deviceType) || TextUtils.equals("CAT1_PGB", activity.deviceType)) {
                type = 257;
            } else {
                type = 231;
            }
        }
        // Runs after the EGC check above, so model EGA1801 takes 245 for option 111 whatever the
        // device type.
        if (childItem.getOpt() == 111 && TextUtils.equals(activity.model, "EGA1801")) {
            type = 245;
        }
        if (childItem.getOpt() == 120 && TextUtils.equals("WIFIANDBLE_EGA13", activity.deviceType)) {
            type = 249;
        }
        // Option 234, the DE item, opens variant 254 on BLUETOOTH_AW08, matching the AW08-only
        // wording loadMenuCode gives that entry.
        if (childItem.getOpt() == 234 && TextUtils.equals("BLUETOOTH_AW08", activity.deviceType)) {
            type = 254;
        }
        // BleParametersDialogClickListener receives the original childItem rather than the
        // remapped type, so it still knows which item was edited.
        activity.mSetDialog = new BleParametersChoiceDialog(type, displayName, desc, tempS, activity.radioChoose, activity,
                new BleParametersDialogClickListener(activity, childItem));
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    /**
     * These static getters and setters expose private state to the listener, timer and handler
     * classes; each returns the field as it is at the time of the call, so a caller must call
     * again to see a later change.
     */
    public static String getAddress(BleParametersSetListActivity activity) {
        return activity.address;
    }

    public static String getBleName(BleParametersSetListActivity activity) {
        return activity.bleName;
    }

    /**
     * null until reconnect runs for the first time.
     */
    public static ProgressDialog getConnectDialog(BleParametersSetListActivity activity) {
        return activity.connectDialog;
    }

    /**
     * null unless a reconnect timeout is running.
     */
    public static CountDownTimer getConnectTimer(BleParametersSetListActivity activity) {
        return activity.connectTimer;
    }

    /**
     * Same object as getBleClient returns: the shared BleManager.
     */
    public static BleManager getController(BleParametersSetListActivity activity) {
        return activity.controller;
    }

    /**
     * May hold an alert that was already dismissed, because showDisconnectDialog replaces the
     * field only when it actually shows a new one.
     */
    public static AlertDialog getDialogDeConnectd(BleParametersSetListActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * Reports the last recorded flag, cleared by failed writes, reconnect and disconnect events
     * and set by a connect event.
     */
    public static boolean isConnect(BleParametersSetListActivity activity) {
        return activity.isConnect;
    }

    public static Gson getGson(BleParametersSetListActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(BleParametersSetListActivity activity) {
        return activity.mHandler;
    }

    /**
     * null when no parameter dialog has been opened yet.
     */
    public static BleParametersChoiceDialog getSetDialog(BleParametersSetListActivity activity) {
        return activity.mSetDialog;
    }

    /**
     * null until showResetDialog first runs.
     */
    public static BleParametersChoiceDialog getSetDialog1(BleParametersSetListActivity activity) {
        return activity.mSetDialog1;
    }

    /**
     * null when the intent carried no deviceJson.
     */
    public static WifiDevice getWifiDevice(BleParametersSetListActivity activity) {
        return activity.mWifiDevice;
    }

    /**
     * Read once from preferences in onCreate; an empty string when none is stored.
     */
    public static String getToken(BleParametersSetListActivity activity) {
        return activity.token;
    }

    /**
     * null when no userId was stored.
     */
    public static Long getUserId(BleParametersSetListActivity activity) {
        return activity.userId;
    }

    public static void setBleIsOpen(BleParametersSetListActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    /**
     * Same effect as the connect event's firstConnected = false, for callers outside the class.
     */
    public static void clearFirstConnected(BleParametersSetListActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * Clears isConnect alone; unlike a failed write in writeCommandData, it starts no reconnect
     * and posts no handler message.
     */
    public static void markDisconnected(BleParametersSetListActivity activity) {
        activity.isConnect = false;
    }

    /**
     * Opens the parameter manual in an external viewer through ACTION_VIEW in a new task. The
     * default address is used unless the model contains "16" and, ignoring case, "cn", which
     * selects a second address. Any failure, such as no installed app being able to handle the
     * address, is printed and ignored.
     */
    public static void openManualPage(BleParametersSetListActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("web_title", activity.getString(R.string.ble_param_case_manual));
        try {
            String url = "https://help.example/support_detail.htm?id=116".replace("116","119");
            // Both tests must pass: a model containing "16" without "cn" keeps the default
            // address, and a null model skips the check entirely.
            if (activity.model != null && activity.model.contains("16") && activity.model.toLowerCase().contains("cn")) {
                url = "https://help.example/support_detail.htm?id=116";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the connecting spinner and arms a fresh timeout. The dialog is reused when one exists,
     * and isConnect is cleared first, so events handled meanwhile see a disconnected state. Back
     * is handled by ParametersBackKeyListener and an outside touch is ignored. The previous timer
     * is cancelled before ConnectTimeoutTimer10 starts, so only one timeout runs, and while it
     * runs onEventMainThread may capture a scanned address.
     */
    public final void reconnect() {
        Log.e("重连", "重连");
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new ParametersBackKeyListener(this));

        cancelConnectTimer();
        connectTimer = new ConnectTimeoutTimer10(this);
        connectTimer.start();
    }
    /**
     * The order of steps matters: views are bound first, the BLE service and receiver are set up
     * next, preferences and intent extras are read, and only then does loadMenuCode build the
     * list, because it needs mRecyclerView, deviceType and model. The first menu query is sent
     * last, one second later over BLE or at once over the network.
     */
    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_parameters_list_set);
        titleBtnRight = findViewById(R.id.title_btn_right);
        imgBtnCamera =  findViewById(R.id.ll_btn_camera);
        title_tv_text=findViewById(R.id.title_tv_text);
        ll_cnremind=findViewById(R.id.ll_cnremind);
        titleImgbtnRight=findViewById(R.id.title_imgbtn_right);
        tvSycnAssistance=findViewById(R.id.tv_sycn_assistance);

        // Paired with the unregister in onDestroy. It happens before the service is started below,
        // so BLE events posted by that service are not lost to an unregistered subscriber.
        EventBus.getDefault().register(this);

        isFirst =true;
        hasBleControl=getIntent().getBooleanExtra("hasBleControl",true);

        bleName = getIntent().getStringExtra("bleName");
        if (hasBleControl){
            intentService=new Intent(this, BLEService.class);
            startService(intentService);
            // The service is started and BleManager initialised before the receiver is registered.
            // The receiver listens for the service's custom actions plus adapter state changes and
            // ACL connect and disconnect broadcasts.
            BleManager.getInstance().initBle();
            receiver= new BleParametersSetReceiver(this);
            //注册接收广播
            IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device"
                    , "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            // From API 33 (TIRAMISU) on, registration goes through BleActivityReceivers; older
            // versions call registerReceiver directly. onDestroy unregisters with
            // unregisterReceiver in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BleActivityReceivers.registerBleParametersSetListReceiver(this, receiver, filter);
            } else {
                registerReceiver(receiver, filter);
            }
        }
        mRecyclerView = (RecyclerView) this.findViewById(R.id.rv_list1);
        //设置列表显示，layoutManager
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager1);
        // userId is parsed only when the stored string is non-empty; a non-numeric stored value
        // would make Long.parseLong throw NumberFormatException here.
        sp = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
        token = sp.getString("token", "");
        String userStr = sp.getString("userId", "");
        if(!"".equals(userStr)){
            userId = Long.parseLong(sp.getString("userId", ""));
        }
        // One Gson instance is built for the activity and handed to helpers through getGson; in
        // this method it only parses deviceJson into WifiDevice.
        GsonBuilder gb = new GsonBuilder();
        gb.enableComplexMapKeySerialization();
        gb.disableHtmlEscaping();
        gb.disableInnerClassSerialization();
        gb.serializeNulls();
        mGson = gb.create();
        String deviceJson = this.getIntent().getStringExtra("deviceJson");
        deviceType = this.getIntent().getStringExtra("deviceType");
        // The menu string arrives under the assistenValueNow key and is stored in meauVaule. bleId
        // must be present whenever hasBleControl is false, because the network query below calls
        // trim on it.
        meauVaule= this.getIntent().getStringExtra("assistenValueNow");
        bleId=getIntent().getStringExtra("bleId");
        hostId=getIntent().getStringExtra("hostId");

        if(deviceJson!=null&&!"".equals(deviceJson)){
            mWifiDevice=(WifiDevice) mGson.fromJson(deviceJson, WifiDevice.class);
        }
        // model and properties are taken only when aliDeviceVo is present. Otherwise model stays
        // null, which turns off every cn-specific wording and the cn reminder, and properties
        // keeps its empty list.
        if(mWifiDevice != null&&mWifiDevice.getAliDeviceVo()!= null) {
            model = mWifiDevice.aliDeviceVo.getModel();
            properties = mWifiDevice.getAliDeviceVo().properties;
        }
        // Builds the list from the intent's menu string before any device reply arrives; a null
        // string, or one of 10 characters or fewer, builds nothing and leaves the adapter null
        // until a later call.
        loadMenuCode(meauVaule);

        for (int i = 0; i < properties.size(); i++) {
            if (TextUtils.equals(properties.get(i).key, "keyNum")) {
                break;
            }
        }

        // Language types are compared as numbers only: every type other than 2 shrinks the title
        // button and title text and pads the title on the right, and type 1 sets the button size
        // to 12 a second time below.
        if(MultiLanguageUtil.getInstance().getLanguageType()!=2){
            titleBtnRight.setTextSize(12);
            title_tv_text.setTextSize(16);
            title_tv_text.setPadding(0,0,40,0);
        }
        // Models whose name contains "cn" in any case show the reminder strip, the same test that
        // switches item wording in loadMenuCode and markProParam.
        if(model != null){
            if(model.toLowerCase().contains("cn")){
                ll_cnremind.setVisibility(View.VISIBLE);
            }
        }
        // The bar title and the right button text are set after the language-based sizing above,
        // which changes only sizes and padding, not text.
        setBarTitle(getString(R.string.ble_smart_set));//智能菜单
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getResources().getString(R.string.app_engineerstatu2));
        if(MultiLanguageUtil.getInstance().getLanguageType()==1){
            titleBtnRight.setTextSize(12);
        }
        isFirst = false;
        // With BLE control the query is left to SendQueryCommandTask one second later, on a
        // Handler bound to the main looper because onCreate runs on the main thread.
        if (hasBleControl){
            Handler handler=new Handler();
            handler.postDelayed(new SendQueryCommandTask(this), 1000);
        }else {
            //如果是非蓝牙的话 转wifi去查询
            try {
                JSONObject object = new JSONObject();
                object.put("type", "SET_MENU");
                JSONObject object1 = new JSONObject();
                // The network query value is "2F" followed by CommandCodec.encode of the trimmed
                // bleId. RF_BLE_EGA and RF_BLE_EGB send this bare value through setSubDeviceMenu;
                // every other type wraps it in a SET_MENU JSON object for sendWifiCode. Both
                // report the reply with result code 29.
                object1.put("value", "2F" + CommandCodec.encode(bleId.trim()));
                object.put("object", object1);
                if (TextUtils.equals("RF_BLE_EGA",deviceType) || TextUtils.equals("RF_BLE_EGB",deviceType)) {
                    Log.e("zheliyici ","zheliyici2222");
                    setSubDeviceMenu("2F" + CommandCodec.encode(bleId.trim()));
                }else{
                    sendWifiCode(object);

                }

            } catch (JSONException JSONException) {
                // A JSON error here is only printed and no handler message follows, so the list
                // stays as it was built from the intent.
                JSONException.printStackTrace();
            }
        }
        //同步远程协助
        findViewById(R.id.ll_device_sycn).setOnClickListener(new BleParametersRemoteAssistClickListener(this));
        //初始化参数
        findViewById(R.id.ll_device_reset).setOnClickListener(new BleParametersClickListener(this));
        findViewById(R.id.tv_param_case_manual).setOnClickListener(new BleParamsRefreshClickListener(this));
        // The title's right button, labelled with app_engineerstatu2 above, is handled by
        // ParametersMenuClickListener.
        titleBtnRight.setOnClickListener(new ParametersMenuClickListener(this));

    }
    /**
     * Only request code 35 is handled: when the first permission was granted, the scan screen
     * opens in bleAddCard mode with request code 10001, the value of BLE_ADDCARD_REQUEST. A
     * denial, an empty result from a cancelled request or any other request code does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 35:
                //camera permission
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ScanCodeActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, 10001);
                }


                break;
                default:
                    break;
        }
    }
    /**
     * Marks the screen visible, so BLE events start being handled, then asks the server for the
     * latest assistance record with mHandler as the receiver. Any failure, including a missing
     * device, is printed and the resume continues.
     */
    @Override
    public final void onResume() {
        isShow = true;
        try{
            ApiRequests.getLatestAssistanceRecord(this, mHandler,userId, mWifiDevice.getAliDeviceVo().getId(), token, TAG);
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onResume();
    }

    /**
     * isShow is cleared first so no BLE event handled during teardown touches the UI. Then the
     * timer and connecting dialog are closed, EventBus is unregistered, and the service and
     * receiver are released only when onCreate set them up.
     */
    @Override
    public final void onDestroy() {
        isShow = false;
        cancelConnectTimer();
        if(connectDialog!=null){connectDialog.dismiss();
        }

        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver!=null){
            unregisterReceiver(receiver);
        }
        receiver=null;
        super.onDestroy();
    }
    /**
     * Handles BLE events on the main thread. Type 1 with a false status and type 3 clear
     * isConnect; type 2 means connected and closes the spinner, the timeout and any disconnect
     * alert; type 4 is a scan result; type 6 carries received data. Other types are ignored, and
     * every event is dropped while isShow is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        if (!isShow){
            return;
        }
        switch (bleMessage.type) {
            case 1:
                // A type-1 event with a true status changes nothing here.
                if (!bleMessage.status) {
                    Log.e("到这","发哦这");
                    isConnect = false;
                }
                break;
            case 2:

                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                // Cancelling the timer stops the timeout from firing after the link is already up;
                // the disconnect alert from an earlier drop or timeout is closed as well.
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                break;
            case 3:
                Log.e("蓝牙连接","连接已断开");
                isConnect = false;
                break;
            case 4:
                // These locals shadow the fields of the same names, which is why the field is
                // reached as this.address below.
                String name = bleMessage.name;
                String address = bleMessage.address;
                // A missing bleName is filled once from the device name, so later scan results
                // compare against it.
                if (TextUtils.isEmpty(bleName) && mWifiDevice!= null) {
                    bleName = mWifiDevice.getAliDeviceVo().getDeviceName();
                }
                StringBuilder builder = StringBuilderUtils.newBuilder(name, "bleName==");
                LogAndViewSteps.logWithValue(bleName, "name==", builder);
                // Matching is by substring and needs a non-null scanned name: a scanned name
                // "DOOR-1234" matches bleName "1234". The address is saved and a connect posted
                // 300 ms later only while a reconnect timer runs and no address is stored; later
                // matches are ignored until address is cleared.
                if (!TextUtils.isEmpty(bleName) && name.indexOf(bleName) != -1) {
                    if (connectTimer != null) {
                        if (this.address == null || "".equals(this.address)) {
                            this.address = address;
                            CameraLogUtils.getHandler().postDelayed(new BleParametersConnectRunnable2(this), 300);
                        }
                    }
                }
                break;
            case 6:
                // Received data is logged to file and forwarded unchanged to mHandler as message
                // 6.
                String receivedData= bleMessage.message;
                CameraLogUtils.writeFile("接收数据", receivedData, "接收的数据");
                CommonUtils.sendHandlerMessage(mHandler,receivedData,6);
                break;
        }
    }
    /**
     * Nulling the field matters as much as cancelling, because onEventMainThread uses a non-null
     * connectTimer as its reconnect-in-progress test. Does nothing when no timer exists.
     */
    public final void cancelConnectTimer() {
        if (null != connectTimer) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }
    /**
     * Network path for JSON commands: result code 29 on success and 31 on failure. An exception
     * thrown while building the request, such as a missing device, is written to the crash log and
     * reported as message 31 with its text, so the handler sees one failure code either way.
     */
    public final void sendWifiCode(final JSONObject object) {
        try {
            ApiRequests.sendWifiCode(this, token, userId, mWifiDevice.getAliDeviceVo().getId(), object, "", mHandler, 29, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);

        }
    }
    /**
     * Sends a bare menu value through the gateway in hostId with result code 29; exceptions are
     * logged and reported as message 31, as in sendWifiCode. sendSetMenu calls the same API with
     * 30, so onCreate's query and sendMenuCommandDirect report under 29 while settings sent
     * through sendSetMenu report under 30.
     */
    public final void setSubDeviceMenu(final String value) {
        try {
            ApiRequests.setSubDeviceMenu(29,this,mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, value, hostId, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);

        }
    }
    /**
     * Turns the value of one L-group entry into its display text. The value is the hex pair at
     * characters 2 and 3 of menuData[j], and three families map it differently: the EGA and PGA
     * types (with a separate table for model EGA1801), WIFIANDBLE_EGC, and all other types,
     * RF_BLE_EGB included. A value outside a family's table gives the empty string. For "DF02",
     * value 2 gives start_port_msg2c on WIFIANDBLE_EGA, start_port_msg3 on WIFIANDBLE_EGC and
     * device_control_txt_work_model on WIFIANDBLE_EGB.
     */
    public final String getMenuModeText(String[] menuData, int j) {
        String msg = "";
        if(TextUtils.equals("RF_BLE_EGA", deviceType) ||TextUtils.equals(deviceType, "WIFIANDBLE_EGA") ||TextUtils.equals(deviceType, "CAT1_EGA") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_PGA") ||TextUtils.equals(deviceType, "CAT1_PGA")){
            // Model EGA1801 shares the texts for values 0 and 1 with the other EGA and PGA models
            // but maps 2 to 4 to its own ega_msg5 to ega_msg7 strings.
            if(TextUtils.equals(model, "EGA1801")){
                if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 0){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 1){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 2){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg5, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 3){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg6, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 4){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg7, new StringBuilder(), msg);
                }
            }else{
                if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 0){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 1){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 2){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 3){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 4){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), msg);
                }
            }
        }else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
            // WIFIANDBLE_EGC accepts values 0 to 5, and its 5 is the text the EGA family uses for
            // 3.
            if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 0){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), msg);
            }
            else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 1){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), msg);
            }
            else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 2){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 3){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 4){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 5){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), msg);
            }
        }
        else{
            // The remaining types accept 0 to 6; their 6 is the remotre_ega_msg3 text, one slot
            // later than on WIFIANDBLE_EGC.
            if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 0){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), msg);
            }
            else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 1){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), msg);
            }
            else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 2){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.device_control_txt_work_model, new StringBuilder(), msg);
            }
            else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 3){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 4){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 5){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 6){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), msg);
            }
        }
        return msg;
    }

    /**
     * Sorts in place with ChildItemCodeComparator. The same list object is then stored in its
     * group and in childItemHashMap, so the adapter shows this order.
     */
    public final void sortChildItems(final ArrayList<ChildItem> data) {
        Collections.sort(data, new ChildItemCodeComparator(this));
    }
    // Marks professional parameters on "cn" models
    public final ChildItem markProParam(ChildItem child){
        // Sets the pro mark only on models containing "cn" in any case, and only when the item's
        // code is in PRO_PARAM_CODES; it never clears a mark. All three branches return the same
        // object, and loadMenuCode ignores the return value.
        if (model != null) {
            if (model.toLowerCase().contains("cn")) {
                String code = child.getCode();
                boolean isMark = false;
                for (int i = 0; i < PRO_PARAM_CODES.length; i++) {
                    if (PRO_PARAM_CODES[i].equals(code)) {
                        isMark = true;
                        break;
                    }
                }
                if (isMark) {
                    child.setProMark(true);
                }
                return child;
            } else {
                return child;
            }
         }else{
            return  child;
        }
    }

    /**
     * Parses a menu string into groups and pushes them to the adapter. The first 10 characters are
     * skipped and the rest is cut into 4-character entries; each known code becomes one ChildItem
     * in one of ten lists, the non-empty lists are sorted and appended to groupList in a fixed
     * order, and the adapter is then created or updated. A null string, or one of 10 characters or
     * fewer, changes only the stored copies.
     */
    public final void loadMenuCode(String meauVaule){
        this.meauVaule=meauVaule;
        // Also published through the static BleAW08DetailActivity.curmenucode, so that screen sees
        // the most recent menu string, even a null one.
        BleAW08DetailActivity.curmenucode=meauVaule;
        if(meauVaule!=null&&meauVaule.length()>10){
            String menuCodeStr = meauVaule.substring(10);
            // Integer division drops a trailing partial entry: a 10-character header plus
            // "B005CA01F" leaves 9 characters, giving 2 entries, "B005" and "CA01", and the lone
            // "F" is ignored.
            int itemSize=menuCodeStr.length()/4;
            String[] menuCodes = new String[itemSize];
            // groupList is cleared here, inside the length check, so a short string leaves the
            // previous groups in place.
            groupList.clear();
            Log.e("meauVaule",this.meauVaule);
            // each entry is 4 hex chars: 2-char parameter code followed by 2-char value
            for (int i = 0; i < itemSize; i++) {
                menuCodes[i] = menuCodeStr.substring(i * 4, 4 + i * 4);
            }
            ArrayList<ChildItem> aList = new ArrayList<>();
            ArrayList<ChildItem> bList = new ArrayList<>();
            ArrayList<ChildItem> cList = new ArrayList<>();
            ArrayList<ChildItem> dList = new ArrayList<>();
            ArrayList<ChildItem> eList = new ArrayList<>();
            ArrayList<ChildItem> fList = new ArrayList<>();
            ArrayList<ChildItem> gList = new ArrayList<>();
            ArrayList<ChildItem> hList = new ArrayList<>();
            ArrayList<ChildItem> jList = new ArrayList<>();
            ArrayList<ChildItem> lList = new ArrayList<>();
            // Codes are matched case-insensitively on an entry's first two characters. Codes
            // without a case, such as "DD" or "E5", produce no item, and a code repeated in the
            // string produces one item per occurrence.
            for (int i = 0; i < itemSize; i++) {
                String menuCodeHex = menuCodes[i].substring(0, 2);
                switch (menuCodeHex.toUpperCase()) {
                    case "B0":
                        // meg_a0 and title_a0 declared here, fb, paramsValue and setting declared
                        // below, and s declared in case B9, are visible to every following case
                        // because a switch body is one scope. Later cases assign them before use,
                        // but the declarations must stay in their current cases or the cases after
                        // them stop compiling; title1 in CB and title2 in DE are local to later
                        // use.
                        String meg_a0;
                        String title_a0;
                        // CAT1_EGB, WIFIANDBLE_EGB, WIFIANDBLE_PGB and CAT1_PGB get the
                        // obstruction0 label, reworded on cn models; WIFIANDBLE_EGC builds its
                        // label from the set prefix and the door-4 text; every other type uses the
                        // obstruction2 label. B1 and C0 to C3 follow the same three-way pattern,
                        // while B2 and B3 have no EGC branch.
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                // String.replace swaps the sentence only when the resource
                                // contains it exactly; in a locale whose text differs, the label
                                // is used unchanged. Every cn rewording in this method works this
                                // way.
                                meg_a0=getResources().getString(R.string.parameters_highpeed_open_obstruction0).replace("设置门机开门高速遇阻值","设置开门高速遇阻灵敏度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_highpeed_open_obstruction0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_highpeed_open_obstruction,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_highpeed_open_obstruction2);
                            }
                        }

                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg).replace("开门高速运行时，遇阻的灵敏度，数值越大，越难遇阻。范围是0-20","0-20级；数字越大，越不容易触发遇阻防夹。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg);
                        }
                        // fb is the number ActivityCommandHelper reads from characters 2 and 3 of
                        // the entry and becomes the item's current value; setting is the display
                        // form of the same two characters. The last ChildItem argument is the
                        // literal "0-20" for B0 to B7, "0-3" for B8 and empty for most later
                        // cases.
                        Integer fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        StringBuilder paramsValue= new StringBuilder();
                        String setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        // Built with option id 201 and the code pair "A0" and "B0"; B1 to B7
                        // continue with 202 to 208 and the pairs A1/B1 to A7/B7, all in the A
                        // group.
                        ChildItem childItem01 = new ChildItem(201, "A0",meg_a0, title_a0,"B0",fb,setting,"0-20");
                        aList.add(childItem01);
                        break;
                    case "B1":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_highpeed_close_obstruction0).replace("设置门机关门高速遇阻值","设置关门高速遇阻灵敏度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_highpeed_close_obstruction0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_highpeed_close_obstruction,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_highpeed_close_obstruction2);
                            }
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg).replace("关门高速运行时，遇阻的灵敏度，数值越大，越难遇阻。范围是0-20","0-20级；数字越大，越不容易触发遇阻防夹。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem02 = new ChildItem(202, "A1", meg_a0,title_a0,"B1",fb,setting,"0-20");
                        aList.add(childItem02);
                        break;
                    case "B2":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_low_open_obstruction0).replace("设置门机开门低速遇阻值","设置开门低速遇阻灵敏度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_low_open_obstruction0);
                            }
                        }else{
                            meg_a0=getResources().getString(R.string.parameters_low_open_obstruction2);
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_low_open_obstruction_msg).replace("开门低速运行时，遇阻的灵敏度，数值越大，越难遇阻。范围是0-20","0-20级；数字越大，越不容易触发遇阻防夹。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_low_open_obstruction_msg);
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem03 = new ChildItem(203, "A2",meg_a0, title_a0,"B2",fb,setting,"0-20");
                        aList.add(childItem03);
                        break;
                    case "B3":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_low_close_obstruction0).replace("设置门机关门低速遇阻值","设置关门低速遇阻灵敏度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_low_close_obstruction0);
                            }
                        }else{
                            meg_a0=getResources().getString(R.string.parameters_low_close_obstruction2);
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_low_close_obstruction_msg).replace("关门低速运行时，遇阻的灵敏度，数值越大，越难遇阻。范围是0-20","0-20级；数字越大，越不容易触发遇阻防夹。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_low_close_obstruction_msg);
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem04 = new ChildItem(204, "A3", meg_a0,title_a0,"B3",fb,setting,"0-20");
                        aList.add(childItem04);
                        break;
                    case "B4":
                        // BLUETOOTH_AW08 gets its own B4 label, with the set prefix, and its own
                        // description; every other type uses the generic high-speed open texts.
                        if(TextUtils.equals(deviceType,"BLUETOOTH_AW08")){
                            meg_a0=CameraLogUtils.appendString(getResources(), R.string.paramer_aw08_b4,
                                    new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)));
                            title_a0 = getResources().getString(R.string.paramer_aw08_b4msg);
                        }else{
                            meg_a0=getResources().getString(R.string.parameters_highpeed_open_obstruction1);
                            title_a0 = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg);
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem05 =  new ChildItem(205, "A4",meg_a0, title_a0,"B4",fb,setting,"0-20");

                        aList.add(childItem05);
                        break;
                    case "B5":
                        meg_a0=getResources().getString(R.string.parameters_highpeed_close_obstruction1);
                        title_a0 = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem06 = new ChildItem(206, "A5",meg_a0, title_a0,"B5",fb,setting,"0-20");
                        aList.add(childItem06);
                        break;
                    case "B6":
                        meg_a0=getResources().getString(R.string.parameters_low_open_obstruction1);
                        title_a0 = getResources().getString(R.string.parameters_low_open_obstruction_msg);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem07 = new ChildItem(207, "A6",meg_a0, title_a0,"B6",fb,setting,"0-20");
                        aList.add(childItem07);
                        break;
                    case "B7":
                        meg_a0=getResources().getString(R.string.parameters_low_close_obstruction1);
                        title_a0 = getResources().getString(R.string.parameters_low_close_obstruction_msg);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem08 = new ChildItem(208, "A7",meg_a0, title_a0,"B7",fb,setting,"0-20");
                        aList.add(childItem08);
                        break;
                    case "B8":
                        meg_a0=getResources().getString(R.string.parameters_obstruction_times);
                        title_a0 = getResources().getString(R.string.parameters_obstruction_times_msg);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem09 = new ChildItem(209, "A8",meg_a0, title_a0,"B8",fb,setting,"0-3");
                        // B8 is the first entry passed to markProParam; whether it is marked
                        // depends on the model and on PRO_PARAM_CODES.
                        markProParam(childItem09);
                        aList.add(childItem09);
                        break;
                    case "B9":
                        meg_a0=getResources().getString(R.string.parameters_obstruction_opt);
                        title_a0 = getResources().getString(R.string.parameters_obstruction_opt_msg);
                        String s="";
                        // Values 0 to 3 pick the text, and the PG device types use their own
                        // wording for 1 and 2. Any other value leaves s empty, because s starts as
                        // "" here.
                        if(TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGA")||TextUtils.equals(deviceType,"CAT1_PGA")){
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg0, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_pga_obstruction_opt_msg1, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_pga_obstruction_opt_msg2, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg3, new StringBuilder(), "");
                            }
                        }else {
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg0, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg1, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg2, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg3, new StringBuilder(), "");
                            }
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // No setting string is built for B9: the chosen text s is the display
                        // value and the last argument is empty.
                        ChildItem childItem010 = new ChildItem(210, "A9",meg_a0, title_a0,"B9", fb,s,"");
                        markProParam(childItem010);
                        aList.add(childItem010);
                        break;
                    // BA to BD fill the b group. BA and BB follow the three-way label choice; for
                    // the B-type list on cn models their description is also replaced, and only BA
                    // and BB are passed to markProParam.
                    case "BA":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            meg_a0=getResources().getString(R.string.parameters_open_slow0);
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                title_a0 = getResources().getString(R.string.parameters_open_slow_msg).replace("开门慢速运行的时间，范围是0-5，0代表关闭","0-5级；行程学习后支持调整慢速时间，0代表关闭慢速功能,全程高速，数值越大，慢速时间越长。");
                            }else{
                                title_a0 = getResources().getString(R.string.parameters_open_slow_msg);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_open_slow,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                                title_a0 = getResources().getString(R.string.parameters_open_slow_msg);
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_open_slow2);
                                title_a0 = getResources().getString(R.string.parameters_open_slow_msg);
                            }
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem10 = new ChildItem(211,"B0", meg_a0, title_a0,"BA",fb,setting,"");
                        markProParam(childItem10);
                        bList.add(childItem10);
                        break;
                    case "BB":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            meg_a0=getResources().getString(R.string.parameters_close_slow0);
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                title_a0 = getResources().getString(R.string.parameters_close_slow_msg).replace("关门慢速运行的时间，范围是0-5，0代表关闭","0-5级；行程学习后支持调整慢速时间，0代表关闭慢速功能,全程高速，数值越大，慢速时间越长。");
                            }else{
                                title_a0 = getResources().getString(R.string.parameters_close_slow_msg);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_close_slow,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                                title_a0 = getResources().getString(R.string.parameters_close_slow_msg);
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_close_slow2);
                                title_a0 = getResources().getString(R.string.parameters_close_slow_msg);
                            }
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem11 = new ChildItem(212,"B1", meg_a0, title_a0,"BB",fb,setting,"");
                        markProParam(childItem11);
                        bList.add(childItem11);
                        break;
                    case "BC":
                        meg_a0=getResources().getString(R.string.parameters_open_slow1);
                        title_a0 = getResources().getString(R.string.parameters_open_slow_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem12= new ChildItem(213, "B2",meg_a0, title_a0,"BC",fb,setting,"");
                        bList.add(childItem12);
                        break;
                    case "BD":
                        meg_a0=getResources().getString(R.string.parameters_close_slow1);
                        title_a0 = getResources().getString(R.string.parameters_close_slow_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem13 = new ChildItem(214, "B3",meg_a0, title_a0, "BD",fb,setting,"");
                        bList.add(childItem13);
                        break;
                    case "BE":
                        meg_a0=getResources().getString(R.string.parameters_close_auto);
                        title_a0 = getResources().getString(R.string.parameters_close_auto_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // BE, BF and E9 fill the C group; BE is not passed to markProParam, BF is.
                        ChildItem childItem14 = new ChildItem(215,"C0", meg_a0, title_a0,"BE",fb,setting,"");
                        cList.add(childItem14);
                        break;
                    case "BF":
                        meg_a0=getResources().getString(R.string.parameters_card_close_time);
                        title_a0 = getResources().getString(R.string.parameters_card_close_time_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem15 = new ChildItem(216, "C1",meg_a0, title_a0,"BF",fb,setting,"");
                        markProParam(childItem15);
                        cList.add(childItem15);
                        break;
                    case "C0":
                        // C0 to C7 fill the d group. Only C0 to C3 have device-type labels and cn
                        // rewording, and only they are passed to markProParam.
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_open_high_speed0).replace("设置门机开门高速速度","设置开门高速速度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_open_high_speed0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_open_high_speed,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_open_high_speed2);
                            }
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_open_high_speed_msg).replace("开门高速速度，范围是0-5","  0-5级，数值越大，高速速度越快，缩短开关门时间，调整完请再次行程学习。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_open_high_speed_msg);
                        }
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem16 = new ChildItem(217, "D0",meg_a0, title_a0,"C0",fb,setting,"");
                        markProParam(childItem16);
                        dList.add(childItem16);
                        break;
                    case "C1":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_close_high_speed0).replace("设置门机关门高速速度","设置关门高速速度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_close_high_speed0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_close_high_speed,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_close_high_speed2);
                            }
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_close__highspeed_msg).replace("关门高速速度，范围是0-5","  0-5级，数值越大，高速速度越快，缩短开关门时间，调整完请再次行程学习。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_close__highspeed_msg);
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem17 = new ChildItem(218,"D1", meg_a0, title_a0,"C1",fb,setting,"");
                        markProParam(childItem17);
                        dList.add(childItem17);
                        break;
                    case "C2":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_open_slow_speed0).replace("设置门机开门慢速速度","设置开门低速速度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_open_slow_speed0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_open_slow_speed,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_open_slow_speed2);
                            }
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_open_slow_speed_msg).replace("开门慢速速度，范围是0-5","0-5级，数值越大，低速速度越快，调整完请再次行程学习。，缩短开关门时间，调整完请再次行程学习。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_open_slow_speed_msg);
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem18 = new ChildItem(219,"D2", meg_a0,title_a0, "C2",fb,setting,"");
                        markProParam(childItem18);
                        dList.add(childItem18);
                        break;
                    case "C3":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_close_slow_speed0).replace("设置门机关门慢速速度","设置关门低速速度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_close_slow_speed0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_close_slow_speed,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_close_slow_speed2);
                            }

                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_close_slow_speed_msg).replace("用于设置关门慢速速度，范围是0-5","0-5级，数值越大，低速速度越快，调整完请再次行程学习。，缩短开关门时间，调整完请再次行程学习。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_close_slow_speed_msg);
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem19 = new ChildItem(220,"D3", meg_a0, title_a0,"C3",fb,setting,"");
                        markProParam(childItem19);
                        dList.add(childItem19);
                        break;
                    case "C4":
                        meg_a0=getResources().getString(R.string.parameters_open_high_speed1);
                        title_a0 = getResources().getString(R.string.parameters_open_high_speed_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem20 = new ChildItem(221,"D4", meg_a0, title_a0,"C4",fb,setting,"");
                        dList.add(childItem20);
                        break;
                    case "C5":
                        meg_a0=getResources().getString(R.string.parameters_close_high_speed1);
                        title_a0 = getResources().getString(R.string.parameters_close__highspeed_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem21 = new ChildItem(222,"D5", meg_a0,title_a0, "C5",fb,setting,"");
                        dList.add(childItem21);
                        break;
                    case "C6":
                        meg_a0=getResources().getString(R.string.parameters_open_slow_speed1);
                        title_a0 = getResources().getString(R.string.parameters_open_slow_speed_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem22 = new ChildItem(223,"D6", meg_a0, title_a0,"C6",fb,setting,"");
                        dList.add(childItem22);
                        break;
                    case "C7":
                        meg_a0=getResources().getString(R.string.parameters_close_slow_speed1);
                        title_a0 = getResources().getString(R.string.parameters_close_slow_speed_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem23 = new ChildItem(224,"D7", meg_a0, title_a0,"C7",fb,setting,"");
                        dList.add(childItem23);
                        break;
                    case "C8":
                        // C8 and C9 fill the E group. For C8 the label and the description are
                        // chosen by the same four PG types, listed in a different order in each
                        // test; other types get the cn rewording of the description when the model
                        // contains cn.
                        if(TextUtils.equals(deviceType, "WIFIANDBLE_PGA")||TextUtils.equals(deviceType, "WIFIANDBLE_PGB")||
                                TextUtils.equals(deviceType, "CAT1_PGB")||TextUtils.equals(deviceType, "CAT1_PGA")){
                            meg_a0=getResources().getString(R.string.ble_parameters_ega_c8);
                        }else{
                            meg_a0=getResources().getString(R.string.parameters_opendoor_time);
                        }

                        if(TextUtils.equals(deviceType, "WIFIANDBLE_PGA")||TextUtils.equals(deviceType, "CAT1_PGA")||
                                TextUtils.equals(deviceType, "WIFIANDBLE_PGB")||TextUtils.equals(deviceType, "CAT1_PGB")){
                            title_a0 = getResources().getString(R.string.parameters_pga_peopel_open_time_msg);
                        }else{
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                title_a0 = getResources().getString(R.string.parameters_peopel_open_time_msg).replace("行人模式指的是：当用户触发行人模式开门后，门会自动开启一小段时间后自动停止，不会全部打开。此模式一般用于行人或者电动车进出。每次行人模式的开门时间，客户可以灵活设置，范围是0-20，单位为秒，设置为0，关闭行人模式功能","0-15秒，0代表关闭行人模式");
                            }else{
                                title_a0 = getResources().getString(R.string.parameters_peopel_open_time_msg);
                            }
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem24 = new ChildItem(225, "E0",meg_a0, title_a0,"C8",fb,setting,"");
                        markProParam(childItem24);
                        eList.add(childItem24);
                        break;
                    case "C9":
                        meg_a0=getResources().getString(R.string.parameters_peopel_auth_time);
                        title_a0 = getResources().getString(R.string.parameters_closedoor_countdown_msg);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = title_a0.replace("当客户用行人模式开门后，可以灵活设置一个自动关门倒计时时间，倒计时时间到后会自动关门。范围是0-99，单位是秒，0代表不启动自动关门","0-99秒，0 代表关闭自动关门。");
                        }
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem25 = new ChildItem(226, "E1",meg_a0, title_a0,"C9",fb,setting,"");
                        markProParam(childItem25);
                        eList.add(childItem25);
                        break;
                    case "CA":
                        // CA to D1 fill the F group. CA's text has three states on PG types, for
                        // 0, 1 and any other value, and two elsewhere, for 0 and non-zero; its
                        // option id 6 is what showSetDialog remaps to 256 on PG types.
                        meg_a0=getResources().getString(R.string.parameters_limit_mode);
                        if(TextUtils.equals(deviceType, "WIFIANDBLE_PGA")||TextUtils.equals(deviceType, "CAT1_PGA")||
                                TextUtils.equals(deviceType, "WIFIANDBLE_PGB")||TextUtils.equals(deviceType, "CAT1_PGB")){
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_pga_limit_mode1, new StringBuilder(), "");
                            }
                            else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_pga_limit_mode2, new StringBuilder(), "");
                            }
                            else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_pga_limit_mode3, new StringBuilder(), "");
                            }
                        }else{
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "");
                            }
                            else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "");
                            }
                        }

                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem26 = new ChildItem(6, "F0",meg_a0, "","CA",fb,s,"");
                        markProParam(childItem26);
                        fList.add(childItem26);
                        break;
                    case "CB":
                        meg_a0=getResources().getString(R.string.parameters_limit_direction);
                        // CB gets a description only on cn models; otherwise title1 stays empty.
                        // Value 0 and non-zero select the two direction texts.
                        String title1="";
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title1= getResources().getString(R.string.parameterscn_limit_direction);
                        }
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_direction2, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem27 = new ChildItem(10, "F1",meg_a0, title1,"CB",fb,s,"");
                        fList.add(childItem27);
                        break;
                    case "CC":
                        // CC reuses the limit-mode texts for its 0 and non-zero values; its option
                        // 8 is not remapped by showSetDialog.
                        meg_a0=getResources().getString(R.string.parameters_air_mode);
                        title_a0=getResources().getString(R.string.parameters_air_mode_msg);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = title_a0.replace("红外模式分为常闭模式和常开模式","0-1级，0代表常闭模式，1代表常开模式。关门时检测到红外信号，门体反弹开门直到开门到位，如果有开启自动关门，此时将启动关门倒计时。红外信号存在不能执行关门动作，并且会一直重置倒计时时间。");
                        }
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "");
                        }

                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem28 = new ChildItem(8, "F2",meg_a0,title_a0,"CC",fb,s,"");
                        markProParam(childItem28);
                        fList.add(childItem28);
                        break;
                    case "CD":
                        // Option 111. WIFIANDBLE_EGC maps 0 to alarm_flag1 and anything else to
                        // alarm_flag2. Other types test for 1 first, so 1 gives alarm_mode1, or
                        // ega1801_alarm2 on model EGA1801, and every other value, 0 included,
                        // gives alarm_mode2, or ega1801_alarm1.
                        meg_a0=getResources().getString(R.string.parameters_alarm_mode);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0= getResources().getString(R.string.parameterscn_alarm_mode_msg);
                        }else{
                            title_a0="";
                        }

                        if("WIFIANDBLE_EGC".equals(deviceType)){
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_alarm_flag1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_alarm_flag2, new StringBuilder(), "");
                            }
                        }else{
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                                if(TextUtils.equals(model,"EGA1801")){
                                    s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_remotre_ega1801_alarm2, new StringBuilder(), "");
                                }else{
                                    s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_alarm_mode1, new StringBuilder(), "");
                                }
                            }else{
                                if(TextUtils.equals(model,"EGA1801")){
                                    s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_remotre_ega1801_alarm1, new StringBuilder(), "");
                                }else{
                                    s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_alarm_mode2, new StringBuilder(), "");
                                }
                            }
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem29 = new ChildItem(111, "F3",meg_a0,title_a0,"CD",fb,s,"");
                        markProParam(childItem29);
                        fList.add(childItem29);
                        break;
                    case "CE":
                        // CE has no description; its option 227 opens variant 239 on
                        // WIFIANDBLE_EGC.
                        meg_a0=getResources().getString(R.string.parameters_sences);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem30 = new ChildItem(227 ,"F4",meg_a0, "","CE",fb,setting,"");
                        fList.add(childItem30);
                        break;
                    case "CF":
                        meg_a0=getResources().getString(R.string.parameters_sences_close_time);
                        title_a0=getResources().getString(R.string.parameters_sences_close_time_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem31 = new ChildItem(228 ,"F5",meg_a0, title_a0,"CF",fb,setting,"");
                        fList.add(childItem31);
                        break;
                    case "D0":
                        // D0 and D1 carry option ids 113 and 112 from the 101 to 123 block, not
                        // the 2xx block their neighbours use.
                        meg_a0=getResources().getString(R.string.parameters_elect_lock_mode);
                        title_a0= getResources().getString(R.string.parameters_elect_lock_mode_msg);
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem32 = new ChildItem(113, "F6",meg_a0, title_a0,"D0",fb,s,"");
                        fList.add(childItem32);
                        break;
                    case "D1":
                        meg_a0=getResources().getString(R.string.parameters_elect_lock_time);
                        title_a0= getResources().getString(R.string.parameters_elect_lock_time_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem33 = new ChildItem(112, "F7",meg_a0, title_a0,"D1",fb,setting,"");
                        fList.add(childItem33);
                        break;
                    case "D2":
                        // D2, D3, D4 and E3 share one value table: 0 and 1 give msg1 and msg2 on
                        // the B-type list and msg1c and msg2c elsewhere, 2 and 3 give msg3 and
                        // msg4, 5 gives smart_status_dooor, and 4 or anything above 5 falls to
                        // msg5. All four go to the G group.
                        meg_a0 = getResources().getString(R.string.parameters_start_port);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0= getResources().getString(R.string.parameterscn_start_mode_msg);
                        }else{
                            title_a0="";
                        }
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem34 = new ChildItem(229, "G0",meg_a0, title_a0,"D2",fb,s,"");
                        markProParam(childItem34);
                        gList.add(childItem34);
                        break;
                    case "D3":
                        meg_a0=getResources().getString(R.string.parameters_card_port);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0= getResources().getString(R.string.parameterscn_start_mode_msg);
                        }else{
                            title_a0="";
                        }
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }

                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem35 = new ChildItem(230, "G1",meg_a0, title_a0,"D3",fb,s,"");
                        markProParam(childItem35);
                        gList.add(childItem35);
                        break;
                    case "D4":
                        meg_a0=getResources().getString(R.string.parameters_open_port);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0= getResources().getString(R.string.parameterscn_start_mode_msg);
                        }else{
                            title_a0="";
                        }
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem36 = new ChildItem(231, "G2",meg_a0, title_a0,"D4",fb,s,"");
                        markProParam(childItem36);
                        gList.add(childItem36);
                        break;
                    case "D5":
                        // D5 and D6 use the non-B-type column of that table for every device type
                        // and are not passed to markProParam.
                        meg_a0=getResources().getString(R.string.parameters_side_port1);
                        title_a0="";
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem37 = new ChildItem(241, "G3",meg_a0, title_a0,"D5",fb,s,"");
                        gList.add(childItem37);
                        break;

                    case "D6":
                        meg_a0=getResources().getString(R.string.parameters_side_port2);
                        title_a0="";
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        } else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem38 = new ChildItem(242, "G4",meg_a0, title_a0,"D6",fb,s,"");
                        gList.add(childItem38);
                        break;
                    case "D7":
                        // D7 to DA, E4, E7 and E8 fill the H group, and DE joins it for the PGA
                        // and EGA types. D7 and D8 have separate descriptions for BLUETOOTH_EGA17
                        // and WIFIANDBLE_EGA13.
                        if(TextUtils.equals(deviceType,"BLUETOOTH_EGA17")) {
                            meg_a0=getResources().getString(R.string.parameters_open_door_delay);
                            title_a0 = getResources().getString(R.string.parameters_open_door_delay_msg1);
                        }else{
                            if(TextUtils.equals("WIFIANDBLE_EGA13",deviceType)){
                                title_a0 = getResources().getString(R.string.parameters_open_door_delay_msg2);
                            }else{
                                title_a0 = getResources().getString(R.string.parameters_open_door_delay_msg);
                            }
                            meg_a0=getResources().getString(R.string.parameters_open_door_delay);

                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem39 = new ChildItem(108, "H0",meg_a0, title_a0,"D7",fb,setting,"");
                        hList.add(childItem39);
                        break;
                    case "D8":
                        if(TextUtils.equals(deviceType,"BLUETOOTH_EGA17")) {
                            title_a0 = getResources().getString(R.string.parameters_close_door_delay_msg1);
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGA13")){
                                title_a0 = getResources().getString(R.string.parameters_close_door_delay_msg2);
                            }else{
                                title_a0 = getResources().getString(R.string.parameters_close_door_delay_msg);
                            }

                        }
                        meg_a0=getResources().getString(R.string.parameters_close_door_delay);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem40= new ChildItem(109, "H1",meg_a0, title_a0,"D8",fb,setting,"");
                        hList.add(childItem40);
                        break;
                    case "D9":
                        meg_a0=getResources().getString(R.string.parameters_door_num);
                        title_a0="";
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_door_num0, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_door_num1, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem41 = new ChildItem(119,"H2", meg_a0, title_a0,"D9",fb,s,"");
                        hList.add(childItem41);
                        break;

                    case "DA":
                        meg_a0=getResources().getString(R.string.parameters_limit2_mode);
                        title_a0=getResources().getString(R.string.parameters_limit2_mode_msg);
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit2_mode1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit2_mode2, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem42 = new ChildItem(121, "H3", meg_a0, title_a0,"DA",fb,s,"");
                        hList.add(childItem42);
                        break;
                    case "DB":
                        // DB, DC, E6, and DE on the remaining types fill the J group.
                        meg_a0=getResources().getString(R.string.parameters_batter);
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_batter_msg1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_batter_msg2, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem43 = new ChildItem(232 ,"J0",meg_a0,"","DB",fb,s,"");
                        jList.add(childItem43);
                        break;
                    case "DC":
                        meg_a0=getResources().getString(R.string.parameters_high_stop);
                        title_a0=getResources().getString(R.string.parameters_high_stop_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem44 = new ChildItem(233, "J1",meg_a0, title_a0,"DC",fb,setting,"");
                        markProParam(childItem44);
                        jList.add(childItem44);
                        break;
                    case "DE":
                        // Option 234. On BLUETOOTH_AW08 the value selects one of two AW08 texts;
                        // elsewhere 0 and non-zero select the direction texts and the label
                        // depends on type and model. title2 holds the cn-only description, and
                        // title_a0 ends up equal to s in every branch and is passed as the display
                        // text.
                        meg_a0=getResources().getString(R.string.parameters_motor_direction_stop);
                        String title2="";
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title2= getResources().getString(R.string.parameterscn_remote_msg);
                        }
                        if(TextUtils.equals(deviceType,"BLUETOOTH_AW08")){
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_aw08de_msg1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_aw08de_msg2, new StringBuilder(), "");
                            }
                            title_a0=s;
                        }else{
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_motor_direction_msg2, new StringBuilder(), "");
                            }
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_PGA")){
                                meg_a0=getResources().getString(R.string.ble_parameters_h6);
                                title_a0=s;
                            }else if(TextUtils.equals(deviceType,"CAT1_PGA")||TextUtils.equals(deviceType,"CAT1_EGA")||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_EGA")){
                                meg_a0=getResources().getString(R.string.ble_parameters_h6);
                                title_a0=s;
                            }else if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_motor_direction_stop).replace("设置电机运行方向切换","遥控开关方向切换");
                                title_a0=s;
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_motor_direction_stop);
                                title_a0=s;
                            }

                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // WIFIANDBLE_PGA, CAT1_PGA, CAT1_EGA and WIFIANDBLE_EGA file the item as
                        // H6 in the H group; every other type files it as J2 in the J group, so
                        // the same entry changes group with the device type.
                        if(TextUtils.equals(deviceType,"WIFIANDBLE_PGA")||TextUtils.equals(deviceType,"CAT1_PGA")||
                                TextUtils.equals(deviceType,"CAT1_EGA")||TextUtils.equals(deviceType,"WIFIANDBLE_EGA")){
                            ChildItem childItem45 = new ChildItem(234 ,"H6",meg_a0, title2,"DE",fb,title_a0,"");
                            hList.add(childItem45);
                        }else{
                            ChildItem childItem45 = new ChildItem(234 ,"J2",meg_a0, title2,"DE",fb,title_a0,"");
                            jList.add(childItem45);
                        }
                        break;
                    case "DF":
                        // DF to E2 fill the L group. Their value text comes from getMenuModeText,
                        // and all four are passed to markProParam.
                        meg_a0=getResources().getString(R.string.parameters_remotre1);
                        String remotre1 = getParamDescription(menuCodes,i);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem46 = new ChildItem(235, "L1",meg_a0, "","DF",fb,remotre1,"");
                        markProParam(childItem46);
                        lList.add(childItem46);
                        break;
                    case "E0":
                        meg_a0=getResources().getString(R.string.parameters_remotre2);
                        String remotre2 = getParamDescription(menuCodes,i);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem47 = new ChildItem(236, "L2",meg_a0, "","E0",fb,remotre2,"");
                        markProParam(childItem47);
                        lList.add(childItem47);
                        break;
                    case "E1":
                        meg_a0=getResources().getString(R.string.parameters_remotre3);
                        String remotre3 = getParamDescription(menuCodes,i);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem48 = new ChildItem(237, "L3",meg_a0, "","E1",fb,remotre3,"");
                        markProParam(childItem48);
                        lList.add(childItem48);
                        break;
                    case "E2":
                        meg_a0=getResources().getString(R.string.parameters_remotre4);
                        String remotre4 = getParamDescription(menuCodes,i);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem49 = new ChildItem(238, "L4",meg_a0, "","E2",fb,remotre4,"");
                        markProParam(childItem49);
                        lList.add(childItem49);
                        break;
                    case "E3":
                        // E3 uses the D2 value table and lands in the G group with code G5.
                        meg_a0=getResources().getString(R.string.parameters_close_port);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0= getResources().getString(R.string.parameterscn_start_mode_msg);
                        }else{
                            title_a0="";
                        }
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem50 = new ChildItem(243, "G5",meg_a0, title_a0,"E3",fb,s,"");
                        markProParam(childItem50);
                        gList.add(childItem50);
                        break;
                    case "E4":
                        meg_a0=getResources().getString(R.string.parameters_door_type);
                        title_a0="";
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_door_type0, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_door_type1, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem51 = new ChildItem(247, "H4",meg_a0, title_a0,"E4",fb,s,"");
                        hList.add(childItem51);
                        break;
                    case "E6":
                        // E6 goes to the J group as J3 with option 259, and E7 to the H group as
                        // H5 with option 260.
                        meg_a0=getResources().getString(R.string.parameters_eg_limit_return);
                        title_a0=getResources().getString(R.string.parameters_eg_limit_return_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem52 = new ChildItem(259, "J3",meg_a0, title_a0,"E6",fb,setting,"");
                        jList.add(childItem52);
                        break;
                    case "E7":
                        meg_a0=getResources().getString(R.string.parameters_eg_limit_reverse);
                        title_a0=getResources().getString(R.string.parameters_eg_limit_reverse_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem53= new ChildItem(260, "H5",meg_a0, title_a0,"E7",fb,setting,"");
                        hList.add(childItem53);
                        break;
                    case "E8":
                        meg_a0=getResources().getString(R.string.ble_parameters_e8);
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_motor_direction_msg2, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem54 = new ChildItem(261, "H7",meg_a0, "","E8",fb,s,"");
                        hList.add(childItem54);
                        break;
                    case "E9":
                        String meg_aw09;
                        // E9 goes to the C group with code C2 and option 250; on cn models both
                        // its label and its description are reworded.
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            meg_aw09=getResources().getString(R.string.parameters_ega13_24card).replace("2.4G自动关门时间","车载USB自动关门时间");
                            title_a0=getResources().getString(R.string.parameters_ega13_24card_msg).replace("2.4G触发开门后，自动关门的时间；该倒计时区别于其他倒计时，只有2.4G触发开门才有效(范围是0-99，单位是秒，0代表不启动自动关门)","0-99秒,0代表车载usb无自动关门,开启此功能，建议要加装红外以防被夹");
                        }else{
                            meg_aw09=getResources().getString(R.string.parameters_ega13_24card);
                            title_a0=getResources().getString(R.string.parameters_ega13_24card_msg);
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem55 = new ChildItem(250,"C2", meg_aw09, title_a0,"E9",fb,setting,"");
                        cList.add(childItem55);
                        break;
                }
            }
            // Groups are appended in the fixed order A, b, C, d, E, F, G, H, J, L and only when
            // non-empty, so a group's position depends on which other groups the menu filled. Each
            // list is sorted before its group is made.
            if(aList.size()>0){
                sortList(aList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_a), "A", aList));
            }
            if(bList.size()>0){
                sortList(bList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_b), "b", bList));
            }
            if(cList.size()>0){
                sortList(cList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_c), "C", cList));
            }
            if(dList.size()>0){
                sortList(dList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_d), "d", dList));
            }
            if(eList.size()>0){
                sortList(eList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_e), "E", eList));
            }
            if(fList.size()>0){
                sortList(fList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_f), "F", fList));
            }
            if(gList.size()>0){
                sortList(gList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_g), "G", gList));
            }
            if(hList.size()>0){
                sortList(hList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_h), "H", hList));
            }
            if(jList.size()>0){
                sortList(jList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_j), "J", jList));
            }

            if(lList.size()>0){
                sortList(lList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_l), "L", lList));
            }
            Log.e("groupList",groupList.size()+"");
            // First build: every group position is recorded as collapsed in the static map, then
            // the adapter is created and its child-click listener set. mRecyclerView already has
            // its layout manager, because onCreate sets it before calling loadMenuCode.
            if(adapter==null){
                for(int i = 0; i < groupList.size(); i++){
                    mOriginalGroupListlast.put(i, false);
                    childItemHashMap.put(i,groupList.get(i).getChildList());
                }
                adapter = new FoldableGroupAdapter(groupList, childItemHashMap, BleParametersSetListActivity.this
                );
                mRecyclerView.setAdapter(adapter);
                adapter.setOnChildItemClickListener(new ChildClickAndFacebookListener(this,2));
            }else{
                // Later builds restore each group's expanded flag from mOriginalGroupListlast by
                // position, so a group keeps its open state when the same groups come back; the
                // adapter then receives the rebuilt lists through updateData.
                for(int i = 0; i < groupList.size(); i++){
                    groupList.get(i).setExpanded(mOriginalGroupListlast.get(i));
                    childItemHashMap.put(i,groupList.get(i).getChildList());
                }
                adapter.updateData(groupList,childItemHashMap);
            }
        }

    }

    public static AlertDialog access$getDialogDeConnectd(BleParametersSetListActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static ProgressDialog access$getConnectDialog(BleParametersSetListActivity activity) {
        return activity.connectDialog;
    }

    /**
     * Same effect as releaseController: disconnect, then stop scanning.
     */
    public static void access$disconnectBle(BleParametersSetListActivity activity) {
        releaseController(activity);
    }

    public static BleManager getBleClient(BleParametersSetListActivity activity) {
        return activity.controller;
    }

    public static boolean isConnected(BleParametersSetListActivity activity) {
        return activity.isConnect;
    }

    public static String getBleAddress(BleParametersSetListActivity activity) {
        return activity.address;
    }

    /**
     * A connect timeout ends in the same alert that neither back nor an outside touch can close,
     * as a Bluetooth-off event does through refreshViews.
     */
    public static void onConnectTimeout(BleParametersSetListActivity activity) {
        showDisconnectDialog(activity);
    }

    /**
     * Bluetooth went off: the disconnect dialog shows the link is down.
     */
    public static void refreshViews(BleParametersSetListActivity activity) {
        showDisconnectDialog(activity);
    }

    /**
     * The device reset entry opens the reset dialog.
     */
    public static void refreshParameters(BleParametersSetListActivity activity) {
        showResetDialog(activity);
    }

    /**
     * Parameter codes sort by the number in them, e.g. "A8" before "A9".
     */
    public static int getCodeOrder(String code) {
        // Delegates to parseLeadingNumber, so "L12" orders as 12 and a code without digits as 0,
        // ahead of every numbered code.
        return parseLeadingNumber(code);
    }

    public final void sortList(ArrayList<ChildItem> data) {
        // loadMenuCode sorts each group through this wrapper, which defers to sortChildItems.
        sortChildItems(data);
    }

    public final String getParamDescription(String[] menuData, int j) {
        // Used by cases DF to E2; j is the index of the entry inside menuData.
        return getMenuModeText(menuData, j);
    }

    /**
     * Spaced BLE frames go to the controller; compact ones go out as SET_MENU values.
     */
    public final void sendBleCommand(String command) {
        // Delegates straight to writeCommandData, so the command is decoded element by element
        // into bytes and written to the controller.
        writeCommandData(this, command);
    }

    public static void writeBleCommand(BleParametersSetListActivity activity, String command) {
        // writeBleCommand, sendRawCommand, sendMenuCommand, sendSettingCommand and
        // sendAssistenOverBle all pass the command unchanged to writeCommandData; they differ only
        // in name.
        writeCommandData(activity, command);
    }

    public static void sendRawCommand(BleParametersSetListActivity activity, String command) {
        writeCommandData(activity, command);
    }

    public static void sendMenuCommand(BleParametersSetListActivity activity, String command) {
        writeCommandData(activity, command);
    }

    public static void sendSettingCommand(BleParametersSetListActivity activity, String command) {
        writeCommandData(activity, command);
    }

    public static void sendAssistenOverBle(BleParametersSetListActivity activity, String command) {
        writeCommandData(activity, command);
    }

    public static void sendEncodedCommand(BleParametersSetListActivity activity, String value) {
        // sendEncodedCommand and sendAssistenOverNetwork both take the network route through
        // sendSetMenu, which also records valuesSet for 12-character values.
        sendSetMenu(activity, value);
    }

    public static void sendAssistenOverNetwork(BleParametersSetListActivity activity, String value) {
        sendSetMenu(activity, value);
    }

    public static void sendMenuCommandDirect(BleParametersSetListActivity activity, String value) {
        // Unlike sendSetMenu, this sends the value through setSubDeviceMenu for any device type
        // and reports with result code 29 rather than 30.
        activity.setSubDeviceMenu(value);
    }

    public final void sendWifiCommand(JSONObject object) {
        // Instance alias of sendWifiCode: 29 on success, 31 on failure.
        sendWifiCode(object);
    }

    /**
     * Clears the flag set when a BLE reply arrives, after a failed set.
     */
    public static void clearSetState(BleParametersSetListActivity activity) {
        activity.isSend = false;
    }

    public static void handleSyncMessage(BleParametersSetListActivity activity, String message) {
        // Only shows the text; it changes no sync state in this class.
        activity.showToastShort(message);
    }

    public static void showDeviceInitToast(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showSetFailToast(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showSyncResultToast(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showResultMessage(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * Input checks of the parameter dialog: each shows its message as a short toast.
     */
    public static void showOpt101InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt101OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt102InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt102OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt103InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt103OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt104InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt104OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt105InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt105OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt106InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt106OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt107InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt107OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt108InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt108OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt108OutOfRangeEga13(BleParametersSetListActivity activity, String message) {
        // Variants such as the Ega13, Listed and Aw08 ones behave like the rest: each shows the
        // text it is given, so the wording is chosen by the caller.
        activity.showToastShort(message);
    }

    public static void showOpt109InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt109OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt109OutOfRangeEga13(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt110InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt110OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt112InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt112OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt114InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt114OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt115InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt115OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt115OutOfRangeListed(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt120InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt122InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt122OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt123InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt123OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt14InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt14OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt1InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt1OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt201OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt202OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt203OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt204OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt205OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt205OutOfRangeAw08(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt206OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt207OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt208OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt209OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt211OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt212OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt213OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt214OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt215OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt216OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt217OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt218OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt219OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt220OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt221OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt222OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt223OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt224OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt225OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt226OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt228OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt233OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt250OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt253OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt259OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt260OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt2InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt2OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt3InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt3OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt4InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt4OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt5InputRequired(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpt5OutOfRange(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void onChildClick(BleParametersSetListActivity activity, ChildItem childItem) {
        // Entry point for the child-click listener; all dialog selection happens in showSetDialog.
        showSetDialog(activity, childItem);
    }
}
