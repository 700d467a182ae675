/*
 * Screen for adding a Wi-Fi device from the phone's current network. onCreate reads deviceType
 * from the intent and sets the title; for three types it also changes the background and
 * instruction text. onResume shows the connected SSID and refills a saved password. Clicks go to
 * separate listener classes, which reach this activity's private fields through the public static
 * accessors. isStartTimer shows the progress view and schedules AddWifiCountdownTask once per
 * second. startTimeCount runs a WifiResultTimer countdown, and back and destroy cancel both
 * timers.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.ui.views.RoundProcess;
import com.sylator.xhouse.iot.wifi.ClientMarker;
import com.sylator.xhouse.iot.wifi.EsptouchCallback;
import com.sylator.xhouse.iot.wifi.EsptouchResult;
import com.sylator.xhouse.iot.wifi.WifiConnectionHelper;

import java.util.Timer;

public class AddWifiDeviceActivity extends BaseActivity{

    public static final int DEFAULT_CODE= 0;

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
    // SSID
    TextView tvSsid;
    /**
     * Background container whose image is swapped for the WIFI_CONTROL, WIFI_REMOTE_CONTROL and
     * WIFI_RC_MINI types.
     */
    LinearLayout layoutBg;
    /**
     * Public instruction lines; their text is replaced only for the same three types.
     */
    public TextView tvMsg1,tvMsg2;
    private WifiConnectionHelper mWifiAdmin;
    private String deviceType;
    private long userId;
    Timer timer;
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;
    private String token;
    /**
     * Written only through setWifiConnectedBssid and read through getWifiConnectedBssid.
     */
    private String wifiConnectedBssid;
    private CountDownTimer timeCount;
    /**
     * Cleared to null on back.
     */
    private ClientMarker mIEsptouchResult;

    // 最后一次点击的时间，用于屏蔽重复点击
    private static long lastClickTime;
    /**
     * Reset to 60 in isStartTimer before the countdown task is scheduled.
     */
    int secondLeft = 60;

    /**
     * Set true on back and reset to false on destroy; read and written from outside through the
     * static accessors.
     */
    private boolean addTimeOut = false;

    /**
     * Both the Handler and the callback are built with this activity when the instance is
     * constructed, before onCreate runs.
     */
    private Handler mHandler = new AddWifiDeviceHandler(this);
    private EsptouchCallback myListener = new AddWifiEsptouchListener(this);

    /**
     * Only drops the reference; it does not cancel a running countdown.
     */
    public static void clearTimeCount(AddWifiDeviceActivity addWifiDeviceActivity) {
        addWifiDeviceActivity.timeCount = null;
    }

    public static void setWifiConnectedBssid(AddWifiDeviceActivity addWifiDeviceActivity, String wifiConnectedBssid) {
        addWifiDeviceActivity.wifiConnectedBssid = wifiConnectedBssid;
    }

    /**
     * The first call creates and starts a WifiResultTimer; later calls call start() again on the
     * same CountDownTimer, which restarts it from its full length.
     */
    public static void startTimeCount(AddWifiDeviceActivity addWifiDeviceActivity) {
        try {
            if (addWifiDeviceActivity.timeCount == null) {
                /**总共60s，每秒回调一次*/
                addWifiDeviceActivity.timeCount = new WifiResultTimer(addWifiDeviceActivity).start();
            } else {
                addWifiDeviceActivity.timeCount.start();
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so callers get no sign that the countdown did
            // not start.
            e.printStackTrace();
        }
    }

    /**
     * Static, so the last click time is shared by every instance of this screen.
     */
    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static void setLastClickTime(long lastClickTime) {
        AddWifiDeviceActivity.lastClickTime = lastClickTime;
    }

    public static boolean isAddTimeOut(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.addTimeOut;
    }

    public static Button getBtnAdd(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.btnAdd;
    }

    public static String getDeviceType(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.editor;
    }

    public static EditText getEdtWifiPassword(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.edtWifiPassword;
    }

    public static LinearLayout getLayoutProcess(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.layoutProcess;
    }

    public static Handler getHandler(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.mHandler;
    }

    public static ClientMarker getEsptouchResult(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.mIEsptouchResult;
    }

    public static WifiConnectionHelper getWifiAdmin(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.mWifiAdmin;
    }

    public static EsptouchCallback getMyListener(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.myListener;
    }

    public static RoundProcess getRoundProcess(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.roundProcess;
    }

    public static SharedPreferences getSp(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.sp;
    }

    public static CountDownTimer getTimeCount(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.timeCount;
    }

    public static String getToken(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.token;
    }

    public static TextView getTvSsid(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.tvSsid;
    }

    public static long getUserId(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.userId;
    }

    public static String getWifiConnectedBssid(AddWifiDeviceActivity addWifiDeviceActivity) {
        return addWifiDeviceActivity.wifiConnectedBssid;
    }

    public static void setAddTimeOut(AddWifiDeviceActivity addWifiDeviceActivity, boolean addTimeOut) {
        addWifiDeviceActivity.addTimeOut = addTimeOut;
    }

    /**
     * The value is stored in the ClientMarker-typed field, which compiles only because
     * EsptouchResult is assignable to ClientMarker.
     */
    public static void setEsptouchResult(AddWifiDeviceActivity addWifiDeviceActivity, EsptouchResult mIEsptouchResult) {
        addWifiDeviceActivity.mIEsptouchResult = mIEsptouchResult;
    }

    @Override
    public final void onBackPressed() {
        // After finishing starts, the timers are stopped and addTimeOut is set so that a late
        // callback can see the flow was abandoned.
        super.onBackPressed();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        if(timer!=null){
            timer.cancel();
            timer = null;
        }

        mIEsptouchResult =null;
        layoutProcess.setVisibility(View.GONE);
        btnAdd.setText(getString(R.string.add_rf_txt_add_again));
        addTimeOut = true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_device);
        edtWifiPassword = findViewById(R.id.edt_wifi_password);
        imgBtnClear = findViewById(R.id.img_btn_clear);
        checkboxPswOpt = findViewById(R.id.checkbox_psw_opt);
        btnAdd = findViewById(R.id.btn_add);
        roundProcess = findViewById(R.id.round_process);
        layoutProcess=findViewById(R.id.layout_process);
        tvSsid = findViewById(R.id.tv_ssid);
        layoutBg = findViewById(R.id.layout_bg);
        tvMsg1=findViewById(R.id.tv_msg1);
        tvMsg2=findViewById(R.id.tv_msg2);


        // initialize
        mWifiAdmin = new WifiConnectionHelper(this);
        // Gain device type
        deviceType = getIntent().getStringExtra("deviceType");


        registerBack();
        // The title depends on deviceType; an unmatched or missing type gets no setBarTitle call
        // and keeps the layout's default background and instructions.
        if("WIFI_ONE_LCP".equals(deviceType)){
            setBarTitle(getString(R.string.add_device_txt_light_control_wifi1));
        }else if("WIFI_TWO_LCP".equals(deviceType)){
            setBarTitle(getString(R.string.add_device_txt_light_control_wifi2));
        }else if("WIFI_THREE_LCP".equals(deviceType)){
            setBarTitle(getString(R.string.add_device_txt_light_control_wifi3));
        }else if("WIFI_CONTROL".equals(deviceType)){
            setBarTitle(getString(R.string.add_wifi_control_txt_title_garate));
            layoutBg.setBackgroundResource(R.mipmap.wifi_control_add_bg);
            tvMsg1.setText(R.string.wifi_control_add_txt_press_s1_5s);
            tvMsg2.setText(R.string.wifi_control_add_txt_press_s1_10s);
        }else if("WIFI_REMOTE_CONTROL".equals(deviceType)){
            setBarTitle(getString(R.string.add_wifi_control_txt_title_wifi_pro));
            layoutBg.setBackgroundResource(R.mipmap.wifi_remote_add_bg);
            tvMsg1.setText(R.string.wifi_control_add_txt_press_s1_5s);
            tvMsg2.setText(R.string.wifi_control_add_txt_press_s1_10s);
        }else if("WIFI_RC_MINI".equals(deviceType)){
            setBarTitle(getString(R.string.add_wifi_control_txt_title_rc_mini));
            layoutBg.setBackgroundResource(R.mipmap.wifi_remote_add_bg);
            tvMsg1.setText(R.string.wifi_control_add_txt_press_s1_5s);
            tvMsg2.setText(R.string.wifi_control_add_txt_press_s1_10s);
        }

        // The show-password checkbox is handled by its own listener class.
        checkboxPswOpt.setOnCheckedChangeListener(new AddWifiPasswordToggleListener(this));

        // userId, token and SSID-keyed passwords come from the same "xhouseiot" preferences file.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            // An empty value leaves userId at 0; a value that is not numeric throws and aborts
            // onCreate.
            userId = Long.parseLong(userIdStr);
        }
        
        // Uses whatever SSID text the layout gives; onResume repeats this lookup with the live
        // SSID.
        String wifiName = tvSsid.getText().toString();
        if (wifiName != null && !"".equals(wifiName)) {
            String wifiPsw = NetworkUtil.getPassword(sp, wifiName);
            if (wifiPsw != null && !"".equals(wifiPsw)) {
                edtWifiPassword.setText(wifiPsw);
            }
        }

        // The same two listener classes are reached through onViewClicked, so both paths behave
        // alike.
        findViewById(R.id.img_btn_clear).setOnClickListener(new AddWifiClearClickListener(this));
        findViewById(R.id.btn_add).setOnClickListener(new AddWifiDeviceClickListener(this));



    }

    @Override
    public final void onResume() {
        super.onResume();

        String wifiName = mWifiAdmin.getSsid();
        // A null SSID clears the label, and the test below disables the add button.
        if (wifiName != null) {
            tvSsid.setText(wifiName);
            if (!"".equals(wifiName)) {
                String wifiPsw = NetworkUtil.getPassword(sp, wifiName);
                if (wifiPsw != null && !"".equals(wifiPsw)) {
                    edtWifiPassword.setText(wifiPsw);
                }
            }
        } else {
            tvSsid.setText("");
        }
        // Add is enabled only while an SSID is known; this check runs again each time the screen
        // resumes.
        boolean disable = TextUtils.isEmpty(wifiName);
        btnAdd.setEnabled(!disable);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // release the ui component
        if(roundProcess != null){
            // The progress view and both timers are released here; addTimeOut goes back to false.
            roundProcess.release();
        }

        // process the countdown
        if(timer != null){
            // purge() removes cancelled tasks before cancel() stops the Timer thread.
            timer.purge();
            timer.cancel();
            timer = null;
        }

        if(timeCount!=null){
            timeCount.cancel();
            timeCount=null;
        }
        addTimeOut = false;
    }



    /**
     * Public entry point that shows the progress view and replaces any running countdown Timer
     * with a fresh one.
     */
    public final void isStartTimer(){

            layoutProcess.setVisibility(View.VISIBLE);
            //开启计时器用于计时和打开进度圈
            secondLeft = 60;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // The first tick comes after 1 s, then one each second.
            timer.schedule(new AddWifiCountdownTask(this), 1000, 1000);//开始计时


    }

    /**
     * Called by the view binding for img_btn_clear, btn_add; runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        // Views other than the clear and add buttons are ignored.
        int id = view.getId();
        if (id == R.id.img_btn_clear) {
            new AddWifiClearClickListener(this).onClick(view);
        } else if (id == R.id.btn_add) {
            new AddWifiDeviceClickListener(this).onClick(view);
        }
    }
}
