/*
 * This activity sends the phone's current Wi-Fi name and a typed password to a device over a
 * Bluetooth LE link that is already open. onCreate reads intent extras and stored login values,
 * then checks location services and location permissions. onResume shows the live SSID and enables
 * the add button only when that SSID is non-empty. Pressing add saves the password under the SSID
 * key, then queues a JSON MODIFY_WIFI command if BleManager reports a connection. Device replies
 * arrive as BleMessage events on the main thread, so EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.RoundProcess;
import com.sylator.xhouse.iot.wifi.WifiConnectionHelper;

import app.constants.AppConstants;
import codec.HexCodec;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SetWifiBleNetActivity extends BaseActivity {

    /**
     * Shared BLE link from the singleton; this screen never opens it, it only checks isConnected
     * and queues commands on it.
     */
    private BleManager controller = BleManager.getInstance();
    LinearLayout layoutHelps;
    TextView tvSsid;
    EditText edtWifiPassword;
    ImageButton imgBtnClear;
    CheckBox checkboxPswOpt;
    Button btnAdd;
    RoundProcess roundProcess;
    LinearLayout layoutProcess;
    Button titleBtnRight;
    private WifiConnectionHelper mWifiAdmin;
    private String token;
    private long userId;
    private String wifiConnectedBssid;
    private String deviceType;
    String blecode;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    TextView tv_permission;
    boolean activated;
    boolean isSupportBle;
    boolean isRepate;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        layoutProcess.setVisibility(View.GONE);
        btnAdd.setText(getString(R.string.add_rf_txt_add_again));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_device_third);
        layoutHelps = findViewById(R.id.layout_helps);
        tvSsid = findViewById(R.id.tv_ssid);
        edtWifiPassword = findViewById(R.id.edt_wifi_password);
        imgBtnClear = findViewById(R.id.img_btn_clear);
        checkboxPswOpt = findViewById(R.id.checkbox_psw_opt);
        btnAdd = findViewById(R.id.btn_add);
        roundProcess = findViewById(R.id.round_process);
        layoutProcess = findViewById(R.id.layout_process);
        titleBtnRight = findViewById(R.id.title_btn_right);
        tv_permission = findViewById(R.id.tv_permission);
        mWifiAdmin = new WifiConnectionHelper(this);
        this.deviceType = this.getIntent().getStringExtra("deviceType");
        // The blecode extra becomes the bleCode field of every command this screen sends.
        this.blecode = this.getIntent().getStringExtra("blecode");
        isSupportBle = this.getIntent().getBooleanExtra("isSupportBle", false);
        activated = this.getIntent().getBooleanExtra("activated", false);

        // Registering before any command is sent lets no reply be missed; it must be matched by
        // the unregister in onDestroy, or the bus keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        this.registerBack();

        this.setBarTitle(this.getString(R.string.wifible_set_wifi));

        checkboxPswOpt.setOnCheckedChangeListener(new WifiPasswordVisibilityListener(this));

        // The same "xhouseiot" file holds the login values and the saved Wi-Fi passwords, which
        // are stored with the SSID itself as the key.
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId stays 0 when nothing is stored; a stored value that is not a number would throw
        // NumberFormatException here.
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // At this point tvSsid only holds the layout's text; onResume runs after onCreate and
        // replaces it with the live SSID and its saved password.
        String ssid = tvSsid.getText().toString();
        if (ssid != null && !"".equals(ssid)) {
            String password = NetworkUtil.getPassword(sp, ssid);
            if (password != null && !"".equals(password)) {
                edtWifiPassword.setText(password);
            }
        }

        if (CommonUtils.isLocationEnabled(this)) {
            boolean needApply = false;
            // Any single missing permission sets needApply; the whole array is then requested at
            // once with request code 1.
            for (int i = 0; i < AppConstants.permissionsLocation.length; i++) {
                int checkPermission = ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsLocation[i]);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    needApply = true;
                }
            }
            Log.e("needapply", "" + needApply);
            if (needApply) {
                ActivityCompat.requestPermissions(this,
                        AppConstants.permissionsLocation,
                        1);
            } else {
                // With every permission granted, a disabled GPS provider sends the user to system
                // location settings; onResume re-reads the SSID when they come back.
                LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gpsState = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!gpsState) {
                    Intent turnGPSOn = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(turnGPSOn, 0);
                }
            }
        } else {
            // Any earlier dialog is dismissed before it is replaced, so two location dialogs never
            // stack.
            if (mLocationDialog != null) {
                mLocationDialog.dismiss();
                mLocationDialog = null;
            }
            mLocationDialog = new DeviceOptionDialog(29,
                    getResources().getString(R.string.dialog_tips),
                    getResources().getString(R.string.permission_dialog_content),
                    this, R.style.DialogTheme, new LocationSettingsDialogListener(this));
            mLocationDialog.setCancelable(true);
            mLocationDialog.setCanceledOnTouchOutside(false);
            mLocationDialog.show();
        }
        int ids[] = new int[]{R.id.layout_helps, R.id.img_btn_clear, R.id.btn_add, R.id.tv_permission};
        for (int id : ids) {
            // All four views share one listener, and onViewClicked switches on these same ids.
            findViewById(id).setOnClickListener(new ActivityClickListener(this, 25));
        }

    }

    DeviceOptionDialog mLocationDialog;
    /**
     * Static, so the 500 ms throttle spans every instance of this activity, not just the current
     * one.
     */
    private static long lastClickTime = 0;


    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the progress view's animation so it does not keep running after the screen is
        // gone.
        if (roundProcess != null) {
            roundProcess.stop();
        }
        if (mLocationDialog != null) {
            mLocationDialog.dismiss();
            mLocationDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage msg) {
        Log.e("到这", "daozhe");
        // Only type 3 (disconnect toast) and type 6 (device reply) act; types 0, 1, 5 and any
        // others are ignored.
        switch (msg.type) {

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
                String message = msg.message;
                Log.e("接收的数据", "接收数据" + message);

                // The payload is hex text: it is decoded to a string and then parsed as JSON.
                // Malformed JSON is only logged, and the screen stays open.
                String m = HexCodec.hexToString(message);
                Log.e("接收的数据", "接收数据" + m);
                try {
                    JSONObject jsonObject = new JSONObject(m);
                    String code = jsonObject.optString("code");

                    // A reply code of "0" means success, so the screen closes; "F4" shows its own
                    // message; "F0" and every other code are silently ignored.
                    if (TextUtils.equals(code, "0")) {//配置
                        showToastShort(getResources().getString(R.string.smart_connsecond_txt_connect_s));
                        finish();
                    } else if (TextUtils.equals(code, "F0")) {
                    } else if (TextUtils.equals(code, "F4")) {
                        showToastShort(getResources().getString(R.string.wifiblef4));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A null SSID leaves the label empty. An empty or null SSID disables add; for example, ""
        // gives emptyWifi true and a disabled button.
        String ssid = mWifiAdmin.getSsid();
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

        boolean emptyWifi = true;
        if (!TextUtils.isEmpty(ssid)) {
            emptyWifi = false;
        }
        btnAdd.setEnabled(!emptyWifi);
    }

    /**
     * Counts taps on the permission link while permissions are missing; onStart resets it, so each
     * time the screen becomes visible the user gets one fresh system request.
     */
    int isClick = 0;

    @Override
    public final void onStart() {
        isClick = 0;
        super.onStart();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_helps:
                Bundle bundle = new Bundle();
                bundle.putString("web_title", getString(R.string.add_wifi_txt_2_4gwifi));
                // Language type 2 picks the help page with the zh suffix; every other language
                // gets the en page.
                if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                    bundle.putString("web_url", AppConstants.currentHttpIP + "jujiang/how-to-check-wifi-frequency-zh.html");
                } else {
                    bundle.putString("web_url", AppConstants.currentHttpIP + "jujiang/how-to-check-wifi-frequency-en.html");
                }
                Intent helpIntent = new Intent(this, WebViewActivity.class);
                helpIntent.putExtras(bundle);
                startActivity(helpIntent);
                break;
            case R.id.img_btn_clear:
                edtWifiPassword.setText("");
                break;
            case R.id.btn_add:

                String wifiName = tvSsid.getText().toString();
                String wifiPassword = edtWifiPassword.getText().toString();

                // Both empty-field checks come before the throttle, so rejected presses do not
                // move lastClickTime.
                if (wifiName == null || "".equals(wifiName)) {
                    showToastShort(getString(R.string.register_toas_account_empty));
                    return;
                }

                if (wifiPassword == null || "".equals(wifiPassword)) {
                    showToastShort(getString(R.string.password_can_not_empty_txt));
                    return;
                }
                // Example: last accepted press at 10,000 ms, new press at 10,300 ms, difference
                // 300 < 500, so it is rejected and the time stays 10,000; a press at 10,600 ms is
                // accepted.
                if ((System.currentTimeMillis() - lastClickTime) < 500) {
                    showToastShort(getString(R.string.return_error_no_opt_often_frequently));
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }

                // Records the BSSID the phone is on when the credentials are sent.
                wifiConnectedBssid = mWifiAdmin.getBssid();
                /*
                 * 设置Wifi 账号和密码：先保存在本地
                 */
                editor.putString(wifiName, wifiPassword);
                // commit writes synchronously, so the next onResume can prefill this password. The
                // save happens even when no BLE link exists, in which case the press only saves
                // the password.
                editor.commit();

                if (controller.isConnected()) {
                    // Builds {"bleCode":…,"type":"MODIFY_WIFI","object":{"ssid":…,"pwd":…}};
                    // success is known only when a code "0" reply reaches onEventMainThread.
                    JSONObject resquestObj = new JSONObject();
                    JSONObject wifiObj = new JSONObject();
                    try {
                        resquestObj.put("bleCode", blecode);
                        resquestObj.put("type", "MODIFY_WIFI");
                        wifiObj.put("ssid", wifiName);
                        wifiObj.put("pwd", wifiPassword);
                        resquestObj.put("object", wifiObj);

                        String message = resquestObj.toString();
                        controller.sendCommandLater(message);
                    } catch (Exception e) {
                        Log.e("messageerror", e.toString());
                    }

                }


                break;
            case R.id.tv_permission:
                boolean needApply2 = false;
                for (int i = 0; i < AppConstants.permissionsLocation.length; i++) {
                    int checkPermission = ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsLocation[i]);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        needApply2 = true;
                    }
                }
                if (needApply2) {
                    // The first tap with missing permissions shows the system request; later taps
                    // before the next onStart only show a toast.
                    isClick++;
                    Log.e("isClick", isClick + "====");
                    if (isClick > 1) {
                        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(SetWifiBleNetActivity.this, getResources().getString(R.string.permission_toast_content));
                        return;
                    }
                    ActivityCompat.requestPermissions(SetWifiBleNetActivity.this,
                            AppConstants.permissionsLocation,
                            1);
                }
                break;
        }
    }


    /**
     * Click entry point; it forwards to onViewClicked, which dispatches on the view id.
     */
    public void onClick(View view) {
        onViewClicked(view);
    }
}
