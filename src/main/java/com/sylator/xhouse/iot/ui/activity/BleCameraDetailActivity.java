/*
 * Shows one Bluetooth camera device and drives it over BLE. onCreate checks permissions and the
 * Bluetooth state, starts BLEService1 and a broadcast receiver, and calls connectBle, which shows
 * a spinner and starts a connect timer. Progress arrives as BleMessage events on the main thread.
 * onEventMainThread matches a scanned name to deviceName and records its address; when a handshake
 * frame arrives it marks the link online and sends a signed login frame. Later replies are
 * dispatched by command code: the login result, a time-settings exchange, and a picture transfer
 * whose raw hex chunks are collected between a start code and an end code and then decoded into
 * the preview. Button clicks build outgoing frames, every write goes through sendData's 500 ms
 * delay, and helper classes in the package reach private state through static accessors.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService1;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraCompat;
import com.sylator.xhouse.iot.camera.CameraUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import format.HexStringUtils;
import codec.SignUtils;
import app.constants.AppConstants;
import logging.LogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import protocol.BleProtocolHelper;
import tools.FilePathTools;
import util.DateUtils;
import util.PrefsUtils;

/**
 * The activity is its own OnClickListener, so every view registered in onCreate is handled in
 * onClick and dispatched by view id.
 */
