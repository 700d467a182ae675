/*
 * Handles clicks in the angle dialog as a two-step save. Each click first sets touch listeners on
 * the dialog's up and down buttons. OK or cancel then vibrates and sends "45 <trimmed bleId>
 * <code>" through the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetAngleDialog$DialogListener;

public final class GsmSmartDevicesSetClickListener implements DeviceSetAngleDialog$DialogListener {
   final GsmSmartDevicesSetActivity owner;

   public GsmSmartDevicesSetClickListener(GsmSmartDevicesSetActivity activity) {
      this.owner = activity;
   }

   @Override
   public final void onClick(View view) {
      // setOnTouchListener replaces any earlier listener, so repeated clicks leave one listener
      // per button.
      Button upButton = (Button)this.owner.msetAngleDialog.findViewById(R.id.btn_up);
      Button downButton = (Button)this.owner.msetAngleDialog.findViewById(R.id.btn_down);
      upButton.setOnTouchListener(new AngleTouchListener(this));
      downButton.setOnTouchListener(new AngleTouchListener2(this));
      int viewId = view.getId();
      if (viewId == R.id.dialog_ok) {
            // The vibe overload is used from Android O up; older versions use the plain 200 ms
            // duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               this.owner.vibrator.vibrate(this.owner.vibe);
            } else {
               this.owner.vibrator.vibrate(200L);
            }

            // step comes from the activity. At 1, OK sends code 05 and switches the dialog to the
            // second-step title and prompt. At 2, it sends 04 and resets the dialog's step. Any
            // other step sends nothing. trim removes only outer spaces, e.g. " A1 B2 " becomes "A1
            // B2".
            if (this.owner.step == 1) {
               this.owner.sendCommand("45 " + this.owner.bleId.trim() + " 05");
               this.owner.msetAngleDialog.setContentText(this.owner.getResources().getString(R.string.egc_save_learn2));
               this.owner.msetAngleDialog.setTitleText(this.owner.getResources().getString(R.string.add_wifi_txt_title_second));
            } else if (this.owner.step == 2) {
               this.owner.sendCommand("45 " + this.owner.bleId.trim() + " " + "04");
               this.owner.msetAngleDialog.resetStep();
            }
      } else if (viewId == R.id.img_cancel) {
            // Cancel closes the dialog first, then sends 06 and resets the step, whatever step was
            // reached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               this.owner.vibrator.vibrate(this.owner.vibe);
            } else {
               this.owner.vibrator.vibrate(200L);
            }

            this.owner.msetAngleDialog.dismiss();
            this.owner.sendCommand("45 " + this.owner.bleId.trim() + " " + "06");
            this.owner.msetAngleDialog.resetStep();
      }

   }
}
