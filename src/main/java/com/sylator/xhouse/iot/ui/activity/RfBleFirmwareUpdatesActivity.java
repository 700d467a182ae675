/*
 * Activity for checking and starting firmware upgrades on a device that has a Wi-Fi module and a
 * Bluetooth module. On create it reads the device and login data, asks the server for the latest
 * firmware info, and, when a Bluetooth id is present, writes a time frame over Bluetooth. Server
 * replies, received Bluetooth data and write failures all go to mHandler as messages. BleMessage
 * events arrive through EventBus on the main thread, which is registered in onCreate and
 * unregistered in onDestroy. Static accessors let the package's handler, listener, runnable and
 * timer classes read and change the activity's private state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.constants.AppConstants;
import firmware.update.HexUtils;
import format.BuilderUtils;
import strings.ConcatUtils;
import util.LoadingDialog2;
import util.PrefsUtils;

/**
 * Private state is exposed through static methods that take the activity as an argument, so helper
 * classes such as RfBleFirmwareUpdatesHandler, FirmwareUpdateTimer2 and DeviceFoundRunnable can
 * change these fields directly; a change to a field's meaning must be checked against those
 * callers too.
 */
public class RfBleFirmwareUpdatesActivity extends BaseActivity {
    /**
     * Tapping it sends the server upgrade request for the Wi-Fi side; onViewClicked disables it
     * and never enables it again.
     */
    private TextView tvUpdate;
    //当前版本
    private TextView tvCurrentVersion;
    //最新版本
    private TextView tvNewVersion;
    //版本更新内容
    private TextView tvUpdateMessage;
    //存在最新版本布局
    private LinearLayout layoutVersionExistNew;
    //已是最新版本提示
    private TextView tvVersionMessage;
    private LinearLayout layoutVersionIsLast;
    private ImageView imgDeviceIcon;
    private TextView tvDeviceName;
    private TextView tvVersionName;
    //返回按钮（表头）
    private ImageButton titleBtnBack;
    //标题（表头）
    private TextView titleTvText;
    private LinearLayout llBtnCamera;
    private ImageButton titleImgbtnRight;
    private ImageView titleImgbtnRight1;
    private Button titleBtnRight;
    //蓝牙模块布局
    private LinearLayout llBle;
    private ImageView imgDeviceIconBle;
    private TextView tvDeviceNameBle;
    private TextView tvUpdateBle;
    private TextView tvCurrentVersionBle;
    private TextView tvNewVersionBle;
    private TextView tvUpdateMessageBle;
    //设备信息
    private DeviceInfo deviceInfo;
    String bleVersion;
    //当前设备
    private String currDeviceType;
    //推送开关
    private ImageView imgNotify;
    //蓝牙版本
    private String latestBleVersion;
    //WIFI版本
    private String latestWifiVersion;
    //wifi模块布局
    private LinearLayout llWifi;
    private Button btn1;
    /**
     * Set true after the time frame written in onCreate succeeds or after a connected event (type
     * 2), and false on a disconnect event (type 3) or a type 1 event whose status is false;
     * onViewClicked uses it to choose between starting ConnectThread and opening a new connection.
     */
    private boolean isConnect = false;

    //蓝牙设备信息
    private String address, bleName;
    /**
     * Hex id written right after the command marker in every frame; when it is empty, onCreate
     * sends no time frame.
     */
    String bleId;
    //设备型号
    private String deviceType;
    String name;
    String deviceNo;
    //蓝牙控制
    private BleManager controller = BleManager.getInstance();
    private Gson mGson;

