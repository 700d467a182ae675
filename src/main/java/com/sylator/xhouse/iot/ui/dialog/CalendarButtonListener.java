/*
 * Click listener shared by the calendar dialog's two buttons. Action 0 dismisses the dialog; any
 * other value submits the selection, which keeps the dialog open when nothing is selected.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

public final class CalendarButtonListener implements View.OnClickListener {
   // 0: cancel, otherwise: confirm
   public final int action;
   public final CalendarMultiSelectDialog dialog;

   public CalendarButtonListener(CalendarMultiSelectDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         this.dialog.dismiss();
         break;
      default:
         CalendarMultiSelectDialog.submitSelection(this.dialog);
      }

   }
}
