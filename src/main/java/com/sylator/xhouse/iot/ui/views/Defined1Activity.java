package com.sylator.xhouse.iot.ui.views;

import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.R;

/**
 * The code scanner with two more ways out: adding a Wi-Fi or a GSM gate without a code.
 */
public class Defined1Activity extends DefinedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRemoteView(this).setOnResultCallback(new Defined1ScanCallback(this));
        getRemoteView(this).setOnLightVisibleCallback(new Defined1LightListener(this));
        getFlushBtn(this).setOnClickListener(new Defined1LightToggleListener(this));
        // Both choices are hidden on the plain scanner's layout.
        findViewById(R.id.tv_add_wifi).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_add_gsm).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_add_wifi).setOnClickListener(new Defined1WifiClickListener(this));
        findViewById(R.id.tv_add_gsm).setOnClickListener(new Defined1GsmClickListener(this));
    }
}
