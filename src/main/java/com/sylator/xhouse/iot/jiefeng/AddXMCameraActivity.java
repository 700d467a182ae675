/*
 * Sets up a camera-adding screen. It reads the device type and the saved gwellUserId and wires
 * Next to AddCamera2ClickListener. It also makes the title bar's right button visible, labels it
 * with the send-log text and attaches ShareLogClickListener to it.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class AddXMCameraActivity extends BaseActivity {
    public static final int STATE_IDLE = 0;
    Button btnNext;
    String deviceType;
    private SharedPreferences.Editor edt;
    String gwellUserId;
    private SharedPreferences sp;
    Button title_btn_right;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_xm_camera);
        btnNext = (Button) findViewById(R.id.btn_next);

        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        edt = sp.edit();

        gwellUserId = sp.getString("gwellUserId", "");
        setBarTitle(getString(R.string.add_xm_camera_tiitle1));
        registerBack();

        // Must be looked up before its visibility, text and listener are set below.
        title_btn_right = (Button) findViewById(R.id.title_btn_right);
        btnNext.setOnClickListener(new AddCamera2ClickListener(this));

        title_btn_right.setVisibility(View.VISIBLE);
        title_btn_right.setText(getResources().getString(R.string.camera_sendlog));
        title_btn_right.setOnClickListener(new ShareLogClickListener(this));
    }

    /**
     * Runs the Next listener directly on btnNext. If called before onCreate, btnNext is still
     * null.
     */
    public void onViewClicked() {
        new AddCamera2ClickListener(this).onClick(btnNext);
    }
}
