/*
 * First step of adding a camera over Wi-Fi. Each time the screen resumes, it reads the phone's
 * current network name and fills in any password saved for that name in the "xhouseiot"
 * preferences. Next checks both values, saves the password under the name, and opens
 * SmartConnSecondActivity. It forwards all incoming extras plus the device type, SSID and
 * password.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;

/**
 * First step of adding a camera over Wi-Fi: the phone's current network and its password, which
 * SmartConnSecondActivity then sends to the camera.
 */
public class SmartConnFirstActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvSsid;
    private EditText edtWifiPassword;
    private String wifiSSID;
    private String deviceType;
    private SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_conn_first);
        tvSsid = (TextView) findViewById(R.id.tv_ssid);
        edtWifiPassword = (EditText) findViewById(R.id.edt_wifi_password);
        findViewById(R.id.img_btn_clear).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        deviceType = getIntent().getStringExtra("deviceType");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        registerBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The SSID comes quoted from WifiManager; a password saved for it fills the field.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();
        // WifiManager reports the name in quotes, so "\"Home\"" becomes Home; UNKNOWN_SSID and
        // null become "", which later makes Next refuse to continue.
        wifiSSID = ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid) ? "" : ssid.replace("\"", "");
        tvSsid.setText(wifiSSID);
        String password = NetworkUtil.getPassword(sp, wifiSSID);
        // A saved password only overwrites the field when it is non-empty, so text already typed
        // is kept otherwise.
        if (!TextUtils.isEmpty(password)) {
            edtWifiPassword.setText(password);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_btn_clear) {
            edtWifiPassword.setText("");
        } else if (view.getId() == R.id.btn_next) {
            // The check uses the name read in onResume, not the text shown in tvSsid.
            if (TextUtils.isEmpty(wifiSSID)) {
                showToastShort(getString(R.string.smart_connfirst_txt_pls_connect_wifi));
                return;
            }
            String wifiPwd = edtWifiPassword.getText().toString();
            if (TextUtils.isEmpty(wifiPwd)) {
                showToastShort(getString(R.string.login_txt_hint_input_password));
                return;
            }
            // The password is saved before leaving, so coming back to this screen on the same
            // network fills it in again.
            NetworkUtil.savePassword(sp, wifiSSID, wifiPwd);
            // The add flow's own extras (intent_type, connectType, visitorUserPwd, deviceId) go on
            // with the network.
            Intent intent = new Intent(this, SmartConnSecondActivity.class);
            // The incoming extras are copied first, so the three puts below override any extras of
            // the same name.
            intent.putExtras(getIntent());
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("wifiSSID", wifiSSID);
            intent.putExtra("wifiPwd", wifiPwd);
            startActivity(intent);
        }
    }
}
