/*
 * Handles replies for the GSM reminder screen. Code 0 parses the "result" array of a JSON body
 * into a whitelist held statically on GsmControlRemainsActivity. Code 4 shows a success string and
 * closes the screen, 1 and 5 show the message text, and 10000123 clears the saved token and userId
 * and logs out. After a parsed code 0 reply, the list starts with a placeholder entry of id 0
 * named with the no-alert string. An entry with an smsPush flag of 1 becomes the activity's
 * current selection. Every message is then passed on to the base Handler.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemainsHandler extends Handler
{
    /**
     * The activity that receives the selected id, the push flag and the label text. The list
     * itself is static state on GsmControlRemainsActivity.
     */
    final GsmControlRemainsActivity remainsActivity;

    public RemainsHandler(final GsmControlRemainsActivity activity)
    {
        this.remainsActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        final int message = msg.what;
        switch (message)
        {
            case 0:
            {
                String remainRes = (String) msg.obj;
                try
                {
                    JSONObject dataJson = new JSONObject(remainRes);
                    // The body must be a JSON object with a "result" value holding the array. A
                    // missing key or a malformed body throws JSONException, which is only logged,
                    // so the earlier list stays in place.
                    remainRes = dataJson.getString("result");
                    List<GsmPhoneWhiterVo> mListProperty = GsmControlRemainsActivity.getGson(remainsActivity).fromJson(remainRes, new RemainsWhiterListToken(this).getType());
                    GsmControlRemainsActivity.setGsmPhoneWhiteVoList(mListProperty);
                    // A null or empty result goes to the else branch, which replaces the list with
                    // a fresh one so the placeholder can still be added.
                    if (GsmControlRemainsActivity.getGsmPhoneWhiteVoList() != null && GsmControlRemainsActivity.getGsmPhoneWhiteVoList().size() > 0)
                    {
                        GsmPhoneWhiterVo gpwv = new GsmPhoneWhiterVo();
                        gpwv.nickname = remainsActivity.getResources().getString(R.string.wifi_control_remains_txt_no_alert);
                        gpwv.phoneNumber = "";
                        gpwv.id = Long.valueOf(0L);
                        // Inserting at index 0 shifts the server entries down by one, so the loop
                        // below also scans the placeholder.
                        GsmControlRemainsActivity.getGsmPhoneWhiteVoList().add(0, gpwv);
                        for (int i = 0; i < GsmControlRemainsActivity.getGsmPhoneWhiteVoList().size(); ++i)
                        {
                            // When several entries have smsPush 1, each match overwrites the
                            // previous one, so the last wins. With flags [0, 1, 0, 1], index 3
                            // sets gsmWhitelistId, sets smsPush to "01" and supplies the label.
                            if (GsmControlRemainsActivity.getGsmPhoneWhiteVoList().get(i).smsPush == 1)
                            {
                                remainsActivity.gsmWhitelistId = GsmControlRemainsActivity.getGsmPhoneWhiteVoList().get(i).id;
                                remainsActivity.smsPush = "01";
                                GsmControlRemainsActivity.getTvDeviceNo(remainsActivity).setText(GsmControlRemainsActivity.getGsmPhoneWhiteVoList().get(i).nickname);
                            }
                        }
                        break;
                    }
                    else
                    {
                        GsmControlRemainsActivity.setGsmPhoneWhiteVoList(new ArrayList<GsmPhoneWhiterVo>());
                        final GsmPhoneWhiterVo gpwv = new GsmPhoneWhiterVo();
                        gpwv.nickname = remainsActivity.getResources().getString(R.string.wifi_control_remains_txt_no_alert);
                        gpwv.phoneNumber = "";
                        gpwv.id = Long.valueOf(0L);
                        GsmControlRemainsActivity.getGsmPhoneWhiteVoList().add(0, gpwv);
                        break;
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    break;
                }
            }
            case 1:
            {
                final String remainStatus = (String) msg.obj;
                remainsActivity.showToastShort(remainStatus);
                break;
            }
            case 4:
            {
                final String remainRes2 = (String) msg.obj;
                remainsActivity.showToastShort(remainsActivity.getString(R.string.nbdevice_set_psw_txt_set_success));
                remainsActivity.finish();
                break;
            }
            case 5:
            {
                final String remainStatus2 = (String) msg.obj;
                remainsActivity.showToastShort(remainStatus2);
                break;
            }
            case 10000123:
            {
                final String tokenRes = (String) msg.obj;
                Toast.makeText(remainsActivity, tokenRes, Toast.LENGTH_SHORT).show();
                // Both session keys are emptied and written by a single commit before logout.
                GsmControlRemainsActivity.getEditor(remainsActivity).putString("token", "");
                GsmControlRemainsActivity.getEditor(remainsActivity).putString("userId", "");
                GsmControlRemainsActivity.getEditor(remainsActivity).commit();
                CommonUtils.logout(remainsActivity);
                break;
            }
        }
        super.handleMessage(msg);
    }
}
