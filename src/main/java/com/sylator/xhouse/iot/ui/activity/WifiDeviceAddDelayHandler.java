/*
 * Maps messages posted to the add-delay screen's handler onto the UI. 0 and 4 show a success
 * string and close the screen, 1 and 5 toast the String in msg.obj, and 10000123 wipes the saved
 * token and user id and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class WifiDeviceAddDelayHandler extends Handler {
    final WifiDeviceAddDelayActivity owner;

    public WifiDeviceAddDelayHandler(WifiDeviceAddDelayActivity wifiDeviceAddDelayActivity) {
        owner = wifiDeviceAddDelayActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.owner.showToastShort(this.owner.getString(R.string.infrared_repeater_txt_add_s));
                this.owner.finish();
                break;
            case 1:
                this.owner.showToastShort((String) msg.obj);
                break;
            case 4:
                // Message 4 uses a different success string from message 0 but likewise finishes
                // the activity.
                this.owner.showToastShort(this.owner.getString(R.string.rf_device_set_txt_alert_s));
                this.owner.finish();
                break;
            case 5:
                this.owner.showToastShort((String) msg.obj);
                break;
            case 10000123:
                String logoutText = (String) msg.obj;
                Toast.makeText(this.owner, logoutText, Toast.LENGTH_SHORT).show();
                // The editor changes are committed before logout, so the cleared credentials are
                // saved first.
                WifiDeviceAddDelayActivity.getEditor(this.owner).putString("token", "");
                WifiDeviceAddDelayActivity.getEditor(this.owner).putString("userId", "");
                WifiDeviceAddDelayActivity.getEditor(this.owner).commit();
                CommonUtils.logout(this.owner);
                break;
        }
        // Any other `what` value skips every case above and only reaches the base Handler.
        super.handleMessage(msg);
    }
}
