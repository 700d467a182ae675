/*
 * Reads and changes a Bluetooth camera's parking screen settings (the prakLedNum LED count and the
 * ledScreenMode display mode) over a BLE link. onCreate starts BLEService1, registers a broadcast
 * receiver and EventBus, checks BLE permissions and sends a device-data request frame. Every BLE
 * event then arrives as a BleMessage in onEventMainThread, which tracks connection state and, for
 * data messages, buffers hex fragments in getDeviceData and acts on each complete frame by its
 * command code. A reply with code 11051 stores the device JSON in getJsonDate and fills the two
 * labels. sendScreenConfig works only after that reply has arrived, since it edits that stored
 * JSON and hands the rebuilt frame to PagedSendTask. The static methods take the activity as an
 * argument and read or change its private fields, and every listener, timer and runnable it
 * creates is given this activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import codec.HexCodec;
import codec.SignUtils;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService1;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;
import app.compat.PermissionRequester;
import protocol.BleProtocolHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State shared by the event handler, the send methods and the objects created here: connection
 * flags, the open dialogs, the fragment buffer and the last device JSON.
 */
public class BleCamreaScreenDistryActivity extends BaseActivity {
    private SharedPreferences sp;//提供方便读取的sharedpreference
    private SharedPreferences.Editor editor;//编辑sp参数
    private Long userId;
    private String token;
    /**
     * Set by a type-4 scan message whose name matches deviceName, and read or replaced through
     * getAddress and setAddress.
     */
    private String address;
    private BleController controller = BleController.getInstance();
    private BleCamreaScreenReceiver receiver;
    /**
     * True after a type-2 message; false after disconnect messages, showConnectDialog,
     * stopConnection, an error reply to code 10002, and onDestroy.
     */
    private boolean isConnect = false;
    private boolean bleIsOpen = false;
    private CountDownTimer connectTimer;// 连接超时计时器
    private AlertDialog dialogDeConnectd;
    private Intent intentService;
    private DeviceOptionDialog mSetDialog;
    Button btn_save;
    private ImageButton titleImgbtnRight;
    private ProgressDialog connectDialog;
    /**
     * Starts true and is cleared on the first successful connection, so the disconnect dialog
     * appears at most once, and only if the link drops before any connection succeeded.
     */
    private boolean firstConnected = true;
    /**
     * True between onResume and onStop; while false, onEventMainThread drops every message.
     */
    private boolean isShow = false;
    private LinearLayout llScreenProtocol;
    private LinearLayout llScreenMode;
    private TextView tvProtocolValue;
    private TextView tvModeValue;
    private Dialog screenModeDialog;
    private BluetoothControlVo bluetoothControl;

    Long deviceId;
    String deviceName;
    String keyJson;
    int reconnect;
    String imgPicBase64 = "";    //base64的图片
    int pageNumber; //分页总页数
    int sendNumber = 0; //已发送页数
    /**
     * Fixed at 2 in the shown code; the 11051 reply sets beggetdevicedata back to 2.
     */
    int beggetdata = 2;
    int beggetdevicedata = 2;
    long stimel;
    int prakLedNum;
    int ledScreenMode;

    /**
     * getJsonDate stays null until a code-11051 reply is parsed, which keeps sendScreenConfig and
     * the mode labels unchanged. getDeviceData collects the received hex fragments until a frame
     * is complete.
     */
    String getdata = "";
    String getJsonDate;
    String getDeviceData = "";
    String alias;
    /**
     * Handler中传来相关信息
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new BleCameraScreenHandler(this);
    private com.google.gson.Gson mGson;
    /**
     * Set true by every sendCommand call, including one with empty input, and set false by
     * onConnectFailed.
     */
    boolean issend;
    boolean isSynSend;
    int num = 0;

    /**
     * Passed to overridePendingTransition as both animations; 0 means no transition animation.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * After this, a later type-1 drop no longer opens the disconnect dialog.
     */
    public static void clearFirstConnected(BleCamreaScreenDistryActivity activity) {
        activity.firstConnected = false;
    }

