/*
 * Keeps the Wi-Fi password field's cursor at the end while the checkbox swaps the field between
 * two input types.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

/**
 * WiFi和ble添加设备界面密码显示控制
 */
public class AddWifiBleLastPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final AddWifiBleLastDeviceActivity host;

    public AddWifiBleLastPasswordToggleListener(AddWifiBleLastDeviceActivity host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // The length is read before the input type changes so that setSelection below can put the
        // cursor back at the end; with an empty field pos is 0 and setSelection(0) stays in range.
        int pos = AddWifiBleLastDeviceActivity.getEdtWifiPassword(host).getText().length();
        if (isChecked) {
            AddWifiBleLastDeviceActivity.getEdtWifiPassword(host).setInputType(145);
        } else {
            AddWifiBleLastDeviceActivity.getEdtWifiPassword(host).setInputType(
                    129);
        }

        AddWifiBleLastDeviceActivity.getEdtWifiPassword(host).setSelection(pos);
    }
}
