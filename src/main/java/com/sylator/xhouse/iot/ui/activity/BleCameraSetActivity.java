/*
 * Settings screen for one Bluetooth device (camera, remote control, 092-family control or smart
 * lock). It shows or hides setting rows by the "deviceType" extra and by whether the user is the
 * primary user, and most rows open another screen with the device id, type or serialized
 * BluetoothControlVo. It also talks to the device over BLE: outgoing frames are hex strings of a
 * fixed header, a command number and a JSON payload, written after a 300 ms delay. Replies arrive
 * as EventBus BleMessage events, which are handled only while the screen is visible. Connecting
 * runs in a fixed order: startConnect arms a timer, a scan hit with a matching name connects, the
 * device's handshake gets a signed 20001 frame, and a 10002 reply with errcode 0 triggers the
 * 21035 query.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService1;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.SmartLockVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.dialog.SetInOutDialog;
import com.sylator.xhouse.iot.ui.dialog.SetTimeDialog;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import codec.HexCodec;
import codec.SignUtils;
import app.constants.AppConstants;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import protocol.BleProtocolHelper;
import util.CommonDialog;
import util.LoadingDialog2;
import util.DateUtils;
import util.PrefsUtils;

public class BleCameraSetActivity extends BaseActivity {

    private TextView tvSetRfName,tvAddcard,tvVersion,tv_check_update,tvDeviceNo,tv_version092,tvCardlist,tv_outin,tv_time;
    private SmartLockVo smartLock;
    private BluetoothControlVo bluetoothControl;
    private LinearLayout layoutShare, layoutSetKeys, layoutSubUserList, layoutCardList, layoutIconSelect, layoutAddDesktop;
    private LinearLayout layoutAddcard,layoutAddcard1,layoutLockKey,layout_card_no_add,layout_setTime;

    private LinearLayout layoutLog, layoutTransferManager, layoutName, layoutBindCamera, layoutDeviceCheckUpdate,layout_device_version,layout_discriminate,layout_outin,layout_recog_set,layout_baud_rate,layout_screen_display;
    private LinearLayout layout_open_log;
    private ImageView img_check_update,imgLockKey;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private long userId;
    String token;
    private Gson mGson;
    /**
     * Reset to false each time sendCommand sends an add-card command (one whose text starts with
     * "43").
     */
    boolean adding;
    public String address;
    /**
     * connectTimer is non-null only while a connect attempt started by startConnect is pending,
     * and scan results (event type 4) are acted on only then. connectTimeraddcard is the add-card
     * countdown, restarted for each "43" command.
     */
    private CountDownTimer connectTimer,connectTimeraddcard;
    /**
     * Becomes true only when a handshake reply arrives. It is cleared by startConnect, by a type 1
     * event with a false status, a type 3 disconnect event, a failed signature check, a failed
     * write and onSendFailed.
     */
    boolean isConnect;
    private ProgressDialog connectDialog;
    private BleCameraSetReceiver receiver;
    private View viewDots;
    private Intent intentService;
    private DeviceOptionDialog mSetDialog;
    private SetInOutDialog mSetDialogLearn;
    private OptionDialog mSetDialog1;
    private AlertDialog dialogDeConnectd;
    String deviceType;
    private String alertName;
    /**
     * 控制蓝牙的高层抽象类
     */
    private BleController controller = BleController.getInstance();
    String version;
    String bleId;
    String intentType;
    /**
     * Request code for the icon picker, matched in onActivityResult to read back the edited
     * property list.
     */
    public static int CHOOSE_ICON_REQUSETCODE = 1000;
    private Handler handlerAddcard = new Handler(Looper.getMainLooper());
    /**
     * A new Object for each add-card command, handed with the timeout task so that task is tied to
     * that one command.
     */
    private Object handleToken;
    /**
     * Set back to 8 each time an add-card command starts its countdown.
     */
    int numcount = 8;
    int num = 0;
    int primaryUser;
    String deviceTime="";
    int blestatus;
    /**
     * 刷新界面handler
     */
    private Handler mHandler = new BleCameraSetHandler(this);
    /**
     * Set to true on a type 2 event (data sent) and back to false when any type 6 frame arrives.
     */
    boolean isSendBleCameraDate=false;
    /**
     * 标记
     */
    boolean isShow;
    /**
     * Reset to false in each onResume.
     */
    boolean isLearnRemote;
    CommonDialog dialog;
    com.sylator.xhouse.iot.ui.dialog.TimePickerDialog2 time_pv;

    /**
     * Static accessors like this one give code that holds only an activity reference access to
     * private fields, returning the live object, not a copy.
     */
    public static TextView getTvTime(BleCameraSetActivity activity) {
        return activity.tv_time;
    }

    public static long getUserId(BleCameraSetActivity activity) {
        return activity.userId;
    }

    public static void setAlertName(BleCameraSetActivity activity, String alertName) {
        activity.alertName = alertName;
    }

    public static String getAlertName(BleCameraSetActivity activity) {
        return activity.alertName;
    }

    public static BluetoothControlVo getBluetoothControl(BleCameraSetActivity activity) {
        return activity.bluetoothControl;
    }

    public static ProgressDialog getConnectDialog(BleCameraSetActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(BleCameraSetActivity activity) {
        return activity.connectTimer;
    }

    public static BleController getController(BleCameraSetActivity activity) {
        return activity.controller;
    }

    public static String getDeviceType(BleCameraSetActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(BleCameraSetActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(BleCameraSetActivity activity) {
        return activity.editor;
    }

    public static Object getHandleToken(BleCameraSetActivity activity) {
        return activity.handleToken;
    }

    public static Handler getHandlerAddcard(BleCameraSetActivity activity) {
        return activity.handlerAddcard;
    }

    public static Handler getHandler(BleCameraSetActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(BleCameraSetActivity activity) {
        return activity.mSetDialog;
    }

    public static OptionDialog getSetDialog1(BleCameraSetActivity activity) {
        return activity.mSetDialog1;
    }

    public static SetInOutDialog getSetDialogLearn(BleCameraSetActivity activity) {
        return activity.mSetDialogLearn;
    }

    public static SmartLockVo getSmartLock(BleCameraSetActivity activity) {
        return activity.smartLock;
    }

    public static String getToken(BleCameraSetActivity activity) {
        return activity.token;
    }

    public static TextView getTvSetRfName(BleCameraSetActivity activity) {
        return activity.tvSetRfName;
    }

    public static TextView getTvOutin(BleCameraSetActivity activity) {
        return activity.tv_outin;
    }

    /**
     * Setup runs in this order: bind views and click listeners, register for EventBus, read the
     * session from preferences, parse the device extras, show rows, start the BLE service,
     * register the broadcast receiver, check permissions, and finally either connect or send the
     * 21035 query.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_camera_set);
        tvSetRfName = (TextView) findViewById(R.id.tv_set_rf_name);
        tvCardlist = (TextView) findViewById(R.id.tv_cardlist);
        tvAddcard = (TextView) findViewById(R.id.tv_addcard);
        viewDots = (View) findViewById(R.id.view_dots);
        layoutName = (LinearLayout) findViewById(R.id.layout_name);
        tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);
        tv_check_update = (TextView) findViewById(R.id.tv_check_update);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        layoutShare = (LinearLayout) findViewById(R.id.layout_share);
        layoutSetKeys = (LinearLayout) findViewById(R.id.layout_set_keys);
        layoutSubUserList = (LinearLayout) findViewById(R.id.layout_sub_user_list);
        layoutCardList = (LinearLayout) findViewById(R.id.layout_card_list);
        layoutAddcard = (LinearLayout) findViewById(R.id.layout_addcard);
        layoutIconSelect = (LinearLayout) findViewById(R.id.layout_icon_select);
        layoutLog = (LinearLayout) findViewById(R.id.layout_log);
        layoutTransferManager = (LinearLayout) findViewById(R.id.layout_transfer_manager);
        layoutDeviceCheckUpdate = (LinearLayout) findViewById(R.id.layout_device_check_update);
        layoutBindCamera = (LinearLayout) findViewById(R.id.layout_bind_camera);
        layoutAddDesktop = (LinearLayout) findViewById(R.id.layout_add_desktop);
        img_check_update = (ImageView) findViewById(R.id.img_check_update);
        layout_recog_set=(LinearLayout) findViewById(R.id.layout_recog_set);
        layout_device_version=(LinearLayout) findViewById(R.id.layout_device_version);
        layout_discriminate = (LinearLayout) findViewById(R.id.layout_discriminate);
        tv_version092=(TextView)findViewById(R.id.tv_version092);
        tv_outin = (TextView) findViewById(R.id.tv_outin);
        tv_time = (TextView) findViewById(R.id.tv_time);
        layoutAddcard1 = (LinearLayout) findViewById(R.id.layout_addcard1);
        layout_open_log=(LinearLayout)findViewById(R.id.layout_open_log);
        layout_outin = (LinearLayout) findViewById(R.id.layout_outin);
        imgLockKey=(ImageView) findViewById(R.id.img_lock_key);
        layoutLockKey=(LinearLayout)findViewById(R.id.layout_lock_key);
        layout_card_no_add=(LinearLayout)findViewById(R.id.layout_card_no_add);
        layout_setTime=(LinearLayout)findViewById(R.id.layout_setTime);
        layout_baud_rate=(LinearLayout) findViewById(R.id.layout_baud_rate);
        layout_screen_display=(LinearLayout) findViewById(R.id.layout_screen_display);

        // Each clickable view gets its own ViewClickListener. Where several ids do the same thing
        // (name text and name row, three delete controls, three update controls), handleClick
        // groups them in one branch.
        tvSetRfName.setOnClickListener(new ViewClickListener(this, 0));
        layoutName.setOnClickListener(new ViewClickListener(this, 0));
        layoutIconSelect.setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_share).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.imgbtn_delete).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.btn_delete).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_delete).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_transfer_manager).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.tv_check_update).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.img_check_update).setOnClickListener(new ViewClickListener(this, 0));
        tv_time.setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_device_check_update).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_bind_camera).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_key_name).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_set_keys).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_log).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_sub_user_list).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_addcard).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_card_list).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_add_desktop).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.btn_addcard).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.img_lock_key).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_discriminate).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_open_log).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_outin).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_card_no_add).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.tv_cardno_add).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_setTime).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_recog_set).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_baud_rate).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.layout_screen_display).setOnClickListener(new ViewClickListener(this, 0));
        // Registered here and unregistered in onDestroy; onEventMainThread also ignores events
        // while isShow is false.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        deviceType = getIntent().getStringExtra("deviceType");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // userId stays 0 when no id is stored; a stored value that is not a decimal number would
        // make Long.parseLong throw.
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // serializeNulls keeps null fields in the JSON handed to other screens.
        // disableHtmlEscaping writes characters such as < and = literally instead of as unicode
        // escapes.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        // The "bluetooth" JSON extra is read only for these seven types. If it is missing or
        // empty, bluetoothControl stays null and every later use of it is guarded or will fail.
        if ("BLUETOOTH_CAMERA".equals(deviceType)||"BLUETOOTH_CONTROL".equals(deviceType)||"BLUETOOTH_RD".equals(deviceType)|| deviceType.equals("BLUETOOTH_092BLE1") || deviceType.equals("BLUETOOTH_SM18BLE")||"BLUETOOTH_CONTROL_092".equals(deviceType)||"BLUETOOTH_BleTKM".equals(deviceType)) {
            String bluetooth = getIntent().getStringExtra("bluetooth");
            version = getIntent().getStringExtra("version");
            bleId = getIntent().getStringExtra("bleId");
            Log.e("bluetooth", "" + bluetooth);
            if (bluetooth != null && !"".equals(bluetooth)) {
                bluetoothControl = (BluetoothControlVo) mGson.fromJson(bluetooth, BluetoothControlVo.class);
            }
        }
        registerBack();
        setBarTitle(getString(R.string.add_group_txt_title_set));
        intentType = getIntent().getStringExtra("intentType");
        // Camera-side admin rows (transfer, recognition, open log, in/out, card numbers, time,
        // recognition settings, screen display, baud rate) are shown only to the primary user. The
        // bind-camera row is skipped when the device is itself a camera.
        if(bluetoothControl != null && bluetoothControl.getPrimaryUser()==1){
            if(!"BLUETOOTH_CAMERA".equals(deviceType)){
                layoutBindCamera.setVisibility(View.VISIBLE);
            }
            layoutTransferManager.setVisibility(View.VISIBLE);
            layout_discriminate.setVisibility(View.VISIBLE);
            layout_open_log.setVisibility(View.VISIBLE);
            layout_outin.setVisibility(View.VISIBLE);
            layout_card_no_add.setVisibility(View.VISIBLE);
            layout_setTime.setVisibility(View.VISIBLE);
            layout_recog_set.setVisibility(View.VISIBLE);
            layout_screen_display.setVisibility(View.VISIBLE);
            layout_baud_rate.setVisibility(View.VISIBLE);
        }
        // SMART_LOCK data comes from a Serializable extra, not the JSON one, so bluetoothControl
        // stays null for locks.
        if ("SMART_LOCK".equals(deviceType)) {
            smartLock = (SmartLockVo) getIntent().getSerializableExtra("lock");
            if (smartLock != null) {
                tvDeviceNo.setText(smartLock.getSmartLockNo());
                tvSetRfName.setText(smartLock.getAlias());
                if (smartLock.getPrimaryUser() == 1) {
                    layoutShare.setVisibility(View.VISIBLE);
                    layoutSubUserList.setVisibility(View.VISIBLE);
                }
            }
        } else if ("BLUETOOTH_CONTROL".equals(deviceType)||"BLUETOOTH_CAMERA".equals(deviceType)) {
            tvDeviceNo.setText(bluetoothControl.getDeviceName());
            if("BLUETOOTH_CONTROL".equals(deviceType)){
                layoutSetKeys.setVisibility(View.VISIBLE);
                // A three-part name keeps its last two parts, e.g. "X_AB12_C3" is shown as
                // "AB12_C3"; any other name is shown whole.
                String[] parts=bluetoothControl.getDeviceName().split("_");
                if(parts.length==3)tvDeviceNo.setText(parts[1]+"_"+parts[2]);
            }
            tvSetRfName.setText(bluetoothControl.getDeviceAlias());
            if (bluetoothControl.getPrimaryUser() == 1) {
                layoutShare.setVisibility(View.VISIBLE);
                layoutSubUserList.setVisibility(View.VISIBLE);
                layoutCardList.setVisibility(View.VISIBLE);
                if("BLUETOOTH_CAMERA".equals(deviceType)){
                    tvCardlist.setText(getResources().getString(R.string.ble_camer_cardno));
                }
            }
        }else if("BLUETOOTH_CONTROL_092".equals(deviceType)||deviceType.equals("BLUETOOTH_092BLE1") ||deviceType.equals("BLUETOOTH_SM18BLE")||"BLUETOOTH_RD".equals(deviceType)||"BLUETOOTH_BleTKM".equals(deviceType)){
            if (bluetoothControl != null) {
                primaryUser=bluetoothControl.getPrimaryUser();
                if (bluetoothControl.getPrimaryUser() == 1) {
                    if("BLUETOOTH_BleTKM".equals(deviceType)){
                        layoutIconSelect.setVisibility(View.GONE);
                    }else layoutIconSelect.setVisibility(View.VISIBLE);
                    if("BLUETOOTH_RD".equals(deviceType)){
                        layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);
                    }
                    if("BLUETOOTH_092BLE1".equals(deviceType)){
                        layout_device_version.setVisibility(View.VISIBLE);
                    }
                    layoutSubUserList.setVisibility(View.VISIBLE);
                    layoutShare.setVisibility(View.VISIBLE);
                    layoutTransferManager.setVisibility(View.VISIBLE);
                    if(deviceType.equals("BLUETOOTH_092BLE1") || deviceType.equals("BLUETOOTH_SM18BLE")){
                        // The add-card and lock-key rows need a firmware version starting with
                        // "2": "2.1.0" shows them, while "1.9" or an empty version does not.
                        if(bluetoothControl!=null && !TextUtils.isEmpty(bluetoothControl.getFirmwareVersion()) && bluetoothControl.getFirmwareVersion().startsWith("2")){
                            layoutAddcard1.setVisibility(View.VISIBLE);
                            layoutLockKey.setVisibility(View.VISIBLE);
                        }
                    }
                }
                tvDeviceNo.setText(bluetoothControl.getDeviceName());
                // For a three-part name the middle part is shown, e.g. "X_AB12_C3" gives "AB12".
                // BLUETOOTH_092BLE1 also drops that part's last character, giving "AB1".
                String[] parts=bluetoothControl.getDeviceName().split("_");
                if(parts.length==3)tvDeviceNo.setText(parts[1]);
                if("BLUETOOTH_092BLE1".equals(deviceType)){
                    if(parts.length==3){
                        if(parts.length>1)tvDeviceNo.setText(parts[1].substring(0,parts[1].length()-1));
                    }
                }
                layoutLog.setVisibility(View.VISIBLE);
                tvSetRfName.setText(bluetoothControl.getDeviceAlias());
                layoutSetKeys.setVisibility(View.VISIBLE);
                layoutCardList.setVisibility(View.VISIBLE);
                layoutAddcard.setVisibility(View.VISIBLE);
            }
            // Runs after the primary-user block, so for BLUETOOTH_RD the key-set and icon rows end
            // up hidden even if they were shown above.
            if("BLUETOOTH_RD".equals(deviceType)){
                layoutSetKeys.setVisibility(View.GONE);
                layoutIconSelect.setVisibility(View.GONE);
            }
        }
        //启动蓝牙服务
        intentService = new Intent(this, BLEService1.class);
        // The service and controller are started before the receiver is registered, so broadcasts
        // the service sends from then on can reach this screen.
        startService(intentService);
        //初始化蓝牙
        BleController.getInstance().initialize();
        //注册获取service发送过来的数据
        receiver = new BleCameraSetReceiver(this);
        // Besides the app's own device-list, connect, message and stop actions, the receiver gets
        // adapter state changes, ACL connect/disconnect and screen on/off broadcasts.
        IntentFilter intentFilter = CameraLogUtils.buildActionFilter(
                "action.update.device.list",
                "action.connected.one.device",
                "action.receive.message",
                "action.stop.connect",
                "android.bluetooth.adapter.action.STATE_CHANGED"
        );
        CameraLogUtils.addFilterActions(intentFilter, "android.bluetooth.device.action.ACL_DISCONNECTED", "android.bluetooth.device.action.ACL_CONNECTED", "android.intent.action.SCREEN_ON", "android.intent.action.SCREEN_OFF");
        // From Android 13 the registration goes through ReceiverRegistrar3; older versions use the
        // plain registerReceiver call.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            ReceiverRegistrar3.registerBleCameraSetReceiver(this, receiver, intentFilter);
        }else   registerReceiver(receiver, intentFilter);

        // The permission check runs only if a "permission_location" value other than -1 is stored.
        // Each permission in AppConstants.permissionsBle is checked; if any one returns a value
        // other than 0 (granted), all of them are requested with code 1 and BLE is not set up
        // here.
        if ((int) PrefsUtils.getPreference(BleCameraSetActivity.this, -1, "permission_location") != -1) {
            boolean denied = false;
            for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
                int b = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]);
                if (b != 0) {
                    denied = true;
                }
            }
            if (denied) {
                androidx.core.app.ActivityCompat.requestPermissions(this, AppConstants.permissionsBle, 1);
            } else {
                boolean init = BleController.getInstance().initialize();
                if (!init) {
                    showToastShort(getString(R.string.add_device_txt_unable_support_ble));
                } else {
                    if (!BleController.getInstance().isBluetoothEnabled()) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        int b = androidx.core.content.ContextCompat.checkSelfPermission(BleCameraSetActivity.this, Manifest.permission.BLUETOOTH_CONNECT);
                        // The enable prompt, with request code 10, starts below API 31 or when the
                        // BLUETOOTH_CONNECT check returns 0. Otherwise only the toast shows.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || b == 0) {
                            startActivityForResult(enableBtIntent, 10);
                        }
                    }
                }
            }
        }
        // A PARK launch with blestatus 0 (the default when the extra is missing) connects first.
        // Any other blestatus, or any other intentType, sends the 21035 query right away over the
        // existing link.
        blestatus=getIntent().getIntExtra("blestatus",0);
        if (TextUtils.equals(intentType,"PARK")){
            if (blestatus==0){
                //连接蓝牙
                startConnect();
            }else {
                sendEndData();
            }
        }else {
            sendEndData();
        }
    }


    /**
     * One click dispatcher shared by every ViewClickListener; it branches on the view id.
     */
    public static void handleClick(BleCameraSetActivity activity, View view) {
        // Branches run one per click, so each view id reaches at most one action. Most branches
        // read bluetoothControl and need it to be non-null.
        int id = view.getId();
        if (id == R.id.tv_set_rf_name || id == R.id.layout_name) {
            if (activity.mSetDialog != null) {
                if (activity.mSetDialog != null) {
                    activity.mSetDialog.dismiss();
                    activity.mSetDialog = null;
                }
            }
            // The alias shown in the rename dialog comes from the smart lock for SMART_LOCK and
            // from bluetoothControl for the Bluetooth types; any other type gets an empty string.
            String deviceAlias = "";
            if ("SMART_LOCK".equals(activity.deviceType)) {
                deviceAlias = activity.smartLock.getAlias();
            } else if ("BLUETOOTH_CONTROL".equals(activity.deviceType)||"BLUETOOTH_CAMERA".equals(activity.deviceType)) {
                deviceAlias = activity.bluetoothControl.getDeviceAlias();
            } else if ("BLUETOOTH_SM18BLE".equals(activity.deviceType) || "BLUETOOTH_092BLE1".equals(activity.deviceType) ||"BLUETOOTH_CONTROL_092".equals(activity.deviceType) || "BLUETOOTH_RD".equals(activity.deviceType)||"BLUETOOTH_BleTKM".equals(activity.deviceType)) {
                deviceAlias = activity.bluetoothControl.getDeviceAlias();
            }
            // Type 0 of DeviceOptionDialog is the rename dialog; its result goes to
            // DeviceAliasDialogListener.
            activity.mSetDialog = new DeviceOptionDialog(0, deviceAlias, activity, R.style.DialogTheme, new DeviceAliasDialogListener(activity));
            activity.mSetDialog.setCancelable(true);
            activity.mSetDialog.setCanceledOnTouchOutside(false);
            activity.mSetDialog.show();

        } else if (id == R.id.layout_share) {
            // The shared JSON always has userId, the current time in seconds and deviceType. The
            // device ids are added by type, and cameras also add hostId. A type outside every
            // branch opens nothing, and any JSON or launch exception is only logged.
            try {
                JSONObject object = new JSONObject();
                object.put("userId", activity.userId);
                object.put("time", TimeUtils2.currentTimeSeconds());
                object.put("deviceType", activity.deviceType);
                if ("BLUETOOTH_CAMERA".equals(activity.deviceType)||"BLUETOOTH_CONTROL".equals(activity.deviceType)||"BLUETOOTH_RD".equals(activity.deviceType) || "BLUETOOTH_EGB18".equals(activity.deviceType)) {
                    object.put("bluetoothDeviceId", activity.bluetoothControl.getId() + "");
                    object.put("deviceId", activity.bluetoothControl.getId() + "");
                    if("BLUETOOTH_CAMERA".equals(activity.deviceType)){
                        object.put("hostId", activity.bluetoothControl.getHostId());
                    }
                    String shareJson = object.toString();
                    Intent intent = new Intent(activity, ShareQrCodeActivity.class);
                    intent.putExtra("shareJson", shareJson);
                    intent.putExtra("deviceId", "deviceId");
                    activity.startActivity(intent);
                } else if ("BLUETOOTH_SM18BLE".equals(activity.deviceType) || "BLUETOOTH_092BLE1".equals(activity.deviceType) ||"BLUETOOTH_CONTROL_092".equals(activity.deviceType)||"BLUETOOTH_BleTKM".equals(activity.deviceType)) {
                    object.put("bluetoothDeviceId", activity.bluetoothControl.getId() + "");
                    object.put("deviceId", activity.bluetoothControl.getId() + "");
                    String shareJson = object.toString();
                    Intent intent = new Intent(activity, Ble092ShareQrCodeActivity.class);
                    intent.putExtra("shareJson", shareJson);
                    activity.startActivity(intent);
                } else if ("SMART_LOCK".equals(activity.deviceType)) {
                    object.put("smartLockId", activity.smartLock.getId() + "");
                    String shareJson = object.toString();
                    Intent intent = new Intent(activity, ShareQrCodeActivity.class);
                    intent.putExtra("shareJson", shareJson);
                    intent.putExtra("deviceId", "deviceId");
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                CameraLogUtils.logExceptionDebug(e, new StringBuilder("Exception: "), activity.TAG);
            }
        } else if (id == R.id.imgbtn_delete || id == R.id.btn_delete || id == R.id.layout_delete) {
            if (activity.mSetDialog != null) {
                activity.mSetDialog.dismiss();
                activity.mSetDialog = null;
            }
            // Type 1 of DeviceOptionDialog is the delete confirmation; BleCameraDialogListener
            // handles the answer.
            activity.mSetDialog = new DeviceOptionDialog(1, "", activity, R.style.DialogTheme, new BleCameraDialogListener(activity));
            activity.mSetDialog.setCancelable(true);
            activity.mSetDialog.setCanceledOnTouchOutside(false);
            activity.mSetDialog.show();
        } else if (id == R.id.layout_key_name || id == R.id.layout_set_keys) {
            Bundle bundle = new Bundle();
            // The property list is cast to ArrayList, so getProperties must return an ArrayList of
            // Parcelable items or the cast throws.
            bundle.putParcelableArrayList("rfDeviceKeys", (ArrayList<? extends Parcelable>) activity.bluetoothControl.getProperties());
            bundle.putString("deviceType", activity.deviceType);
            bundle.putString("bluetooth", activity.mGson.toJson(activity.bluetoothControl));
            activity.startActivity(RfRemoteKeySetActivity.class, bundle);
        } else if (id == R.id.layout_add_desktop) {//添加到桌面图标
            Long id1 = activity.bluetoothControl == null ? null : activity.bluetoothControl.getId();
            com.facebook.appevents.iap.ValueAndMediaSteps.pinDeviceShortcut(activity,id1,activity.tvSetRfName.getText().toString(),id1+"");
        } else if (id == R.id.layout_bind_camera) {
            Intent intent = new Intent(activity, DeviceBindCameraActivity.class);
            intent.putExtra("deviceId", activity.bluetoothControl.getId());
            intent.putExtra("deviceType",activity.deviceType);
            activity.startActivity(intent);
        } else if (id == R.id.tv_check_update || id == R.id.img_check_update || id == R.id.layout_device_check_update) {
            // Firmware update opens only for BLUETOOTH_RD; for other types these three controls do
            // nothing.
            if (TextUtils.equals(activity.deviceType, "BLUETOOTH_RD")) {
                Intent intent = new Intent(activity, BleFirmwareUpdatesActivity.class);
                intent.putExtra("deviceType", activity.deviceType);
                intent.putExtra("bleId", activity.bluetoothControl.getId());
                activity.startActivity(intent);
            }
        } else if (id == R.id.layout_transfer_manager) {
            Intent intent = new Intent(activity, WifiChangePrimaryUserActivity.class);
            intent.putExtra("deviceId", activity.bluetoothControl.getId());
            intent.putExtra("deviceType", activity.deviceType);
            activity.startActivity(intent);
        } else if (id == R.id.layout_sub_user_list) {
            Intent intent;
            // The 092 family uses Ble092SubUserListActivity with a string id and the full device
            // JSON. Camera, control and RD pass the numeric id to SubUserListActivity, and any
            // other type falls back to the smart lock's id.
            if (activity.deviceType.equals("BLUETOOTH_CONTROL_092") ||"BLUETOOTH_SM18BLE".equals(activity.deviceType) || "BLUETOOTH_092BLE1".equals(activity.deviceType)||activity.deviceType.equals("BLUETOOTH_BleTKM")) {
               intent = new Intent(activity, Ble092SubUserListActivity.class);
                intent.putExtra("deviceId", activity.bluetoothControl.getId() + "");
                intent.putExtra("bluetooth", activity.mGson.toJson(activity.bluetoothControl));
            } else {
                intent = new Intent(activity, SubUserListActivity.class);
               if(activity.deviceType.equals("BLUETOOTH_CAMERA")||activity.deviceType.equals("BLUETOOTH_CONTROL")||"BLUETOOTH_RD".equals(activity.deviceType))intent.putExtra("deviceId", activity.bluetoothControl.getId());
               else intent.putExtra("deviceId", activity.smartLock.getId());
            }
            intent.putExtra("deviceType",activity.deviceType);
            activity.startActivity(intent);
        }else if (id == R.id.layout_addcard) {//添加卡
            Intent intent = new Intent(activity, Ble092AddCardActivity.class);
            intent.putExtra("deviceId", activity.bluetoothControl.getId() + "");
            intent.putExtra("primaryUser", activity.bluetoothControl.getPrimaryUser());
            intent.putExtra("bluetooth", activity.mGson.toJson(activity.bluetoothControl));
            intent.putExtra("deviceType",activity.deviceType);
            activity.startActivity(intent);
        }else if (id == R.id.layout_card_list) {//获取卡num列表
            // Cameras open the card-number screen keyed by device name and numeric id. Other types
            // open the 092 card list with a string id and the device JSON.
            if("BLUETOOTH_CAMERA".equals(activity.deviceType)){
                Intent intent = new Intent(activity, BleCamerCardNoActivity.class);
                intent.putExtra("deviceName", activity.bluetoothControl.getDeviceName());
                intent.putExtra("deviceType", activity.deviceType);
                intent.putExtra("deviceId", activity.bluetoothControl.getId());
                activity.startActivity(intent);
            }else {
                Intent intent = new Intent(activity, Ble092CardListActivity.class);
                intent.putExtra("deviceId", activity.bluetoothControl.getId() + "");
                intent.putExtra("bluetooth", activity.mGson.toJson(activity.bluetoothControl));
                intent.putExtra("deviceType",activity.deviceType);
                activity.startActivity(intent);
            }
        }else if (id == R.id.layout_icon_select) {
            Intent intent = new Intent();
            intent.setClass(activity, WifiControlImgSelectActivity.class);
            intent.putExtra("deviceId", activity.bluetoothControl.getId());
            List<PropertyVo> propertyVos = activity.bluetoothControl.getProperties();
            String mIconNames = activity.mGson.toJson(propertyVos);
            intent.putExtra("deviceType", activity.deviceType);
            intent.putExtra("properties", mIconNames);
            intent.putExtra("intentType", "modify");
            // Started for a result so onActivityResult can replace the property list with the
            // edited icons.
            activity.startActivityForResult(intent, CHOOSE_ICON_REQUSETCODE);
        }else if (id == R.id.layout_log) {//日志
            Intent intent = new Intent(activity, WifiDeviceOptRecordActivity.class);
            intent.putExtra("deviceId", activity.bluetoothControl.getId());
            intent.putExtra("deviceType", activity.deviceType);
            activity.startActivity(intent);
        }else if (id == R.id.btn_addcard) {
            if (activity.mSetDialog1 != null) {
                activity.mSetDialog1.dismiss();
                activity.mSetDialog1 = null;
            }
            // Code 101 identifies this learn-reminder prompt to BleCameraSetDialogListener.
            activity.mSetDialog1 = new OptionDialog(101, activity.getResources().getString(R.string.device_set_remind), activity.getResources().getString(R.string.ble092_learnremind), activity, R.style.DialogTheme, new BleCameraSetDialogListener(activity));
            activity.mSetDialog1.setCancelable(true);
            activity.mSetDialog1.setCanceledOnTouchOutside(false);
            activity.mSetDialog1.show();
        }else if (id == R.id.img_lock_key) {
            // Toggles the lock key: when lockStatus is "00" the command ends in "01 01", otherwise
            // (including a null lockStatus) it ends in "01 00". bleId is inserted after trimming.
            if (TextUtils.equals("00",activity.lockStatus)){
                activity.sendCommand("1C "+activity.bleId.trim()+" 01 01");
            }else {
                activity.sendCommand("1C "+activity.bleId.trim()+" 01 00");
            }
        }else if (id == R.id.layout_discriminate) {//人脸识别
            Intent intent = new Intent(activity, BleDiscriminateActivity.class);
            intent.putExtra("name", activity.bluetoothControl.getDeviceName());
            intent.putExtra("imgPicBase64", activity.imgPicBase64);
            activity.startActivity(intent);
        }else if(id == R.id.layout_recog_set){//人脸识别参数设置
            Intent intent = new Intent(activity, BleCamreaRecognizeActivity.class);
            intent.putExtra("name", activity.bluetoothControl.getDeviceName());
            intent.putExtra("imgPicBase64", activity.imgPicBase64);
            activity.startActivity(intent);
        }else if(id == R.id.layout_baud_rate){//波特率设置
            Intent intent = new Intent(activity, BleCamreaRateActivity.class);
            intent.putExtra("name", activity.bluetoothControl.getDeviceName());
            activity.startActivity(intent);
        }else if(id == R.id.layout_screen_display){//上下屏显设置
            Intent intent = new Intent(activity, BleCamreaScreenDistryActivity.class);
            intent.putExtra("name", activity.bluetoothControl.getDeviceName());
            activity.startActivity(intent);
        }
        else if(id == R.id.layout_open_log){//开门日志列表
            Intent intent = new Intent(activity, BleCamerCardLogActivity.class);
            intent.putExtra("deviceName", activity.bluetoothControl.getDeviceName());
            intent.putExtra("deviceId", activity.bluetoothControl.getId());
            activity.startActivity(intent);
        }else if(id == R.id.layout_outin){//内外开设置
            if (activity.mSetDialogLearn != null) {
                activity.mSetDialogLearn.dismiss();
                activity.mSetDialogLearn = null;
            }
            // screen_position is null until the device has reported it, so the first tap
            // reconnects instead of opening the in/out dialog.
            if (activity.screen_position==null){
                activity.startConnect();
            }else {
                activity.mSetDialogLearn = new SetInOutDialog(activity.screen_position,activity, R.style.DialogTheme,
                        new CameraSetDialogListener(activity));
                activity.mSetDialogLearn.setCancelable(true);
                activity.mSetDialogLearn.setCanceledOnTouchOutside(false);
                activity.mSetDialogLearn.show();
            }

        }else if(id == R.id.layout_card_no_add || id == R.id.tv_cardno_add){//卡序号分配
            Intent intent = new Intent(activity,BleCamerCardNoAddActivity.class);
            intent.putExtra("deviceName", activity.bluetoothControl.getDeviceName());
            intent.putExtra("deviceType",activity.deviceType);
            intent.putExtra("deviceId", activity.bluetoothControl.getId());
            intent.putExtra("intentType","add");
            activity.startActivity(intent);
        }else if(id == R.id.layout_setTime||id == R.id.tv_time){//设置时间
            // A previous time dialog is dismissed first so only one stays open. The new one shows
            // the text currently in tv_time.
            if(activity.deviceSetTimeDialog!=null){
                activity.deviceSetTimeDialog.dismiss();
                activity.deviceSetTimeDialog=null;
            }
            activity.deviceSetTimeDialog = new SetTimeDialog(activity,activity.getResources().getString(R.string.cur_time)+activity.tv_time.getText().toString(),
                    new BleCameraSetTimeDialogListener(activity));
            activity.deviceSetTimeDialog.setCancelable(true);
            activity.deviceSetTimeDialog.setCanceledOnTouchOutside(false);
            activity.deviceSetTimeDialog.show();
        }
    }
    SetTimeDialog deviceSetTimeDialog;
    /**
     * 监听EventBus
     *
     * @param bleMessage
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        //如果没有在本界面，直接返回
        if (!isShow) {
            return;
        }
        switch (bleMessage.type) {
            case 1:
                if (!bleMessage.status) {
                    isConnect = false;
                }
                break;
            case 2:
                Log.d(TAG, "发送receivedData: message没有被拦截");
                isSendBleCameraDate = true;
                // BleCameraSendFinishRunnable runs 5000 ms later; type 6 clears
                // isSendBleCameraDate before then if a reply arrives.
                new Handler().postDelayed(new BleCameraSendFinishRunnable(this), 5000);
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            // A scan hit is used only when the advertised name contains this device's name and a
            // connect attempt is pending (connectTimer set). The address is saved, scanning stops,
            // and the connect is posted 300 ms later.
            case 4: {
                String nameStr = bleMessage.name;
                String address = bleMessage.address;
                String name="";
                if(bluetoothControl!=null) name=bluetoothControl.getDeviceName();
                if (!TextUtils.isEmpty(name)) {
                    if (nameStr.indexOf(name) != -1) {
                        if (connectTimer == null) {
                            break;
                        }
                        this.address = address;
                        BleController.getInstance().stopScan();
                        connectAfterDelay();
                    }
                }
            } break;
            case 6:
                isSendBleCameraDate=false;
                String message = bleMessage.message;
                CameraLogUtils.logConcatError("接收数据", message, "发送接收的数据");
                // Only frames starting with this prefix (compared in upper case) are parsed.
                // Characters 12 to 16 are read as the command number and everything from character
                // 24 as the hex payload, which is turned back into text.
                if (message != null && message.toUpperCase().startsWith("51595A4E")) {
                    String code = "";
                    if (message.length() > 24) {
                        code = HexCodec.hexToString(message.substring(24));
                        Log.e("json===", code);
                    }
                    // A handshake ends the connect attempt: the timer and dialogs are closed,
                    // isConnect becomes true, and a 20001 frame carrying a signature JSON is sent.
                    // Any exception in this block is swallowed.
                    if (-1 != code.indexOf("handshake")) {
                        JSONObject object = new JSONObject();
                        try {
                            cancelConnectTimer();
                            if (connectDialog != null) {
                                connectDialog.dismiss();
                            }
                            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                                dialogDeConnectd.dismiss();
                                dialogDeConnectd.cancel();
                            }
                            showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                            isConnect = true;
                            object.put("signature", SignUtils.sign("signature_key_placeholder"));
                            Log.e("前面长度", object.toString().getBytes().length + "==signature==" + object.toString());
                            // The length field is the payload byte count plus 12 in hex, then
                            // "00". For a 30-byte JSON this is 42, so "2a" then "00". After it
                            // come the command number, "1a000100" and the JSON bytes in hex.
                            String endData = HexCodec.bytesToHex("QYZN".getBytes()) + Integer.toHexString(object.toString().getBytes().length + 12) + "00" + HexCodec.intToHex(20001) + "1a000100" + HexCodec.bytesToHex(object.toString().getBytes());
                            Log.e("endData", endData);
                            sendDataDelayed(BleProtocolHelper.buildFrame(endData));
                        } catch (Exception e) {
                        }
                    }else if (BleProtocolHelper.hexToInt(message.substring(12,16))== 10002) {//签名返回
                        try {
                            JSONObject jsonObject = new JSONObject(code);
                            int errcode = jsonObject.optInt("errcode");
                            if (errcode == 0) {//验证通过继续发送指令
                                   sendEndData();
                                if (isdel){
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("password", "admin");
                                        Log.e("前面长度", object.toString().getBytes().length + "==signature==" + object.toString());
                                        String endData = HexCodec.bytesToHex("QYZN".getBytes()) + Integer.toHexString(object.toString().getBytes().length + 12) + "00" + HexCodec.intToHex(21002)+ "1a000100" + HexCodec.bytesToHex(object.toString().getBytes());
                                        Log.e("endData", endData);
                                        sendDataDelayed(BleProtocolHelper.buildFrame(endData));
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            } else {
                                //验证失败
                                Log.e("蓝牙连接", "连接已断开");
                                isConnect = false;

                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }else if(BleProtocolHelper.hexToInt(message.substring(12,16))==11002){
                        isdel = false;
                        ApiRequests.deleteBluetoothDevice(2,3,this,mHandler,userId,bluetoothControl.getId(),token, TAG);
                    }else if(BleProtocolHelper.hexToInt(message.substring(12,16))==11035){
                        new Handler().postDelayed(new BleCameraSetParseTask(this,message),200);
                    }else if( BleProtocolHelper.hexToInt(message.substring(12,16))==31026){//时间
                         String cardJson= HexCodec.hexToString(message.substring(24));
                        Log.e("cardJson..", cardJson);
                        try {
                            JSONObject jsonObject = new JSONObject(cardJson);
                            time_zone=jsonObject.optInt("time_zone");
                            year=jsonObject.optInt("year");
                            month=jsonObject.optInt("month");
                            day=jsonObject.optInt("day");
                            hour=jsonObject.optInt("hour");
                            min=jsonObject.optInt("min");
                            sec=jsonObject.optInt("sec");
                            NTPEnabled=jsonObject.optInt("NTPEnabled");
                            NTPServer=jsonObject.optString("NTPServer");
                            Port=jsonObject.optInt("Port");
                            Enabled=jsonObject.optInt("Enabled");
                            // No zero padding is added, so 9 h 5 min 3 s shows as "9:5:3".
                            tv_time.setText(year+"-"+month+"-"+day+" "+hour+":"+min+":"+sec);
                            sendTimeSync();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }else if(BleProtocolHelper.hexToInt(message.substring(12,16))==11036){//内外开
                        hindProDialog();
                         String jsonStr= HexCodec.hexToString(message.substring(24));
                         try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            int errcode = jsonObject.optInt("errcode");
                            if (errcode == 0) {
                                if(screen_position==1){
                                    tv_outin.setText(getResources().getString(R.string.ble_camer_open_in));
                                }else {
                                    tv_outin.setText(getResources().getString(R.string.ble_camer_open_out));
                                }
                                showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                            } else {
                                showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_fail));
                            }
                         } catch (Exception e) {
                             throw new RuntimeException(e);
                         }
                    }else if(BleProtocolHelper.hexToInt(message.substring(12,16))==31025){//时间设置结果
                        String cardJson= HexCodec.hexToString(message.substring(24));
                        Log.e("cardJson..", cardJson);
                        try {
                            JSONObject jsonObject = new JSONObject(cardJson);
                            int errcode = jsonObject.optInt("errcode");
                            if (errcode == 0) {
                                tv_time.setText(year+"-"+month+"-"+day+" "+hour+":"+min+":"+sec);
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    // Every prefixed frame, whatever its command, is then also sent to mHandler as
                    // message 6.
                    CommonUtils.sendHandlerMessage(mHandler, message, 6);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始连接
     */
    public final void startConnect() {
        // The progress dialog is reused if it exists, so repeated calls show one dialog. isConnect
        // is cleared before the attempt.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        Log.e("蓝牙连接", "连接已断开");
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new BleCameraSetKeyListener(this));
        cancelConnectTimer();
        // Any earlier timer is cancelled first, so only one connect countdown runs at a time.
        connectTimer = new BleCameraConnectTimer2(this).start();
    }
    /**
     * 取消连接计时器
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * 取消添加卡计时器
     */
    public final void cancelAddCardTimer() {
        if (connectTimeraddcard != null) {
            connectTimeraddcard.cancel();
            connectTimeraddcard = null;
        }
    }
    /**
     * 延迟连接
     */
    public final void connectAfterDelay() {
        // The 300 ms delay runs on a Handler of the calling thread; BleConnectRunnable then
        // connects using the saved address.
        new Handler().postDelayed(new BleConnectRunnable(this), 300);
    }

    /**
     * 发送21035指令
     */
    public final void sendEndData(){
        showProDialog();
        try {
            // The length field is "0" + "c" + "00", so "0c00" for an empty payload, followed by
            // command 21035 and "00000100". The whole frame is upper-cased before framing.
            String endData=HexCodec.bytesToHex("QYZN".getBytes())+"0"+Integer.toHexString(12)+"00"+HexCodec.intToHex(21035)+"00000100";
            Log.e("endData发送数据",endData);
            sendDataDelayed(BleProtocolHelper.buildFrame(endData.toUpperCase()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * 延迟送发命令
     */
    public final void sendDataDelayed(String data) {
        // Each call posts a separate task 300 ms later. Tasks posted on the same thread with the
        // same delay run in the order they were posted, which keeps back-to-back frames in order.
        new Handler().postDelayed(new SendHexCommandTask(this, data), 300);
    }
    /**
     * Takes space-separated hex bytes. A command starting with "43" first starts the add-card
     * progress, countdown and timeout; a failed write triggers a reconnect, or message 7 when the
     * device name is empty.
     */
    public final void sendCommand(String command) {
        if (command.equals("")) {
            Toast.makeText(BleCameraSetActivity.this, "No data!",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if(command.startsWith("43")){
            handleToken = new Object();
            showProDialog(getResources().getString(R.string.device_wifi_add_card_step));
            cancelAddCardTimer();
            numcount=8;
            connectTimeraddcard = new BleCameraSetCountdownTimer(this).start();
            adding=false;
            cn.jiguang.commons.a.AddTimeouts.postBleCameraAddTimeout(handlerAddcard, new BleCameraAddTimeoutTask(this), handleToken);
        }
        // The command is split on spaces into byte tokens; CameraLogUtils also gets the log prefix
        // and tag.
        String[] re = CameraLogUtils.concatAndSplit("发送命令Data: ", command, TAG, " ");
        try {
            byte[] data = new byte[re.length];
            // Only the first byte of each token is kept, so "1C 0A 01 01" becomes the four bytes
            // 0x1C, 0x0A, 0x01, 0x01.
            for (int i = 0; i < re.length; i++) {
                byte a = HexCodec.hexToBytes(re[i])[0];
                data[i] = a;
            }
            boolean isWrite = BleController.writeData(data);
            Log.e("sss", "isWrite=" + isWrite);
            if (!isWrite) {
                hindProDialog();
                isConnect = false;
                if (!TextUtils.isEmpty(bluetoothControl.getDeviceName())) {
                    startConnect();
                } else {
                    mHandler.sendEmptyMessage(7);
                }
            }
        } catch
        (Exception e) {
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }
    }

    String lockStatus;
    String imgPicBase64;
    Integer time_zone,year,month,day,hour,min,sec,NTPEnabled,Port,Enabled,all_release,exit_vehicle_release,entrance_vehicle_release,offline_mode,screen_position;
    String NTPServer;
    boolean isdel;
    /**
     * Builds a 41025 frame from the phone time and the NTP fields last read from the device.
     */
    public final void sendTimeSync(){
        String nowtime= DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyyMMddHHmmss");
        Log.e("nowtime..",nowtime);
        // Only a 14-character yyyyMMddHHmmss string updates the fields: characters 0 to 4 give the
        // year, 4 to 6 the month, then day, hour, minute and second in pairs. Otherwise the old
        // values are sent.
        if (nowtime!=null&&nowtime.length()==14){
             year= ActivityCommandHelper.parseSubstringInt(0,4,nowtime);
             month=ActivityCommandHelper.parseSubstringInt(4,6,nowtime);
             day=ActivityCommandHelper.parseSubstringInt(6,8,nowtime);
             hour=ActivityCommandHelper.parseSubstringInt(8,10,nowtime);
             min=ActivityCommandHelper.parseSubstringInt(10,12,nowtime);
             sec=ActivityCommandHelper.parseSubstringInt(12,14,nowtime);
        }
        try {
            JSONObject cardObject = new JSONObject();
            // The fields are boxed Integers. With the org.json on Android, putting a null value
            // removes the key, so fields not yet read from the device are left out.
            cardObject.put("time_zone", time_zone);
            cardObject.put("year", year);
            cardObject.put("month", month);
            cardObject.put("day", day);
            cardObject.put("hour", hour);
            cardObject.put("min", min);
            cardObject.put("sec", sec);
            cardObject.put("NTPEnabled", NTPEnabled);
            cardObject.put("NTPServer", NTPServer);
            cardObject.put("Port", Port);
            cardObject.put("Enabled", Enabled);
            // Here the length field comes from HexCodec.lengthToHex on the JSON text, not from the
            // manual "+12" form used for 20001 and 21002.
            String frame = HexCodec.bytesToHex("QYZN".getBytes()) + HexCodec.lengthToHex(cardObject.toString()) + HexCodec.intToHex(41025) + "1a000100" + HexCodec.bytesToHex(cardObject.toString().getBytes());
            sendDataDelayed(BleProtocolHelper.buildFrame(frame));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 断开连接
     */
    public static void disconnectBle(BleCameraSetActivity activity) {
        // Closes the shared GATT connection and stops any scan; it does nothing when controller is
        // null.
        if (activity.controller != null) {
            BleController.closeGatt();
            activity.controller.stopScan();
        }
    }

    /**
     * 断开连接弹窗
     */
    public static void showDisconnectDialog(BleCameraSetActivity activity) {
        // An open disconnect dialog is closed first so only one stays on screen. The new one
        // cannot be cancelled and has only an OK button.
        Dialog dialogDeConnectd = activity.dialogDeConnectd;
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new BleCameraSetClickListener(activity));
        // The dialog is not shown once the activity is finishing, because the window would be
        // gone.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful icon-picker result is used. Its "properties" JSON is parsed into a
        // PropertyVo list that replaces the list in bluetoothControl.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_ICON_REQUSETCODE) {
            String propertiesStr = data.getStringExtra("properties");
            Type listType = new TypeToken<List<PropertyVo>>() {
            }.getType();
            List<PropertyVo> propertys = (List<PropertyVo>) mGson.fromJson(propertiesStr, listType);
            bluetoothControl.setProperties(propertys);
        }
    }

    @Override
    public final void onDestroy() {
        // The screen leaves EventBus, closes the connect dialog and stops the connect timer.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        cancelConnectTimer();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Clearing isShow makes onEventMainThread ignore all BLE events until the next onResume.
        isShow = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        isShow = true;
        isLearnRemote=false;
        // The dot marker shows only when AppConstants.UPDATA_LEVEL is 1.
        if(AppConstants.UPDATA_LEVEL == 1){
            viewDots.setVisibility(View.VISIBLE);
        }else{
            viewDots.setVisibility(View.GONE);
        }
        // BLUETOOTH_092BLE1 shows the device firmware version, and the label is left unchanged
        // when that version is null. Other types show AppConstants.UPDATA_VERSION.
        if("BLUETOOTH_092BLE1".equals(deviceType)){
            if(bluetoothControl!=null && bluetoothControl.getFirmwareVersion()!=null){
                tv_version092.setText(bluetoothControl.getFirmwareVersion());
            }
        }else{
            tvVersion.setText(AppConstants.UPDATA_VERSION);
        }
        super.onResume();
    }


    /**
     * Both this and getProDialog return BaseActivity's loading dialog, not the CommonDialog field
     * named dialog.
     */
    public static LoadingDialog2 getLoadingDialog(BleCameraSetActivity activity) {
        return activity.getLoadingDialog();
    }

    public static LoadingDialog2 getProDialog(BleCameraSetActivity activity) {
        return activity.getLoadingDialog();
    }

    public static CommonDialog getDialog(BleCameraSetActivity activity) {
        return activity.dialog;
    }

    public static Object getCallbackToken(BleCameraSetActivity activity) {
        return activity.handleToken;
    }

    public static TextView getTvScreenPosition(BleCameraSetActivity activity) {
        return activity.tv_outin;
    }

    public static void handleViewClick(BleCameraSetActivity activity, View view) {
        handleClick(activity, view);
    }

    /**
     * Adapter-off, controller disconnect and park-device delete all just close GATT and stop
     * scanning through disconnectBle.
     */
    public static void handleBluetoothOff(BleCameraSetActivity activity) {
        disconnectBle(activity);
    }

    public static void disconnectController(BleCameraSetActivity activity) {
        disconnectBle(activity);
    }

    /**
     * The link is marked down before GATT is closed.
     */
    public static void resetConnection(BleCameraSetActivity activity) {
        activity.isConnect = false;
        disconnectBle(activity);
    }

    /**
     * Only the add-card countdown is cancelled; the posted add-card timeout is left as it is.
     */
    public static void clearSendState(BleCameraSetActivity activity) {
        activity.cancelAddCardTimer();
    }

    public static void onDeleteParkDevice(BleCameraSetActivity activity) {
        disconnectBle(activity);
    }

    /**
     * These instance wrappers forward to the matching internal steps (stop the connect timer,
     * delayed connect, start connecting, time sync, stop the add-card timer).
     */
    public final void onDeviceConnected() {
        cancelConnectTimer();
    }

    public final void connectDevice() {
        connectAfterDelay();
    }

    public final void startConnecting() {
        startConnect();
    }

    public final void onSendFinished() {
        cancelConnectTimer();
    }

    public final void syncPhoneTime() {
        sendTimeSync();
    }

    public final void handleCountdownFinish() {
        cancelAddCardTimer();
    }

    /**
     * The loading dialog of BaseActivity, which the CommonDialog field of this class hides.
     */
    LoadingDialog2 getLoadingDialog() {
        return super.dialog;
    }

    /**
     * A failed write is treated as a lost link, as in sendCommand.
     */
    public final void onSendFailed() {
        // Unlike sendCommand, this also checks bluetoothControl for null and then sends message 7
        // instead of reconnecting.
        isConnect = false;
        if (bluetoothControl != null && !TextUtils.isEmpty(bluetoothControl.getDeviceName())) {
            startConnect();
        } else {
            mHandler.sendEmptyMessage(7);
        }
    }
}
