/*
 * Drives a detail screen for a Bluetooth door controller. It reads the device from intent extras,
 * keeps a BLE link through BleManager and a started BLEService, and turns hex command strings into
 * byte arrays for button clicks and card-sync routines. Connection state arrives as BleMessage
 * events on the main thread and as broadcasts to a receiver registered in onCreate; both update
 * isConnect, the status label, the connecting dialog and its timeout timer. Write failures and
 * server replies go to mHandler as numbered messages. Static accessors that take the activity as
 * an argument let outside code read and change its private state. onCreate must run first, because
 * it fills the views, preferences, Gson and receiver the other methods use.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cn.jiguang.a.LogAndViewSteps;
import codec.HexCodec;
import app.constants.AppConstants;
import debuglog.BleCommandIdWriter;
import format.HexStringUtils;
import text.StringBuilderUtils;

/**
 * Many fields are shared between the lifecycle methods, the event handler and the static card-sync
 * routines, so changing one flag, such as isConnect, affects button clicks, dialogs and sync
 * alike.
 */
public class WifiAndBleSmartDoorDetailActivity extends BaseActivity {

    public static final int INIT_VALUE;

    static {
        INIT_VALUE = 0;
    }

    ImageButton titleImgbtnRight;
    /**
     * Token and userId are read from the "xhouseiot" preferences in onCreate and passed to every
     * server call; userId stays null when the stored string is empty.
     */
    private String token;
    private SharedPreferences sp;
    List<BleCardListVo> cardList;
    List<BleCardListVo> chooseCardList;
    private Long userId;
    private SharedPreferences.Editor editor;
    private Gson mGson;
    private List<RfRCOperateVo> operateList;
    private String address;
    private Long bluetoothDeviceId;
    /**
     * showConnectingDialog, disconnect events, releaseController and onDestroy clear isConnect;
     * only a type 2 event or the setters set it. The click handlers read it to decide whether to
     * show the connecting dialog.
     */
    private boolean isConnect = false;
    /**
     * The keys "1" to "4" of this object's properties pick the command each control button sends.
     * onResume builds it from keyJson when getNetworkType returns -1; otherwise only
     * setBluetoothControl fills it.
     */
    private BluetoothControlVo bluetoothControl;
    private ProgressDialog connectDialog;
    private String deviceType;
    /**
     * The handler gets this activity at construction and receives message codes 6, 7 and 17 and
     * the server-call results posted from the methods below.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new DoorDetailHandler2(this);
    private String deviceAlias;
    /**
     * onCreate sets this to true only when all BLE permissions were already granted and Bluetooth
     * is supported and enabled. onActivityResult and onRequestPermissionsResult leave it
     * unchanged, so otherwise only the setters change it.
     */
    private boolean bleIsOpen = false;
    /**
     * firstConnected lets the disconnected dialog appear at most once, and only for a disconnect
     * reported before the first successful connection. Either a type 2 event or the first dialog
     * clears it.
     */
    private boolean firstConnected = true;
    private WifiAndBleSmartDoorReceiver receiver;
    private Intent intentService;
    /**
     * isShow is true between onResume and onStop. While it is false, onEventMainThread ignores
     * every event type except 0 and 10.
     */
    private boolean isShow = false;
    String keyJson;
    private AlertDialog dialogDeConnectd;
    private DeviceOptionDialog mSetDialog;
    LinearLayout imgBtnCamera;
    private RfRcLogAdapter adapter;
    /**
     * This is the timeout started with each connecting dialog. cancelConnectTimer nulls it, so a
     * later cancel or restart never acts on an old timer.
     */
    private CountDownTimer connectTimer;
    private String bleName;
    ImageButton imgDeviceIcon;
    TextView tvBluetoothStatus;
    TextView tvValidTime;
    TextView tvStatus;
    TextView tvCountdownTimes;
    TextView tvRemindTime;
    TextView tvTimingQuantity;
    LinearLayout layoutRemindTime;
    LinearLayout layoutBg;
    ImageView imgStop;
    ImageView imgClose;
    ImageView imgOpen;
    LinearLayout layoutOpen;
    LinearLayout layoutClose;
    LinearLayout layoutPush;
    ImageView imgPush;
    LinearLayout layoutStop;
    LinearLayout llNoCamera;

    /**
     * The value comes from BleManager.getInstance() when the activity object is built. Writes,
     * disconnect and stopScan go through this field, while initialization and scans call
     * getInstance() again.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * isFirst makes the delayed BleIdAuthRunnable run only after the first connection of this
     * activity instance.
     */
    boolean isFirst;
    String alias;
    /**
     * reconnect counts control clicks made while disconnected. The first such click shows the
     * connecting dialog and sets it to 1; the next one resets it to 0 and shows the disconnected
     * toast instead of sending.
     */
    int reconnect;
    /**
     * Both bounds are compared with System.currentTimeMillis() in sendControlCommand, so they are
     * epoch milliseconds. While either is null, the time-window check is skipped.
     */
    Long vlidEndTime;
    Long vlidStartTime;
    String name;
    /**
     * bleId is inserted right after the leading command byte of every card and clock command built
     * in this class.
     */
    String bleId;
    /**
     * Only the size of hash is read here: sendCardData sends pages while lopCount is at most
     * hash.size() + 1.
     */
    HashMap<Integer, byte[]> hash = new HashMap<>();
    /**
     * stimel is subtracted from the current time to log the elapsed time when a type 6 data event
     * arrives.
     */
    long stimel;
    boolean isSynSend;
    String tv2Str = "接受:";
    /**
     * isDel switches failure handling to device deletion. Once the type 0 init path sets it, a
     * failed control write or a reply starting with "0F" calls deleteBluetoothDevice instead of
     * posting message 7 or showing the init toast.
     */
    boolean isDel;

