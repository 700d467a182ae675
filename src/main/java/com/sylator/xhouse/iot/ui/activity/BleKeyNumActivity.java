/*
 * Lets the user pick how many keys a device has (one, two, three or four) and saves that choice.
 * onCreate reads the stored token and user id, parses the device passed in the intent, and
 * pre-checks the radio that matches its "keyNum" property. It also starts the BLE service and
 * registers an EventBus subscriber and a broadcast receiver. Each radio or row click rewrites the
 * "keyNum" value in the device's property list. The title's right button then either writes a hex
 * command to a connected BLUETOOTH_EGB18 device through BleManager, or sends the whole property
 * list to the server through ApiRequests.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import codec.HexCodec;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleKeyNumActivity extends BaseActivity {
    /**
     * The shared BleManager instance, the same one onCreate initializes with initBle(), so
     * closeController disconnects it for every user of that instance.
     */
    private BleManager controller = BleManager.getInstance();
    private RadioButton radioSingle;
    private RadioButton radioMultiple;
    private RadioButton radioTwo;
    private RadioButton radioFour;
    private SharedPreferences sp;
    private Gson mGson;
    private String token;
    private Long userId;
    String deviceType;
    private WifiDevice mWifiDevice;
    private Intent intentService;
    private ImageButton titleBtnBack;
    private TextView titleTvText;
    private ImageButton titleImgbtnRight;
    private Button titleBtnRight;
    private TextView tvDeviceName;
    private LinearLayout llSingle, llMultiple, llTwo, llFour;
    private String bleName, address;

    private BluetoothStateReceiver10 receiver;
    String bleId;

    /**
     * Handles every click registered in onCreate. The four radios are set one by one, so each
     * branch clears the other three by hand. Each radio writes a code into keyNum: single 1, two
     * 2, multiple 3, four 4. Nothing leaves the device until the title's right button is pressed.
     */
    public static void onViewClick(BleKeyNumActivity activity, View v) {
        if (v.getId() == R.id.radio_single || v.getId() == R.id.ll_single) {
            activity.radioMultiple.setChecked(false);
            activity.radioSingle.setChecked(true);
            activity.radioTwo.setChecked(false);
            activity.radioFour.setChecked(false);
            // Every property keyed "keyNum" gets the value, so duplicates all change. If none
            // exists, the choice shows only on the radios and is never saved.
            for (int j = 0; j < activity.properties.size(); j++) {
                if (TextUtils.equals("keyNum", activity.properties.get(j).key)) {
                    activity.properties.get(j).value = "1";
                }
            }

        } else if (v.getId() == R.id.radio_multiple || v.getId() == R.id.ll_multiple) {
            activity.radioMultiple.setChecked(true);
            activity.radioSingle.setChecked(false);
            activity.radioTwo.setChecked(false);
            activity.radioFour.setChecked(false);
            for (int j = 0; j < activity.properties.size(); j++) {
                if (TextUtils.equals("keyNum", activity.properties.get(j).key)) {
                    activity.properties.get(j).value = "3";
                }
            }

        } else if (v.getId() == R.id.radio_two || v.getId() == R.id.ll_two) {
            activity.radioMultiple.setChecked(false);
            activity.radioSingle.setChecked(false);
            activity.radioTwo.setChecked(true);
            activity.radioFour.setChecked(false);
            for (int j = 0; j < activity.properties.size(); j++) {
                if (TextUtils.equals("keyNum", activity.properties.get(j).key)) {
                    activity.properties.get(j).value = "2";
                }
            }
        } else if (v.getId() == R.id.radio_four || v.getId() == R.id.ll_four) {

            activity.radioMultiple.setChecked(false);
            activity.radioSingle.setChecked(false);
            activity.radioTwo.setChecked(false);
            activity.radioFour.setChecked(true);
            for (int j = 0; j < activity.properties.size(); j++) {
                if (TextUtils.equals("keyNum", activity.properties.get(j).key)) {
                    activity.properties.get(j).value = "4";
                }
            }
        } else if (v.getId() == R.id.title_btn_right) {
            // EGB18 is set over Bluetooth rather than the server; with no live connection the
            // screen just closes.
            if (TextUtils.equals("BLUETOOTH_EGB18", activity.deviceType)) {
                if (!activity.controller.isConnected()) {
                    activity.finish();
                } else {
                    // Because the byte is written as "0" plus keyNum, only the values 0 and 1 fit
                    // this format as a single hex byte.
                    int keyNum = 0;
                    // The byte is 0 only when two is checked and single is not, the only other
                    // choice EGB18 shows. Every other state sends 1.
                    if (!activity.radioSingle.isChecked() && activity.radioTwo.isChecked()) {
                        keyNum = 0;
                    } else {
                        keyNum = 1;
                    }
                    // With bleId "0A" and two checked, this builds "29 0A 00". Only bleId's outer
                    // spaces are trimmed, so inner spaces would split it into more bytes.
                    String sentStr = "29 " + activity.bleId.trim() + " 0" + keyNum;
                    if (sentStr.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                    } else {
                        // space separated hex bytes of the command
                        String[] str_grp = CameraLogUtils.concatAndSplit("发送命令Data: ", sentStr, activity.TAG, " ");
                        try {
                            byte[] optBytes = new byte[str_grp.length];

                            for (int i = 0; i < str_grp.length; i++) {
                                // Only element 0 of each token's decoded array is kept, so each
                                // space-separated token is expected to encode exactly one byte.
                                optBytes[i] = HexCodec.hexToBytes(str_grp[i])[0];
                            }
                            boolean isWrite = activity.controller.writeBytes(optBytes);
                            Log.e("sss", "isWrite=" + isWrite);
                            if (!isWrite) {
                                // A refused write and any exception while parsing or writing both
                                // post message 7 to mHandler.
                                activity.mHandler.sendEmptyMessage(7);
                            }
                        } catch (Exception e) {
                            CameraLogUtils.logException(e, new StringBuilder("error:"), activity.TAG);
                            activity.mHandler.sendEmptyMessage(7);
                        }
                    }
                }

                activity.isSend = false;
                // Runs on both branches, including right after finish() when disconnected. new
                // Handler() binds to the calling thread's looper, which is the main thread for a
                // click.
                new Handler().postDelayed(new KeyNumFinishRunnable(activity), 1500);
            } else if (activity.mWifiDevice == null || activity.mWifiDevice.getAliDeviceVo() == null) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(activity.deviceType, "BLUETOOTH_EGA14")) {
                // EGA14 uses its own request. Both requests send the whole properties list,
                // including the edited keyNum entry.
                ApiRequests.modifyWifiAndGsmDeviceProperties(activity, activity.mHandler, activity.userId, activity.mWifiDevice.getAliDeviceVo().getId(),
                        activity.token, activity.TAG, activity.properties);
            } else {
                ApiRequests.modifyWifiDeviceProperties(activity, activity.token, activity.userId, activity.mWifiDevice.getAliDeviceVo().getId(), activity.properties, activity.mHandler, ZERO, 31, activity.TAG);
            }
        }
    }

    /**
     * Public static accessors that let code outside this class read or change this activity's
     * private dialog, handler, device, credentials and connection flags.
     */
    public static ProgressDialog getConnectDialog(BleKeyNumActivity activity) {
        return activity.connectDialog;
    }

    public static Handler getHandler(BleKeyNumActivity activity) {
        return activity.mHandler;
    }

    public static WifiDevice getWifiDevice(BleKeyNumActivity activity) {
        return activity.mWifiDevice;
    }

    public static String getToken(BleKeyNumActivity activity) {
        return activity.token;
    }

    public static Long getUserId(BleKeyNumActivity activity) {
        return activity.userId;
    }

    public static void setBleIsOpen(BleKeyNumActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void clearFirstConnected(BleKeyNumActivity activity) {
        activity.firstConnected = false;
    }

    public static void markDisconnected(BleKeyNumActivity activity) {
        activity.isConnect = false;
    }

    /**
     * Disconnects before closing. The null check covers only the field, which is assigned when the
     * activity is constructed.
     */
    public static void closeController(BleKeyNumActivity activity) {
        BleManager controller = activity.controller;
        if (controller != null) {
            controller.disconnect();
            activity.controller.close();
        }
    }

    private AlertDialog dialogDeConnectd;
    private ProgressDialog connectDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifiandgsm_keynum);

        titleBtnRight = findViewById(R.id.title_btn_right);
        titleBtnBack = findViewById(R.id.title_btn_back);
        titleTvText = findViewById(R.id.title_tv_text);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);

        radioSingle = findViewById(R.id.radio_single);
        tvDeviceName = findViewById(R.id.tv_device_name);
        radioMultiple = findViewById(R.id.radio_multiple);
        llSingle = findViewById(R.id.ll_single);
        llMultiple = findViewById(R.id.ll_multiple);

        radioTwo = findViewById(R.id.radio_two);
        llTwo = findViewById(R.id.ll_two);
        radioFour = findViewById(R.id.radio_four);
        llFour = findViewById(R.id.ll_four);

        EventBus.getDefault().register(this);

        // token falls back to "" and userId stays null when nothing is stored. A stored id that is
        // not numeric makes Long.parseLong throw, and onCreate fails.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        String deviceJson = getIntent().getStringExtra("deviceJson");
        Log.e("deviceJson", String.valueOf(deviceJson));
        deviceType = getIntent().getStringExtra("deviceType");
        bleId = getIntent().getStringExtra("bleId");
        // With no deviceJson, properties stays the empty default list, so no radio is pre-checked
        // and saving, other than for BLUETOOTH_EGB18, only shows "No data!".
        if (deviceJson != null && !"".equals(deviceJson)) {
            // Without an AliDeviceVo, properties keeps its empty default and the server branches
            // of the save button show "No data!".
            mWifiDevice = (WifiDevice) mGson.fromJson(deviceJson, WifiDevice.class);
        }
        if (mWifiDevice != null && mWifiDevice.getAliDeviceVo() != null) {
            // This assigns the device's own list, not a copy, so later keyNum edits also change
            // the data held by mWifiDevice.
            properties = mWifiDevice.getAliDeviceVo().properties;
        }
        // EGB18 offers only single and two, matching the 0 or 1 byte sent on save.
        if (TextUtils.equals("BLUETOOTH_EGB18", deviceType)) {
            llMultiple.setVisibility(View.GONE);
            llFour.setVisibility(View.GONE);
        }

        // Only the "keyNum" property's value decides which radio is checked.
        for (int i = 0; i < properties.size(); i++) {
            if (!TextUtils.equals("keyNum", properties.get(i).key)) continue;
            // A value other than 1 to 4 leaves every radio unchecked. With several keyNum entries,
            // the last recognized value decides.
            if (TextUtils.equals("1", properties.get(i).value)) {
                radioMultiple.setChecked(false);
                radioSingle.setChecked(true);
                radioTwo.setChecked(false);
                radioFour.setChecked(false);

            } else if (TextUtils.equals("2", properties.get(i).value)) {
                radioMultiple.setChecked(false);
                radioSingle.setChecked(false);
                radioTwo.setChecked(true);
                radioFour.setChecked(false);
            } else if (TextUtils.equals("3", properties.get(i).value)) {
                radioMultiple.setChecked(true);
                radioSingle.setChecked(false);
                radioTwo.setChecked(false);
                radioFour.setChecked(false);
            } else if (TextUtils.equals("4", properties.get(i).value)) {
                radioMultiple.setChecked(false);
                radioSingle.setChecked(false);
                radioTwo.setChecked(false);
                radioFour.setChecked(true);
            }
        }

        setBarTitle(getString(R.string.wifilcp_set_txt_keynum_select));
        titleBtnRight.setVisibility(View.VISIBLE);
        // The service started here is stopped in onDestroy through the same intent object.
        intentService = new Intent(BleKeyNumActivity.this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
        receiver = new BluetoothStateReceiver10(this);

        //开启广播
        IntentFilter filter1 = CameraLogUtils.buildActionFilter("action.update.device.list",
                "action.connected.one.device", "action.receive.message", "action.stop.connect",
                "android.bluetooth.adapter.action.STATE_CHANGED");
        filter1.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter1.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);

        // From Android 13 on, registration goes through the ReceiverRegistrar3 helper; older
        // versions call registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar3.registerBleKeyNumReceiver(this, receiver, filter1);
        } else {
            registerReceiver(receiver, filter1); // 注册广播接收器
        }

        int[] clickIds = {R.id.radio_single, R.id.ll_single, R.id.radio_multiple, R.id.ll_multiple,
                R.id.radio_two, R.id.ll_two, R.id.radio_four, R.id.ll_four, R.id.title_btn_right};
        // The bound 9 must equal clickIds' length, so adding a clickable id means changing both.
        // Every id gets its own ViewClickListener built with this activity and 3.
        for (int i = 0; i < 9; i++) {
            findViewById(clickIds[i]).setOnClickListener(new ViewClickListener(this, 3));
        }

    }

    @Override
    public void onDestroy() {
        // Clearing isShow first makes onEventMainThread drop any event delivered before unregister
        // below.
        isShow = false;
        cancelConnectTimer();

        if (null != connectDialog) connectDialog.dismiss();
        EventBus.getDefault().unregister(this);
        stopService(intentService);
        // Paired with the registration in onCreate, which always runs. unregisterReceiver throws
        // if the receiver was never registered.
        unregisterReceiver(receiver); // 取消广播接收器
        receiver = null;
        super.onDestroy();
    }

    /**
     * Built while the activity is constructed, so it exists before onCreate and before the static
     * getHandler can hand it out. It receives messages 6 and 7 from this class.
     */
    private Handler mHandler = new BleKeyNumHandler(this);


    /**
     * Starts empty so the keyNum loop in onCreate and the click loops run harmlessly when no
     * device was passed.
     */
    List<PropertyVo> properties = new ArrayList<PropertyVo>();

    String name, alias;
    public static final int ZERO = 0;

    @Override
    public void onResume() {
        // isShow becomes true only here and false only in onDestroy, so BLE events before the
        // first resume are ignored.
        isShow = true;

        super.onResume();
    }

    private CountDownTimer connectTimer;
    boolean isConnectBle;
    private boolean isConnect = false;
    private boolean bleIsOpen = false;
    private boolean firstConnected = true;

    /**
     * Safe to call repeatedly: it nulls the timer after cancelling, so a second call does nothing.
     */
    public void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    int num = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage msg) {
        // Events arrive on the main thread and are dropped while isShow is false.
        if (!isShow) return;
        switch (msg.type) {
            case 1:
                // Type 1 only reacts to a failed status by clearing the connected flag; a true
                // status changes nothing.
                if (!msg.status) {
                    Log.e("到这", "发哦这");

                    isConnect = false;
                }
                break;
            case 2:
                // Type 2 is a completed connection. It marks the device connected, stops the
                // connect timer and closes the progress and disconnect dialogs.
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;
                isConnect = true;

                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();

                if (null != connectDialog) {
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
            case 6:
                String data = msg.message;
                CameraLogUtils.logConcatError("接收数据", data, "接收的数据");
                // Type 6 carries received text, which is forwarded unchanged to mHandler as
                // message 6 for parsing there.
                CommonUtils.sendHandlerMessage(mHandler, data, 6);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            // Only request code 0x23 is handled; other codes only reach super.
            case 0x23: {
                // If request is cancelled, the result arrays are empty.
                // 权限申请成功
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Opens the scanner in "bleAddCard" mode. Its result returns under
                    // BLE_ADDCARD_REQUEST.
                    Intent intent = new Intent(this, ScanCodeActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, BLE_ADDCARD_REQUEST);

                }
            }
            break;
        }
    }

    boolean isShow;

    /**
     * Reset before each EGB18 send; KeyNumFinishRunnable runs 1.5 s later.
     */
    boolean isSend = false;
    /**
     * Request code passed to startActivityForResult for the scanner launched after the 0x23
     * permission is granted.
     */
    public final int BLE_ADDCARD_REQUEST = 10001;
}
