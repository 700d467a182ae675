/*
 * Sets up a camera-adding step screen. It reads the device type from the starting intent and the
 * saved gwellUserId from the xhouseiot preferences, sets the bar title, enables back and sends
 * Next clicks to SmartConnClickListener.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class AddXMCamera2Activity extends BaseActivity {
    Button btnNext;
    String deviceType;
    private SharedPreferences.Editor edt;
    String gwellUserId;
    private SharedPreferences sp;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_xm_camera2);
        btnNext = (Button) findViewById(R.id.btn_next);

        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");

        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        edt = sp.edit();

        // gwellUserId is empty when none has been saved.
        gwellUserId = sp.getString("gwellUserId", "");
        setBarTitle(getString(R.string.add_xm_camera_tiitle2));
        registerBack();

        btnNext.setOnClickListener(new SmartConnClickListener(this));
    }

    /**
     * Called by the view binding for btn_next; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // A new listener is made on each call, so nothing carries over between clicks.
        new SmartConnClickListener(this).onClick(findViewById(R.id.btn_next));
    }
}
