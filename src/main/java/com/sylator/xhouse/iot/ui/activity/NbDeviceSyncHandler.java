/*
 * Handles replies from polling an NB device's sync-command status for NbDeviceSyncBootActivity.
 * The activity's countdown timer doubles as an "in progress" marker. Once it is null, late status
 * replies and errors are dropped. Result 0 (success) and 3 (failure) cancel and clear the timer,
 * show the outcome and finish the activity. Results 1 and 2 mean still pending and trigger another
 * poll, and code 10000123 clears credentials and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class NbDeviceSyncHandler extends Handler {
    /**
     * Activity whose timer, status label and preferences this handler reads and changes.
     */
    final NbDeviceSyncBootActivity this$0;

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
            case 0: // '\0'
                String s = (String)message.obj;
                try
                {
                    // A null timer means the sync already ended or timed out, so this reply is
                    // ignored without calling super.handleMessage.
                    if(NbDeviceSyncBootActivity.getTimeCount(this$0) == null)
                        return;
                    int i = (new JSONObject(s)).getInt("result");
                    if(i == 0)
                    {
                        // Cancelling and clearing the timer here makes any later reply hit the
                        // null check above and be ignored.
                        if(NbDeviceSyncBootActivity.getTimeCount(this$0) != null)
                        {
                            NbDeviceSyncBootActivity.getTimeCount(this$0).cancel();
                            NbDeviceSyncBootActivity.clearTimeCount(this$0);
                        }
                        NbDeviceSyncBootActivity.getTvActionStatus(this$0).setText(this$0.getString(R.string.nbdevice_sycn_boot_txt_sycn_success));
                        this$0.showToastShort(this$0.getString(R.string.nbdevice_sycn_boot_txt_sycn_success));
                        this$0.finish();
                    } else
                    if(1 == i || 2 == i)
                    {
                        // Pending state: ask for the status again, and show "not synchronized"
                        // meanwhile.
                        this$0.pollNbCommandStatus();
                        NbDeviceSyncBootActivity.getTvActionStatus(this$0).setText(this$0.getString(R.string.nblock_sycn_txt_not_synchroized));
                    } else
                    if(3 == i)
                    {
                        if(NbDeviceSyncBootActivity.getTimeCount(this$0) != null)
                        {
                            NbDeviceSyncBootActivity.getTimeCount(this$0).cancel();
                            NbDeviceSyncBootActivity.clearTimeCount(this$0);
                        }
                        NbDeviceSyncBootActivity.getTvActionStatus(this$0).setText(this$0.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                        this$0.showToastShort(this$0.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                        this$0.finish();
                    }
                }
                catch(Exception e)
                {
                    // A reply that is not valid JSON or lacks "result" ends handling without
                    // polling again.
                    return;
                }
                break;

            case 1: // '\001'
                // Errors are shown and retried by polling again, but only while the timer is still
                // active.
                if(NbDeviceSyncBootActivity.getTimeCount(this$0) == null)
                    return;
                String errorMsg = (String)message.obj;
                this$0.showToastShort(errorMsg);
                this$0.pollNbCommandStatus();
                break;

            default:
                // Session-invalid code: token and userId are blanked and committed before logging
                // out.
                if(message.what == 10000123)
                {
                    String logoutMsg = (String)message.obj;
                    this$0.showToastShort(logoutMsg);
                    SharedPreferences.Editor editor = NbDeviceSyncBootActivity.getSp(this$0).edit();
                    editor.putString("token", "");
                    editor.putString("userId", "");
                    editor.commit();
                    CommonUtils.logout(this$0);
                }
                break;
        }
        super.handleMessage(message);
    }

    public NbDeviceSyncHandler(NbDeviceSyncBootActivity nbdevicesyncbootactivity)
    {
        super();
        this$0 = nbdevicesyncbootactivity;
    }
}
