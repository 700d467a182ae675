/*
 * Shows the alarm layout with a back control registered, then hands the activity to
 * AppVersionUtils.setupActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import appinfo.AppVersionUtils;

public class LoraAlarmShowActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_alarm);
        registerBack();
        AppVersionUtils.setupActivity(this);
    }
}
