/*
 * Alarm notice for one camera: the ID comes from the "callID" extra and the password from
 * preferences keyed by that ID. One button just closes the screen. The other first calls
 * setRemoteDefence with the ID, the password and two zeros, then closes.
 */
package com.sylator.xhouse.iot.camera;

import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.p2p.core.P2PHandler;

import util.PrefsUtils;

public class AlarmNoticActivity extends BaseActivity {
    String callID, callPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_notice);
        initViews();
    }

    public void initViews() {
        callID = getIntent().getStringExtra("callID");
        // When nothing is stored under callID, the literal default is returned as the password.
        callPwd = (String) PrefsUtils.getPreference(this, "123adc", callID);

        findViewById(R.id.tv_cancel_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_cancel_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                P2PHandler.getInstance().setRemoteDefence(callID, callPwd, 0, 0);
                finish();
            }
        });
    }

    public void initData() {
    }
}
