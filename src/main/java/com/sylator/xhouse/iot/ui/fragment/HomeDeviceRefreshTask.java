/*
 * Re-requests the user's groups for the home screen using the fragment's user id, token, activity
 * and handler. The reply goes to that handler under the HomeDeviceFragment tag.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class HomeDeviceRefreshTask implements Runnable {
   final HomeDeviceFragment fragment;

   public HomeDeviceRefreshTask(HomeDeviceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      HomeDeviceFragment target = this.fragment;
      Long userId = target.userId;
      String token = target.token;
      ApiRequests.queryGroups(target.mActivity, target.mHandler, userId, token, "HomeDeviceFragment");
   }
}
