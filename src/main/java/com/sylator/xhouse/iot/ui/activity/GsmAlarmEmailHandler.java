/*
 * Processes results posted to the alarm e-mail screen's handler, switching on message.what. Code 0
 * carries a JSON reply whose result field Gson parses into the activity's e-mail list. That list
 * is shown through a GsmLoraBindPhoneListAdapter, which is created on first use and refreshed
 * afterwards. Code 2 closes the progress, add and delete dialogs and requests the list again.
 * Codes 1, 3, 5 and 7 show the message text as a toast, and codes 4 and 6 show fixed success
 * strings.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.gsm.GsmLoraBindPhoneListAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class GsmAlarmEmailHandler implements Handler.Callback {
    final GsmLoraAlarmEmailActivity activity;
    public GsmAlarmEmailHandler(GsmLoraAlarmEmailActivity gsmLoraAlarmEmailActivity) {
        this.activity = gsmLoraAlarmEmailActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String response = (String) message.obj;
                try {
                    // If result is missing, JSONException is thrown before the list is cleared, so
                    // the shown list stays as it was.
                    String emailsJson = new JSONObject(response).getString("result");
                    // Empties the old list instance, which an existing adapter may still hold,
                    // before the field is replaced by the newly parsed list.
                    this.activity.mlist.clear();

                    this.activity.mlist = (List) GsmLoraAlarmEmailActivity.getGson(this.activity).fromJson(emailsJson, new PhoneAlarmTypeToken(this).getType());
                    GsmLoraAlarmEmailActivity gsmLoraAlarmEmailActivity = this.activity;
                    GsmLoraBindPhoneListAdapter gsmLoraBindPhoneListAdapter = gsmLoraAlarmEmailActivity.madapter;
                    // On first load the adapter is built in EMAIL_PUSH mode and given the delete
                    // and test-send listeners. Later loads only swap the data and notify the
                    // adapter.
                    if (gsmLoraBindPhoneListAdapter == null) {
                        gsmLoraAlarmEmailActivity.madapter = new GsmLoraBindPhoneListAdapter(gsmLoraAlarmEmailActivity, gsmLoraAlarmEmailActivity.mlist, "EMAIL_PUSH");
                        GsmLoraAlarmEmailActivity gsmLoraAlarmEmailActivity2 = this.activity;
                        gsmLoraAlarmEmailActivity2.rvPhone.setAdapter(gsmLoraAlarmEmailActivity2.madapter);
                        this.activity.madapter.setDelPhone(new DelPhoneListener(this));
                        this.activity.madapter.setTestPhone(new EmailTestClickListener(this));
                    } else {
                        gsmLoraBindPhoneListAdapter.setDatas(gsmLoraAlarmEmailActivity.mlist);
                        this.activity.madapter.notifyDataSetChanged();
                    }
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 1:
                this.activity.showToastShort((String) message.obj);
                break;
            case 2:
                this.activity.hindProDialog();
                Dialog dialog = this.activity.addDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Dialog dialog3 = this.activity.delDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                GsmLoraAlarmEmailActivity gsmLoraAlarmEmailActivity3 = this.activity;
                // Requests the e-mail list again, using the activity's handler, user, device and
                // token, after both dialogs are closed.
                ApiRequests.getAlarmEmail(gsmLoraAlarmEmailActivity3, gsmLoraAlarmEmailActivity3.mHandler, gsmLoraAlarmEmailActivity3.userId, gsmLoraAlarmEmailActivity3.deviceId, gsmLoraAlarmEmailActivity3.token, gsmLoraAlarmEmailActivity3.TAG);
                break;
            case 3:
                this.activity.hindProDialog();
                Dialog dialog4 = this.activity.addDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
                Dialog dialog5 = this.activity.delDialog;
                if (dialog5 != null) {
                    dialog5.dismiss();
                }
                // Runs the same dialog cleanup as code 2, but shows the message text instead of
                // reloading the list.
                this.activity.showToastShort((String) message.obj);
                break;
            case 4:
                GsmLoraAlarmEmailActivity gsmLoraAlarmEmailActivity4 = this.activity;
                gsmLoraAlarmEmailActivity4.showToastShort(gsmLoraAlarmEmailActivity4.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                break;
            case 5:
                GsmLoraAlarmEmailActivity gsmLoraAlarmEmailActivity5 = this.activity;
                gsmLoraAlarmEmailActivity5.showToastShort((String) message.obj);
                break;
            case 6:
                GsmLoraAlarmEmailActivity gsmLoraAlarmEmailActivity6 = this.activity;
                gsmLoraAlarmEmailActivity6.showToastShort(gsmLoraAlarmEmailActivity6.getResources().getString(R.string.alarm_send_test_success));
                break;
            case 7:
                GsmLoraAlarmEmailActivity gsmLoraAlarmEmailActivity7 = this.activity;
                gsmLoraAlarmEmailActivity7.showToastShort((String) message.obj);
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback, as Android
        // does for a callback that does not claim the message.
        return false;
    }
}
