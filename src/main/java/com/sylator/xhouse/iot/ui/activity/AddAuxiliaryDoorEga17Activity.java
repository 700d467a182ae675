/*
 * Runs one Bluetooth LE exchange with a device and, when the device's reply reports success,
 * records on the server that a door was added and closes the screen. onCreate and initView start
 * BLEService, initialize the shared BleManager, register a Bluetooth receiver, and either request
 * permissions or ask for Bluetooth to be turned on. Results arrive as EventBus BleMessage events
 * in onEventMainThread, which matches scanned names against deviceNo, tracks isConnect and parses
 * replies. showConnectDialog and connectTimer bound each connection attempt, and onConnectTimeout
 * ends an attempt that runs out of time. Static methods that take the activity expose its private
 * state and actions to code holding an instance, such as the helpers built with this activity.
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
import android.widget.Button;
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
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.constants.AppConstants;

public class AddAuxiliaryDoorEga17Activity extends BaseActivity {
    ImageButton titleBtnBack;
    TextView titleTvText;
    LinearLayout imgBtnCamera;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    ImageView imgSecondBg;
    TextView tvSecondMsg;
    Button btnSecondNext;
    /**
     * This is the same BleManager singleton that initView initializes through getInstance, so
     * closeBle and writeData act on that shared instance.
     */
    private BleManager controller = BleManager.getInstance();
    private AddAuxiliaryDoorBluetoothReceiver receiver;
    private Intent intentService;
    /**
     * Starts true. It is set false by a failed write, a type 3 event and onDestroy, and set back
     * to true only by a type 2 event.
     */
    boolean isConnect = true;
    private ProgressDialog connectDialog;
    ChooseNetworkTypePopWindow pop;
    private CountDownTimer connectTimer;
    private AlertDialog dialogDeConnectd;
    private String deviceType;
    private String deviceNo;
    private String bleCode;
    private Long deviceId;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    /**
     * True from onResume until onStop; onEventMainThread drops every event while it is false.
     */
    boolean isShow;
    OptionDialog mLocationremindDialog;
    /**
     * Passed as the flag argument of updateDeviceProperties when the success reply is reported.
     */
    public static final int FLAG_NONE = 0;
    int num = 0;


    /**
     * Receives message 7 from writeData and is handed to updateDeviceProperties, with code 31, as
     * the target for its result.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new AuxDoorAddHandler(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_ble_faile);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        imgSecondBg = (ImageView) findViewById(R.id.img_second_bg);
        tvSecondMsg = (TextView) findViewById(R.id.tv_second_msg);
        btnSecondNext = (Button) findViewById(R.id.btn_second_next);
        EventBus.getDefault().register(this);
        // initView reads deviceType and bleCode again, and also reads deviceNo and deviceId.
        deviceType = getIntent().getStringExtra("deviceType");
        bleCode = getIntent().getStringExtra("bleCode");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // userId stays null when no id is stored; text that is not numeric makes parseLong throw
        // NumberFormatException.
        String strUserId = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(strUserId)) {
            userId = Long.parseLong(strUserId);
        }
        initView();
    }

    private void initView() {
        registerBack();
        setBarTitle(getString(R.string.add_door2));
        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");
        bleCode = getIntent().getStringExtra("bleCode");
        // A missing deviceId extra gives 0, which is still sent in the property update.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(R.mipmap.ega17_adddoor_bg)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(imgSecondBg);
        tvSecondMsg.setText(R.string.add_door2_remind);
        btnSecondNext.setText(R.string.add_door2_remind3);
        titleBtnRight.setVisibility(View.GONE);
        // The same intent is kept so that onDestroy can stop the service it started.
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
        // Listens for adapter state changes and ACL connect/disconnect broadcasts; onDestroy
        // unregisters it.
        receiver = new AddAuxiliaryDoorBluetoothReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        // On API 33 and above, registration goes through CameraReceiverUtils; older versions
        // register directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerAuxiliaryDoorReceiver(this, receiver, filter);// 注册蓝牙广播监听
        } else registerReceiver(receiver, filter);// 注册蓝牙广播监听

        // A single missing permission is enough to request the whole permissionsBle array with
        // request code 1; the support and enable checks below run only when all permissions are
        // already granted.
        boolean noPermission = false;
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            int perm = ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]);
            if (perm != PackageManager.PERMISSION_GRANTED) {
                noPermission = true;
            }
        }
        if (noPermission) {
            ActivityCompat.requestPermissions(this, AppConstants.permissionsBle, 1);
        } else { // 如果蓝牙没开
            // initBle's return value decides whether the phone supports BLE. When it does but the
            // adapter is off, the system enable prompt is started with request code 10.
            if (!BleManager.getInstance().initBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else if (!BleManager.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 10);
            }
        }
        btnSecondNext.setOnClickListener(new AddAuxiliaryDoorClickListener(this));
    }

    /**
     * These static accessors hand out private fields to any caller that holds the activity.
     */
    public static String getBleCode(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        return addAuxiliaryDoorEga17Activity.bleCode;
    }

    public static ProgressDialog getConnectDialog(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        return addAuxiliaryDoorEga17Activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        return addAuxiliaryDoorEga17Activity.connectTimer;
    }


    public static BleManager getController(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        return addAuxiliaryDoorEga17Activity.controller;
    }


    public static AlertDialog getDialogDeConnectd(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        return addAuxiliaryDoorEga17Activity.dialogDeConnectd;
    }

    //写数据
    public static void writeData(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity, String message) {
        // An empty message shows a toast and returns without touching the connection. Otherwise
        // the message is split on single spaces, and each token contributes only the first byte
        // hexToBytes returns. For example, "0a 1f" becomes a two-byte array.
        if (message.equals("")) {
            Toast.makeText(addAuxiliaryDoorEga17Activity, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String[] temp = message.split(" ");
            byte[] send = new byte[temp.length];
            for (int i = 0; i < temp.length; i++) {
                // 对字符串的解析
                send[i] = codec.HexCodec.hexToBytes(temp[i])[0];
            }
            //写数据
            boolean isWrite = addAuxiliaryDoorEga17Activity.controller.writeBytes(send);
            Log.e("sss", "isWrite=" + isWrite);
            // isConnect is set false before the next test, so that test's isConnect check always
            // passes. deviceNo alone then decides between the reconnect spinner and message 7.
            if (!isWrite) {
                addAuxiliaryDoorEga17Activity.isConnect = false;
                addAuxiliaryDoorEga17Activity.hindProDialog();
                if (!TextUtils.isEmpty(addAuxiliaryDoorEga17Activity.deviceNo) && !addAuxiliaryDoorEga17Activity.isConnect) {//连接中，如果有蓝牙号，连接之
                    addAuxiliaryDoorEga17Activity.showConnectDialog();//显示连接动画
                } else {
                    addAuxiliaryDoorEga17Activity.mHandler.sendEmptyMessage(7);
                }
            }
        } catch (Exception e) {
            addAuxiliaryDoorEga17Activity.hindProDialog();
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), addAuxiliaryDoorEga17Activity.TAG);
            addAuxiliaryDoorEga17Activity.mHandler.sendEmptyMessage(7);
        }
    }

    public static void showDisconnectDialog(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        // An earlier notice is closed first, so a repeat call replaces it instead of stacking
        // another.
        if (addAuxiliaryDoorEga17Activity.dialogDeConnectd != null && addAuxiliaryDoorEga17Activity.dialogDeConnectd.isShowing()) {
            addAuxiliaryDoorEga17Activity.dialogDeConnectd.dismiss();
            addAuxiliaryDoorEga17Activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(addAuxiliaryDoorEga17Activity);
        builder.setTitle(addAuxiliaryDoorEga17Activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // The notice cannot be dismissed with back; only its OK button, handled by
        // AuxiliaryDoorDialogListener, closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(addAuxiliaryDoorEga17Activity.getString(R.string.dialog_ok), new AuxiliaryDoorDialogListener(addAuxiliaryDoorEga17Activity));
        // When the activity is finishing nothing is shown, and dialogDeConnectd keeps its previous
        // value.
        if (!addAuxiliaryDoorEga17Activity.isFinishing()) {
            addAuxiliaryDoorEga17Activity.dialogDeConnectd = builder.show();
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing isConnect and cancelling the timer first keeps a pending timeout from acting on
        // a destroyed screen.
        isConnect = false;
        cancelConnectTimer();
        if (connectDialog != null)
            connectDialog.dismiss();
        EventBus.getDefault().unregister(this);
        if (intentService != null)
            stopService(intentService);
        // The receiver is unregistered only if initView registered it.
        if (receiver != null)
            unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }

    public final void showConnectDialog() {
        // One ProgressDialog is reused across attempts; if it is already showing, it is dismissed
        // and then shown again with the same settings.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can cancel the spinner but a touch outside cannot; key presses go to
        // AuxDoorBackKeyListener.
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new AuxDoorBackKeyListener(this));
        // The old timer is cancelled before a new one starts, so each attempt has one running
        // timeout.
        cancelConnectTimer();
        connectTimer = new AddDoorConnectTimer(this).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Events that arrive while the screen is stopped are discarded, not queued.
        if (!isShow) return;
        switch (message.type) {
            // Types 0 and 1 are accepted and ignored.
            case 0:
            case 1:
                break;

            // A connection clears both the connecting spinner and any disconnect notice, and stops
            // the timeout so onConnectTimeout cannot fire for this attempt.
            case 2:// 已连接
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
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
                break;

            case 3:// 已断开
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;

            // A scanned name matches when it contains deviceNo anywhere; for example, deviceNo
            // "123" matches "AB123C". Each match posts its own connect attempt for that address,
            // run after 300 ms.
            case 4:
                String name = message.name;
                String address = message.address;
                Log.e(TAG, "扫描设备：" + name + ":" + address);
                cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), deviceNo, "", "deviceNo");
                if (name != null && !TextUtils.isEmpty(deviceNo)) {
                    if (name.indexOf(deviceNo) != -1) {
                        CameraLogUtils.createHandler().postDelayed(new BleConnectRunnable14(this, address, name), 300);

                    }
                }
                break;
            case 6:
                hindProDialog();
                String reply = message.message;
                Log.e("接收的数据", "接收数据" + reply);
                // The progress dialog is already hidden, but an empty reply or one shorter than 12
                // characters gets no toast. substring(10, 12) reads characters 10 and 11, which is
                // the sixth byte when the reply is unbroken hex pairs.
                if (!TextUtils.isEmpty(reply) && reply.length() >= 12) {
                    if (reply.toLowerCase().startsWith("4d")) {
                        Log.e("ssss", reply.substring(10, 12));
                        // "01" means success: one property, isAddDoor = "1", typed with
                        // deviceType, is sent with the stored token, userId and deviceId. finish()
                        // follows immediately, so the screen closes without waiting for the
                        // request's result on mHandler.
                        if ((reply.substring(10, 12)).equals("01")) {//添加副门被动成功
                            showToastShort(getResources().getString(R.string.infrared_repeater_txt_add_s));
                            ArrayList<PropertyVo> myProperties = new ArrayList<>();
                            PropertyVo property = new PropertyVo();
                            property.key = "isAddDoor";
                            property.value = "1";
                            property.type = deviceType;
                            property.name = "是否添加副门";
                            myProperties.add(property);
                            ApiRequests.updateDeviceProperties(this, token, userId,
                                    deviceId, myProperties, mHandler, FLAG_NONE, 31, TAG);
                            finish();

                        } else {
                            showToastShort(getResources().getString(R.string.add_f));

                        }
                    } else {
                        showToastShort(getResources().getString(R.string.add_f));
                    }
                }
                break;
        }
    }

    /**
     * Nulling the field makes repeated calls harmless, as in showConnectDialog and onDestroy.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    @Override
    public final void onResume() {
        // Events start being handled again once the screen is resumed.
        isShow = true;
        super.onResume();
    }

    @Override
    public final void onStop() {
        // isShow is cleared at onStop, not onPause, so a paused but visible screen still handles
        // events.
        isShow = false;
        super.onStop();
    }

    /**
     * Both the disconnect and the scan stop are skipped together when controller is null.
     */
    public static void closeBle(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        if (addAuxiliaryDoorEga17Activity.controller != null) {
            addAuxiliaryDoorEga17Activity.controller.disconnect();
            addAuxiliaryDoorEga17Activity.controller.stopScan();
        }
    }

    /**
     * The adapter the activity's BleManager was set up with; null when the phone has no
     * Bluetooth.
     */
    public static BluetoothAdapter getBluetoothAdapter(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        return BleManager.getBleAdapter(addAuxiliaryDoorEga17Activity.controller);
    }

    /**
     * The connect timer ran out without a connection: the connecting spinner closes and the
     * disconnect notice shows.
     */
    public static void onConnectTimeout(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        if (addAuxiliaryDoorEga17Activity.connectDialog != null) {
            addAuxiliaryDoorEga17Activity.connectDialog.dismiss();
        }
        showDisconnectDialog(addAuxiliaryDoorEga17Activity);
    }
}