    public static void setConnect(BleCamreaScreenDistryActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    /**
     * Marks the link down, then closes the GATT connection through the static call and stops
     * scanning. Both steps are skipped when controller is null.
     */
    public static void stopConnection(BleCamreaScreenDistryActivity activity) {
        activity.isConnect = false;
        if (activity.controller != null) {
            BleController.closeGatt();
            activity.controller.stopScan();
        }
    }

    // 选择显示模式2
    public static void selectScreenMode2(BleCamreaScreenDistryActivity activity) {
        // The label changes only once device data has been read, since sendScreenConfig returns
        // quietly until then.
        if (activity.getJsonDate != null)
            activity.tvModeValue.setText(activity.getResources().getString(R.string.screen_display_mode2));
        activity.screenModeDialog.dismiss();
        // handerType 2 writes only ledScreenMode, so the 0 passed as the LED count is ignored.
        activity.sendScreenConfig(2, 0, 2);
    }

    public static void dismissScreenModeDialog(BleCamreaScreenDistryActivity activity) {
        activity.screenModeDialog.dismiss();
    }

    // 底部弹出显示模式选择框
    public static void showScreenModeDialog(BleCamreaScreenDistryActivity activity) {
        // A new bottom sheet is built on every call; a sheet that is still showing is dismissed
        // first so two never stack.
        if (activity.screenModeDialog != null && activity.screenModeDialog.isShowing()) {
            activity.screenModeDialog.dismiss();
        }
        activity.screenModeDialog = new Dialog(activity, R.style.DialogBottom);
        activity.screenModeDialog.setContentView(R.layout.pop_screen_mode);
        activity.screenModeDialog.setCancelable(true);
        activity.screenModeDialog.setCanceledOnTouchOutside(true);
        Window window = activity.screenModeDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.DialogBottomAnim);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full screen width, height fitted to the rows.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        TextView tvModeOffline = (TextView) activity.screenModeDialog.findViewById(R.id.tv_mode_offline);
        TextView tvModeForce = (TextView) activity.screenModeDialog.findViewById(R.id.tv_mode_force);
        TextView tvModeDisable = (TextView) activity.screenModeDialog.findViewById(R.id.tv_mode_disable);
        TextView tvCancel = (TextView) activity.screenModeDialog.findViewById(R.id.tv_cancel);
        // The rows get listener codes 2 to 5, separate from codes 0 and 1, which onCreate gives to
        // the two settings rows.
        tvModeOffline.setOnClickListener(new BleCameraScreenClickListener(activity, 2));
        tvModeForce.setOnClickListener(new BleCameraScreenClickListener(activity, 3));
        tvModeDisable.setOnClickListener(new BleCameraScreenClickListener(activity, 4));
        tvCancel.setOnClickListener(new BleCameraScreenClickListener(activity, 5));
        activity.screenModeDialog.show();
    }

    // 选择显示模式3
    public static void selectScreenMode3(BleCamreaScreenDistryActivity activity) {
        // Same steps as mode 1 and mode 2: the label changes only if device data exists, then
        // ledScreenMode 3 is sent.
        if (activity.getJsonDate != null)
            activity.tvModeValue.setText(activity.getResources().getString(R.string.screen_display_mode3));
        activity.screenModeDialog.dismiss();
        activity.sendScreenConfig(2, 0, 3);
    }

