/*
 * Turns result messages posted to the countdown screen's handler into UI actions. Codes 0 and 4
 * show a fixed string and close the screen, 1 and 5 show the message text, and 10000123 clears the
 * saved session and logs out. Each of these five cases first resets the activity's isclick flag.
 * Every message, handled or not, is then passed on to the base Handler.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class CountdownHandler extends Handler
{
    /**
     * The activity whose flag, toasts, preferences editor and lifecycle this handler drives, fixed
     * at construction.
     */
    final GsmCountdownActivity countdownActivity;

    public CountdownHandler(final GsmCountdownActivity activity)
    {
        this.countdownActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        final int message = msg.what;
        switch (message)
        {
            case 0: {
                countdownActivity.isclick = false;
                final String str = (String)msg.obj;
                // The message object is cast but not shown here; the toast text comes from a
                // string resource instead.
                countdownActivity.showToastShort(countdownActivity.getString(R.string.infrared_repeater_txt_add_s));
                countdownActivity.finish();
                break;
            }

            case 4:
            {
                countdownActivity.isclick = false;
                final String str = (String)msg.obj;
                countdownActivity.showToastShort(countdownActivity.getString(R.string.rf_device_set_txt_alert_s));
                countdownActivity.finish();
                break;
            }

            case 5:
            {
                countdownActivity.isclick = false;
                countdownActivity.showToastShort((String)msg.obj);
                break;
            }

            case 1:
            {
                countdownActivity.isclick = false;
                countdownActivity.showToastShort((String)msg.obj);
                break;
            }

            case 10000123:
            {
                countdownActivity.isclick = false;
                Toast.makeText(countdownActivity, (String)msg.obj, Toast.LENGTH_SHORT).show();
                // Both session keys are blanked through the editor and written by one commit
                // before logout runs.
                GsmCountdownActivity.getEditor(countdownActivity).putString("token", "");
                GsmCountdownActivity.getEditor(countdownActivity).putString("userId", "");
                GsmCountdownActivity.getEditor(countdownActivity).commit();
                CommonUtils.logout(countdownActivity);
            }
            break;
        }

        super.handleMessage(msg);
    }
}
