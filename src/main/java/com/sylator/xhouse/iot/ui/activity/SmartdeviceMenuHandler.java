/*
 * Handles the reply to the host menu's settings request: code 0 toasts a fixed success string and
 * closes the activity, 1 toasts the error text from obj, and 10000123 blanks token and userId
 * through the host's editor, commits and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class SmartdeviceMenuHandler extends Handler {

   final SmartdeviceMenuActivity host;

   public SmartdeviceMenuHandler(SmartdeviceMenuActivity activity) {
      this.host = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 0:
         String text = (String)message.obj;
         SmartdeviceMenuActivity activity = this.host;
         activity.showToastShort(this.host.getString(R.string.nbdevice_set_psw_txt_set_success));
         this.host.finish();
         break;
      case 1:
         text = (String)message.obj;
         this.host.showToastShort(text);
         break;
      case 10000123:
         text = (String)message.obj;
         this.host.showToastShort(text);
         SmartdeviceMenuActivity.getEditor(this.host).putString("token", "");
         SmartdeviceMenuActivity.getEditor(this.host).putString("userId", "");
         SmartdeviceMenuActivity.getEditor(this.host).commit();
         CommonUtils.logout(this.host);
      }

      // super.handleMessage runs after every code, including ones with no case here.
      super.handleMessage(message);
   }
}
