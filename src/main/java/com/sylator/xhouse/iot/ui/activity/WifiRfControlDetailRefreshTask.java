/*
 * Runnable that asks ApiRequests for the RF device's Wi-Fi properties. It passes the activity, its
 * handler, token, userId, deviceId, the fixed arguments 4 and 5, and the activity's TAG, all read
 * from the activity each time it runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiRfControlDetailRefreshTask implements Runnable {
   final WifiRfControlDetailActivity activity;

   public WifiRfControlDetailRefreshTask(WifiRfControlDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      WifiRfControlDetailActivity detailActivity = activity;
      ApiRequests.getWifiProperties(detailActivity, WifiRfControlDetailActivity.getHandler(detailActivity),
            WifiRfControlDetailActivity.getToken(activity), WifiRfControlDetailActivity.getUserId(activity),
            WifiRfControlDetailActivity.getDeviceId(activity), 4, 5, ((BaseActivity)activity).TAG);
   }
}
