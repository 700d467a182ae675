/*
 * Lists nearby Bluetooth devices and LAN-found cameras in a two-column grid, connects to the one
 * the user picks over BLE, and drives the pairing exchange until the device is added or handed on
 * to a follow-up screen. onCreateView reads userId and token from preferences, starts BLEService,
 * registers a broadcast receiver and EventBus, checks location and BLE permissions, then starts a
 * BLE scan and a LAN search. BLE events arrive in onEventMainThread as BleMessage types: type 2
 * means the link is up, and type 6 carries the device's replies. For WiFi models those replies are
 * JSON codes; for BLUETOOTH_CAMERA they are framed hex packets answered step by step. Helper
 * classes read and change this fragment's state through the static methods taking the fragment.
 * isshow gates events to the visible screen, and isNext resumes the flow in onResume.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.ui.activity.AddWifiBleAutoDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceTwoBLEActivity;
import com.sylator.xhouse.iot.ui.activity.ReceiverRegistrar;
import com.sylator.xhouse.iot.ui.adapter.BluetoothDeviceAdapter;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;
import com.sylator.xhouse.iot.ui.dialog.NameInputDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.wifi.WifiConnectionHelper;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.manager.account.AccountManager;
import com.manager.account.XMAccountManager;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.manager.device.config.DevConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import codec.HexCodec;
import codec.SignUtils;
import app.compat.PermissionRequester;
import app.constants.AppConstants;
import androidx.core.content.ContextCompat;
import frame.FrameCodec;
import util.LoadingDialog2;
import util.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe 配网一步添加设备的fragment
 */
public class AddWifiDeviceBleFragment extends Fragment implements DeviceManager.OnSearchLocalDevListener
{
    /*****视图控件*****/
    RecyclerView addDeviceRv;

    /**
     * Delay in milliseconds before the first DotsAnimationTask run, scheduled in onResume.
     */
    private final static int DELAY = 100;

    /**
     * Repeat interval in milliseconds of DotsAnimationTask; with DELAY it runs at 100, 600, 1100
     * ms and so on while the screen is shown.
     */
    private final static int PERIOD = 500;

    /**
     * Used as the log tag and also passed as the request tag to every ApiRequests call made here.
     */
    public String TAG = "AddWifiDeviceBleFragment";

    TextView tvSeacher;
    LinearLayout llNodata;
    BluetoothDeviceAdapter deviceAdapter;


    /**
     * Kept so that onDestroyView stops the same BLEService that onCreateView started.
     */
    private Intent intentService;

    /**
     * Registered in onCreateView and unregistered in onDestroyView; the two calls must stay
     * paired.
     */
    private AddWifiBleReceiver addReceiver;
    /**
     * 设备列表
     */
    List<DeviceAddItemBean> deviceList = new ArrayList<>();

    /**
     * 连接地址,用于其他函数判断
     */
    private String connectAddress = "";

    /**
     * 连接设备名称
     */
    private String connectName = "";
    /**
     * Shared BleManager singleton; every connect, write, scan stop and disconnect in this fragment
     * goes through it.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * Cleared by startBleScan, by a type 2 connect event, by an F0 reply, by onDestroyView and by
     * the static resets.
     */
    boolean isAdding = false;


    /**
     * Replaced by each connectDevice or showInitDialog call, so dismissLoadingDialog closes only
     * the latest dialog.
     */
    LoadingDialog2 dialog;
    //定时任务的计数，onResume时重置
    int i;
    //页面是否可见
    boolean isshow;

    /**
     * Reset to an empty string whenever a camera reply with a non-null message is handled.
     */
    String getDeviceData = "";

    /**
     * Stays null when the "userId" preference is missing or empty, and is passed on as null to the
     * requests.
     */
    Long userId;

    String token;
    //判断是fragment还是ble扫码
    boolean isScanAdd;

    /**
     * Supplies the phone's current SSID, which decides the next screen after a code "0" reply.
     */
    private WifiConnectionHelper mWifiAdmin;
    /**
     * deviceNo, deviceMode and mode are forwarded as intent extras after a code "0" reply.
     */
    String deviceNo;
    String deviceMode;
    String mode;
    private String deviceType;
    private SharedPreferences sp;
    /**
     * Receives ApiRequests results and the CommonUtils messages sent here with what 1, 2 or 6.
     */
    public Handler mHandler = new AddWifiDeviceBleHandler(this);
    HashMap<String, String> hashMap = new HashMap<>();
    String bleName;
    int type;
    private String bleModel;
    private String bleViesion;

    /**
     * Sent as "bleCode" in the SET_BLE_CODE command and in addRfDevice, and passed as an extra to
     * the next activity.
     */
    public String random;
    public String randomSpace;

    //重连中
    boolean isResending;

    //摄像头
    int ledScreenMode; //停车屏指令
    int prakLedNum; //停车屏指令
    boolean isSendBleCameraDate; //发送过蓝牙摄像头数据指令
    CameraSetPwdDialog dialogPwd;
    /**
     * At most one remind dialog is kept: showRemindDialog closes an open one before building a new
     * one.
     */
    private AlertDialog dialogDeConnectd;
    /**
     * Holds the last JSON payload sent by the park screen or serial port command.
     */
    String getJsonDate; //发送的json字符串
    NameInputDialog mSetDialog;
    OptionDialog mLocationremindDialog;
    OptionDialog mLocationremindDialog2;
    /**
     * Set from outside through setTimer, and cancelled by cancelTimer when a type 2 connect event
     * arrives.
     */
    private CountDownTimer timer;

