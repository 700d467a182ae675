/*
 * Requests the Bluetooth control information for the activity's current Bluetooth device, using
 * the stored user id and token and handing the activity's handler to ApiRequests.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class DeviceUploadRunnable implements Runnable {
  public DeviceUploadRunnable(Ble4DetailTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Ble4DetailTestActivity detailActivity = activity;
    Long userId = Ble4DetailTestActivity.getUserId(detailActivity);
    String token = Ble4DetailTestActivity.getToken(activity);
    Long deviceId = Ble4DetailTestActivity.getBluetoothDeviceId(activity);
    // The arguments go in as user id, device id, then token, which differs from the order they
    // were read in.
    ApiRequests.getBluetoothControlInfo(detailActivity, Ble4DetailTestActivity.getHandler(activity), userId, deviceId, token,
            ((BaseActivity) activity).TAG);
  }

  final Ble4DetailTestActivity activity;
}
