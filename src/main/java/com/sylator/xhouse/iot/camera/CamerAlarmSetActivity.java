/*
 * Alarm settings menu for one camera. It reads the "callID" and "callPwd" extras in onCreate and
 * forwards both unchanged to whichever screen a row opens. The defence plan row opens
 * CamerAlarmListActivity, and the defence setting row opens DefenseSetActivity.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class CamerAlarmSetActivity extends BaseActivity {
    String callID, callPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_alarm_set);
        // Read before initViews because the click handlers read these fields when clicked, and
        // they must already hold the launcher's values.
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        initViews();
        initData();
    }

    public void initViews() {
        // titleTvText is assigned here rather than where it is declared, so it is null until
        // initViews runs.
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        titleTvText.setText(getResources().getString(R.string.camera_device_set_txt_alarm));
        findViewById(R.id.layout_defence_plan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CamerAlarmSetActivity.this, CamerAlarmListActivity.class);
                intent.putExtra("callID", callID);
                intent.putExtra("callPwd", callPwd);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_defense_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CamerAlarmSetActivity.this, DefenseSetActivity.class);
                intent.putExtra("callID", callID);
                intent.putExtra("callPwd", callPwd);
                startActivity(intent);

            }
        });
    }

    public void initData() {

    }

    TextView titleTvText;
    /**
     * No message cases are defined, so every message is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int event = msg.what;
            switch (event) {
                default:
                    break;
            }
        }
    };
}
