/*
 * Handles paged replies for the NB lock operation record screen and keeps the activity's current
 * page number in step with what actually loaded. Code 0 parses the result field of a JSON reply
 * into the operation list and passes non-empty pages to onOperatesLoaded. Code 1 is a failed
 * request. Code 10000123 toasts, blanks the stored token and user id and logs out. An empty,
 * failed or unparsable page after the first steps the page number back by one.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.List;

import org.json.JSONObject;

public final class NbLockOptRecordHandler extends Handler {
   final NbLockOptRecordActivity recordActivity;

   public NbLockOptRecordHandler(NbLockOptRecordActivity activity) {
      this.recordActivity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      String payload;
      if(what != 0) {
         if(what != 1) {
            if(what == 10000123) {
               payload = (String)message.obj;
               Toast.makeText(this.recordActivity, payload, Toast.LENGTH_SHORT).show();
               SharedPreferences.Editor editor = NbLockOptRecordActivity.getSp(this.recordActivity).edit();
               editor.putString("token", "");
               editor.putString("userId", "");
               // commit writes synchronously, so the credentials are blanked before logout runs.
               editor.commit();
               CommonUtils.logout(this.recordActivity);
            }
         } else {
            // Rolling back after a failure keeps the stored page at the last one that loaded: a
            // failed request for page 3 leaves it at 2. Page 1 is never decremented, so the value
            // stays at least 1.
            if(NbLockOptRecordActivity.getCurrPage(this.recordActivity) > 1) {
               NbLockOptRecordActivity activity = this.recordActivity;
               NbLockOptRecordActivity.setCurrPage(activity, NbLockOptRecordActivity.getCurrPage(activity) - 1);
            }

            payload = (String)message.obj;
            Toast.makeText(this.recordActivity, payload, Toast.LENGTH_SHORT).show();
         }
      } else {
         String response = (String)message.obj;

         try {
            payload = (new JSONObject(response)).getString("result");
            // The parsed list is stored on the activity before the size check, so an empty reply
            // still replaces the previous page's list.
            NbLockOptRecordActivity.setNbDeviceOperateVoList(this.recordActivity, (List)NbLockOptRecordActivity.getGson(this.recordActivity).fromJson(payload, (new RfDeviceOperateTypeToken(this)).getType()));
            // A null or empty list on page 1 does nothing, with no toast and no callback. On a
            // later page it means there are no more records, so that page is given back.
            if(NbLockOptRecordActivity.getNbDeviceOperateVoList(this.recordActivity) != null && NbLockOptRecordActivity.getNbDeviceOperateVoList(this.recordActivity).size() > 0) {
               this.recordActivity.onOperatesLoaded(NbLockOptRecordActivity.getNbDeviceOperateVoList(this.recordActivity));
            } else if(NbLockOptRecordActivity.getCurrPage(this.recordActivity) > 1) {
               NbLockOptRecordActivity activity = this.recordActivity;
               NbLockOptRecordActivity.setCurrPage(activity, NbLockOptRecordActivity.getCurrPage(activity) - 1);
               this.recordActivity.showToastShort(this.recordActivity.getString(R.string.opt_log_txt_no_more));
            }
         } catch (Exception e) {
            // A parse failure rolls back the page as an error reply does, then shows the
            // exception text.
            if(NbLockOptRecordActivity.getCurrPage(this.recordActivity) > 1) {
               NbLockOptRecordActivity activity = this.recordActivity;
               NbLockOptRecordActivity.setCurrPage(activity, NbLockOptRecordActivity.getCurrPage(activity) - 1);
            }

            Toast.makeText(this.recordActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
         }
      }

      super.handleMessage(message);
   }
}
