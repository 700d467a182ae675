package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * Screen that sets the alarm layout, registers back and shows the alias it is given as its title,
 * as the other LoRa screens do.
 */
public class LoraAlarmShowActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_alarm);
        registerBack();
        setBarTitle(getIntent().getStringExtra("alias"));
    }
}
