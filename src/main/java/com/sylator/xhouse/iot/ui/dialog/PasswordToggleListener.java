/*
 * Switches the camera dialog's text field between visible and hidden password input when the
 * checkbox changes.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.widget.CompoundButton;

public final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
   final CameraSetPwdDialog dialog;

   public PasswordToggleListener(CameraSetPwdDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      CameraSetPwdDialog owner = this.dialog;
      // The text length is read first so the cursor can be put back at the end after the input
      // type changes.
      int length = owner.edtName.getText().length();
      int inputType;
      // 145: visible password, 129: hidden password
      if (isChecked) {
         inputType = 145;
      } else {
         inputType = 129;
      }

      owner.edtName.setInputType(inputType);
      this.dialog.edtName.setSelection(length);
   }
}