public class BleCameraDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    /**
     * Spinner shown while connecting. connectBle and the connect button create it once and reuse
     * it. It is dismissed on a handshake, in onDestroy, or through the back-key listeners.
     */
    private ProgressDialog connectDialog;
    /**
     * Holds the running connect timer. cancelConnectTimer cancels it and sets it to null, and
     * connectBle always cancels before starting a new one, so this field refers to at most one
     * timer.
     */
    private CountDownTimer connectTimer;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new BleCameraDetailHandler(this);

    private Intent intentService;

    /**
     * Stays true until the first disconnect event or the first successful handshake. Only while it
     * is true does a disconnect raise the out-of-range alert, so that alert appears at most once
     * per screen instance.
     */
    private boolean firstConnected = true;

    /**
     * Set true only when a handshake frame arrives and reset on every disconnect path. The
     * settings screen receives blestatus 1 only while it is true.
     */
    private boolean isConnect = false;
    private boolean bleIsOpen = false;

    private BleController controller = BleController.getInstance();

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    private DeviceOptionDialog mSetDialog;
    private BleCameraDetailReceiver receiver;
    String alias;
    Long deviceId;
    String deviceName;
    String deviceType;
    Integer primaryUser;
    Vibrator vibrator;
    CameraPopWindow pop;
    VibrationEffect vibe;
    /**
     * True between onResume and onPause. BleMessage events that arrive while it is false are
     * dropped completely, picture chunks included.
     */
    private boolean isShow = false;
    /**
     * Device record sent to the settings screen as JSON. When there is no network it is built from
     * intent extras; otherwise only setBluetoothControl supplies it. Init messages read its
     * property list.
     */
    private BluetoothControlVo bluetoothControl;
    ImageButton titleImgbtnRight;
    TextView tv_bluetooth_status;
    String keyJson;
    /**
     * Address of the scanned device whose name equals deviceName. It is stored in the type 4
     * branch just before the delayed connect.
     */
    private String address;
    private Gson mGson;
    /**
     * Disconnect alert. It is dismissed before a new one is shown and again when a handshake
     * succeeds.
     */
    private AlertDialog dialogDeConnectd;
    int reconnect;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.logValue("resultCode: ", resultCode, TAG);
    }

    /**
     * Collected hex text of a picture. It is cleared when a capture starts and again when the
     * device sends start code 19003. At end code 19004, hexToBytes turns it into bytes. Other
     * screens receive it unchanged.
     */
    String imgPicBase64 = "";
    ArrayList<Byte> byteList = new ArrayList<>();
    /**
     * True only between start code 19003 and end code 19004. While it is true, any received
     * message without the frame prefix is appended to the picture text.
     */
    boolean beggetImg = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cameradetail);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        tv_bluetooth_status = findViewById(R.id.tv_bluetooth_status);
        imgCaput = findViewById(R.id.img_caput);
        titleImgbtnRight.setOnClickListener(this);
        findViewById(R.id.btn_capute).setOnClickListener(this);
        findViewById(R.id.tv_cardno).setOnClickListener(this);
        findViewById(R.id.btn_open).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_record).setOnClickListener(this);
        findViewById(R.id.btn_discriminate).setOnClickListener(this);
        findViewById(R.id.btn_connect).setOnClickListener(this);
        EventBus.getDefault().register(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibe = CameraCompat.createShortVibration();
        }
        // Token and userId come from the same private preference file, and static accessors expose
        // both to helper classes.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");

        // userId stays null when the stored string is empty. Any non-empty value must be numeric,
        // or parseLong throws and onCreate fails.
        if (!"".equals(sp.getString("userId", ""))) {
            userId = Long.parseLong(sp.getString("userId", ""));
        }
        // serializeNulls writes null fields of bluetoothControl as explicit JSON nulls. Turning
        // off HTML escaping keeps characters such as < and = literal in the JSON passed to the
        // settings screen.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        alias = getIntent().getStringExtra("alias");
        // Missing extras fall back to 0. deviceId 0 makes onResume skip the sync task, and
        // primaryUser 0 blocks the card-number screen.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceName = getIntent().getStringExtra("name");
        deviceType = getIntent().getStringExtra("deviceType");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        setBarTitle(alias);
        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The data-processing service must be running before any connect, because connection and
        // message events come back through EventBus and the receiver registered below.
        intentService = new Intent(this, BLEService1.class);
        //启动蓝牙数据处理服务
        startService(intentService);
        BleController.getInstance().initialize();
        //注册广播接收器
        receiver = new BleCameraDetailReceiver(this);
        // The filter combines the app's own device-list, connect, message and stop actions with
        // adapter state changes, ACL connect and disconnect, and screen on and off.
        IntentFilter filter = CameraUtils.buildActionFilter("action.update.device.list",
                "action.connected.one.device",
                "action.receive.message",
                "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED
        );
        CameraUtils.addFilterActions(filter,
                BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_SCREEN_OFF
        );
        // On API 33 and later, registration goes through CameraCompat with the same receiver and
        // filter; older versions register directly. Either way, onDestroy must unregister it
        // exactly once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraCompat.registerCameraDetailReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
        // Makes sure the time-settings request (41026) goes out only after the first successful
        // login reply on this screen.
        isFrist = true;

        int REQUEST_CODE = 1;

        // The whole permission and connect block runs only when a permission_location preference
        // has been stored. With the default of -1 nothing connects from here and the status stays
        // offline.
        if ((int) PrefsUtils.getPreference(this, -1, "permission_location") != -1) {
            boolean permission = false;
            // permission becomes true if any single BLE permission is missing, and then all of
            // them are requested together.
            for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                    permission = true;
                }
            }
            if (permission) {
                // onRequestPermissionsResult only logs granted entries, so a grant does not start
                // a connect; nothing there calls connectBle.
                ActivityCompat.requestPermissions(this,
                        AppConstants.permissionsBle,
                        REQUEST_CODE);
            } else {
                //检测蓝牙是否支持
                if (!BleController.getInstance().initialize()) {
                    showToastShort(getString(R.string.add_device_txt_unable_support_ble));
                } else {
                    if (!BleController.getInstance().isBluetoothEnabled()) {
                        //未开启则发起开启请求
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // On API 31+ the enable request needs BLUETOOTH_CONNECT. Without it nothing is
                        // launched, and onActivityResult only logs, so enabling Bluetooth there
                        // does not start a connect.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                            startActivityForResult(intent, 10);
                        }
                    } else { //蓝牙已开启
                        // Bluetooth is already on, so the spinner and the connect timer start
                        // right away.
                        bleIsOpen = true;
                        connectBle();

                    }
                }
            }
        }
        // The status always starts as offline in red. Only a handshake frame in onEventMainThread
        // turns it to online in green.
        tv_bluetooth_status.setText(getResources().getString(R.string.device_wifible_bleoffline));
        tv_bluetooth_status.setTextColor(getResources().getColor(R.color.red));
    }

    int num = 0;

    @Override
    public void onClick(View view) {
        // Every click vibrates first: with the prebuilt VibrationEffect on API 26 and later,
        // otherwise with a 70 ms legacy vibrate.
        int viewId = view.getId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(vibe); // VibrationEffect
        } else {
            vibrator.vibrate(70);
        }
        if (viewId == R.id.btn_discriminate) {
            Intent intent = new Intent(this, BleDiscriminateActivity.class);
            intent.putExtra("name", deviceName);
            intent.putExtra("imgPicBase64", imgPicBase64);
            startActivity(intent);
        } else if (viewId == R.id.tv_cardno) {
            // primaryUser comes from the intent and is 0 when absent. Only the value 1 may open
            // the card-number screen; any other value gets the not-admin toast and returns.
            if (!primaryUser.equals(1)) {
                showToastShort(getResources().getString(R.string.scene_txt_not_admin_not_opt));
                return;
            }
            Intent intent = new Intent(this, BleCamerCardNoActivity.class);
            intent.putExtra("deviceName", deviceName);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceName", deviceName);
            startActivity(intent);

        } else if (viewId == R.id.btn_capute) {
            // A capture clears any earlier picture and the chunk flag, then sends header-only
            // command 29002. The device is expected to answer with 19003, then raw chunks, then
            // 19004, all handled in onEventMainThread.
            showProDialog();
            imgPicBase64 = "";
            beggetImg = false;
            // Every frame here has the same layout: a 4-byte magic, a 2-byte length, a 2-byte
            // command, 4 fixed bytes, then optional JSON. In hex the command sits at characters 12
            // to 16 and the payload starts at 24, which is how received frames are parsed.
            String s = HexStringUtils.bytesToHexUpper("QYZN".getBytes()) + HexStringUtils.getLengthPrefix("") + HexStringUtils.toLittleEndianHex(29002) + "00000100";
            Log.e("endData发送数据", s);
            String sendData1 = BleProtocolHelper.encodeFrame(s);
            sendData(sendData1);
        } else if (viewId == R.id.btn_record) {
            Intent intent = new Intent(this, BleCamerCardLogActivity.class);
            intent.putExtra("deviceName", deviceName);
            startActivity(intent);
        } else if (viewId == R.id.btn_open) {
            // The length byte counts the JSON body plus the 12-byte header. A 33-byte body gives
            // 45, written as 2d followed by 00. The frame uses command 21001 with action on;
            // btn_close sends the same frame with action off.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userName", "auto");
                jsonObject.put("action", "on");
                String frame = HexStringUtils.bytesToHexUpper("QYZN".getBytes()) + Integer.toHexString(jsonObject.toString().getBytes().length + 8 + 4) + "00" + HexStringUtils.toLittleEndianHex(21001) + "1a000100" + HexStringUtils.bytesToHexUpper((jsonObject.toString().getBytes()));
                String sendData1 = BleProtocolHelper.encodeFrame(frame);
                sendData(sendData1);
            } catch (Exception e) {
                // Any failure while building the frame is rethrown unchecked, so it propagates out
                // of onClick and nothing is sent.
                throw new RuntimeException(e);
            }
        } else if (viewId == R.id.btn_close) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userName", "auto");
                jsonObject.put("action", "off");
                String frame = HexStringUtils.bytesToHexUpper("QYZN".getBytes()) + Integer.toHexString(jsonObject.toString().getBytes().length + 8 + 4) + "00" + HexStringUtils.toLittleEndianHex(21001) + "1a000100" + HexStringUtils.bytesToHexUpper((jsonObject.toString().getBytes()));
                String sendData1 = BleProtocolHelper.encodeFrame(frame);
                sendData(sendData1);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else if (viewId == R.id.title_imgbtn_right) {
            Intent intent = new Intent(this, BleCameraSetActivity.class);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("primaryUser", primaryUser);
            intent.putExtra("imgPicBase64", imgPicBase64);
            intent.putExtra("deviceName", deviceName);
            intent.putExtra("deviceId", deviceId);
            // blestatus is added only while connected, so the settings screen sees the extra as
            // absent otherwise.
            if (isConnect) {
                intent.putExtra("blestatus", 1);
            }
            // If bluetoothControl has not been set yet, Gson serialises null as the text null, and
            // that is what the settings screen receives.
            intent.putExtra("bluetooth", mGson.toJson(bluetoothControl));
            intent.putExtra("alias", alias);
            startActivity(intent);
        } else if (viewId == R.id.btn_connect) {
            // Tears down any GATT connection and scan, then shows the same spinner that connectBle
            // uses but with the second back-key listener. It starts no timer here;
            // CameraDetailRefreshTask runs 1 s later instead.
            disconnectBle();
            if (connectDialog != null)
                connectDialog.dismiss();
            else
                connectDialog = new ProgressDialog(BleCameraDetailActivity.this);
            isConnect = false;
            connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
            connectDialog.setIndeterminate(true);
            connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            connectDialog.setCancelable(true);
            connectDialog.setCanceledOnTouchOutside(false);
            connectDialog.show();
            connectDialog.setOnKeyListener(new BleCameraDetailBackKeyListener2(this));
            mHandler.postDelayed(new CameraDetailRefreshTask(this), 1000);
        }

    }

    boolean isFrist;
    ImageView imgCaput;

    @Override
    public final void onPause() {
        Log.e("onPause", "onPause");
        // Clearing isShow here makes onEventMainThread ignore every BleMessage until the next
        // onResume.
        isShow = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        isShow = true;
        // A network type of -1 means no network. The device record is then built from the intent
        // extras, and deviceName also serves as the device number.
        if (NetworkUtil.getNetworkType(this) == -1) {
            bluetoothControl = new BluetoothControlVo();
            bluetoothControl.setDeviceAlias(alias);
            bluetoothControl.setDeviceType(deviceType);
            bluetoothControl.setId(deviceId);
            bluetoothControl.setPrimaryUser(primaryUser);
            bluetoothControl.setDeviceName(deviceName);
            bluetoothControl.setDeviceNo(deviceName);
        } else {
            if (NetworkUtil.getNetworkType(this) != -1) {
                Log.e("deviceId.=", "" + deviceId);
                // The sync task is posted 200 ms later, and only for a non-null, non-zero
                // deviceId.
                if (deviceId != null && deviceId != 0) {
                    mHandler.postDelayed(new BleCameraDetailSyncTask(this), 200);
                }
            }
        }
        super.onResume();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only granted entries are logged. Denied permissions are not handled and no connect is
        // started.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraUtils.logWithText(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    boolean isSendBleCameraDate;

    /**
     * Every outgoing frame is posted 500 ms later on a new Handler bound to the calling thread's
     * looper, and BleSendCommandRunnable performs the write. Frames sent one after another on the
     * main thread keep their order because they all share the same delay.
     */
    public final void sendData(final String content) {
        new Handler().postDelayed(new BleSendCommandRunnable(this, content), 500);
    }

    public final void startConnectTimer() {
        // Keeps the started timer so that cancelConnectTimer can stop it. Both callers cancel
        // first, so two timers never run together.
        connectTimer = new BleCameraConnectTimer(this).start();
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
     * Reuses the existing spinner when there is one, resets isConnect, shows the spinner, and
     * restarts the connect timer. The handshake later dismisses the spinner and cancels the timer.
     */
    public final void connectBle() {
        if (connectDialog != null)
            connectDialog.dismiss();
        else
            connectDialog = new ProgressDialog(BleCameraDetailActivity.this);
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // The back-key listener is set after show; it gets the activity so it can act on the
        // dialog and timer through the static accessors.
        connectDialog.setOnKeyListener(new BleCameraDetailBackKeyListener(this));
        cancelConnectTimer();
        startConnectTimer();
    }

    @Override
    public final void onDestroy() {
        // Flags are cleared and the timer cancelled before the disconnect, so no later timer tick
        // or event sees a live connection.
        firstConnected = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        disconnectBle();
        // EventBus, the service and the receiver are all released here, matching their
        // registration in onCreate. Unregistering a receiver that is not registered throws
        // IllegalArgumentException, so this must run once.
        EventBus.getDefault().unregister(this);
        stopService(intentService);
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        // Events are handled on the main thread, so it is safe to touch views and dialogs here.
        CameraUtils.logWithInt(new StringBuilder().append(isShow).append("=="), bleMessage.type, "isSHow");
        if (!isShow) {
            return;
        }
        int type = bleMessage.type;
        // For an init message, this looks up the property whose key is "1", and the last match
        // wins. bluetoothControl and its property list must already be set, because they are read
        // directly.
        if (type == 0) {
            if (bleMessage.isInit) {
                String JKEY = "";
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    if (TextUtils.equals(((PropertyVo) bluetoothControl.getProperties().get(i)).getKey(), "1")) {
                        JKEY = ((PropertyVo) bluetoothControl.getProperties().get(i)).value;
                    }
                }
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                if (isConnect) {
                    if (JKEY != null && !"".equals(JKEY)) {
                        JKEY.substring(2, 14);
                    }
                    Log.e("发送删除命令", "发送");
                }
            }
        } else if (type == 1) {
            // A disconnect sets the status to offline and clears isConnect. Only the first
            // disconnect also raises the alert, because firstConnected is cleared right away.
            if (!bleMessage.status) {
                Log.e("蓝牙连接", "连接已断开11111");
                tv_bluetooth_status.setText(getResources().getString(R.string.device_wifible_bleoffline));
                tv_bluetooth_status.setTextColor(getResources().getColor(R.color.red));
                isConnect = false;
                if (firstConnected) {
                    firstConnected = false;
                    // An alert already on screen is dismissed so that two disconnect alerts never
                    // stack.
                    if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                        dialogDeConnectd.dismiss();
                        dialogDeConnectd.cancel();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.device_set_remind));
                    builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
                    builder.setCancelable(false);
                    builder.setPositiveButton(getString(R.string.dialog_ok), new BleCameraDetailDialogListener(this));
                    // Skipping the alert while finishing avoids adding a window to an activity
                    // that is going away.
                    if (!isFinishing()) {
                        dialogDeConnectd = builder.show();
                    }
                }
            }
        } else if (type == 2) {
            // After pairing, and only for the BLUETOOTH_CAMERA type, isSendBleCameraDate is set
            // and BleCameraSendDataRunnable runs 5 s later. Any received type 6 message clears the
            // flag again.
            if (TextUtils.equals(deviceType, "BLUETOOTH_CAMERA")) {
                isSendBleCameraDate = true;
                new Handler().postDelayed(new BleCameraSendDataRunnable(this), 5000);
            }
            String logText = FilePathTools.appendHexText(TAG, "蓝牙连接", new StringBuilder());
            CameraUtils.logWithPair(new StringBuilder("配对成功：address："), address, "==", logText);
        } else if (type == 3) {
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
        } else if (type == 4) {
            // A scan result whose name exactly matches deviceName, case-sensitive, stops the scan
            // and connects 300 ms later. The local address variable shadows the field, so
            // this.address is used to store it.
            String name = bleMessage.name;
            String address = bleMessage.address;
            StringBuilder builder = LogHelper.buildText("name=", name, "devicename=");
            cn.jiguang.a.LogAndViewSteps.logWithValue(deviceName, "扫描名字", builder);
            if (name.equals(deviceName)) {
                this.address = address;
                BleController.getInstance().stopScan();
                delayConnect();
            }
        } else if (type == 6) {
            String hexString = bleMessage.message;
            CameraUtils.logMessage("接收数据", hexString, "发送接收的数据");
            CameraUtils.logWithLong(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));
            isSendBleCameraDate = false;
            // Only messages that begin with the fixed prefix 51595A4E, compared in upper case, are
            // parsed as frames. Any other message is a picture chunk while beggetImg is set and is
            // ignored otherwise.
            if (hexString != null && hexString.toUpperCase().startsWith("51595A4E")) {
                String content = "";
                // The payload starts after the 24-hex-character header. A header-only frame leaves
                // content empty, so it cannot match handshake and goes on to command dispatch.
                if (hexString.length() > 24) {
                    content = HexStringUtils.hexToString(hexString.substring(24));
                    Log.e("json===", content);
                }
                // A handshake payload marks the link connected and online, stops the timer, closes
                // both dialogs, and then answers with the signature.
                if (-1 != content.indexOf("handshake")) {
                    JSONObject job = new JSONObject();
                    try {
                        Log.e("passwprd", "******");
                        isConnect = true;
                        bleIsOpen = true;
                        try {
                            showToastShort(getResources().getString(R.string.lock_or_bluetooth_txt_connected_succed));
                            tv_bluetooth_status.setText(getResources().getString(R.string.device_wifible_bleonline));
                            tv_bluetooth_status.setTextColor(getResources().getColor(R.color.green));
                        } catch (Exception e) {
                            Log.e("errorToast", e.toString());
                        }
                        firstConnected = false;
                        Log.d(TAG, "receivedData: 发送message没有被拦截");
                        //连接成功关闭加载对话框
                        cancelConnectTimer();
                        if (connectDialog != null) {
                            connectDialog.dismiss();
                        }
                        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                            dialogDeConnectd.dismiss();
                            dialogDeConnectd.cancel();
                        }
                        // 握手后发送签名
                        job.put("signature", SignUtils.sign("YOUR_DEVICE_PASSWORD"));
                        Log.e("前面长度", job.toString().getBytes().length + "==signature==" + job.toString());
                        // The login frame uses command 20001 with the fixed bytes 01000100, while
                        // control frames use 1a000100. Its length is body plus 12, as for the open
                        // and close frames.
                        String endData = HexStringUtils.bytesToHexUpper("QYZN".getBytes()) + Integer.toHexString(job.toString().getBytes().length + 8 + 4) + "00" + HexStringUtils.toLittleEndianHex(20001) + "01000100" + HexStringUtils.bytesToHexUpper((job.toString().getBytes()));
                        Log.e("endData", endData);
                        String sendData = BleProtocolHelper.encodeFrame(endData);
                        sendData(sendData);
                    } catch (Exception e) {
                    }
                } else {
                    // The command code is the 4 hex characters right after the length field,
                    // characters 12 to 16.
                    int commandCode = BleProtocolHelper.parseCommandCode(hexString.substring(12, 16));
                    // Reply to the login frame. optInt yields 0 when errcode is missing, so a
                    // reply without errcode takes the success path. errcode 1 means the device
                    // still has to be added, and any other value is treated as a failed connect.
                    if (commandCode == 10002) {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            if (jsonObject.optInt("errcode") == 0) {
                                hindProDialog();
                                if (isFrist) {
                                    isFrist = false;
                                    // "0" plus toHexString(12) gives "0c", so the length field
                                    // reads 0c00 for this 12-byte header-only request, command
                                    // 41026.
                                    String endData = HexStringUtils.bytesToHexUpper("QYZN".getBytes()) + "0" + Integer.toHexString(12) + "00" + HexStringUtils.toLittleEndianHex(41026) + "00000100";
                                    Log.e("endData发送数据", endData);
                                    String sendData = BleProtocolHelper.encodeFrame(endData.toUpperCase());
                                    sendData(sendData);
                                }
                            } else if (jsonObject.optInt("errcode") == 1) {
                                String message = getResources().getString(R.string.bluetooth_txt_device_init_need_add);
                                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                                dialog.setTitle(R.string.device_set_remind);
                                dialog.setMessage(message);
                                dialog.setCancelable(false);
                                // The dialog cannot be cancelled, so only the OK button, through
                                // BleCameraDetailDismissListener, closes it.
                                dialog.setPositiveButton(R.string.dialog_ok, new BleCameraDetailDismissListener(this));

                                Dialog alert = dialog.create();
                                alert.setCanceledOnTouchOutside(false);
                                alert.show();
                                hindProDialog();
                            } else {
                                showToastShort(getResources().getString(R.string.ble_connect_failed));
                                hindProDialog();
                                Log.e("蓝牙连接", "连接已断开");
                                isConnect = false;
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    } else if (commandCode == 19003) {
                        //实况拍照
                        String endData = HexStringUtils.bytesToHexUpper("QYZN".getBytes()) + "0" + Integer.toHexString(12) + "00" + HexStringUtils.toLittleEndianHex(29003) + "00000100";
                        // Code 19003 starts a picture transfer. The app acknowledges with 29003,
                        // clears the buffer and sets beggetImg so that the raw chunks that follow
                        // are collected.
                        String sendData = BleProtocolHelper.encodeFrame(endData);
                        sendData(sendData);
                        imgPicBase64 = "";
                        beggetImg = true;
                    } else if (commandCode == 31026) {
                        //设置时区
                        String jsonDate = HexStringUtils.hexToString(hexString.substring(24));
                        // Code 31026 carries the device's time-zone and NTP settings. They are
                        // kept in fields, and sendTimeSync replies with them, replacing only the
                        // date and clock values. Missing ints become 0 and a missing NTPServer
                        // becomes an empty string through the opt methods.
                        Log.e("cardJson..", jsonDate);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonDate);
                            time_zone = jsonObject.optInt("time_zone");
                            year = jsonObject.optInt("year");
                            month = jsonObject.optInt("month");
                            day = jsonObject.optInt("day");
                            hour = jsonObject.optInt("hour");
                            min = jsonObject.optInt("min");
                            sec = jsonObject.optInt("sec");
                            NTPEnabled = jsonObject.optInt("NTPEnabled");
                            NTPServer = jsonObject.optString("NTPServer");
                            Port = jsonObject.optInt("Port");
                            Enabled = jsonObject.optInt("Enabled");
                            sendTimeSync();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else if (commandCode == 19004) {
                        Log.e("datalenght==", "获取完成");
                        // End of the transfer. The collected hex is turned into bytes and decoded.
                        // decodeByteArray returns null for data that is not a complete image, and
                        // setting a null bitmap clears the preview. The app then acknowledges with
                        // 29004 and hides the progress dialog.
                        byte[] data = BleProtocolHelper.hexToBytes(imgPicBase64);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        LogHelper.logWithInt(new StringBuilder(), data.length, "", "result===");
                        imgCaput.setImageBitmap(bitmap);
                        beggetImg = false;
                        String endData = HexStringUtils.bytesToHexUpper("QYZN".getBytes()) + "0" + Integer.toHexString(12) + "00" + HexStringUtils.toLittleEndianHex(29004) + "00000100";
                        Log.e("endData发送数据", endData);
                        String sendData = BleProtocolHelper.encodeFrame(endData);
                        sendData(sendData);
                        hindProDialog();
                    }
                }
            } else if (beggetImg) {
                // Non-frame messages are appended only while a transfer is open, so their arrival
                // order decides the byte order of the picture.
                imgPicBase64 = FilePathTools.appendHexText(imgPicBase64, hexString, new StringBuilder());
            }
            // Scanning restarts after every type 6 message, whichever branch handled it.
            BleController.getInstance().startScan();
        }
    }

    /**
     * Values from the last 31026 reply. sendTimeSync overwrites year through sec with the current
     * time before it sends them back.
     */
    Integer year;
    Integer time_zone;
    Integer month;
    Integer day;
    Integer hour;
    Integer min;
    Integer sec;
    Integer NTPEnabled;
    String NTPServer;
    Integer Port;
    Integer Enabled;
    boolean isSynSend;

    /**
     * Only a 14-character timestamp is split, at fixed offsets: 0 to 4 year, 4 to 6 month, 6 to 8
     * day, 8 to 10 hour, 10 to 12 minute, 12 to 14 second. Otherwise the device's own values are
     * sent back unchanged. time_zone and the NTP fields always come from the reply.
     */
    public final void sendTimeSync() {
        long currentTimeMillis = System.currentTimeMillis();
        String nowTime = DateUtils.formatTimestamp(currentTimeMillis, "yyyyMMddHHmmss");
        Log.e("nowtime..", nowTime);
        if (nowTime != null && nowTime.length() == 14) {
            year = ActivityCommandHelper.parseSubstringInt(0, 4, nowTime);
            month = ActivityCommandHelper.parseSubstringInt(4, 6, nowTime);
            day = ActivityCommandHelper.parseSubstringInt(6, 8, nowTime);
            hour = ActivityCommandHelper.parseSubstringInt(8, 10, nowTime);
            min = ActivityCommandHelper.parseSubstringInt(10, 12, nowTime);
            sec = ActivityCommandHelper.parseSubstringInt(12, 14, nowTime);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("time_zone", time_zone);
            jsonObject.put("year", year);
            jsonObject.put("month", month);
            jsonObject.put("day", day);
            jsonObject.put("hour", hour);
            jsonObject.put("min", min);
            jsonObject.put("sec", sec);
            jsonObject.put("NTPEnabled", NTPEnabled);
            jsonObject.put("NTPServer", NTPServer);
            jsonObject.put("Port", Port);
            jsonObject.put("Enabled", Enabled);
            // The time frame uses command 41025 with the control-frame bytes 1a000100. Its length
            // field comes from getLengthPrefix applied to the JSON text.
            String endData = HexStringUtils.bytesToHexUpper("QYZN".getBytes()) + HexStringUtils.getLengthPrefix(jsonObject.toString()) + HexStringUtils.toLittleEndianHex(41025) + "1a000100" + HexStringUtils.bytesToHexUpper((jsonObject.toString().getBytes()));
            String sendData = BleProtocolHelper.encodeFrame(endData);
            sendData(sendData);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public final void delayConnect() {
        // BleCameraConnectRunnable runs 300 ms after the scan has stopped, on the looper of the
        // thread that called this.
        new Handler().postDelayed(new BleCameraConnectRunnable(this), 300);
    }

    boolean isplay11;
    long stimel;


    public final void disconnectBle() {
        // Clears the connected flag first, then closes the GATT connection through the static
        // BleController call and stops scanning. controller comes from getInstance when the
        // activity is created.
        isConnect = false;

        if (controller != null) {
            BleController.closeGatt();
            controller.stopScan();
        }
    }

    /**
     * These static accessors let the package's listener, timer, receiver and runnable classes read
     * and change private state. Each one reads or writes only the field its name describes.
     */
    public static CountDownTimer getConnectTimer(BleCameraDetailActivity activity) {
        return activity.connectTimer;
    }

    public static boolean isConnect(BleCameraDetailActivity activity) {
        return activity.isConnect;
    }

    public static String getAddress(BleCameraDetailActivity activity) {
        return activity.address;
    }

    public static void setAddress(BleCameraDetailActivity activity, String value) {
        activity.address = value;
    }

    public static void setConnect(BleCameraDetailActivity activity, boolean value) {
        activity.isConnect = value;
    }

    public static ProgressDialog getConnectDialog(BleCameraDetailActivity activity) {
        return activity.connectDialog;
    }

    public static AlertDialog getDialogDeConnectd(BleCameraDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static void setBleIsOpen(BleCameraDetailActivity activity, boolean value) {
        activity.bleIsOpen = value;
    }

    public static BleController getController(BleCameraDetailActivity activity) {
        return activity.controller;
    }

    public static Handler getHandler(BleCameraDetailActivity activity) {
        return activity.mHandler;
    }

    public static Gson getGson(BleCameraDetailActivity activity) {
        return activity.mGson;
    }

    public static void setBluetoothControl(BleCameraDetailActivity activity, BluetoothControlVo value) {
        activity.bluetoothControl = value;
    }

    public static BluetoothControlVo getBluetoothControl(BleCameraDetailActivity activity) {
        return activity.bluetoothControl;
    }

    public static SharedPreferences.Editor getEditor(BleCameraDetailActivity activity) {
        return activity.editor;
    }

    /**
     * Instance forms of the connect-dialog getter and the isConnect setter, for callers that hold
     * the activity directly.
     */
    public ProgressDialog getConnectDialog() {
        return connectDialog;
    }

    public void setConnect(boolean value) {
        isConnect = value;
    }

    public static final int INIT_VALUE = 0;

    /**
     * Clearing this flag stops any later disconnect event from raising the out-of-range alert.
     */
    public static void clearFirstConnected(BleCameraDetailActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * Returns the same connectDialog field as getConnectDialog and access$getConnectDialog.
     */
    public static ProgressDialog getProgressDialog(BleCameraDetailActivity activity) {
        return activity.connectDialog;
    }

    public static ProgressDialog access$getConnectDialog(BleCameraDetailActivity activity) {
        return activity.connectDialog;
    }

    public static AlertDialog access$getDialogDeConnectd(BleCameraDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * Returns the same controller as getController.
     */
    public static BleController getBleClient(BleCameraDetailActivity activity) {
        return activity.controller;
    }

    public static String getLogTag(BleCameraDetailActivity activity) {
        return activity.TAG;
    }

    public final void stopScan() {
        controller.stopScan();
    }

    /**
     * Delegates to cancelConnectTimer, so it also sets the timer field to null.
     */
    public final void stopTimer() {
        cancelConnectTimer();
    }

    public static Long getUserId(BleCameraDetailActivity activity) {
        return activity.userId;
    }

    public static String getToken(BleCameraDetailActivity activity) {
        return activity.token;
    }
}
