/*
 * Runs a setup button in three steps, using two flags held on the activity. Without permission it
 * asks for it. On the first press with permission it sets isconnectudp and opens the system Wi-Fi
 * picker. On any later press it starts AddWifiDeviceFourApActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class AddWifiThreeApClickListener implements View.OnClickListener {
    final AddWifiDeviceThreeApActivity threeApActivity;

    public AddWifiThreeApClickListener(AddWifiDeviceThreeApActivity addWifiDeviceThreeApActivity) {
        this.threeApActivity = addWifiDeviceThreeApActivity;
    }

    @Override
    public final void onClick(View view) {
        AddWifiDeviceThreeApActivity addWifiDeviceThreeApActivity = this.threeApActivity;
        // Permission is checked first, so neither the picker nor the next screen opens while
        // ispermission is false.
        if (!addWifiDeviceThreeApActivity.ispermission) {
            addWifiDeviceThreeApActivity.askPermission(true);
        } else if (!addWifiDeviceThreeApActivity.isconnectudp) {
            // First open the system Wi-Fi picker so the user can join the device's AP
            addWifiDeviceThreeApActivity.isconnectudp = true;
            Intent intent = new Intent();
            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
            this.threeApActivity.startActivity(intent);
        } else {
            AddWifiDeviceThreeApActivity addWifiDeviceThreeApActivity2 = this.threeApActivity;
            Intent nextIntent = new Intent(this.threeApActivity, AddWifiDeviceFourApActivity.class);
            // The device type is read from the activity when the button is clicked and passed on
            // as the deviceType extra.
            nextIntent.putExtra("deviceType", AddWifiDeviceThreeApActivity.getDeviceType(this.threeApActivity));
            this.threeApActivity.startActivity(nextIntent);
        }
    }
}
