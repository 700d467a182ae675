/*
 * Calls the SMS alarm screen's moveFocusBack whenever the delete key goes down in the view this
 * listener is attached to.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class SmsAlarmKeyListener implements View.OnKeyListener {

   final LoraSetSmsAlarmActivity host;

   public SmsAlarmKeyListener(LoraSetSmsAlarmActivity activity) {
      this.host = activity;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      if(event.getAction() == KeyEvent.ACTION_DOWN) {
         if(keyCode == KeyEvent.KEYCODE_DEL) {
            Log.e("ddd", "按下返回键");
            this.host.moveFocusBack();
         }
      }

      // Returning false leaves the key unconsumed, so the view still receives and handles the
      // delete key.
      return false;
   }
}