    /**
     * 设备返回成功后置为true，onResume时据此继续下一步
     */
    boolean isNext = false;
    /**
     * A new Timer is made on each onResume and cancelled in onStop.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Set once the camera confirms the serial port setup with reply 11007.
     */
    boolean isInitBlecamera;

    /**
     * 是否需要获取失败次数
     */
    boolean isNeedGetCloudTryNum = true;

    public XMDevInfo xmDevInfo;

    /**
     * 获取设备默认密码
     */
    boolean isNeedGetDevRandomUserPwdAgain = true;

    /**
     * Set by a type 12 event; the next WiFi type 6 reply is then dropped once and the flag
     * cleared.
     */
    boolean isdelCode;

    /**
     * Used when the caller already knows the target device: the name and type are stored and
     * isScanAdd marks scan-based adding.
     */
    public AddWifiDeviceBleFragment(String bleName, String deviceType, boolean isScanAdd) {
        this.isScanAdd = isScanAdd;
        this.bleName = bleName;
        this.deviceType = deviceType;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor; here bleName and
     * deviceType stay null and isScanAdd stays false.
     */
    public AddWifiDeviceBleFragment() {
    }

    /**
     * The static methods below take the fragment as an argument so that the listener, runnable and
     * receiver classes can read and change its fields.
     */
    public static void setTimer(AddWifiDeviceBleFragment fragment, CountDownTimer timer) {
        fragment.timer = timer;
    }

    /**
     * 添加摄像头
     */
    public static void addDeviceAfterPassword(AddWifiDeviceBleFragment fragment, XMDevInfo xmDevInfo) {
        // Logs the result of AccountManager init before adding.
        Log.e("设置密码成功", "设置密码成功" + AccountManager.getInstance().init());
        // Adds the camera to the account with the flag set to true; the outcome goes to
        // AddDeviceAccountListener, which gets the same XMDevInfo.
        XMAccountManager.getInstance().addDev(xmDevInfo, true, new AddDeviceAccountListener(fragment, xmDevInfo));
    }

    public static void setLocalPassword(AddWifiDeviceBleFragment fragment, String password) {
        // Does nothing until a camera has been stored in xmDevInfo.
        if (fragment.xmDevInfo != null) {
            // Sets the locally saved password for user "admin" first, so later logins from this
            // phone use the new one.
            DeviceManager.getInstance().setLocalDevUserPwd(fragment.xmDevInfo.getDevId(), "admin", password);
            SDBDeviceInfo info = fragment.xmDevInfo.getSdbDevInfo();
            if (info != null) {
                // The device's login name is used when present, otherwise "admin"; the same value
                // is passed as both old and new password to modifyDevPwd, and the result goes to
                // XmDeviceManagerListener.
                String loginName = com.basic.G.ToString(info.st_4_loginName);
                if (TextUtils.isEmpty(loginName)) {
                    loginName = "admin";
                }
                Log.e("loginName", loginName);
                Log.e("xmDevInfo.getDevId()", fragment.xmDevInfo.getDevId());
                DeviceManager.getInstance().modifyDevPwd(fragment.xmDevInfo.getDevId(), loginName,
                        password, password, new XmDeviceManagerListener(fragment));
            }
        }
    }

    public static void requestAddRfDevice(AddWifiDeviceBleFragment fragment, String deviceID, String deviceNo, String modeCode) {
        // Builds the body for "rfDevice/addRfDevice": deviceID is sent as hostId, the fragment's
        // mode as model and random as bleCode.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hostId", deviceID);
            jsonObject.put("deviceType", fragment.deviceType);
            jsonObject.put("model", fragment.mode);
            jsonObject.put("userId", fragment.userId);
            jsonObject.put("bleCode", fragment.random);
            jsonObject.put("menuCode", modeCode);
            jsonObject.put("deviceNo", deviceNo);

            ApiRequests.postJsonRequest(fragment.userId, fragment.token, fragment.mHandler, fragment.getActivity(),
                    "rfDevice/addRfDevice", 0, 60, jsonObject.toString(), fragment.TAG);
        } catch (Exception e) {
            // Any failure while building or posting is reported to mHandler as a JSON parse error
            // with what 1.
            CommonUtils.sendHandlerMessage(fragment.mHandler, fragment.getString(R.string.json_parse_error), 1);
        }

    }

    /**
     * 发送停车屏指令
     */
    public static void sendParkCtrlData(AddWifiDeviceBleFragment fragment) {
        JSONObject jsonObject = null;
        try {
            // The payload is {"park_ctrl":{"ledScreenMode":1,"prakLedNum":22}} with fixed values.
            jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("ledScreenMode", 1);
            jsonObject2.put("prakLedNum", 22);
            jsonObject.put("park_ctrl", jsonObject2);
            Log.e("jsonObject。。。。", jsonObject.toString());
            fragment.getJsonDate = jsonObject.toString();
            // Frame layout: hex of the ASCII bytes "QYZN", then HexCodec.lengthHex of the JSON,
            // then the hex of command 21052, the fixed "1a000100", then the JSON bytes as hex;
            // FrameCodec.formatFrame finishes it before it is queued.
            String zhiLing = HexCodec.bytesToHex("QYZN".getBytes())
                    + HexCodec.lengthHex(jsonObject.toString())
                    + HexCodec.cmdHex(21052) + "1a000100"
                    + HexCodec.bytesToHex(jsonObject.toString().getBytes());
            Log.e("endData发送数据", zhiLing);
            fragment.sendDelayedCommand(FrameCodec.formatFrame(zhiLing));
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked and ends the call.
            throw new RuntimeException(e);
        }
    }

