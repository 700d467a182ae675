/*
 * Reads the device type and starting mode from the launching intent, shows the mode's label on the
 * title button, and hands both clicks to listener classes. Those listeners reach this activity's
 * fields through the static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;

/**
 * Step before AddWifiDeviceFirstActivity: the title button picks the network mode ("type" 0 smart,
 * 1 AP) and next opens the first step with it and the "deviceType" extra.
 */
public class AddWifiDeviceZeroActivity extends BaseActivity {
    ImageView imgFirstBg;
    TextView tvFirstMsg;
    Button titleBtnRight;
    Button btnFirstNext;
    ChooseNetworkTypePopWindow pop;
    /**
     * Mode shown on the title button: 0 gives the smart label, and any other value gives the AP
     * label.
     */
    int type;
    private String deviceType;

    public static String getDeviceType(AddWifiDeviceZeroActivity activity) {
        return activity.deviceType;
    }

    /**
     * Returns the same title button as getPopAnchor, typed as a TextView.
     */
    public static TextView getNetworkTypeText(AddWifiDeviceZeroActivity activity) {
        return activity.titleBtnRight;
    }

    public static TextView getPopAnchor(AddWifiDeviceZeroActivity activity) {
        return activity.titleBtnRight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_device_zero);
        ButterKnife.bind(this);
        registerBack();
        setBarTitle(getString(R.string.add_wifi_txt_title_first));
        deviceType = getIntent().getStringExtra("deviceType");
        // A missing extra defaults to 0, so the smart label is shown.
        type = getIntent().getIntExtra("type", 0);
        titleBtnRight.setText(getString(type == 0 ? R.string.ap_network_smart : R.string.ap_network_ap));
    }

    /**
     * Each call builds a new listener and runs it against the title button at once; the listener
     * is not kept.
     */
    public void onViewClicked() {
        new ZeroDeviceOpenPopClickListener(this).onClick(titleBtnRight);
    }

    /**
     * Like onViewClicked, a new listener runs once, here with the next button as its view.
     */
    public void onClick() {
        new OpenFirstStepClickListener(this).onClick(btnFirstNext);
    }
}
