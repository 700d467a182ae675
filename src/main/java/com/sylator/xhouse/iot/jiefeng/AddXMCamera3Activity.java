/*
 * Sets up another camera-adding step. Besides the device type, it takes the Wi-Fi name and
 * password from the ssid and pwd extras. It also reads gwellUserId from the xhouseiot preferences,
 * sets the bar title, enables back and routes Next clicks to QrCodeClickListener.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class AddXMCamera3Activity extends BaseActivity {
    Button btnNext;
    String deviceType;
    private SharedPreferences.Editor edt;
    String gwellUserId;
    private SharedPreferences sp;
    String wifiPwd;
    String wifiSSID;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_xm_camera3);
        btnNext = (Button) findViewById(R.id.btn_next);

        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        // Either extra is null when the starting intent did not carry it.
        wifiPwd = intent.getStringExtra("pwd");
        wifiSSID = intent.getStringExtra("ssid");
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        edt = sp.edit();

        gwellUserId = sp.getString("gwellUserId", "");
        setBarTitle(getString(R.string.add_xm_camera3));
        registerBack();

        btnNext.setOnClickListener(new QrCodeClickListener(this));
    }

    /**
     * Called by the view binding for btn_next; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // Builds a fresh listener for each call, of the same kind as the one attached in onCreate.
        new QrCodeClickListener(this).onClick(findViewById(R.id.btn_next));
    }
}
