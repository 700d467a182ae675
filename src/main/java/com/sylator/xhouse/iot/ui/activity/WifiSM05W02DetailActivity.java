/*
 * Shows a four-key remote panel for a device that can be driven either through cloud requests or
 * over Bluetooth LE, and routes each key press to one of the two. onCreate reads the session from
 * shared preferences and the device from the launch intent. onResume then picks a path by network
 * state: offline, it parses the property JSON for bleCode and the key labels and starts the BLE
 * service, receiver and permission flow; online, it fires ApiRequests calls whose replies come
 * back through mHandler. BLE events arrive as BleMessage objects on the main thread via EventBus,
 * and their type codes drive the status text, the isConnect flag, the init handshake and the
 * decoding of device replies. The static accessors at the end give code that holds only an
 * activity reference direct read or write access to private fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceLogAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import codec.HexCodec;
import app.compat.PermissionRequester;
import app.constants.AppConstants;
import encoding.ByteEncoder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * wifi+蓝牙 控制器 中的rf的新面板
 */

public class WifiSM05W02DetailActivity extends BaseActivity {

    /**
     * Stays null until setWifiDevice stores a value; while null, share does nothing, the timer
     * screen is refused, settings does not open and key presses always go over BLE.
     */
    private WifiDevice mWifiDevice;
    /**
     * Filled only by the offline branch of onResume in this class; getMapKeyStatus hands the same
     * map to other code.
     */
    private Map<String,String> mapKeyStatus; //key是 Switch_1 ，value是按键名称
    /**
     * userId stays null when the "userId" preference is empty; deviceId falls back to 0 when the
     * intent lacks it.
     */
    private Long userId, deviceId;
    /**
     * accountGwell is read from the same "userId" preference as userId but kept as a string for
     * the camera popups and CameraGwDetailActivity.
     */
    private String token,accountGwell,deviceType,deviceAlias;
    String propertiesStr,deviceNo;
    private SharedPreferences sp;
    RecyclerView recycleOptLog;
    private List<RfDeviceOperateVo> rfDeviceOperateVoList;
    private RfDeviceLogAdapter adapter;
    CameraPopWindow pop;
    Vibrator vibrator;
    private SharedPreferences.Editor editor;
    VibrationEffect vibe;
    Integer status;
    /**
     * Used as the primaryUser extra for the operation-record screen only when mWifiDevice or its
     * primary user is null; no method in this class assigns it.
     */
    int primaryUser;

    String mode;
    private AlertDialog dialogDeConnectd;
    /**
     * isFirst guards the one-time BLE setup, noSetCode marks that a SET_BLE_CODE command was sent
     * after an F0 reply, isConnect tracks the BLE link, isplay11 is the camera toggle state and
     * isReConnect stops applypermission from calling connectDevice again.
     */
    boolean isFirst,noSetCode,isCameraInfo,isConnect,isplay11,isReConnect;

    LinearLayout imgBtnCamera;
    LinearLayout wifiMode;
    TextView tvBluetoothStatus, tvDeviceName, tvDeviceNo;
    TextView tvKey1, tvKey2, tvKey3, tvKey4;
    ImageView img_share;
    ImageView imgDetailBg;
    ImageButton titleImgbtnRight;
    ImageView imgRssId;
    LinearLayout ll_nocamera;
    /**
     * Shared BleManager singleton; connection, writes and scanning all go through it.
     */
    private BleManager controller = BleManager.getInstance();

    /**
     * blecode comes from the "bleCode" property in offline onResume and is put into every command
     * and the FF handshake; keyName is non-empty only after one of the four keys is pressed, and
     * that is what triggers a send.
     */
    String blecode="",keyName="",random="";

    private ProgressDialog connectDialog;
    private CountDownTimer connectTimer;
    private Intent intentService;
    /**
     * Read only through the static isShowVer accessor.
     */
    private boolean isShowVer = true;
    String lock;
    /**
     * Set true once applypermission finds the adapter enabled, cleared in onDestroy, and also
     * writable through setBleIsOpen.
     */
    private boolean bleIsOpen = false;

