/*
 * Runs when a firmware update times out. It closes the progress dialog and, unless the activity is
 * finishing, shows the update-failed toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class WifiBleFirmwareUpdateTimeoutTask
    implements Runnable {
   final WifiBleFirmwareUpdatesActivity activity;

   public WifiBleFirmwareUpdateTimeoutTask(final WifiBleFirmwareUpdatesActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      activity.dismissDialog();
      // The dialog is dismissed even while finishing; only the toast is skipped.
      if (!activity.isFinishing()) {
          WifiBleFirmwareUpdatesActivity updatesActivity = activity;
          updatesActivity.showToastShort(activity.getString(R.string.update_fail));
      }

   }
}
