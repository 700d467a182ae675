/*
 * Applies results for the RF device deletion screen, chosen by message code, to the activity's
 * device list, adapter and confirm dialog. Code 0 builds the list from a JSON reply. Codes 2 and 4
 * remove the selected device after a delete. Codes 1, 3 and 5 show the carried text as a toast,
 * and 10000123 clears the saved login and logs out. Removal depends on the activity's
 * selectPosition still pointing at the row the user picked.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceAdapter;

import java.util.List;

import org.json.JSONObject;

public final class RfDeleteDeviceHandler extends Handler {

   final RfDeleteDeviceListActivity host;

   public RfDeleteDeviceHandler(RfDeleteDeviceListActivity activity) {
      this.host = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      String text;
      RfDeleteDeviceListActivity activity;
      switch(message.what) {
      case 0:
         text = (String)message.obj;

         try {
            // Reads "result" and then its "rfDevices" entry, which Gson turns into the device
            // list; a missing key throws JSONException and lands in the catch.
            JSONObject result = (new JSONObject(text)).getJSONObject("result");
            if(result == null || "".equals(result)) {
               return;
            }

            String devices = result.getString("rfDevices");
            RfDeleteDeviceListActivity.access$setRfDeviceVoList$p(this.host, (List)RfDeleteDeviceListActivity.access$getGson$p(this.host).fromJson(devices, new RfDeviceListTypeToken3(this).getType()));
            // A null or empty list leaves any current adapter and its rows as they were.
            if(RfDeleteDeviceListActivity.access$getRfDeviceVoList$p(this.host) != null && RfDeleteDeviceListActivity.access$getRfDeviceVoList$p(this.host).size() > 0) {
               activity = this.host;
               RfDeleteDeviceListActivity.access$setAdapter$p(activity, new RfDeviceAdapter(this.host, RfDeleteDeviceListActivity.access$getRfDeviceVoList$p(activity)));
               RfDeleteDeviceListActivity.access$getRecyclerView$p(this.host).setAdapter(RfDeleteDeviceListActivity.access$getAdapter$p(this.host));
               RfDeleteDeviceListActivity.access$getAdapter$p(this.host).setOnItemClickListener(new DeleteDeviceItemClickListener(this));
            }
         } catch (Exception e) {
            // Errors are not shown here; the exception message is forwarded with code 11 through
            // the activity's handler.
            CommonUtils.sendHandlerMessage(RfDeleteDeviceListActivity.access$getHandler$p(this.host), e.getMessage(), 11);
         }
         break;
      case 1:
         text = (String)message.obj;
         Toast.makeText(this.host, text, Toast.LENGTH_SHORT).show();
         break;
      case 2:
         if(RfDeleteDeviceListActivity.access$getAdapter$p(this.host) != null) {
            // This removes by element, so List.remove(Object) drops the first entry equal to the
            // one at selectPosition. The adapter is then told that row is gone; for example,
            // position 2 of 3 rows leaves rows 0 and 1.
            RfDeleteDeviceListActivity.access$getRfDeviceVoList$p(this.host).remove(RfDeleteDeviceListActivity.access$getRfDeviceVoList$p(this.host).get(RfDeleteDeviceListActivity.access$getSelectPosition$p(this.host).intValue()));
            RfDeviceAdapter adapter = RfDeleteDeviceListActivity.access$getAdapter$p(this.host);
            adapter.notifyItemRemoved(RfDeleteDeviceListActivity.access$getSelectPosition$p(this.host).intValue());
         }

         if(RfDeleteDeviceListActivity.access$getSetDialog$p(this.host) != null) {
            RfDeleteDeviceListActivity.access$getSetDialog$p(this.host).dismiss();
            RfDeleteDeviceListActivity.access$clearSetDialog(this.host);
         }

         activity = this.host;
         activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));
         // Only this path closes the screen, and only once the last device has been removed.
         if(RfDeleteDeviceListActivity.access$getRfDeviceVoList$p(this.host).size() == 0) {
            this.host.finish();
         }
         break;
      case 3:
         text = (String)message.obj;
         Toast.makeText(this.host, text, Toast.LENGTH_SHORT).show();
         break;
      case 4:
         if(RfDeleteDeviceListActivity.access$getAdapter$p(this.host) != null) {
            // intValue() selects remove(int index); passing the Integer itself would call
            // remove(Object) and search for an equal element instead.
            RfDeleteDeviceListActivity.access$getRfDeviceVoList$p(this.host).remove(RfDeleteDeviceListActivity.access$getSelectPosition$p(this.host).intValue());
            RfDeleteDeviceListActivity.access$getAdapter$p(this.host).notifyItemRemoved(RfDeleteDeviceListActivity.access$getSelectPosition$p(this.host).intValue());
            RfDeviceAdapter adapter = RfDeleteDeviceListActivity.access$getAdapter$p(this.host);
            // A full refresh follows the removal notice, so every remaining row is bound again.
            adapter.notifyDataSetChanged();
         }

         if(RfDeleteDeviceListActivity.access$getSetDialog$p(this.host) != null) {
            RfDeleteDeviceListActivity.access$getSetDialog$p(this.host).dismiss();
            RfDeleteDeviceListActivity.access$clearSetDialog(this.host);
         }

         activity = this.host;
         activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));
         break;
      case 5:
         text = (String)message.obj;
         Toast.makeText(this.host, text, Toast.LENGTH_SHORT).show();
         break;
      case 10000123:
         text = (String)message.obj;
         Toast.makeText(this.host, text, Toast.LENGTH_SHORT).show();
         // Blanks the token and userId in the activity's preferences with a synchronous commit
         // before logging out.
         SharedPreferences.Editor editor = RfDeleteDeviceListActivity.access$getSp$p(this.host).edit();
         editor.putString("token", "");
         editor.putString("userId", "");
         editor.commit();
         CommonUtils.logout(this.host);
      }

      super.handleMessage(message);
   }
}
