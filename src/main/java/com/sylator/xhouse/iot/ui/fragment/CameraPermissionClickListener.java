/*
 * Handles the camera option of a popup in MyCenterFragment. If the saved camera permission state
 * is -1 (denied, and also the default when unset), it shows a permission reminder dialog;
 * otherwise it opens the camera. The popup is dismissed in both cases.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import util.PrefsUtils;

public final class CameraPermissionClickListener implements View.OnClickListener {
   final PopupWindow popupWindow;
   final MyCenterFragment fragment;

   public CameraPermissionClickListener(MyCenterFragment fragment, PopupWindow popupWindow) {
      this.fragment = fragment;
      this.popupWindow = popupWindow;
   }

   @Override
   public final void onClick(View view) {
      int permission = (Integer)PrefsUtils.getPreference(this.fragment.getActivity(), Integer.valueOf(-1), "permission_camera");
      int denied = -1;
      if (permission == denied) {
         MyCenterFragment centerFragment = this.fragment;
         // Only one reminder dialog is kept in mLocationremindDialog. An open one is dismissed and
         // dropped before a new one replaces it.
         if(centerFragment.mLocationremindDialog != null) {
            centerFragment.mLocationremindDialog.dismiss();
            centerFragment.mLocationremindDialog = null;
         }

         // The result of this lookup is discarded; the dialog shows the permission_remind_camera4
         // text instead.
         centerFragment.getString(R.string.permission_remind_camera);
         String message = centerFragment.getString(R.string.permission_remind_camera4);
         int dialogType = 29;
         FragmentActivity activity = centerFragment.getActivity();
         int theme = R.style.DialogTheme;
         MyCenterPermissionDialogListener listener = new MyCenterPermissionDialogListener(this.fragment);
         // Type 29 goes to OptionDialog, and MyCenterPermissionDialogListener handles its buttons.
         // The dialog can be cancelled with back but not by touching outside it.
         OptionDialog dialog = new OptionDialog(dialogType, centerFragment.getString(R.string.dialog_tips), message, activity, theme, listener);
         centerFragment.mLocationremindDialog = dialog;
         dialog.setCancelable(true);
         centerFragment.mLocationremindDialog.setCanceledOnTouchOutside(false);
         centerFragment.mLocationremindDialog.show();
      } else {
         MyCenterFragment.openCamera(this.fragment);
      }

      this.popupWindow.dismiss();
   }
}
