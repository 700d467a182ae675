/*
 * Timer tick for the automatic Wi-Fi/BLE add screen. Each run takes one from activity.secondLeft
 * and turns the count into a 0..100 value for the round progress view. Every second tick it may
 * ask the activity to send the add request, depending on intentType. Once the value passes 100, it
 * clears isAdd, marks the add as timed out and posts a failure message to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.TimerTask;

public final class AddWifiBleAutoProgressTask
    extends TimerTask {
   final AddWifiBleAutoDeviceActivity activity;

   public AddWifiBleAutoProgressTask(AddWifiBleAutoDeviceActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void run() {
      AddWifiBleAutoDeviceActivity current = activity;
      --current.secondLeft;
      current = activity;
      // 60 seconds mapped onto a 0..100 progress scale
      int process = (int)((double)(60 - current.secondLeft) * 1.6666666666666667);
      // The cast truncates toward zero: secondLeft 30 gives 50, 0 gives 100 and -1 gives 101. So
      // the timeout branch runs on the tick where secondLeft reaches -1.
      if (process <= 100) {
         progressUpdate: {
            AddWifiBleAutoDeviceActivity.getRoundProcess(activity).setProgress(process);
            current = activity;
            // Only even counts send anything, and "modifyWifi" never sends from here. For
            // "bleAdd", a request goes out once beginconnected is true, or else once progress is
            // above 90, which is secondLeft 4, 2 or 0. Every other type sends on each even count.
            if (current.secondLeft % 2 == 0) {
               current = activity;
               if (!TextUtils.equals(current.intentType, "modifyWifi")) {
                  if (TextUtils.equals(activity.intentType, "bleAdd")) {
                     current = activity;
                     if (current.beginconnected) {
                         AddWifiBleAutoDeviceActivity.requestAddDevice(activity);
                        // The break leaves only the labelled block, so the secondLeft == 52 check
                        // below still runs on this tick.
                        break progressUpdate;
                     }

                     if (process > 90) {
                         AddWifiBleAutoDeviceActivity.requestAddDevice(activity);
                     }
                  } else {
                     AddWifiBleAutoDeviceActivity.requestAddDevice(activity);
                  }
               }
            }
         }

         current = activity;
         // These flags change on just one tick, the one where secondLeft reaches 52, which is
         // progress 13.
         if (current.secondLeft == 52) {
            current = activity;
            current.isAdd = true;
            current.isRepate = false;
         }
      } else {
          activity.isAdd = false;
          AddWifiBleAutoDeviceActivity.setAddTimeOut(activity, true);
          CommonUtils.sendHandlerMessage(AddWifiBleAutoDeviceActivity.getHandler(activity), activity.getString(R.string.add_f), 3);
      }

   }
}