    //false-没有点击版本更新, true-点击了版本更新
    boolean isClickBelUp;
    // 记录是否是第一次连接
    private boolean firstConnected = true;
    Integer status;
    public static final int STATUS_OK = 0;
    public final int BLE_ADDCARD_REQUEST = 10001;
    String alias;
    String path;
    boolean deviceStatus;
    boolean isNoFirst;
    //当前设备是否跟蓝牙连上
    boolean isConnectBle;
    /**
     * True from onResume until onDestroy; BleMessage events are ignored while it is false.
     */
    boolean isShow;
    /**
     * Preferences file "xhouseiot" holds userId and token; the editor is shared with helpers
     * through both getEditor and getEdt, which return the same object.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor edt;
    private boolean isUpdating = false;
    //蓝牙操作的进度选择框是否处于显示状态
    private boolean isShowing = false;
    /**
     * When true, a type 9 event clears it, hides the progress dialog and shows the update-failed
     * toast.
     */
    boolean isBleupIng;
    //蓝牙是否可用
    private boolean bleIsOpen = false;
    //进度弹窗
    LoadingDialog2 dialog;
    /**
     * Its size sets how many data frames sendBleFrame sends: sequence numbers up to hash.size() +
     * 1 get data frames, and any higher number gets the end frame.
     */
    HashMap<Integer, byte[]> hash = new HashMap<>();
    HashMap<Integer, byte[]> hashcurrent = new HashMap<>();
    /**
     * Created and started on the first Bluetooth update tap that passes the checks, and stopped in
     * onDestroy.
     */
    private Intent intentService;
    boolean hasBleControl;
    int updateType;
    /**
     * Replaced each time showDisconnectDialog shows a dialog, and dismissed when a connected event
     * arrives.
     */
    private AlertDialog dialogDeConnectd;
    private String token;
    private long userId;
    /**
     * Created lazily on the first reconnect and reused after that; it is dismissed before each new
     * reconnect and in onDestroy.
     */
    private ProgressDialog connectDialog;
    /**
     * Connection timeout; event type 4 acts on a scan result only while this is non-null, and
     * cancelConnectTimer sets it back to null.
     */
    private CountDownTimer connectTimer;
    private ActionBroadcastReceiver receiver;
    int num = 0;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new RfBleFirmwareUpdatesHandler(this);

    // 供同包辅助类访问成员的方法
    public static Gson getGson(RfBleFirmwareUpdatesActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(RfBleFirmwareUpdatesActivity activity) {
        return activity.mHandler;
    }

    public static CountDownTimer getTimeCount(RfBleFirmwareUpdatesActivity activity) {
        return activity.timeCount;
    }

    public static String getToken(RfBleFirmwareUpdatesActivity activity) {
        return activity.token;
    }

    public static TextView getTvCurrentVersionBle(RfBleFirmwareUpdatesActivity activity) {
        return activity.tvCurrentVersionBle;
    }

    public static TextView getTvNewVersionBle(RfBleFirmwareUpdatesActivity activity) {
        return activity.tvNewVersionBle;
    }

    public static TextView getTvUpdate(RfBleFirmwareUpdatesActivity activity) {
        return activity.tvUpdate;
    }

    public static TextView getTvUpdateBle(RfBleFirmwareUpdatesActivity activity) {
        return activity.tvUpdateBle;
    }

    public static TextView getTvUpdateMessageBle(RfBleFirmwareUpdatesActivity activity) {
        return activity.tvUpdateMessageBle;
    }

    public static TextView getTvVersionName(RfBleFirmwareUpdatesActivity activity) {
        return activity.tvVersionName;
    }

    public static long getUserId(RfBleFirmwareUpdatesActivity activity) {
        return activity.userId;
    }

    /**
     * Has the same effect as markNotFirstConnected.
     */
    public static void clearFirstConnected(RfBleFirmwareUpdatesActivity activity) {
        activity.firstConnected = false;
    }

    public static void setShowing(RfBleFirmwareUpdatesActivity activity, boolean isShowing) {
        activity.isShowing = isShowing;
    }

    public static void setUpdating(RfBleFirmwareUpdatesActivity activity, boolean isUpdating) {
        activity.isUpdating = isUpdating;
    }

    public static void setLatestBleVersion(RfBleFirmwareUpdatesActivity activity, String latestBleVersion) {
        activity.latestBleVersion = latestBleVersion;
    }

    /**
     * 上传蓝牙新版本号
     */
    public static void updateBleVersion(RfBleFirmwareUpdatesActivity activity) {
        try {
            Handler mHandler = activity.mHandler;
            String token = activity.token;
            ApiRequests.updateBoardVersion(activity.userId, activity, mHandler, activity.deviceInfo.getId(),
                    token, activity.latestBleVersion, activity.TAG);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 1);
        }
    }

