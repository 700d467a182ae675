/*
 * Handles replies about a GSM/LoRa host's alarm push settings and shows them on the settings
 * screen. Code 1 carries an error text to toast. Code 110 carries JSON whose result object holds
 * the e-mail and SMS/phone push flags. Each flag is stored on the activity and sets its status
 * label to the on or off string. Together the two flags set the shared static
 * LoraHostSetActivity.AlarmReceive. Other codes are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class GsmLoraAlarmCallback implements Handler.Callback {
   final GsmLoraAlarmSetActivity gsmLoraAlarmSetActivity;

   public GsmLoraAlarmCallback(GsmLoraAlarmSetActivity activity) {
      this.gsmLoraAlarmSetActivity = activity;
   }

   @Override
   public final boolean handleMessage(Message message) {
      int what = message.what;
      JSONObject result;
      if(what != 1) {
         if(what == 110) {
            String response = (String)message.obj;

            try {
               result = (new JSONObject(response)).getJSONObject("result");
               // Both flags are stored before any label changes. If isSmsPhonePush is missing, the
               // e-mail flag is already updated while the labels and AlarmReceive keep their old
               // values.
               this.gsmLoraAlarmSetActivity.isEmailPush = Integer.valueOf(result.getInt("isEmailPush"));
               this.gsmLoraAlarmSetActivity.isSmsPhonePush = Integer.valueOf(result.getInt("isSmsPhonePush"));
               if(this.gsmLoraAlarmSetActivity.isEmailPush != null) {
                  // Zero means off; any other value, such as 2, shows the on text.
                  if(this.gsmLoraAlarmSetActivity.isEmailPush.intValue() == 0) {
                     GsmLoraAlarmSetActivity.getAlarmStatueView(this.gsmLoraAlarmSetActivity).setText(this.gsmLoraAlarmSetActivity.getResources().getString(R.string.wifi_smart_btn_close));
                  } else {
                     GsmLoraAlarmSetActivity.getAlarmStatueView(this.gsmLoraAlarmSetActivity).setText(this.gsmLoraAlarmSetActivity.getResources().getString(R.string.gsmlora_on));
                  }
               }

               if(this.gsmLoraAlarmSetActivity.isSmsPhonePush != null) {
                  if(this.gsmLoraAlarmSetActivity.isSmsPhonePush.intValue() == 0) {
                     GsmLoraAlarmSetActivity.getAlarmPhoneStatueView(this.gsmLoraAlarmSetActivity).setText(this.gsmLoraAlarmSetActivity.getResources().getString(R.string.wifi_smart_btn_close));
                  } else {
                     GsmLoraAlarmSetActivity.getAlarmPhoneStatueView(this.gsmLoraAlarmSetActivity).setText(this.gsmLoraAlarmSetActivity.getResources().getString(R.string.gsmlora_on));
                  }
               }

               // AlarmReceive is 0 only when both pushes are off; for example, e-mail 1 and SMS 0
               // gives 1.
               if(this.gsmLoraAlarmSetActivity.isEmailPush != null && this.gsmLoraAlarmSetActivity.isSmsPhonePush != null) {
                  if(this.gsmLoraAlarmSetActivity.isEmailPush.intValue() == 0 && this.gsmLoraAlarmSetActivity.isSmsPhonePush.intValue() == 0) {
                     LoraHostSetActivity.AlarmReceive = 0;
                  } else {
                     LoraHostSetActivity.AlarmReceive = 1;
                  }
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      } else {
         String errorMsg = (String)message.obj;
         this.gsmLoraAlarmSetActivity.showToastShort(errorMsg);
      }

      // Returning false lets the Handler's own handleMessage run after this callback.
      return false;
   }
}
