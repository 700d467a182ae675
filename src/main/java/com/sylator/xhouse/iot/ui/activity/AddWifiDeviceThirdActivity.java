/*
 * Third step of smart Wi-Fi setup. onResume shows the phone's network name and any saved password,
 * and enables Add only when a name is known. Add validates the input, blocks taps less than 500 ms
 * apart and resets the attempt flags. It then starts a one-second Timer task and an Esptouch send
 * of name, BSSID and password, and starts a CountDownTimer. Helper classes reach the activity's
 * state through the static accessors. retryAddDevice and handleTimeout restart the same
 * CountDownTimer, and onDestroy cancels both timers.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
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

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.sylator.xhouse.iot.ui.views.RoundProcess;
import com.sylator.xhouse.iot.wifi.EsptouchCallback;
import com.sylator.xhouse.iot.wifi.WifiConnectionHelper;

import java.util.Timer;

import app.constants.AppConstants;

/**
 * Third step of smart Wi-Fi setup: sends the phone's Wi-Fi name and password to the device by
 * Esptouch, then registers the device by the router's BSSID (replies in AddWifiDeviceHandler2).
 * A 60-second progress runs meanwhile. Extra: "deviceType".
 */
public class AddWifiDeviceThirdActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    LinearLayout layoutHelps;
    TextView tvSsid;
    EditText edtWifiPassword;
    ImageButton imgBtnClear;
    CheckBox checkboxPswOpt;
    Button btnAdd;
    RoundProcess roundProcess;
    LinearLayout layoutProcess;
    Button titleBtnRight;
    TextView tv_permission;
    /**
     * Reset to false at the start of each add attempt, together with isRepate and addTimeOut.
     */
    Boolean isAdd = false;
    boolean isRepate;
    /**
     * Seconds left in the progress, reset to 60 on every add attempt.
     */
    int secondLeft = 60;
    Timer timer;
    DeviceSetDialog mLocationDialog;
    ChooseNetworkTypePopWindow pop;
    int type;
    /**
     * Static, so the 500 ms tap window is shared by every instance of this screen.
     */
    private static long lastClickTime;
    private String deviceType;
    private String deviceNo;
    /**
     * Null when no user id is saved in the preferences.
     */
    private Long userId;
    private String token;
    private SharedPreferences sp;
    private CountDownTimer countDownTimer;
    /**
     * Once true, handleTimeout stops restarting the countdown; it is cleared again by addDevice.
     */
    private boolean addTimeOut;
    private WifiConnectionHelper wifiHelper;
    /**
     * Created with this activity during construction, before onCreate runs.
     */
    private Handler mHandler = new AddWifiDeviceHandler2(this);
    private EsptouchCallback esptouchCallback = new AddWifiThirdEsptouchListener(this);

    public static CountDownTimer getCountDownTimer(AddWifiDeviceThirdActivity activity) {
        return activity.countDownTimer;
    }

    public static void clearCountDownTimer(AddWifiDeviceThirdActivity activity) {
        activity.countDownTimer = null;
    }

    public static Button getBtnAdd(AddWifiDeviceThirdActivity activity) {
        return activity.btnAdd;
    }

    public static String getDeviceNo(AddWifiDeviceThirdActivity activity) {
        return activity.deviceNo;
    }

    public static String getDeviceType(AddWifiDeviceThirdActivity activity) {
        return activity.deviceType;
    }

    /**
     * Returns the same EditText as getEdtWifiPassword.
     */
    public static EditText getEdtPassword(AddWifiDeviceThirdActivity activity) {
        return activity.edtWifiPassword;
    }

    public static EditText getEdtWifiPassword(AddWifiDeviceThirdActivity activity) {
        return activity.edtWifiPassword;
    }

    public static EsptouchCallback getEsptouchCallback(AddWifiDeviceThirdActivity activity) {
        return activity.esptouchCallback;
    }

    public static Handler getHandler(AddWifiDeviceThirdActivity activity) {
        return activity.mHandler;
    }

    public static LinearLayout getLoadingView(AddWifiDeviceThirdActivity activity) {
        return activity.layoutProcess;
    }

    public static RoundProcess getProgressBar(AddWifiDeviceThirdActivity activity) {
        return activity.roundProcess;
    }

    /**
     * Returns the WifiConnectionHelper created in onCreate; it is null before onCreate.
     */
    public static WifiConnectionHelper getSsidEncoder(AddWifiDeviceThirdActivity activity) {
        return activity.wifiHelper;
    }

    public static Timer getTimer(AddWifiDeviceThirdActivity activity) {
        return activity.timer;
    }

    public static String getToken(AddWifiDeviceThirdActivity activity) {
        return activity.token;
    }

    public static Long getUserId(AddWifiDeviceThirdActivity activity) {
        return activity.userId;
    }

    /**
     * Returns the title's right button, which is a TextView.
     */
    public static TextView getTvNetworkType(AddWifiDeviceThirdActivity activity) {
        return activity.titleBtnRight;
    }

    public static TextView getTvWifiName(AddWifiDeviceThirdActivity activity) {
        return activity.tvSsid;
    }

    public static SharedPreferences getUserPrefs(AddWifiDeviceThirdActivity activity) {
        return activity.sp;
    }

    public static boolean isAddTimeOut(AddWifiDeviceThirdActivity activity) {
        return activity.addTimeOut;
    }

    public static void setAddTimeOut(AddWifiDeviceThirdActivity activity, boolean addTimeOut) {
        activity.addTimeOut = addTimeOut;
    }

    /**
     * The 60 seconds are over: the progress stops.
     */
    public static void onTimeout(AddWifiDeviceThirdActivity activity, boolean timeOut) {
        // Only the one-second Timer is cancelled here; countDownTimer keeps its state, and
        // handleTimeout checks the flag instead.
        activity.addTimeOut = timeOut;
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_device_third);
        // The view fields are read right after this bind call, and nothing else in the class
        // assigns them.
        ButterKnife.bind(this);
        registerBack();
        setBarTitle(getString(R.string.add_wifi_txt_title_five));
        titleBtnRight.setText(getString(R.string.ap_network_smart));
        deviceType = getIntent().getStringExtra("deviceType");
        wifiHelper = new WifiConnectionHelper(this);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // Both values come from the same "xhouseiot" preferences that XHouseApplication reads the
        // user id from.
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        if (!TextUtils.isEmpty(userIdString)) {
            // userId stays null when no id is saved.
            userId = Long.parseLong(userIdString);
        }
        checkboxPswOpt.setOnCheckedChangeListener(new AddWifiThirdPasswordToggleListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume because the phone may have changed network while away.
        String wifiName = wifiHelper.getSsid();
        tvSsid.setText(wifiName == null ? "" : wifiName);
        if (!TextUtils.isEmpty(wifiName)) {
            String password = NetworkUtil.getPassword(sp, wifiName);
            if (!TextUtils.isEmpty(password)) {
                edtWifiPassword.setText(password);
            }
        }
        // With no network name, Add stays disabled.
        btnAdd.setEnabled(!TextUtils.isEmpty(wifiName));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_btn_clear) {
            edtWifiPassword.setText("");
        } else if (id == R.id.btn_add) {
            addDevice();
        } else if (id == R.id.layout_helps) {
            Bundle bundle = new Bundle();
            bundle.putString("web_title", getString(R.string.add_wifi_txt_2_4gwifi));
            // Language type 2 picks the zh help page; any other type picks the en page, both under
            // AppConstants.currentHttpIP.
            if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                bundle.putString("web_url", AppConstants.currentHttpIP + "jujiang/how-to-check-wifi-frequency-zh.html");
            } else {
                bundle.putString("web_url", AppConstants.currentHttpIP + "jujiang/how-to-check-wifi-frequency-en.html");
            }
            startActivity(WebViewActivity.class, bundle);
        } else if (id == R.id.tv_permission) {
            // The Wi-Fi name can only be read with location granted.
            ActivityCompat.requestPermissions(this, AppConstants.permissionsLocation, 1);
        }
    }

    /**
     * The title button switches to the AP mode (ChooseNetworkItemClickListener).
     */
    public void onViewClicked() {
        pop = new ChooseNetworkTypePopWindow(this, 0);
        pop.setOnItemClickListener(new ChooseNetworkItemClickListener(this));
        pop.togglePopup(titleBtnRight);
    }

    private void addDevice() {
        // The name is read from the text view, so it is empty when onResume found no network.
        String apSsid = tvSsid.getText().toString();
        String password = edtWifiPassword.getText().toString();
        if (TextUtils.isEmpty(apSsid)) {
            showToastShort(getString(R.string.register_toas_account_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToastShort(getString(R.string.password_can_not_empty_txt));
            return;
        }
        // For example, a tap at 1000 ms after a passing tap at 700 ms is refused. Refused taps and
        // failed input checks do not update lastClickTime, so they do not extend the window.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            showToastShort(getString(R.string.return_error_no_opt_often_frequently));
            return;
        }
        lastClickTime = System.currentTimeMillis();
        addTimeOut = false;
        isAdd = false;
        isRepate = false;
        layoutProcess.setVisibility(View.VISIBLE);
        secondLeft = 60;
        // The earlier Timer is cancelled, so only one countdown task runs at a time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // First run after one second, then once every second.
        timer.schedule(new AddWifiCountdownTask2(this), 1000, 1000);
        // The router's BSSID is used as the device number; it goes to Esptouch as the second
        // argument and is later read through getDeviceNo.
        deviceNo = wifiHelper.getBssid();
        new EsptouchConfigTask(this).execute(new String[]{apSsid, deviceNo, password, "1"});
        // Any earlier countdown is cancelled before being replaced, so two never run at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new AddWifiThirdCountDownTimer(this);
        countDownTimer.start();
    }

    /**
     * The device is not online yet: ask again when the countdown runs out.
     */
    public void retryAddDevice() {
        // start() runs the same timer again from its full length; this does nothing before the
        // first add or after onDestroy.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * The Wi-Fi data is still on its way: wait another round.
     */
    public void handleTimeout() {
        // No restart once addTimeOut has been set.
        if (countDownTimer != null && !addTimeOut) {
            countDownTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are stopped and nulled, so no tick reaches the closed screen and later retry
        // calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