    // 弹出led灯数量设置框
    public static void showLedNumberDialog(BleCamreaScreenDistryActivity activity) {
        // The previous dialog is dismissed and dropped, so only one LED-count editor exists at a
        // time.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        // Option 41 opens with the current prakLedNum as text; the entered value comes back
        // through ScreenDistanceDialogListener.
        activity.mSetDialog = new DeviceOptionDialog(41, activity.prakLedNum + "", activity,
                R.style.DialogTheme, new ScreenDistanceDialogListener(activity));
        activity.mSetDialog.setCancelable(true);
        // The back key can close it, but a touch outside cannot.
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    // 选择显示模式1
    public static void selectScreenMode1(BleCamreaScreenDistryActivity activity) {
        if (activity.getJsonDate != null)
            activity.tvModeValue.setText(activity.getResources().getString(R.string.screen_display_mode1));
        activity.screenModeDialog.dismiss();
        // Mode 1 sends ledScreenMode 1 through handerType 2.
        activity.sendScreenConfig(2, 0, 1);
    }

    /**
     * Static getters and setters over private fields, each taking the activity explicitly.
     */
    public static String getAddress(BleCamreaScreenDistryActivity activity) {
        return activity.address;
    }

    public static ProgressDialog getConnectDialog(BleCamreaScreenDistryActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(BleCamreaScreenDistryActivity activity) {
        return activity.connectTimer;
    }

    public static BleController getController(BleCamreaScreenDistryActivity activity) {
        return activity.controller;
    }

    public static AlertDialog getDialogDeConnectd(BleCamreaScreenDistryActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(BleCamreaScreenDistryActivity activity) {
        return activity.editor;
    }

    public static boolean isConnected(BleCamreaScreenDistryActivity activity) {
        return activity.isConnect;
    }

    public static boolean isShowing(BleCamreaScreenDistryActivity activity) {
        return activity.isShow;
    }

    public static Handler getHandler(BleCamreaScreenDistryActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(BleCamreaScreenDistryActivity activity) {
        return activity.mSetDialog;
    }

    public static TextView getTvProtocolValue(BleCamreaScreenDistryActivity activity) {
        return activity.tvProtocolValue;
    }

    public static void setAddress(BleCamreaScreenDistryActivity activity, String address) {
        activity.address = address;
    }

    public static void setBleIsOpen(BleCamreaScreenDistryActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    /**
     * Reuses one ProgressDialog, creating it only on first use, and treats the link as down while
     * the dialog is open.
     */
    public final void showConnectDialog() {      //展示连接中的提示界面


        if (null != connectDialog)
            connectDialog.dismiss();
        else
            connectDialog = new ProgressDialog(BleCamreaScreenDistryActivity.this);

        Log.e("蓝牙连接", "连接已断开");
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // The key listener is attached after show and receives this activity.
        connectDialog.setOnKeyListener(new BleCamreaScreenKeyListener(this));
        // The old timer is cancelled before a new one starts, so only one timeout runs and
        // connectTimer always refers to it.
        cancelConnectTimer();
        connectTimer = new BleCameraScreenTimer(this).start();
    }
    /**
     * Clearing the field after cancel makes repeated calls harmless.
     */
    public final void cancelConnectTimer() {     //关闭定时器
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    //发送数据屏幕一些参数
    public final void sendScreenConfig(int handerType, int prakLedNum, int ledScreenMode) {
        //发送数据

        try {
            /**
             * 1.判断是否为json字符串
             * 2.提取部分json
             * 3.修改部分json
             * 4.重新组成发送命令
             * */
            if (getJsonDate == null) {
                // No 11051 reply yet, so there is nothing to edit and nothing is sent.
                return;
            }
            if (getJsonDate.startsWith("{") || getJsonDate.endsWith("}")) {
                JSONObject jsonObject = new JSONObject(getJsonDate);
                // A reply without a park_ctrl object throws JSONException here, which leaves the
                // method as a RuntimeException.
                JSONObject jsonObjectPark = jsonObject.getJSONObject("park_ctrl");

                switch (handerType) {
                    case 1:
                        jsonObjectPark.put("prakLedNum", prakLedNum);
                        break;
                    case 2:
                        jsonObjectPark.put("ledScreenMode", ledScreenMode);
                        break;

                }
                Log.e("jsonObject。。。。", jsonObject.toString());
                // Saving the edited JSON lets the next change build on it; for example, setting
                // the mode after the LED count keeps both values.
                getJsonDate = jsonObject.toString();
                String commanda = "QYZN";
                String commandk = "1a00";
                String commandl = "0100";
                // Frame order: the marker text as uppercase hex, the length prefix from HexCodec,
                // command code 21052 in little-endian hex, the two fixed fields, then the JSON
                // bytes as hex in the default charset.
                String commandn = HexCodec.bytesToHexUpper(commanda.getBytes()) + HexCodec.getLengthPrefix(jsonObject.toString()) + HexCodec.toLittleEndianHex(21052) + commandk + commandl + HexCodec.bytesToHexUpper(jsonObject.toString().getBytes());

                Log.e("endData发送数据", commandn);

                Handler handlerStart = new Handler();
                //第一步

                        pageNumber = (commandn.length() / 240); //分页总页数（自动向下取整）
                        // Reset so paging starts from the first chunk.
                        sendNumber = 0;
                        Log.e("pageNumber..", pageNumber + "===" + sendNumber);
                        // 第二步，发送一次
                        handlerStart.postDelayed(new PagedSendTask(this, commandn, handlerStart), 10);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * An existing dialog is closed first so two never stack. The new one cannot be cancelled, so
     * it closes only through its OK listener.
     */
    public final void showDisconnectDialog() {
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getString(R.string.device_set_remind));
        dialogBuilder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(getString(R.string.dialog_ok),
                new ScreenDistryDialogClickListener(this));

        // Skipped while finishing, which avoids opening a window on an activity that is going
        // away.
        if (!isFinishing()) {
            dialogDeConnectd = dialogBuilder.show();
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "resultCode: " + resultCode);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(DEFAULT_VALUE,DEFAULT_VALUE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blecamera_screen_display);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        btn_save = findViewById(R.id.btn_save);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // userId stays null when no id is stored; a non-numeric id makes parseLong throw.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String id = sp.getString("userId", "");
        if (!"".equals(id))
            userId = Long.parseLong(id);
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        /**
         * 接收上一个页面的参数
         */
        alias = getIntent().getStringExtra("alias");
        // deviceId defaults to 0 when the extra is missing.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        // deviceName is later matched against advertised names in type-4 messages.
        deviceName = getIntent().getStringExtra("name");

        setBarTitle(getResources().getString(R.string.blecamera_screen_display));

        registerBack();


        // The same intent is kept so onDestroy can stop this service.
        intentService = new Intent(this, BLEService1.class);

        startService(intentService);
        // 蓝牙的初始化操作
        BleController controller = BleController.getInstance();
        controller.initialize();

        // 注册监听服务程序
        receiver = new BleCamreaScreenReceiver(this);
        // Covers custom device-list, connection, message and stop actions, plus Bluetooth adapter
        // state, ACL link changes and screen on/off.
        IntentFilter intentFilter = new IntentFilter("action.update.device.list");

        intentFilter.addAction("action.connected.one.device");
        intentFilter.addAction("action.receive.message");
        intentFilter.addAction("action.stop.connect");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

        // On Android 13 and later, registration goes through ReceiverRegistrar3; earlier versions
        // use plain registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar3.registerBleCameraScreenDistryReceiver(this, receiver, intentFilter);

        } else  {
            registerReceiver(receiver, intentFilter);
        }
        llScreenProtocol=findViewById(R.id.ll_screen_protocol);
        llScreenMode=findViewById(R.id.ll_screen_mode);
        tvProtocolValue=findViewById(R.id.tv_protocol_value);
        tvModeValue=findViewById(R.id.tv_mode_value);
        // Code 0 is the LED-count row and code 1 is the mode row; showScreenModeDialog uses codes
        // 2 to 5.
        llScreenProtocol.setOnClickListener(new BleCameraScreenClickListener(this,0));
        llScreenMode.setOnClickListener(new BleCameraScreenClickListener(this,1));
        // 执行权限请求
        boolean isNeedRequestPermission = false;
        // Any single missing permission sets the flag. The loop does not stop early, but the
        // outcome is the same.
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            // 当某个权限不满足时，请求权限
            if (ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                //如果权限全部同意则不进行弹窗，如果有一个不同意则又走到这一步进行权限请求
                isNeedRequestPermission = true;
            }
        }

        if (isNeedRequestPermission) { // 有权限未申请/拒绝时，重新申请权限. 接收结果的时候，在onRequestPermissionsResult方法中接收。
            // Request code 1. onRequestPermissionsResult only logs the grants, so the BLE checks
            // below do not run again after a grant.
            PermissionRequester.requestPermissionsFiltered(this, AppConstants.permissionsBle, 1);
        } else if (!BleController.getInstance().initialize()) {
            showToastShort(getString(R.string.add_device_txt_unable_support_ble));
        } else if (!BleController.getInstance().isBluetoothEnabled()) {
            // On Android 12 and later the enable prompt is only launched when BLUETOOTH_CONNECT is
            // granted. Result code 10 is only logged in onActivityResult.
            showToastShort(getString(R.string.add_device_txt_must_open_ble));

            Intent enableBtIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(enableBtIntent, 10);
            }
        }
        // The buffer is cleared so the reply to this request is parsed from a clean start.
        getDeviceData="";
        String commanda = "QYZN";
        String commands = "0";
        // toHexString(12) gives "c", so with "0" in front the length field reads "0c".
        String commandd = Integer.toHexString(12);
        String commandg = "00";
        String commandk = HexCodec.toLittleEndianHex(21051);
        String commandl = "00000100";
        String commandn = HexCodec.bytesToHexUpper(commanda.getBytes()) + commands + commandd + commandg + commandk + commandl;
        Log.e("endData发送数据", commandn);
        // Sent right away, without waiting for a connection; if the write fails, sendCommand opens
        // the connect dialog.
        sendCommand(BleProtocolHelper.formatCommand(commandn));


    }

    /**
     * After a matching scan result, waits 300 ms before BleCameraConnectRunnable2 runs.
     */
    public final void scheduleRequest() {
        new Handler().postDelayed(new BleCameraConnectRunnable2(this), 300);
    }
    public final void sendCommand(final String commond) {

        issend = true;
        // Empty input shows a toast and returns, but issend has already been set.
        if (commond.equals("")) {
            showToastShort("No data!");
            return;
        }
        // Splits the formatted command on spaces into hex tokens and converts each token to one
        // byte; for example "51 59" gives two bytes.
        String[] array = CameraLogUtils.logAndSplit("添加发送命令Data: ", commond, TAG, " ");
        byte[] bt = new byte[array.length];

        for (int i = 0; i < array.length; i++)
            bt[i] = HexCodec.hexToBytes(array[i])[0];


        // A failed write hides the progress dialog, sends message 3 to the handler and shows the
        // connect dialog, which starts the timeout timer.
        if (!BleController.writeData(bt)) {
            hindProDialog();
            mHandler.sendEmptyMessage(3);
            showConnectDialog();
        }
        Handler handler1 = new Handler();
        // SendResetRunnable runs 10 s after every send, whether or not the write succeeded.
        handler1.postDelayed(new SendResetRunnable(this), 10000);
    }
    /**
     * 处理蓝牙消息
     *
     * @param bleMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        if (!isShow)//不是本窗口直接屏蔽不弹
            return;

        if (bleMessage.type == 0) {
            // Looks for the property with key "1"; if several match, the last one wins.
            if (bleMessage.isInit && bluetoothControl != null) {
                String commond = "";
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    if (TextUtils.equals(((PropertyVo) bluetoothControl.getProperties().get(i)).getKey(), "1")) {
                        commond = ((PropertyVo) bluetoothControl.getProperties().get(i)).value;
                    }
                }
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                if (isConnect) {

                    if (commond != null && !"".equals(commond)) {
                        commond.substring(2, 14);
                    }

                    Log.e("发送删除命令", "发送");
                }

            }

        } else if (bleMessage.type == 2) {

            // Connection succeeded: set the flags, stop the timeout, close both dialogs, then
            // start BleCamreaScreenDistrySyncRunnable one second later.
            isConnect = true;
            bleIsOpen = true;
            try {
                showToastShort(getResources().getString(R.string.lock_or_bluetooth_txt_connected_succed));
            } catch (Exception e) {
                Log.e("errorToast", e.toString());
            }
            // Cleared here so a later drop does not open the disconnect dialog.
            firstConnected = false;
            Log.d(TAG, "receivedData: 发送message没有被拦截");
            cancelConnectTimer();

            if (connectDialog != null)
                connectDialog.dismiss();
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }

            mHandler.postDelayed(new BleCamreaScreenDistrySyncRunnable(this), 1000);
            CameraLogUtils.appendAndLog(new StringBuilder("配对成功：address："), address, "==", TAG + "蓝牙连接");
        } else if (bleMessage.type == 1) {

            // Only a status of false counts as a drop.
            if (!bleMessage.status) {
                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;
                if (firstConnected) {
                    firstConnected = false;
                    showDisconnectDialog();
                }
            }

        } else if (bleMessage.type == 3) {
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
        } else if (bleMessage.type == 4) {//广播中的内容信息
            String adress2 = bleMessage.address;
            String name = bleMessage.name;

            // Only the device whose advertised name equals deviceName from the intent is taken;
            // scanning stops before the connect runnable is scheduled.
            if (name.equals(deviceName)) {
                address = adress2;
                BleController.getInstance().stopScan();
                scheduleRequest();
            }
        } else if (bleMessage.type == 6) {

            String data = bleMessage.message;
            Log.e("发送接收的数据", "接收数据" + data);
            Log.e("发送接收的数据", "接收数据长度" + data.length());

            // A fragment of exactly 480 characters counts as a continuation and is only buffered;
            // any other length ends the frame. For example, a reply arriving as 480, 480 and 40
            // characters is parsed once the 40-character piece arrives.
            if (data.length() == 480) {
                getDeviceData = getDeviceData + data;
            } else {
                getDeviceData = getDeviceData + data;
                // A frame that does not start with the expected marker is dropped at the final
                // else, and the raw fragment is still sent to the handler.
                if (getDeviceData != null && getDeviceData.toUpperCase().startsWith("51595A4E")) {

                    String getdatastr = "";
                    // Decodes only this last fragment after its first 24 hex characters (12
                    // bytes); getdatastr stays empty when the fragment is 24 characters or
                    // shorter.
                    if (data.length() > 24) {
                        String getdatajson = data.substring(24);
                       getdatastr =  HexCodec.hexToString(getdatajson);
                        Log.e("json===",getdatastr);
                    }
                    // A handshake reply is answered with a signed JSON frame using command code
                    // 20001.
                    if (-1 != getdatastr.indexOf("handshake")) {  //  a. 是否包含handshake字段， -1表示无
                        JSONObject jsonObject = new JSONObject();
                        try {
                            getDeviceData="";
                            showProDialog1();
                            String signData = "YOUR_SIGN_KEY";
                            String signature = SignUtils.sign(signData);
                            jsonObject.put("signature", signature);
                            String commanda ="QYZN";
                            // The length is the JSON byte count plus 12, in unpadded hex; for
                            // example, a 50-byte JSON gives 62, written "3e".
                            String commands = Integer.toHexString(jsonObject.toString().getBytes().length+12);
                            String commandg = "00";
                            String commandl = "1a000100";
                            String commandn = HexCodec.bytesToHexUpper(commanda.getBytes()) + commands + commandg + HexCodec.toLittleEndianHex(20001) + commandl + HexCodec.bytesToHexUpper(jsonObject.toString().getBytes());

                            Log.e("前面长度", jsonObject.toString().getBytes().length+"=="+"signature=="+jsonObject.toString());
                            Log.e("endData", commandn);

                            sendCommand(BleProtocolHelper.formatCommand(commandn));
                        } catch (Exception e) {
                        }
                    } else if (10002 == BleProtocolHelper.hexToInt(getDeviceData.substring(12,16))) {  //   b. 命令码10002

                        // The command code is read from hex chars 12 to 16 (bytes 6 and 7) of the
                        // buffered frame. errcode 0 repeats the same device-data request sent in
                        // onCreate, and anything else marks the link as down.
                        try {
                            // Parses the JSON decoded from the last fragment, not from the whole
                            // buffer.
                            JSONObject jsonObject=new JSONObject(getdatastr);
                            JSONObject jsonObjectTem = new JSONObject();
                            if (jsonObject.optInt("errcode")==0){
                                getDeviceData="";
                                String commanda ="QYZN";
                                // Same "0c" length field and code 21051 as the request sent in
                                // onCreate.
                                String commands = "0"+Integer.toHexString(12);
                                String commandg = "00";
                                String commandk =HexCodec.toLittleEndianHex(21051);
                                String commandl = "00000100";
                                String commandn = HexCodec.bytesToHexUpper(commanda.getBytes()) + commands + commandg + commandk + commandl ;
                                Log.e("endData发送数据", commandn);
                                sendCommand(BleProtocolHelper.formatCommand(commandn));

                            }else {
                                Log.e("蓝牙连接", "连接已断开");
                                isConnect = false;
                            }




                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    } else if (11051 == BleProtocolHelper.hexToInt(getDeviceData.substring(12,16))) {//  c. 命令码11051，返回设备数据
                        try {
                            // Unlike the other codes, this one decodes the whole buffered frame
                            // after the header, so a payload split across fragments is read in
                            // full.
                            getdatastr=HexCodec.hexToString(getDeviceData.substring(24));
                            if (!getdatastr.startsWith("{") && !getdatastr.endsWith("}")) {
                                // A non-JSON payload returns before the buffer is cleared or the
                                // handler is told.
                                return;
                            }
                            // From here on, sendScreenConfig and the mode selections have JSON to
                            // edit.
                            getJsonDate=getdatastr;
                            Log.e("getdatastr===",getdatastr);
                            beggetdevicedata = 2;
                            Log.e("getdatastr", getdatastr);
                            hindProDialog();
                            JSONObject jsonObjectPark=new JSONObject(getdatastr);
                            JSONObject jsonObject=jsonObjectPark.getJSONObject("park_ctrl");
                            // optInt gives 0 for a missing field.
                            prakLedNum=jsonObject.optInt("prakLedNum");
                            ledScreenMode=jsonObject.optInt("ledScreenMode");

                            tvProtocolValue.setText(""+prakLedNum);
                            // A mode outside 1 to 3 leaves the label as it was.
                            if (ledScreenMode==1){
                                tvModeValue.setText(getResources().getString(R.string. screen_display_mode1));
                            }else if (ledScreenMode==2){
                                tvModeValue.setText(getResources().getString(R.string. screen_display_mode2));
                            }else if (ledScreenMode==3){
                                tvModeValue.setText(getResources().getString(R.string. screen_display_mode3));
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        hindProDialog();

                        getDeviceData="";
                    } else if (11052 == BleProtocolHelper.hexToInt(getDeviceData.substring(12,16))) {
                        getDeviceData="";
                       showToastShort(getResources().getString(R.string. nbdevice_set_psw_txt_set_success));

                        hindProDialog();
                    }
                        // The buffer is cleared after every complete frame with the marker,
                        // whatever its code.
                        getDeviceData="";
                    // The raw last fragment goes to mHandler as message 6.
                    CommonUtils.sendHandlerMessage(mHandler, data, 6);
                } else {
                    getDeviceData="";
                    CommonUtils.sendHandlerMessage(mHandler, data, 6);
                }
            }
        } else if (bleMessage.type == 10) {
            // Type 10 restarts scanning; a later type-4 match then leads to a connection.
            BleController.getInstance().startScan();
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.appendAndPrint(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // From here on, BLE events are ignored until onResume.
        isShow = false;
    }

    @Override
    public final void onResume() {
        // Set before super so that events delivered during the resume are not dropped.
        isShow = true;
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        firstConnected = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        if (null != connectDialog)
            connectDialog.dismiss();
        if (null != dialogDeConnectd)
            dialogDeConnectd.dismiss();
        if (null != screenModeDialog)
            screenModeDialog.dismiss();
        if (null != mSetDialog)
            mSetDialog.dismiss();
        EventBus.getDefault().unregister(this);

        stopService(intentService);
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }


    /**
     * Returns the same editor as getEditor.
     */
    public final SharedPreferences.Editor getPut() {
        return editor;
    }

    /**
     * Drops the failed link before the connect dialog starts a new one.
     */
    public final void stateConnect() {
        stopConnection(this);
    }

    /**
     * A write failed, so no send is outstanding any more.
     */
    public final void onConnectFailed() {
        issend = false;
    }

    /**
     * Only clears firstConnected.
     */
    public static void StartActivityException(BleCamreaScreenDistryActivity activity) {
        clearFirstConnected(activity);
    }

    /**
     * Same result as isConnected.
     */
    public static boolean isConnect(BleCamreaScreenDistryActivity activity) {
        return activity.isConnect;
    }

    /**
     * Same result as isShowing.
     */
    public static boolean isShow(BleCamreaScreenDistryActivity activity) {
        return activity.isShow;
    }

    /**
     * Delegates to stopConnection.
     */
    public static void resetConnection(BleCamreaScreenDistryActivity activity) {
        stopConnection(activity);
    }

    /**
     * Delegates to showLedNumberDialog.
     */
    public static void showSetDialog(BleCamreaScreenDistryActivity activity) {
        showLedNumberDialog(activity);
    }

    /**
     * Each of these three delegates to the matching selectScreenMode method.
     */
    public static void onScreenMode1Selected(BleCamreaScreenDistryActivity activity) {
        selectScreenMode1(activity);
    }

    public static void onScreenMode2Selected(BleCamreaScreenDistryActivity activity) {
        selectScreenMode2(activity);
    }

    public static void onScreenMode3Selected(BleCamreaScreenDistryActivity activity) {
        selectScreenMode3(activity);
    }
}
