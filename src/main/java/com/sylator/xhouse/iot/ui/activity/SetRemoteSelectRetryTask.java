/*
 * Delayed check for a read sent by the remote-select screen, run on activity.mHandler. It reads
 * three activity flags: a reconnect-read is pending, a read response is still awaited, and the
 * read was already retried. The first miss of either kind triggers a controller reconnect and
 * reposts this task 10000 ms later. A miss after the retry shows the send-failed toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class SetRemoteSelectRetryTask
    implements Runnable {
   final SetRemoteSelectActivity activity;

   public SetRemoteSelectRetryTask(SetRemoteSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Nothing runs once the activity is finishing or destroyed, so a repost still queued ends
      // the chain there.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
          // Trace: an awaited response with no retry yet clears the waiting flag, marks the retry,
          // sets pending and reconnects. Ten seconds later, if pending is still set, the retried
          // branch clears it and shows the toast. With neither flag set, the run does nothing.
          if (SetRemoteSelectActivity.isPendingReconnectRead(activity)) {
              if (!SetRemoteSelectActivity.isReadRetried(activity)) {
                  SetRemoteSelectActivity.markReadRetried(activity);
                  SetRemoteSelectActivity.getController(activity).reconnect();
                  activity.mHandler.postDelayed(this, 10000L);
              } else {
                  SetRemoteSelectActivity.setPendingReconnectRead(activity, false);
                  activity.showToastShort(activity.getResources().getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED));
              }
          } else if (SetRemoteSelectActivity.isWaitingReadResp(activity)) {
              // The waiting flag is cleared before either branch so the same missed response is
              // not handled twice.
              SetRemoteSelectActivity.clearWaitingReadResp(activity);
              if (!SetRemoteSelectActivity.isReadRetried(activity)) {
                  SetRemoteSelectActivity.markReadRetried(activity);
                  SetRemoteSelectActivity.setPendingReconnectRead(activity, true);
                  SetRemoteSelectActivity.getController(activity).reconnect();
                  activity.mHandler.postDelayed(this, 10000L);
              } else {
                  activity.showToastShort(activity.getResources().getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED));
              }
          }
      }

   }
}
