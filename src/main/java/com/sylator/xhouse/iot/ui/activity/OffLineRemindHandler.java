/*
 * Drives the offline-reminder settings screen from messages posted to its handler. `what` 0 parses
 * the settings JSON into the activity's fields and views, and 10 rebuilds the bound-phone list. 21
 * closes the dialogs and requests that list again, while 1, 2, 11 and 10000123 show toasts, finish
 * the screen, or log out. The handler writes straight into the activity's shared fields
 * (remainSmsCount, enable, repeatType, mlist, madapter), and other code on the activity reads them
 * back.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.gsm.GsmLoraBindPhoneListAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class OffLineRemindHandler extends Handler {
    final LoraOffLineRemindActivity owner;

    public OffLineRemindHandler(LoraOffLineRemindActivity activity) {
        this.owner = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // msg.obj holds the raw response body, and every setting is read from its "result"
                // object.
                String response = (String) msg.obj;
                try {
                    JSONObject settings = new JSONObject(response).getJSONObject("result");
                    // optInt returns 0 when offLineDuration is missing, so such a response sets a
                    // zero duration.
                    LoraOffLineRemindActivity.setOffLineDuration(this.owner, settings.optInt("offLineDuration"));
                    LoraOffLineRemindActivity loraOffLineRemindActivity = this.owner;
                    // The count is stored before the label is built because the text is
                    // concatenated from owner.remainSmsCount. For example, 5 gives the offline3
                    // string + "5" + the offline4 string.
                    loraOffLineRemindActivity.remainSmsCount = settings.optInt("remainSmsCount", 0);
                    LoraOffLineRemindActivity.getTvRemainSms(this.owner).setText(this.owner.getResources().getString(R.string.gsmlora_set_offline3) + this.owner.remainSmsCount + this.owner.getResources().getString(R.string.gsmlora_set_offline4));
                    LoraOffLineRemindActivity loraOffLineRemindActivity2 = this.owner;
                    loraOffLineRemindActivity2.enable = settings.optBoolean("enable");
                    LoraOffLineRemindActivity loraOffLineRemindActivity3 = this.owner;
                    loraOffLineRemindActivity3.repeatType = settings.optString("repeatType");
                    LoraOffLineRemindActivity loraOffLineRemindActivity4 = this.owner;
                    // The toggle icon mirrors enable, and a missing key reads as false, which
                    // shows the closed icon.
                    if (loraOffLineRemindActivity4.enable) {
                        LoraOffLineRemindActivity.getIvEnable(loraOffLineRemindActivity4).setImageResource(R.mipmap.open);
                    } else {
                        LoraOffLineRemindActivity.getIvEnable(loraOffLineRemindActivity4).setImageResource(R.mipmap.close);
                    }
                    LoraOffLineRemindActivity loraOffLineRemindActivity5 = this.owner;
                    // Only "ONCE" and "REPEAT" change the radio buttons. Any other or empty
                    // repeatType leaves them as they were.
                    if (TextUtils.equals(loraOffLineRemindActivity5.repeatType, "ONCE")) {
                        LoraOffLineRemindActivity.getRbRepeat(this.owner).setChecked(false);
                        LoraOffLineRemindActivity.getRbOnce(this.owner).setChecked(true);
                    } else {
                        LoraOffLineRemindActivity loraOffLineRemindActivity6 = this.owner;
                        if (TextUtils.equals(loraOffLineRemindActivity6.repeatType, "REPEAT")) {
                            LoraOffLineRemindActivity.getRbOnce(this.owner).setChecked(false);
                            LoraOffLineRemindActivity.getRbRepeat(this.owner).setChecked(true);
                        }
                    }
                    // This runs after all fields are set so the duration checks reflect the values
                    // just loaded.
                    this.owner.updateDurationChecks();
                    break;
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(LoraOffLineRemindActivity.getHandler(this.owner), e.getMessage(), 1);
                    break;
                }
            case 1:
                LoraOffLineRemindActivity loraOffLineRemindActivity7 = this.owner;
                loraOffLineRemindActivity7.showToastShort((String) msg.obj);
                break;
            case 2:
                LoraOffLineRemindActivity loraOffLineRemindActivity8 = this.owner;
                loraOffLineRemindActivity8.showToastShort(loraOffLineRemindActivity8.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                this.owner.finish();
                break;
            case 10:
                try {
                    // phoneAlarmVoList is read as a JSON string and handed to Gson with the list
                    // type token.
                    String string = new JSONObject((String) msg.obj).getJSONObject("result").getString("phoneAlarmVoList");
                    // The old list is emptied and then the field is replaced by the newly parsed
                    // list, so the adapter must be handed the new reference below.
                    this.owner.mlist.clear();
                    LoraOffLineRemindActivity loraOffLineRemindActivity9 = this.owner;
                    loraOffLineRemindActivity9.mlist = (List) LoraOffLineRemindActivity.getGson(loraOffLineRemindActivity9).fromJson(string, new PhoneAlarmListTypeToken(this).getType());
                    LoraOffLineRemindActivity loraOffLineRemindActivity10 = this.owner;
                    // The first load creates the adapter, attaches it to rvPhone and sets the
                    // delete callback. Later loads pass the new list to the existing adapter and
                    // refresh it.
                    if (loraOffLineRemindActivity10.madapter == null) {
                        this.owner.madapter = new GsmLoraBindPhoneListAdapter(this.owner, loraOffLineRemindActivity10.mlist);
                        this.owner.rvPhone.setAdapter(this.owner.madapter);
                        this.owner.madapter.setDelPhone(new BindPhoneDeleteListener(this));
                    } else {
                        loraOffLineRemindActivity10.madapter.setDatas(loraOffLineRemindActivity10.mlist);
                        this.owner.madapter.notifyDataSetChanged();
                    }
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 11:
                LoraOffLineRemindActivity loraOffLineRemindActivity11 = this.owner;
                loraOffLineRemindActivity11.showToastShort((String) msg.obj);
                // The add dialog may not exist yet, hence the null check before dismissing it.
                Dialog dialog = this.owner.addDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.owner.hindProDialog();
                break;
            // Closes the progress dialog and both optional dialogs, then asks for the phone list
            // again. The request passes 10, the same code the phone-list branch above handles.
            case 21:
                this.owner.hindProDialog();
                Dialog dialog2 = this.owner.addDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                Dialog dialog3 = this.owner.delDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                LoraOffLineRemindActivity loraOffLineRemindActivity12 = this.owner;
                ApiRequests.getAlarmPhone(10, loraOffLineRemindActivity12, LoraOffLineRemindActivity.getHandler(loraOffLineRemindActivity12), LoraOffLineRemindActivity.getUserId(this.owner), LoraOffLineRemindActivity.getDeviceId(this.owner), LoraOffLineRemindActivity.getToken(this.owner), LoraOffLineRemindActivity.TAG);
                break;
            // Shows the text, blanks and commits the saved token and user id, then logs out.
            case 10000123:
                String logoutMsg = (String) msg.obj;
                Toast.makeText(this.owner, logoutMsg, Toast.LENGTH_SHORT).show();
                LoraOffLineRemindActivity.getEditor(this.owner).putString("token", "");
                LoraOffLineRemindActivity.getEditor(this.owner).putString("userId", "");
                LoraOffLineRemindActivity.getEditor(this.owner).commit();
                CommonUtils.logout(this.owner);
                break;
        }
        super.handleMessage(msg);
    }
}
