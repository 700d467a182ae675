/*
 * Message handler for RfHostListActivity that turns API replies into UI updates. Message 0 carries
 * a JSON string whose result.rfDevices field is parsed with Gson into the activity's device list
 * and shown through a new RfHostAdapter. Parse failures are re-posted as message 1, which shows
 * its text as a toast. Message 38 reports a successful add or bind, and 10000123 clears the stored
 * token and user id, then logs out. Every message is also passed on to the superclass.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.RfHostAdapter;

import java.util.List;

import org.json.JSONObject;

public final class RfHostListHandler extends Handler {
   final RfHostListActivity hostActivity;

   public RfHostListHandler(RfHostListActivity hostActivity) {
      this.hostActivity = hostActivity;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
         case 0:
            String jsonString0 = (String)message.obj;
            try {
               JSONObject object = new JSONObject(jsonString0);
               // getString returns the rfDevices array as raw JSON text, which Gson parses again
               // using RfDeviceListTypeToken5 for the element type. If result or rfDevices is
               // missing, a JSONException is thrown and lands in the catch.
               String dataStr = object.getJSONObject("result").getString("rfDevices");
               if(dataStr != null && !"".equals(dataStr)) {
                  RfHostListActivity activity = this.hostActivity;
                  RfHostListActivity.setDevices(activity, (List)RfHostListActivity.getGson(activity).fromJson(dataStr, new RfDeviceListTypeToken5(this).getType()));
                  // The adapter is rebuilt only when the list is non-empty and the RecyclerView
                  // exists; an empty list leaves any earlier adapter and its items on screen.
                  if(RfHostListActivity.getDevices(this.hostActivity) != null && RfHostListActivity.getDevices(this.hostActivity).size() > 0 && this.hostActivity.recycleRfList != null) {
                     RfHostListActivity listActivity = this.hostActivity;
                     RfHostListActivity.setRfHostListAdapter(listActivity, new RfHostAdapter(this.hostActivity, RfHostListActivity.getDevices(listActivity)));
                     listActivity = this.hostActivity;
                     listActivity.recycleRfList.setAdapter(RfHostListActivity.getRfHostListAdapter(listActivity));
                     RfHostListActivity.getRfHostListAdapter(this.hostActivity).notifyDataSetChanged();
                     RfHostListActivity.getRfHostListAdapter(this.hostActivity).setOnItemClickListener(new RfHostItemClickListener(this));
                  }
               }
            } catch (Exception e) {
               // The error text goes back through the activity's handler as what=1, so it reaches
               // case 1 below and appears as a short toast.
               CommonUtils.sendHandlerMessage(RfHostListActivity.getHandler(this.hostActivity), e.getMessage().toString(), 1);
            }
            break;
         case 1:
            String msg = (String)message.obj;
            this.hostActivity.showToastShort(msg);
            break;
         case 38:
            // With intentType "add", every activity except the main one is finished after the
            // success toast. For any other intent type, a bind-success toast is shown and only
            // this screen closes.
            if(TextUtils.equals(RfHostListActivity.getIntentType(this.hostActivity), "add")) {
               Toast.makeText(this.hostActivity, this.hostActivity.getString(R.string.infrared_repeater_txt_add_s), Toast.LENGTH_SHORT).show();
               ActivityStackManager.getInstance().finishAllExceptMain();
            } else {
               Toast.makeText(this.hostActivity, this.hostActivity.getString(R.string.lora_horn_txt_bind_success), Toast.LENGTH_SHORT).show();
               this.hostActivity.finish();
            }
            break;
         case 10000123:
            String errorCode = (String)message.obj;

            this.hostActivity.showToastShort(errorCode);
            // The token and userId are overwritten with empty strings and saved with commit, which
            // writes synchronously, so they are already cleared when logout runs.
            SharedPreferences.Editor editor = RfHostListActivity.getSp(this.hostActivity).edit();
            editor.putString("token", "");
            editor.putString("userId", "");
            editor.commit();
            CommonUtils.logout(this.hostActivity);
      }

      super.handleMessage(message);
   }
}
