/*
 * Handles results posted back to the RF host recovery screen, choosing a branch by message.what.
 * Code 6 carries a JSON device list, which is filtered into the activity's device list and bound
 * to a freshly built adapter. Code 12 carries the recovery status, which either fails, succeeds or
 * keeps recovery running with a countdown. Codes 7, 11 and 13 clear the recovery flag, hide the
 * progress dialog and toast the message text, and 10000123 clears the stored login. Every branch
 * works on the activity's fields through its static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.RecoveryDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RfHostRecoveryHandler extends Handler {
   final RfHostRecoveryActivity activity;

   public RfHostRecoveryHandler(RfHostRecoveryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 6:
         String listJson = (String)message.obj;

         try {
            JSONObject listObject = new JSONObject(listJson);
            // The value is discarded, but getString throws when "code" is missing, which sends the
            // message to the catch block below.
            listObject.getString("code");
            // "deviceInfos" is read as a raw string so Gson can parse it with the type token's
            // list type; a missing "result" object also throws here.
            String listResult = listObject.getJSONObject("result").getString("deviceInfos");
            // an empty result ends here without passing the message on
            if(listResult == null || "".equals(listResult)) {
               return;
            }

            RfHostRecoveryActivity.setDeviceInfoList(activity, (List)RfHostRecoveryActivity.getGson(activity).fromJson(listResult, (new DeviceInfoListTypeToken6(this)).getType()));
            // The shown list is rebuilt from scratch on each message, so devices from an earlier
            // response never linger.
            RfHostRecoveryActivity.setDeviceList(activity, new ArrayList());
            if(RfHostRecoveryActivity.getDeviceInfoList(activity) != null) {
               StringBuilder builder = new StringBuilder();
               Log.e("deviceInfoListssss", builder.append("").append(RfHostRecoveryActivity.getDeviceInfoList(activity).size()).toString());

               // keep the other devices whose status is 0
               for(int i = 0; i < RfHostRecoveryActivity.getDeviceInfoList(activity).size(); ++i) {
                  builder = new StringBuilder();
                  Log.e("deviceInfoLisaaaa", builder.append(((DeviceInfo)RfHostRecoveryActivity.getDeviceInfoList(activity).get(i)).getId()).append("====").append(activity.deviceId).toString());
                  // Both ids are turned into strings before comparing, so ids of different numeric
                  // types still match: id 42 and deviceId 42 give "42" and "42", and that device
                  // is left out. A null id becomes "null".
                  boolean sameDevice = TextUtils.equals("" + ((DeviceInfo)RfHostRecoveryActivity.getDeviceInfoList(activity).get(i)).getId(), "" + activity.deviceId);
                  // getStatus() is unboxed, so an entry with no status throws and lands in the
                  // catch, which empties the shown list.
                  if(!sameDevice && ((DeviceInfo)RfHostRecoveryActivity.getDeviceInfoList(activity).get(i)).getStatus().intValue() == 0) {
                     RfHostRecoveryActivity.getDeviceList(activity).add((DeviceInfo)RfHostRecoveryActivity.getDeviceInfoList(activity).get(i));
                  }
               }

               builder = new StringBuilder();
               Log.e("deviceInfoList", builder.append("").append(RfHostRecoveryActivity.getDeviceInfoList(activity).size()).toString());
               // A new adapter wraps the filtered list each time, and the click listener is set
               // after setAdapter; when the list view is null the filtered data is kept but
               // nothing is shown.
               if(RfHostRecoveryActivity.getRecycleRfList(activity) != null) {
                  RfHostRecoveryActivity.setRfHostrecoveryListAdapter(activity, new RecoveryDeviceAdapter(activity, RfHostRecoveryActivity.getDeviceList(activity)));
                  RfHostRecoveryActivity.getRecycleRfList(activity).setAdapter(RfHostRecoveryActivity.getRfHostrecoveryListAdapter(activity));
                  RfHostRecoveryActivity.getRfHostrecoveryListAdapter(activity).notifyDataSetChanged();
                  RfHostRecoveryActivity.getRfHostrecoveryListAdapter(activity).setOnItemClickListener(new RfHostRecoveryItemClickListener(this));
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
            Log.e("Fragment", e.toString());
            CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), "Fragment");
            // On any failure the shown list is emptied rather than left with stale devices; the
            // null checks cover a failure before the first successful load.
            if(RfHostRecoveryActivity.getRfHostrecoveryListAdapter(activity) != null && RfHostRecoveryActivity.getDeviceList(activity) != null) {
               RfHostRecoveryActivity.getDeviceList(activity).clear();
               RfHostRecoveryActivity.getRfHostrecoveryListAdapter(activity).notifyDataSetChanged();
            }
            // Returning here skips super.handleMessage, unlike the normal path.
            return;
         }
         break;
      case 7:
         String toastMsg = (String)message.obj;
         activity.showToastShort(toastMsg);
         activity.hindProDialog();
         RfHostRecoveryActivity.setRecovery(activity, false);
         break;
      case 10:
         // The countdown restarts only while the activity reports a connection; otherwise the
         // message has no effect.
         if(activity.isConnect) {
            RfHostRecoveryActivity.startCountDown(activity);
         }
         break;
      case 11:
         String failMsg = (String)message.obj;
         RfHostRecoveryActivity.setRecovery(activity, false);
         activity.hindProDialog();
         activity.showToastShort(failMsg);
         break;
      case 12:
         String resultJson = (String)message.obj;

         try {
            JSONObject resultObject = new JSONObject(resultJson);
            resultObject.getString("code");
            String result = resultObject.getString("result");
            // The "result" string picks the outcome: "0" fails with a fixed toast, "1" toasts
            // success and closes the screen, "2" keeps recovery on and restarts the countdown, and
            // any other value stops recovery without a toast.
            if(TextUtils.equals(result, "0")) {
               activity.hindProDialog();
               activity.showToastShort("迁移失败");
               RfHostRecoveryActivity.setRecovery(activity, false);
            } else if(TextUtils.equals(result, "1")) {
               RfHostRecoveryActivity.setRecovery(activity, false);
               activity.showToastShort(activity.getResources().getString(R.string.rf_host_recovery_success));
               activity.finish();
            } else if(TextUtils.equals(result, "2")) {
               RfHostRecoveryActivity.setRecovery(activity, true);
               RfHostRecoveryActivity.startCountDown(activity);
               // markShowing is only called when the showing state is not already set, so repeated
               // "2" results don't mark it again.
               if(!RfHostRecoveryActivity.isShowing(activity)) {
                  RfHostRecoveryActivity.markShowing(activity);
               }
            } else {
               RfHostRecoveryActivity.setRecovery(activity, false);
               activity.hindProDialog();
            }
         } catch (Exception e) {
            e.printStackTrace();
            // A malformed status response is handled like a failure: flag cleared and dialog
            // hidden, but with no toast, and super.handleMessage is skipped.
            RfHostRecoveryActivity.setRecovery(activity, false);
            activity.hindProDialog();
            return;
         }
         break;
      case 13:
         String errorMsg = (String)message.obj;
         RfHostRecoveryActivity.setRecovery(activity, false);
         activity.hindProDialog();
         activity.showToastShort(errorMsg);
         break;
      case 10000123:
         // clear the saved login and log out
         String logoutMsg = (String)message.obj;
         activity.showToastShort(logoutMsg);
         // Empty strings overwrite the stored token and userId, and commit writes them before
         // logout runs.
         SharedPreferences.Editor editor = RfHostRecoveryActivity.getSharedPrefs(activity).edit();
         editor.putString("token", "");
         editor.putString("userId", "");
         editor.commit();
         CommonUtils.logout(activity);
         break;
      default:
         break;
      }

      // Reached by every code, unknown ones included, except the early returns in codes 6 and 12.
      super.handleMessage(message);
   }
}
