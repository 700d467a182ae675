/*
 * Requests the current smart-lock info for the lock detail screen. When run, it reads the user ID,
 * token, lock ID, handler and log tag from the activity. It packs the user and lock IDs into a
 * JSON body and posts it to host/getSmartLockInfo through the shared request helper.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class LockInfoRequestTask implements Runnable {
   final LockDetailActivity lockActivity;

   public LockInfoRequestTask(LockDetailActivity activity) {
      this.lockActivity = activity;
   }

   @Override
   public final void run() {
      LockDetailActivity activity = this.lockActivity;
      Long userId = LockDetailActivity.getUserId(activity);
      String token = LockDetailActivity.getToken(this.lockActivity);
      Long smartLockId = LockDetailActivity.getSmartLockId(this.lockActivity);
      Handler handler = LockDetailActivity.getHandler(this.lockActivity);
      String tag = ((BaseActivity)this.lockActivity).TAG;
      JSONObject params = new JSONObject();

      // A failure while building the body or sending it is only printed, and no message is sent to
      // the handler from here.
      try {
         params.put("userId", userId);
         params.put("smartLockId", smartLockId);
         ApiRequests.postJsonRequest(userId, token, handler, activity, "host/getSmartLockInfo", 4, 5, params.toString(), tag);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