    private Gson mGson;
    /**
     * Created at field init so it exists before any ApiRequests call; it is the reply target for
     * those requests and for the error messages this class posts.
     */
    private Handler mHandler = new WifiDetailHandler(this);
    private CameraInfoVo cameraInfo;
    private SM05W02StateReceiver receiver;
    String boardVersion;
    private Toast mToast;
    int num=0;
    /**
     * isshow gates BleMessage handling and is true between onResume and onStop; isScreenChangeOn
     * is read in offline onResume but not assigned in this class; isBleWifi turns true on an
     * offline resume and is passed to the settings screen.
     */
    boolean isshow,isScreenChangeOn,isBleWifi;
    CameraPreviewPopWindow popXm;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_sm0502w_detail);

        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDetailBg = (ImageView) findViewById(R.id.img_detail_bg);
        tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);
        ll_nocamera = (LinearLayout) findViewById(R.id.ll_nocamera);
        img_share = (ImageView) findViewById(R.id.img_share);
        tvKey1 = (TextView) findViewById(R.id.tv_key_1);
        tvKey2 = (TextView) findViewById(R.id.tv_key_2);
        tvKey3 = (TextView) findViewById(R.id.tv_key_3);
        tvKey4 = (TextView) findViewById(R.id.tv_key_4);
        recycleOptLog = (RecyclerView) findViewById(R.id.recycle_opt_log);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        wifiMode = (LinearLayout) findViewById(R.id.wifi_mode);
        tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
        imgRssId = (ImageView) findViewById(R.id.img_rssId);
        vibrator= (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // vibe exists only on API 26 and later, which matches the version check before
        // vibrator.vibrate(vibe) in onViewClicked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            vibe = CameraReceiverUtils.createShortVibration();
        }
        // Starting true makes the first connectDevice call or the first offline onResume run the
        // BLE service, receiver and permission setup exactly once.
        isFirst=true;
        sp=getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor= sp.edit();

        token= sp.getString("token","");
        String userIdString= sp.getString("userId","");
        accountGwell= sp.getString("userId","");
        if(!"".equals(userIdString)){
            // Long.parseLong throws NumberFormatException if the stored value is not numeric; the
            // empty check only covers the missing case.
            userId=Long.parseLong(userIdString);
        }
        deviceId= getIntent().getLongExtra("deviceId",0);

        deviceType=getIntent().getStringExtra("deviceType");
        propertiesStr=getIntent().getStringExtra("properties");

        deviceAlias=getIntent().getStringExtra("deviceAlias");
        deviceNo=getIntent().getStringExtra("deviceNo");
        status=getIntent().getIntExtra("status",0);
        mode= getIntent().getStringExtra("mode");
        // This Gson serializes nulls, skips HTML escaping and supports complex map keys; it
        // serializes mWifiDevice for other screens and parses the property and camera content
        // JSON.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        // Created before onResume so the offline parsing can write into them.
        mapKeyStatus=new HashMap<>();
        rfDeviceOperateVoList=new ArrayList<>();
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        // The title starts as deviceNo, not deviceAlias.
        tvDeviceName.setText(deviceNo);
        imgDetailBg.setBackgroundResource(R.mipmap.wifi_control_pro_detail_bg);
        // Every id in this list gets the same ActivityClickDispatcher, so each must exist in the
        // layout; a missing one makes findViewById return null and setOnClickListener throw.
        int[] ids = new int[]{R.id.img_share, R.id.title_imgbtn_right,
                R.id.img_key_1, R.id.tv_key_1, R.id.layout_key_1,
                R.id.img_key_2, R.id.tv_key_2, R.id.layout_key_2,
                R.id.img_key_3, R.id.tv_key_3, R.id.layout_key_3,
                R.id.img_key_4, R.id.tv_key_4, R.id.layout_key_4,
                R.id.ll_btn_camera, R.id.img_timer, R.id.img_log};
        for (int id : ids) {
            View view = this.findViewById(id);
            view.setOnClickListener(new ActivityClickDispatcher(this,28));
        }

        tvBluetoothStatus.setVisibility(View.VISIBLE);

        // Registration is what lets onEventMainThread receive BleMessage events; onDestroy
        // unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        imgBtnCamera.setVisibility(View.VISIBLE);



    }




    @Override
    public final void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Resets the stored primaryUser to 0 so a later screen does not see this device's value.
        editor.putInt("primaryUser", 0);
        editor.commit();
        isConnect = false;
        bleIsOpen=false;
        // The countdown and spinner are cleared before setBleOffline disconnects and stops
        // scanning, so no connect timeout or progress dialog is left running once the link is
        // closed.
        cancelConnectTimer();
        hindProDialog();
        setBleOffline();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // intentService and receiver are set only by startBleService and registerBleReceiver,
        // which an always-online session never calls, so both can be null here.
        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Type codes handled: 0 init, 1 searching (no action), 2 connected, 3 and 9 disconnected,
        // 4 scan result, 6 data received.
        int type = message.type;
        // A type 0 message turns isshow on before the gate below, so init messages are processed
        // even after onStop set isshow false.
        if (type == 0) {
            isshow = true;
        }
        // isshow 有值才接受蓝牙状态改变广播
        if (!isshow) {
            return;
        }
        if (type == 4) {
            //扫描到设备
            String name = message.name;
            String mac = message.address;
            Log.e(TAG, "扫描设备："+name+":"+mac);
            cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), deviceNo, "", "deviceNo");
            // A scan result matches when the advertised name contains deviceNo: with deviceNo
            // "1234", the name "SM05-1234" matches and "SM05-9999" does not; the match posts
            // BleConnectRunnable10 with the address and name after 300 ms.
            if(name != null && !TextUtils.isEmpty(deviceNo)){
                if(name.indexOf(deviceNo) != -1){
                    //连接
                    Handler h=CameraLogUtils.createHandler();
                    h.postDelayed(new BleConnectRunnable10(this, mac, name), 300);
                }
            }
        } else if (type == 0) {
            // On init, a missing link makes ApiRequests delete the Bluetooth device record; a live
            // link sends the FF handshake built from blecode instead.
            if (message.isInit) {
                if (!isConnect) {
                    ApiRequests.deleteBluetoothDevice(98,
                            19, this, mHandler, userId, deviceId, token, TAG);
                    //连接失败
                } else {
                    Log.e("daozhe111", message.isInit+"blecode=="+blecode);
                    //发送命令
                    String sendData = "FF " + ByteEncoder.encode(blecode);

                    // After this is set, a failed write here or an FF reply in a type 6 message
                    // leads to deleteBluetoothDevice instead of the other branch.
                    isDel = true;

                    if (sendData.equals("")) {
                        Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
                    } else {

                        String[] byteArrray = CameraLogUtils.logAndSplit("发送命令Data: ", sendData, TAG, " ");
                        try {
                            byte[] byteSendData = new byte[byteArrray.length];
                            for (int i = 0; i < byteArrray.length; i++) {
                                byteSendData[i] = HexCodec.hexToBytes(byteArrray[i])[0];
                            }
                            // A false return from writeBytes takes the delete path while isDel is
                            // true; message 7 is the same code requestDeviceState posts when its
                            // request throws.
                            boolean isWrite = controller.writeBytes(byteSendData);

                            Log.e("sss", "isWrite=" + isWrite);
                            if (!isWrite) {
                                if (isDel) {
                                    //删除设备
                                    ApiRequests.deleteBluetoothDevice(98,
                                            19, this, mHandler, userId, deviceId, token, TAG);
                                } else {
                                    mHandler.sendEmptyMessage(7);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while splitting, decoding or writing is logged and
                            // reported to mHandler as message 7.
                            CameraLogUtils.logException(e, new StringBuilder("error:"), TAG);
                            mHandler.sendEmptyMessage(7);
                        }
                    }

                }
            }

        } else if (type == 1) {
            //搜索状态

        } else if (type == 2) {
            //连接成功
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleonline));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.text_black));
            showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
            // isConnect turning true is what lets key presses go straight to sendCommandLater
            // instead of calling connectDevice.
            isConnect = true;
            Log.d(TAG, "receivedData: message没有被拦截");
            // Stops the countdown started in connectDevice now that the link is up, then closes
            // the spinner and any disconnect dialog.
            cancelConnectTimer();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }
        } else if (type == 3) {
            // 连接已断开
            Log.e("蓝牙连接", "连接已断开");
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            // Only the flag and the status text change; no reconnect starts here, so the next key
            // press calls connectDevice.
            isConnect = false;
        } else if (type == 6) {
            String hex = message.message;
            // A reply starting with FF in either case takes the uninitialised-device path and
            // returns; any other reply is decoded from hex to text and parsed as a JSON object
            // carrying a "code" field.
            if(hex.startsWith("FF") || hex.startsWith("ff")){
                //未初始化处理.如果已初始化 回复解码结果
                cancelConnectTimer();
                hindProDialog();
                if (isDel) {
                    ApiRequests.deleteBluetoothDevice(98,
                            19, this, mHandler, userId, deviceId, token, TAG);
                } else {
                    Log.e("接收的数据","接收数据daozhe");
                    Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                }
                return;
            } else {
                String data = hex;
                // The raw hex is kept in data for the log line, since hex is replaced by the
                // decoded text.
                hex = HexCodec.hexToString(hex);

                Log.e("接收的数据",data+"接收数据"+hex);
                try {
                    JSONObject resultJson = new JSONObject(hex);
                    String code = resultJson.optString("code");
                    hindProDialog();
                    //如果是0,说明写入了
                    if (TextUtils.equals(code, "0")) {
                            //蓝牙控制记录
                            if (NetworkUtil.getNetworkType(this) != -1) {
                                if (mWifiDevice != null) {
                                    ApiRequests.uploadBluetoothControlLog(WifiSM05W02DetailActivity.this, mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, keyName, TAG);
                                }
                            }
                            if (noSetCode) {
                                noSetCode=false;

                            } else {
                                showToastShort(getString(R.string.rf_remote_txt_control_msg_s));
                            }

                        } else if (TextUtils.equals(code, "F0")) {
                            if (noSetCode) {
                                showToastShort(getResources().getString(R.string.bluetooth_txt_device_init_need_add));
                            } else {
                                noSetCode = true;
                                try {
                                    JSONObject emptyObject=new JSONObject();
                                JSONObject sendDataJson = new JSONObject();
                                sendDataJson.put("bleCode", blecode);
                                sendDataJson.put("auth_en", 1);
                                sendDataJson.put("type", "SET_BLE_CODE");
                                sendDataJson.put("object", emptyObject);
                                String commandJson = sendDataJson.toString();
                                Log.e("message11", commandJson);
                                controller.sendCommandLater(commandJson);
                                } catch (Exception e){

                                }

                            }

                        } else if (TextUtils.equals(code, "F4")) {
                            showToastShort(getResources().getString(R.string.wifiblef4));
                        } else {
                            // Any unknown code posts the failure text as message 31, the same code
                            // that the Wi-Fi send path in onViewClicked uses for errors.
                            CommonUtils.sendHandlerMessage(mHandler, getString(R.string.rf_remote_txt_control_msg_f), 31);
                        }
                    } catch ( JSONException e) {
                        e.printStackTrace();
                    }

            }

        } else if (type == 9) {
            // Handled the same way as type 3: the flag and the red offline status only.
            Log.e("蓝牙连接", "连接已断开99999");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Sets isReConnect first, so the applypermission call made during the first-time setup sees it
     * and does not call connectDevice again; the dialog object is reused across calls, and the
     * previous timer is cancelled before a new one starts so only one countdown runs.
     */
    public final void connectDevice() {
        isReConnect = true;
        if (isFirst) {
            startBleService();
            registerBleReceiver();
            applypermission();
            isFirst = false;
        }
        Log.e("lianjielanya", "dddd");
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        // The spinner can be closed with the back key, which DialogBackKeyListener receives, but
        // not by touching outside it.
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new DialogBackKeyListener(this));
        cancelConnectTimer();
        connectTimer = new WifiSM05W02DetailTimer(this).start();
    }
    /**
     * Safe to call repeatedly; the null check and the reset make a second call a no-op.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public final void startBleService() {
        // The intent is kept so onDestroy can stop the same service.
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    public final void registerBleReceiver() {
        Log.e("注册广播", "zhuce");
        receiver = new SM05W02StateReceiver(this);
        // Listens for adapter on/off, ACL connect and disconnect, and screen on/off; registration
        // goes through ReceiverRegistrar on Android 13 and later and through plain
        // registerReceiver before that.
        IntentFilter filter = CameraLogUtils.buildActionFilter(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothDevice.ACTION_ACL_DISCONNECTED, BluetoothDevice.ACTION_ACL_CONNECTED, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerWifiSm05w02DetailReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public final void updateCameraPopup() {
        // Without camera info nothing toggles; cameraInfo must be non-null whenever isCameraInfo
        // is true, since it is read below without a check.
        if (!isCameraInfo) {
            return;
        }
        // isplay11 flips before the API check, so on versions below 26 the state still toggles
        // even though no popup opens.
        isplay11 = !isplay11;
        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        Log.e("daozge", "到这");
        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
            if (isplay11) {
                Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                // For model "XM" an already showing preview is left alone, not recreated; hiding
                // destroys its player, while other models get a new CameraPopWindow on every show
                // and captureAndDismiss on hide.
                if (popXm != null && popXm.isShowing()) {
                    return;
                }
                popXm=new CameraPreviewPopWindow(this,cameraInfo,accountGwell);
                popXm.toggleTopPopup(imgBtnCamera);
                // The detail background is hidden while a preview is up and shown again when it
                // closes.
                imgDetailBg.setVisibility(View.INVISIBLE);
            } else {
                if(popXm!=null){
                    popXm.destroyPlayer();
                }
                imgDetailBg.setVisibility(View.VISIBLE);
            }
        } else {
            if (isplay11) {
                Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                pop = new CameraPopWindow(this, cameraInfo, accountGwell);

                pop.togglePopup(imgBtnCamera);
                imgDetailBg.setVisibility(View.INVISIBLE);
            } else {
                if(pop!=null){
                    pop.captureAndDismiss();
                }
                imgDetailBg.setVisibility(View.VISIBLE);
            }
        }

    }

    public final void setBleOffline() {
        // controller comes from BleManager.getInstance at field init; the null check guards the
        // status update, disconnect and scan stop.
        if (controller != null) {
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            controller.disconnect();
            controller.stopScan();
        }
    }

    public final void showBleDisconnectedDialog() {
        //蓝牙连接不正常，重新开启蓝牙，连接。
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new WifiSM05W02DetailDialogClickListener(this));
        if (!WifiSM05W02DetailActivity.this.isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }

    public final void requestDeviceRecords() {
        // Calls getUpgradeVersionInfoV2 with mHandler as the reply target; the static
        // requestDeviceInfo reaches it.
        ApiRequests.getUpgradeVersionInfoV2(this, mHandler, token, userId, deviceId, 8, 9, TAG);
    }

    public final void requestDeviceState() {
        try {
            // An exception from building the request is posted to mHandler as message 7 with its
            // text.
            ApiRequests.queryOperates(1, 6, 7, this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 7);
        }
    }

    public final void applypermission() {
        boolean needApply = false;
        // 循环判断缺失权限
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    getApplicationContext(), AppConstants.permissionsBle[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                needApply = true;
            }
        }
        if (needApply) {
            PermissionRequester.requestPermissions(WifiSM05W02DetailActivity.this, AppConstants.permissionsBle, 1);
        } else {
            Log.e("dddd", "ssss");
            // After permissions: unsupported BLE shows a toast, a disabled adapter triggers the
            // enable request with code 10, and an enabled adapter sets bleIsOpen and connects
            // unless connectDevice is already running.
            boolean initBle = BleManager.getInstance().initBle();
            if (!initBle) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {
                boolean bleEnabled = BleManager.getInstance().isBluetoothEnabled();
                if (!bleEnabled) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enabler, 10);
                } else {
                    bleIsOpen=true;
                    if(!isReConnect) {
                        connectDevice();
                    }
                }
            }
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Denied permissions are only logged; this callback does not resume the connection flow.
        for (int i = 0; i < grantResults.length; i++) {
            if(grantResults[i]!=PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logJoined(new StringBuilder(), permissions[i], "拒绝授权", "");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isshow = true;
        // A network type of -1 selects the BLE-only path; any other value loads the device from
        // the server.
        if (NetworkUtil.getNetworkType(this) == -1) {
            //没网络
            wifiMode.setVisibility(View.GONE);
            isBleWifi=true;
            tvDeviceNo.setText(mode);
            // With no property string the method returns before any BLE setup, so no connection
            // starts on this resume.
            if (propertiesStr == null || "".equals(propertiesStr)) {
                return;
            }
            String properties=propertiesStr;
            Log.e("properties_result",properties);
            List<PropertyVo> list = new ArrayList<>();
            // Example: a list entry with key "Switch_2" and name "Light" sets tvKey2 to "Light"
            // and maps Switch_2 to Light; the "bleCode" entry sets blecode, and other keys are
            // ignored.
            list = mGson.fromJson(properties, new PropertyListTypeToken18(this).getType());
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    if (TextUtils.equals(list.get(j).key, "bleCode")) {
                        blecode = list.get(j).value;
                    }
                    if (TextUtils.equals(list.get(j).key, "Switch_1")) {
                        mapKeyStatus.put("Switch_1", list.get(j).name);
                        tvKey1.setText(list.get(j).name);
                    }
                    if (TextUtils.equals(list.get(j).key, "Switch_2")) {
                        mapKeyStatus.put("Switch_2", list.get(j).name);
                        tvKey2.setText(list.get(j).name);
                    }
                    if (TextUtils.equals(list.get(j).key, "Switch_3")) {
                        mapKeyStatus.put("Switch_3", list.get(j).name);
                        tvKey3.setText(list.get(j).name);
                    }
                    if (TextUtils.equals(list.get(j).key, "Switch_4")) {
                        mapKeyStatus.put("Switch_4", list.get(j).name);
                        tvKey4.setText(list.get(j).name);
                    }

                }
            }
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isScreenChangeOn, "", "isScreenChangeOn");
            // If isScreenChangeOn and isFirst are both true, connectDevice runs the first-time
            // setup and clears isFirst, so the block below is skipped.
            if (isScreenChangeOn) {
                connectDevice();
            }
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isFirst, "", "isFirst");
            // Otherwise the setup runs here; with BLE enabled applypermission calls connectDevice,
            // since isReConnect is still false, and connectDevice skips the setup because isFirst
            // was cleared just before.
            if (isFirst) {
                isFirst = false;
                startBleService();
                registerBleReceiver();
                applypermission();
            }
            isFirst = false;
        } else {
            //有网走wifi接口
            try {
                // The three requests share mHandler as their reply target, and their results
                // arrive there rather than here.
                ApiRequests.getWifiDeviceInfo(0, this, mHandler, userId, deviceId, token, TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiRequests.getNetInfo(this, mHandler, token, userId, CameraLogUtils.appendToString(new StringBuilder(), deviceId, ""), 26, 1, TAG);
            ApiRequests.getDeviceBindCameraInfo(this, mHandler, token, userId, deviceId,
                    12, 13, TAG);
        }
    }

    /**
     * Set true by the init handshake; it decides whether an FF reply or a failed write deletes the
     * device.
     */
    boolean isDel;
        

    @Override
    public final void onStop() {
        // From here on, only type 0 BleMessage events get through the gate in onEventMainThread.
        isshow = false;
        // Only the non-XM popup is closed here; an XM preview in popXm is left as is.
        if (pop != null) {
            isplay11 = false;
            pop.captureAndDismiss();
        }
        if (mToast != null) {
            mToast.cancel();
        }
        super.onStop();
    }

    public void onViewClicked(View view) {
        int code=0;
        int id = view.getId();
        // Reset on each click so only the four key branches below can leave a non-empty name that
        // triggers a send.
        keyName="";
        if (id == R.id.title_imgbtn_right) {//设置
            keyName="";
            if(mWifiDevice != null) {
                try {
                    Intent intent = new Intent(this, WifiDevicesSetActivity.class);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("isSupportBle", true);
                    intent.putExtra("isBleWifi",isBleWifi);
                    intent.putExtra("blecode", blecode);
                    intent.putExtra("deviceNo", deviceNo);
                            // lock is not assigned in this class, so the settings screen receives
                            // "0" unless another writer sets it.
                            if (TextUtils.isEmpty(lock)) {
                        lock = "0";
                    }
                    intent.putExtra("lock", lock);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.img_key_1 || id == R.id.tv_key_1 || id == R.id.layout_key_1) {
            //第一个键
            keyName = CameraLogUtils.getTrimmedTextView(tvKey1);
            code = 1;
        } else if (id == R.id.img_key_2 || id == R.id.tv_key_2 || id == R.id.layout_key_2) {
            //第二个键
            keyName = CameraLogUtils.getTrimmedTextView(tvKey2);
            code = 2;
                } else if (id == R.id.img_key_3 || id == R.id.tv_key_3 || id == R.id.layout_key_3) {
            //第三个键
            keyName = CameraLogUtils.getTrimmedTextView(tvKey3);
            code = 3;
        } else if (id == R.id.img_key_4 || id == R.id.tv_key_4 || id == R.id.layout_key_4) {
            //第四个键
            keyName = CameraLogUtils.getTrimmedTextView(tvKey4);
            code = 4;
        }  else if (id == R.id.img_timer) {//定时功能
            keyName="";
            // The timer screen needs a known device whose status is not 0, otherwise a toast
            // explains and nothing opens.
            if (mWifiDevice == null || mWifiDevice.getAliDeviceVo().getStatus() == 0) {
                showToastShort(getResources().getString(R.string.ble_settmie));
                return;
            }
            Intent intent = new Intent(this, WifiDeviceTimerListActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
            startActivity(intent);
        } else if (id == R.id.img_log) {//操作记录
            keyName="";
            Intent intent = new Intent(this, WifiDeviceOptRecordActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceType", deviceType);
            if (mWifiDevice != null && mWifiDevice.getPrimaryUser() != null) {
                intent.putExtra("primaryUser", mWifiDevice.getPrimaryUser());
            }else{
                intent.putExtra("primaryUser", primaryUser);
            }
            startActivity(intent);
        }  else if (id == R.id.img_share) {
            // All three ids carry the same server device id, and time is in seconds. mWifiDevice
            // is required, so nothing is shared until it is set. A JSONException is rethrown unchecked.
            if (mWifiDevice == null) {
                return;
            }
            JSONObject mJsonObject = new JSONObject();
            try {
                mJsonObject.put("userId", "" + userId);
                mJsonObject.put("time", TimeUtils2.currentTimeSeconds());
                mJsonObject.put("deviceType", deviceType);
                mJsonObject.put("deviceId", "" + mWifiDevice.getAliDeviceVo().getId());
                mJsonObject.put("bluetoothDeviceId", "" + mWifiDevice.getAliDeviceVo().getId());
                mJsonObject.put("wifiDeviceId", "" + mWifiDevice.getAliDeviceVo().getId());
                mJsonObject.put("language", MultiLanguageUtil.getLanguageCode());

                Intent intent = new Intent(this, ShareQrCodeActivity.class);
                Log.e("shareJson",mJsonObject.toString());
                intent.putExtra("shareJson", mJsonObject.toString());
                intent.putExtra("deviceType", deviceType);
                startActivity(intent);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        } else if (id == R.id.ll_btn_camera) {//摄像头功能
            keyName="";
            if (isCameraInfo) {
                // On API 26 and later the camera button toggles the inline popup; below that an XM
                // camera does nothing, and other models open CameraGwDetailActivity with callID
                // from the DeviceSerial property and the password parsed from the Content JSON.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    updateCameraPopup();
                } else {
                    if (TextUtils.equals(cameraInfo.getModel(),"XM")){
                        return;
                    }
                    String callId = null, callPwd = null;
                    if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                        for (int j = 0; j < cameraInfo.getProperties().size(); j++) {
                            if (TextUtils.equals(cameraInfo.getProperties().get(j).key, "DeviceSerial")) {
                                callId = cameraInfo.getProperties().get(j).value;
                            }
                            if (TextUtils.equals(cameraInfo.getProperties().get(j).key, "Content")) {
                                String propertyStr = cameraInfo.getProperties().get(j).value;
                                if (propertyStr != null) {
                                    CameraContentVo cameraContentVo = mGson.fromJson(propertyStr, CameraContentVo.class);
                                    if (cameraContentVo != null) {
                                        callPwd = cameraContentVo.getDevicePwd();
                                    }
                                }
                            }
                        }
                    }
                    Intent intent = new Intent(this, CameraGwDetailActivity.class);
                    intent.putExtra("alias", cameraInfo.getDeviceAlias());
                    intent.putExtra("account", accountGwell);
                    intent.putExtra("callID",callId);
                    intent.putExtra("cameraInfo", cameraInfo);
                    intent.putExtra("callPwd",callPwd);
                    startActivity(intent);
                }
            } else {
                // With no camera info the button only toggles the no-camera hint view.
                isplay11 = !isplay11;
                if (isplay11) {
                    ll_nocamera.setVisibility(View.VISIBLE);
                } else {
                    ll_nocamera.setVisibility(View.GONE);
                }
            }

        }
        try {
            // Example: pressing key 3 sends
            // {"bleCode":blecode,"type":"TRIGGER_KEY","object":{"switchId":"03"}}, since code is
            // prefixed with "0".
            if (keyName != null && !"".equals(keyName) ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }

                JSONObject sendDataJson = new JSONObject();
                sendDataJson.put("bleCode", blecode);
                sendDataJson.put("type", "TRIGGER_KEY");
                JSONObject object = new JSONObject();
                object.put("switchId", "0" + code);
                sendDataJson.put("object", object);
                String test;
                // Routing: an unknown device, a device with status 0, or no network goes over BLE;
                // otherwise the command goes to the server through sendWifiCode.
                if (mWifiDevice == null){
                    Log.e("ssss","dddddd");
                    if (isConnect){
                        test = sendDataJson.toString();
                        Log.e("message", test);
                        controller.sendCommandLater(test);
                    }else{
                        // When BLE is not connected the command is not queued; the panel turns
                        // offline and connectDevice starts, so the key must be pressed again after
                        // connecting.
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        connectDevice();
                    }
                } else if (mWifiDevice.getAliDeviceVo().getStatus() == 0 || NetworkUtil.getNetworkType(this) == -1) {
                    //走ble
                    if (isConnect){
                        test = sendDataJson.toString();
                        Log.e("message", test);
                        controller.sendCommandLater(test);
                    }else{
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        connectDevice();
                    }
                } else {
                    try {
                        // Failures are saved as a crash log and posted as message 31, the same
                        // code used for unknown device replies.
                        ApiRequests.sendWifiCode(this, token, userId, deviceId, sendDataJson, keyName,
                                mHandler, 2, 31, TAG);
                    } catch (Exception e) {
                        FileLogUtils.saveCrashLog(this, e, e);
                        CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
                    }
                }
            }
        } catch (Exception e) {
            // Errors from building the JSON or vibrating are only logged.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("sendWifiCode: "), TAG);
        }
    }
    @Override
    public final void showToastShort(String toast) {
        // Empty text is ignored; otherwise the previous toast is cancelled first so rapid messages
        // replace each other instead of queueing.
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        if (null != mToast) {
            mToast.cancel();
        }
        mToast = Toast.makeText(WifiSM05W02DetailActivity.this, toast, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * The static accessors below read or write this activity's fields directly with no checks, for
     * code that holds only an activity reference.
     */
    public static SharedPreferences.Editor getEditor(WifiSM05W02DetailActivity activity) {
        return activity.editor;
    }

    public static Gson getGson(WifiSM05W02DetailActivity activity) {
        return activity.mGson;
    }

    /**
     * A non-null value here enables the server path for key presses and unlocks share, settings
     * and the timer screen.
     */
    public static void setWifiDevice(WifiSM05W02DetailActivity activity, WifiDevice value) {
        activity.mWifiDevice = value;
    }

    public static WifiDevice getWifiDevice(WifiSM05W02DetailActivity activity) {
        return activity.mWifiDevice;
    }

    /**
     * Returns the live map, so changes made through it show up in this activity.
     */
    public static Map<String,String> getMapKeyStatus(WifiSM05W02DetailActivity activity) {
        return activity.mapKeyStatus;
    }

    public static TextView getTvKey1(WifiSM05W02DetailActivity activity) {
        return activity.tvKey1;
    }

    public static TextView getTvKey2(WifiSM05W02DetailActivity activity) {
        return activity.tvKey2;
    }

    public static TextView getTvKey3(WifiSM05W02DetailActivity activity) {
        return activity.tvKey3;
    }

    public static TextView getTvKey4(WifiSM05W02DetailActivity activity) {
        return activity.tvKey4;
    }

    public static LinearLayout getWifiMode(WifiSM05W02DetailActivity activity) {
        return activity.wifiMode;
    }

    public static TextView getTvBluetoothStatus(WifiSM05W02DetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTvDeviceName(WifiSM05W02DetailActivity activity) {
        return activity.tvDeviceName;
    }

    public static TextView getTvDeviceNo(WifiSM05W02DetailActivity activity) {
        return activity.tvDeviceNo;
    }

    public static String getDeviceAlias(WifiSM05W02DetailActivity activity) {
        return activity.deviceAlias;
    }

    public static String getDeviceType(WifiSM05W02DetailActivity activity) {
        return activity.deviceType;
    }

    public static boolean isShowVer(WifiSM05W02DetailActivity activity) {
        return activity.isShowVer;
    }

    /**
     * Replaces the list reference; getDatas then returns the new list.
     */
    public static void setRfDeviceOperateVoList(WifiSM05W02DetailActivity activity, List<RfDeviceOperateVo> value) {
        activity.rfDeviceOperateVoList = value;
    }

    public static void setAdapter(WifiSM05W02DetailActivity activity, RfDeviceLogAdapter value) {
        activity.adapter = value;
    }

    public static RecyclerView getRecycleOptLog(WifiSM05W02DetailActivity activity) {
        return activity.recycleOptLog;
    }

    public static RfDeviceLogAdapter getAdapter(WifiSM05W02DetailActivity activity) {
        return activity.adapter;
    }

    public static Handler getHandler(WifiSM05W02DetailActivity activity) {
        return activity.mHandler;
    }

    public static ImageView getImgRssId(WifiSM05W02DetailActivity activity) {
        return activity.imgRssId;
    }

    /**
     * Only stores the info; the camera button acts on isCameraInfo, which this setter does not
     * change.
     */
    public static void setCameraInfo(WifiSM05W02DetailActivity activity, CameraInfoVo value) {
        activity.cameraInfo = value;
    }

    public static SharedPreferences getSp(WifiSM05W02DetailActivity activity) {
        return activity.sp;
    }

    public static CameraInfoVo getCameraInfo(WifiSM05W02DetailActivity activity) {
        return activity.cameraInfo;
    }

    public static LinearLayout getImgBtnCamera(WifiSM05W02DetailActivity activity) {
        return activity.imgBtnCamera;
    }

    /**
     * Only stores the flag; no connection starts from it.
     */
    public static void setBleIsOpen(WifiSM05W02DetailActivity activity, boolean value) {
        activity.bleIsOpen = value;
    }

    public static ProgressDialog getConnectDialog(WifiSM05W02DetailActivity activity) {
        return activity.connectDialog;
    }

    public static BleManager getController(WifiSM05W02DetailActivity activity) {
        return activity.controller;
    }

    public static Long getDeviceId(WifiSM05W02DetailActivity activity) {
        return activity.deviceId;
    }

    public static CountDownTimer getConnectTimer(WifiSM05W02DetailActivity activity) {
        return activity.connectTimer;
    }

    public static AlertDialog getDialogDeConnected(WifiSM05W02DetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static List<RfDeviceOperateVo> getDatas(WifiSM05W02DetailActivity activity) {
        return activity.rfDeviceOperateVoList;
    }

    /**
     * Runs requestDeviceRecords, which requests upgrade version info for deviceId.
     */
    public static void requestDeviceInfo(WifiSM05W02DetailActivity activity) {
        activity.requestDeviceRecords();
    }

    /**
     * Runs requestDeviceState, whose failures come back as message 7.
     */
    public static void requestDeviceStatus(WifiSM05W02DetailActivity activity) {
        activity.requestDeviceState();
    }

    /**
     * Only stores the alias; the title still shows deviceNo unless it is updated through
     * getTvDeviceName.
     */
    public static void setDeviceAlias(WifiSM05W02DetailActivity activity, String deviceAlias) {
        activity.deviceAlias = deviceAlias;
    }
}
