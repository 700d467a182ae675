/*
 * Ends the add-device flow on the handler's activity: it shows the success toast, opens the screen
 * carried by the given intent, closes every stacked activity except main through
 * ActivityStackManager, and then finishes the adding activity itself.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class AddDeviceFinishRunnable implements Runnable {
  public AddDeviceFinishRunnable(AddWifiBleAutoDeviceHandler handler, Intent intent) {
    this.handler = handler;
    this.intent = intent;
  }

  @Override
  public void run() {
    AddWifiBleAutoDeviceActivity activity = handler.deviceActivity;
    int i = AddWifiBleAutoDeviceActivity.DEFAULT_FLAG;
    activity.showToastShort(activity.getString(R.string.infrared_repeater_txt_add_s));
    handler.deviceActivity.startActivity(intent);
    ActivityStackManager.getInstance().finishAllExceptMain();
    handler.deviceActivity.finish();
  }

  final AddWifiBleAutoDeviceHandler handler;
  final Intent intent;
}
