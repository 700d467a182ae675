/*
 * Opens AddWifiDeviceFiveActivity when a row in the Wi-Fi list is tapped. The intent carries the
 * tapped row's ssid and bssid together with the device number, type, JSON, BLE code and isBleWifi
 * flag held by the setup activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class AddWifiDeviceSetBleItemClickListener
    implements ItemClickListener {
   final AddWifiDeviceSetBLEActivity activity;

   public AddWifiDeviceSetBleItemClickListener(AddWifiDeviceSetBLEActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(View view, int position) {
      Intent intent = new Intent();
      intent.setClass(activity, AddWifiDeviceFiveActivity.class);
      intent.putExtra("deviceType", AddWifiDeviceSetBLEActivity.getDeviceType(activity));
      // position indexes activity.datas directly, so the adapter must show that list in the same
      // order; an index outside it throws.
      intent.putExtra("ssid", activity.datas.get(position).ssid);
      intent.putExtra("bssid", activity.datas.get(position).bssid);
      intent.putExtra("deviceNo", this.activity.deviceNo);
      intent.putExtra("deviceJson", AddWifiDeviceSetBLEActivity.getDeviceJson(activity));
      intent.putExtra("isBleWifi", this.activity.isBleWifi);
      // Only an exact "modifyWifi" is passed on as is; any other value, null included, is
      // forwarded as "bleAdd".
      if (TextUtils.equals(this.activity.intentType, "modifyWifi")) {
         intent.putExtra("intentType", "modifyWifi")
        ;
      } else {
         intent.putExtra("intentType", "bleAdd");
      }

      intent.putExtra("bleCode", this.activity.bleCode);
      activity.startActivity(intent);
   }
}