    /**
     * The six showToastShortMessage methods are identical and each delegates to showToastShort.
     */
    public static void showToastShortMessage1(RfBleFirmwareUpdatesActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastShortMessage2(RfBleFirmwareUpdatesActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastShortMessage3(RfBleFirmwareUpdatesActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastShortMessage4(RfBleFirmwareUpdatesActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastShortMessage5(RfBleFirmwareUpdatesActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastShortMessage6(RfBleFirmwareUpdatesActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getAddress(RfBleFirmwareUpdatesActivity activity) {
        return activity.address;
    }

    public static String getBleName(RfBleFirmwareUpdatesActivity activity) {
        return activity.bleName;
    }

    public static ProgressDialog getConnectDialog(RfBleFirmwareUpdatesActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(RfBleFirmwareUpdatesActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(RfBleFirmwareUpdatesActivity activity) {
        return activity.controller;
    }

    public static String getCurrDeviceType(RfBleFirmwareUpdatesActivity activity) {
        return activity.currDeviceType;
    }

    public static DeviceInfo getDeviceInfo(RfBleFirmwareUpdatesActivity activity) {
        return activity.deviceInfo;
    }

    public static AlertDialog getDialogDeConnectd(RfBleFirmwareUpdatesActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(RfBleFirmwareUpdatesActivity activity) {
        return activity.edt;
    }

    public static ImageView getImgNotify(RfBleFirmwareUpdatesActivity activity) {
        return activity.imgNotify;
    }

    public static boolean getIsConnect(RfBleFirmwareUpdatesActivity activity) {
        return activity.isConnect;
    }

    public static boolean getIsShowing(RfBleFirmwareUpdatesActivity activity) {
        return activity.isShowing;
    }

    public static boolean getIsUpdating(RfBleFirmwareUpdatesActivity activity) {
        return activity.isUpdating;
    }

    public static String getLatestBleVersion(RfBleFirmwareUpdatesActivity activity) {
        return activity.latestBleVersion;
    }

    public static String getLatestWifiVersion(RfBleFirmwareUpdatesActivity activity) {
        return activity.latestWifiVersion;
    }

    public static LinearLayout getLayoutVersionExistNew(RfBleFirmwareUpdatesActivity activity) {
        return activity.layoutVersionExistNew;
    }

    public static LinearLayout getLayoutVersionIsLast(RfBleFirmwareUpdatesActivity activity) {
        return activity.layoutVersionIsLast;
    }

    public static LinearLayout getLlBle(RfBleFirmwareUpdatesActivity activity) {
        return activity.llBle;
    }

    public static LinearLayout getLlWifi(RfBleFirmwareUpdatesActivity activity) {
        return activity.llWifi;
    }

    /**
     * Views are bound first, then EventBus is registered, login data and intent extras are read,
     * the firmware info request is sent, and last the click listeners are attached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_updates_wb);
        tvUpdate = findViewById(R.id.tv_update);
        tvCurrentVersion = findViewById(R.id.tv_current_version);//当前版本
        tvNewVersion = findViewById(R.id.tv_new_version);//最新版本
        tvUpdateMessage = findViewById(R.id.tv_update_message);//版本更新内容
        layoutVersionExistNew = findViewById(R.id.layout_version_exist_new);//存在最新版本布局
        tvVersionMessage = findViewById(R.id.tv_version_message);//已是最新版本提示
        layoutVersionIsLast = findViewById(R.id.layout_version_is_last);
        imgDeviceIcon = findViewById(R.id.img_device_icon);//设备图片
        tvDeviceName = findViewById(R.id.tv_device_name);//设备名称
        tvVersionName = findViewById(R.id.tv_version_name);//版本名称
        imgNotify = findViewById(R.id.img_notify_set);//推送设置
        titleBtnBack = findViewById(R.id.title_btn_back);//返回按钮
        titleTvText = findViewById(R.id.title_tv_text);//标题
        llBtnCamera = findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        titleImgbtnRight1 = findViewById(R.id.title_imgbtn_right1);
        titleBtnRight = findViewById(R.id.title_btn_right);
        llBle = findViewById(R.id.ll_ble);//蓝牙模块布局
        imgDeviceIconBle = findViewById(R.id.img_device_icon_ble);
        tvDeviceNameBle = findViewById(R.id.tv_device_name_ble);
        tvUpdateBle = findViewById(R.id.tv_update_ble);
        tvCurrentVersionBle = findViewById(R.id.tv_current_version_ble);
        tvNewVersionBle = findViewById(R.id.tv_new_version_ble);
        tvUpdateMessageBle = findViewById(R.id.tv_update_message_ble);
        llWifi = findViewById(R.id.ll_wifi);//wifi模块布局
        btn1 = findViewById(R.id.btn_1);
        //接收事件
        EventBus.getDefault().register(this);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        edt = sp.edit();
        //获取userID和token
        String userid = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId stays 0 when no id is stored; a stored value that is not numeric makes
        // Long.parseLong throw, which stops onCreate.
        if (!TextUtils.isEmpty(userid)) {
            userId = Long.parseLong(userid);
        }
        // Gson writes null fields, leaves HTML characters unescaped and writes maps with complex
        // keys as arrays of key/value pairs.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        // deviceType must be present because equals is called on it right away; any type other
        // than the four checked leaves the icons unchanged and currDeviceType null.
        address = getIntent().getStringExtra("address");
        bleName = getIntent().getStringExtra("name");
        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");
        bleId = getIntent().getStringExtra("bleId");
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", false);
        deviceStatus = getIntent().getBooleanExtra("deviceStatus", true);
        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), hasBleControl, "", "hasBleControl22222");
        // Must already be set before this activity starts, since its id is read for every server
        // request and for the notify preference key.
        deviceInfo = AppConstants.currDeviceInfo;
        registerBack();
        setBarTitle(getString(R.string.rf_device_set_txt_check_update));
        //判断设备类型，根据类型显示设备图片以及相关信息
        if (deviceType.equals("RF_BLE_EGB") || deviceType.equals("WIFIANDBLE_EGB")) {
            imgDeviceIcon.setImageResource(R.mipmap.updata_egb18);
            imgDeviceIconBle.setImageResource(R.mipmap.updata_egb18);
            tvDeviceName.setText(getResources().getString(R.string.updata_wifi));
            tvDeviceNameBle.setText(getResources().getString(R.string.updata_ble));
            currDeviceType = deviceType;
        } else if (deviceType.equals("RF_BLE_EGA") || deviceType.equals("WIFIANDBLE_EGA")) {
            imgDeviceIcon.setImageResource(R.mipmap.update_ega14);
            imgDeviceIconBle.setImageResource(R.mipmap.update_ega14);
            tvDeviceName.setText(getResources().getString(R.string.updata_wifi));
            tvDeviceNameBle.setText(getResources().getString(R.string.updata_ble));
            currDeviceType = deviceType;
        }
        //获取固件信息
        requestFirmwareInfo();
        getIntent().getBooleanExtra("autoUpdate", false);
        // Builds a time sync frame. The year has 2000 subtracted so it fits in one byte, and the
        // month has 1 added because Calendar.MONTH is zero-based, so January is sent as 1.
        if (!TextUtils.isEmpty(bleId)) {
            Calendar instance = Calendar.getInstance();
            int year = instance.get(Calendar.YEAR) - 2000;
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DATE);
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            int minute = instance.get(Calendar.MINUTE);
            int second = instance.get(Calendar.SECOND);
            String toHexTimes = "10"; // 发送命令标记
            String hexYear = CommonUtils.toHexByte(year);
            String hexMonth = CommonUtils.toHexByte(month);
            // Frame layout: marker "10", bleId, year, month, then day, hour, minute and second
            // appended by CommandBuilder.appendFourHexCodes.
            String timeHexStringCode1 = toHexTimes + " " + bleId + " " + hexYear + hexMonth;
            // 蓝牙时间控制码
            String timeHexString = CommandBuilder.appendFourHexCodes(day, new StringBuilder(timeHexStringCode1), hour, minute, second);
            if (!timeHexString.equals("")) {
                // Each space-separated token becomes one byte taken from the first byte of
                // hexStringToBytes, so every token must be a two-digit hex value; a bleId made of
                // several spaced bytes gives several tokens.
                String[] sendData = timeHexString.split(" ");

                try {
                    boolean isWrite = false;
                    byte[] bt = new byte[sendData.length];
                    for (int i = 0; i < sendData.length; i++) {
                        String s = sendData[i];
                        bt[i] = HexUtils.hexStringToBytes(s)[0];

                    }
                    // A successful write is treated as an existing connection, so a later
                    // Bluetooth update tap goes straight to ConnectThread instead of reconnecting.
                    isWrite = controller
                            .writeBytes(bt);
                    if (isWrite) {
                        isConnect = true;
                    } else {
                        isConnect = false;
                    }

                    Log.d(TAG, "发送命令Data: " + timeHexString + "=isConnect" + isConnect);

                } catch (Exception e) {

                }


            }

        }
        //对按钮设置点击事件
        int[] clickIds = {
                R.id.tv_update,
                R.id.btn_1,
                R.id.tv_update_ble,
                R.id.img_notify_set
        };
        // The four views share one listener class, each instance built with this activity and 9;
        // btn_1 has no branch in onViewClicked.
        for (int i = 0, n = clickIds.length; i < n; i++) {
            findViewById(clickIds[i]).setOnClickListener(new ActivityClickListener(this, 9));
        }
    }

    /**
     * Bluetooth is closed first, then both timers are cancelled so their callbacks cannot act on a
     * destroyed activity, then dialogs, the EventBus subscription and the service are released.
     */
    @Override
    public final void onDestroy() {
        isShow = false;
        if (deviceStatus && isConnectBle) {
            closeBle();
        }
        cancelConnectTimer();
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }
        super.onDestroy();
    }

    /**
     * Only request code 35 is acted on; if its first permission is granted, the scan screen opens
     * in bleAddCard mode and its result comes back under BLE_ADDCARD_REQUEST. Any other code
     * returns right after the superclass call.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 35) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, ScanCodeActivity.class);
            intent.putExtra("type", "bleAddCard");
            startActivityForResult(intent, BLE_ADDCARD_REQUEST);
        }
    }

    @Override
    public final void onResume() {
        isShow = true;
        super.onResume();
    }

    /**
     * Handles three ids: Wi-Fi upgrade, Bluetooth upgrade and the update-notification toggle.
     */
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.tv_update) {
            // Disabled before the request is sent; this method has no path that enables it again.
            tvUpdate.setEnabled(false);
            //更新版本
            ApiRequests.sendDeviceUpgrade(this, mHandler, token, userId, deviceInfo.getId(), TAG);
        } else if (id == R.id.tv_update_ble) {
            //检测定位权限
            boolean flag = false;
            // flag becomes true if any location permission is missing; permissions are then
            // requested with code 1 and the tap ends there.
            for (int j = 0; j < AppConstants.permissionsLocation.length; j++) {

                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(getApplicationContext(),
                        AppConstants.permissionsLocation[j])) {
                    flag = true;
                }
            }
            if (flag) {
                //请求权限
                ActivityCompat.requestPermissions(this, AppConstants.permissionsLocation, 1);
                return;
            } else if (!BleManager.getInstance().initBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
                return;
            } else if (!BleManager.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                Intent bleIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(bleIntent, 10);
                return;
            } else {
                bleIsOpen = true;
                isConnectBle = false;
            }

            // isNoFirst makes sure BLEService is started only once per activity instance, and
            // initBle runs again after the service starts.
            if (!isNoFirst) {
                isNoFirst = true;
                intentService = new Intent(this, BLEService.class);
                startService(intentService);
                BleManager.getInstance().initBle();
            }

            // This runs only when location permission is held and Bluetooth is on.
            if (isConnect) {
                showProDialog(getString(R.string.firmvare_update_txt_firmvare_update));
                new ConnectThread(this).start();
            } else {
                hindProDialog();
                // On the reconnect path the shared connectDialog is reset and shown as a
                // cancelable spinner. isClickBelUp is marked so that the connected event goes on
                // with the upgrade.
                isClickBelUp = true;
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

                // The old timeout is cancelled before a new one is created, so only one
                // FirmwareUpdateTimer2 runs at a time.
                connectDialog.setOnKeyListener(new RfBleFirmwareUpdateKeyListener(this));
                // 取消timer
                cancelConnectTimer();
                // 启动连接超时的timer
                connectTimer = new FirmwareUpdateTimer2(this).start();

            }
        } else if (id == R.id.img_notify_set) {//推送设置

            // The key joins both latest versions and the device id, so with "1.2", "3.4" and id 7
            // it is "1.23.47", and a null version adds "null". A stored 0 (also the default)
            // switches to 1 with the open icon; any other value switches back to 0 with the close
            // icon. A new version gives a new key, which starts at 0 again.
            if (((Integer) PrefsUtils.getPreference(this, 0, latestBleVersion + latestWifiVersion + deviceInfo.getId()))
                    == 0) {
                PrefsUtils.putPreference(this, 1, latestBleVersion + latestWifiVersion + deviceInfo.getId());
                imgNotify.setImageResource(R.mipmap.open);
            } else {
                PrefsUtils.putPreference(this, 0, latestBleVersion + latestWifiVersion + deviceInfo.getId());
                imgNotify.setImageResource(R.mipmap.close);
            }
        }
    }

    /**
     * 蓝牙数据的接受
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Events that arrive while the activity is not showing are dropped and never handled.
        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isShow, "", "isShow");
        if (!isShow) {
            return;
        }
        switch (message.type) {
            //收到数据
            case 6: {
                // Type 6 carries received data, and the raw string is passed on unchanged to
                // mHandler as what 6.
                String receivedData = message.message;
                CameraLogUtils.logE("接收数据", receivedData, "接收的数据");
                CommonUtils.sendHandlerMessage(mHandler, receivedData, 6);
                break;
            }
            case 4: {
                // Type 4 is a scan result; a name containing deviceNo is acted on only while the
                // connect timeout is running. In that case the address is stored and
                // DeviceFoundRunnable is posted 300 ms later.
                String name = message.name;
                String address = message.address;
                Log.e("name...", name);
                Log.e("deviceNo...", deviceNo);
                if (name.indexOf(deviceNo) != -1) {
                    if (connectTimer != null) {
                        this.address = address;
                        Handler mainHandler = CameraLogUtils.createHandler();
                        mainHandler.postDelayed(new DeviceFoundRunnable(this), 300);
                    }
                }
                break;
            }
            case 2: {
                // Type 2 means connected: flags are set, the timeout is cancelled and the
                // connecting and disconnect dialogs are closed.
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                hasBleControl = true;
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }

                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                // The upgrade continues after the connection is made only if the user asked for
                // it. The 1500 ms delay runs FirmwareUpdateRunnable3 after the connect handling has
                // finished.
                if (isClickBelUp) {
                    mHandler.postDelayed(new FirmwareUpdateRunnable3(this), 1500);
                }

                break;
            }
            case 3: {
                // Type 3 only clears isConnect, so the next update tap goes through the reconnect
                // path.
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            }
            case 9: {

                // Type 9 is reported as an update failure only while a Bluetooth upgrade is marked
                // as running.
                if (isBleupIng) {
                    isBleupIng = false;
                    hindProDialog();
                    showToastShort(getResources().getString(R.string.update_fail));
                }

                break;
            }
            case 1: {
                // Type 1 with a false status clears isConnect; a true status changes nothing.
                if (!message.status) {
                    Log.e("到这", "发哦这");
                    isConnect = false;
                }
                break;
            }
        }
    }

    /**
     * 请求固件升级最新版本信息
     */
    public final void requestFirmwareInfo() {
        // The reply reaches mHandler; if building the request throws, for example because
        // deviceInfo is null, the exception text is sent as what 1 instead.
        try {
            ApiRequests.getUpgradeVersionInfoV2(this, mHandler, token, userId, deviceInfo.getId(), 0, 1, TAG);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    //通过蓝牙发送固件升级数据帧，seq为包号，0为开始帧，超过包数为结束帧
    public final void sendBleFrame(int seq, String ops){
        // Sends one frame starting with marker "40" and bleId. seq 0 is the start frame "40 bleId
        // 00 01 ops". A seq up to hash.size() + 1 sends bleId, the spaced hex bytes of seq, then
        // ops added right after them with no separator. A higher seq sends the end frame "40 bleId
        // 00 00", where ops is not used. With 10 entries in hash, seq 1 to 11 send data and seq 12
        // ends. A failed write or an exception sends what 17 to mHandler.
        if (seq == 0){
            Log.e("bleId",bleId);
            CommonUtils.formatHexSpaced(bleId);
            final String[] sendData = CommandBuilder.logAndSplit("发送命令Data: ",
                    ConcatUtils.concat(new StringBuilder("40 "), bleId, " 00 01 ", ops), TAG, " ");
            try{
                boolean isWrite;
                byte[] bt = new byte[sendData.length];
                // Each token must be two hex digits; only the first byte of each conversion is
                // kept.
                for (int is = 0; is < sendData.length; is++) {
                    String s = sendData[is];
                    //将16进制的字符串转为字节并存到字节数组
                    bt[is] = HexUtils.hexStringToBytes(s)[0];

                }
                isWrite = controller
                        .writeBytes(bt);
                Log.e("isWrite111111", "" + isWrite);
                if (isWrite) {
                } else {
                    getHandler(RfBleFirmwareUpdatesActivity.this).sendEmptyMessage(17);
                }
            }catch (Exception e){
                CameraLogUtils.logException(e, new StringBuilder("errorble:"), TAG);
                getHandler(RfBleFirmwareUpdatesActivity.this).sendEmptyMessage(17);
                return;
            }
        } else {
            Log.e("number", BuilderUtils.prefixInt(seq, "hash=").append(hash.size()).toString());
            // The +1 allows one more data frame than there are entries in hash before the end
            // frame is sent.
            if (seq <= hash.size() + 1){
                final String[] sendData = CommandBuilder.logAndSplit("发送命令Data: ",
                        "40 " + bleId + " " + CommonUtils.toSpacedHexBytes(seq) + ops, TAG, " ");
                try{
                    boolean isWrite;
                    byte[] bt = new byte[sendData.length];
                    for (int is = 0; is < sendData.length; is++) {
                        String s = sendData[is];
                        //将16进制的字符串转为字节并存到字节数组
                        bt[is] = HexUtils.hexStringToBytes(s)[0];

                    }
                    isWrite = controller
                            .writeBytes(bt);
                    Log.e("isWrite2222",isWrite+"22");
                    if (isWrite) {
                    } else {
                        getHandler(RfBleFirmwareUpdatesActivity.this).sendEmptyMessage(17);
                    }
                }catch (Exception e){
                    CameraLogUtils.logException(e, new StringBuilder("error:"), TAG);
                    getHandler(RfBleFirmwareUpdatesActivity.this).sendEmptyMessage(17);
                    return;
                }
            } else {
                StringBuilder builder = new StringBuilder("40 ");
                final String[] sendData = CommandBuilder.logAndSplit("发送命令Data: ",
                        BuilderUtils.appendAndBuild(bleId, " 00 00", builder), TAG, " ");
                try{
                    boolean isWrite;
                    byte[] bt = new byte[sendData.length];
                    for (int is = 0; is < sendData.length; is++) {
                        String s = sendData[is];
                        //将16进制的字符串转为字节并存到字节数组
                        bt[is] = HexUtils.hexStringToBytes(s)[0];

                    }
                    isWrite = controller
                            .writeBytes(bt);
                    Log.e("isWrite=", "" + isWrite);
                    if (isWrite) {
                    } else {
                        getHandler(RfBleFirmwareUpdatesActivity.this).sendEmptyMessage(17);
                    }
                }catch (Exception e){
                    CameraLogUtils.logException(e, new StringBuilder("error:"), TAG);
                    getHandler(RfBleFirmwareUpdatesActivity.this).sendEmptyMessage(17);
                    return;
                }
            }
        }
    }

    /**
     * 断开蓝牙连接
     */
    public final void closeBle() {
        // Disconnects first, then stops any running scan, so a scan result cannot start a new
        // connection afterwards.
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    /**
     * 计算输入流的MD5值
     */
    public static String computeMd5(BufferedInputStream fileInputStream) {
        // Reads the stream to its end in 1 KB chunks and returns the digest as 32 lowercase hex
        // characters. The "& 0xff" turns a negative byte such as -1 into 255, which prints as
        // "ff". Returns null if reading fails. The stream is not closed here, so the caller owns
        // it.
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = fileInputStream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            byte[] bytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte val : bytes) {
                sb.append(String.format("%02x", val & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 断开蓝牙连接提示框
     *
     * @param act
     */
    public static void showDisconnectDialog(final RfBleFirmwareUpdatesActivity act) {
        // Any dialog already showing is closed first so that two never stack. The new dialog
        // cannot be cancelled and is closed only through FirmwareUpdateCancelListener. If the
        // activity is finishing, nothing is shown and the field keeps its old reference.
        if (act.dialogDeConnectd != null && act.dialogDeConnectd.isShowing()) {
            act.dialogDeConnectd.dismiss();
            act.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle(act.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(act.getString(R.string.dialog_ok), new FirmwareUpdateCancelListener(act));
        if (!act.isFinishing()) {
            act.dialogDeConnectd = builder.show();
        }
    }

    /**
     * 取消连接定时器
     */
    public final void cancelConnectTimer() {
        // Setting it to null also stops event type 4 from acting on scan results.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Created the first time startTimeCount runs, then reused; onDestroy cancels it.
     */
    private CountDownTimer timeCount;

    /**
     * 启动计时器FirmwareUpdateCountDownTimer
     */
    public static void startTimeCount(RfBleFirmwareUpdatesActivity host) {
        // Only one instance is ever created; later calls call start on that same instance instead
        // of making a new timer.
        if (host.timeCount == null) {
            host.timeCount = new FirmwareUpdateCountDownTimer(host).start();
        } else {
            host.timeCount.start();
        }
    }

    @Override
    public final void showProDialog(String msg) {
        // The dialog is created only once. Later calls change its text and show it again, and
        // hindProDialog dismisses it but keeps the instance.
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(msg);
            dialog.show();
        } else {
            LoadingDialog2.setMessage(msg);
            dialog.show();
        }
    }

    @Override
    public final void hindProDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //改变dialog的提示语
    public final void showProgressmsg(String msg) {
        // Only changes the text; it never shows a dialog that is hidden or has not been created.
        if (dialog != null) {

            LoadingDialog2.setMessage(msg);

        }
    }

    /**
     * Returns the same value as getIsShowing.
     */
    public static boolean isShowing(RfBleFirmwareUpdatesActivity activity) {
        return activity.isShowing;
    }

    public static boolean isUpdating(RfBleFirmwareUpdatesActivity activity) {
        return activity.isUpdating;
    }

    public static boolean isConnect(RfBleFirmwareUpdatesActivity activity) {
        return activity.isConnect;
    }

    public static SharedPreferences.Editor getEdt(RfBleFirmwareUpdatesActivity activity) {
        return activity.edt;
    }

    public static void markNotFirstConnected(RfBleFirmwareUpdatesActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * Only delegates to closeBle.
     */
    public final void releaseController() {
        closeBle();
    }

    /**
     * Hides the Bluetooth update button once the module holds the latest firmware.
     */
    public static void hideBleUpdateViews(RfBleFirmwareUpdatesActivity activity) {
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        activity.tvUpdateBle.setVisibility(View.INVISIBLE);
    }
}
