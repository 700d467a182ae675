/*
 * Click handler that starts image picking through MyCenterFragment.pickImage, then dismisses the
 * popup window it was created with.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupLogoutClickListener implements View.OnClickListener {
   final PopupWindow popupWindow;
   final MyCenterFragment fragment;

   public PopupLogoutClickListener(MyCenterFragment fragment, PopupWindow popupWindow) {
      this.fragment = fragment;
      this.popupWindow = popupWindow;
   }

   @Override
   public final void onClick(View view) {
      MyCenterFragment.pickImage(this.fragment);
      this.popupWindow.dismiss();
   }
}