    /**
     * The static accessors below read or replace private fields of the given activity with no
     * checks, so callers see and change exactly the state the instance methods use.
     */
    public static Long getUserId(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(WifiAndBleSmartDoorDetailActivity activity, RfRcLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setAddress(WifiAndBleSmartDoorDetailActivity activity, String address) {
        activity.address = address;
    }

    public static void setBleIsOpen(WifiAndBleSmartDoorDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setBluetoothControl(WifiAndBleSmartDoorDetailActivity activity, BluetoothControlVo bluetoothControl) {
        activity.bluetoothControl = bluetoothControl;
    }

    /**
     * Once firstConnected is cleared, later type 1 events with a false status no longer open the
     * disconnected dialog.
     */
    public static void clearFirstConnected(WifiAndBleSmartDoorDetailActivity activity) {
        activity.firstConnected = false;
    }

    public static void setConnect(WifiAndBleSmartDoorDetailActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static void setOperateList(WifiAndBleSmartDoorDetailActivity activity, List<RfRCOperateVo> operateList) {
        activity.operateList = operateList;
    }

    public static void showConnecting(WifiAndBleSmartDoorDetailActivity activity) {
        activity.showConnectingDialog();
    }

    public static void connectIfAvailable(WifiAndBleSmartDoorDetailActivity activity) {
        activity.connectBleIfAvailable();
    }

    /**
     * Takes the activity only for a uniform signature and does nothing with it.
     */
    public static void noOp(WifiAndBleSmartDoorDetailActivity activity) {
    }

    public static RfRcLogAdapter getAdapter(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.adapter;
    }

    public static String getAddress(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.address;
    }

    public static boolean isBleOpen(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.bleIsOpen;
    }

    public static String getBleName(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.bleName;
    }

    public static BluetoothControlVo getBluetoothControl(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.bluetoothControl;
    }

    public static Long getBluetoothDeviceId(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.bluetoothDeviceId;
    }

    public static ProgressDialog getConnectDialog(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.controller;
    }

    public static AlertDialog getDialogDeConnectd(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.editor;
    }

    public static ImageButton getImgDeviceIcon(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.imgDeviceIcon;
    }

    public static boolean isConnected(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.isConnect;
    }

    public static boolean isShowing(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.isShow;
    }

    public static Gson getGson(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.mHandler;
    }

    public static List<RfRCOperateVo> getOperateList(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.operateList;
    }

    public static String getToken(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvBluetoothStatus(WifiAndBleSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    /**
     * Binds the views, reads device data and the login state, configures Gson, starts the BLE
     * service, and registers for EventBus and broadcasts. It then checks BLE permissions and
     * Bluetooth state and attaches one click listener per control view. The connection itself is
     * started later, by onResume or by events.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_smart_detail);

        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = findViewById(R.id.img_device_icon);
        tvBluetoothStatus = findViewById(R.id.tv_bluetooth_status);
        tvValidTime = findViewById(R.id.tv_validtime);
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
        layoutOpen = findViewById(R.id.layout_open);
        layoutStop = findViewById(R.id.layout_stop);
        layoutClose = findViewById(R.id.layout_close);
        imgPush = findViewById(R.id.img_push);
        layoutPush = findViewById(R.id.layout_push);
        llNoCamera = findViewById(R.id.ll_nocamera);
        // A missing extra leaves its field null. bleName is later matched against scan results in
        // the type 4 event, and keyJson is parsed in onResume.
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        address = getIntent().getStringExtra("address");
        alias = getIntent().getStringExtra("alias");
        bleName = getIntent().getStringExtra("name");
        keyJson = getIntent().getStringExtra("keyJson");

        EventBus.getDefault().register(this);

        isFirst = true;
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String u_id = sp.getString("userId", "");
        // Long.parseLong throws NumberFormatException on non-numeric text; only the empty string
        // is screened out here.
        if (!"".equals(u_id)) {
            userId = Long.parseLong(u_id);
        }
        // Gson writes nulls, leaves HTML characters unescaped, skips inner classes and serializes
        // complex map keys as arrays. The same instance parses keyJson in onResume.
        GsonBuilder g = new GsonBuilder();
        g.enableComplexMapKeySerialization();
        g.disableHtmlEscaping();
        g.disableInnerClassSerialization();
        g.serializeNulls();
        mGson = g.create();
        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        setBarTitle(deviceAlias);
        // A missing extra yields 0, which connectBleIfAvailable treats as no device, so no connect
        // task is posted.
        bluetoothDeviceId = getIntent().getLongExtra("bluetoothDeviceId", 0L);

        // The isRegistered guard stops a second registration of the activity, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));

        // The same intent object is used by stopService in onDestroy, so it must stay assigned for
        // the activity's lifetime.
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
        receiver = new WifiAndBleSmartDoorReceiver(this);
        // The filter combines the app's own device-list, connect, message and stop actions with
        // adapter state, ACL connect and disconnect, and screen on and off broadcasts. All of them
        // go to the one receiver.
        IntentFilter i = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
        CameraLogUtils.addFilterActions(i, "android.bluetooth.device.action.ACL_DISCONNECTED", "android.bluetooth.device.action.ACL_CONNECTED", Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF);
        // From API 33 on, registration goes through ReceiverRegistrar; earlier versions use the
        // plain registerReceiver call. onDestroy undoes both with unregisterReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerWifiAndBleSmartDoorReceiver(this, receiver, i);
        } else {
            registerReceiver(receiver, i);
        }

        boolean isNeedOpen = false;
        // A single missing permission is enough to request the whole BLE permission set at once,
        // with request code 1.
        for (int k = 0; k < AppConstants.permissionsBle.length; k++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[k]) !=
                    PackageManager.PERMISSION_GRANTED) {
                isNeedOpen = true;
            }
        }
        if (isNeedOpen) {
            ActivityCompat.requestPermissions(WifiAndBleSmartDoorDetailActivity.this, AppConstants.permissionsBle, 1);
        } else {
            // initBle runs a second time here, and its result decides support. Enabling Bluetooth
            // is requested with code 10, whose result onActivityResult only logs.
            if (!BleManager.getInstance().initBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else if (!BleManager.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 10);
            } else bleIsOpen = true;

        }

        // Each id gets its own ActivityClickListener built with this activity and the value 29.
        // Every listed view must exist in the layout, or findViewById returns null and
        // setOnClickListener throws.
        final int[] ids = {R.id.title_imgbtn_right, R.id.img_open, R.id.img_stop, R.id.img_close,
                R.id.imgbtn_timer, R.id.imgbtn_countdown, R.id.ll_btn_camera, R.id.img_push, R.id.tv_push, R.id.layout_push};
        for (int id : ids) {
            findViewById(id).setOnClickListener(new ActivityClickListener(WifiAndBleSmartDoorDetailActivity.this, 29));
        }
    }

    /**
     * The four control branches run the same checks and differ only in the property key they send:
     * open "1", stop "2", close "3", push "4". An empty address shows the connecting dialog but
     * does not end the click. Bluetooth off ends it with an enable request. Every property whose
     * key matches is sent, so duplicate keys send several commands. Any exception is logged and
     * swallowed.
     */
    public void onViewClicked(View view) {
        try {
            int i = view.getId();
            if (i == R.id.title_imgbtn_right) {
                // the settings button has no action here
            } else if (i == R.id.img_open) {
                Log.e("控制00", "控制" + isConnect);
                if (address == null || "".equals(address)) {
                    Log.e("控制11", "控制" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    showConnectingDialog();
                }
                Log.e("控制22", "控制" + isConnect);
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 10);
                    return;
                }
                // Example: with isConnect false and reconnect 0, the dialog opens, reconnect
                // becomes 1 and the command is still sent. A second click while still disconnected
                // resets reconnect to 0 and returns with the toast.
                if (!isConnect) {
                    if (reconnect == 0) {
                        showConnectingDialog();
                        reconnect++;
                    } else {
                        reconnect = 0;
                        showToastShort(getString(R.string.add_bluetooth_disconnected));
                        return;
                    }
                }
                // A missing or empty property list ends the click silently, after the dialog logic
                // above has already run.
                if (bluetoothControl == null) return;
                if (bluetoothControl.getProperties() == null)
                    return;
                if (bluetoothControl.getProperties().size() == 0)
                    return;
                Log.e("控制", "控制" + isConnect);
                for (int j = 0; j < bluetoothControl.getProperties().size(); j++) {
                    if (TextUtils.equals(bluetoothControl.getProperties().get(j).getKey(), "1"))
                        sendControlCommand(bluetoothControl.getProperties().get(j).value);
                }
            } else if (i == R.id.img_stop) {
                Log.e("控制00", "控制" + isConnect);
                if (address == null || "".equals(address)) {
                    Log.e("控制11", "控制" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    showConnectingDialog();
                }
                Log.e("控制22", "控制" + isConnect);
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 10);
                    return;
                }
                if (!isConnect) {
                    if (reconnect == 0) {
                        showConnectingDialog();
                        reconnect++;
                    } else {
                        reconnect = 0;
                        showToastShort(getString(R.string.add_bluetooth_disconnected));
                        return;
                    }
                }
                if (bluetoothControl == null) return;
                if (bluetoothControl.getProperties() == null)
                    return;
                if (bluetoothControl.getProperties().size() == 0)
                    return;
                Log.e("控制", "控制" + isConnect);
                for (int j = 0; j < bluetoothControl.getProperties().size(); j++) {
                    if (TextUtils.equals(bluetoothControl.getProperties().get(j).getKey(), "2"))
                        sendControlCommand(bluetoothControl.getProperties().get(j).value);
                }
            } else if (i == R.id.img_close) {
                Log.e("控制00", "控制" + isConnect);
                if (address == null || "".equals(address)) {
                    Log.e("控制11", "控制" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    showConnectingDialog();
                }
                Log.e("控制22", "控制" + isConnect);
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 10);
                    return;
                }
                if (!isConnect) {
                    if (reconnect == 0) {
                        showConnectingDialog();
                        reconnect++;
                    } else {
                        reconnect = 0;
                        showToastShort(getString(R.string.add_bluetooth_disconnected));
                        return;
                    }
                }
                if (bluetoothControl == null) return;
                if (bluetoothControl.getProperties() == null)
                    return;
                if (bluetoothControl.getProperties().size() == 0)
                    return;
                Log.e("控制", "控制" + isConnect);
                for (int j = 0; j < bluetoothControl.getProperties().size(); j++) {
                    if (TextUtils.equals(bluetoothControl.getProperties().get(j).getKey(), "3"))
                        sendControlCommand(bluetoothControl.getProperties().get(j).value);
                }
            } else if (i == R.id.img_push || i == R.id.tv_push || i == R.id.layout_push) {
                Log.e("控制00", "控制" + isConnect);
                if (address == null || "".equals(address)) {
                    Log.e("控制11", "控制" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    showConnectingDialog();
                }
                Log.e("控制22", "控制" + isConnect);
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 10);
                    return;
                }
                if (!isConnect) {
                    if (reconnect == 0) {
                        showConnectingDialog();
                        reconnect++;
                    } else {
                        reconnect = 0;
                        showToastShort(getString(R.string.add_bluetooth_disconnected));
                        return;
                    }
                }
                if (bluetoothControl == null) return;
                if (bluetoothControl.getProperties() == null)
                    return;
                if (bluetoothControl.getProperties().size() == 0)
                    return;
                Log.e("控制", "控制" + isConnect);
                for (int j = 0; j < bluetoothControl.getProperties().size(); j++) {
                    if (TextUtils.equals(bluetoothControl.getProperties().get(j).getKey(), "4"))
                        sendControlCommand(bluetoothControl.getProperties().get(j).value);
                }
            }
        } catch (Exception e) {
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
        }
    }

    /**
     * Posts the connect runnable 300 ms later on a Handler bound to the calling thread's looper.
     * The caller therefore needs a looper thread; the type 4 event calls it on the main thread
     * after storing the address and stopping the scan.
     */
    public final void delayedConnect() {
        new Handler().postDelayed(new WifiAndBleDoorConnectRunnable(WifiAndBleSmartDoorDetailActivity.this), 300L);
    }

    /**
     * sycnNum is the 1-based position in chooseCardList that sendChooseCardCommand sends next. A
     * value above the list size ends that sync.
     */
    int sycnNum = 0;

    /**
     * 连接蓝牙
     */
    @Override
    public final void onResume() {

        // isShow is set first, so events arriving during the rest of onResume pass the filter in
        // onEventMainThread.
        isShow = true;
        // When getNetworkType returns -1, the control data is rebuilt from keyJson and the extras
        // and the title switches to alias. The start and end times default to 0. Otherwise only
        // the three listed Bluetooth device types start the connect task.
        if (NetworkUtil.getNetworkType(WifiAndBleSmartDoorDetailActivity.this) == -1) {

            bluetoothControl = new BluetoothControlVo();
            // keyJson must hold a JSON array of properties. For a null keyJson Gson returns null,
            // which leaves the property list null and makes the control buttons return without
            // sending.
            List<PropertyVo> properties = mGson.fromJson(keyJson, new PropertyListTypeToken20(this).getType());
            bluetoothControl.setProperties(properties);
            setBarTitle(alias);
            bluetoothControl.setPrimaryUser(getIntent().getIntExtra("primaryUser", 0));
            Long validStartTime = getIntent().getLongExtra("validStartTime", 0L);
            Long validEndTime = getIntent().getLongExtra("validEndTime", 0L);
            bluetoothControl.setValidStartTime(validStartTime);
            bluetoothControl.setValidEndTime(validEndTime);
            bluetoothControl.setDeviceAlias(alias);
            bluetoothControl.setDeviceName(bleName);

            if (bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() >= 3) {
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                }
            }
            // In this branch a disconnected link only shows the connecting dialog, which restarts
            // the timeout; no connect task is posted.
            if (!isConnect) {
                showConnectingDialog();
            }
        } else {
            if (deviceType != null && (deviceType.equals("BLUETOOTH_CONTROL") || deviceType.equals("BLUETOOTH_CONTROL_092") || deviceType.equals("BLUETOOTH_RD"))) {
                connectBleIfAvailable();
            }
        }


        // super.onResume runs last, after the state above is set.
        super.onResume();
    }

    /**
     * Needs getNetworkType to return something other than -1 and a non-null, non-zero
     * bluetoothDeviceId; then SmartDoorDetailTask runs on mHandler after 200 ms. If either
     * condition fails, nothing happens.
     */
    public final void connectBleIfAvailable() {
        if (NetworkUtil.getNetworkType(WifiAndBleSmartDoorDetailActivity.this) != -1) {
            if (bluetoothDeviceId != null && bluetoothDeviceId != 0) {
                mHandler.postDelayed(new SmartDoorDetailTask(this), 200L);
            }
        }
    }

    /**
     * Clearing isShow makes onEventMainThread drop every event type except 0 and 10 until the next
     * onResume.
     */
    @Override
    public final void onStop() {
        super.onStop();
        isShow = false;

    }

    /**
     * One ProgressDialog is reused: an existing one is dismissed and reconfigured, and a new one
     * is made only the first time. Showing it marks the link as down and restarts the timeout, so
     * calling it again restarts the countdown rather than adding a second timer.
     * WifiAndBleDoorBackKeyListener handles the back key, and touches outside do not cancel the
     * dialog.
     */
    public final void showConnectingDialog() {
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
        connectDialog.setOnKeyListener(new WifiAndBleDoorBackKeyListener(this));
        cancelConnectTimer();
        connectTimer = new ConnectTimeoutTimer6(this).start();
    }

    /**
     * Does nothing when no timer is running. After a cancel the field is null, so repeated calls
     * are harmless.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    int num = 0;
    /**
     * tvStr collects each card-sync page sent by sendSyncCommand; every page is passed to
     * appendJoin together with the old text and a "=====" separator.
     */
    String tvStr = "";

    /**
     * Turns a space-separated hex string into bytes and writes it through controller. Outside the
     * time window, BleDataTimeoutRunnable is posted 100 ms later on the title button and nothing
     * is written. An empty string only shows a toast. A false return from writeBytes posts message
     * 7 or, once isDel is set, requests deletion of the device on the server. A parse or write
     * exception always posts 7. bluetoothControl must be non-null whenever both window bounds are
     * set.
     */
    public final void sendControlCommand(String data) {
        // a non-primary user may only send within the valid time window
        if (vlidStartTime != null && vlidEndTime != null && bluetoothControl.getPrimaryUser() == 0) {
            if ((System.currentTimeMillis() < vlidStartTime || System.currentTimeMillis() > vlidEndTime)) {
                titleImgbtnRight.postDelayed(new BleDataTimeoutRunnable(this), 100L);
                return;
            }
        }


        if (data.equals("")) Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
        else {
            String[] s = CameraLogUtils.concatAndSplit("发送命令Data: ", data, TAG, " ");
            try {
                // Only element 0 of each decoded token is kept, so data2 holds exactly one byte
                // per token and each token is expected to encode one byte.
                byte[] data2 = new byte[s.length];
                for (int i = 0; i < s.length; i++) {
                    data2[i] = HexCodec.hexToBytes(s[i])[0];
                }
                boolean b = controller.writeBytes(data2);
                Log.e("sss", "isWrite=" + b);
                if (!b) {
                    if (isDel) {
                        ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);
                    } else
                        mHandler.sendEmptyMessage(7);
                }
            } catch (Exception e) {
                CameraLogUtils.logError(e, new StringBuilder("error:"), TAG);
                mHandler.sendEmptyMessage(7);
            }
        }
    }

