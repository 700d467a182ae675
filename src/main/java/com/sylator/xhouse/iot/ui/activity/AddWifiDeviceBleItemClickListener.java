/*
 * Starts a BLE connection for a tapped list row and guards against overlapping attempts. A tap
 * while an add is in progress only shows a wait toast. Otherwise the tap marks the activity as
 * adding, disconnects any existing controller, and schedules BleConnectTaskHolder for that
 * position.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class AddWifiDeviceBleItemClickListener implements ItemClickListener {

  final AddWifiDeviceBleActivity addWifiDeviceBleActivity;

  public AddWifiDeviceBleItemClickListener(AddWifiDeviceBleActivity wifiDeviceBleActivity) {
    addWifiDeviceBleActivity = wifiDeviceBleActivity;
  }

  @Override
  public final void onItemClick(View view, int position) {
    if (AddWifiDeviceBleActivity.getIsAdding(addWifiDeviceBleActivity)) {
      addWifiDeviceBleActivity.showToastShort(addWifiDeviceBleActivity.getString(R.string.add_blue_txt_adding_wait));
      return;
    }

    AddWifiDeviceBleActivity.setIsAdding(addWifiDeviceBleActivity, true);
    if (AddWifiDeviceBleActivity.getController(addWifiDeviceBleActivity) != null) {
      AddWifiDeviceBleActivity.getController(addWifiDeviceBleActivity).disconnect();
    }
    // The 100 ms delay lets the disconnect above go first. new Handler() binds to the calling
    // thread's Looper, so the task runs on that same thread.
    new Handler().postDelayed(new BleConnectTaskHolder(this, position), 100);

  }
}
