/*
 * Reacts to a tap on row i of the access-point list by opening AddWifiDeviceFiveActivity. It
 * passes the device type, that row's ssid and bssid, and the device number, then finishes the
 * current screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class FourApItemClickListener implements ItemClickListener {
    final AddWifiDeviceFourApActivity addWifiDeviceFourApActivity;

    public FourApItemClickListener(AddWifiDeviceFourApActivity addWifiDeviceFourApActivity) {
        this.addWifiDeviceFourApActivity = addWifiDeviceFourApActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        Intent intent = new Intent(addWifiDeviceFourApActivity, AddWifiDeviceFiveActivity.class);
        intent.putExtra("deviceType", AddWifiDeviceFourApActivity.getDeviceType(addWifiDeviceFourApActivity));
        intent.putExtra("ssid", addWifiDeviceFourApActivity.datas.get(i).ssid);
        intent.putExtra("bssid", addWifiDeviceFourApActivity.datas.get(i).bssid);
        intent.putExtra("deviceNo", addWifiDeviceFourApActivity.deviceNo);
        addWifiDeviceFourApActivity.startActivity(intent);
        // Finishing here takes this screen off the back stack, so going back from the next step
        // skips it.
        addWifiDeviceFourApActivity.finish();
    }
}
