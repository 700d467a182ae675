/*
 * Shows a device-specific setup hint (an animated image plus instruction text chosen from the
 * intent extras), then drives a Bluetooth LE connection to the one device whose advertised name
 * contains the given device number. onCreate reads the extras, picks the hint, may ask about
 * location permission, and wires the next button to a click listener. BLE results arrive as
 * BleMessage events on the main thread. A matching scan result schedules a connect task, and a
 * connected event stops the timeout and opens AddWifiDeviceTwoBLEActivity. Static methods take the
 * activity as an argument to read or set its private fields. onDestroy tears down the timer,
 * dialog, BLE manager, EventBus registration, service and receiver.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import util.PrefsUtils;

public class AddWifiAndBleFirstActivity extends BaseActivity {

    public static final int STATE_IDLE = 0;

    String deviceMode;
    private ImageButton titleBtnBack;
    private TextView titleTvText;
    private LinearLayout imgBtnCamera;
    private ImageButton titleImgbtnRight;
    private Button titleBtnRight;
    private ImageView imgSecondBg;
    private TextView tvSecondMsg;
    private Button btnSecondNext;
    private String deviceType;
    private String deviceNo;
    private String bleCode;
    private Intent intentService;
    private AddWifiAndBleBluetoothReceiver receiver;
    /**
     * Singleton taken when the activity is constructed; it is the same instance that
     * startBleService initialises, and releaseController disconnects it and stops its scan.
     */
    private BleManager controller = BleManager.getInstance();

    private ProgressDialog connectDialog;
    private android.app.AlertDialog dialogDeConnectd;
    private CountDownTimer connectTimer;


    OptionDialog mLocationremindDialog;

    /**
     * isShow is true only between onResume and onStop, and BLE events are dropped while it is
     * false. isConnect is set by a connected event and cleared by a disconnected event or
     * onDestroy.
     */
    boolean isShow, isConnect;
    int num = 0;

    ChooseNetworkTypePopWindow pop;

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

        // Paired with the unregister call in onDestroy, so onEventMainThread stops receiving
        // BleMessage events once the activity is destroyed.
        EventBus.getDefault().register(this);


        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");
        bleCode = getIntent().getStringExtra("bleCode");

        registerBack();
        setBarTitle(getString(R.string.add_device_title));
        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");
        bleCode = getIntent().getStringExtra("bleCode");
        deviceMode = getIntent().getStringExtra("deviceMode");
        // The three WIFI types share one GIF and one press-button message, and WIFI_SM05_02 gets
        // its own. Any other type falls through to the deviceMode checks.
        if ("WIFI_CONTROL".equals(deviceType) || "WIFI_SM18_03".equals(deviceType) || "WIFI_S6_PRO".equals(deviceType)) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
            ((com.bumptech.glide.RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_device_second_bg, requestManager, com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(imgSecondBg);
            tvSecondMsg.setText(getResources().getString(R.string.add_wifi_rc_mini_txt_press_btn4));
        } else if ("WIFI_SM05_02".equals(deviceType)) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
            ((com.bumptech.glide.RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_rc_mini_first_bg, requestManager, com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(imgSecondBg);
            tvSecondMsg.setText(getResources().getString(R.string.add_belcamera_error));
        } else {
            cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), deviceMode, "..", "deviceMode");
            // The else branches below belong to the inner if, so a null or empty deviceMode sets
            // no image or text and the layout defaults remain. The checks run on the upper-cased
            // mode in order: "ega13cn" becomes "EGA13CN", which contains "CN" and takes the first
            // branch; "ega13-x" skips that branch and matches the EGA13 prefix.
            if (!TextUtils.isEmpty(deviceMode))
                if (deviceMode.toUpperCase().contains("CN")) {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                    ((com.bumptech.glide.RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.wifible_first_en, requestManager, com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(imgSecondBg);
                    // The "Dec/Smart" placeholder in the shared template string is swapped for a
                    // Chinese label here and for "WIFI" in the EGA13 branch. The last branch shows
                    // the template unchanged.
                    tvSecondMsg.setText(getResources().getString(R.string.device_wifi_ble_add_f).replace("Dec/Smart", "减少/智能"));
                } else if (deviceMode.toUpperCase().startsWith("EGA13")) {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                    ((com.bumptech.glide.RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.ega13fail, requestManager, com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(imgSecondBg);
                    tvSecondMsg.setText(getResources().getString(R.string.device_wifi_ble_add_f).replace("Dec/Smart", "WIFI"));
                }else {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                    ((com.bumptech.glide.RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.wifible_first, requestManager, com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(imgSecondBg);
                    tvSecondMsg.setText(R.string.device_wifi_ble_add_f);
                }

        }

        btnSecondNext.setText(R.string.add_wifi_txt_sure_device_sound);

        titleBtnRight.setVisibility(View.GONE);
        // A stored value of -1, which is also the default passed in, means no value has been saved
        // yet, so the reminder is shown. Any earlier dialog instance is dismissed first so only
        // one is alive.
        if ((int) PrefsUtils.getPreference(this, -1, "permission_location") == -1) {
            if (mLocationremindDialog != null) {
                mLocationremindDialog.dismiss();
                mLocationremindDialog = null;
            }
            mLocationremindDialog = new OptionDialog(29, getString(R.string.dialog_tips),
                    getString(R.string.permission_remind_home), AddWifiAndBleFirstActivity.this, R.style.DialogTheme,
                    new AddWifiAndBleLocationDialogListener(this));
            mLocationremindDialog.setCancelable(true);
            mLocationremindDialog.setCanceledOnTouchOutside(false);
            mLocationremindDialog.show();

        }


        findViewById(R.id.btn_second_next).setOnClickListener(new AddWifiAndBleClickListener(this));
    }


    /**
     * Reuses the existing ProgressDialog, dismissing it before showing it again, or creates one on
     * first use. The back key can cancel it through the key listener, but a touch outside cannot.
     */
    public final void showConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new WifiDialogKeyListener(this));
        // The previous timer is cancelled before the new one starts, so repeated calls leave only
        // one timeout running.
        cancelConnectTimer();
        connectTimer = new ConnectTimeoutTimer8(this).start();
    }


    @Override
    public final void onDestroy() {
        isConnect = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        // Disconnects and stops scanning before the EventBus registration is removed.
        releaseController();
        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }

        // receiver is non-null only after registerBleReceiver has run. Unregistering a receiver
        // that was never registered throws IllegalArgumentException, hence the check.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;

        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // A connect result that arrives while the activity is not in the foreground is ignored, so
        // the next screen is not opened from the background.
        if (!isShow) {
            return;
        }
        switch (message.type) {
            // Message types 0 and 1 need no handling on this screen.
            case 0:
                break;
            case 1:
                break;
            // Connected: stop the timeout, close the progress and disconnect dialogs, then open
            // the next step.
            case 2:
                //广播已连接
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                isConnect = true;
                Log.d(TAG, "receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null) connectDialog.dismiss();
                if (null != dialogDeConnectd && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                // Only bleCode, deviceType and deviceNo are forwarded; deviceMode is not passed
                // on.
                Intent intent = new Intent(this, AddWifiDeviceTwoBLEActivity.class);
                intent.putExtra("bleCode", bleCode);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("deviceNo", deviceNo);

                startActivity(intent);
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            // Scan result: the code connects only to a device whose name contains deviceNo. For
            // deviceNo "A1B2", the name "XH_A1B2" passes and "XH_C3D4" returns. A null name or an
            // empty deviceNo also returns.
            case 4:
                String name = message.name;
                String address = message.address;
                Log.e(TAG, "扫描设备：" + name + ":" + address);
                //只连接特定设备
                cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), deviceNo, "", "deviceNo");
                if (name == null || TextUtils.isEmpty(deviceNo)) return;
                else if (name.indexOf(deviceNo) == -1) return;
                else {
                    // The connect task runs 300 ms later on the handler, carrying the scanned
                    // address and name.
                    Handler handler = CameraLogUtils.createHandler();
                    handler.postDelayed(new BleConnectTask2(this, address, name), 300);
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        isShow = true;
        super.onResume();
    }

    @Override
    public final void onStop() {
        isShow = false;
        super.onStop();
    }


    /**
     * 取消连接计时器
     */
    public final void cancelConnectTimer() {
        // The field is nulled after cancel, so later calls and showConnectDialog's own pre-cancel
        // are no-ops when no timer runs.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public final void releaseController() {
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    /**
     * Static accessors that take the activity as an argument and expose its private timer, manager
     * and dialogs.
     */
    public static CountDownTimer getConnectTimer(AddWifiAndBleFirstActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(AddWifiAndBleFirstActivity activity) {
        return activity.controller;
    }

    public static ProgressDialog getConnectDialog(AddWifiAndBleFirstActivity activity) {
        return activity.connectDialog;
    }

    public static android.app.AlertDialog getDialogDeConnectd(AddWifiAndBleFirstActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * The service intent is stored so that onDestroy can stop the service. initBle runs on the
     * same singleton held in controller.
     */
    public static void startBleService(AddWifiAndBleFirstActivity activity) {
        activity.startService(activity.intentService = new Intent(activity, BLEService.class));
        BleManager.getInstance().initBle();
    }

    /**
     * Listens for adapter on/off changes and ACL connect and disconnect events. On API 33 and
     * above, registration goes through CameraReceiverUtils instead of the plain registerReceiver
     * call.
     */
    public static void registerBleReceiver(AddWifiAndBleFirstActivity activity) {
        activity.receiver = new AddWifiAndBleBluetoothReceiver(activity);
        //注册动态接收蓝牙状态广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerAddWifiAndBleReceiver(activity, activity.receiver, filter);
        } else {
            activity.registerReceiver(activity.receiver, filter);
        }
    }

    /**
     * Replaces any visible disconnect alert with a new non-cancelable one whose OK button is
     * handled by AddWifiAndBleDialogClickListener.
     */
    public static void showDisconnectDialog(AddWifiAndBleFirstActivity activity) {
        if (null != activity.dialogDeConnectd && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new AddWifiAndBleDialogClickListener(activity));
        // The dialog is shown only while the activity is not finishing. The returned dialog is
        // kept so that a later connect event or another call can dismiss it.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }
}