    /**
     * Sends one paged card record. lopCount 0 sends page "00 01" with the record. A positive
     * lopCount up to hash.size() + 1 sends that page number, formatted by toSpacedHexBytes, with
     * the record. Anything larger sends the "00 00" end marker with no record. Example: with 2
     * entries in hash, lopCount 1, 2 and 3 send records and 4 sends the end marker. A failed or
     * throwing write posts message 17.
     */
    public final void sendCardData(int lopCount, String record) {
        if (lopCount == 0) {
            String sendCommand = BleCommandIdWriter.appendJoin(new StringBuilder("40"), bleId, "00 01 ", record);
            String[] s = CameraLogUtils.concatAndSplit("发送命令Data: ", sendCommand, TAG, " ");
            try {
                byte[] data2 = new byte[s.length];
                for (int i = 0; i < s.length; i++) {
                    data2[i] = HexCodec.hexToBytes(s[i])[0];
                }
                boolean b = controller.writeBytes(data2);
                if (!b) mHandler.sendEmptyMessage(17);
            } catch (Exception e) {
                CameraLogUtils.logError(e, new StringBuilder("error:"), TAG);
                mHandler.sendEmptyMessage(17);
            }
        } else {
            Log.e("number", HexStringUtils.startBuilder(lopCount, "hash=").append(hash.size()).toString());
            if (lopCount <= hash.size() + 1) {
                String pageNumber = CommonUtils.toSpacedHexBytes(lopCount);
                // The parts are joined with no separator of their own, so splitting into byte
                // tokens relies on bleId and pageNumber carrying their own spaces.
                String sendCommand = "40" + bleId + pageNumber + record;

                String[] s = CameraLogUtils.concatAndSplit("发送命令Data: ", sendCommand, TAG, " ");
                try {
                    byte[] data2 = new byte[s.length];
                    for (int i = 0; i < s.length; i++) {
                        data2[i] = HexCodec.hexToBytes(s[i])[0];
                        // Each byte is also printed to standard output as two uppercase hex
                        // digits.
                        System.out.printf("%02X ", data2[i]);
                    }

                    boolean b = controller.writeBytes(data2);
                    if (!b) mHandler.sendEmptyMessage(17);
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), TAG);
                    mHandler.sendEmptyMessage(17);
                }
            } else {
                String after = "00 00";
                StringBuilder sb = new StringBuilder("40");
                String[] s = CameraLogUtils.concatAndSplit("发送命令Data: ", HexStringUtils.appendPair(bleId, after, sb), TAG, " ");
                try {
                    byte[] data2 = new byte[s.length];
                    for (int i = 0; i < s.length; i++) {
                        data2[i] = HexCodec.hexToBytes(s[i])[0];
                        System.out.printf("%02X ", data2[i]);
                    }
                    boolean b = controller.writeBytes(data2);
                    if (!b) mHandler.sendEmptyMessage(17);
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), TAG);
                    mHandler.sendEmptyMessage(17);
                }

            }
        }
    }

    /**
     * The numbered toast wrappers are identical; each shows the given text as a short toast.
     */
    public static void showToastMessage1(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage2(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage3(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage4(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage5(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage6(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage7(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage8(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    /**
     * Unlike the wrappers around it, this one shows a fixed message instead of a caller-supplied
     * text.
     */
    public static void showUpgradeFailedToast(WifiAndBleSmartDoorDetailActivity activity) {
        activity.showToastShort("升级失败");
    }

    public static void showToastMessage9(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage10(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage11(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage12(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage13(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage14(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void showToastMessage15(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    /**
     * Runs on the main thread for every posted BleMessage and dispatches on message.type. Types
     * without a case, such as 5, are ignored. Types 0 and 10 always pass the filter; the others
     * pass only while the screen is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        int type = message.type;


        if (!(type == 0 || type == 10 || isShow)) return;
        switch (type) {
            case 0:

                // The init path takes the value of the last property with key "1". When
                // disconnected, it deletes the device on the server at once. Otherwise it sets
                // isDel and sends "FF" followed by characters 2 to 13 of that value, so the
                // outcome of that write decides deletion. A non-empty value needs at least 14
                // characters or substring throws, and bluetoothControl must already be set.
                if (message.isInit) {
                    String inf1 = "";
                    for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                        if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "1")) {
                            inf1 = bluetoothControl.getProperties().get(i).value;
                        }
                    }
                    LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                    if (!isConnect) {
                        ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);
                    } else {
                        inf1 = BleCommandIdWriter.concat("FF", inf1 != null && !"".equals(inf1) ? inf1.substring(2, 14) : inf1);
                        isDel = true;
                        sendControlCommand(inf1);

                    }
                }
                break;
            // Type 10 sets the label to off and starts a new scan; results come back as type 4
            // events.
            case 10:
                Log.e("扫描设备", "扫描设备kaishi");
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                BleManager.getInstance().startScan();
                break;
            // A true status only resets the label. A false status marks the link down and, before
            // the first connection, shows the disconnected dialog once.
            case 1:
                if (message.status) {
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                } else {
                    Log.e("蓝牙连接", "连接已断开11111");
                    isConnect = false;
                    if (firstConnected) {
                        firstConnected = false;
                        showDisconnectedDialog();
                    }
                }
                break;
            // Type 2 is the connected event. It stops the timeout, closes both dialogs and, on the
            // first connection only, posts BleIdAuthRunnable one second later.
            case 2:
                Log.e("daozhe", "daozhe...");
                isConnect = true;
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_on));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.green));
                // After this, later type 1 disconnects no longer open the disconnected dialog.
                firstConnected = false;
                Log.d(TAG, "receivedData: 发送message没有被拦截");
                cancelConnectTimer();

                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null) {
                    if (dialogDeConnectd.isShowing()) {
                        dialogDeConnectd.dismiss();
                        dialogDeConnectd.cancel();
                    }
                }
                if (this.isFirst) {
                    this.isFirst = false;
                    new Handler().postDelayed(new BleIdAuthRunnable(this), 1000L);
                }
                String connectTag = HexStringUtils.appendPair(TAG, "蓝牙连接", new StringBuilder());
                CameraLogUtils.appendTimeAndLogError(new StringBuilder("配对成功：address："), address, "==", connectTag);
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                break;
            // Scan results are matched by exact name against bleName. A match stores its address,
            // stops scanning and connects 300 ms later. message.name must be non-null for the
            // comparison.
            case 4:
                String name = message.name;
                String addr = message.address;
                if (name.equals(bleName)) {
                    address = addr;
                    BleManager.getInstance().stopScan();
                    delayedConnect();
                }
                break;
            // Data starting with "0F", in either case, stops the timeout and closes the connecting
            // dialog. It then either deletes the device, when isDel is set, or shows the init
            // toast. Every type 6 message, including null text, is then passed to mHandler as
            // message 6.
            case 6:
                String mes = message.message;
                CameraLogUtils.logConcatError("接收数据", mes, "接收的数据");
                CameraLogUtils.logLongDebug(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));
                if (mes != null) {
                    if (mes.startsWith("0F") || mes.startsWith("0f")) {
                        cancelConnectTimer();
                        if (connectDialog != null) {
                            connectDialog.dismiss();
                        }
                        if (isDel) {
                            ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);
                        } else {
                            Log.e("接收的数据", "接收数据daozhe");
                            Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                CommonUtils.sendHandlerMessage(mHandler, mes, 6);
                break;
        }
    }

    /**
     * Builds and writes one step of the full card sync. addCount 0 sends the clock: "10", bleId,
     * then year, month, day, hour, minute and second, each through toHexByte. A positive addCount
     * sends page addCount of cardList, 16 cards per page, each as its type, "00 00", four
     * two-character pieces of its 8-character number and, when both are present, its validity
     * dates. When no page is left, the "00 00" end marker is sent, the server is told the sync
     * succeeded and the progress dialog closes.
     */
    public static void sendSyncCommand(WifiAndBleSmartDoorDetailActivity activity, int addCount) {
        if (addCount == 0) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, which is why the month gets +1. The year is sent as
            // its offset from 2000.
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            Log.e("minute", minute + "");
            Log.e("minute", CommonUtils.toHexByte(minute) + "==");
            Log.e("second", second + "");
            Log.e("second", CommonUtils.toHexByte(second) + "==");
            String s = "10" + activity.bleId + CommonUtils.toHexByte(year) + CommonUtils.toHexByte(month) + CommonUtils.toHexByte(day) + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute) + CommonUtils.toHexByte(second);

            if (s.equals("")) Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            else {
                String[] s2 = CameraLogUtils.concatAndSplit("发送命令Data: ", s, activity.TAG, " ");
                try {
                    byte[] data2 = new byte[s2.length];
                    for (int i = 0; i < s2.length; i++) {
                        byte b = HexCodec.hexToBytes(s2[i])[0];
                        data2[i] = b;
                    }
                    activity.controller.writeBytes(data2);
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }

            }
        } else {

            // Every card-list command starts with "12" and bleId, then the page number taken from
            // toHexWord(addCount) as two two-character pieces, each followed by a space.
            String s = "12" + activity.bleId;
            List<BleCardListVo> cardList = activity.cardList;
            if (cardList != null && cardList.size() > 0) {
                activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                String command;
                // Paging example with 20 cards: for addCount 1, groupIndex is (20 - 1) / 16 = 1,
                // which is at least addCount, so cards 0 to 15 are sent. For addCount 2, 16 < 20
                // holds but groupIndex 1 < 2, so the last partial page, cards 16 to 19, is sent.
                // For addCount 3, 32 < 20 fails and the end marker is sent.
                if ((addCount - 1) * 16 < activity.cardList.size()) {
                    command = StringBuilderUtils.newBuilder(s).append(CommonUtils.toHexWord(addCount).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(addCount).substring(2, 4)).append(" ").toString();
                    int groupIndex = (activity.cardList.size() - 1) / 16;
                    if (groupIndex >= addCount) {
                        CameraLogUtils.logIntPair(groupIndex, addCount, "===", "发送ssss");
                        // A full page always takes 16 cards starting at (addCount - 1) * 16. The
                        // first card whose number is not exactly 8 characters hides the dialog and
                        // abandons the whole page without writing.
                        for (int a = 0; a < 16; a++) {
                            StringBuilder append = StringBuilderUtils.newBuilderWith(command, "0");
                            int cardVoIndex = (addCount - 1) * 16 + a;
                            BleCardListVo bleCardListVo = activity.cardList.get(cardVoIndex);
                            String s1 = CardCommandHelper.appendCardType(bleCardListVo, append, " 00 00 ");
                            if (bleCardListVo.getCardNo() == null || bleCardListVo.getCardNo().length() != 8) {
                                activity.hindProDialog();
                                return;
                            }
                            StringBuilder afterSegment = StringBuilderUtils.newBuilder(s1);
                            CardCommandHelper.appendCardNoSegment(bleCardListVo, 0, 2, afterSegment, " ");
                            CardCommandHelper.appendCardNoSegment(bleCardListVo, 2, 4, afterSegment, " ");
                            CardCommandHelper.appendCardNoSegment(bleCardListVo, 4, 6, afterSegment, " ");
                            command = CardCommandHelper.appendCardNoRange(bleCardListVo, 6, 8, afterSegment, " ");

                            // Dates are expected as hyphen-separated year-month-day strings. The
                            // year goes through appendMappedRange with range 2 to 4; month and day
                            // go through formatHexByteString. A string with fewer parts throws
                            // ArrayIndexOutOfBoundsException, and no try surrounds this loop.
                            if (bleCardListVo.getValidStartTime() != null && bleCardListVo.getValidEndTime() != null) {
                                String[] split = bleCardListVo.getValidStartTime().split("-");
                                String[] split1 = bleCardListVo.getValidEndTime().split("-");
                                StringBuilder dates = StringBuilderUtils.newBuilder(command);
                                CardCommandHelper.appendMappedRange(split[0], 2, 4, dates);//年
                                dates.append(CommonUtils.formatHexByteString(split[1]));//月
                                dates.append(CommonUtils.formatHexByteString(split[2]));//日
                                CardCommandHelper.appendMappedRange(split1[0], 2, 4, dates);//年
                                StringBuilder withEndMonth = dates.append(CommonUtils.formatHexByteString(split1[1]));//月
                                command = CardCommandHelper.appendMappedText(split1[2], withEndMonth);//日
                            }
                        }
                    } else {
                        // The last page starts at groupIndex * 16 and runs to the end of the list,
                        // so it holds between 1 and 16 cards.
                        for (int a = (groupIndex) * 16; a < activity.cardList.size(); a++) {
                            StringBuilder append = StringBuilderUtils.newBuilderWith(command, "0");
                            BleCardListVo bleCardListVo = activity.cardList.get(a);
                            String s1 = CardCommandHelper.appendCardType(bleCardListVo, append, " 00 00 ");
                            if (bleCardListVo.getCardNo() == null || bleCardListVo.getCardNo().length() != 8) {
                                activity.hindProDialog();
                                return;
                            }
                            StringBuilder afterSegment = StringBuilderUtils.newBuilder(s1);
                            CardCommandHelper.appendCardNoSegment(bleCardListVo, 0, 2, afterSegment, " ");
                            CardCommandHelper.appendCardNoSegment(bleCardListVo, 2, 4, afterSegment, " ");
                            CardCommandHelper.appendCardNoSegment(bleCardListVo, 4, 6, afterSegment, " ");
                            command = CardCommandHelper.appendCardNoRange(bleCardListVo, 6, 8, afterSegment, " ");

                            if (bleCardListVo.getValidStartTime() != null && bleCardListVo.getValidEndTime() != null) {
                                String[] split = bleCardListVo.getValidStartTime().split("-");
                                String[] split1 = bleCardListVo.getValidEndTime().split("-");
                                StringBuilder dates = StringBuilderUtils.newBuilder(command);
                                CardCommandHelper.appendMappedRange(split[0], 2, 4, dates);//年
                                dates.append(CommonUtils.formatHexByteString(split[1]));//月
                                dates.append(CommonUtils.formatHexByteString(split[2]));//日
                                CardCommandHelper.appendMappedRange(split1[0], 2, 4, dates);//年
                                StringBuilder withEndMonth = dates.append(CommonUtils.formatHexByteString(split1[1]));//月
                                command = CardCommandHelper.appendMappedText(split1[2], withEndMonth);//日
                            }
                        }

                    }
                } else {
                    // bluetoothSyncSuccess and the completion toast happen before the end marker
                    // is written, so the server is informed whatever the outcome of that last
                    // write.
                    String after = "00 00";
                    command = StringBuilderUtils.join(s, after);
                    ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.bluetoothDeviceId, activity.token, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                if (command.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(activity.TAG, "发送命令Data: ".concat(command));
                    // Each page is appended to tvStr before its bytes are written.
                    activity.tvStr = BleCommandIdWriter.appendJoin(new StringBuilder(), activity.tvStr, command, "=====");
                    String[] s2 = command.split(" ");
                    try {
                        byte[] data2 = new byte[s2.length];
                        for (int i = 0; i < s2.length; i++) {
                            data2[i] = HexCodec.hexToBytes(s2[i])[0];
                        }
                        if (!activity.controller.writeBytes(data2)) activity.mHandler.sendEmptyMessage(17);
                    } catch (Exception e) {
                        CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                // With an empty or null card list, any addCount other than -1 sends the fixed page
                // "00 01" filled with FF bytes. -1 sends the end marker along with the success
                // call and the completion toast.
                String command;
                if (addCount != -1) {
                    String after = "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF";
                    command = StringBuilderUtils.join(s, after);
                    if (command.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    String after = "00 00";
                    command = StringBuilderUtils.join(s, after);
                    ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.bluetoothDeviceId, activity.token, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }

                String[] s2 = CameraLogUtils.concatAndSplit("发送命令Data: ", command, activity.TAG, " ");
                try {
                    byte[] data2 = new byte[s2.length];
                    for (int i = 0; i < s2.length; i++) {
                        data2[i] = HexCodec.hexToBytes(s2[i])[0];
                    }

                    boolean b = activity.controller.writeBytes(data2);
                    if (!b) activity.mHandler.sendEmptyMessage(17);
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    /**
     * Syncs only the chosen cards, one card per call. addCountt 0 sends the same clock command as
     * sendSyncCommand; any other value only selects the card branch, because the card itself comes
     * from sycnNum. A card is sent with "14" when its syncStatus is 2 and with "13" otherwise,
     * followed by bleId, its type, "00 00" and its 8-character number. A card with any other
     * number length is skipped without a write. Once sycnNum passes the list size, all chosen card
     * ids go to bluetoothSyncSuccessForCards and the progress dialog is hidden.
     */
    public static void sendChooseCardCommand(WifiAndBleSmartDoorDetailActivity activity, int addCountt) {


        if (addCountt == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String cmdId = "10";
            String s = cmdId + activity.bleId + CommonUtils.toHexByte(year) + CommonUtils.toHexByte(month) + CommonUtils.toHexByte(day) + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute) + CommonUtils.toHexByte(second);

            if (!s.equals("")) {
                String[] s2 = CameraLogUtils.concatAndSplit("发送命令Data: ", s, activity.TAG, " ");
                try {
                    byte[] data2 = new byte[s2.length];
                    for (int i = 0; i < s2.length; i++) {
                        byte b = HexCodec.hexToBytes(s2[i])[0];
                        data2[i] = b;
                    }
                    boolean b = activity.controller.writeBytes(data2);

                    if (!b) activity.mHandler.sendEmptyMessage(17);
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {

            List<BleCardListVo> chooseCardList = activity.chooseCardList;
            if (chooseCardList != null) {
                if (activity.sycnNum <= chooseCardList.size()) {
                    // sycnNum is 1-based: sycnNum 1 sends chooseCardList.get(0), and with three
                    // cards sycnNum 3 still sends the last one. It must be at least 1 here, or get
                    // throws IndexOutOfBoundsException.
                    int index = activity.sycnNum - 1;
                    String after;
                    if (chooseCardList.get(index).getSyncStatus() == 2) {
                        after = "14" + activity.bleId;
                    } else {
                        after = "13" + activity.bleId;
                    }
                    StringBuilder append = StringBuilderUtils.newBuilderWith(after, "0");
                    String s = CardCommandHelper.appendCardType(chooseCardList.get(index), append, " 00 00 ");
                    if (chooseCardList.get(index).getCardNo() != null && chooseCardList.get(index).getCardNo().length() == 8) {
                        StringBuilder afterSegment = StringBuilderUtils.newBuilder(s);
                        CardCommandHelper.appendCardNoSegment(chooseCardList.get(index), 0, 2, afterSegment, " ");
                        CardCommandHelper.appendCardNoSegment(chooseCardList.get(index), 2, 4, afterSegment, " ");
                        CardCommandHelper.appendCardNoSegment(chooseCardList.get(index), 4, 6, afterSegment, " ");
                        String s1 = CardCommandHelper.appendCardNoRange(chooseCardList.get(index), 6, 8, afterSegment, " ");

                        // validity dates are only sent when the card is not being deleted (status 2)
                        if (chooseCardList.get(index).getSyncStatus() != 2
                                && chooseCardList.get(index).getValidStartTime() != null
                                && chooseCardList.get(index).getValidEndTime() != null) {
                            String[] split = chooseCardList.get(index).getValidStartTime().split("-");
                            String[] split1 = chooseCardList.get(index).getValidEndTime().split("-");
                            StringBuilder dates = StringBuilderUtils.newBuilder(s1);
                            CardCommandHelper.appendMappedRange(split[0], 2, 4, dates);//年
                            dates.append(CommonUtils.formatHexByteString(split[1]));//月
                            dates.append(CommonUtils.formatHexByteString(split[2]));//日
                            CardCommandHelper.appendMappedRange(split1[0], 2, 4, dates);//年
                            StringBuilder withEndMonth = dates.append(CommonUtils.formatHexByteString(split1[1]));//月
                            s1 = CardCommandHelper.appendMappedText(split1[2], withEndMonth);//日
                        }

                        if (!s1.equals("")) {
                            String[] s2 = CameraLogUtils.concatAndSplit("发送命令Data: ", s1, activity.TAG, " ");
                            try {
                                byte[] data2 = new byte[s2.length];
                                for (int i = 0; i < s2.length; i++) {
                                    byte b = HexCodec.hexToBytes(s2[i])[0];
                                    data2[i] = b;
                                }
                                if (activity.sycnNum <= activity.chooseCardList.size() && !activity.controller.writeBytes(data2)) {
                                    activity.mHandler.sendEmptyMessage(17);
                                }
                            } catch (Exception e) {
                                CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        }
                    }
                } else {
                    Log.d(activity.TAG, "发送命令Data: 回0");
                    // Ids are turned into strings by concatenation and sent in list order.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < activity.chooseCardList.size(); i++) {
                        list.add("" + activity.chooseCardList.get(i).getId());
                    }
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, list,
                            activity.bluetoothControl.getId(), activity.mHandler, activity.TAG);
                    activity.hindProDialog();
                }
            }
        }
    }

    /**
     * Only logs each granted permission and ignores denied ones. bleIsOpen is not updated, so a
     * later click while it is still false asks the user to enable Bluetooth.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logJoined(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    /**
     * Clears the flags, cancels the timeout and closes the connecting dialog before disconnecting.
     * It then unregisters from EventBus, stops the service and unregisters the receiver registered
     * in onCreate. unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    @Override
    public final void onDestroy() {
        firstConnected = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        releaseController();
        EventBus.getDefault().unregister(this);
        stopService(intentService);
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }


    /**
     * Marks the link down, then disconnects and stops any scan through the same controller used
     * for writes. A null controller only clears the flag.
     */
    public final void releaseController() {
        isConnect = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    /**
     * Closes any earlier disconnected dialog, resets the label and shows a non-cancelable alert
     * whose one button WifiAndBleDoorOffDialogListener handles. The isFinishing check keeps a
     * window from being shown for a closing activity; in that case dialogDeConnectd keeps its old
     * value.
     */
    public final void showDisconnectedDialog() {
        if (dialogDeConnectd != null) {
            if (dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }

        }

        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new WifiAndBleDoorOffDialogListener(this));
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }

    }

    /**
     * Only logs the result code. Enabling Bluetooth through the request with code 10 does not set
     * bleIsOpen here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BleCommandIdWriter.logInt("resultCode: ", resultCode, TAG);
    }


    /**
     * The static methods from here on delegate to the earlier accessors under other names, so both
     * names read or change the same fields.
     */
    public static void noop(WifiAndBleSmartDoorDetailActivity activity) {
        noOp(activity);
    }

    public static void showConnectDialog(WifiAndBleSmartDoorDetailActivity activity) {
        showConnecting(activity);
    }

    /**
     * A control was logged on the server: the device detail is read again.
     */
    public static void triggerBleConnect(WifiAndBleSmartDoorDetailActivity activity) {
        connectIfAvailable(activity);
    }

    public static void showErrorMessage(WifiAndBleSmartDoorDetailActivity activity, String str) {
        activity.showToastShort(str);
    }

    public static void setIsConnect(WifiAndBleSmartDoorDetailActivity activity, boolean isConnect) {
        setConnect(activity, isConnect);
    }

    public static boolean isBleIsOpen(WifiAndBleSmartDoorDetailActivity activity) {
        return isBleOpen(activity);
    }

    public static boolean isConnect(WifiAndBleSmartDoorDetailActivity activity) {
        return isConnected(activity);
    }

    /**
     * Instance forms of some static accessors. setIsConnect and setBleIsOpen write the same flags
     * the click handlers read.
     */
    public final String getBleName() {
        return bleName;
    }

    public final CountDownTimer getConnectTimer() {
        return connectTimer;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final TextView getTvBluetoothStatus() {
        return tvBluetoothStatus;
    }

    public final void clearFirstConnected() {
        clearFirstConnected(this);
    }

    public final void setIsConnect(boolean isConnect) {
        this.isConnect = isConnect;
    }

    public final ProgressDialog getConnectDialog() {
        return connectDialog;
    }

    public final AlertDialog getDialogDeConnectd() {
        return dialogDeConnectd;
    }

    public final void setBleIsOpen(boolean bleIsOpen) {
        this.bleIsOpen = bleIsOpen;
    }
}
