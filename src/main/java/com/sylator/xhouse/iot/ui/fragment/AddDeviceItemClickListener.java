/*
 * Routes a choice from the add-device popup. Item 1 either asks the home fragment to show a
 * permission reminder or opens the Bluetooth card-adding screen for a result. Any other item opens
 * the general add-device screen. The popup is closed afterwards in both branches.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.sylator.xhouse.iot.popwindow.PopAddDevice;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import util.PrefsUtils;

public final class AddDeviceItemClickListener implements PopAddDevice.OnItemClick {
   final HomeDeviceFragment fragment;

   public AddDeviceItemClickListener(HomeDeviceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void SetOnitemClick(int item) {
      // Item 1 is the scan path. It first reads the saved scan permission state, where -1 means
      // denied; -1 is also the default when nothing is stored.
      if(item == 1) {
         FragmentActivity activity = this.fragment.getActivity();
         String permissionKey = "permission_scan";
         int permission = ((Integer)PrefsUtils.getPreference(activity, Integer.valueOf(-1), permissionKey)).intValue();
         int denied = -1;
         if(permission == denied) {
            HomeDeviceFragment target = this.fragment;
            int requestType = 1;
            target.showPermissionRemindDialog(requestType);
         } else {
            HomeDeviceFragment target = this.fragment;
            FragmentActivity context = target.getActivity();
            Class<?> activityClass = DefinedActivity.class;
            // The extra type=bleAddCard is sent to DefinedActivity, and its result comes back to
            // the fragment under request code 10001.
            Intent intent = new Intent(context, activityClass);
            String typeKey = "type";
            String typeValue = "bleAddCard";
            intent.putExtra(typeKey, typeValue);
            target.startActivityForResult(intent, 10001);
         }
      } else {
         FragmentActivity context = this.fragment.getActivity();
         Class<?> activityClass = AddDeviceActivity.class;
         Intent intent = new Intent(context, activityClass);
         this.fragment.startActivity(intent);
      }

      // Runs after either branch, so the popup does not stay open once an item is chosen.
      this.fragment.popAddDevice.dismiss();
   }
}
