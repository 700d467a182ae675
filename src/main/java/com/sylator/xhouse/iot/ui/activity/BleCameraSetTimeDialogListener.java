/*
 * Handles the buttons of the camera's set-time dialog. Cancel and OK only close it, and the
 * phone-time option syncs the phone's time before closing. The user-time option builds a
 * UserTimePickerView once, with a CameraTimeSelectListener that receives the chosen time, then
 * shows it and closes the dialog. The picker lives in activity.time_pv and is reused on later
 * taps.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetTimeDialog$DialogListener;
import com.sylator.xhouse.iot.ui.dialog.UserTimePickerView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class BleCameraSetTimeDialogListener
    implements DeviceSetTimeDialog$DialogListener {
   final BleCameraSetActivity activity;

   public BleCameraSetTimeDialogListener(BleCameraSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int viewId = view.getId();
      if (viewId == R.id.dialog_cancel) {
         activity.deviceSetTimeDialog.dismiss();
      } else if (viewId == R.id.dialog_ok) {
         activity.deviceSetTimeDialog.dismiss();
      } else if (viewId == R.id.tv_phonetime) {
         activity.syncPhoneTime();
         activity.deviceSetTimeDialog.dismiss();
      } else if (viewId == R.id.tv_uesrtime) {
         // Built only on first use, so the initial date the picker shows is the time of that first
         // build, not of later taps.
         if (activity.time_pv == null) {
            // The selected date is the current time in GMT+8. The start and end calendars use the
            // default time zone; Locale.CHINA sets only their locale. set() changes only year,
            // month and day, and month 0 is January. So the range runs from 1 January 1900 to 1
            // January 2900 at the current time of day.
            Calendar selectedDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            Calendar startDate = Calendar.getInstance(Locale.CHINA);
            Calendar endDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            endDate.set(2900, 0, 1);
            activity.time_pv = new UserTimePickerView.Builder(activity, new CameraTimeSelectListener(activity))
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(activity.getResources().getColor(R.color.color_main))
                    .setContentSize(21)
                    .setDate(selectedDate)
                    .setTitleBgColor(activity.getResources().getColor(R.color.white))
                    .setRangDate(startDate, endDate)
                    .setLineSpacingMultiplier(1.5F)
                    .setDecorView(null)
                    .setCancelText(activity.getResources().getString(R.string.dialog_cancel))
                    .setCancelColor(activity.getResources().getColor(R.color.text_color))
                    .setSubmitText(activity.getResources().getString(R.string.dialog_ok))
                    .setSubmitColor(activity.getResources().getColor(R.color.color_main))
                    .build();
         }

         // Showing is skipped once the activity is finishing, and the picker is simply left
         // unshown.
         if (activity.time_pv != null && !activity.isFinishing()) {
            activity.time_pv.show();
         }

         // The set-time dialog closes whether or not the picker was shown.
         activity.deviceSetTimeDialog.dismiss();
      }

   }
}
