/*
 * Lets the user view and edit a BLE camera's plate-recognition settings over a Bluetooth link.
 * onCreate binds the controls, starts BLEService1, registers a broadcast receiver and the
 * EventBus, checks BLE permissions and sends a first request frame with command 21021. Link and
 * data events arrive as BleMessage objects in onEventMainThread. That method answers the
 * handshake, asks for the settings again after a successful reply, collects the settings reply
 * into getDeviceData and passes each frame to mHandler. Clicks change the int fields that mirror
 * the settings, and Save writes them into the stored JSON and sends it as command 21022. Frames
 * are hex text: the QYZN magic, a length, a command id at hex characters 12 to 16, and JSON text
 * after the 24th character.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService1;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.popwindow.AddDevice1PopWindow;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import format.HexStringUtils;
import logging.LogFormatUtils;
import protocol.BleProtocolHelper;
import util.PrefsUtils;
import app.constants.AppConstants;

public  class BleCamreaRecognizeActivity extends BaseActivity {
    /**
     * Kept so that showDisconnectDialog and the connect event can close a dialog that is still
     * showing before anything replaces it.
     */
    private AlertDialog dialogDeConnectd;

    /**
     * Its properties are searched for key "1" when an init event arrives; it is assigned only
     * through setBluetoothControl.
     */
    private BluetoothControlVo bluetoothControl;

    private BleCamreaRecognizeReceiver receiver;

    private Intent intentService;
    /**
     * Cleared by disconnect events, by showConnectDialog and by resetConnection, and set by the
     * connected event.
     */
    private boolean isConnect = false;
    private boolean bleIsOpen = false;
    /**
     * 是否第一次连接
     */
    private boolean firstConnected = true;

    /**
     * True from onResume until onStop; onEventMainThread drops every event while it is false.
     */
    private boolean isShow = false;
    private ProgressDialog connectDialog;
    private CountDownTimer connectTimer;
    /**
     * Singleton that sendCommand writes through and that the scan events start and stop.
     */
    private BleController controller = BleController.getInstance();
    /**
     * sendDeviceSettings parses this and needs a "vehicle_identify_setup" object inside it; while
     * it is still empty, Save returns without sending.
     */
    String deviceTypeJson = "";

    /**
     * 用户的id
     */
    private Long userId;

    Button btn_save;


    ImageView img_rear_set,img_counterfeiting_open;

    TextView tv_blecamera_recog_captue_err,tv_recog_counterfeit_level,tv_recog_interval,tv_blecamera_recog_captue_direction;


    AddDevice1PopWindow popBlecameraRec;
    private ImageButton titleImgbtnRight;


    private Gson mGson;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;


    /**
     * At most one interval dialog is kept; a new click dismisses the old one first.
     */
    private DeviceOptionDialog mSetDialog;

    private String token;

    /**
     * Filled from the scan result whose name matches the device name passed in the intent.
     */
    private String address;
    String keyJson;

    String alias;
    Long deviceId;
    String deviceName;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new BleCamreaRecognizeHandler(this);
    /**
     * Each value defaults to 0 and is written unchanged under "vehicle_identify_setup" on Save;
     * the toggles and radio pairs switch their fields between 0 and 1.
     */
    int snap_cp_mode,
    veh_enable,
    veh_InvalidLprLevel,
    noreport_abnormal,
    veh_usetype,
    noplate_snap,
    veh_vsEnd,
    invalid_level,
    plate_direction,
    plate_interval,
    plate_realtime_show;

    int reconnect;
    public static final int DEFAULT_VALUE = 0;
    RadioButton radio1,radio2,radio3,radio4,radio8,radio9;

    /**
     * 发送第一条命令
     */
    boolean issend;
    int usableHeight ;

    int usableWidth ;
    float   heightrate;
    float  widthrate ;

    long stimel;

    int num = 0;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i <grantResults.length ; i++) {
            if (grantResults[i]== PackageManager.PERMISSION_GRANTED){
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        LogFormatUtils.logIntWithTag("resultCode: ", resultCode, TAG);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * 是否在同步发送信息 默认false
     */
    boolean isSynSend = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blecamera_recognize);
        //绑定控件
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        btn_save = findViewById(R.id.btn_save);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        img_rear_set = findViewById(R.id.img_rear_set);
        tv_recog_interval = findViewById(R.id.tv_recog_interval);
        tv_blecamera_recog_captue_direction = findViewById(R.id.tv_blecamera_recog_captue_direction);
        tv_blecamera_recog_captue_err=   findViewById(R.id.tv_blecamera_recog_captue_err);
        img_counterfeiting_open = findViewById(R.id.img_counterfeiting_open);
        tv_recog_counterfeit_level = findViewById(R.id.tv_recog_counterfeit_level);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio3 = findViewById(R.id.radio3);
        radio4 = findViewById(R.id.radio4);
        radio8 = findViewById(R.id.radio8);
        radio9 = findViewById(R.id.radio9);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setFinishOnTouchOutside(false);
        // The token and the user id come from the app's private preferences; userId stays null
        // when no id is stored.
        sp = getSharedPreferences("xhouseiot",Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token","");
        String userIdStr = sp.getString("userId","");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // serializeNulls keeps null fields in the output and disableHtmlEscaping leaves characters
        // such as < and > as they are.
        mGson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .serializeNulls()
                .setPrettyPrinting()
                //禁止转义html标签
                .disableHtmlEscaping()
                .create();
        alias = getIntent().getStringExtra("alias");
        // deviceId falls back to 0 when the extra is missing.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceName = getIntent().getStringExtra("name");
        //设置标题栏
        setBarTitle(getResources().getString(R.string.blecamera_recog_set));
        registerBack();

        // The service is started before the controller is initialized and before the receiver is
        // registered.
        intentService = new Intent(this, BLEService1.class);
        startService(intentService);
        //启动蓝牙服务
        BleController.getInstance().initialize();

        receiver = new BleCamreaRecognizeReceiver(this);
        IntentFilter filter = CameraLogUtils.buildActionFilter(
                "action.update.device.list",
                "action.connected.one.device",
                "action.receive.message",
                "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED
        );
        CameraLogUtils.addFilterActions(
                filter,
                BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_SCREEN_OFF
        );
        // From Android 13 on, a receiver registered at runtime must state whether it is exported,
        // so a helper does the registration there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BleActivityReceivers.registerBleCamreaRecognizeReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
       // All thirteen controls share onClick, which branches on the view id.
       int[] ids = {R.id.img_rear_set, R.id.tv_recog_interval, R.id.tv_blecamera_recog_captue_err, R.id.tv_blecamera_recog_captue_direction, R.id.img_counterfeiting_open, R.id.tv_recog_counterfeit_level, R.id.btn_save, R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio8, R.id.radio9};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this::onClick);
        }




        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels-20;
        int locationPermission = (Integer) PrefsUtils.getPreference(this, -1, "permission_location");
        // The height is 0.5625 of the width; on a 1080 px screen the width is 1060 and the height
        // is (int) 596.25 = 596.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams
                (width,(int) (width*0.5625));//创建线性布局的LayoutParams

        linearParams.gravity = Gravity.CENTER_HORIZONTAL;//view在布局中的位置


        // The progress dialog opens before the first request frame is sent at the end of onCreate.
        showProDialog1();
        boolean refuse = false;
        // If any BLE permission is missing, the whole set is requested with code 1; otherwise BLE
        // support and the adapter state are checked right away.
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            int permissionChecker = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]);
            if (permissionChecker != PackageManager.PERMISSION_GRANTED) {
                refuse = true;
            }
        }
        if (refuse) {
            androidx.core.app.ActivityCompat.requestPermissions(BleCamreaRecognizeActivity.this, AppConstants.permissionsBle, 1);
        } else {
            boolean is = BleController.getInstance().initialize();
            if (!is) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else if (!BleController.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S), so older
                // versions may request enabling without it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    this.startActivityForResult(enableBtIntent, 10);
                }
            }
        }
        // The settings buffer is cleared before the request, so only the reply frames collect in
        // it.
        getDeviceData = "";
        // This is a header-only frame: "QYZN" as hex 51595A4E, length "0c00" (12 bytes, the header
        // itself), command 21021 as little-endian hex, then "00000100", which makes 24 hex
        // characters and carries no JSON.
        String endData = codec.HexCodec.bytesToHex("QYZN".getBytes()) + "0" + Integer.toHexString(12) + "00" + codec.HexCodec.toLittleEndianHex(21021) +
                "00000100";

        Log.e("endData发送数据", endData);
        sendCommand(BleProtocolHelper.toHexPacket(endData));
    }

    public void onClick(View view) {
        // Any exception raised while sending is rethrown unchecked, which ends the activity
        // instead of being ignored.
        if (view.getId() == R.id.btn_save) {
            try {
                showProDialog1();
                sendDeviceSettings();
            } catch (Exception exception) {
                throw new RuntimeException(exception);
            }
        } else if (view.getId() == R.id.img_rear_set) {
            // A plain toggle: a 0 turns into 1 with the open icon, and a 1 turns into 0 with the
            // close icon.
            if (veh_vsEnd == 0) {
                veh_vsEnd = 1;
                img_rear_set.setImageResource(R.mipmap.open);
            } else {
                veh_vsEnd = 0;
                img_rear_set.setImageResource(R.mipmap.close);
            }
        } else if (view.getId() == R.id.img_counterfeiting_open) {
            if (veh_enable == 0) {
                veh_enable = 1;
                img_counterfeiting_open.setImageResource(R.mipmap.open);
            } else {
                veh_enable = 0;
                img_counterfeiting_open.setImageResource(R.mipmap.close);
            }
        } else if (view.getId() == R.id.radio8) {
            // Each radio pair is kept exclusive by hand, because each branch sets both buttons;
            // the first button stores 0 and the second stores 1.
            snap_cp_mode = 0;
            radio8.setChecked(true);
            radio9.setChecked(false);
        } else if (view.getId() == R.id.radio9) {
            snap_cp_mode = 1;
            radio8.setChecked(false);
            radio9.setChecked(true);
        } else if (view.getId() == R.id.radio1) {
            noreport_abnormal = 0;
            radio1.setChecked(true);
            radio2.setChecked(false);
        } else if (view.getId() == R.id.radio2) {
            noreport_abnormal = 1;
            radio1.setChecked(false);
            radio2.setChecked(true);
        } else if (view.getId() == R.id.radio3) {
            veh_usetype = 0;
            radio3.setChecked(true);
            radio4.setChecked(false);
        } else if (view.getId() == R.id.radio4) {
            veh_usetype = 1;
            radio3.setChecked(false);
            radio4.setChecked(true);
        } else if (view.getId() == R.id.tv_recog_interval) {
            // The previous dialog is closed so that only one interval dialog is showing at a time.
            if (null != mSetDialog) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            StringBuilder builder = new StringBuilder();
            // The current plate_interval is passed to the dialog as text, together with the id 108
            // and a listener that holds this activity.
            String hexString1 = HexStringUtils.appendIntAndGet(builder, plate_interval, "");
            mSetDialog = new DeviceOptionDialog(108, hexString1, BleCamreaRecognizeActivity.this, R.style.DialogTheme, new RecognizeSettingDialogListener(this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (view.getId() == R.id.tv_blecamera_recog_captue_err) {
            // Popup types 1, 2 and 3 match the capture-error, direction and counterfeit-level
            // rows, and each popup drops down under the row that was tapped.
            showPlatePopWindow(1, tv_blecamera_recog_captue_err);
        } else if (view.getId() == R.id.tv_blecamera_recog_captue_direction) {
            showPlatePopWindow(2, tv_blecamera_recog_captue_direction);
        } else if (view.getId() == R.id.tv_recog_counterfeit_level) {
            showPlatePopWindow(3, tv_recog_counterfeit_level);
        }
    }
    /**
     * Builds a new popup on every call; the item listener gets the same type so it can tell which
     * setting was picked.
     */
    public final void showPlatePopWindow(int type,View view){
        popBlecameraRec = new AddDevice1PopWindow(this, type);
        popBlecameraRec.setOnItemClick(new BleCamreaRecognizeItemClickListener(this, type));
        popBlecameraRec.showAsDropDown(view,0,0);

    }



    @Override
    public final void onDestroy() {
        // The flags and the timer are reset before the EventBus, the service and the receiver are
        // released; receiver is nulled after it is unregistered.
        firstConnected = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();

        if (connectDialog != null) {
            connectDialog.dismiss();
        }

        EventBus.getDefault().unregister(this);
        //关闭服务
        stopService(intentService);
        //注销广播
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }

    /**
     * 关闭倒计时器
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        //activity 后台后，如果接受到广播，就不在接收广播处理任何事情
        if (!isShow) {
            return;
        }
        if (bleMessage.type == 0) {
            //初始化蓝牙
            if (bleMessage.isInit) {
                String keyXYZ = "";

                // When several properties have key "1", the last one wins.
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "1")) {
                        keyXYZ = bluetoothControl.getProperties().get(i).value;
                    }
                }
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");

                if (isConnect) {

                    // Keeps characters 2 to 13, the twelve after the first two, so the value must
                    // be at least 14 characters long.
                    if (keyXYZ != null && !"".equals(keyXYZ)) {
                        //去掉地址开头的1：     12456790     这个地址   000124560790
                        keyXYZ = keyXYZ.substring(2, 14);
                    }
                    Log.e("发送删除命令", "发送");
                }
            }

        } else if (bleMessage.type == 1) {
            //连接已断开
            if (!bleMessage.status) {
                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;
                // The dialog is shown only for a disconnect that comes before any connect, because
                // the connected branch also clears firstConnected.
                if (firstConnected) {
                    firstConnected = false;
                    showDisconnectDialog();
                }
            }

        } else if (bleMessage.type == 2) {

            // On connect, the timer is cancelled and the connecting and disconnect dialogs are
            // closed before SynSendEnableRunnable2 runs one second later on mHandler.
            isConnect = true;
            bleIsOpen = true;
            try {
                showToastShort(getResources().getString(R.string.lock_or_bluetooth_txt_connected_succed));
            } catch (Exception e) {
                Log.e("errorToast", e.toString());
            }
            firstConnected = false;

            Log.d(TAG, "receivedData: 发送message没有被拦截");
            //停止计时器
            cancelConnectTimer();
            //隐藏当前进度条
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }
            CameraLogUtils.logAppendedError(new StringBuilder("配对成功：address："), address, "==", HexStringUtils.appendAndGet(TAG, "蓝牙连接", new StringBuilder()));
            mHandler.postDelayed(new SynSendEnableRunnable2(this), 1000);
        } else if (bleMessage.type == 3) {
            //连接已断开
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
        } else if (bleMessage.type == 4) {
            // This local address hides the field; setAddress stores it into the field.
            String name = bleMessage.name;
            String address = bleMessage.address;
            //搜索设备
            if (name.equals(deviceName)) {
                //进行连接
                setAddress(this, address);
                //停止扫描
                BleController.getInstance().stopScan();

                //启动定时搜索
                scheduleScan();

            }
        } else if (bleMessage.type == 6) {
            String message = bleMessage.message;
            CameraLogUtils.logConcatError("接收数据", message, "发送接收的数据");
            String tag = TAG;
            StringBuilder newTag = new StringBuilder("总耗时");
            // Logs the milliseconds that have passed since stimel.
            CameraLogUtils.logLongDebug(System.currentTimeMillis()-stimel,"",tag,newTag);

            // Both counters start at 2, so nothing is appended until one is reset; after a reset
            // to 0 the next two frames are appended and then the counter stops again at 2.
            if (beggetdata < 2) {
                beggetdata++;
                getdata = HexStringUtils.appendAndGet(getdata, message, new StringBuilder());
            }

            if (beggetdevicedata < 2) {
                beggetdevicedata++;
                getDeviceData = HexStringUtils.appendAndGet(getDeviceData, message, new StringBuilder());
            }
            // 51595A4E is "QYZN" as hex, the same magic that outgoing frames start with.
            if (null != message && message.toUpperCase().startsWith("51595A4E")) {


                String jsonDataHex = "";
                // The text after the 24 hex characters of the 12-byte header is decoded as JSON
                // text; frames no longer than the header leave it empty, so the handshake test
                // fails for them.
                if ((message).length() > 24) {
                    jsonDataHex = message.substring(24);
                    jsonDataHex = codec.HexCodec.hexToString(jsonDataHex);
                    Log.e("json===", jsonDataHex);
                }
                // The handshake is answered with command 20001 (0x4e21) and a signature JSON; the
                // length byte is the JSON byte count plus 12, so a 30-byte JSON gives 42, written
                // as "2a" followed by "00". Any error while building the reply is swallowed.
                if (-1 != jsonDataHex.indexOf("handshake")) {

                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        showProDialog1();
                        String signature = "acme";
                        signature = codec.SignUtils.createSignature(signature);
                        jsonObject2.put("signature", signature);
                        Log.e("前面长度", jsonObject2.toString().getBytes().length + "==" + "signature==" + jsonObject2.toString());
                        String endData = codec.HexCodec.bytesToHex("QYZN".getBytes()) + Integer.toHexString(jsonObject2.toString().getBytes().length + 12) + "00" +
                                codec.HexCodec.toLittleEndianHex(0x4e21) +
                                "1a000100" + codec.HexCodec.bytesToHex(jsonObject2.toString().getBytes());
                        Log.e("endData", endData);
                        sendCommand(BleProtocolHelper.toHexPacket(endData));
                    } catch (Exception ignored) {
                    }
                } else if (message.length() < 16) {
                    // A frame shorter than the header part carries no command id.
                } else if (BleProtocolHelper.parseHexInt(message.substring(12, 16)) == 10002) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonDataHex);
                        JSONObject resultObject = new JSONObject();
                        if (jsonObject.optInt("errcode") == 0) {
                            getDeviceData = "";
                            String endData = codec.HexCodec.bytesToHex("QYZN".getBytes()) + "0" + Integer.toHexString(12) + "00" +
                                    codec.HexCodec.toLittleEndianHex(21021) +
                                    "00000100";
                            Log.e("endData发送数据", endData);
                            sendCommand(BleProtocolHelper.toHexPacket(endData));
                        } else {

                            Log.e("蓝牙连接", "连接已断开");
                            isConnect = false;

                        }
                    } catch (
                            JSONException exception) {
                        exception.printStackTrace();
                    }

                } else if (BleProtocolHelper.parseHexInt(message.substring(12, 16)) == 11021) {
                    Log.e("获取到这", "获取到这。。");
                    beggetdevicedata = 0;
                    getDeviceData = message;
                    new Handler().postDelayed(new VehicleSettingsLoader(this), 200);
                }
                else if (BleProtocolHelper.parseHexInt(message.substring(12, 16)) == 10006) {
                    hindProDialog();
                }
                //设置参数
                else if (BleProtocolHelper.parseHexInt(message.substring(12, 16)) == 11022) {
                    showToastShort( getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                    hindProDialog();
                }
                // Every QYZN frame is also passed to mHandler as what 6, whether or not one of the
                // command ids matched.
                CommonUtils.sendHandlerMessage(mHandler, message, 6);
            } else {
                // Frames without the magic are appended to the image text only while beggetImg is
                // true, and they are still passed to mHandler.
                if (beggetImg) {
                    imgPicBase64 = HexStringUtils.appendAndGet(imgPicBase64, message, new StringBuilder());
                }
                CommonUtils.sendHandlerMessage(mHandler, message, 6);
            }
        }
        //需要扫描
        else if (bleMessage.type == 10) {
            BleController.getInstance().startScan();
        }
    }


    /**
     * This local Handler hides the mHandler field; BleConnectStartTask2 runs 300 ms later.
     */
    public final void scheduleScan() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new BleConnectStartTask2(this), 300);
    }


    /**
     * beggetdata and beggetdevicedata count how many frames may still be appended to getdata and
     * getDeviceData.
     */
    boolean beggetImg = false;

    int beggetdata = 2;
    int beggetdevicedata = 2;
    String getdata = "";
    String getDeviceData = "";





    public final void sendCommand(String data) {
        // An empty packet stops here with a toast, so nothing is written and no timeout is posted.
        issend = true;
            if (data.equals("")) {
                showToastShort("No data!");

                return;
            }
            String[] hexBytes = CameraLogUtils.logAndSplit("添加发送命令Data: ", data, TAG, " ");

            //将设置发送给蓝牙控制器
            //发送命令
            byte[] sendByte = new byte[hexBytes.length];

            // Each space-separated token is one hex byte, and only the first byte of its decoded
            // value is kept.
            for (int i = 0; i < hexBytes.length; i++) {
                sendByte[i] = codec.HexCodec.hexToBytes(hexBytes[i])[0];
            }
            boolean result = controller.writeData(sendByte);
            // When the write fails, the progress dialog is hidden, mHandler gets message 3 and the
            // connecting dialog with its timer is shown.
            if (!result) {
                hindProDialog();
                mHandler.sendEmptyMessage(3);
                showConnectDialog();
            }
            // HideProgressRunnable is posted 10 s after every non-empty send, including sends
            // whose write failed.
            new Handler().postDelayed(new HideProgressRunnable(this), 10000);

    }

    public final void sendDeviceSettings() {

        try {
            // Returns only when the text neither starts with "{" nor ends with "}"; JSON that
            // fails to parse, or a missing "vehicle_identify_setup" key, is rethrown as an
            // unchecked exception.
            if (!deviceTypeJson.startsWith("{") && !deviceTypeJson.endsWith("}")) {
                return;
            }
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(deviceTypeJson);
            JSONObject jsonObject1 = jsonObject.getJSONObject("vehicle_identify_setup");
            // All eleven fields overwrite the matching keys; other keys of the stored JSON are
            // sent as they were.
            jsonObject1.put("snap_cp_mode", snap_cp_mode);
            jsonObject1.put("veh_enable", veh_enable);
            jsonObject1.put("veh_InvalidLprLevel", veh_InvalidLprLevel);
            jsonObject1.put("noreport_abnormal", noreport_abnormal);

            jsonObject1.put("veh_usetype", veh_usetype);
            jsonObject1.put("noplate_snap", noplate_snap);

            jsonObject1.put("veh_vsEnd", veh_vsEnd);
            jsonObject1.put("invalid_level", invalid_level);

            jsonObject1.put("plate_direction", plate_direction);
            jsonObject1.put("plate_interval", plate_interval);
            jsonObject1.put("plate_realtime_show", plate_realtime_show);
           Log.e("jsonObject。。。。",jsonObject.toString());
            // The frame is the magic, the length from toLengthHex, command 21022, the fixed
            // "1a000100" and the JSON bytes as hex.
            String endData = codec.HexCodec.bytesToHex("QYZN".getBytes()) + codec.HexCodec.toLengthHex(jsonObject.toString()) +
                    codec.HexCodec.toLittleEndianHex(21022) +
                    "1a000100" + codec.HexCodec.bytesToHex(jsonObject.toString().getBytes());
            Log.e("endData发送数据", endData);
            // 240 hex characters are 120 bytes; the first 120 are sent at once, and the runnable
            // receives the whole frame 50 ms later.
            if (endData.length() > 240) {
                String beginData = endData.substring(0, 240);
                sendCommand(BleProtocolHelper.toHexPacket(beginData));
                new Handler().postDelayed(new BleCamreaRecognizeRunnable(this, endData), 50); // 延迟50毫秒
            }

        } catch (JSONException exception) {
            throw new RuntimeException(exception);
        }


    }

    /**
     * 显示连接中对话框并启动超时计时器
     */
    public final void showConnectDialog() {
        // The dialog object is reused, and one that is still showing is dismissed before it is set
        // up and shown again.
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
        // Back can cancel the dialog, but a touch outside cannot; the key listener handles the
        // back key.
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new BleCamreaRecognizeBackKeyListener(this));
        //重新启动计时器
        cancelConnectTimer();
        // Any earlier timer is cancelled first, so only one countdown runs at a time.
        connectTimer = new BleCameraRecognizeCountDownTimer(this).start();
    }

    public final void showDisconnectDialog() {
        // A dialog that is still showing is closed so that only one disconnect dialog exists.
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //点击空白不关闭
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // It cannot be dismissed by back or by an outside touch; only the OK button listener
        // closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new BleCamreaRecognizeDialogListener(this));
        // No dialog is shown while the activity is finishing, because showing a window for a
        // finishing activity can fail.
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }

    }

    String imgPicBase64 = "";


    @Override
    public final void onStop() {
        super.onStop();
        // Events that arrive after this point are dropped by onEventMainThread.
        isShow = false;
    }

    @Override
    public final void onResume() {
        // The flag is set before super.onResume, so events are handled as soon as the screen
        // resumes.
        isShow = true;
        super.onResume();
    }

    /**
     * These static accessors give code that holds the activity reach to its private fields.
     */
    public static String getAddress(BleCamreaRecognizeActivity activity) {
        return activity.address;
    }

    public static BluetoothControlVo getBluetoothControl(BleCamreaRecognizeActivity activity) {
        return activity.bluetoothControl;
    }

    public static ProgressDialog getConnectDialog(BleCamreaRecognizeActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(BleCamreaRecognizeActivity activity) {
        return activity.connectTimer;
    }

    public static BleController getController(BleCamreaRecognizeActivity activity) {
        return activity.controller;
    }

    public static AlertDialog getDialogDeConnectd(BleCamreaRecognizeActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(BleCamreaRecognizeActivity activity) {
        return activity.editor;
    }

    public static boolean isConnected(BleCamreaRecognizeActivity activity) {
        return activity.isConnect;
    }

    public static boolean isShowing(BleCamreaRecognizeActivity activity) {
        return activity.isShow;
    }

    public static Gson getGson(BleCamreaRecognizeActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(BleCamreaRecognizeActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(BleCamreaRecognizeActivity activity) {
        return activity.mSetDialog;
    }


    /**
     * These setters change the activity's connection state from outside code.
     */
    public static void setAddress(BleCamreaRecognizeActivity activity, String address) {
        activity.address = address;
    }

    public static void setBleIsOpen(BleCamreaRecognizeActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setBluetoothControl(BleCamreaRecognizeActivity activity, BluetoothControlVo bluetoothControl) {
        activity.bluetoothControl = bluetoothControl;
    }

    /**
     * Once this is false, a disconnect event no longer opens the disconnect dialog.
     */
    public static void clearFirstConnected(BleCamreaRecognizeActivity activity) {
        activity.firstConnected = false;
    }

    public static void setConnected(BleCamreaRecognizeActivity activity, boolean connected) {
        activity.isConnect = connected;
    }

    public static void resetConnection(BleCamreaRecognizeActivity activity) {
        // Marks the link as down, then closes the GATT connection and stops scanning only when a
        // controller is set.
        activity.isConnect = false;
        if (null != activity.controller) {
            BleController.closeGatt();
            activity.controller.stopScan();
        }
    }

    public static ProgressDialog getProgressDialog(BleCamreaRecognizeActivity activity) {
        return activity.connectDialog;
    }

    public final void stopScan() {
        controller.stopScan();
    }

    public static void stopTimer(BleCamreaRecognizeActivity activity) {
        // Cancels and nulls the connect countdown through cancelConnectTimer.
        activity.cancelConnectTimer();
    }

    public static BleController getBleClient(BleCamreaRecognizeActivity activity) {
        return activity.controller;
    }
}
