/*
 * Collects the Wi-Fi password for the SSID passed in the intent and sends the credentials to a
 * device. When intentType is "bleAdd" or "modifyWifi" it sends them as a JSON command over the BLE
 * link; otherwise it sends a code-3 JSON message over UDP. Tapping add starts a one-second Timer
 * task and shows the progress view; back and onDestroy cancel the timers. While the screen is
 * shown, BLE replies arrive through EventBus, and a code "2" reply leads to server registration
 * through checkAddResult, whose API calls report back to mHandler. Static getters and setters give
 * code outside the class access to private fields through an activity argument.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;
import com.sylator.xhouse.iot.ui.views.RoundProcess;
import com.sylator.xhouse.iot.wifi.UdpBuilder;
import com.sylator.xhouse.iot.wifi.WiFiAdmin;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.constants.AppConstants;
import codec.HexCodec;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddWifiDeviceFiveActivity extends BaseActivity implements View.OnClickListener {
    public final static int DEFAULT_MODE = 0;
    /**
     * Static, so every instance of this activity shares it; it holds the time of the last accepted
     * add tap for the 500 ms debounce in onClick.
     */
    private static long lastClickTime;
    boolean isLoad;
    private WiFiAdmin wiFiAdmin;
    UdpBuilder udpBuild;
    String deviceJson;
    int type = 1;
    Timer timer;
    /**
     * Boxed and null until the first accepted add tap sets it to false.
     */
    Boolean isAdd;
    /**
     * 倒计数
     */
    private CountDownTimer timeCount;

    Button titleBtnRight;

    //第五步
    ImageButton imgBtnClear;
    TextView tvSsid;
    EditText edtWifiPassword;
    CheckBox checkboxPswOpt;
    Button btnAdd;
    private String deviceType;
    String intentType;
    String mode;

    RoundProcess roundProcess;
    public LinearLayout layoutHelps;
    public RelativeLayout rlConnectFaile;

    String bleCode;
    boolean isBleWifi;

    boolean beginconnected;
    ChooseNetworkTypePopWindow pop;

    /**
     * 计时器
     */
    int secondLeft = 60;

    LinearLayout layoutProcess;

    private Long addDeviceId;

    /**
     * super runs first, then both timers are cancelled. The progress view is hidden, the button
     * reads "add again" and addTimeOut is set so the attempt counts as ended.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        layoutProcess.setVisibility(View.GONE);
        btnAdd.setText(getString(R.string.add_rf_txt_add_again));
        addTimeOut = true;
    }

    /**
     * Set to true by back, and reset to false on each accepted add tap and in onDestroy;
     * isConnectedFlag and setTimedOut expose it.
     */
    private boolean addTimeOut = false;

    private List<ScanResult> list = new ArrayList<>();

    private SharedPreferences sp;

    /**
     * 蓝牙中心类
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * Passed to the ApiRequests calls in checkAddResult, so the server replies are delivered here.
     */
    private Handler mHandler = new AddWifiDeviceFiveHandler(this);

    private SharedPreferences.Editor editor;

    /**
     * Remote card sync helper for BLE operations
     */
    private BleRemoteCardSyncHelper remoteCardHelper = new BleRemoteCardSyncHelper(this,
            new AddWifiDeviceFiveDeviceState(this));

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Language type 2 picks the zh help page; every other value picks the en page. Both pages
        // are under AppConstants.currentHttpIP.
        if (i == R.id.layout_helps) {
            Bundle bud = new Bundle();
            bud.putString("web_title",getString(R.string.add_wifi_txt_2_4gwifi));
            if(MultiLanguageUtil.getInstance().getLanguageType() == 2){
                bud.putString("web_url",AppConstants.currentHttpIP+"jujiang/how-to-check-wifi-frequency-zh.html");
            }else {
                bud.putString("web_url",AppConstants.currentHttpIP+"jujiang/how-to-check-wifi-frequency-en.html");
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtras(bud);
            startActivity(intent);

        } else if (i == R.id.img_btn_clear) {
            edtWifiPassword.setText("");

        } else if (i == R.id.btn_add) {
            // The checks run in this order: empty SSID, empty password, then the debounce. Taps
            // rejected by a check leave lastClickTime unchanged.
            String wifi = tvSsid.getText().toString();
            String password = edtWifiPassword.getText().toString();

            if (TextUtils.isEmpty(wifi)) {
                showToastShort(getString(R.string.register_toas_account_empty));
                return;
            }

            if (TextUtils.isEmpty(password)) {
                showToastShort(getString(R.string.password_can_not_empty_txt));
                return;
            }

            // Example: an accepted tap at 1000 ms followed by a tap at 1300 ms gives 300 < 500, so
            // the second tap is rejected. Because lastClickTime stays at 1000, a tap at 1499 is
            // also rejected, and one at 1500 is accepted.
            if (System.currentTimeMillis() - lastClickTime < 500L) {
                showToastShort(getString(R.string.return_error_no_opt_often_frequently));
                return;
            }
            lastClickTime = System.currentTimeMillis();

            addTimeOut = false;
            isAdd = false;
            layoutProcess.setVisibility(View.VISIBLE);
            secondLeft = 60;
            // Any earlier Timer is cancelled first so only one countdown task runs. The new task
            // first runs after 1 s and then every 1 s.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            AddWifiCountdownTask3 task = new AddWifiCountdownTask3(this);
            timer.schedule(task, 1000, 1000);

            //记住当前wifi名和密码
            editor.putString(wifi, password);
            editor.commit();

            try {
                if (TextUtils.equals(intentType, "bleAdd") || TextUtils.equals(intentType,
                        "modifyWifi")) {
                    // With the BLE link down, nothing is sent, so the countdown and progress view
                    // started above are stopped and the user is told.
                    if (!controller.isConnected()) {
                        timer.cancel();
                        timer = null;
                        layoutProcess.setVisibility(View.GONE);
                        showToastShort(getString(R.string.add_blue_txt_disconnected));
                        return;
                    }
                    // Example payload:
                    // {"bleCode":…,"type":"SET_WIFI","object":{"ssid":…,"pwd":…}}. MODIFY_WIFI
                    // replaces SET_WIFI when the screen is modifying the Wi-Fi.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("bleCode", bleCode);

                        if(TextUtils.equals(intentType, "modifyWifi")){
                            json.put("type", "MODIFY_WIFI");
                        }else {
                            json.put("type", "SET_WIFI");
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ssid", wifi);
                        jsonObject.put("pwd", password);
                        json.put("object", jsonObject);
                        String mgs = json.toString();
                        controller.sendCommandLater(mgs);

                    } catch (Exception e) {
                        Log.e("messageerror", e.toString());
                    }
                } else {
                    JSONObject json = new JSONObject();
                    // The same code-3 message is sent twice at once, and AddWifiUdpResendTask is
                    // posted 500 ms later with it. onClick runs on the main thread, so the new
                    // Handler posts there.
                    json.put("code", 3);
                    json.put("ssid", wifi);
                    json.put("pwd", password);
                    String mgs = json.toString();
                    udpBuild.sendMessage(mgs);
                    udpBuild.sendMessage(mgs);

                    Handler handler = new Handler();
                    handler.postDelayed(new AddWifiUdpResendTask(this, mgs), 500);
                }

            } catch (JSONException e) {
                Log.e("messageerror11", e.toString());
                e.printStackTrace();
            }
        } else if (i == R.id.btn_faile) {

            // Goes back to the first step with type 1 and the same deviceType, and finishes this
            // screen.
            Intent intent = new Intent(this, AddWifiDeviceFirstActivity.class);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_device_third);
        layoutHelps = (LinearLayout) findViewById(R.id.layout_helps);
        tvSsid = (TextView) findViewById(R.id.tv_ssid);
        edtWifiPassword = (EditText) findViewById(R.id.edt_wifi_password);
        imgBtnClear = (ImageButton) findViewById(R.id.img_btn_clear);
        checkboxPswOpt = (CheckBox) findViewById(R.id.checkbox_psw_opt);
        btnAdd = (Button) findViewById(R.id.btn_add);
        roundProcess = (RoundProcess) findViewById(R.id.round_process);
        layoutProcess = (LinearLayout) findViewById(R.id.layout_process);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        rlConnectFaile = (RelativeLayout) findViewById(R.id.ll_connect_faile);
        // Paired with the unregister in onDestroy. Events are only acted on once onResume has set
        // isShow.
        EventBus.getDefault().register(this);
        titleBtnRight.setText(getString(R.string.ap_network_ap));
        titleBtnRight.setVisibility(View.VISIBLE);

        wiFiAdmin = new WiFiAdmin(this);
        udpBuild = UdpBuilder.getInstance();
        // Every flow input comes from the intent; any missing string extra leaves its field null.
        deviceType = getIntent().getStringExtra("deviceType");
        bssid = getIntent().getStringExtra("bssid");
        ssid = getIntent().getStringExtra("ssid");
        deviceNo = getIntent().getStringExtra("deviceNo");
        deviceJson = getIntent().getStringExtra("deviceJson");
        bleCode = getIntent().getStringExtra("bleCode");
        intentType = getIntent().getStringExtra("intentType");
        mode = getIntent().getStringExtra("mode");
        isBleWifi = getIntent().getBooleanExtra("isBleWifi", false);

        layoutHelps.setOnClickListener(this);
        imgBtnClear.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        findViewById(R.id.btn_faile).setOnClickListener(this);

        // The Gson instance writes null fields and does not HTML-escape strings.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        registerBack();
        checkboxPswOpt.setOnCheckedChangeListener(new PasswordVisibilityListener2(this));
        // The editor is kept for the add tap, which stores the SSID→password pair.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();

        // userId stays 0 when no id is stored. A stored value that is not numeric makes
        // Long.parseLong throw.
        String userIdString = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdString)) {
            userId = Long.parseLong(userIdString);
        }

        // tvSsid still holds its layout text here, because the intent SSID is only shown in
        // onResume.
        String wi = tvSsid.getText().toString();
        if (wi != null && !"".equals(wi)) {
            String password = NetworkUtil.getPassword(sp, wi);
            if (password != null && !"".equals(password)) {
                edtWifiPassword.setText(password);
            }
        }

        // The BLE-add and modify flows hide the network-type title button and use their own title.
        if (TextUtils.equals(intentType, "modifyWifi") || TextUtils.equals(intentType, "bleAdd")) {
            titleBtnRight.setVisibility(View.GONE);
            setBarTitle(getString(R.string.add_gsm_rolling_door_wifi));
        } else {
            setBarTitle(getString(R.string.add_wifi_txt_title_five));

        }

        findViewById(R.id.title_btn_right).setOnClickListener(new AddWifiFiveClickListener(this));

        remoteCardHelper.setCallback(new BleCardSyncCallback(this));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        isAdd = false;
        if (roundProcess != null) {
            roundProcess.release();
        }

        // purge drops cancelled tasks from the queue, and cancel stops the Timer thread.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }


        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        EventBus.getDefault().unregister(this);

        addTimeOut = false;

    }

    /**
     * Set to true in onResume; BLE events are ignored until then.
     */
    boolean isShow;


    /**
     * Type 3 (link lost) shows a toast. Type 6 carries hex data, which is decoded to text; "02" is
     * dropped, and anything else is parsed as JSON and branched on its "code" string. Text that is
     * not JSON ends in the JSONException catch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        if (!isShow) {
            return;
        }
        Log.e("到这", "daozhe");
        switch (bleMessage.type) {
            case 0:
                break;

            case 1:
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                showToastShort(getString(R.string.add_blue_txt_disconnected));
                break;

            case 5:
                break;

            case 6:
                String message = bleMessage.message;
                Log.e("接收的数据", "接收数据" + message);
                String ackData = HexCodec.hexToString(message);

                if (TextUtils.equals(ackData, "02")) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(ackData);
                    String code = jsonObject.optString("code");
                    if (TextUtils.equals(code, "0")) {

                    } else if (TextUtils.equals(code, "1")) {
                        // Code "1" only matters when modifying: UpdateWifiNameTask runs after 1 s.
                        if (TextUtils.equals(intentType, "modifyWifi")) {
                            new Handler().postDelayed(new UpdateWifiNameTask(this), 1000);
                        }
                    } else if (TextUtils.equals(code, "2")) {
                        // 修改wifi时不调用
                        if (!TextUtils.equals(intentType, "modifyWifi")) {
                            // Code "2" posts AddWifiDeviceFiveRunnable after 300 ms unless
                            // modifying. beginAddDevice is set in both cases.
                            new Handler().postDelayed(new AddWifiDeviceFiveRunnable(this),
                                    300L);
                        }
                        beginAddDevice = true;

                    } else if (TextUtils.equals(code, "F0")) {

                    } else if (TextUtils.equals(code, "F3")) {

                    } else if (TextUtils.equals(code, "F4")) {


                        // Code "F4" is the only one of the F-codes that tells the user anything.
                        showToastShort(getResources().getString(R.string.wifiblef4));

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    List<BleCardListVo> cardList;

    /**
     * Shows the intent SSID and prefills its stored password. Add is enabled only when the shown
     * SSID is non-empty, so a null or empty SSID leaves it disabled.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isShow = true;
        if (ssid != null) {
            tvSsid.setText(ssid);

            if (!"".equals(ssid)) {
                String password = NetworkUtil.getPassword(sp, ssid);
                if (password != null && !"".equals(password)) {
                    edtWifiPassword.setText(password);
                }
            }
        } else {
            tvSsid.setText("");
        }
        String wifi1 = tvSsid.getText().toString();
        btnAdd.setEnabled(!TextUtils.isEmpty(wifi1));

    }

    @Override
    public final void onStop() {
        // Cleared before super, so a stopped screen no longer shows the add as begun.
        beginAddDevice = false;
        super.onStop();
    }

    String bssid;
    String ssid;

    private Gson mGson;

    private String token;
    long userId;
    String deviceNo;
    /**
     * Guard for checkAddResult. Once set, later calls on the same activity send nothing, even if
     * the first request failed.
     */
    boolean isRepate;

    boolean beginAddDevice;

    // Registers the device with the server only once per screen.
    public static void checkAddResult(AddWifiDeviceFiveActivity activity) {
        try {
            Log.e("sdas", "sdsadas");
            if (!activity.isRepate) {
                activity.isRepate = true;
                if (TextUtils.equals(activity.deviceType, "WIFI_SMART_GATE")) {
                    ApiRequests.addWifiDeviceByQrCode(activity, activity.token,
                            activity.userId, activity.deviceNo, "WIFI", "", "", activity.mHandler,
                            2, 3, activity.TAG);

                } else {
                    if (TextUtils.isEmpty(activity.bleCode)) {
                        activity.bleCode = CommonUtils.generateRandomDigits();
                    }
                    ApiRequests.addWifiDeviceWithBleCode(activity, activity.userId,
                            activity.token, activity.deviceType, "", activity.deviceNo,
                            activity.bleCode, activity.ssid, activity.mHandler, activity.TAG);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Several getters are aliases: getWifiNameInput and getWifiNameEdit both return tvSsid, the
     * three password getters return edtWifiPassword, and getPrefs and getSp return sp.
     */
    public static CountDownTimer getCheckTask(AddWifiDeviceFiveActivity activity) {
        return activity.timeCount;
    }

    public static void clearCheckTask(AddWifiDeviceFiveActivity activity) {
        activity.timeCount = null;
    }

    public static LinearLayout getProgressView(AddWifiDeviceFiveActivity activity) {
        return activity.layoutProcess;
    }

    public static RoundProcess getProgressBar(AddWifiDeviceFiveActivity activity) {
        return activity.roundProcess;
    }

    public static Button getAddButton(AddWifiDeviceFiveActivity activity) {
        return activity.btnAdd;
    }

    public static TextView getWifiNameInput(AddWifiDeviceFiveActivity activity) {
        return activity.tvSsid;
    }

    public static TextView getWifiNameEdit(AddWifiDeviceFiveActivity activity) {
        return activity.tvSsid;
    }

    public static EditText getPasswordInput(AddWifiDeviceFiveActivity activity) {
        return activity.edtWifiPassword;
    }

    public static EditText getPasswordEdit(AddWifiDeviceFiveActivity activity) {
        return activity.edtWifiPassword;
    }

    public static EditText getEtWifiPassword(AddWifiDeviceFiveActivity activity) {
        return activity.edtWifiPassword;
    }

    public static SharedPreferences getPrefs(AddWifiDeviceFiveActivity activity) {
        return activity.sp;
    }

    public static SharedPreferences getSp(AddWifiDeviceFiveActivity activity) {
        return activity.sp;
    }

    public static BleManager getBleHelper(AddWifiDeviceFiveActivity activity) {
        return activity.controller;
    }

    public static BleRemoteCardSyncHelper getCardHelper(AddWifiDeviceFiveActivity activity) {
        return activity.remoteCardHelper;
    }

    public static String getDeviceType(AddWifiDeviceFiveActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson(AddWifiDeviceFiveActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(AddWifiDeviceFiveActivity activity) {
        return activity.mHandler;
    }

    /**
     * The long field is autoboxed, so this returns 0 when no user id was stored.
     */
    public static Long getUserId(AddWifiDeviceFiveActivity activity) {
        return activity.userId;
    }

    public static String getToken(AddWifiDeviceFiveActivity activity) {
        return activity.token;
    }

    /**
     * The id the server gave the added device; null until the add reply arrives.
     */
    public static Long getWifiDeviceId(AddWifiDeviceFiveActivity activity) {
        return activity.addDeviceId;
    }

    /**
     * Sets the value that getWifiDeviceId returns.
     */
    public static void setDeviceId(AddWifiDeviceFiveActivity activity, Long addDeviceId) {
        activity.addDeviceId = addDeviceId;
    }

    public static void setLoading(AddWifiDeviceFiveActivity activity, boolean isLoad) {
        activity.isLoad = isLoad;
    }

    /**
     * True once the attempt has timed out or been left with back.
     */
    public static boolean isConnectedFlag(AddWifiDeviceFiveActivity activity) {
        return activity.addTimeOut;
    }

    public static void setTimedOut(AddWifiDeviceFiveActivity activity, boolean addTimeOut) {
        activity.addTimeOut = addTimeOut;
    }

    /**
     * Builds a new AddWifiFiveClickListener, the same kind onCreate attaches to the title button,
     * and runs it with that button.
     */
    public void onViewClicked() {
        new AddWifiFiveClickListener(this).onClick(titleBtnRight);
    }

    /**
     * The title's right button, which shows the chosen network type.
     */
    public static Button getNetworkTypeView(AddWifiDeviceFiveActivity activity) {
        return activity.titleBtnRight;
    }
}
