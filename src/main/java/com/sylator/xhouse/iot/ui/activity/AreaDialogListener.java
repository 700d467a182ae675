/*
 * Handles the area dialog's buttons for AreaActivity, reaching its dialog, preferences editor,
 * user and handler through static accessors. Cancel only dismisses the dialog. OK either logs the
 * user out or stores the chosen area and closes the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class AreaDialogListener implements DeviceSetDialog.DialogListener {
   final AreaActivity activity;

   public AreaDialogListener(AreaActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if(view.getId() == R.id.dialog_cancel) {
         AreaActivity.getMSetDialog(this.activity).dismiss();
      } else if(view.getId() == R.id.dialog_ok) {
         // When a quit is pending, OK sends a logout request and leaves the dialog open instead of
         // saving the area.
         if(AreaActivity.isNeedQuit(this.activity)) {
            ApiRequests.logoutUser(AreaActivity.getCurrUser(this.activity).getUserId(),
                    AreaActivity.getToken(this.activity), AreaActivity.getMHandler(this.activity), this.activity);
         } else {
            AreaActivity.getEdit(this.activity).putInt("saveAreaType", AreaActivity.getChoosedArea(this.activity));
            AreaActivity.getEdit(this.activity).commit();
            AreaActivity.getMSetDialog(this.activity).dismiss();
            // RESULT_OK tells the caller that a new area type was saved.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
         }
      }

   }
}
