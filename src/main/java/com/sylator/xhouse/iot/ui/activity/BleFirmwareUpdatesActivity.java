/*
 * Runs the firmware update screen for one device. onCreate reads the stored user id and token,
 * maps the deviceType extra to an icon, a label and a server type string, writes a 2E frame
 * through the shared BleManager, asks the server for upgrade info, and starts BLEService and a
 * broadcast receiver. Connection state arrives as EventBus BleMessage events on the main thread;
 * these flip isConnect, clear the connect timer and dialogs, and forward received device data to
 * mHandler. The ApiRequests calls are also given mHandler, and write failures are posted to it as
 * messages 7 or 17. Listeners, the timeout timer, the download thread and the handler reach this
 * activity's private state through the static accessors that take the activity as an argument.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.app.ActivityCompat;
import app.constants.AppConstants;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import firmware.update.HexUtils;
import strings.StringConcat;
import text.StringBuilderUtils;
import util.LoadingDialog2;

/**
 * The static accessors below give the companion helper classes (listeners, timer, download thread,
 * handler) a way to read and change private fields, so a new helper should get a new accessor
 * here.
 */
public class BleFirmwareUpdatesActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The BleManager singleton, shared with BLEService and any other screen that uses it; every
     * frame this screen sends goes through its writeBytes.
     */
    private BleManager controller = BleManager.getInstance();
    private static final int REQUEST_CODE_ENABLE_BT = 10;
    private CountDownTimer connectTimer;
    private ProgressDialog connectDialog;
    /**
     * Starts true, so the first tap on update goes straight to the download thread without a
     * connect step. Connection loss clears it: BleMessage type 1 with a false status, type 3,
     * setDisconnected or markDisconnected. Type 2 sets it again.
     */
    private boolean isConnect = true;
    /**
     * Kept so the previous disconnect alert can be removed before a new one opens, and closed when
     * a connected event arrives.
     */
    private AlertDialog dialogDeConnectd;
    private boolean bleIsOpen = false;
    String bleId;
    private SharedPreferences.Editor edt;
    private SharedPreferences sp;

    private Intent intentService;
    String path;
    /**
     * Filled only from outside through setLatestVersion and read back through getLatestVersion.
     */
    private String latestVersion;
    String name;
    String version;
    private Gson mGson;
    String alias;
    private BluetoothStateReceiver8 receiver;
    /**
     * Cleared by a type 2 connected event or by clearFirstConnected.
     */
    private boolean firstConnected = true;//是否是第一次尝试连接蓝牙
    public final int BLE_ADDCARD_REQUEST = 10001;

    private String token;
    private long userId;
    private String deviceType;
    LoadingDialog2 dialog;
    private String bleName;
    private String address;
    private DeviceInfo deviceInfo;
    private String currDeviceType;

    /**
     * Public so helper classes can toggle the update button and switch between the up-to-date and
     * new-version layouts.
     */
    public TextView tvUpdate, tvNewVersion, tvUpdateMessage, tvVersionMessage, tvCurrentVersion;
    TextView tvDeviceName, tvVersionName;
    private ImageView imgDeviceIcon;
    public LinearLayout layoutVersionIsLast, layoutVersionExistNew;
    private boolean isUpdating = false;
    private boolean isShowing = false;
    public ImageView imgNotify;
    /**
     * Set false in onCreate when Bluetooth is already on.
     */
    boolean isConnectBle;
    /**
     * True from onResume until onDestroy. It is not reset in onPause, so events are still handled
     * while the screen is paused.
     */
    boolean isShow;

    /**
     * Static setter used by the helpers, which cannot write the private field directly.
     */
    public static void setLatestVersion(BleFirmwareUpdatesActivity activity, String latestVersion) {
        activity.latestVersion = latestVersion;
    }

    /**
     * 蓝牙断开提示框
     */
    public static void showDisconnectDialog(BleFirmwareUpdatesActivity activity) {
        // Closes any alert that is still showing, so repeated disconnects leave only one prompt on
        // screen.
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Not cancelable, so the prompt can only close through the OK button handled by
        // BleFirmwareDisconnectListener.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new BleFirmwareDisconnectListener(activity));
        // Skipped while the activity is finishing, so no window is attached to an activity that is
        // being torn down; dialogDeConnectd then keeps the old reference.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    /**
     * 已连接则开始下载，未连接则先连接蓝牙
     */
    public static void startUpdateOrConnect(BleFirmwareUpdatesActivity activity) {
        // Disabled first in both branches, so a second tap cannot start another download or
        // another connect attempt while one is in progress.
        activity.tvUpdate.setEnabled(false);
        if (activity.isConnect) {
            // Connected case: the download thread takes over from here.
            new FirmwareDownloadThread2(activity).start();
        } else {
            Log.e("重连", "重连");
            // Reuses the existing dialog: it is dismissed, set up again and shown again, so only
            // one connecting spinner exists.
            if (activity.connectDialog != null) {
                activity.connectDialog.dismiss();
            } else {
                activity.connectDialog = new ProgressDialog(activity);
            }
            activity.isConnect = false;
            activity.connectDialog.setMessage(activity.getString(R.string.lock_or_bluetooth_txt_connecting));
            activity.connectDialog.setIndeterminate(true);
            activity.connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Back can cancel the spinner but a touch outside cannot; the key listener attached
            // after show handles the back key.
            activity.connectDialog.setCancelable(true);
            activity.connectDialog.setCanceledOnTouchOutside(false);
            activity.connectDialog.show();
            activity.connectDialog.setOnKeyListener(new FirmwareDialogKeyListener(activity));
            // The previous timeout is cancelled before a new one starts, so only one countdown can
            // fire. CountDownTimer.start returns the timer itself, which is what gets stored.
            activity.cancelConnectTimer();
            activity.connectTimer = new FirmwareUpdateTimer(activity).start();
        }
    }

    /**
     * Calls disconnect and then close; closeController below skips the disconnect step.
     */
    public static void disconnectBle(BleFirmwareUpdatesActivity activity) {
        if (activity.controller != null) {
            activity.controller.disconnect();
            activity.controller.close();
        }
    }

    /**
     * Sends the version field, the device id, userId and token to the server, with replies routed
     * to mHandler. Any exception, including a null deviceInfo, is posted as message 1 carrying the
     * exception text.
     */
    public static void submitDeviceVersion(BleFirmwareUpdatesActivity activity) {
        try {
            ApiRequests.updateFirmwareVersion(activity.userId, activity, activity.mHandler, activity.deviceInfo.getId(),
                    activity.token, activity.version, activity.TAG);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 1);
        }
    }

    /**
     * 计算流内容的MD5（小写十六进制）
     */
    public static String getFileMd5(BufferedInputStream stream) {
        // Reads in 1024-byte chunks until read returns -1 and feeds only the bytes actually read
        // into the digest. The stream is not closed here, so the caller owns closing it.
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            byte[] md5Bytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : md5Bytes) {
                // Masking with 0xff stops sign extension, so a byte of -1 prints as "ff" rather
                // than a negative value. Sixteen digest bytes give a 32-character string.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable or the stream read fails, so callers must handle
        // null.
        return null;
    }

    public static String getAddress(BleFirmwareUpdatesActivity activity) {
        return activity.address;
    }

    public static String getBleName(BleFirmwareUpdatesActivity activity) {
        return activity.bleName;
    }

    public static ProgressDialog getConnectDialog(BleFirmwareUpdatesActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(BleFirmwareUpdatesActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(BleFirmwareUpdatesActivity activity) {
        return activity.controller;
    }

    public static DeviceInfo getDeviceInfo(BleFirmwareUpdatesActivity activity) {
        return activity.deviceInfo;
    }

    public static AlertDialog getDialogDeConnectd(BleFirmwareUpdatesActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEdt(BleFirmwareUpdatesActivity activity) {
        return activity.edt;
    }

    public static boolean getIsConnect(BleFirmwareUpdatesActivity activity) {
        return activity.isConnect;
    }

    public static boolean getIsShowing(BleFirmwareUpdatesActivity activity) {
        return activity.isShowing;
    }

    public static String getLatestVersion(BleFirmwareUpdatesActivity activity) {
        return activity.latestVersion;
    }

    public static Handler getHandler(BleFirmwareUpdatesActivity activity) {
        return activity.mHandler;
    }

    public static String getToken(BleFirmwareUpdatesActivity activity) {
        return activity.token;
    }

    public static long getUserId(BleFirmwareUpdatesActivity activity) {
        return activity.userId;
    }

    public static void setBleIsOpen(BleFirmwareUpdatesActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void clearFirstConnected(BleFirmwareUpdatesActivity activity) {
        activity.firstConnected = false;
    }

    public static void setDisconnected(BleFirmwareUpdatesActivity activity) {
        activity.isConnect = false;
    }

    public static void setShowing(BleFirmwareUpdatesActivity activity, boolean isShowing) {
        activity.isShowing = isShowing;
    }

    public static void setUpdating(BleFirmwareUpdatesActivity activity, boolean isUpdating) {
        activity.isUpdating = isUpdating;
    }

    /**
     * Nulls the field after cancelling, so later null checks treat the timer as gone and a second
     * call does nothing.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    @Override
    public final void showProDialog(String msg) {
        // The message is applied only when the dialog is first created; later calls show the same
        // dialog again and ignore msg.
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(msg);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public final void hindProDialog() {
        // Only dismisses the dialog; the instance is kept for showProDialog to reuse.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_updates);
        tvUpdate = (TextView) findViewById(R.id.tv_update);
        tvCurrentVersion = (TextView) findViewById(R.id.tv_current_version);
        tvNewVersion = (TextView) findViewById(R.id.tv_new_version);
        tvUpdateMessage = (TextView) findViewById(R.id.tv_update_message);
        layoutVersionExistNew = (LinearLayout) findViewById(R.id.layout_version_exist_new);

        tvVersionMessage = (TextView) findViewById(R.id.tv_version_message);
        layoutVersionIsLast = (LinearLayout) findViewById(R.id.layout_version_is_last);

        imgDeviceIcon = findViewById(R.id.img_device_icon);
        tvDeviceName = findViewById(R.id.tv_device_name);
        tvVersionName = findViewById(R.id.tv_version_name);
        imgNotify = findViewById(R.id.img_notify_set);

        // Registered here so BleMessage events reach onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The editor is created once and handed to helpers through getEdt or getEditor.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // 获取编辑器
        edt = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId stays 0 when nothing is stored; a stored value that is not numeric makes
        // parseLong throw and aborts onCreate.
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Gson set to write null fields, skip HTML escaping, write complex map keys as arrays and
        // leave out inner classes.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        Intent intentType = getIntent();
        // If the extra is missing, deviceType is null and the first equals call in the chain below
        // throws.
        deviceType = intentType.getStringExtra("deviceType");
        deviceInfo = AppConstants.currDeviceInfo;
        // AppConstants.currDeviceInfo must be set before this activity starts. Otherwise
        // getDeviceNo throws here.
        bleId = deviceInfo.getDeviceNo();
        registerBack();
        setBarTitle(getString(R.string.rf_device_set_txt_check_update));
        // Maps the screen type to an icon, a label and the server-side type name. Several screen
        // types share a server name: WIFI_SS86 and WIFI_SSUS both become WIFI_SS, RF_GH becomes
        // LINE and BLUETOOTH_RD becomes WIFI_ROLLING_DOOR. A type that matches no branch keeps the
        // layout's default icon and label and leaves currDeviceType null.
        if (deviceType.equals("RF_GH")) {//rf网关
            imgDeviceIcon.setImageResource(R.mipmap.rf_gateway_update_icon);
            tvDeviceName.setText(R.string.add_device_txt_rf);
            currDeviceType = "LINE";
        } else if (deviceType.equals("WIFI_SS")) {//wifi插座
            imgDeviceIcon.setImageResource(R.mipmap.wifi_device_update_icon);
            tvDeviceName.setText(R.string.add_device_txt_wifi_socket);
            currDeviceType = "WIFI_SS";
        } else if (deviceType.equals("WIFI_SS86")) {//wifi插座
            imgDeviceIcon.setImageResource(R.mipmap.wifi_86device_update_icon);
            tvDeviceName.setText(R.string.add_device_txt_wifi_socket86);
            currDeviceType = "WIFI_SS";
        } else if (deviceType.equals("WIFI_SSMINI")) {//wifiminiplug
            imgDeviceIcon.setImageResource(R.mipmap.wifi_smart_update_icon);
            tvDeviceName.setText(R.string.add_device_txt_wifi_smart);
            currDeviceType = "WIFI_SSMINI";
        } else if (deviceType.equals("WIFI_SSUS")) {//wifi插座
            //WIFI_SSUS
            imgDeviceIcon.setImageResource(R.mipmap.wifi_device_us_update_icon);
            tvDeviceName.setText(R.string.add_device_txt_wifi_socket_us);
            currDeviceType = "WIFI_SS";
        } else if (deviceType.equals("WIFI_ONE_LCP")) {
            imgDeviceIcon.setImageResource(R.mipmap.wifi_lcp_1_update_icon);
            tvDeviceName.setText(R.string.add_device_txt_light_control_wifi1);
            currDeviceType = "WIFI_LCP";
        } else if (deviceType.equals("WIFI_TWO_LCP")) {
            imgDeviceIcon.setImageResource(R.mipmap.wifi_lcp_2_update_icon);
            tvDeviceName.setText(R.string.add_device_txt_light_control_wifi2);
            currDeviceType = "WIFI_LCP";
        } else if (deviceType.equals("WIFI_THREE_LCP")) {
            imgDeviceIcon.setImageResource(R.mipmap.wifi_lcp_3_update_icon);
            tvDeviceName.setText(R.string.add_device_txt_light_control_wifi3);
            currDeviceType = "WIFI_LCP";
        } else if (deviceType.equals("WIFI_CONTROL")) {
            imgDeviceIcon.setImageResource(R.mipmap.wifi_control_update_icon);
            tvDeviceName.setText(R.string.add_wifi_control_txt_title_garate);
            currDeviceType = "WIFI_CONTROL";
        } else if (deviceType.equals("WIFI_REMOTE_CONTROL")) {
            imgDeviceIcon.setImageResource(R.mipmap.wifi_control_pro_update_icon);
            tvDeviceName.setText(R.string.add_wifi_control_txt_title_wifi_pro);
            currDeviceType = "WIFI_REMOTE_CONTROL";
        } else if (deviceType.equals("WIFI_RC_MINI")) {
            imgDeviceIcon.setImageResource(R.mipmap.wifi_rc_mini_update_icon);
            tvDeviceName.setText(R.string.add_wifi_control_txt_title_rc_mini);
            currDeviceType = "WIFI_RC_MINI";
        } else if (deviceType.equals("WIFI_RF_CONTROL")) {
            imgDeviceIcon.setImageResource(R.mipmap.wifi_rf_control_update);
            tvDeviceName.setText(R.string.add_wifi_control_txt_title_wifi_rf);
            currDeviceType = "WIFI_RF_CONTROL";
        } else if (deviceType.equals("LORA_GSM_HOST")) {
            imgDeviceIcon.setImageResource(R.mipmap.updata_lorahostgsm);
            tvDeviceName.setText(R.string.add_device_txt_gsm_lora);
            currDeviceType = "LORA_GSM_HOST";
        } else if (deviceType.equals("BLUETOOTH_RD")) {
            imgDeviceIcon.setImageResource(R.mipmap.wifi_rolling_door_update);
            tvDeviceName.setText(R.string.add_wifi_control_txt_title_ble_roller_door);
            currDeviceType = "WIFI_ROLLING_DOOR";
        } else if (deviceType.equals("LORA_HOST")) {
            imgDeviceIcon.setImageResource(R.mipmap.rf_gateway_update_icon);
            tvDeviceName.setText(R.string.add_device_txt_lora_host);
            currDeviceType = "LORA_HOST";
        } else if (deviceType.equals("GSM_CONTROL")) {
            imgDeviceIcon.setImageResource(R.mipmap.updata_4g01);
            tvDeviceName.setText(R.string.add_gsm_device);
            currDeviceType = "GSM_CONTROL";
        }  else if (deviceType.equals("BLUETOOTH_EGB18")) {//门帘控制器
            imgDeviceIcon.setImageResource(R.mipmap.updata_egb18);
            tvDeviceName.setText(R.string.add_device_txt_gate_curtain1);
            currDeviceType = deviceType;
        }else if (deviceType.equals("BLUETOOTH_EGA14")) {
            imgDeviceIcon.setImageResource(R.mipmap.update_ega14);
            tvDeviceName.setText(R.string.add_device_txt_gate_curtain1);
            currDeviceType = deviceType;
        }
        // The device number is passed through CommonUtils.spaceHexPairs and placed after 2E. The
        // result is split on spaces into hex tokens.
        String command = "2E" + CommonUtils.spaceHexPairs(bleId);
        String patt = "";
        if (command.equals(patt)) {
            Toast.makeText(BleFirmwareUpdatesActivity.this, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            String all2 = "发送命令Data: ";
            String[] value2 = CameraLogUtils.concatAndSplit(all2, command, TAG, " ");

            try {
                // Each token becomes one byte by taking the first byte that HexUtils.hexToBytes
                // returns; for example, the token "2E" gives a single byte.
                byte[] buffer2 = new byte[value2.length];
                for (int i = 0; i < value2.length; i++) {
                    buffer2[i] = HexUtils.hexToBytes(value2[i])[0];
                }
                // A refused write and any exception while building or writing the frame both post
                // message 7, so the handler sees one failure signal.
                boolean isWrite2 = controller.writeBytes(buffer2);
                Log.e("sss", "isWrite=" + isWrite2);
                if (!isWrite2) {
                    mHandler.sendEmptyMessage(7);
                }
            } catch (Exception e) {
                CameraLogUtils.logException(e, new StringBuilder("error:"), TAG);
                mHandler.sendEmptyMessage(7);
            }
        }
        try {
            // Runs after the chain above, so WIFI_SSMINI, which the chain set to WIFI_SSMINI, ends
            // up as WIFI_SS here.
            if (deviceType.equals("WIFI_SS86") ||    // WIFI插座86盒
                    deviceType.equals("WIFI_SSUS") ||        // WIFI智能插排（美规）
                    deviceType.equals("WIFI_SSMINI")) {    // WIFI mini插座
                currDeviceType = "WIFI_SS";
            }
            // The reply is delivered to mHandler; if the call throws, the exception text is posted
            // as message 1.
            ApiRequests.getUpgradeVersionInfo(this, mHandler, token, userId, deviceInfo.getId(),
                    0, 1, TAG);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
        getIntent().getBooleanExtra("autoUpdate", false);
        boolean needRequest = false;
        // needRequest becomes true if any one location permission is missing. The request uses
        // code 1, and onRequestPermissionsResult returns early for every code other than 35.
        for (String perm : AppConstants.permissionsLocation) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), perm) != PackageManager.PERMISSION_GRANTED) {
                needRequest = true;
            }
        }
        if (needRequest) {
            ActivityCompat.requestPermissions(this, AppConstants.permissionsLocation, 1);
        } else {
            //判断手机是否支持蓝牙功能
            if (!BleManager.getInstance().initBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {
                //打开蓝牙
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_CODE_ENABLE_BT);
                } else {
                    // Set only on the path where permissions were already granted and the adapter
                    // is on.
                    bleIsOpen = true;
                    isConnectBle = false;
                }
            }
        }
        // 开启后台服务
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        // Called again here with no conditions, so BleManager is set up even on the paths that
        // requested permissions.
        BleManager.getInstance().initBle();
        //注册广播
        receiver = new BluetoothStateReceiver8(this);
        //注册的广播
        String[] tempStrings = new String[]{"action.update.device.list",
                "action.connected.one.device",
                "action.receive.message", "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED};
        final IntentFilter intentFilter = CameraLogUtils.buildActionFilter(tempStrings);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // On API 33 and later, registration goes through ReceiverHelper; older versions register
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//android13
            com.sylator.xhouse.iot.camera.ReceiverHelper.registerReceiver(this, receiver, intentFilter);
        } else {//老版本
            registerReceiver(receiver, intentFilter);
        }
        imgNotify.setOnClickListener(new BleFirmwareNotifyToggleListener(this));
        findViewById(R.id.tv_update).setOnClickListener(new BleFirmwareUpdateClickListener(this));
        findViewById(R.id.btn_1).setOnClickListener(new BleFirmwareUpdateClickListener2(this));
    }

    int num = 0;
    /**
     * Its size sets the last numbered data frame that sendFirmwareData will send.
     */
    HashMap<Integer, byte[]> hash = new HashMap<>();
    HashMap<Integer, byte[]> hashcurrent = new HashMap<>();

    /**
     * 发送固件数据
     */
    public final void sendFirmwareData(int place, String firmwareStr) {
        if (place == 0) {//开始发送升级
            String command = StringConcat.concat("40", CommonUtils.spaceHexPairs(bleId), " 00 01 ", firmwareStr);
            String[] value = CommandBuilder.logAndSplit("发送命令Data: ", command, TAG, " ");
            try {
                byte[] buffer = new byte[value.length];
                for (int i = 0; i < value.length; i++) {
                    buffer[i] = HexUtils.hexToBytes(value[i])[0];
                }
                boolean isWrite = controller.writeBytes(buffer);
                Log.e("isWrite111111", isWrite + "");
                // Any refused write or exception in the three branches posts message 17, the
                // single failure signal for the transfer.
                if (!isWrite) {
                    mHandler.sendEmptyMessage(17);
                }
            } catch (Exception e) {
                CameraLogUtils.logException(e, new StringBuilder("errorble:"), TAG);
                mHandler.sendEmptyMessage(17);
            }
        } else {
            Log.e("number", StringBuilderUtils.create(place, "hash=").append(hash.size()).toString());
            // Only the bound on place is checked here, so a negative place also takes the
            // data-frame branch.
            if (place <= hash.size() + 1) {
                String command = "40" + CommonUtils.spaceHexPairs(bleId) + " " + CommonUtils.toSpacedHexBytes(place) + firmwareStr;
                String[] value = CommandBuilder.logAndSplit("发送命令Data: ", command, TAG, " ");
                try {
                    byte[] buffer = new byte[value.length];
                    for (int i = 0; i < value.length; i++) {
                        buffer[i] = HexUtils.hexToBytes(value[i])[0];
                    }
                    boolean isWrite = controller.writeBytes(buffer);
                    Log.e("isWrite2222", isWrite + "22");
                    if (!isWrite) {
                        mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logException(e, new StringBuilder("error:"), TAG);
                    mHandler.sendEmptyMessage(17);
                }
            } else {
                String all2 = "发送命令Data: ";
                // firmwareStr is ignored in the end frame.
                String cc3 = "40" + CommonUtils.spaceHexPairs(bleId) + " 00 00";
                String[] value2 = CommandBuilder.logAndSplit(all2, cc3, TAG, " ");
                try {
                    byte[] buffer2 = new byte[value2.length];
                    for (int i = 0; i < value2.length; i++) {
                        buffer2[i] = HexUtils.hexToBytes(value2[i])[0];
                    }
                    boolean isWrite2 = controller.writeBytes(buffer2);
                    Log.e("isWrite=", isWrite2 + "");
                    if (!isWrite2) {
                        mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logException(e, new StringBuilder("error:"), TAG);
                    mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cleared first so any BleMessage that arrives during teardown is dropped.
        isShow = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        stopService(intentService);
        // The receiver was registered in onCreate on both API paths, and here it is released
        // together with the service and the EventBus subscription.
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it can change views and dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isShow, "", "isShow");
        // Events are ignored before the first onResume and after onDestroy has started.
        if (!isShow) {
            return;
        }
        switch (event.type) {
            case 0:
                break;
            // Type 1 changes state only when its status is false; a true status is left to type 2.
            case 1:
                if (!event.status) {
                    Log.e("到这","发哦这");
                    isConnect = false;
                }
                break;

            // Type 2 marks the device connected. It cancels the timeout here and closes the
            // connecting spinner and any disconnect alert.
            case 2:
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                // Does the same as cancelConnectTimer.
                if (connectTimer != null) {
                    connectTimer.cancel();
                    connectTimer = null;
                }
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            // Type 6 carries device data; the raw string goes to the handler as message 6 for
            // parsing there. Types 0, 4, 5 and any other type are ignored.
            case 6://message
                String message = event.message;
                CameraLogUtils.logMessage("接收数据", message, "接收的数据");
                CommonUtils.sendHandlerMessage(mHandler, message, 6);
                break;
        }

    }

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
        // Set before super.onResume, so events are handled from the moment the screen resumes.
        isShow = true;
        super.onResume();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new FirmwareUpdateHandler3(this);

    /**
     * Returns the same field as getIsShowing.
     */
    public static boolean isShowing(BleFirmwareUpdatesActivity activity) {
        return activity.isShowing;
    }

    /**
     * Returns the same field as getIsConnect.
     */
    public static boolean isConnected(BleFirmwareUpdatesActivity activity) {
        return activity.isConnect;
    }

    /**
     * Returns the same editor as getEdt.
     */
    public static SharedPreferences.Editor getEditor(BleFirmwareUpdatesActivity activity) {
        return activity.edt;
    }

    /**
     * Has the same effect as setDisconnected.
     */
    public static void markDisconnected(BleFirmwareUpdatesActivity activity) {
        activity.isConnect = false;
    }

    /**
     * Releases the shared GATT at once, without the delayed disconnect.
     */
    public static void closeController(BleFirmwareUpdatesActivity activity) {
        if (activity.controller != null) {
            activity.controller.close();
        }
    }

    /**
     * Reports the version the device now runs to the server.
     */
    public static void requestFirmwareUpdate(BleFirmwareUpdatesActivity activity) {
        submitDeviceVersion(activity);
    }

    /**
     * Delegates to startUpdateOrConnect, so the update button is disabled here too.
     */
    public static void startFirmwareUpdate(BleFirmwareUpdatesActivity activity) {
        startUpdateOrConnect(activity);
    }

    /**
     * Delegates to getFileMd5, so it returns null on failure and leaves the stream open.
     */
    public static String computeMd5(BufferedInputStream stream) {
        return getFileMd5(stream);
    }
}
