/*
 * Opens the monthly electricity screen when a row in the device's electricity list is tapped. It
 * reaches the activity through the handler it was built with. It passes the device id plus the
 * tapped entry's time, month and total quantity as extras.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.QuantityVo;

public final class WifiDeviceElectricItemClickListener implements ItemClickListener {
    final WifiDeviceElectricHandler handler;

    public WifiDeviceElectricItemClickListener(WifiDeviceElectricHandler wifiDeviceElectricHandler) {
        this.handler = wifiDeviceElectricHandler;
    }

    @Override
    public final void onItemClick(View view, int i) {
        Intent intent = new Intent(this.handler.wifiDeviceElectricActivity, WifiDeviceMonthElectricActivity.class);
        intent.putExtra("wifiDeviceId", WifiDeviceElectricActivity.getWifiDevice(this.handler.wifiDeviceElectricActivity).getAliDeviceVo().getId());
        // Position i indexes the activity's quantity list as it stands at click time, so the list
        // must still hold that row; for example, tapping the third row reads entry 2.
        intent.putExtra("time", ((QuantityVo) WifiDeviceElectricActivity.getQuantityList(this.handler.wifiDeviceElectricActivity).get(i)).getTime());
        intent.putExtra("month", ((QuantityVo) WifiDeviceElectricActivity.getQuantityList(this.handler.wifiDeviceElectricActivity).get(i)).getOptMonth());
        intent.putExtra("totalQuantity", ((QuantityVo) WifiDeviceElectricActivity.getQuantityList(this.handler.wifiDeviceElectricActivity).get(i)).getTotalQuantity());
        this.handler.wifiDeviceElectricActivity.startActivity(intent);
    }
}
