/*
 * Handles results for the owner activity. Codes 0 and 4 show fixed success strings and close the
 * activity. Codes 1 and 5 show the message text. Code 10000123 shows the text, clears the saved
 * token and userId through the activity's editor and logs out. Every code except 10000123 sets
 * isclick to false.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class WifiLcpAddCountdownHandler extends Handler {
    final WifiLcpAddCountdownActivity owner;

    public WifiLcpAddCountdownHandler(WifiLcpAddCountdownActivity wifiLcpAddCountdownActivity) {
        this.owner = wifiLcpAddCountdownActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            this.owner.isclick = false;
            String text = (String) message.obj;
            // The toast shows a fixed resource string, not the text carried by the message.
            this.owner.showToastShort(this.owner.getString(R.string.infrared_repeater_txt_add_s));
            this.owner.finish();
        } else if (what == 1) {
            this.owner.isclick = false;
            this.owner.showToastShort((String) message.obj);
        } else if (what == 4) {
            this.owner.isclick = false;
            String text = (String) message.obj;
            this.owner.showToastShort(this.owner.getString(R.string.rf_device_set_txt_alert_s));
            this.owner.finish();
        } else if (what == 5) {
            this.owner.isclick = false;
            this.owner.showToastShort((String) message.obj);
        } else if (what == 10000123) {
            String text = (String) message.obj;
            Toast.makeText(this.owner, text, Toast.LENGTH_SHORT).show();
            WifiLcpAddCountdownActivity.getEditor(this.owner).putString("token", "");
            WifiLcpAddCountdownActivity.getEditor(this.owner).putString("userId", "");
            WifiLcpAddCountdownActivity.getEditor(this.owner).commit();
            // Logout comes after the commit, so the blank values are stored first.
            CommonUtils.logout(this.owner);
        }
        super.handleMessage(message);
    }
}
