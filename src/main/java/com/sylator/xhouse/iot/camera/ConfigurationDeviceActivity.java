/*
 * Screen that inflates the camera configuration layout and binds its title, background image, send
 * button, countdown, failure text and progress views through ButterKnife, with no logic of its
 * own.
 */
package com.sylator.xhouse.iot.camera;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * Shows the camera configuration layout; its views are bound by ConfigurationDeviceActivity_ViewBinding.
 */
public class ConfigurationDeviceActivity extends BaseActivity {
    TextView titleTvText;
    ImageView imgCameraBg;
    Button btnSend;
    LinearLayout layoutSendDudu;
    TextView tvSecond;
    TextView tvListenFail;
    LinearLayout layoutProcess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration_device);
        // Binding has to come after setContentView, because the bound views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }
}