    /**
     * 连接选中的设备
     */
    public static void connectDevice(AddWifiDeviceBleFragment fragment, DeviceAddItemBean bean) {
        // Any open link is dropped first so the new connection starts from a disconnected state.
        BleManager controller = fragment.controller;
        if (controller != null && controller.isConnected()) {
            fragment.controller.disconnect();
        }
        // Shows the "connecting" loading dialog; it stays until dismissLoadingDialog runs on a
        // reply or a failure.
        fragment.dialog = LoadingDialog2.create(fragment.getActivity());
        cn.jiguang.a.LogAndViewSteps.setLoadingMessage(fragment.getResources(), R.string.ykwifi_config_txt_device_conneting, fragment.dialog);
        fragment.dialog.show();
        // The connect itself runs in BleConnectRunnable 100 ms later, after the disconnect and the
        // dialog have been handled.
        new Handler().postDelayed(new BleConnectRunnable(fragment, bean), 100L);
    }

    /**
     * 获取云端尝试次数
     */
    public static void requestCloudTryNum(AddWifiDeviceBleFragment fragment, XMDevInfo xmDevInfo) {
        // Sends config command 1020 named "GetCloudCryNum" through the camera's DevConfigManager;
        // CloudCryNumListener gets the answer along with the same XMDevInfo.
        DevConfigManager devConfigManager = DeviceManager.getInstance().getDevConfigManager(xmDevInfo.getDevId());
        DevConfigInfo devConfigInfo = DevConfigInfo.create(new CloudCryNumListener(fragment,xmDevInfo));
        devConfigInfo.setJsonName("GetCloudCryNum");
        devConfigInfo.setCmdId(1020);
        devConfigManager.setDevCmd(devConfigInfo);
    }

    /**
     * 弹出设备离线提示
     *
     * @param msg
     */
    public static void showRemindDialog(AddWifiDeviceBleFragment fragment, String msg) {
        // An empty or null message shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (fragment.dialogDeConnectd != null && fragment.dialogDeConnectd.isShowing()) {
            fragment.dialogDeConnectd.dismiss();
            fragment.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(fragment.getActivity().getResources().getString(R.string.device_set_remind));
        builder.setMessage(msg);
        // Not cancelable, so only the OK button, handled by AddWifiDismissDialogListener, closes
        // it.
        builder.setCancelable(false);
        builder.setPositiveButton(fragment.getActivity().getResources().getString(R.string.dialog_ok),
                new AddWifiDismissDialogListener(fragment));
        // builder.show() both creates and displays the dialog; it is skipped while the activity
        // finishes, leaving dialogDeConnectd at its old value.
        if (!fragment.getActivity().isFinishing()) {
            fragment.dialogDeConnectd = builder.show();
        }
    }

    /**
     * 弹出选择附近WLAN的对话框
     */
    public static void showWlanChooseDialog(AddWifiDeviceBleFragment fragment, String wlanName) {
        // Drops any earlier WLAN dialog so that only one is on screen.
        if (fragment.mSetDialog != null) {
            fragment.mSetDialog.dismiss();
            fragment.mSetDialog = null;
        }
        // The click listener gets wlanName, and the dialog can be closed by back or by tapping
        // outside.
        fragment.mSetDialog = new NameInputDialog(fragment.getResources().getString(R.string.txt_choose_near_wlan_dialog),
                fragment.getActivity(), R.style.DialogTheme, new AddWifiDeviceClickListener(fragment,
                wlanName));
        fragment.mSetDialog.setCancelable(true);
        fragment.mSetDialog.setCanceledOnTouchOutside(true);
        fragment.mSetDialog.show();
    }

    public static String getBleModel(AddWifiDeviceBleFragment fragment) {
        return fragment.bleModel;
    }

    public static String getBleName(AddWifiDeviceBleFragment fragment) {
        return fragment.bleName;
    }

    public static String getBleViesion(AddWifiDeviceBleFragment fragment) {
        return fragment.bleViesion;
    }

    public static String getConnectAddress(AddWifiDeviceBleFragment fragment) {
        return fragment.connectAddress;
    }

    public static String getConnectName(AddWifiDeviceBleFragment fragment) {
        return fragment.connectName;
    }

    public static BleManager getController(AddWifiDeviceBleFragment fragment) {
        return fragment.controller;
    }

    public static List getDeviceList(AddWifiDeviceBleFragment fragment) {
        return fragment.deviceList;
    }

