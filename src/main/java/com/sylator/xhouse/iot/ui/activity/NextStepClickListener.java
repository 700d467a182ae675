/*
 * Moves the Wi-Fi add flow to its third step by opening AddWifiDeviceThirdActivity with the second
 * step's device type under "deviceType"; the second screen is not finished here, so it stays below
 * the new one.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class NextStepClickListener implements View.OnClickListener {
  public NextStepClickListener(AddWifiDeviceSecondActivity addWifiDeviceSecondActivity) {
    this.activity = addWifiDeviceSecondActivity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, AddWifiDeviceThirdActivity.class);
    intent.putExtra("deviceType", AddWifiDeviceSecondActivity.getDeviceType(activity));
    activity.startActivity(intent);
  }

  final AddWifiDeviceSecondActivity activity;
}
