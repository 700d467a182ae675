/*
 * Requests one page of operation records for the activity's Bluetooth device, using its page
 * number, user id, token and handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class DeviceDataSaveTask implements Runnable {
  final Ble4DetailTestActivity activity;

  public DeviceDataSaveTask(Ble4DetailTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // These values are read when the task runs, not when it is built. A page-number change made
    // before it runs is used in the request.
    int pageNo = Ble4DetailTestActivity.getPageNo(this.activity);
    Long userId = Ble4DetailTestActivity.getUserId(this.activity);
    String token = Ble4DetailTestActivity.getToken(this.activity);
    Long bluetoothDeviceId = Ble4DetailTestActivity.getBluetoothDeviceId(this.activity);
    ApiRequests.queryOperatesPage(pageNo, this.activity, Ble4DetailTestActivity.getHandler(this.activity), userId, bluetoothDeviceId, token, ((BaseActivity)this.activity).TAG);
  }
}
