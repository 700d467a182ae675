/*
 * Runnable that, when run, reads the user id, token and Bluetooth device id from its owning
 * door-detail activity and requests that device's Bluetooth control info, handing the activity's
 * handler and TAG to ApiRequests so the reply reaches that handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class BleDoorDetailRunnable implements Runnable {
   final BleRooringDoorDetailActivity owner;

   public BleDoorDetailRunnable(BleRooringDoorDetailActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      BleRooringDoorDetailActivity activity = this.owner;
      Long userId = BleRooringDoorDetailActivity.getUserId(activity);
      String token = BleRooringDoorDetailActivity.getToken(this.owner);
      Long deviceId = BleRooringDoorDetailActivity.getBluetoothDeviceId(this.owner);
      ApiRequests.getBluetoothControlInfo(activity, BleRooringDoorDetailActivity.getHandler(this.owner), userId, deviceId, token, ((BaseActivity) this.owner).TAG);
   }
}
