/*
 * Runnable that asks ApiRequests for the device's Wi-Fi properties. It passes the activity, its
 * handler, token, userId, deviceId, the fixed arguments 4 and 5, and the activity's TAG. All
 * values are read from the activity at run time.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiControlDetailRefreshTask implements Runnable {
   final WifiControlDetailActivity activity;

   public WifiControlDetailRefreshTask(WifiControlDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      WifiControlDetailActivity detailActivity = activity;
      ApiRequests.getWifiProperties(detailActivity, WifiControlDetailActivity.getHandler(detailActivity),
            WifiControlDetailActivity.getToken(activity), WifiControlDetailActivity.getUserId(activity),
            WifiControlDetailActivity.getDeviceId(activity), 4, 5, ((BaseActivity)activity).TAG);
   }
}
