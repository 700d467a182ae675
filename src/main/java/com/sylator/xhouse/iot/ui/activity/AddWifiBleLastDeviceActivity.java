/*
 * The final step of adding a Wi-Fi device over Bluetooth. The screen shows the phone's current
 * Wi-Fi SSID and takes its password. The add button sends a JSON object with the SSID and password
 * to the device through the shared BleManager. Replies from the device arrive as EventBus
 * BleMessage events, which set the device type, set startAdd, or pass failure text to mHandler.
 * The static accessors expose private fields to other classes given the instance, and onCreate's
 * EventBus registration is paired with the unregister and cleanup in onDestroy.
 */
package com.sylator.xhouse.iot.ui.activity;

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

import codec.HexCodec;
import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;
import com.sylator.xhouse.iot.ui.views.RoundProcess;
import com.sylator.xhouse.iot.wifi.WifiConnectionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddWifiBleLastDeviceActivity extends BaseActivity implements View.OnClickListener {


    public static final int DEFAULT_CODE= 0;
    /**
     * Shared BleManager singleton; onDestroy disconnects it, so leaving this screen ends the
     * current BLE link.
     */
    BleManager controller = BleManager.getInstance();

    // 输入Wi-Fi密码
    EditText edtWifiPassword;
    // 清空Wi-Fi密码按钮
    ImageButton imgBtnClear;
    // 是否显示Wi-Fi密码
    CheckBox checkboxPswOpt;
    // 添加Wi-Fi设备
    Button btnAdd;
    // 进度条为圆形的进度条
    RoundProcess roundProcess;
    // Loading the progress bar layout
    LinearLayout layoutProcess;
    // 链接失败
    public RelativeLayout rlConnectFaile;
    int type = 1;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;

    /**
     * Countdown seconds, reset to 60 on each add click before the one-second progress timer is
     * scheduled.
     */
    int secondLeft = 60;
    Button titleBtnRight;
    ChooseNetworkTypePopWindow pop;
    // 配网主题连接
    public LinearLayout layoutHelps;
    // Device ID
    String deviceNo;
    // SSID
    TextView tvSsid;
    private WifiConnectionHelper mWifiAdmin;
    private String deviceType;
    private long userId;
    boolean isLoad;
    boolean startAdd;
    // 是否为重复请求
    boolean isRepate;
    /**
     * Only cancelled and nulled in this class, in onBackPressed and onDestroy; getTimeCount and
     * clearTimeCount let other classes read or clear it.
     */
    private CountDownTimer timeCount;
    /**
     * Drives AddProgressTask once a second; replaced on each add click and cancelled on back press
     * and on destroy.
     */
    Timer timer;

    /**
     * Boxed flag, null until an add click or onDestroy sets it to false.
     */
    Boolean isAdd;
    // 最后一次点击的时间，用于屏蔽重复点击
    private static long lastClickTime;
    //设备路由器的bssid
    String bssid;
    //要连接的路由器（即配网的路由器）的ssid
    String ssid;

    private List<ScanResult> list = new ArrayList<>();

    /**
     * True after a back press; cleared on each add click and in onDestroy, and readable from other
     * classes through isAddTimeOut.
     */
    private boolean addTimeOut = false;

    /**
     * The static accessors from here down to clearTimeCount hand this activity's private fields to
     * other classes that hold the instance.
     */
    public static boolean isAddTimeOut(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.addTimeOut;
    }

    public static Button getBtnAdd(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.btnAdd;
    }

    public static String getDeviceType(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.deviceType;
    }

    public static EditText getEdtWifiPassword(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.edtWifiPassword;
    }

    public static LinearLayout getLayoutProcess(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.layoutProcess;
    }

    public static Handler getHandler(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.mHandler;
    }

    public static RoundProcess getRoundProcess(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.roundProcess;
    }

    public static SharedPreferences getSp(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.sp;
    }

    public static CountDownTimer getTimeCount(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.timeCount;
    }

    public static Button getTitleBtnRight(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.titleBtnRight;
    }

    public static TextView getTvSsid(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        return addWifiBleLastDeviceActivity.tvSsid;
    }

    public static void setAddTimeOut(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity,boolean addTimeOut) {
        addWifiBleLastDeviceActivity.addTimeOut = addTimeOut;
    }

    public static void clearTimeCount(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        addWifiBleLastDeviceActivity.timeCount=null;
    }

    /**
     * handler
     */
    private Handler mHandler = new AddWifiBleLastDeviceHandler(this);



    /**
     * Registers the device with the server at most once per activity instance, using the token,
     * userId, deviceNo and bssid held by this activity.
     */
    public static void sendDeviceRequest(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        try {
            Log.e("sdas","sdsadas");
            // isRepate is set before the request is sent, so every later call on the same instance
            // returns here at once.
            if(addWifiBleLastDeviceActivity.isRepate){
                return;
            }
            addWifiBleLastDeviceActivity.isRepate = true;
            // WIFI_SMART_GATE goes through the QR-code request, and every other type through the
            // bssid request; both get mHandler, so their replies come back to this activity's
            // handler.
            if (TextUtils.equals(addWifiBleLastDeviceActivity.deviceType, "WIFI_SMART_GATE")) {
                ApiRequests.addWifiDeviceByQrCode(addWifiBleLastDeviceActivity, addWifiBleLastDeviceActivity.token, addWifiBleLastDeviceActivity.userId, addWifiBleLastDeviceActivity.deviceNo, "WIFI", "", addWifiBleLastDeviceActivity.bssid, addWifiBleLastDeviceActivity.mHandler, 2, 3, addWifiBleLastDeviceActivity.TAG);
            } else {
                ApiRequests.addWifiDeviceByBssid(addWifiBleLastDeviceActivity,addWifiBleLastDeviceActivity.mHandler,addWifiBleLastDeviceActivity.userId,addWifiBleLastDeviceActivity.token,addWifiBleLastDeviceActivity.deviceType, addWifiBleLastDeviceActivity.bssid, addWifiBleLastDeviceActivity.deviceNo,addWifiBleLastDeviceActivity.TAG);
            }
        }catch (Exception e){
            // A failure is only printed, and isRepate stays set, so no further request is made
            // from this instance.
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, so the cleanup below happens while the activity is
        // already finishing; stopping the timers keeps them from firing into it.
        super.onBackPressed();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount=null;
        }
        if(timer!=null){
            timer.cancel();
            timer = null;
        }

        // The view is reset for a retry, and addTimeOut is set so that code reading isAddTimeOut
        // treats the attempt as ended.
        layoutProcess.setVisibility(View.GONE);
        btnAdd.setText(getString(R.string.add_rf_txt_add_again));
        addTimeOut = true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_device_third);
        layoutHelps= findViewById(R.id.layout_helps);
        tvSsid = findViewById(R.id.tv_ssid);
        edtWifiPassword = findViewById(R.id.edt_wifi_password);
        imgBtnClear = findViewById(R.id.img_btn_clear);
        checkboxPswOpt = findViewById(R.id.checkbox_psw_opt);
        btnAdd = findViewById(R.id.btn_add);
        roundProcess = findViewById(R.id.round_process);
        layoutProcess=findViewById(R.id.layout_process);
        titleBtnRight= findViewById(R.id.title_btn_right);
        rlConnectFaile = findViewById(R.id.ll_connect_faile);
        // Registered here and unregistered in onDestroy, so BleMessage events reach
        // onEventMainThread for the whole life of the screen.
        EventBus.getDefault().register(this);
        titleBtnRight.setText(getString(R.string.ap_network_ap));
        titleBtnRight.setVisibility(View.VISIBLE);


        // initialize
        mWifiAdmin = new WifiConnectionHelper(this);
        // Gain equipment serial number
        deviceNo = getIntent().getStringExtra("deviceNo");


        layoutHelps.setOnClickListener(this);
        imgBtnClear.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        findViewById(R.id.btn_faile).setOnClickListener(this);
        // The right title button is handled by AddWifiBleLastClickListener rather than by onClick;
        // onViewClicked runs the same listener.
        titleBtnRight.setOnClickListener(new AddWifiBleLastClickListener(this));


        registerBack();
        setBarTitle(getString(R.string.add_wifi_txt_title_five));

        checkboxPswOpt.setOnCheckedChangeListener(new AddWifiBleLastPasswordToggleListener(this));

        // Login data and saved Wi-Fi passwords share the private preferences file xhouseiot; the
        // add click stores each password with its SSID as the key.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            // Long.parseLong throws NumberFormatException if the stored id is not numeric; an
            // empty id leaves userId at 0.
            userId = Long.parseLong(userIdStr);
        }
        // At this point tvSsid holds only the layout's text; onResume sets the real SSID and
        // repeats this password fill.
        String wifiName = tvSsid.getText().toString();
        if (wifiName != null && !"".equals(wifiName)) {
            String wifiPsw = NetworkUtil.getPassword(sp, wifiName);
            if (wifiPsw != null && !"".equals(wifiPsw)) {
                edtWifiPassword.setText(wifiPsw);
            }
        }
    }


    /**
     * 点击
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_helps) { // 配网主题连接
            Bundle bundle = new Bundle();
            bundle.putString("web_title", getString(R.string.add_wifi_txt_2_4gwifi));
                // Language type 2 loads the -zh help page and any other type loads the -en page,
                // both under AppConstants.currentHttpIP.
                if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                    bundle.putString("web_url", AppConstants.currentHttpIP + "jujiang/how-to-check-wifi-frequency-zh.html");
                } else {
                    bundle.putString("web_url", AppConstants.currentHttpIP + "jujiang/how-to-check-wifi-frequency-en.html");
                }


            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(id == R.id.img_btn_clear) { // 点击清空按钮
            edtWifiPassword.setText("");
        }else if(id == R.id.btn_add) { // 添加Wi-Fi设备
            String wifiName = tvSsid.getText().toString();
            String wifiPsw = edtWifiPassword.getText().toString();
            // An empty SSID or password stops here with a toast, before the click throttle, so a
            // rejected input does not count as a click.
            if (TextUtils.isEmpty(wifiName)) {
                showToastShort(getString(R.string.register_toas_account_empty));
                return;
            }
            if (TextUtils.isEmpty(wifiPsw)) {
                showToastShort(getString(R.string.password_can_not_empty_txt));
                return;
            }

            // lastClickTime is static, so the 500 ms gap holds across instances; for example,
            // clicks at 1000 and 1300 ms differ by 300 ms, and the second is refused without
            // updating lastClickTime.
            if(System.currentTimeMillis() - lastClickTime < 500) { // 点击间隔小于500毫秒
                showToastShort(getString(R.string.return_error_no_opt_often_frequently));
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // A new attempt clears the back-press marker and isAdd.
            addTimeOut = false;
            isAdd = false;

            //打开进度条
            layoutProcess.setVisibility(View.VISIBLE);
            //开启计时器用于计时和打开进度圈
            secondLeft = 60;
            // Any earlier timer is cancelled first, so two progress tasks are not left ticking
            // together.
            if(timer!=null){
                timer.cancel();
                timer = null;
            }
            timer= new Timer();
            // The first tick comes after one second, then one every second.
            timer.schedule(new AddProgressTask(this), 1000, 1000);//开始计时
            // 保存Wi-Fi名称和密码
            editor.putString(wifiName, wifiPsw);
            // commit writes synchronously, so the password is stored before the BLE send is
            // queued.
            editor.commit();
            try {

                // The payload is a JSON object; for example, SSID Home with password abc123 gives
                // {"ssid":"Home","pwd":"abc123"}. This local name shadows the ssid field.
                JSONObject ssid =new JSONObject();

                ssid.put("ssid",wifiName);

                ssid.put("pwd",wifiPsw);

                String jsonWifi = ssid.toString();

                // The Handler is created on the main thread, so SendMessageTask runs there 300 ms
                // later.
                new Handler().postDelayed(new com.sylator.xhouse.iot.ble.SendMessageTask(controller, jsonWifi), 300);

            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        else if(id == R.id.btn_faile){
            // The failure button restarts the flow at AddWifiDeviceFirstActivity with the current
            // deviceType, which is null if no code-1 reply came, and type 1; finish then removes
            // this screen.
            Intent intent = new Intent(this, AddWifiDeviceFirstActivity.class);
            intent.putExtra("deviceType",deviceType);
            intent.putExtra("type",1);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        /*查询的Wi-Fi名称*/
        String wifiName = mWifiAdmin.getSsid();
        if (wifiName != null) {
            tvSsid.setText(wifiName);
            if (!"".equals(wifiName)) {
                String wifiPsw = NetworkUtil.getPassword(sp, wifiName);
                if (wifiPsw != null && !"".equals(wifiPsw)) {
                    edtWifiPassword.setText(wifiPsw);
                }
            }
        } else {
            // A null SSID shows empty text; both null and empty disable the add button below.
            tvSsid.setText("");
        }
        boolean disable = TextUtils.isEmpty(wifiName);
        btnAdd.setEnabled(!disable);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isAdd = false;
        // release the ui component
        if(roundProcess != null){
            roundProcess.release();
        }

        if(controller!=null){
            // Disconnects the shared BLE link when the screen is destroyed.
            controller.disconnect();
        }

        // process the countdown
        if(timer != null){
            // purge drops cancelled tasks from the timer's queue before the timer itself is
            // cancelled.
            timer.purge();
            timer.cancel();
            timer = null;
        }

        if(timeCount!=null){
            timeCount.cancel();
            timeCount=null;
        }
        EventBus.getDefault().unregister(this);
        addTimeOut = false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BleMessage bleMessage) {
        Log.e("到这","daozhe");
        // Type 3 is reported as a disconnection and type 6 carries device data; all other types
        // are ignored.
        switch (bleMessage.type) {
            case 3:
                Log.e("蓝牙连接","连接已断开");
                showToastShort(getString(R.string.add_blue_txt_disconnected));
                break;

            case 6: {
                String data = bleMessage.message;
                Log.e("接收的数据",  "接收数据"+data);
                 // The payload arrives as hex text and is decoded with HexCodec before JSON
                 // parsing; a parse failure is printed and the message is dropped.
                 String rec = HexCodec.hexToString(data);
                Log.e("接收的数据",  "接收数据"+rec);
                try {
                    JSONObject jsonObject = new JSONObject(rec);
                    // optInt gives 0 when code is missing or not numeric, and 0 matches no branch.
                    int code = jsonObject.optInt("code");
                    if(code ==1){

                        // Code 1 carries the device type in msg; it later selects the request in
                        // sendDeviceRequest and is passed on by the failure button.
                        deviceType =jsonObject.optString("msg");

                    }else if(code==2){
                        String readFCMsg = getString(R.string.wifiblef4);
                        // Codes 2 and 3 both pass their text to mHandler with the value 4.
                        CommonUtils.sendHandlerMessage(mHandler, readFCMsg, 4);
                    }else if(code==5){
                        // Code 5 only sets startAdd.
                        startAdd =true;

                    }else if(code ==3){


                        String result = getString(R.string.add_f);
                        String ssidCode = jsonObject.optString("msg");
                        // A msg of 201 picks go_connect_failure2 with its first character cut off
                        // by substring(1); any other msg keeps the add_f text.
                        if(TextUtils.equals(ssidCode,"201")){
                            result = getString(R.string.go_connect_failure2).substring(1);
                        }else if(TextUtils.equals(ssidCode,"201")){
                            result = getString(R.string.go_connect_failure3).substring(1);
                        }else {
                            result = getString(R.string.add_f);
                        }
                        CommonUtils.sendHandlerMessage(mHandler, result, 4);


                    }




                }catch (JSONException e){
                    e.printStackTrace();
                }

              break;
            }
            default:
                break;
        }
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // A new listener is created on each call and given the title button found by its id.
        new AddWifiBleLastClickListener(this).onClick(findViewById(R.id.title_btn_right));
    }
}
