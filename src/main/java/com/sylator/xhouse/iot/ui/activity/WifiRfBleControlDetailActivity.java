/*
 * Runs a detail screen for a device with up to four switch keys, which it controls either through
 * server requests or directly over Bluetooth LE. onResume picks the source of key data. With a
 * network it asks ApiRequests for device, network and camera info, and the replies arrive on
 * mHandler. Without one it parses the properties JSON from the launching intent and starts the BLE
 * service, receiver and permission check. BLE events reach onEventMainThread through EventBus and
 * update the link status, the key states kept in mapKeyStatus and mapKeyMode, and a code-setting
 * exchange driven by noSetCode and isDel. A key tap in onViewClicked builds a TRIGGER_KEY JSON
 * command and sends it to the server or over the BLE link, reconnecting first when no link is up,
 * and onDestroy tears down the timers, dialogs, link, service, receiver and EventBus registration.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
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
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceLogAdapter;

import app.core.PermissionChecker;
import codec.HexCodec;
import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import protocol.BleProtocolHelper;
import app.compat.PermissionRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the UI, BLE and request state for one device, identified by the deviceId and deviceNo
 * extras that onCreate reads.
 */
public class WifiRfBleControlDetailActivity extends BaseActivity {
    /**
     * Default for the status extra, and the value written back to primaryUser in onDestroy.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Request code for the system enable-Bluetooth prompt that applypermission starts.
     */
    private static final int REQUEST_ENABLE_BT = 10;
    private String accountGwell;
    private RfDeviceLogAdapter adapter;
    private CameraInfoVo cameraInfo;
    /**
     * 连接蓝牙进度框
     */
    private ProgressDialog connectDialog;
    /**
     * Countdown started by connectBle and cancelled on a connected event, on an FF reply or in
     * onDestroy; connectBle cancels any earlier one first, so at most one runs.
     */
    private CountDownTimer connectTimer;
    private String deviceAlias;
    private Long deviceId;
    /**
     * Intent extra shown as the device name and matched as a substring against scanned BLE names.
     */
    String deviceNo;
    private String deviceType;
    /**
     * 设备断开连接后的弹出框
     */
    private AlertDialog dialogDeConnectd;
    private SharedPreferences.Editor editor;
    LinearLayout imgBtnCamera;
    ImageView imgDetailBg;
    ImageButton imgKey1;
    ImageButton imgKey2;
    ImageButton imgKey3;
    ImageButton imgKey4;
    ImageView imgRssId;
    private Intent intentService;
    /**
     * Passed unchanged to the settings screen.
     */
    boolean isBleWifi;
    /**
     * True from a type 2 BLE message until a type 3 or 9 message, resetBleStatus or onDestroy;
     * onViewClicked uses it to choose between writing over BLE and reconnecting.
     */
    boolean isConnect;
    /**
     * Set just before the FF command goes out on an init message; while true, a failed write or an
     * FF reply leads to the server delete request instead of the usual error or toast.
     */
    boolean isDel;
    /**
     * True from onCreate until the BLE service, receiver and permission check have run once, so
     * they are started a single time.
     */
    boolean isFirst;
    /**
     * Set at the start of connectBle; applypermission calls connectBle only while this is false,
     * so the permission check that connectBle runs on its first pass does not call connectBle
     * again.
     */
    boolean isReConnect;
    /**
     * When true, the no-network branch of onResume calls connectBle.
     */
    boolean isScreenChangeOn;
    /**
     * Flips on each camera tap; true means a camera popup has just been opened.
     */
    boolean isplay11;
    /**
     * Gate for onEventMainThread: cleared in onStop and set again in onResume or by a type 0
     * message.
     */
    boolean isshow;
    LinearLayout layoutKey1, layoutKey2, layoutKey3;
    private com.google.gson.Gson mGson;
    private WifiDevice mWifiDevice;
    /**
     * Both maps are keyed Switch_1 to Switch_4; status holds the last known value string and mode
     * the key mode, and onViewClicked reads both to build the command.
     */
    private Map<String, String> mapKeyMode;
    private Map<String, String> mapKeyStatus;
    /**
     * Shown in tvDeviceNo when there is no network.
     */
    String mode;
    /**
     * Set when an F0 reply triggers SET_BLE_CODE; the next code 0 reply clears it and skips the 1B
     * query, and a second F0 while it is set only shows a toast.
     */
    boolean noSetCode;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * JSON list of PropertyVo from the intent, read only on the no-network path of onResume.
     */
    String propertiesStr;
    /**
     * Reset on every tap and filled with the command JSON only on BLE paths; a later code 0 reply
     * uploads it in the control log.
     */
    JSONObject propertyValue;
    private WifiRfBleStateReceiver receiver;
    RecyclerView recycleOptLog;
    private List<RfDeviceOperateVo> rfDeviceOperateVoList;
    private SharedPreferences sp;
    Integer status;
    /**
     * Poll timer handled by restartTimeCount; onPause and onDestroy cancel it and set it to null.
     */
    private CountDownTimer timeCount;
    ImageButton titleImgbtnRight;
    private String token;
    TextView tvBluetoothStatus;
    TextView tvDeviceName;
    TextView tvDeviceNo;
    TextView tvKey1;
    TextView tvKey2;
    TextView tvKey3;
    TextView tvKey4;
    private Long userId;
    VibrationEffect vibe;
    Vibrator vibrator;
    /**
     * Filled from the bleCode property; put into every command JSON and, hex-encoded, after the FF
     * and 1B prefixes.
     */
    String blecode = "";
    private boolean isShowVer = true;
    /**
     * True from onResume until onStop or onDestroy; restartTimeCount starts a new poll timer only
     * while it holds.
     */
    private boolean needRound = false;
    /**
     * BleManager singleton; every write, scan stop and disconnect in this class goes through it.
     */
    private BleManager controller = BleManager.getInstance();
    private boolean bleIsOpen = false;
    /**
     * Replaced by the list parsed in the no-network path of onResume; a 1B status reply updates
     * the values in place, and while it is empty such replies change nothing.
     */
    List<PropertyVo> properties = new ArrayList<>();
    /**
     * Holds "1" to "4" after a key tap and "" after the settings or camera tap; an empty value
     * stops onViewClicked before sending, and the value is also sent as the action of the control
     * log.
     */
    String keyName = "";
    /**
     * Receives the results of ApiRequests calls, told apart by the what codes each call passes in.
     */
    private Handler mHandler = new WifiRfBleControlDetailHandler(this);
    int num = 0;

