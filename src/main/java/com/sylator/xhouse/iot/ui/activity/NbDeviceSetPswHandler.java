/*
 * Handles the outcome of the host's password-setting request by message code: 0 toasts success and
 * closes the screen, 1 toasts the error from obj, and 10000123 clears the saved session and logs
 * out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class NbDeviceSetPswHandler extends Handler {

   final NbDeviceSetPswActivity host;

   public NbDeviceSetPswHandler(NbDeviceSetPswActivity activity) {
      this.host = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 0:
         String text = (String)message.obj;
         NbDeviceSetPswActivity activity = this.host;
         // The success toast uses a fixed string resource rather than the text carried in obj.
         text = this.host.getString(R.string.nbdevice_set_psw_txt_set_success);
         activity.showToastShort(text);
         this.host.finish();
         break;
      case 1:
         String error = (String)message.obj;
         NbDeviceSetPswActivity current = this.host;
         current.showToastShort(error);
         break;
      case 10000123:
         String reason = (String)message.obj;
         NbDeviceSetPswActivity target = this.host;
         target.showToastShort(reason);
         // token and userId are blanked through the host's editor and committed before logout.
         NbDeviceSetPswActivity.getEditor(this.host).putString("token", "");
         NbDeviceSetPswActivity.getEditor(this.host).putString("userId", "");
         NbDeviceSetPswActivity.getEditor(this.host).commit();
         CommonUtils.logout(this.host);
      }

      super.handleMessage(message);
   }
}
