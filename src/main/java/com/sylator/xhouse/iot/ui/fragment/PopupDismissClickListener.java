/*
 * Click handler that only dismisses the popup window it was created with, leaving the fragment
 * untouched.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
   final PopupWindow popupWindow;
   final MyCenterFragment fragment;

   public PopupDismissClickListener(MyCenterFragment fragment, PopupWindow popupWindow) {
      this.fragment = fragment;
      this.popupWindow = popupWindow;
   }

   @Override
   public final void onClick(View view) {
      this.popupWindow.dismiss();
   }
}
