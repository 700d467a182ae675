/*
 * Handler for the remote-select screen. Message 31 ends setting mode, hides the progress dialog
 * and shows the payload text, using an empty string when the payload is null. Message 43 either
 * completes a pending set, copying the chosen mode into WifiDevicesSetActivity.remoteMode and
 * closing the screen, or, when not setting, parses the payload and selects the mode it returns.
 * Every other message is ignored, and super.handleMessage is never called.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;

public final class SetRemoteSelectHandler extends Handler {
   final SetRemoteSelectActivity activity;

   public SetRemoteSelectHandler(SetRemoteSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      if(what != 31) {
         if(what != 43) {
            return;
         }

         if(SetRemoteSelectActivity.isSettingMode(activity)) {
            SetRemoteSelectActivity.clearSettingMode(activity);
            activity.hindProDialog();
            WifiDevicesSetActivity.remoteMode = SetRemoteSelectActivity.getRemoteMode(activity);
            activity.showToastShort(activity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
            activity.finish();
            return;
         }

         String response = (String)message.obj;
         int mode = activity.parseModeResponse(response);
         // Only a mode above zero is applied; zero or a negative result leaves the current
         // selection unchanged.
         if(mode > 0) {
            activity.updateSelectedMode(mode);
            return;
         }
      } else {
         SetRemoteSelectActivity.clearSettingMode(activity);
         activity.hindProDialog();
         Object obj = message.obj;
         String text;
         if(obj == null) {
            text = "";
         } else {
            text = obj.toString();
         }

         activity.showToastShort(text);
      }

   }
}
