/*
 * Screen where the user enters the Wi-Fi password for the network named by the "ssid" intent
 * extra, for the device named by "deviceId". Pressing Next checks both values, shows the progress
 * layout and schedules a once-per-second ConnectProgressTask with a 60-second count. It then asks
 * DeviceManager for that device's "NetWork.Wifi" config, with the result going to a
 * WifiConfigListener. ConnectProgressTask, WifiConfigListener, ChangeNetHandler and the password
 * checkbox listener each get this activity. Static accessors expose the SSID, password and
 * handler. currentPage picks the SSID layout (page 1) or the dudu layout, and the timer is
 * cancelled in onStop.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.content.Context;
import android.content.Intent;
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
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.jiefeng.quick.presenter.DevQuickConnectPresenter;
import com.sylator.xhouse.iot.ui.activity.WebViewActivity;
import com.sylator.xhouse.iot.ui.views.RoundProcess;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import app.compat.PermissionCompat;
import app.constants.AppConstants;
import app.core.PermissionChecker;

import java.util.Timer;

public class XmSmartChangeNetWorkActivity extends BaseActivity implements View.OnClickListener {
    public TextView tvSsid;
    public EditText edtWifiPassword;
    public ImageButton imgBtnClear;
    public CheckBox checkboxPswOpt;
    public Button btnNext;
    public LinearLayout layoutSsid;
    public LinearLayout layoutDudu;
    public LinearLayout layoutProcess;
    String deviceId;
    String intent_type;
    private SharedPreferences sp;
    private long userId;
    private String token;
    private SharedPreferences.Editor edt;
    private String wifiSSID, wifiPwd;
    public RoundProcess roundProcess;
    DevQuickConnectPresenter mDevQuickConnectPresenter;
    private Integer currentPage = 1;
    int secondLeft,type, mLocalIp;
    Timer timer;
    String visitorUserPwd;
    boolean isWifiEncrypt,is5GWifi,isSuccess;
    CountDownTimer connectTimer;
    String deviceType;
    public final static  int defaultCode = 0;
    private Handler mHandler = new ChangeNetHandler(this);
    boolean isChangeNet;


    /**
     * After the superclass handling, page 1 finishes the top activity through
     * ActivityStackManager. Any other page goes back to page 1 and swaps the dudu layout for the
     * SSID layout, the same rule as the title back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (currentPage == 1) {
            ActivityStackManager.getInstance().finishTopActivity();
        } else {
            currentPage = 1;
            layoutDudu.setVisibility(View.GONE);
            layoutSsid.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_btn_clear) {
            edtWifiPassword.setText("");
        } else if (id == R.id.layout_helps) {
            Bundle bundle = new Bundle();
            bundle.putString("web_title", getString(R.string.add_wifi_txt_2_4gwifi));
            int languageType = MultiLanguageUtil.getInstance().getLanguageType();
            // A language type of 2 opens the -zh help page; every other value opens the -en page,
            // both under AppConstants.currentHttpIP.
            if (languageType == 2) {
                bundle.putString("web_url", AppConstants.currentHttpIP + "jujiang/how-to-check-wifi-frequency-zh.html");
            } else {
                bundle.putString("web_url", AppConstants.currentHttpIP + "jujiang/how-to-check-wifi-frequency-en.html");
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.btn_next) {
            // wifiSSID comes only from the intent extra, so a launch without "ssid" stops here
            // with a toast before anything is scheduled.
            if (wifiSSID == null || "".equals(wifiSSID)) {
                showToastShort(getString(R.string.smart_connfirst_txt_pls_connect_wifi));
                return;
            }
            wifiPwd = edtWifiPassword.getText().toString();
            if (wifiPwd  == null || "".equals(wifiPwd)) {
                showToastShort(getString(R.string.login_txt_hint_input_password));
                return;
            }
            // The count is reset to 60 on every tap. The old Timer is cancelled first so repeated
            // taps never leave two tasks ticking.
            layoutProcess.setVisibility(View.VISIBLE);
            secondLeft = 60;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // The first run comes after a 1000 ms delay, then one every 1000 ms, so a full
            // 60-second count needs about 60 runs.
            timer.schedule(new ConnectProgressTask(this), 1000, 1000);
            // Channel -1 with the "NetWork.Wifi" name reads the device's Wi-Fi config. The reply
            // is handled by WifiConfigListener, not by this method.
            DevConfigInfo devConfigInfo = DevConfigInfo.create(new WifiConfigListener(this));
            devConfigInfo.setJsonName("NetWork.Wifi");
            devConfigInfo.setChnId(-1);
            DeviceManager.getInstance().getDevConfigManager(deviceId).getDevConfig(devConfigInfo);

        } else if (id == R.id.title_btn_back) {
            if (currentPage == 1) {
                ActivityStackManager.getInstance().finishTopActivity();
            } else {
                currentPage = 1;
                layoutDudu.setVisibility(View.GONE);
                layoutSsid.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartxm_conn_first);
        tvSsid = (TextView) findViewById(R.id.tv_ssid);
        edtWifiPassword = (EditText) findViewById(R.id.edt_wifi_password);
        imgBtnClear = (ImageButton) findViewById(R.id.img_btn_clear);
        checkboxPswOpt = (CheckBox) findViewById(R.id.checkbox_psw_opt);
        btnNext = (Button) findViewById(R.id.btn_next);
        layoutSsid = (LinearLayout) findViewById(R.id.layout_ssid);
        layoutDudu = (LinearLayout) findViewById(R.id.layout_dudu);
        roundProcess = (RoundProcess) findViewById(R.id.round_process);
        layoutProcess = (LinearLayout) findViewById(R.id.layout_process);
        // Both values are read once here and never refreshed. A later change of network does not
        // update tvSsid or the Next check.
        deviceId = getIntent().getStringExtra("deviceId");
        wifiSSID = getIntent().getStringExtra("ssid");
        imgBtnClear.setOnClickListener(this);
        findViewById(R.id.layout_helps).setOnClickListener(this);
        findViewById(R.id.title_btn_back).setOnClickListener(this);
        findViewById(R.id.tv_no_dudu).setOnClickListener(this);
        findViewById(R.id.btn_listen_dudu).setOnClickListener(this);
        btnNext.setOnClickListener(this);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        edt = sp.edit();
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // userId stays 0 when no id is stored. A stored value that is not a number makes
        // Long.parseLong throw NumberFormatException during onCreate.
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        int checkPermission = 0;
        // A result other than 0 (granted) for any location permission sets the flag. The whole
        // permissionsLocation list is then requested once, with request code 1.
        for (String permission : AppConstants.permissionsLocation) {
            if (PermissionChecker.checkSelfPermission(getApplicationContext(), permission) != 0) {
                checkPermission = 1;
            }
        }
        if (checkPermission != 0) {
            PermissionCompat.requestPermissionsFiltered(this, AppConstants.permissionsLocation, 1);
        }
        setBarTitle(getString(R.string.quick_connect_xm));
        checkboxPswOpt.setOnCheckedChangeListener(new ChangeNetPasswordVisibilityListener(this));
        tvSsid.setText(wifiSSID);

    }

    /**
     * The helpers built in this class get only the activity, so they read its private state
     * through these static accessors.
     */
    public static String getWifiSSID(XmSmartChangeNetWorkActivity activity) {
        return activity.wifiSSID;
    }

    public static String getWifiPwd(XmSmartChangeNetWorkActivity activity) {
        return activity.wifiPwd;
    }

    public static Handler getHandler(XmSmartChangeNetWorkActivity activity) {
        return activity.mHandler;
    }

    @Override
    public void onDestroy() {
        // IdleRunnable runs on a new background thread started before super.onDestroy, so
        // onDestroy does not wait for it.
        new Thread(new IdleRunnable(this)).start();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Stopping the timer here keeps the countdown from running while the screen is hidden. The
        // next Next tap creates a fresh one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onStop();
        hindProDialog();
    }
}
