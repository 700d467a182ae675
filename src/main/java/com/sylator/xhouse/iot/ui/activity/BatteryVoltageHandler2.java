package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatteryVoltageHandler2 extends Handler {
   final BatteryVoltageActivity1 outer;

   public BatteryVoltageHandler2(BatteryVoltageActivity1 activity) {
      this.outer = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      // Only what 0 is handled. A "result" that is JSON null reads as "null" and keeps the earlier
      // list. A missing key or bad JSON is logged and also keeps the earlier list.
      if(message.what == 0) {
         String json = (String)message.obj;

         try {
            String result = (new JSONObject(json)).getString("result");
            if(result != null && !TextUtils.equals(result, "null")) {
               BatteryVoltageActivity1 activity = this.outer;
               activity.smartDeviceStatusLogEvens = (List)BatteryVoltageActivity1.getGson(activity).fromJson(result, (new SmartDeviceStatusLogTypeToken2(this)).getType());
            }

         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
   }
}
