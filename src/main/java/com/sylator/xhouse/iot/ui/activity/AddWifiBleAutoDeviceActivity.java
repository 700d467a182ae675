/*
 * Runs the automatic add flow for a device set up over Bluetooth LE and Wi-Fi. On creation it
 * reads the network name, password, device number, BLE code and device type from the launching
 * intent, then posts AddWifiBleAutoTask 200 ms later. sendWifiConfig restarts a one-second
 * progress timer and, if the BLE link is up, writes a SET_WIFI JSON command. JSON status replies
 * arrive through EventBus as BleMessage type 6 and colour the step indicators or record an error.
 * requestAddDevice registers the device with the server, and results go to the shared handler.
 * Helper classes reach private state through the static accessors, and back and destroy tear down
 * the timers and the BLE link.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.views.RoundProcess;
import com.sylator.xhouse.iot.wifi.UdpBuilder;
import com.sylator.xhouse.iot.wifi.WiFiAdmin;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import codec.HexCodec;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddWifiBleAutoDeviceActivity extends BaseActivity {
    int type = 1;
    public static final int DEFAULT_FLAG = 0;
    String errcode;
    private static long lastClickTime;
    /**
     * Set true when the user backs out and reset to false in onDestroy; helpers read it through
     * isAddTimeOut.
     */
    private boolean addTimeOut = false;
    private List<ScanResult> list = new ArrayList<>();
    private BleManager controller = BleManager.getInstance();
    /**
     * Built during field initialisation, before onCreate runs; its callback is attached only at
     * the end of onCreate.
     */
    private BleRemoteCardSyncHelper remoteCardHelper = new BleRemoteCardSyncHelper(this,
            new BleCardSyncDeviceState(this));
    boolean isShow;
    String deviceJson;
    private TextView findDevice;
    private View line1;
    private TextView reginestDevice;
    private View line2;
    private TextView reastDevice;

    private RoundProcess roundProcess;
    private View view2;
    private View view3;
    private CountDownTimer timeCount;
    Timer timer;
    /**
     * Reset to 60 each time sendWifiConfig starts a new progress timer; package-private, so tasks
     * in this package can read and change it directly.
     */
    int secondLeft = 60;
    private Gson mGson;
    /**
     * Receives the results of the server add requests, since both ApiRequests calls in
     * requestAddDevice pass it.
     */
    private Handler mHandler = new AddWifiBleAutoDeviceHandler(this);


    private SharedPreferences sp;
    private String token;
    private long userId;
    private Long addDeviceId;
    private SharedPreferences.Editor editor;
    private WiFiAdmin wiFiAdmin;
    UdpBuilder udpBuild;
    /**
     * Set true when the device reports status code "2".
     */
    boolean isLoad, beginconnected;
    Boolean isAdd;
    String ssid, pwd, deviceNo, bleCode, deviceMode, bssid, intentType;
    private String deviceType;
    List<BleCardListVo> cardList;


    boolean isSupportBle;
    /**
     * Guard for requestAddDevice: once true, later calls return at once, so the server request is
     * made at most once per activity instance.
     */
    boolean isRepate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_add_wifi_ble);
        findDevice = (TextView) findViewById(R.id.find_device);
        line1 = findViewById(R.id.line1);
        reginestDevice = (TextView) findViewById(R.id.reginest_device);
        line2 = findViewById(R.id.line2);
        reastDevice = (TextView) findViewById(R.id.reast_device);
        roundProcess = (RoundProcess) findViewById(R.id.round_process);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        EventBus.getDefault().register(this);
        wiFiAdmin = new WiFiAdmin(this);
        udpBuild = UdpBuilder.getInstance();
        deviceType = getIntent().getStringExtra("deviceType");
        ssid = getIntent().getStringExtra("ssid");
        pwd = getIntent().getStringExtra("pwd");
        deviceNo = getIntent().getStringExtra("deviceNo");
        bleCode = getIntent().getStringExtra("bleCode");
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The Gson instance gets these settings and is handed to helpers through getGson.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();
        deviceMode = getIntent().getStringExtra("deviceMode");
        intentType = getIntent().getStringExtra("intentType");
        registerBack();
        setBarTitle(getString(R.string.add_device_title));
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        String userIds = sp.getString("userId", "");
        token = sp.getString("token", "");
        // With no stored id, userId stays 0; a stored value that is not a number makes parseLong
        // throw here.
        if (!TextUtils.isEmpty(userIds)) {
            userId = Long.parseLong(userIds);
        }
        new Handler().postDelayed(new AddWifiBleAutoTask(this), 200);
        findViewById(R.id.title_btn_back).setOnClickListener(new BackClickListener(this));


        remoteCardHelper.setCallback(new CardSyncCallback(this));
    }

    public static void sendWifiConfig(AddWifiBleAutoDeviceActivity activity) {
        // A fresh configuration attempt always counts down from 60 again.
        activity.secondLeft = 60;

        // A cancelled java.util.Timer cannot be reused, so the old one is dropped and a new one
        // built; this keeps a single progress task ticking.
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
        activity.timer = new Timer();
        // The first tick comes after one second and then repeats every second until the timer is
        // cancelled.
        activity.timer.schedule(new AddWifiBleAutoProgressTask(activity), 1000, 1000);

        // When the BLE link is down, only the timer starts and no command is sent.
        if (activity.controller.isConnected()) {
            JSONObject object = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                // Produces a payload such as
                // {"bleCode":"123456","type":"SET_WIFI","object":{"ssid":"Home","pwd":"secret"}}.
                object.put("bleCode", activity.bleCode);
                object.put("type", "SET_WIFI");
                jsonObject.put("ssid", activity.ssid);
                jsonObject.put("pwd", activity.pwd);
                object.put("object", jsonObject);
                String message = object.toString();
                Log.e("message", "SET_WIFI");
                activity.controller.sendCommandLater(message);
            } catch (Exception e) {
                Log.e("messageerror", e.toString());
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    public final void onStop() {
        isShow = false;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isAdd = false;
        isShow = false;
        // Blocks any requestAddDevice call that arrives after the activity is gone.
        isRepate = true;
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }

        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        if (controller != null) {
            // The BLE session is closed and scanning stopped when the screen goes away, whatever
            // step the flow reached.
            controller.disconnect();
            controller.stopScan();
        }
        EventBus.getDefault().unregister(this);
        addTimeOut = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void onEventMainThread(BleMessage bleMessage) {
        // Messages that arrive while the activity is not in the foreground are dropped, not
        // queued.
        if (!isShow) return;
        switch (bleMessage.type) {
            case 3:
                showToastShort(getString(R.string.add_blue_txt_disconnected));
                break;
            case 6:
                String messaged = bleMessage.message;

                // Raw protocol frames are skipped; only JSON status replies are handled
                if (messaged.startsWith("2f") || messaged.startsWith("32") || messaged.toLowerCase().startsWith("0b")) {
                    return;
                }
                // The payload is hex text; it is converted to characters, and a bare "02" reply
                // carries no JSON, so it is ignored.
                String pinCode = HexCodec.hexToString(messaged);
                if (TextUtils.equals(pinCode, "02")) {
                    return;
                }

                try {
                    // A reply that is not valid JSON throws JSONException, which is only printed,
                    // so the step indicators stay as they were.
                    JSONObject jsonObject = new JSONObject(pinCode);

                    String code = jsonObject.optString("code");

                    if (TextUtils.equals(code, "0")) {
                        return;
                    }

                    // Code "1" colours the first connector, the second circle and the registration
                    // label to show that step is done.
                    if (TextUtils.equals(code, "1")) {
                        line1.setBackgroundColor(getResources().getColor(R.color.color_main));
                        view2.setBackground(getResources().getDrawable(R.drawable.layout_control_oval_orange_shape));
                        reginestDevice.setTextColor(getResources().getColor(R.color.color_main));
                        return;
                    }
                    if (TextUtils.equals(code, "2")) {

                        beginconnected = true;
                        return;
                    }
                    if (TextUtils.equals(code, "F0")) {
                        return;
                    }

                    // F3 does not show anything here; it only stores the message in errcode for
                    // later use.
                    if (TextUtils.equals(code, "F3")) {

                        errcode =  getResources().getString(R.string.wifiblef3);
                        return;
                    }
                    if (TextUtils.equals(code, "F4")) {

                        showToastShort(getResources().getString(R.string.wifiblef4));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Type 13 sends the same DEL_BLE_CODE command as onBackPressed, posting BleMessage 12
            // on the bus just before the write.
            case 13:

                JSONObject object = new JSONObject();
                try {
                    object.put("bleCode", bleCode);
                    object.put("type", "DEL_BLE_CODE");
                    JSONObject jsonObject = new JSONObject();
                    object.put("object", jsonObject);
                    String message = object.toString();

                    EventBus.getDefault().post(new BleMessage(12));
                    controller.sendCommand(message);
                } catch (Exception e) {
                }

                break;

        }

    }

    /**
     * These static accessors give the separate handler, task and listener classes read and write
     * access to this activity's private fields.
     */
    public static Long getAddDeviceId(AddWifiBleAutoDeviceActivity activity) {
        return activity.addDeviceId;
    }

    public static boolean isAddTimeOut(AddWifiBleAutoDeviceActivity activity) {
        return activity.addTimeOut;
    }

    public static BleManager getController(AddWifiBleAutoDeviceActivity activity) {
        return activity.controller;
    }

    public static String getDeviceType(AddWifiBleAutoDeviceActivity activity) {
        return activity.deviceType;
    }

    public static View getLine2(AddWifiBleAutoDeviceActivity activity) {
        return activity.line2;
    }

    public static Gson getGson(AddWifiBleAutoDeviceActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(AddWifiBleAutoDeviceActivity activity) {
        return activity.mHandler;
    }

    public static TextView getReastDevice(AddWifiBleAutoDeviceActivity activity) {
        return activity.reastDevice;
    }

    public static BleRemoteCardSyncHelper getRemoteCardHelper(AddWifiBleAutoDeviceActivity activity) {
        return activity.remoteCardHelper;
    }

    public static RoundProcess getRoundProcess(AddWifiBleAutoDeviceActivity activity) {
        return activity.roundProcess;
    }

    public static SharedPreferences getSp(AddWifiBleAutoDeviceActivity activity) {
        return activity.sp;
    }

    public static CountDownTimer getTimeCount(AddWifiBleAutoDeviceActivity activity) {
        return activity.timeCount;
    }

    public static String getToken(AddWifiBleAutoDeviceActivity activity) {
        return activity.token;
    }

    public static long getUserId(AddWifiBleAutoDeviceActivity activity) {
        return activity.userId;
    }

    public static View getView3(AddWifiBleAutoDeviceActivity activity) {
        return activity.view3;
    }

    public static void setAddDeviceId(AddWifiBleAutoDeviceActivity activity, Long addDeviceId) {
        activity.addDeviceId = addDeviceId;
    }

    public static void setAddTimeOut(AddWifiBleAutoDeviceActivity activity, boolean addtimeOut) {
        activity.addTimeOut = addtimeOut;
    }

    /**
     * Drops the reference without cancelling, so callers must have stopped the timer themselves.
     */
    public static void clearTimeCount(AddWifiBleAutoDeviceActivity activity) {
        activity.timeCount = null;
    }

    @Override
    public final void onBackPressed() {
        // DEL_BLE_CODE is sent whether or not the link is connected; any failure while building or
        // sending is ignored, so leaving the screen goes ahead anyway.
        JSONObject object = new JSONObject();
        try {
            object.put("bleCode", bleCode);
            object.put("type", "DEL_BLE_CODE");
            JSONObject jsonObject = new JSONObject();
            object.put("object", jsonObject);
            String message = object.toString();

            EventBus.getDefault().post(new BleMessage(12));


            controller.sendCommand(message);
        } catch (Exception e) {
        }

        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // Marks the add as timed out before both timers are stopped and the activity finishes.
        addTimeOut = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        super.onBackPressed();
    }

    public static void requestAddDevice(AddWifiBleAutoDeviceActivity activity) {
        try {
            // Runs only while the screen is in front and no request has been made yet; the flag is
            // set before the call, so a failing request is not retried.
            if (!activity.isShow || activity.isRepate) return;
            activity.isRepate = true;
            // The smart gate type is added by device number with the fixed "WIFI" kind and handler
            // codes 2 and 3; other types go through the BLE-code request.
            if (TextUtils.equals(activity.deviceType, "WIFI_SMART_GATE")) {
                ApiRequests.addWifiDeviceByQrCode(activity, activity.token, activity.userId, activity.deviceNo, "WIFI", "", "", activity.mHandler, 2, 3, activity.TAG);
            } else {
                if (TextUtils.isEmpty(activity.bleCode)) {
                    // Without a BLE code from the intent, a random one is created and kept on the
                    // activity, so any later DEL_BLE_CODE command uses the same value.
                    activity.bleCode = CommonUtils.generateRandomDigits();
                }
                ApiRequests.addWifiDeviceWithBleCode(activity, activity.userId, activity.token, activity.deviceType, activity.ssid, activity.deviceNo, activity.bleCode, "", activity.mHandler, activity.TAG);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
