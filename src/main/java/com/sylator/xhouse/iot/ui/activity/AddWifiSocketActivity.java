/*
 * Pairs a Wi-Fi socket with the phone's current network. onResume reads the network name from
 * WifiConnectionHelper and enables the add button only when there is one. Clicks go to small
 * listener classes. The token and user id come from the "xhouseiot" preferences that the login
 * screen writes. Helper classes reach the SSID, BSSID, timers and the adding and timeOut flags
 * through the static accessors. A java.util.Timer drives the 60-second progress, queryAddStatus
 * restarts a separate CountDownTimer, and onDestroy cancels both.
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

import butterknife.ButterKnife;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.views.RoundProcess;
import com.sylator.xhouse.iot.wifi.EsptouchCallback;
import com.sylator.xhouse.iot.wifi.EsptouchResult;
import com.sylator.xhouse.iot.wifi.WifiConnectionHelper;

import java.util.Timer;

/**
 * Adds a Wi-Fi socket: sends the phone's Wi-Fi name and password by Esptouch
 * (EsptouchAsyncTask2), then registers the socket by the BSSID it reports (replies in
 * SocketAddHandler), with a 60-second progress.
 */
public class AddWifiSocketActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    EditText edtWifiPassword;
    ImageButton imgBtnClear;
    CheckBox checkboxPswOpt;
    Button btnAdd;
    RoundProcess roundProcess;
    LinearLayout layoutProcess;
    TextView tvSsid;
    LinearLayout layoutBg;
    Timer timer;
    /**
     * Seconds left on the progress; isStartTimer resets it to 60 each time it runs.
     */
    int secondLeft = 60;
    EsptouchResult configResult;
    String ssid;
    String bssid;
    Long userId;
    String token;
    /**
     * Created by the field initializer, so the handler exists before onCreate and can take replies
     * from the first request.
     */
    Handler mHandler = new SocketAddHandler(this);
    /**
     * Static, so the value outlives this instance and is shared by every AddWifiSocketActivity in
     * the process.
     */
    private static long lastClickTime;
    /**
     * Read through isStopped; both setTimeOut and setSubmitting write it.
     */
    private boolean timeOut;
    private boolean adding;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private CountDownTimer countDownTimer;
    private WifiConnectionHelper wifiHelper;
    /**
     * Built when the activity is constructed, so the listener is bound to this instance before any
     * Esptouch run starts.
     */
    private EsptouchCallback esptouchListener = new EsptouchResultCallback(this);

    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static void setLastClickTime(long time) {
        lastClickTime = time;
    }

    public static TextView getAccountView(AddWifiSocketActivity activity) {
        return activity.tvSsid;
    }

    public static TextView getWifiNameEdit(AddWifiSocketActivity activity) {
        return activity.tvSsid;
    }

    public static EditText getPasswordView(AddWifiSocketActivity activity) {
        return activity.edtWifiPassword;
    }

    public static EditText getPwdEditText(AddWifiSocketActivity activity) {
        return activity.edtWifiPassword;
    }

    public static EditText getEdtInput(AddWifiSocketActivity activity) {
        return activity.edtWifiPassword;
    }

    public static EditText getWifiPwdEdit(AddWifiSocketActivity activity) {
        return activity.edtWifiPassword;
    }

    public static Button getAddButton(AddWifiSocketActivity activity) {
        return activity.btnAdd;
    }

    public static LinearLayout getProgressView(AddWifiSocketActivity activity) {
        return activity.layoutProcess;
    }

    public static RoundProcess getProgressBar(AddWifiSocketActivity activity) {
        return activity.roundProcess;
    }

    public static WifiConnectionHelper getConnectHelper(AddWifiSocketActivity activity) {
        return activity.wifiHelper;
    }

    public static WifiConnectionHelper getWifiHelper(AddWifiSocketActivity activity) {
        return activity.wifiHelper;
    }

    public static EsptouchCallback getEsptouchListener(AddWifiSocketActivity activity) {
        return activity.esptouchListener;
    }

    public static Handler getHandler(AddWifiSocketActivity activity) {
        return activity.mHandler;
    }

    public static SharedPreferences.Editor getSp(AddWifiSocketActivity activity) {
        return activity.editor;
    }

    public static SharedPreferences getPrefs(AddWifiSocketActivity activity) {
        return activity.sp;
    }

    public static String getSsid(AddWifiSocketActivity activity) {
        return activity.ssid;
    }

    public static void setSsid(AddWifiSocketActivity activity, String ssid) {
        activity.ssid = ssid;
    }

    public static CountDownTimer getCountDownTimer(AddWifiSocketActivity activity) {
        return activity.countDownTimer;
    }

    /**
     * Only drops the reference, without cancelling; afterwards onDestroy and queryAddStatus skip
     * the timer because they see null.
     */
    public static void clearCountDownTimer(AddWifiSocketActivity activity) {
        activity.countDownTimer = null;
    }

    public static boolean isStopped(AddWifiSocketActivity activity) {
        return activity.timeOut;
    }

    public static void setTimeOut(AddWifiSocketActivity activity, boolean timeOut) {
        activity.timeOut = timeOut;
    }

    public static void setSubmitting(AddWifiSocketActivity activity, boolean timeOut) {
        activity.timeOut = timeOut;
    }

    public static void setAdding(AddWifiSocketActivity activity, boolean adding) {
        activity.adding = adding;
    }

    /**
     * Keeps the device's answer; its BSSID is what the socket is registered by.
     */
    public static void handleEsptouchResult(AddWifiSocketActivity activity, EsptouchResult result) {
        activity.configResult = result;
        // result.getBssid() is read without a null check, so result must be non-null.
        activity.bssid = result.getBssid();
    }

    /**
     * Registers the socket when the short countdown (AddWifiSocketTimeoutTimer) runs out.
     */
    public static void queryAddStatus(AddWifiSocketActivity activity) {
        // The flag is set before the countdown starts, so it is already true when the countdown's
        // first callback reads it.
        activity.adding = true;
        // A running countdown is cancelled before the new one replaces it, so repeated calls leave
        // only one countdown running.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.countDownTimer = new AddWifiSocketTimeoutTimer(activity);
        activity.countDownTimer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_socket);
        ButterKnife.bind(this);
        registerBack();
        setBarTitle(getString(R.string.add_wifi_txt_title_five));
        wifiHelper = new WifiConnectionHelper(this);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // A missing token is kept as "" rather than null.
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        // userId stays null when no id is stored; a stored value that is not numeric makes
        // Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(userIdString)) {
            userId = Long.parseLong(userIdString);
        }
        checkboxPswOpt.setOnCheckedChangeListener(new PasswordVisibilityListener3(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so the shown name follows a network change made
        // while the screen was in the background.
        String wifiName = wifiHelper.getSsid();
        tvSsid.setText(wifiName == null ? "" : wifiName);
        // A null or empty network name leaves the add button disabled, so no pairing can start
        // without a network name.
        btnAdd.setEnabled(!TextUtils.isEmpty(wifiName));
    }

    /**
     * Each click builds a fresh listener bound to this activity; any other view id is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_btn_clear) {
            new ClearTextClickListener(this).onClick(view);
        } else if (view.getId() == R.id.btn_add) {
            new SocketAddClickListener(this).onClick(view);
        }
    }

    /**
     * Shows the progress and counts 60 seconds in ProgressTimerTask.
     */
    public void isStartTimer() {
        layoutProcess.setVisibility(View.VISIBLE);
        secondLeft = 60;
        // A cancelled java.util.Timer cannot take new tasks, so the old one is cancelled and a new
        // Timer is created on each start.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first tick comes after 1 s and then one each second; the task runs on the Timer's
        // background thread, not the UI thread.
        timer.schedule(new ProgressTimerTask(this), 1000, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled and cleared so neither calls back into the destroyed activity.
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
