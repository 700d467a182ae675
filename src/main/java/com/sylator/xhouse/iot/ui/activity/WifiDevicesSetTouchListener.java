/*
 * Sends an angle command through the activity's sendBleCommand when the view is pressed, and
 * tracks that in its isSentAngle flag: a press vibrates, sends and sets the flag, and a release
 * clears it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

public final class WifiDevicesSetTouchListener implements View.OnTouchListener {
   final AngleDialogListener parent;

   public WifiDevicesSetTouchListener(AngleDialogListener parent) {
      this.parent = parent;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP; returning true for the press is what keeps the
      // release coming to this listener.
      switch(action) {
      case 0:
         // on press: vibrate and send the angle command
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WifiDevicesSetActivity setActivity = parent.mAngleDialog;
            setActivity.vibrator.vibrate(setActivity.vibe);
         } else {
            parent.mAngleDialog.vibrator.vibrate(200L);
         }

         // With bleId " A1 " the command sent is "45 A1 02", since trim drops the surrounding
         // spaces.
         parent.mAngleDialog.sendBleCommand("45 " + parent.mAngleDialog.bleId.trim() + " 02");
         parent.mAngleDialog.isSentAngle = true;
         return true;
      case 1:
         parent.mAngleDialog.isSentAngle = false;
         return true;
      default:
         return false;
      }
   }
}
