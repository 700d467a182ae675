/*
 * Turns messages posted to the Bluetooth device-adding screen into UI reactions. Code 2 carries a
 * text reply, code 3 signals failure, and code 10000123 carries text that is shown before the user
 * is logged out. Other codes are ignored. Codes 2 and 3 both stop the activity's timer first.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddWifiDeviceBleHandler extends Handler {
    final AddWifiDeviceBleActivity activity;

    public AddWifiDeviceBleHandler(AddWifiDeviceBleActivity addWifiDeviceBleActivity) {
        this.activity = addWifiDeviceBleActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        // The message's obj must be a String or null, or the cast throws. The timer is cancelled
        // whatever the reply holds.
        if (i == 2) {
            String reply = (String) message.obj;
            this.activity.cancelTimer();
            if (reply != null) {
                // A reply starting with "0D" is checked, but nothing is done with it
                if (reply.startsWith("0D") || reply.startsWith("0d")) {
                    return;
                }
                return;
            }
            // A null reply means no answer came back, so the user is told no matching device was
            // found and the adding flow restarts.
            AddWifiDeviceBleActivity addWifiDeviceBleActivity = this.activity;
            addWifiDeviceBleActivity.showToastShort(addWifiDeviceBleActivity.getString(R.string.add_blue_txt_no_xhouse_device));
            this.activity.startAddDevice();
            return;
        }
        if (i == 3) {
            AddWifiDeviceBleActivity addWifiDeviceBleActivity2 = this.activity;
            addWifiDeviceBleActivity2.cancelTimer();
            AddWifiDeviceBleActivity addWifiDeviceBleActivity3 = this.activity;
            addWifiDeviceBleActivity3.showToastShort(addWifiDeviceBleActivity3.getString(R.string.add_f));
            this.activity.startAddDevice();
            return;
        }
        if (i == 60) {
            String str3 = (String) message.obj;
            return;
        }
        if (i != 10000123) {
            return;
        }
        // Clears the activity's adding flag before showing the text and logging out.
        AddWifiDeviceBleActivity.setIsAdding(this.activity, false);
        String text = (String) message.obj;
        this.activity.showToastShort(text);
        CommonUtils.logout(this.activity);
    }
}
