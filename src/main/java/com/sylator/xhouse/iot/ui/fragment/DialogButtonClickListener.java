/*
 * Handles the two buttons of a new-version dialog. The left one only closes it; the right one
 * opens the app store and then closes it. Clicks on other view ids are ignored.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.AppStoreUtil;
import util.NewVersionDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
   final NewVersionDialog dialog;
   final MyCenterFragment fragment;

   public DialogButtonClickListener(MyCenterFragment fragment, NewVersionDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int viewId = view.getId();
      if(viewId == R.id.btn_left) {
         this.dialog.dismiss();
      } else {
         viewId = view.getId();
         if(viewId == R.id.btn_right) {
            AppStoreUtil.openAppStore(this.fragment.getActivity());
            this.dialog.dismiss();
         }
      }
   }
}