    public static String getDeviceType(AddWifiDeviceBleFragment fragment) {
        return fragment.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(AddWifiDeviceBleFragment fragment) {
        return fragment.dialogDeConnectd;
    }

    public static boolean isScanAdd(AddWifiDeviceBleFragment fragment) {
        return fragment.isScanAdd;
    }

    public static String getToken(AddWifiDeviceBleFragment fragment) {
        return fragment.token;
    }

    public static Long getUserId(AddWifiDeviceBleFragment fragment) {
        return fragment.userId;
    }

    public static void setBleModel(AddWifiDeviceBleFragment fragment, String bleModel) {
        fragment.bleModel = bleModel;
    }

    public static void setBleViesion(AddWifiDeviceBleFragment fragment, String bleViesion) {
        fragment.bleViesion = bleViesion;
    }

    public static void setConnectAddress(AddWifiDeviceBleFragment fragment, String connectAddress) {
        fragment.connectAddress = connectAddress;
    }

    public static void setConnectName(AddWifiDeviceBleFragment fragment, String connectName) {
        fragment.connectName = connectName;
    }

    public static void setDeviceType(AddWifiDeviceBleFragment fragment, String deviceType) {
        fragment.deviceType = deviceType;
    }

    public static void resetAdding(AddWifiDeviceBleFragment fragment) {
        fragment.isAdding = false;
    }

    public static void clearScanAdd(AddWifiDeviceBleFragment fragment) {
        fragment.isScanAdd = false;
    }

    /**
     * Switches the fragment into scan-add mode for the given type and name and empties the device
     * list.
     */
    public final void startScanAdd(String deviceType, String bleName) {
        this.isScanAdd = true;
        this.bleName = bleName;
        this.deviceType = deviceType;
        deviceList.clear();
        Log.e("1ci","ddd");
    }

    public final void checkBlePermissions() {
        CameraLogUtils.logWithInt(new StringBuilder("==="), Build.VERSION.SDK_INT, "SDK_INT");
        boolean isHave = false;
        // A permission counts as missing when checkSelfPermission returns anything other than 0
        // (PERMISSION_GRANTED).
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), AppConstants.permissionsBle[i]) != 0) {
                isHave = true;
            }
        }
        if (isHave) {
            // If even one is missing, the whole set is requested with code 36, and
            // onRequestPermissionsResult continues from there.
            PermissionRequester.requestPermissions(getActivity(), AppConstants.permissionsBle, 36);
        } else {
            // All permissions are held: the value 1 is stored under "homeGetBlePremissions" and
            // scanning starts at once.
            PrefsUtils.putPreference(getActivity(), 1, "homeGetBlePremissions");
            startBleScan();
        }
    }

    /**
     * 取消定时器
     */
    public final void cancelTimer() {
        if (null != timer) {
            timer.cancel();
            // Cleared so that a second call does nothing.
            timer = null;
        }
    }

    public final void refreshDeviceList() {
        Log.e("刷新","shuaixn");
        // Restarts the BLE scan, empties the list, then lets the LAN search add cameras back
        // through onSearchLocalDevResult; EmptyListNotifyRunnable follows 300 ms later.
        startBleScan();
        deviceList.clear();
        DeviceManager.getInstance().searchLanDevice(this);
        new Handler().postDelayed(new EmptyListNotifyRunnable(this), 300);
    }

    /**
     * 关闭加载条
     */
    public final void dismissLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 开始扫描蓝牙设备
     */
    public final void startBleScan() {
        // Cleared first so that a new device can be picked after a rescan.
        isAdding = false;
        BleManager bleManager = BleManager.getInstance();
        // Order of checks: BLE support, then whether Bluetooth is on, then the scan itself; each
        // failure shows a toast and returns.
        if (!bleManager.initBle()) {
            showToast(getString(R.string.add_device_txt_unable_support_ble));
            return;
        } else if (!BleManager.getInstance().isBluetoothEnabled()) {
            showToast(getString(R.string.add_device_txt_must_open_ble));
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 10 is matched in onActivityResult, which restarts this method when the
            // user turns Bluetooth on.
            startActivityForResult(enableBtIntent, 10);
            return;
        }
        // Scanning is handed to BleStopTask.
        new BleStopTask(this).execute();
    }

    /**
     * 发送一步添加所需要的定时指令
     */
    public final void sendDelayedCommand(String command) {
        // Every framed command goes out 300 ms after this call, in SendCommandTask2.
        new Handler().postDelayed(new SendCommandTask2(this, command), 300);
    }

    /**
     * 发送一步添加所需要的蓝牙指令
     */
    public final void sendBleData(String orderStr) {
        // The string goes to hex and back to bytes, so the bytes written equal
        // orderStr.getBytes(); for example "AB" becomes "4142" and then {0x41, 0x42}.
        orderStr = HexCodec.bytesToHex(orderStr.getBytes());
        //获取字符串byte[]
        byte[] bytes = HexCodec.hexToBytes(orderStr);
        if (controller.isConnected()) {
            // A write the controller refuses closes the loading dialog and shows a toast through
            // the application context.
            boolean b = controller.writeBytes(bytes);
            Log.e("sssss", b + "");
            if (!b) {
                dismissLoadingDialog();
                Toast.makeText(XHouseApplication.instances, XHouseApplication.instances.getResources().
                        getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED), Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            // With no link nothing is sent; only the loading dialog closes.
            dismissLoadingDialog();
        }

    }

    public final void markNext() {
        // Checked in onResume, which then runs BleNextStepRunnable.
        isNext = true;
    }

    /**
     * 显示加载条
     */
    public final void showInitDialog() {
        // No dialog is created while the activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        dialog = LoadingDialog2.create(getActivity());
        cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.nbdevice_init_txt_initing, dialog);
        dialog.show();
    }

    /**
     * 显示toast
     */
    public final void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    //断开蓝牙
    public final void disconnectBle() {
        if (controller != null) {
            // Safe to call when no link is open.
            controller.disconnect();
        }
    }

    /**
     * Only the Bluetooth-enable request (code 10) is handled. The scan restarts when the user
     * enabled Bluetooth.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                startBleScan();
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the saved account: userId is parsed only when the "userId" preference is
        // non-empty, and token defaults to an empty string.
        onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_add_apwifi_device_ble,container,false);
        addDeviceRv = view.findViewById(R.id.add_device_rv);
        tvSeacher = view.findViewById(R.id.tv_seacher);
        llNodata = view.findViewById(R.id.ll_nodata);
        mWifiAdmin = new WifiConnectionHelper(getActivity());
        sp = getActivity().getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userIdstr = sp.getString("userId", "");
        if (userIdstr != null && !"".equals(userIdstr)) {
            userId = Long.parseLong(userIdstr);
        }
        token = sp.getString("token", "");
        // Two-column vertical grid of device cards.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        addDeviceRv.setLayoutManager(layoutManager);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(this);
        // The spacing decoration is added only when the list has none yet, so re-creating the view
        // does not stack extra spacing.
        if (addDeviceRv.getItemDecorationCount() > 0) {
            if (addDeviceRv.getItemDecorationAt(0) == null) {
                addDeviceRv.addItemDecoration(spacingItemDecoration);
            }
        } else {
            addDeviceRv.addItemDecoration(spacingItemDecoration);
        }
        // The adapter is backed by deviceList itself, so list changes appear after
        // notifyDataSetChanged.
        deviceAdapter = new BluetoothDeviceAdapter(getActivity(),deviceList);
        addDeviceRv.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new BleDeviceItemClickListener(this));

        //初始化bleservice
        intentService = new Intent(getActivity(), BLEService.class);
        getActivity().startService(intentService);
        BleManager.getInstance().initBle();

        addReceiver = new AddWifiBleReceiver(this);
        // The receiver listens for four app actions plus Bluetooth state changes and ACL connect
        // and disconnect events.
        IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list",
                "action.connected.one.device",
                "action.receive.message",
                "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // On Android 13 and above, registration goes through ReceiverRegistrar; below that the
        // activity registers the receiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerFragmentActivityReceiver(getActivity(), addReceiver, filter);
        } else {
            getActivity().registerReceiver(addReceiver, filter);
        }
        // Registered only once; onEventMainThread receives the BleMessage events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LocationManager locationManager = (LocationManager)
                getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 判断 GPS 是否正常启动
        boolean gpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 返回开启 GPS 或者 网络定位的开关
        boolean networkOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Both GPS and network location must be on, otherwise the reminder dialog opens and
        // LocationRemindClickListener handles the choice.
        if (!gpsOpen || !networkOpen) {
            if (mLocationremindDialog2 != null) {
                mLocationremindDialog2.dismiss();
                mLocationremindDialog2 = null;
            }
            String title = getString(R.string.dialog_tips);
            String content = getString(R.string.permission_dialog_content_home);
            mLocationremindDialog2 = new OptionDialog(29, title, content, getActivity(),R.style.DialogTheme, new LocationRemindClickListener(this));
            mLocationremindDialog2.setCancelable(true);
            mLocationremindDialog2.setCanceledOnTouchOutside(false);
            mLocationremindDialog2.show();
        }
        //检查定位权限
        Integer permission_location = (Integer) PrefsUtils.getPreference(getActivity(), -1, "permission_location");
        // -1 is the default, meaning nothing has been stored yet; the explanation dialog comes
        // first and LocationDialogListener goes on from there. Otherwise BLE permissions are
        // checked at once.
        if (permission_location == -1) {
            if (mLocationremindDialog != null) {
                mLocationremindDialog.dismiss();
                mLocationremindDialog = null;
            }
            String title = getString(R.string.dialog_tips);
            String content = getString(R.string.permission_remind_locoal);
            mLocationremindDialog = new OptionDialog(29, title, content, getActivity(),R.style.DialogTheme, new LocationDialogListener(this));
            mLocationremindDialog.setCancelable(true);
            mLocationremindDialog.setCanceledOnTouchOutside(false);
            mLocationremindDialog.show();
        } else {
            checkBlePermissions();
        }
        // LAN results reach onSearchLocalDevResult, because this fragment is the search listener.
        DeviceManager.getInstance().searchLanDevice(this);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Tears down what onCreateView set up: the BLE link and scan, EventBus, BLEService and the
        // receiver.
        isAdding = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
        EventBus.getDefault().unregister(this);
        getActivity().stopService(intentService);
        getActivity().unregisterReceiver(addReceiver);
    }

    /**
     * 处理蓝牙事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SuspiciousIndentation")
    public void onEventMainThread(BleMessage message) {
        // Type 1000 and type 12 are handled even while the screen is hidden; all other types are
        // ignored unless isshow is true.
        if (message.type == 1000) {
            if (controller != null) {
                controller.disconnect();
                controller.stopScan();
            }
        }
        if (message.type == 12) {
            isdelCode = true;
        }

        if (!isshow) {
            return;
        }
        switch (message.type) {
            case 2:
                //连接成功
                isAdding = false;
                // The link is up, so the countdown set through setTimer is no longer needed.
                cancelTimer();
                StringBuilder builder = new StringBuilder().append(message.name);
                cn.jiguang.a.LogAndViewSteps.logWithValue(random, "event.name", builder);

                // For a camera, AddWifiBleCameraRunnable runs 5 seconds after connecting, and
                // isSendBleCameraDate records that camera data is being sent.
                if (TextUtils.equals(deviceType, "BLUETOOTH_CAMERA")) {
                    isSendBleCameraDate = true;
                    new Handler().postDelayed(new AddWifiBleCameraRunnable(this), 5000);
                }
                // These fourteen WiFi types get a SET_BLE_CODE command, e.g.
                // {"bleCode":random,"auth_en":1,"type":"SET_BLE_CODE","object":{}}; the device's
                // answer comes back as a type 6 event.
                if (TextUtils.equals(deviceType, "WIFI_SM18_03")
                        || TextUtils.equals(deviceType, "WIFI_SM05_02")
                        || TextUtils.equals(deviceType, "WIFI_TRANSPONDER")
                        || TextUtils.equals(deviceType, "WIFI_CONTROL")
                        || TextUtils.equals(deviceType, "WIFI_S6_PRO")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGA15")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGB18")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGE")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGA")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_PGA")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGB")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                        || TextUtils.equals(deviceType, "WIFI_RC_MINI")
               ) {
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.put("bleCode", random);
                        jsonObject1.put("auth_en", 1);
                        jsonObject1.put("type", "SET_BLE_CODE");
                        jsonObject1.put("object", new JSONObject());
                        String s = jsonObject1.toString();
                        Log.e("message11", s);
                        controller.sendCommand(s);
                    } catch (Exception e) {
                        dismissLoadingDialog();
                    }
                }
                break;
            case 3:
                Log.e("蓝牙连接","连接已断开");
                showToast(getString(R.string.add_blue_txt_disconnected));
                break;
            case 5:
                // Applies only when the message is flagged issend and the type is not one of the
                // same fourteen WiFi types; AddWifiSendCommandRunnable then runs 500 ms later.
                if (message.issend && !TextUtils.equals(deviceType, "WIFI_SM18_03")
                        && !TextUtils.equals(deviceType, "WIFI_SM05_02")
                        && !TextUtils.equals(deviceType, "WIFI_TRANSPONDER")
                        && !TextUtils.equals(deviceType, "WIFI_CONTROL")
                        && !TextUtils.equals(deviceType, "WIFI_S6_PRO")
                        && !TextUtils.equals(deviceType, "WIFIANDBLE_EGA15")
                        && !TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")
                        && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB18")
                        && !TextUtils.equals(deviceType, "WIFIANDBLE_EGA")
                        && !TextUtils.equals(deviceType, "WIFIANDBLE_PGA")
                        && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB")
                        && !TextUtils.equals(deviceType, "WIFIANDBLE_EGE")
                        && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                        && !TextUtils.equals(deviceType, "WIFI_RC_MINI")
                        ) {
                    new Handler().postDelayed(new AddWifiSendCommandRunnable(this),500);
                }

                break;
            case 6:
                Log.e("deviceType==", deviceType);
                // The same fourteen WiFi types as for type 2; their replies are hex-encoded JSON
                // with a "code" field.
                if (TextUtils.equals(deviceType, "WIFI_SM18_03")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGB18")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGB")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGE")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                        || TextUtils.equals(deviceType, "WIFI_SM05_02")
                        || TextUtils.equals(deviceType, "WIFI_TRANSPONDER")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGA15")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGA")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_PGA")
                        || TextUtils.equals(deviceType, "WIFI_CONTROL")
                        || TextUtils.equals(deviceType, "WIFI_S6_PRO")
                        || TextUtils.equals(deviceType, "WIFI_RC_MINI")
                        ) {
                    dismissLoadingDialog();
                    String json = HexCodec.hexToString(message.message);
                    // A reply that follows a type 12 event is dropped once.
                    if (isdelCode) {
                        isdelCode = false;
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(json);
                        String code = object.optString("code");
                        // Code "0": the device accepted the code, so isNext is set and the flow
                        // moves to the next screen.
                        if (TextUtils.equals(code, "0")) {
                            String version = object.optString("version");
                            isNext = true;
                            String connectWifiSsid = mWifiAdmin.getSsid();
                            // The WiFi password step is skipped only when the phone is on a
                            // network and a password for that SSID is saved; it is then passed to
                            // AddWifiBleAutoDeviceActivity.
                            if (connectWifiSsid != null && !"".equals(connectWifiSsid)) {
                                String password = NetworkUtil.getPassword(sp, connectWifiSsid);
                                if (password != null && !"".equals(password)) {
                                    Intent intent = new Intent(getActivity(), AddWifiBleAutoDeviceActivity.class);
                                    intent.putExtra("bleCode", random);
                                    intent.putExtra("deviceType", deviceType);
                                    intent.putExtra("deviceNo", deviceNo);
                                    intent.putExtra("ssid", connectWifiSsid);
                                    intent.putExtra("deviceMode", deviceMode);
                                    intent.putExtra("intentType","bleAdd");
                                    intent.putExtra("pwd", password);
                                    startActivity(intent);
                                } else {
                                    // SSID known but no saved password:
                                    // AddWifiDeviceTwoBLEActivity lets the user enter the network
                                    // details.
                                    Intent intent = new Intent(getActivity(), AddWifiDeviceTwoBLEActivity.class);
                                    intent.putExtra("bleCode", random);
                                    intent.putExtra("deviceType", deviceType);
                                    intent.putExtra("deviceNo", deviceNo);
                                    intent.putExtra("version", version);
                                    intent.putExtra("mode", mode);
                                    startActivity(intent);
                                }
                            } else {
                                // No current SSID: the same manual screen opens.
                                Intent intent = new Intent(getActivity(), AddWifiDeviceTwoBLEActivity.class);
                                intent.putExtra("bleCode", random);
                                intent.putExtra("deviceType", deviceType);
                                intent.putExtra("version", version);
                                intent.putExtra("deviceNo", deviceNo);
                                intent.putExtra("mode", mode);
                                startActivity(intent);
                            }
                        } else if (TextUtils.equals(code, "F0")) {
                            Log.e("aaaa", "daozhele");
                            // In this branch deviceType is one of the WiFi types, so none of the
                            // five BLUETOOTH names match and flag evaluates to false.
                            boolean flag = TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") ||
                                    TextUtils.equals(deviceType, "BLUETOOTH_AW08") ||
                                    TextUtils.equals(deviceType, "BLUETOOTH_092BLE1")||
                                    TextUtils.equals(deviceType, "BLUETOOTH_CONTROL_092")||
                                    TextUtils.equals(deviceType, "BLUETOOTH_CONTROL");
                            ApiRequests.queryPrimaryUserByDeviceNo(getActivity(), userId, token, deviceNo, deviceType, flag, mHandler, TAG);
                            // After F0, isAdding is cleared so another device can be picked; F4
                            // leaves it unchanged. Any other code is ignored.
                            isAdding = false;
                        } else if (TextUtils.equals(code, "F4")) {
                            boolean flag =  TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") ||
                                    TextUtils.equals(deviceType, "BLUETOOTH_AW08") ||
                                    TextUtils.equals(deviceType, "BLUETOOTH_092BLE1")||
                                    TextUtils.equals(deviceType, "BLUETOOTH_CONTROL_092")||
                                    TextUtils.equals(deviceType, "BLUETOOTH_CONTROL");
                            ApiRequests.queryPrimaryUserByDeviceNo(getActivity(), userId, token, deviceNo, deviceType, flag, mHandler, TAG);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(deviceType, "BLUETOOTH_CAMERA")) {
                    isSendBleCameraDate = false;
                    String message1 = message.message;
                    CameraLogUtils.logConcatError("接收数据", message1, "发送接收的数据");
                    if (message1 != null) {
                        String jsonBleCamera =  "";
                        // The first 24 hex characters (12 bytes) are the frame header; the JSON
                        // body follows. A shorter message leaves jsonBleCamera empty.
                        if (message1.length() > 24){
                            jsonBleCamera = HexCodec.hexToString(message1.substring(24));
                            Log.e("json===",jsonBleCamera);
                        }

                        //发送第一次返回的handshake数据
                        if (-1 != jsonBleCamera.indexOf("handshake")) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("signature", SignUtils.sign("admin"));
                                Log.e("前面长度", jsonObject.toString().getBytes().length + "==signature==" + jsonObject.toString());
                                // This length field is built differently from HexCodec.lengthHex:
                                // it is the payload byte count plus 12, in hex, followed by "00".
                                // A 20-byte payload gives 32, so "20" then "00".
                                String zhiLing = HexCodec.bytesToHex("QYZN".getBytes())
                                        + Integer.toHexString(jsonObject.toString().getBytes().length + 12) + "00"
                                        + HexCodec.cmdHex(20001) + "1a000100"
                                        + HexCodec.bytesToHex(jsonObject.toString().getBytes());
                                Log.e("endData", zhiLing);
                                String sendData = FrameCodec.formatFrame(zhiLing);
                                sendDelayedCommand(sendData);
                            } catch (Exception e) {
                            }
                        } else if (message1.length() < 16) {
                            // A reply shorter than the header part carries no command id.
                        } else if (FrameCodec.parseHexInt(message1.substring(12, 16)) == 10002) {
                            //返回设置的密码消息10002 发送密码消息
                            JSONObject jsonObject = new JSONObject();
                            try {
                                JSONObject json = new JSONObject(jsonBleCamera);
                                int code = json.optInt("errcode");
                                // errcode 0 sends the password command 21002; any other value
                                // closes the dialog and looks up the primary user by the connected
                                // device name.
                                if (code == 0) {
                                    jsonObject.put("password", "<DEVICE_PASSWORD>");
                                    Log.e("前面长度", jsonObject.toString().getBytes().length + "==signature==" + jsonObject.toString());
                                    String zhiLing = HexCodec.bytesToHex("QYZN".getBytes())
                                            + Integer.toHexString(jsonObject.toString().getBytes().length + 12) + "00"
                                            + HexCodec.cmdHex(21002) + "1a000100"
                                            + HexCodec.bytesToHex(jsonObject.toString().getBytes());
                                    Log.e("endData", zhiLing);
                                    String sendData = FrameCodec.formatFrame(zhiLing);
                                    sendDelayedCommand(sendData);
                                } else {
                                    dismissLoadingDialog();
                                    ApiRequests.queryPrimaryUserByDeviceNo(getActivity(), userId, token, connectName,
                                            deviceType, true, mHandler, TAG);
                                }
                            } catch (JSONException e) {
                                dismissLoadingDialog();
                                e.printStackTrace();
                            }
                        } else if (FrameCodec.parseHexInt(message1.substring(12, 16)) == 11002) {
                            //密码消息回复消息 11002 直接添加设备
                            ApiRequests.addBluetoothControl(getActivity(), userId, token, connectName,
                                    deviceType, connectAddress, connectName, 0, mHandler, 100, TAG);

                        } else if (FrameCodec.parseHexInt(message1.substring(12, 16)) == 11052) {
                            //回复 11052 后发送串口配置
                            getDeviceData = "";
                            // Reply 11052 is answered with command 21007, which configures serial
                            // ports 0 and 1 with the same settings.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                JSONArray jsonArray = new JSONArray();
                                JSONObject jsonObjectSerial = new JSONObject();
                                jsonObjectSerial.put("index", 0);
                                jsonObjectSerial.put("baudrate", 3);
                                jsonObjectSerial.put("databit", 8);
                                jsonObjectSerial.put("stopbit", 1);
                                jsonObjectSerial.put("checktype", 0);
                                jsonObjectSerial.put("function", 1);
                                JSONObject jsonObjectSerial2 = new JSONObject();
                                jsonObjectSerial2.put("index", 1);
                                jsonObjectSerial2.put("baudrate", 3);
                                jsonObjectSerial2.put("databit", 8);
                                jsonObjectSerial2.put("stopbit", 1);
                                jsonObjectSerial2.put("checktype", 0);
                                jsonObjectSerial2.put("function", 1);
                                jsonArray.put(jsonObjectSerial);
                                jsonArray.put(jsonObjectSerial2);
                                jsonObject.put("serialPort", jsonArray);

                                Log.e("jsonObject。。。。", jsonObject.toString());
                                getJsonDate  = jsonObject.toString();
                                String zhiLing = HexCodec.bytesToHex("QYZN".getBytes())
                                        + HexCodec.lengthHex(jsonObject.toString())
                                        + HexCodec.cmdHex(21007) + "1a000100"
                                        + HexCodec.bytesToHex(jsonObject.toString().getBytes());
                                Log.e("endData发送数据", zhiLing);
                                String sendData = FrameCodec.formatFrame(zhiLing);
                                sendDelayedCommand(sendData);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else if (FrameCodec.parseHexInt(message1.substring(12, 16)) == 11007) {
                            //回复 11007 添加成功
                            isInitBlecamera = true;
                            Toast.makeText(getActivity(), getString(R.string.infrared_repeater_txt_add_s), Toast.LENGTH_SHORT).show();
                            ActivityStackManager.getInstance().finishAllExceptMain();
                            dismissLoadingDialog();
                        }
                        // Every non-null camera reply, the handshake included, is also forwarded
                        // to mHandler with what 6.
                        getDeviceData = "";
                        CommonUtils.sendHandlerMessage(mHandler, message1, 6);
                    }
                } else {
                    String messages = message.message;
                    CameraLogUtils.logConcatError("接收数据", messages, "接收的数据");
                    // Replies for all other types are forwarded raw to mHandler with what 2.
                    CommonUtils.sendHandlerMessage(mHandler, messages, 2);
                    // The link is dropped after the reply, except for the types listed here, which
                    // keep it open.
                    if (!"RF_BLE_EGB".equals(deviceType) && !"RF_BLE_EGA".equals(deviceType)
                            && !"WIFIANDBLE_EGC".equals(deviceType)
                            && !"BLUETOOTH_EGB18".equals(deviceType)
                            && !"BLUETOOTH_RD".equals(deviceType)
                            && !"BLUETOOTH_AW08".equals(deviceType)
                            && !"BLUETOOTH_092BLE1".equals(deviceType)
                            && !"BLUETOOTH_EGA14".equals(deviceType)
                            && !"BLUETOOTH_EGA17".equals(deviceType)
                            && !"BLUETOOTH_CAMERA".equals(deviceType)) { //目前都是断开
                        if (controller != null) {
                            controller.disconnect();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("在这回调","ddddd");
        // Ignores the request code. The scan starts once if any entry was granted.
        boolean anyGranted = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                Log.d("TAG", permissions[i]+"已授权");
                anyGranted = true;
            }
        }
        if (anyGranted) {
            startBleScan();
        }
    }

    @Override
    public final void onResume() {
        // isshow lets BLE events through again while the screen is visible.
        isshow = true;
        // i is the animation tick count and restarts at zero on each resume.
        i = 0;
        // A cancelled java.util.Timer cannot schedule again, so each resume makes a new one.
        mTimer = new Timer();
        mTimerTask = new DotsAnimationTask(this);
        mTimer.schedule(mTimerTask, DELAY, PERIOD);

        // If the device reported success while another screen was on top, BleNextStepRunnable
        // continues the flow 1 second after returning.
        if (isNext && controller != null) {
            new Handler().postDelayed(new BleNextStepRunnable(this),1000);
        }
        super.onResume();
    }

    @Override
    public final void onSearchLocalDevResult(List devInfos) {
        Log.e("回调到这","回调....");
        // A null result is ignored.
        if (devInfos != null) {
            Log.e("list。。。", devInfos.size() + "===" + devInfos.toString());
            for (int i = 0; i < devInfos.size(); i++) {
                // Each found camera becomes a "CAMERA" card named by its device id, marked as
                // added and carrying its XMDevInfo.
                XMDevInfo info = (XMDevInfo) devInfos.get(i);
                DeviceAddItemBean deviceAddItemBean = new DeviceAddItemBean();
                deviceAddItemBean.setName(info.getDevId());
                deviceAddItemBean.setDeviceType("CAMERA");
                deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("XM"));
                deviceAddItemBean.setHasAdd(true);
                deviceAddItemBean.setXmDevInfo(info);
                boolean addMi = false;

                // A camera whose device id already matches a card name is not added twice, so
                // repeated searches do not duplicate cards.
                for (int j = 0; j < deviceList.size(); j++) {
                    if (TextUtils.equals(deviceList.get(j).getName(), info.getDevId())) {
                        addMi = true;
                    }
                }
                if (!addMi) {
                    deviceList.add(deviceAddItemBean);
                }
                if (deviceList.size() == 0) {
                    deviceList.add(deviceAddItemBean);
                }
            }
            // The grid is refreshed once after the whole batch is processed.
            deviceAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public final void onStop() {
        // Stops the dots animation; onResume makes a new timer.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // While stopped, only type 1000 and type 12 BLE events are acted on.
        isshow = false;
        super.onStop();
    }

    public static void resetIsAdding(AddWifiDeviceBleFragment fragment) {
        // Same effect as resetAdding.
        fragment.isAdding = false;
    }

    /**
     * The device reported its init: the next step follows on return to this screen.
     */
    public static void onDeviceInit(AddWifiDeviceBleFragment fragment) {
        fragment.markNext();
    }

    public final void stopScan() {
        // Stops the BLE scan without touching the current link.
        controller.stopScan();
    }

    /**
     * Bluetooth off: the scan stops.
     */
    public final void onScreenOff() {
        controller.stopScan();
    }

    /**
     * Bluetooth on: the scan starts again.
     */
    public final void onScreenOn() {
        startBleScan();
    }
}
