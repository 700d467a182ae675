/*
 * Shows the wired device configuration layout and adds no behaviour beyond the base activity's
 * setup.
 */
package com.sylator.xhouse.iot.camera;

import android.os.Bundle;

import com.sylator.xhouse.iot.R;

import com.sylator.xhouse.iot.base.BaseActivity;

public class WiredConfigurationDeviceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wired_configuration_device);
    }

}
