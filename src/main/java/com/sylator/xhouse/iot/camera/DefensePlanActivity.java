/*
 * Sets up a defense-plan screen built around one time picker: onCreate inflates the layout, finds
 * the picker, then initViews titles the bar, sets the picker to 00:00 in 24-hour mode and calls
 * inittp. inittp stores that time in a fresh map under "01".
 */
package com.sylator.xhouse.iot.camera;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TimePicker;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.TimingVo;

import java.util.HashMap;

public class DefensePlanActivity extends BaseActivity{

    TimePicker tpTime;

    private HashMap<String, TimingVo> timesMap;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int id = msg.what;

            super.handleMessage(msg);
        }

    };

    // Seeds the timing map with the picker's current time under key "01".
    private void inittp() {
        // A new map is made on each call, so earlier entries are dropped.
        timesMap = new HashMap<>();
        int hour = tpTime.getCurrentHour();
        int min = tpTime.getCurrentMinute();
        timesMap.put("01", new TimingVo(hour, min, 0,0,0,0,0,0,0));
    }

    public void initViews() {
        setBarTitle(getResources().getString(R.string.lora_host_set_defence_plan));
        // Because these run before inittp, the stored entry is always hour 0, minute 0.
        tpTime.setCurrentHour(0);
        tpTime.setCurrentMinute(0);
        tpTime.setIs24HourView(true);
        tpTime.clearFocus();
        inittp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_alarm_defense_plan);
        // Must come before initViews, which uses tpTime.
        tpTime = findViewById(R.id.tp_time);
        initViews();
        initData();
    }

    public void initData() {
    }
}
