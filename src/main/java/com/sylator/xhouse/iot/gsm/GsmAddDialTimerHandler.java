/*
 * Handles the result messages of the add-dial-timer screen. Each handled code first resets the
 * activity's isclick flag. Codes 0 and 4 show a fixed text and close the screen. Codes 1 and 5
 * show the text carried in obj. Code 10000123 clears the saved session and logs out. Other codes
 * go only to the base handler.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class GsmAddDialTimerHandler extends Handler {
    final GsmAddDialTimerActivity listActivity;

    public GsmAddDialTimerHandler(GsmAddDialTimerActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                GsmAddDialTimerActivity activity = listActivity;
                activity.isclick = false;
                String text = (String) msg.obj;
                activity.showToastShort(listActivity.getString(R.string.infrared_repeater_txt_add_s));
                listActivity.finish();
                break;
            }

            case 1: {
                GsmAddDialTimerActivity activity = listActivity;
                activity.isclick = false;
                // obj must be a String here, or the cast throws.
                activity.showToastShort((String) msg.obj);
                break;
            }

            case 4: {
                GsmAddDialTimerActivity activity = listActivity;
                activity.isclick = false;
                String text = (String) msg.obj;
                activity.showToastShort(listActivity.getString(R.string.rf_device_set_txt_alert_s));
                listActivity.finish();
                break;
            }

            case 5: {
                GsmAddDialTimerActivity activity = listActivity;
                activity.isclick = false;
                activity.showToastShort((String) msg.obj);
                break;
            }

            default:
                break;

            case 10000123: {
                GsmAddDialTimerActivity activity = listActivity;
                activity.isclick = false;
                String text = (String) msg.obj;
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();

                // Token and userId are blanked and committed before logout, so the stored session
                // is already empty when CommonUtils takes over.
                GsmAddDialTimerActivity.getEditor(listActivity).putString("token", "");
                GsmAddDialTimerActivity.getEditor(listActivity).putString("userId", "");
                GsmAddDialTimerActivity.getEditor(listActivity).commit();

                CommonUtils.logout(listActivity);
                break;
            }
        }

        // Every message, handled or not, is passed on to the base Handler afterwards.
        super.handleMessage(msg);
    }
}
