/*
 * Turns messages posted to the alarm-phone screen into UI updates on its
 * GsmLoraAlarmPhoneActivity, reading and writing that activity's fields directly. Message 0
 * carries the alarm-phone JSON: it sets the alarm mode, replaces the phone list and redraws the
 * list and the three mode checkboxes. Message 2 closes the progress and add/delete dialogs, then
 * calls ApiRequests.getAlarmPhone with the activity's mHandler to load the list again. The other
 * codes only hide the progress dialog or show a toast, or both.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.gsm.GsmLoraBindPhoneListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlarmPhoneHandlerCallback implements Handler.Callback {

    /**
     * Activity whose views, list, adapter and dialogs every branch reads or changes; it is set
     * once in the constructor.
     */
    final GsmLoraAlarmPhoneActivity alarmPhoneActivity;

    public AlarmPhoneHandlerCallback(GsmLoraAlarmPhoneActivity alarmPhoneActivity)
    {
        this.alarmPhoneActivity = alarmPhoneActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                try {
                    // msg.obj must be a String here; any other type throws ClassCastException,
                    // which the JSONException catch does not cover.
                    String json = (String) msg.obj;
                    JSONObject jo = new JSONObject(json);
                    JSONObject result = jo.getJSONObject("result");
                    // This is written before the list is parsed, so a JSONException on a later key
                    // still leaves the new alarm type stored.
                    alarmPhoneActivity.phoneAlarmType = result.getInt("phoneAlarmType");
                    String phones = result.getString("phoneAlarmVoList");
                    // This empties the old list object, which the adapter may still hold, before
                    // the field is pointed at the freshly parsed list.
                    alarmPhoneActivity.mlist.clear();
                    alarmPhoneActivity.mlist = GsmLoraAlarmPhoneActivity.getGson(alarmPhoneActivity).fromJson(phones, new com.sylator.xhouse.iot.ui.activity.PhoneAlarmListToken(this).getType());
                    // The adapter and its delete and test listeners are built only on the first
                    // load; later loads hand the new list to the existing adapter and refresh it.
                    if (alarmPhoneActivity.madapter == null) {
                        alarmPhoneActivity.madapter = new GsmLoraBindPhoneListAdapter(alarmPhoneActivity, alarmPhoneActivity.mlist, "SMS_PHONE_PUSH");
                        alarmPhoneActivity.rvPhone.setAdapter(alarmPhoneActivity.madapter);
                        alarmPhoneActivity.madapter.setDelPhone(new DeletePhoneClickListener(this));
                        alarmPhoneActivity.madapter.setTestPhone(new AlarmPhoneTestListener(this));
                    } else {
                        alarmPhoneActivity.madapter.setDatas(alarmPhoneActivity.mlist);
                        alarmPhoneActivity.madapter.notifyDataSetChanged();
                    }

                    // Type 1 checks only the SMS box, 2 only the phone box and 3 only the combined
                    // box; any other value leaves all three images as they were.
                    if (alarmPhoneActivity.phoneAlarmType == 1) {
                        alarmPhoneActivity.imgSms.setImageResource(R.mipmap.checkbox_check);
                        alarmPhoneActivity.imgPhone.setImageResource(R.mipmap.checkbox_default);
                        alarmPhoneActivity.imgSmsPhone.setImageResource(R.mipmap.checkbox_default);
                    } else if (alarmPhoneActivity.phoneAlarmType == 2) {
                        alarmPhoneActivity.imgSms.setImageResource(R.mipmap.checkbox_default);
                        alarmPhoneActivity.imgPhone.setImageResource(R.mipmap.checkbox_check);
                        alarmPhoneActivity.imgSmsPhone.setImageResource(R.mipmap.checkbox_default);
                    } else if (alarmPhoneActivity.phoneAlarmType == 3) {
                        alarmPhoneActivity.imgSms.setImageResource(R.mipmap.checkbox_default);
                        alarmPhoneActivity.imgPhone.setImageResource(R.mipmap.checkbox_default);
                        alarmPhoneActivity.imgSmsPhone.setImageResource(R.mipmap.checkbox_check);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Shows the server message without closing the progress dialog, unlike codes 3 and 5.
            case 1:
                alarmPhoneActivity.showToastShort((String) msg.obj);
                break;
            case 2:
                alarmPhoneActivity.hindProDialog();
                // Either dialog may still be null if it was never opened, so each one is checked
                // before it is dismissed.
                if (alarmPhoneActivity.addDialog != null) {
                    alarmPhoneActivity.addDialog.dismiss();
                }
                if (alarmPhoneActivity.delDialog != null) {
                    alarmPhoneActivity.delDialog.dismiss();
                }
                // Reloads the phone list after a change so the screen matches the server's state.
                ApiRequests.getAlarmPhone(0, alarmPhoneActivity, alarmPhoneActivity.mHandler, GsmLoraAlarmPhoneActivity.getUserId(alarmPhoneActivity), GsmLoraAlarmPhoneActivity.getDeviceId(alarmPhoneActivity), GsmLoraAlarmPhoneActivity.getToken(alarmPhoneActivity), alarmPhoneActivity.TAG);
                break;
            case 3:
                alarmPhoneActivity.hindProDialog();
                if (alarmPhoneActivity.addDialog != null) {
                    alarmPhoneActivity.addDialog.dismiss();
                }
                if (alarmPhoneActivity.delDialog != null) {
                    alarmPhoneActivity.delDialog.dismiss();
                }
                alarmPhoneActivity.showToastShort((String) msg.obj);
                break;
            case 4:
                alarmPhoneActivity.hindProDialog();
                alarmPhoneActivity.showToastShort(alarmPhoneActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                break;
            case 5:
                alarmPhoneActivity.hindProDialog();
                alarmPhoneActivity.showToastShort((String) msg.obj);
                break;
            case 6:
                alarmPhoneActivity.showToastShort(alarmPhoneActivity.getResources().getString(R.string.alarm_send_test_success));
                break;
            case 7:
                alarmPhoneActivity.showToastShort((String) msg.obj);
                break;
            default:
                break;
        }

        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

}
