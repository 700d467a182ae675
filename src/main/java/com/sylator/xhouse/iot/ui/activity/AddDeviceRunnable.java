/*
 * Sends a device-sharing request for one device ID when run. It reads the user ID, token, handler
 * and log tag from the owning add-device activity at that moment and passes them to the shared API
 * helper.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class AddDeviceRunnable implements Runnable {
   final AddDeviceActivity this$0;
   final String val$deviceId;

   public AddDeviceRunnable(AddDeviceActivity activity, String deviceId) {
      this.this$0 = activity;
      this.val$deviceId = deviceId;
   }

   @Override
   public final void run() {
      AddDeviceActivity activity = this.this$0;
      // Token and user ID are read when run executes, not when the runnable is built, so values
      // changed on the activity since then are used.
      String token = AddDeviceActivity.getToken(activity);
      Long userId = AddDeviceActivity.getUserId(this.this$0);
      ApiRequests.shareWifiAndGsmDevices(activity, AddDeviceActivity.getHandler(this.this$0), userId, token, this.val$deviceId, ((BaseActivity)this.this$0).TAG);
   }
}
