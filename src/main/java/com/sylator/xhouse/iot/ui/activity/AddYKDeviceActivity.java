/*
 * Binds the views and sets the title and back action in onCreate. On each resume it reads the
 * current Wi-Fi name and shows it, or empty text when there is none.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.views.RoundProcess;
import com.sylator.xhouse.iot.wifi.WifiConnectionHelper;

/**
 * Wi-Fi step for adding a remote-control device: shows the phone's Wi-Fi name beside the password
 * field.
 */
public class AddYKDeviceActivity extends BaseActivity {
    TextView tvWifiName;
    EditText edtWifiPassword;
    ImageButton imgBtnClear;
    CheckBox checkBoxPswOpt;
    Button btnWifiAdd;
    RelativeLayout layoutPasswrod;
    RoundProcess roundProcess;
    RelativeLayout layoutProcess;
    ImageButton titleImgbtnRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yk_device);
        ButterKnife.bind(this);
        registerBack();
        setBarTitle(getString(R.string.add_wifi_txt_title_five));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new helper is built on each resume rather than kept in a field.
        String wifiName = new WifiConnectionHelper(this).getSsid();
        tvWifiName.setText(wifiName == null ? "" : wifiName);
    }
}