    /**
     * These static accessors expose the activity's private fields to any class that holds the
     * activity instance.
     */
    public static TextView getTvDeviceNo(WifiRfBleControlDetailActivity activity) {
        return activity.tvDeviceNo;
    }

    public static Long getUserId(WifiRfBleControlDetailActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(WifiRfBleControlDetailActivity activity, RfDeviceLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setBleIsOpen(WifiRfBleControlDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setCameraInfo(WifiRfBleControlDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static void setDeviceAlias(WifiRfBleControlDetailActivity activity, String deviceAlias) {
        activity.deviceAlias = deviceAlias;
    }

    public static void setWifiDevice(WifiRfBleControlDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    /**
     * Takes a raw List, so the element type is not checked when it is assigned.
     */
    public static void setRfDeviceOperateVoList(WifiRfBleControlDetailActivity activity, List rfDeviceOperateVoList) {
        activity.rfDeviceOperateVoList = rfDeviceOperateVoList;
    }

    /**
     * Requests upgrade version info; the reply reaches mHandler as what 8 or 9.
     */
    public static void requestDeviceStatus(WifiRfBleControlDetailActivity activity) {
        ApiRequests.getUpgradeVersionInfo(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 8, 9, activity.TAG);
    }

    /**
     * Queues RfBleControlSyncTask on mHandler; an exception from posting is only printed.
     */
    public static void postHandlerTask(WifiRfBleControlDetailActivity activity) {
        try {
            activity.mHandler.post(new RfBleControlSyncTask(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the operation records; if the call throws, its message is posted as what 7, one of
     * the two codes the request itself uses.
     */
    public static void requestDeviceProperties(WifiRfBleControlDetailActivity activity) {
        try {
            String token = activity.token;
            Long userId = activity.userId;
            Long deviceId = activity.deviceId;
            ApiRequests.queryOperates(1, 6, 7, activity, activity.mHandler, userId, deviceId, token,
                    activity.TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 7);
        }
    }

    /**
     * 设备断开连接后的提醒对话框
     */
    public static void showDisconnectDialog(WifiRfBleControlDetailActivity activity) {
        // Closes a notice that is still visible, so a new one never stacks on top of it.
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Not cancelable, so only the OK button, handled by ResetDialogClickListener2, closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new ResetDialogClickListener2(activity));
        // Once the activity is finishing the dialog is not shown, and dialogDeConnectd keeps its
        // earlier value.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    /**
     * Any running poll timer is cancelled and nulled first, so a new one starts only while
     * needRound is true; after onStop a call just stops polling.
     */
    public static void restartTimeCount(WifiRfBleControlDetailActivity activity) {
        if (activity.timeCount != null) {
            activity.timeCount.cancel();
            activity.timeCount = null;
        }
        if (activity.needRound) {
            if (activity.timeCount == null) {
                activity.timeCount = new WifiRfBleControlPollTimer(activity).start();
            } else {
                activity.timeCount.start();
            }
        }
    }

    /**
     * Maps a key's stored value and mode to the action sent in the TRIGGER_KEY object. Mode "1"
     * gives 2 whatever the value; otherwise a value that parses to 1 gives 0, and any other value
     * gives 1.
     */
    public static int parseKeyState(String value, String mode) {
        int state = 0;
        Log.e("value==", value);
        Log.e("model==", mode);
        if ("1".equals(mode)) {
            return 2;
        }
        if (BleProtocolHelper.parseHexByte(value) == 1) {
            state = 0;
        } else {
            state = 1;
        }
        return state;
    }

    /**
     * Uses the reverse pressed drawable when the value parses to 1 and the mode is not "1",
     * otherwise the normal drawable; a null button is ignored.
     */
    public static void setKeyButtonBackground(ImageButton btn, String value, String mode) {
        if (btn == null) {
            return;
        }
        if (BleProtocolHelper.parseHexByte(value) == 1 && !"1".equals(mode)) {
            btn.setBackgroundResource(R.drawable.btn_pressed_bg_rf_remote_press_reverse);
        } else {
            btn.setBackgroundResource(R.drawable.btn_pressed_bg_rf_remote);
        }
    }

    /**
     * getConnectDialog and getProgressDialog below return the same dialog, as getController and
     * getBleHelper return the same BleManager.
     */
    public static RfDeviceLogAdapter getAdapter(WifiRfBleControlDetailActivity activity) {
        return activity.adapter;
    }

    public static ProgressDialog getConnectDialog(WifiRfBleControlDetailActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(WifiRfBleControlDetailActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(WifiRfBleControlDetailActivity activity) {
        return activity.controller;
    }

    public static String getDeviceAlias(WifiRfBleControlDetailActivity activity) {
        return activity.deviceAlias;
    }

    public static Long getDeviceId(WifiRfBleControlDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiRfBleControlDetailActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(WifiRfBleControlDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(WifiRfBleControlDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(WifiRfBleControlDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static ImageView getImgRssId(WifiRfBleControlDetailActivity activity) {
        return activity.imgRssId;
    }

    public static boolean isShowVer(WifiRfBleControlDetailActivity activity) {
        return activity.isShowVer;
    }

    public static com.google.gson.Gson getGson(WifiRfBleControlDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiRfBleControlDetailActivity activity) {
        return activity.mHandler;
    }

    public static WifiDevice getWifiDevice(WifiRfBleControlDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static RecyclerView getRecycleOptLog(WifiRfBleControlDetailActivity activity) {
        return activity.recycleOptLog;
    }

    public static List getRfDeviceOperateVoList(WifiRfBleControlDetailActivity activity) {
        return activity.rfDeviceOperateVoList;
    }

    public static SharedPreferences getSp(WifiRfBleControlDetailActivity activity) {
        return activity.sp;
    }

    public static String getToken(WifiRfBleControlDetailActivity activity) {
        return activity.token;
    }

    /**
     * Shows the connecting spinner and restarts the connection countdown; on its first run it also
     * starts the BLE service, registers the receiver and runs the permission check.
     */
    public final void connectBle() {
        // Set before applypermission runs, so its Bluetooth-enabled branch does not start a second
        // connectBle.
        isReConnect = true;
        if (isFirst) {
            startBleService();
            registerBleReceiver();
            applypermission();
            isFirst = false;
        }

        Log.e("lianjielanya", "dddd");
        // One ProgressDialog is reused: an existing one is dismissed and reconfigured instead of a
        // new one being stacked.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(WifiRfBleControlDetailActivity.this);
        }
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // Key presses while the dialog is up go to WifiRfBleControlKeyListener. Touches outside the
        // dialog do not cancel it.
        connectDialog.setOnKeyListener(new WifiRfBleControlKeyListener(this));
        // 开始连接倒计时
        cancelConnectTimer();
        // cancelConnectTimer has just run, so this WifiRfBleConnectTimer replaces any countdown
        // that was still running.
        connectTimer = new WifiRfBleConnectTimer(this).start();
    }

    /**
     * 取消连接倒计时
     */
    public final void cancelConnectTimer() {
        // Nulling after cancel is what lets connectBle and onDestroy treat the timer as absent on
        // later calls.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Fetches the camera bound to this device; the reply comes to mHandler as what 10 or 11.
     */
    public final void requestDeviceInfo() {
        ApiRequests.getDeviceBindCameraInfo(WifiRfBleControlDetailActivity.this, mHandler, token, userId, deviceId, 10, 11, TAG);
    }

    /**
     * intentService is kept so that onDestroy stops the same service; initBle is also called here
     * before any permission check.
     */
    public final void startBleService() {
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    public final void registerBleReceiver() {
        Log.e("注册广播", "zhuce");
        // The receiver is kept in a field so that onDestroy can unregister it; the filter covers
        // adapter state, ACL connect and disconnect, and screen on and off.
        receiver = new WifiRfBleStateReceiver(WifiRfBleControlDetailActivity.this);
        IntentFilter intentFilter = CameraLogUtils.buildActionFilter(
                BluetoothAdapter.ACTION_STATE_CHANGED,
                BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_SCREEN_OFF
        );
        // From API 33 registration goes through ReceiverRegistrar; older versions use the plain
        // registerReceiver call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerWifiRfBleControlReceiver(this, receiver, intentFilter);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Turns a space-separated hex string into bytes and writes them through BleManager. Each token
     * adds only the first byte that HexCodec.hexToBytes returns, so "FF 0A" becomes two bytes,
     * 0xFF then 0x0A.
     */
    public final void sendBleData(String src) {
        // An empty command shows a toast and writes nothing.
        if (src.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] topics = CameraLogUtils.logAndSplit("发送命令Data: ", src, TAG, " ");
        try {
            byte[] b = new byte[topics.length];
            for (int i = 0; i < topics.length; i++) {
                b[i] = HexCodec.hexToBytes(topics[i])[0];
            }
            boolean isWrite = controller.writeBytes(b);
            Log.e("sss", "isWrite=" + isWrite);
            // A failed write leads to the delete request when isDel is set, otherwise to what 7;
            // an exception while converting or writing also posts what 7.
            if (!isWrite) {
                if (isDel) {
                    ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                } else
                    mHandler.sendEmptyMessage(7);
            }
        } catch (Exception e) {
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }

    }

    /**
     * Marks the link offline in the status views, then disconnects and stops scanning; onDestroy
     * and disconnectBle both go through here.
     */
    public final void resetBleStatus() {
        if (controller != null) {
            // 重置状态
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            imgRssId.setVisibility(View.GONE);
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            controller.disconnect();
            controller.stopScan();        //     停止扫描
        }
    }

    /**
     * Stores status and mode for Switch_1 to Switch_4 and picks up the BLE code. Button
     * backgrounds change only when the device status is 1, while labels and visibility always
     * update. Other keys are ignored.
     */
    public final void updateKeyProperties(List<PropertyVo> properties) {
        for (int i = 0; i < properties.size(); i++) {
            if (TextUtils.equals(properties.get(i).key, "Switch_1")) {
                layoutKey1.setVisibility(View.VISIBLE);
                // Backgrounds change only when a WifiDevice is loaded, so before the device info
                // arrives only the labels and maps are updated.
                if (mWifiDevice != null && 1 == mWifiDevice.getAliDeviceVo().getStatus()) {
                    setKeyButtonBackground(imgKey1, properties.get(i).value, properties.get(i).mode);
                }
                mapKeyStatus.put("Switch_1", properties.get(i).value);
                mapKeyMode.put("Switch_1", properties.get(i).mode);
                tvKey1.setText(properties.get(i).name);
            }
            if (TextUtils.equals(properties.get(i).key, "Switch_2")) {
                layoutKey2.setVisibility(View.VISIBLE);
                mapKeyStatus.put("Switch_2", properties.get(i).value);
                mapKeyMode.put("Switch_2", properties.get(i).mode);
                tvKey2.setText(properties.get(i).name);
                if (mWifiDevice != null && 1 == mWifiDevice.getAliDeviceVo().getStatus()) {
                    setKeyButtonBackground(imgKey2, properties.get(i).value, properties.get(i).mode);
                }

            }
            if (TextUtils.equals(properties.get(i).key, "Switch_3")) {
                layoutKey3.setVisibility(View.VISIBLE);
                mapKeyStatus.put("Switch_3", properties.get(i).value);
                mapKeyMode.put("Switch_3", properties.get(i).mode);
                tvKey3.setText(properties.get(i).name);
                if (mWifiDevice != null && 1 == mWifiDevice.getAliDeviceVo().getStatus()) {
                    setKeyButtonBackground(imgKey3, properties.get(i).value, properties.get(i).mode);
                }

            }
            if (TextUtils.equals(properties.get(i).key, "Switch_4")) {
                mapKeyStatus.put("Switch_4", properties.get(i).value);
                mapKeyMode.put("Switch_4", properties.get(i).mode);
                tvKey4.setText(properties.get(i).name);
                if (mWifiDevice != null && 1 == mWifiDevice.getAliDeviceVo().getStatus()) {
                    setKeyButtonBackground(imgKey4, properties.get(i).value, properties.get(i).mode);
                }
            }

            // bleCode is not a key; its value becomes blecode for the commands sent later.
            if (TextUtils.equals(properties.get(i).key, "bleCode")) {
                blecode = properties.get(i).value;
            }
        }
    }

    /**
     * Requests every BLE permission with request code 1 when any is missing; once all are granted
     * it checks BLE support and whether Bluetooth is on.
     */
    public final void applypermission() {      //请求蓝牙权限
        boolean checkPermission = false;
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            // PermissionChecker returns 0 for a granted permission, so any non-zero result marks
            // the set as incomplete.
            if (PermissionChecker.checkPermission(this.getApplicationContext(), AppConstants.permissionsBle[i])
                    != 0) {
                checkPermission = true;
            }
        }
        if (checkPermission) {
            PermissionRequester.requestPermissionsFiltered(this,
                    AppConstants.permissionsBle, 1);
        } else {
            Log.e("dddd", "ssss");
            // initBle also reports whether BLE is supported; false ends with a toast and no
            // connect.
            boolean checkSupportBle = BleManager.getInstance().initBle();
            if (!checkSupportBle) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {
                // 如果用户手机的蓝牙没有打开，提示打开蓝牙
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    // With Bluetooth off the user is asked to turn it on, and the answer comes
                    // back with REQUEST_ENABLE_BT.
                    Intent enableIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);

                } else {
                    bleIsOpen = true;
                    // connectBle is called from here only when no connect attempt has started yet.
                    if (!isReConnect)
                        connectBle();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_rf_ble_control_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDetailBg = (ImageView) findViewById(R.id.img_detail_bg);
        tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);
        tvKey1 = (TextView) findViewById(R.id.tv_key_1);
        tvKey2 = (TextView) findViewById(R.id.tv_key_2);
        tvKey3 = (TextView) findViewById(R.id.tv_key_3);
        tvKey4 = (TextView) findViewById(R.id.tv_key_4);
        recycleOptLog = (RecyclerView) findViewById(R.id.recycle_opt_log);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        imgKey1 = (ImageButton) findViewById(R.id.img_key_1);
        layoutKey1 = (LinearLayout) findViewById(R.id.layout_key_1);
        imgKey2 = (ImageButton) findViewById(R.id.img_key_2);
        layoutKey2 = (LinearLayout) findViewById(R.id.layout_key_2);
        imgKey3 = (ImageButton) findViewById(R.id.img_key_3);
        layoutKey3 = (LinearLayout) findViewById(R.id.layout_key_3);
        imgKey4 = (ImageButton) findViewById(R.id.img_key_4);
        //蓝牙
        imgRssId = findViewById(R.id.img_rssId);
        tvBluetoothStatus = findViewById(R.id.tv_bluetooth_status);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so vibe stays null below that and onViewClicked
        // uses the millisecond vibrate call there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        isFirst = true;
        // Shared preferences supply the session token and the user id used by every request.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String uid = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        // With no stored id, userId stays null and is passed as null to the requests.
        if (!"".equals(uid)) {
            userId = Long.parseLong(uid);
        }

        Intent intent = getIntent();
        // deviceId is 0 when the extra is missing.
        deviceId = intent.getLongExtra("deviceId", 0);
        deviceType = intent.getStringExtra("deviceType");
        deviceAlias = intent.getStringExtra("deviceAlias");

        propertiesStr = intent.getStringExtra("properties");
        deviceNo = intent.getStringExtra("deviceNo");
        status = intent.getIntExtra("status", DEFAULT_VALUE);
        mode = intent.getStringExtra("mode");
        // This one Gson instance, which writes nulls and does no HTML escaping, parses the
        // properties list and camera content and writes the device JSON for the settings screen.
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // The maps and list are created here, before any click or BLE event can use them.
        mapKeyStatus = new HashMap<>();
        mapKeyMode = new HashMap<>();
        rfDeviceOperateVoList = new ArrayList<>();
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        tvDeviceName.setText(deviceNo);
        imgDetailBg.setBackgroundResource(R.mipmap.wifi_control_pro_detail_bg);
        //onViewClick
        int[] btnIds = {
                R.id.title_imgbtn_right,
                R.id.img_key_1,
                R.id.tv_key_1,
                R.id.layout_key_1,
                R.id.img_key_2,
                R.id.tv_key_2,
                R.id.layout_key_2,
                R.id.img_key_3,
                R.id.tv_key_3,
                R.id.layout_key_3,
                R.id.img_key_4,
                R.id.tv_key_4,
                R.id.layout_key_4,
                R.id.img_key_5,
                R.id.tv_key_5,
                R.id.layout_key_5,
                R.id.img_key_6,
                R.id.tv_key_6,
                R.id.layout_key_6,
                R.id.img_key_7,
                R.id.tv_key_7,
                R.id.layout_key_7,
                R.id.img_key_8,
                R.id.tv_key_8,
                R.id.layout_key_8,
                R.id.ll_btn_camera
        };
        // Each listed view, keys 5 to 8 and the camera button included, sends its clicks through
        // ActivityClickDispatcher; every id must exist in the layout or setOnClickListener fails
        // on null.
        for (int btnId : btnIds) {
            findViewById(btnId).setOnClickListener(new ActivityClickDispatcher(this, 21));
        }
        tvBluetoothStatus.setVisibility(View.VISIBLE);
        // From here on onEventMainThread receives BleMessage posts; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // commit writes primaryUser back to DEFAULT_VALUE synchronously before the rest of the
        // teardown.
        editor.putInt("primaryUser", DEFAULT_VALUE);
        editor.commit();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        hindProDialog();
        // Disconnects the link and stops scanning even when no connect ever happened.
        resetBleStatus();
        EventBus.getDefault().unregister(this);
        // intentService and receiver are set only once the BLE path has started, so screens that
        // never got there skip stopping and unregistering.
        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
        EventBus.getDefault().unregister(this);
        needRound = false;
        // Releases the preview player if a preview popup was ever created.
        if (popXm != null) {
            popXm.destroyPlayer();
        }
    }

    /**
     * Handles BleMessage events on the main thread by type: 0 initialisation, 2 connected, 3 and 9
     * disconnected, 4 scan result and 6 received data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // A type 0 message reopens the gate even after onStop; every other type is dropped while
        // isshow is false.
        if (message.type == 0) {
            isshow = true;
        }
        if (!isshow) return;
        if (message.type == 0) {              //  初始化
            if (message.isInit) {

                // With no link the device is deleted through the server at once; with a link the
                // FF command carrying the hex-encoded blecode goes out first, and isDel turns its
                // reply or a failed write into the delete.
                if (!isConnect) {
                    ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                } else {
                    String cmd = "FF " + BleProtocolHelper.encodeToHex(blecode);
                    isDel = true;
                    sendBleData(cmd);
                }
            }

        } else if (message.type == 2) {
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleonline));
            imgRssId.setVisibility(View.GONE);
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.text_black));
            showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));

            // A connected event cancels the countdown and closes the spinner and any disconnect
            // notice still open.
            isConnect = true;
            Log.d(TAG, "receivedData: message没有被拦截");
            cancelConnectTimer();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }
            // BleRfCodeSendRunnable runs 800 ms after the link comes up.
            new Handler().postDelayed(new BleRfCodeSendRunnable(this), 800);
        } else if (message.type == 3) {             // "连接已断开";
            Log.e("蓝牙连接", "连接已断开");
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            imgRssId.setVisibility(View.GONE);
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            isConnect = false;
        } else if (message.type == 4) {
            //扫描设备
            String name = message.name;
            final String address = message.address;
            Log.e(TAG, "扫描设备：" + name + ":" + address);
            cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), deviceNo, "", "deviceNo");
            // A scanned device is picked when its name contains deviceNo anywhere, for example
            // deviceNo AB12 matches the name XY-AB12-1; BleConnectTask5 then runs 300 ms later on
            // a handler from CameraLogUtils.
            if (name != null && !TextUtils.isEmpty(deviceNo) && name.indexOf(deviceNo) != -1) {
                Handler h = CameraLogUtils.createHandler();
                h.postDelayed(new BleConnectTask5(WifiRfBleControlDetailActivity.this, address, name), 300);
            }
        } else if (message.type == 6) {
            //接收到数据
            String info = message.message;
            // An FF reply in either case ends the connect wait: it means delete when isDel is set,
            // and otherwise only shows the need-to-add toast.
            if (info.startsWith("FF") || info.startsWith("ff")) {
                cancelConnectTimer();
                hindProDialog();
                if (isDel) {
                    ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                } else {
                    Log.e("接收的数据", "接收数据daozhe");
                    Toast.makeText(WifiRfBleControlDetailActivity.this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // A 1B status reply carries one hex byte per switch: characters 10 and 11 for
            // Switch_1, 12 and 13 for Switch_2, 14 and 15 for Switch_3, so replies shorter than 16
            // characters change nothing.
            if (info.toUpperCase().startsWith("1B")) {//开关等状态
                Log.e("properties", "到这" + info);
                if (info.length() >= 16) {
                    for (int j = 0; j < properties.size(); j++) {
                        if (TextUtils.equals(properties.get(j).key, "Switch_1")) {
                            // Unlike updateKeyProperties, this path sets the background with no
                            // device status check.
                            properties.get(j).value = "" + BleProtocolHelper.parseHexByte(info.substring(10, 12));
                            layoutKey1.setVisibility(View.VISIBLE);
                            mapKeyStatus.put("Switch_1", properties.get(j).value);
                            mapKeyMode.put("Switch_1", properties.get(j).mode);
                            tvKey1.setText(properties.get(j).name);
                            setKeyButtonBackground(imgKey1, properties.get(j).value, properties.get(j).mode);
                        }
                        if (TextUtils.equals(properties.get(j).key, "Switch_2")) {
                            properties.get(j).value = "" + BleProtocolHelper.parseHexByte(info.substring(12, 14));
                            layoutKey2.setVisibility(View.VISIBLE);
                            mapKeyStatus.put("Switch_2", properties.get(j).value);
                            mapKeyMode.put("Switch_2", properties.get(j).mode);
                            tvKey2.setText(properties.get(j).name);
                            setKeyButtonBackground(imgKey2, properties.get(j).value, properties.get(j).mode);
                        }
                        if (TextUtils.equals(properties.get(j).key, "Switch_3")) {
                            properties.get(j).value = "" + BleProtocolHelper.parseHexByte(info.substring(14, 16));
                            layoutKey3.setVisibility(View.VISIBLE);
                            mapKeyStatus.put("Switch_3", properties.get(j).value);
                            mapKeyMode.put("Switch_3", properties.get(j).mode);
                            tvKey3.setText(properties.get(j).name);
                            setKeyButtonBackground(imgKey3, properties.get(j).value, properties.get(j).mode);
                        }

                    }
                }
                return;
            }
            // Any other reply is hex text that decodes to a JSON string whose code field picks the
            // outcome; a JSON parse failure is only printed.
            String info1 = HexCodec.hexToString(info);

            Log.e("接收的数据", info + "接收数据" + info1);
            try {
                JSONObject object1 = new JSONObject(info1);
                String code = object1.optString("code");
                hindProDialog();
                if (TextUtils.equals(code, "0")) {    //上传日志
                    // The control log is uploaded only with a network and a loaded WifiDevice,
                    // sending the propertyValue stored by the last BLE key send.
                    if (-1 != NetworkUtil.getNetworkType(WifiRfBleControlDetailActivity.this) && mWifiDevice != null) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("userId", userId);
                            object.put("deviceId", mWifiDevice.aliDeviceVo.getId());
                            object.put("propertyValue", propertyValue);
                            object.put("action", keyName);
                            ApiRequests.postJsonRequest(userId, token, mHandler, WifiRfBleControlDetailActivity.this, "bluetooth/uploadBluetoothControlLog", 222, 3, object.toString(), TAG);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // After a SET_BLE_CODE exchange the success reply only clears the flag;
                    // otherwise the 1B query goes out to read back the switch states.
                    if (noSetCode) {
                        noSetCode = false;
                        return;
                    }
                    Log.e("daozhe", "daozhe" + blecode + "..");
                    String cmd = "1B " + BleProtocolHelper.encodeToHex(blecode);
                    sendBleData(cmd);
                    showToastShort(getString(R.string.rf_remote_txt_control_msg_s));
                } else if (TextUtils.equals(code, "F0")) {
                    if (noSetCode) {
                        showToastShort(getResources().getString(R.string.bluetooth_txt_device_init_need_add));
                        return;
                    }
                    // On the first F0 the flag is set and SET_BLE_CODE is sent with auth_en 1 and
                    // an empty object, so the next code 0 reply ends the exchange.
                    noSetCode = true;
                    JSONObject blcob = new JSONObject();
                    try {
                        JSONObject object = new JSONObject();
                        blcob.put("bleCode", blecode);
                        blcob.put("auth_en", 1);
                        blcob.put("type", "SET_BLE_CODE");
                        blcob.put("object", object);
                        String msg = blcob.toString();

                        Log.e("message11", msg);
                        controller.sendCommandLater(msg);
                    } catch (Exception e) {

                    }
                } else if (TextUtils.equals(code, "F4")) {
                    showToastShort(getResources().getString(R.string.wifiblef4));
                } else {   //操作失败提示
                    // Any other code posts the failure text to mHandler as what 31.
                    CommonUtils.sendHandlerMessage(mHandler, getString(R.string.rf_remote_txt_control_msg_f), 31);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (message.type == 9) {
            Log.e("蓝牙连接", "连接已断开99999");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            imgRssId.setVisibility(View.GONE);
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the poll timer stops here; needRound stays true until onStop.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Turning needRound on lets reply handling start polling again through restartTimeCount.
        needRound = true;
        isshow = true;
        imgBtnCamera.setVisibility(View.GONE);
        // getNetworkType returns -1 without a network; this branch uses only the intent's
        // properties and Bluetooth.
        if (-1 == NetworkUtil.getNetworkType(WifiRfBleControlDetailActivity.this)) {    //无网络

            tvDeviceNo.setText(mode);
            final String propertiesStr = this.propertiesStr;
            Log.e("properties_result", String.valueOf(propertiesStr));
            // Without a properties extra the method returns before Bluetooth is started, so
            // nothing connects on this path.
            if (propertiesStr == null || "".equals(propertiesStr)) {
                return;
            }
            // RfPropertyListToken supplies the generic List<PropertyVo> type that Gson needs; the
            // result replaces the properties field.
            List<PropertyVo> propertyVos = (List<PropertyVo>) mGson.fromJson(propertiesStr, new RfPropertyListToken(this).getType());
            this.properties = propertyVos;
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < properties.size(); i++) {
                    if (TextUtils.equals(properties.get(i).key, "bleCode")) {
                        blecode = properties.get(i).value;
                    }
                    // Switch names are stored here first. updateKeyProperties then overwrites
                    // Switch_1 to Switch_4 with their values.
                    if (TextUtils.equals(properties.get(i).key, "Switch_1")) {
                        mapKeyStatus.put("Switch_1", properties.get(i).name);
                        tvKey1.setText(properties.get(i).name);
                    }
                    if (TextUtils.equals(properties.get(i).key, "Switch_2")) {
                        mapKeyStatus.put("Switch_2", properties.get(i).name);
                        tvKey2.setText(properties.get(i).name);
                    }
                    if (TextUtils.equals(properties.get(i).key, "Switch_3")) {
                        mapKeyStatus.put("Switch_3", properties.get(i).name);
                        tvKey3.setText(properties.get(i).name);
                    }
                    if (TextUtils.equals(properties.get(i).key, "Switch_4")) {
                        mapKeyStatus.put("Switch_4", properties.get(i).name);
                        tvKey4.setText(properties.get(i).name);
                    }

                }
            }
            updateKeyProperties(properties);
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isScreenChangeOn, "", "isScreenChangeOn");
            // When isScreenChangeOn and isFirst are both true, connectBle does the first-run
            // startup and clears isFirst, so the block below is skipped.
            if (isScreenChangeOn) {
                connectBle();
            }
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isFirst, "", "isFirst");
            if (isFirst) {
                startBleService();
                registerBleReceiver();
                applypermission();
            }
            // Cleared here as well, so later resumes without a network do not start the service or
            // register the receiver again.
            isFirst = false;
        } else {     //有网
            // With a network, device info (what 15), network info (26 or 1) and camera info (10 or
            // 11) are requested, and their replies arrive on mHandler.
            try {
                ApiRequests.getWifiDeviceInfo(15, this, mHandler, userId, deviceId, token, TAG);               //查询设备信息
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiRequests.getNetInfo(WifiRfBleControlDetailActivity.this, mHandler, token, userId,
                    CameraLogUtils.buildString(new StringBuilder(), deviceId, ""), 26, 1, TAG);

            requestDeviceInfo();
        }
    }

    @Override
    public final void onStop() {
        // Clearing isshow makes onEventMainThread ignore every BLE event except type 0 while the
        // screen is not visible.
        isshow = false;
        if (pop != null) {
            pop.dismiss();
        }
        needRound = false;
        super.onStop();
    }

    /**
     * Handles taps from the dispatcher: settings opens WifiDevicesSetActivity, the camera button
     * toggles a popup or opens a camera screen, and keys 1 to 4 send a TRIGGER_KEY command.
     */
    public void onViewClicked(View view) {
        propertyValue = new JSONObject();
        // Until at least one switch status and mode are stored, every tap is ignored, settings and
        // camera included.
        if (null == mapKeyStatus || mapKeyStatus.size() < 1 || null == mapKeyMode || mapKeyMode.size() < 1) {
            return;
        }
        String switchKey = "";
        String keyId = "";
        int keyValue = 0;
        switch (view.getId()) {
            case R.id.title_imgbtn_right:
                this.keyName = "";
                try {
                    Intent intent = new Intent(WifiRfBleControlDetailActivity.this, WifiDevicesSetActivity.class);
                    // The settings screen gets the device as Gson JSON together with blecode and
                    // deviceNo.
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("isSupportBle", true);
                    intent.putExtra("isBleWifi", isBleWifi);
                    intent.putExtra("blecode", blecode);
                    Log.e("blecode==", blecode + "...");
                    intent.putExtra("deviceNo", deviceNo);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            case R.id.img_key_1:
            case R.id.tv_key_1:
            case R.id.layout_key_1:
                this.keyName = "1";
                switchKey = "Switch_1";
                // With Switch_1 stored as value "1" and mode "0", parseKeyState gives action 0;
                // mode "1" would give 2.
                keyValue = parseKeyState(mapKeyStatus.get("Switch_1"), mapKeyMode.get("Switch_1"));
                keyId = "01";
                break;
            case R.id.img_key_2:
            case R.id.tv_key_2:
            case R.id.layout_key_2:
                this.keyName = "2";
                switchKey = "Switch_2";
                keyValue = parseKeyState(mapKeyStatus.get("Switch_2"), mapKeyMode.get("Switch_2"));
                keyId = "02";
                break;
            case R.id.img_key_3:
            case R.id.tv_key_3:
            case R.id.layout_key_3:
                this.keyName = "3";
                switchKey = "Switch_3";
                keyValue = parseKeyState(mapKeyStatus.get("Switch_3"), mapKeyMode.get("Switch_3"));
                keyId = "03";
                break;
            case R.id.img_key_4:
            case R.id.tv_key_4:
            case R.id.layout_key_4:
                this.keyName = "4";
                switchKey = "Switch_4";
                keyValue = parseKeyState(mapKeyStatus.get("Switch_4"), mapKeyMode.get("Switch_4"));
                keyId = "04";
                break;
            case R.id.ll_btn_camera:
                this.keyName = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A missing camera permission is requested with code 34 and a toast is shown,
                    // and the popup toggle below still runs in the same tap.
                    if (PermissionChecker.checkPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        PermissionRequester.requestPermissionsFiltered(this,
                                new String[]{Manifest.permission.CAMERA}, 34);
                        Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                    }
                    // Each tap flips isplay11: the first opens a popup and the next closes it;
                    // model XM uses CameraPreviewPopWindow, any other model CameraPopWindow.
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        isplay11 = !isplay11;
                        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
                        if (isplay11) {
                            Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                            popXm = new CameraPreviewPopWindow(WifiRfBleControlDetailActivity.this, cameraInfo, accountGwell);
                            popXm.toggleTopPopup(imgBtnCamera);
                        } else {
                            if (popXm != null) {
                                popXm.destroyPlayer();
                            }
                        }
                    } else {
                        isplay11 = !isplay11;
                        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
                        if (isplay11) {
                            Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                            pop = new CameraPopWindow(WifiRfBleControlDetailActivity.this, cameraInfo, accountGwell);
                            pop.togglePopup(imgBtnCamera);
                        } else {
                            if (pop != null) {
                                pop.dismiss();
                            }
                        }
                    }
                } else {
                    // Below API 26 the call id comes from the DeviceSerial property and the
                    // password from the Content property, read as JSON into CameraContentVo.
                    String alias = null;
                    String psd = null;
                    List<PropertyVo> properties = cameraInfo.getProperties();
                    if (properties != null && cameraInfo.getProperties().size() > 0) {
                        for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                alias = cameraInfo.getProperties().get(i).value;
                            }
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                String content = cameraInfo.getProperties().get(i).value;
                                if (content != null) {
                                    CameraContentVo contentVo = (CameraContentVo) mGson.fromJson(content, CameraContentVo.class);
                                    if (contentVo != null) {
                                        psd = contentVo.getDevicePwd();
                                    }

                                }
                            }
                        }
                    }
                    // Only a non-XM camera opens CameraGwDetailActivity here; for XM nothing
                    // happens below API 26.
                    if (!TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        Intent intent2 = new Intent(this, CameraGwDetailActivity.class);
                        intent2.putExtra("alias", cameraInfo.getDeviceAlias());
                        intent2.putExtra("account", accountGwell);
                        intent2.putExtra("callID", alias);
                        intent2.putExtra("cameraInfo", cameraInfo);
                        intent2.putExtra("callPwd", psd);
                        startActivity(intent2);
                    }
                }
                break;
        }
        try {
            // Settings and camera taps leave keyName empty and stop here, so only keys 1 to 4
            // vibrate and send.
            if (null == this.keyName || "".equals(this.keyName)) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(vibe);
            } else {
                vibrator.vibrate(70);
            }
            JSONObject object = new JSONObject();
            object.put("bleCode", blecode);
            object.put("type", "TRIGGER_KEY");
            // The switch field flips the stored state: status "1" with mode "0" gives "0", while
            // status "0" or mode "1" gives "1".
            object.put(switchKey, "" + (!mapKeyStatus.get(switchKey).equals("0") && !mapKeyMode.get(switchKey).equals("1")
                    ? 0 : 1));

            // The nested object carries switchId 01 to 04 and the action from parseKeyState.
            JSONObject object4 = new JSONObject();
            object4.put("switchId", keyId);
            object4.put("action", keyValue);
            object.put("object", object4);

            // With no WifiDevice loaded the command can only go over BLE; without a link the
            // status turns offline and connectBle starts a new attempt in place of sending.
            if (mWifiDevice == null) {
                Log.e("ssss", "dddddd");
                if (isConnect) {
                    String msg = object.toString();
                    Log.e("message", msg);
                    propertyValue = object;
                    controller.sendCommandLater(msg);
                } else {
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                    imgRssId.setVisibility(View.GONE);
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                    connectBle();
                }
            } else if (0 != mWifiDevice.getAliDeviceVo().getStatus() && -1 != NetworkUtil.getNetworkType(WifiRfBleControlDetailActivity.this)) {
                try {
                    ApiRequests.sendWifiCode(WifiRfBleControlDetailActivity.this, token, userId, deviceId, object, this.keyName, mHandler, 2, 3, TAG);
                } catch (Exception e) {
                    FileLogUtils.saveCrashLog(this, e, e);
                    CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
                }
            } else if (isConnect) {    //离网
                String msg = object.toString();
                Log.e("message", msg);
                propertyValue = object;
                controller.sendCommandLater(msg);
            } else {
                isConnect = false;
                tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                imgRssId.setVisibility(View.GONE);
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                connectBle();
            }
        } catch (Exception e) {
            // Errors from building or routing the command are only logged, so a failed tap leaves
            // the UI unchanged.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("sendWifiCode: "), TAG);
        }

    }

    /**
     * Asks for the operation log again; the reply arrives on mHandler with what 6 or 7.
     */
    public static void requestControlLog(WifiRfBleControlDetailActivity activity) {
        requestDeviceProperties(activity);
    }

    /**
     * Same as restartTimeCount, so it also starts polling only while needRound is true.
     */
    public static void restartRoundTimer(WifiRfBleControlDetailActivity activity) {
        restartTimeCount(activity);
    }

    /**
     * Same as setBleIsOpen.
     */
    public static void setBleEnabled(WifiRfBleControlDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static ProgressDialog getProgressDialog(WifiRfBleControlDetailActivity activity) {
        return activity.connectDialog;
    }

    public static BleManager getBleHelper(WifiRfBleControlDetailActivity activity) {
        return activity.controller;
    }

    /**
     * Starts the BLE service, as connectBle does on its first run.
     */
    public final void initBluetooth() {
        startBleService();
    }

    /**
     * Registers the receiver for adapter, link and screen events.
     */
    public final void initBleCallback() {
        registerBleReceiver();
    }

    /**
     * Same as resetBleStatus: offline status text, disconnect and scan stop.
     */
    public final void disconnectBle() {
        resetBleStatus();
    }

    /**
     * Views the view binding fills in.
     */
    ImageButton imgKey5;
    TextView tvKey5;
    LinearLayout layoutKey5;
    ImageButton imgKey6;
    TextView tvKey6;
    LinearLayout layoutKey6;
    ImageButton imgKey7;
    TextView tvKey7;
    LinearLayout layoutKey7;
    LinearLayout layoutKey4;
    ImageButton imgKey8;
    TextView tvKey8;
    LinearLayout layoutKey8;
}
