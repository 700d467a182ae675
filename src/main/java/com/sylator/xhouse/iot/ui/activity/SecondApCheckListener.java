/*
 * Switches the second-step Next button's background with the checkbox: checked uses the
 * wifi_next_btn_bg_color_ea921a drawable and unchecked uses the gray one. Only the background
 * changes; the button's enabled state is not touched.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

import com.sylator.xhouse.iot.R;

public final class SecondApCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AddWifiDeviceSecondApActivity activity;

    public SecondApCheckListener(AddWifiDeviceSecondApActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            activity.btnSecondNext.setBackgroundResource(R.drawable.wifi_next_btn_bg_color_ea921a);
        else
            activity.btnSecondNext.setBackgroundResource(R.drawable.wifi_next_btn_bg_color_gray);
    }
}
